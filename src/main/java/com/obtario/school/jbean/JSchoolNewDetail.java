/*
 * Single school news item in detail form: a numeric id and attributes holding the title, content
 * and creation time.
 */
package com.obtario.school.jbean;

public class JSchoolNewDetail {

    public DataBean data;

    public static class DataBean {

        public String type;
        public int id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String title;
            public String content;
            public String create_time;
        }
    }
}
