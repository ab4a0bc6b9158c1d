/*
 * Paged notice list, where links carries navigation URLs and each data entry holds one notice's
 * summary attributes without relationships.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JNoticeList {

    public LinksBean links;
    public List<DataBean> data;

    public static class LinksBean {

        public String self;
        public String prev;
        public String next;
        public String first;
        public String last;
    }

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
    }

    public static class AttributesBean {

        public String title;
        public String content;
        public String important;
        public String audit_status;
        /**
         * Read as an int, so a missing value stays 0 and the JSON value must be numeric.
         */
        public int create_at;
        public List<String> images;
    }
}
