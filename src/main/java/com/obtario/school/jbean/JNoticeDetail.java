/*
 * Single notice in detail form. Data holds the title, content, images and sender name, and
 * relationships.from points to the sending record by type and id.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JNoticeDetail {

    public DataBean data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;
    }

    public static class AttributesBean {

        public String title;
        public String content;
        public String important;
        public String audit_status;
        /**
         * Kept as a string here, while JNoticeList reads the same key as an int.
         */
        public String create_at;
        public String sendor_name;
        public List<String> images;
    }

    public static class RelationshipsBean {

        public FromBean from;
    }

    public static class FromBean {

        public FromDataBean data;

        public static class FromDataBean {

            public String type;
            public String id;
        }
    }
}
