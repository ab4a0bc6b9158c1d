/*
 * Holds a user's child record: data describes one student, and its relationships list only the
 * type and id of linked cards, classes and school. The included list carries fuller records; the
 * JSON shown pairs a cards relationship with id 1 to an included entry of type cards and id 1. A
 * caller joins a relationship to its details by matching both type and id against included.
 */
package com.obtario.school.jbean;

import java.util.List;

/**
 * 用户孩子信息
 */

public class JBabyInfoBean {

    public DataBean data;
    /**
     * Each entry is looked up by type plus id, since an id alone can repeat across types such as
     * cards and classes.
     */
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        /**
         * Every attribute except hobby is a String; hobby is a list of strings.
         */
        public static class AttributesBean {

            public String name;
            public String birthday;
            public String sex;
            public String headimg;
            public String character;
            public List<String> hobby;
        }

        /**
         * Each relationship is a list, so a student can link to several cards or classes; an
         * absent key leaves its list null rather than empty.
         */
        public static class RelationshipsBean {
            /**
             * cards : [{"type":"cards","id":"1"}]
             * classes : [{"type":"classes","id":"1"}]
             * school : [{"type":"schools","id":1}]
             */

            public List<CardsBean> cards;
            public List<ClassesBean> classes;
            public List<SchoolBean> school;

            public static class CardsBean {
                /**
                 * type : cards
                 * id : 1
                 */

                public String type;
                public String id;
            }

            public static class ClassesBean {
                /**
                 * type : classes
                 * id : 1
                 */

                public String type;
                public String id;
            }

            /**
             * The JSON shown sends this id as a number, and it maps into a String field.
             */
            public static class SchoolBean {
                /**
                 * type : schools
                 * id : 1
                 */

                public String type;
                public String id;
            }
        }
    }

    public static class IncludedBean {
        /**
         * type : cards
         * id : 1
         * attributes : {"name":"刷卡签到","type":"1"}
         */

        public String type;
        public String id;
        public AttributesBean attributes;

        /**
         * The fields form a superset across included types; class_name is set only for entries
         * that send it, name and type for card entries like the one shown.
         */
        public static class AttributesBean {
            /**
             * name : 刷卡签到
             * type : 1
             */

            public String class_name;
            public String name;
            public String type;
        }


    }
}
