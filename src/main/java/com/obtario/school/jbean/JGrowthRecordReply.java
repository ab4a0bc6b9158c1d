/*
 * Maps a reply response whose attributes parse straight into
 * JGrowthRecord.IncludeComment.ReplyListBean; the id is an int.
 */
package com.obtario.school.jbean;

/**
 * 成长记录回复
 */

public class JGrowthRecordReply {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String type;
        public JGrowthRecord.IncludeComment.ReplyListBean attributes;
    }
}
