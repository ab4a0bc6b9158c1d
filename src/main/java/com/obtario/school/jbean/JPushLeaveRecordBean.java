/*
 * Push payload for a leave record: the sender's id, name and resource type, the leave record id
 * and the creation time.
 */
package com.obtario.school.jbean;

public class JPushLeaveRecordBean {

    public String type;
    public String title;
    public AttributesBean attributes;

    public static class AttributesBean {

        public String user_id;
        public String resource_type;
        public String user_name;
        public String leave_record_id;
        public String create_time;
    }
}
