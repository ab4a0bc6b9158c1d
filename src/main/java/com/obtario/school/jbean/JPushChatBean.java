/*
 * Push payload for a chat message, with student and contact ids, both users' names, the other
 * party's head image, the user type and the creation time.
 */
package com.obtario.school.jbean;

public class JPushChatBean {

    public String type;
    public String title;
    public AttributesBean attributes;

    public static class AttributesBean {

        public String student_id;
        public String contact_id;
        public String self_user_name;
        public String other_user_name;
        public String other_name;
        public String user_type;
        public String other_head_img;
        public String create_time;
    }
}
