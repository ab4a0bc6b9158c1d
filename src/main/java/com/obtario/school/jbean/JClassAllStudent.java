/*
 * Holds a class's member list for the teacher view: each entry is a student with id, type and
 * attributes such as card quantity, name, birthday, sex, head image, hobby and character.
 */
package com.obtario.school.jbean;

import java.util.List;

/**
 * 动态-老师相关-班级成员列表
 */

public class JClassAllStudent {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String type;
        public AttributesBean attributes;

        /**
         * card_quantity is a String, so a count must be parsed; character is a list, while hobby
         * is a single String.
         */
        public static class AttributesBean {

            public String card_quantity;
            public String name;
            public String birthday;
            public String sex;
            public String headimg;
            public String hobby;
            public List<String> character;
        }
    }
}
