/*
 * Request body for posting a notice. Every nested object is created along with the instance and
 * the type tags are preset. A caller sets the title, content and flags and the sender id, then
 * appends recipient entries to relationships.to.data.
 */
package com.obtario.school.jbean;

import java.util.ArrayList;
import java.util.List;

public class JNoticePostBean {

    public DataBean data = new DataBean();

    public static class DataBean {

        public String type = "notice";
        public AttributesBean attributes = new AttributesBean();
        public RelationshipsBean relationships = new RelationshipsBean();
    }

    public static class AttributesBean {

        public String title;
        public String content;
        public int to_group;
        public boolean important;
        public List<String> images;
    }

    public static class RelationshipsBean {

        public FromBean from = new FromBean();
        public ToBean to = new ToBean();
    }

    public static class FromBean {

        public DataBean data = new DataBean();

        public static class DataBean {

            /**
             * The sender type is preset, so only id needs filling.
             */
            public String type = "staff";
            public String id;
        }
    }

    public static class ToBean {
        /**
         * One entry per recipient, each with a preset type; the list starts empty.
         */
        public List<DataBean> data = new ArrayList<>();

        public static class DataBean {
            public String type = "organization";
            public String id;
        }
    }
}
