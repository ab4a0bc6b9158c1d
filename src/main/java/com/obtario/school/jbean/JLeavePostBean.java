/*
 * Request bodies for submitting a leave record, with one shape for a parent acting for a student
 * and one for a staff member. Each wraps data with a fixed type and an attributes object created
 * up front. A new instance therefore only needs its string fields set and class ids added before
 * it is serialized.
 */
package com.obtario.school.jbean;

import java.util.ArrayList;
import java.util.List;

public class JLeavePostBean {

    public static class JLeavePostAsParentBean {
        public DataBean data = new DataBean();

        public static class DataBean {
            public String type = "leave_record";
            public AttributesBean attributes = new AttributesBean();

            public static class AttributesBean {

                /**
                 * Starts as an empty list rather than null, so callers can add class ids to it
                 * directly.
                 */
                public List<String> class_id = new ArrayList<>();
                public String end_time;
                public String leave_type;
                public String message;
                public String school_id;
                public String start_time;
                public String student_id;
            }
        }
    }

    public static class JLeavePostAsStaffBean {
        public DataBean data = new DataBean();

        public static class DataBean {
            public String type = "leave_record";
            public AttributesBean attributes = new AttributesBean();

            public static class AttributesBean {
                public String end_time;
                public String leave_type;
                public String message;
                public String school_id;
                public String staff_id;
                public String start_time;
                public List<String> class_id = new ArrayList<>();
            }
        }

    }
}
