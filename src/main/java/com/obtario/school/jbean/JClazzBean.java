/*
 * Holds the class the user belongs to: data gives the class id, its name and org id, and
 * relationships that point to one school and to lists of students and staff by type and id. Only
 * references are kept; no student or staff details appear in this response.
 */
package com.obtario.school.jbean;

import java.util.List;

/**
 * 用户所在班级信息
 */

public class JClazzBean {
    /**
     * data : {"type":"classes","id":1,"attributes":{"name":"薯条","org_id":"830591940616269826"},"relationships":{"school":{"data":{"type":"schools","id":"2"}},"students":{"data":[{"type":"students","id":"1"},{"type":"students","id":"1"},{"type":"students","id":"1"}]},"staffs":{"data":[{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"}]}}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * type : classes
         * id : 1
         * attributes : {"name":"薯条","org_id":"830591940616269826"}
         * relationships : {"school":{"data":{"type":"schools","id":"2"}},"students":{"data":[{"type":"students","id":"1"},{"type":"students","id":"1"},{"type":"students","id":"1"}]},"staffs":{"data":[{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"}]}}
         */

        public String type;
        /**
         * The class id is an int, while every related id below is a String.
         */
        public int id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        public static class AttributesBean {
            /**
             * name : 薯条
             * org_id : 830591940616269826
             */

            public String name;
            /**
             * The org id in the JSON shown has 18 digits, so it is kept as text: it exceeds the
             * int range of about 2.1 billion.
             */
            public String org_id;
        }

        /**
         * school holds one data object, while students and staffs hold lists under data, so the
         * three are read differently.
         */
        public static class RelationshipsBean {
            /**
             * school : {"data":{"type":"schools","id":"2"}}
             * students : {"data":[{"type":"students","id":"1"},{"type":"students","id":"1"},{"type":"students","id":"1"}]}
             * staffs : {"data":[{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"},{"type":"staffs","id":"1"}]}
             */

            public SchoolBean school;
            public StudentsBean students;
            public StaffsBean staffs;

            public static class SchoolBean {
                /**
                 * data : {"type":"schools","id":"2"}
                 */

                public DataSchoolBean data;

                public static class DataSchoolBean {
                    /**
                     * type : schools
                     * id : 2
                     */

                    public String type;
                    public String id;
                }
            }

            /**
             * The JSON shown repeats student id 1 three times; the list keeps every entry, so
             * duplicates are not merged and counting members requires de-duplicating by id.
             */
            public static class StudentsBean {
                public List<DataStudentBean> data;

                public static class DataStudentBean {
                    /**
                     * type : students
                     * id : 1
                     */

                    public String type;
                    public String id;
                }
            }

            /**
             * The JSON shown lists staff id 1 four times, and all four entries stay in the list.
             */
            public static class StaffsBean {
                public List<DataStaffBean> data;

                public static class DataStaffBean {
                    /**
                     * type : staffs
                     * id : 1
                     */

                    public String type;
                    public String id;
                }
            }
        }
    }
}
