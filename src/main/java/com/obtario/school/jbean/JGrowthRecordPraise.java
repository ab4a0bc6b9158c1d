/*
 * Maps a praise response whose attributes parse straight into JGrowthRecord.IncludePraise.
 */
package com.obtario.school.jbean;

/**
 * POJO - 成长记录点赞返回数据映射
 */

public class JGrowthRecordPraise {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String type;
        public JGrowthRecord.IncludePraise attributes;
    }
}
