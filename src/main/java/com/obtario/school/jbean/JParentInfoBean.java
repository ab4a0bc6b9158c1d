/*
 * Parent profile response with the same data shape as JParentBean, but with included records
 * typed. Each included entry's attributes are parsed into a student id, a primary flag and a
 * relation.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JParentInfoBean {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;
    }

    public static class AttributesBean {

        public String obtario_id;
        public String name;
        public String headimg;
        public String phone;
        public String credit;
        public String lang;
        public String sex;
    }

    public static class RelationshipsBean {
        public List<KinshipBean> kinship;
        public List<CardsBean> cards;
    }

    public static class KinshipBean {

        public String type;
        public String id;
    }

    /**
     * Has no fields, so any card entries parse to empty objects.
     */
    public static class CardsBean {
    }

    public static class IncludedBean {

        public String type;
        public String id;
        /**
         * Because this is typed, any keys other than these three are ignored.
         */
        public IncludedAttBean attributes;


    }

    public static class IncludedAttBean {
        public String student_id;
        public String is_primary;
        public String relation;
    }
}
