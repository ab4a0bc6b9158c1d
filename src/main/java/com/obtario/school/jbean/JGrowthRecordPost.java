/*
 * Maps the response to posting a growth record comment: data has an int id, a type, and attributes
 * parsed straight into JGrowthRecord.IncludeComment, so the result can be added to mCommentList as
 * it is.
 */
package com.obtario.school.jbean;

/**
 * POJO - 新增成长记录评论数据映射
 */

public class JGrowthRecordPost {

    /**
     * data : {"id":"1","type":"student_growth_record_comments","attributes":{"qqqq":"1111"}}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * id : 1
         * type : student_growth_record_comments
         * attributes : {"qqqq":"1111"}
         */

        public int id;
        public String type;
        /**
         * The JSON shown has only a placeholder key; fields absent from a response stay null in
         * the IncludeComment.
         */
        public JGrowthRecord.IncludeComment attributes;
    }
}
