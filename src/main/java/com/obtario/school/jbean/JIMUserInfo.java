/*
 * Holds instant-messaging login data: attributes carry a username and password, in a non-static
 * inner class.
 */
package com.obtario.school.jbean;

public class JIMUserInfo {

    public DataBean data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;

        public class AttributesBean {
            public String password;
            public String username;


        }
    }
}
