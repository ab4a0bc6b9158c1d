/*
 * Response to posting a notice: a list of created records, each with an id, a type, and the title,
 * content and group echoed back as strings.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JNoticePostResult {

    public List<DataBean> data;

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
    }

    public static class AttributesBean {

        public String title;
        public String content;
        public String to_group;
    }
}
