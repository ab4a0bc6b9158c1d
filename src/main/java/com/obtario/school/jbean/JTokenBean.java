/*
 * Token response whose data has only an id and a type.
 */
package com.obtario.school.jbean;

public class JTokenBean {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String type;
    }
}
