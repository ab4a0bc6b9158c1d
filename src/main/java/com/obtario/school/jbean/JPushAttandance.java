/*
 * Push payload for an attendance event: a type and title plus the date, the user and school ids,
 * and the creation time.
 */
package com.obtario.school.jbean;

public class JPushAttandance {

    public String type;
    public String title;
    public AttributesBean attributes;

    public static class AttributesBean {

        public String date;
        public String user_type;
        public String user_id;
        public String school_id;
        public String create_time;
    }
}
