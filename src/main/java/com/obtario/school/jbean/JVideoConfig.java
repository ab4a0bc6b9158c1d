/*
 * Response with temporary storage credentials, the host and resource URL, and the enter and export
 * buckets.
 */
package com.obtario.school.jbean;

public class JVideoConfig {

    public DataBean data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
    }

    public static class AttributesBean {

        public String AccessKeySecret;
        public String SecurityToken;
        public String AccessKeyId;
        /**
         * An int, so it reads 0 when absent.
         */
        public int Expiration;
        public String enter_bucket;
        public String host;
        public String resource_url;
        public String export_bucket;
    }
}
