/*
 * Response for a single leave record. Data carries a numeric id, the record's attributes such as
 * times, message and status, and a link to the user it belongs to.
 */
package com.obtario.school.jbean;

public class JLeaveRequestResult {

    public DataBean data;

    public static class DataBean {

        /**
         * Parsed as an int, so a missing id leaves 0.
         */
        public int id;
        public String type;
        public AttributesBean attributes;
        public RelationshipsBean relationships;
    }

    public static class AttributesBean {

        public String leave_type;
        public String start_time;
        public String end_time;
        public String message;
        public String create_time;
        public String status;
    }

    public static class RelationshipsBean {

        public UserBean user;

        public static class UserBean {

            public UserDataBean data;

            public static class UserDataBean {

                public String type;
                public String id;
            }
        }
    }
}
