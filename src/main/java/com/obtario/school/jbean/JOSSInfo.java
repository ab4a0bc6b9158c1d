/*
 * Response holding temporary storage credentials, a host and a bucket, plus strings keyed
 * growth_record, notice and headimg.
 */
package com.obtario.school.jbean;

public class JOSSInfo {

    public DataBean data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String AccessKeySecret;
            public String SecurityToken;
            public String AccessKeyId;
            public String growth_record;
            public String oss_host;
            public String notice;
            public String oss_bucket;
            /**
             * Read as an int, so it is 0 when absent from the response.
             */
            public int Expiration;
            public String headimg;
        }
    }
}
