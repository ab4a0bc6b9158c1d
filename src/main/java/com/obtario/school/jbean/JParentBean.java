/*
 * Parent profile response in document form. Data holds the parent's attributes and links to
 * kinship and card records by type and id, while included carries those linked records. Included
 * attributes are kept as a generic map because their keys differ by record type.
 */
package com.obtario.school.jbean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class JParentBean {

    public DataBean data;
    public List<IncludedBean> included;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        public static class AttributesBean {

            public String obtario_id;
            public String name;
            public String headimg;
            public String phone;
            public String credit;
            public String lang;
            public String sex;
        }

        public static class RelationshipsBean {
            public List<KinshipDataBean> kinship;
            public List<CardDataBean> cards;

            public static class KinshipDataBean {

                public String type;
                public String id;
            }

            public static class CardDataBean {

                public String type;
                public String id;
            }
        }
    }

    public static class IncludedBean {

        public String type;
        public String id;
        /**
         * Gson fills this raw map field, so values are read by key and their types are checked by
         * the caller.
         */
        public LinkedTreeMap attributes;
    }


    /**
     * Flat holders with the field names of kinship and card attributes; the other classes here do
     * not reference them.
     */
    public static class IncludeKinships {

        public String parent_id;
        public String student_id;
        public String relation;
        public String is_primary;
    }

    public static class IncludeCard {

        public String card_num;
        public String type;
        public String status;
    }
}
