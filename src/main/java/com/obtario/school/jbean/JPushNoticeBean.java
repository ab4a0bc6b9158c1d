/*
 * Push payload for a notice, carrying the notice id, the school, user and message types, the
 * creation time and the ids of targeted organizations.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JPushNoticeBean {

    public String type;
    public String title;
    public AttributesBean attributes;

    public static class AttributesBean {

        public String id;
        public String school_id;
        public String user_type;
        public String message_type;
        public String create_time;
        public List<String> org_ids;
    }
}
