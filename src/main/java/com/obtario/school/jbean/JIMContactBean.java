/*
 * Holds an instant-messaging contact lookup: attributes give the username, title and head image.
 */
package com.obtario.school.jbean;

/**
 * 获取环信id等数据
 */

public class JIMContactBean {

    public DataBean data;

    public static class DataBean {
        /**
         * type and id are private with no accessors in this class.
         */
        private String type;
        private String id;

        public AttributesBean attributes;

        public class AttributesBean {
            public String im_username;
            public String title;
            public String headimg;
        }
    }
}
