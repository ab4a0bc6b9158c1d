/*
 * Public-field bean for a message list response: data holds one DataBean per message, each with
 * type, id and an attributes object carrying type, title, content, creation time and the id of the
 * item the message points to.
 */
package com.obtario.school.jbean;

import java.util.List;

/**
 * 消息列表（GetMessageList）
 */
public class JMMQMessageListbean {

    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public String id;
        public AttributesBean attributes;

        public static class AttributesBean {
            public String type;
            public String title;
            public String content;
            /** 消息所指的对象：成长记录、发现、公告、请假或新闻的 id */
            public String resource_id;
            public String create_time;
        }
    }
}
