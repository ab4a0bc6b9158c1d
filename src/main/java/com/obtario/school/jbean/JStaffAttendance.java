/*
 * Staff attendance summary. Each data entry is one attendance time slot with a total and a label,
 * and holds a list of relationship groups pointing to included records. Those included records
 * supply names and photos.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JStaffAttendance {
    public List<DataBean> data;
    public List<IncludedBean> included;


    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        /**
         * A list here, unlike the single relationships object in the other beans. Each group has
         * its own type, total and id list.
         */
        public List<RelationshipsBean> relationships;

        public static class AttributesBean {

            public String total;
            public String attendance_label;
            public String attendance_time_id;
            public String attendance_time_name;
        }

        public static class RelationshipsBean {

            public String type;
            public String total;
            public List<RelationshipsDataBean> data;

            public class RelationshipsDataBean {

                public String id;
                public String type;
            }
        }
    }

    public static class IncludedBean {


        public String id;
        public String type;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String name;
            public String photo;
        }
    }
}
