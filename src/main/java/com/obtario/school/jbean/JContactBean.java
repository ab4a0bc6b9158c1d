/*
 * Holds a paged contact list: links carries the first, last, prev, self and next page URLs, and
 * each data entry gives a contact's phone, student id, head image, title and an is_exist flag.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JContactBean {

    public LinksBean links;

    public List<DataBean> data;

    public static class LinksBean {

        public String next;
        public String self;
        public String prev;
        public String last;
        public String first;
    }

    /**
     * DataBean and AttributesBean are non-static inner classes, so in Java each instance is bound
     * to an enclosing instance and cannot be built with new from outside it.
     */
    public class DataBean {
        public String type;
        public String id;

        public AttributesBean attributes;

        public class AttributesBean {
            public String phone;
            public String student_id;
            public boolean is_exist;
            public String headimg;
            public String title;
        }
    }
}
