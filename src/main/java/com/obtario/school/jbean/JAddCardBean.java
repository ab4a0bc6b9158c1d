/*
 * Holds the response to adding or updating a campus card: a data object with an id, a resource
 * type and attributes carrying the card type and card number, all as strings.
 */
package com.obtario.school.jbean;

/**
 * AddCard返回{@link JAddCardBean}(新增、更新校园卡返回数据)
 */

public class JAddCardBean {

    /**
     * data : {"id":"4","type":"cards","attributes":{"type":"3","card_num":"555"}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * id : 4
         * type : cards
         * attributes : {"type":"3","card_num":"555"}
         */

        public String id;
        public String type;
        public AttributesBean attributes;

        /**
         * Both values arrive as quoted strings in the JSON above, so the card type stays text and
         * must be parsed before any numeric comparison.
         */
        public static class AttributesBean {
            /**
             * type : 3
             * card_num : 555
             */

            public String type;
            public String card_num;
        }
    }
}
