/*
 * Single leave record with its times, message, status and creation time. Included carries related
 * records whose name and phone are parsed into a typed object.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JQingjiaDetail {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String leave_type;
            public String start_time;
            public String end_time;
            public String message;
            public String create_time;
            public String status;
        }
    }

    public static class IncludedBean {

        public String type;
        public String id;
        public IncludedAttBean attributes;

        public static class IncludedAttBean {

            public String name;
            public String phone;
        }
    }
}
