/*
 * School record response with a numeric id and attributes covering the name, type, language,
 * location down to district, coordinates, address and phone.
 */
package com.obtario.school.jbean;

public class JSchoolBean {

    public DataBean data;

    public static class DataBean {

        public String type;
        public int id;
        public AttributesBean attributes;

        public static class AttributesBean {

            public String name;
            public String type;
            public String lang;
            public String country;
            public String province;
            public String city;
            public String district;
            /**
             * Coordinates are kept as strings and need parsing before any numeric use.
             */
            public String longitude;
            public String latitude;
            public String address;
            public String phone;
        }
    }
}
