/*
 * Holds the list of kinship links between parents and students: each entry gives parent_id,
 * student_id, relation text and is_primary.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JKinships {

    /**
     * data : [{"type":"kinships","id":"1","attributes":{"parent_id":"1","student_id":"1","relation":"爷爷","is_primary":"1"}},{"type":"kinships","id":"2","attributes":{"parent_id":"2","student_id":"1","relation":"爱","is_primary":"0"}},{"type":"kinships","id":"3","attributes":{"parent_id":"3","student_id":"2","relation":"东安东安","is_primary":"1"}}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * type : kinships
         * id : 1
         * attributes : {"parent_id":"1","student_id":"1","relation":"爷爷","is_primary":"1"}
         */

        public String type;
        public String id;
        public AttributesBean attributes;

        /**
         * All four values are Strings, and is_primary arrives as "1" or "0" in the JSON shown, so
         * it is compared as text. That JSON has two entries for student 1, and only one of them is
         * marked primary.
         */
        public static class AttributesBean {
            /**
             * parent_id : 1
             * student_id : 1
             * relation : 爷爷
             * is_primary : 1
             */

            public String parent_id;
            public String student_id;
            public String relation;
            public String is_primary;
        }
    }
}
