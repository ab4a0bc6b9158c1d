/*
 * Holds the customer-service lookup: one data object whose attributes give the instant-messaging
 * username of the service account and a phone number.
 */
package com.obtario.school.jbean;

/**
 * 获取客户服务电话，环信客服
 */

public class JCustomService {

    /**
     * data : {"type":"service","attributes":{"im_username":"kf10000"}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * type : service
         * attributes : {"im_username":"kf10000"}
         */

        public String type;
        public AttributesBean attributes;

        /**
         * phone is not in the JSON shown above, so it stays null when the response carries only
         * im_username.
         */
        public static class AttributesBean {
            /**
             * im_username : kf10000
             */

            public String im_username;
            public String phone;
        }
    }
}
