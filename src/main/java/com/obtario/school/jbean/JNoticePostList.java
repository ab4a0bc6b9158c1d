package com.obtario.school.jbean;

import java.util.List;

/**
 * The organizations a staff member may post a notice to; their ids are the groupIds of
 * NoticeModule.postNotice.
 */
public class JNoticePostList {

    public List<DataBean> data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
    }

    /**
     * Declared beside DataBean rather than inside it; Gson goes by the field's declared type, so
     * where it is declared doesn't matter.
     */
    public static class AttributesBean {

        public String name;
    }
}
