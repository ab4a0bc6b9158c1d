/*
 * School introduction response whose attributes carry a single content string, alongside a numeric
 * id.
 */
package com.obtario.school.jbean;

public class JSchoolInfo {

    public DataBean data;

    public static class DataBean {

        public String type;
        public int id;
        public AttributesBean attributes;

        public static class AttributesBean {
            public String content;
        }
    }
}
