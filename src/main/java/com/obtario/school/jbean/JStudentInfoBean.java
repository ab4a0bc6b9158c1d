/*
 * Student profile response. Data gives the student's name, sex, hobby, birthday, head image, card
 * count and character tags, and links to schools, classes and cards by type and id. Included
 * carries the linked records, with attributes as a generic map.
 */
package com.obtario.school.jbean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class JStudentInfoBean {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        /**
         * Ids are ints here, both in data and in included, so they must be numeric in the JSON.
         */
        public int id;
        public AttributesBean attributes;
        public RelationShip relationships;

        public static class AttributesBean {

            public String name;
            public String sex;
            public String hobby;
            public String birthday;
            public String headimg;
            /**
             * Kept as a string even though it holds a count.
             */
            public String card_quantity;
            public List<String> character;
        }

        public static class RelationShip {
            public List<School> schools;
            public List<Clazz> classes;
            public List<Card> cards;

            public static class School {
                public String type;
                public String id;
            }

            public static class Clazz {
                public String type;
                public String id;
            }

            public static class Card {

                public String type;
                public String id;
            }
        }
    }

    public static class IncludedBean {

        public String type;
        public int id;
        public LinkedTreeMap attributes;


    }

    public static class IncludeSchool {
        public String name;
    }

    /**
     * Includes org_id, unlike the class holder in JStaffBean, which has only class_name.
     */
    public static class IncludeClass {
        public String name;
        public String org_id;
    }

    public static class IncludeCard {
        public String card_num;
        public String type;
        public String status;
    }
}
