/*
 * Attendance for one person as a list of time slots. Each slot has a name, a start and end time
 * and a status, and points to swipe records by type and id. The swipe records themselves arrive in
 * included.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JPersonAttendance {
    public List<DataBean> data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        public static class AttributesBean {

            public String time_name;
            public String start_time;
            public String end_time;
            public String status;
        }

        public static class RelationshipsBean {
            public SwipeRecordBean swipe_record;

            public static class SwipeRecordBean {
                /**
                 * Look up each id here in included to get that swipe's time, device location and
                 * image.
                 */
                public List<RelationshipsDataBean> data;

                public static class RelationshipsDataBean {

                    public String type;
                    public String id;
                }
            }
        }
    }

    /**
     * Matched to slots by type and id.
     */
    public static class IncludedBean {

        public String type;
        public String id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String create_time;
            public String device_location;
            public String img;
        }
    }
}
