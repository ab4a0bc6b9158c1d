/*
 * Push payload for a school news item, giving the news id, school id and creation time.
 */
package com.obtario.school.jbean;

public class JPushSchoolNewsBean {

    public String type;
    public String title;
    public AttributesBean attributes;

    public static class AttributesBean {

        public String news_id;
        public String school_id;
        public String create_time;
    }
}
