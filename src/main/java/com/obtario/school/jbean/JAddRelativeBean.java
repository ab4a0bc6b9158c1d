/*
 * Holds the response to adding, deleting or updating a followed relative: one data object whose
 * attributes give the student's name, phone, head image path and sex. Field names match the JSON
 * keys shown in the comment.
 */
package com.obtario.school.jbean;

/**
 * AddRelative返回{@link JAddRelativeBean}（添加、删除、更新亲人关注返回数据）
 */

public class JAddRelativeBean {

    /**
     * data : {"id":"5","type":"students","attributes":{"name":"张三","headimg":"default/default_student.png","sex":1}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * id : 5
         * type : students
         * attributes : {"name":"张三","headimg":"default/default_student.png","sex":1}
         */

        public String id;
        public String type;
        public AttributesBean attributes;

        /**
         * sex is an int here because the JSON sends it unquoted; phone does not appear in the JSON
         * shown above and stays null when the response omits it.
         */
        public static class AttributesBean {
            /**
             * name : 张三
             * headimg : default/default_student.png
             * sex : 1
             */

            public String name;
            public String phone;
            public String headimg;
            public int sex;
        }
    }
}
