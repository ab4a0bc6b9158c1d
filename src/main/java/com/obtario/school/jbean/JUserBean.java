/*
 * User response after login. Data links to a user record by numeric id, and included carries
 * account attributes such as uid, openid, a token, and the parent and staff values.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JUserBean {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String id;
        public RelationshipsBean relationships;
        public String type;
    }

    public static class RelationshipsBean {

        public UserBean user;

        public static class UserBean {

            public DataRelationshipsBean data;

            public static class DataRelationshipsBean {

                public int id;
                public String type;
            }
        }
    }

    public static class IncludedBean {

        public int id;
        public AttributesBean attributes;
        public String type;

        /**
         * Declared as an inner class, so each instance belongs to an enclosing IncludedBean.
         */
        public class AttributesBean {

            public int uid;
            public String openid;
            public String wx_token;
            public int parent;
            public int staff;
        }
    }
}
