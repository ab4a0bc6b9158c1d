/*
 * Staff profile response. Data holds the staff member's attributes, including positions per
 * organization, and links to a school, classes and cards by type and id, while included carries
 * those linked records. Included attributes stay a generic map because each record type has
 * different keys.
 */
package com.obtario.school.jbean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class JStaffBean {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        public static class AttributesBean {

            public String obtario_id;
            public String name;
            public String headimg;
            public String phone;
            public String sex;
            public String lang;
            /**
             * One entry per organization in which the staff member holds a position, pairing
             * org_id with that position.
             */
            public List<PositionsBean> positions;

            public static class PositionsBean {

                public String org_id;
                public String position;
            }
        }

        public static class RelationshipsBean {

            /**
             * A single school, but lists of classes and cards.
             */
            public SchoolBean school;
            public List<ClassesBean> classes;
            public List<CardBean> cards;

            public static class SchoolBean {

                public String type;
                public String id;
            }

            public static class ClassesBean {
                public String type;
                public String id;
            }

            public static class CardBean {
                public String type;
                public String id;
            }
        }
    }

    public static class IncludedBean {

        public String type;
        public String id;
        /**
         * Read values by key; the Include classes below list the key names for school, class and
         * card records.
         */
        public LinkedTreeMap attributes;


    }

    public static class IncludeSchool {
        public String name;
    }

    public static class IncludeClass {
        public String class_name;
    }

    public static class IncludeCard {
        public String card_num;
        public String type;
        public String status;
    }
}
