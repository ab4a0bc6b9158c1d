/*
 * List of school news summaries, each with a numeric id, a title, an image and a creation time.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JSchoolNews {

    public List<DataBean> data;

    public static class DataBean {

        public String type;
        public int id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String title;
            public String img;
            public String create_time;
        }
    }
}
