/*
 * Holds an ad response: an int status plus a result naming the current address, logging settings
 * and ad_data. ad_data groups three ad slots, each with an ad id, an image, a target URL, a
 * display interval and a display count.
 */
package com.obtario.school.jbean;

/**
 * Banner
 */

public class JBanner {

    public int status;
    public ResultBean result;

    /**
     * All ids in the result, including ad_school_id, are kept as strings.
     */
    public static class ResultBean {

        public String current_address_id;
        public String current_address_type;
        public String ad_uid;
        public String ad_js;
        /**
         * ad_data_str and the parsed ad_data sit side by side; nothing in this class ties them
         * together.
         */
        public String ad_data_str;
        public AdDataBean ad_data;
        public String ali_project;
        public String ali_log_store;
        public String ali_extranet_endpoint;
        public String ad_school_id;

        public static class AdDataBean {

            public IndexFocusImg1Bean index_focus_img1;
            public IndexIndexBean index_index;
            public OpenPageImgBean open_page_img;

            public static class IndexFocusImg1Bean {

                public String adv_id;
                /**
                 * keyword is typed Object, so whatever JSON value arrives is kept in its generic
                 * form and must be type-checked before use.
                 */
                public Object keyword;
                public String var1_img;
                public String var2_url;
                public int show_interval;
                public int show_count;
            }

            public static class IndexIndexBean {

                public String adv_id;
                public Object keyword;
                public int show_count;
                public String var1_img;
                public String var2_url;
                public int show_interval;
            }

            /**
             * Unlike the other two slots, show_count here is a String, so it must be parsed before
             * it is compared with a number.
             */
            public static class OpenPageImgBean {

                public String adv_id;
                public Object keyword;
                public String var1_img;
                public String var2_url;
                public int show_interval;
                public String show_count;
            }
        }
    }
}
