/*
 * List of leave records, with the related people in included. Each entry names its leave type,
 * status and creation time and links to a user by type and id.
 */
package com.obtario.school.jbean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class JQingJiaList {

    public List<DataBean> data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;
        /**
         * These sit beside type and id rather than inside attributes, and hold a name and photo
         * for the entry.
         */
        public String name;
        public String photo;

        public static class AttributesBean {

            public String leave_type;
            public String status;
            public String create_time;
        }

        public static class RelationshipsBean {

            public UserBean user;

            public static class UserBean {

                public StudentDataBean data;

                public static class StudentDataBean {

                    public String type;
                    public String id;
                }
            }
        }
    }

    public static class IncludedBean {

        public String type;
        public String id;
        public LinkedTreeMap attributes;

        /**
         * Lists the name and photo keys, but the attributes field above uses a generic map instead
         * of this class.
         */
        public static class AttributesBean {

            public String name;
            public String photo;
        }
    }
}
