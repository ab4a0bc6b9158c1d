/*
 * Holds the response to submitting feedback: a data object with id, type and attributes carrying
 * the submitted content and a timestamp.
 */
package com.obtario.school.jbean;

/**
 * 意见反馈
 */

public class JFeedbackBean {

    /**
     * data : {"id":"1","type":"feedbacks","attributes":{"content":"意见反馈","timestamp":"1475213936"}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * id : 1
         * type : feedbacks
         * attributes : {"content":"意见反馈","timestamp":"1475213936"}
         */

        public String id;
        public String type;
        public AttributesBean attributes;

        /**
         * timestamp arrives as a quoted string of digits and stays a String, so it must be parsed
         * before date arithmetic.
         */
        public static class AttributesBean {
            /**
             * content : 意见反馈
             * timestamp : 1475213936
             */

            public String content;
            public String timestamp;
        }
    }
}
