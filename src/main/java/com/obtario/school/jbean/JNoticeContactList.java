/*
 * Paged list of contacts for a notice, with navigation links, meta counts and one entry per
 * contact showing whether that contact read and confirmed it.
 */
package com.obtario.school.jbean;

import java.util.List;

public class JNoticeContactList {

    public LinksBean links;
    public MetaBean meta;
    public List<DataBean> data;

    public static class LinksBean {

        public String self;
        public String prev;
        public String next;
        public String first;
        public String last;
    }

    public static class MetaBean {

        public String total;
        public String read;
        public String unread;
    }

    public static class DataBean {

        public String type;
        public String id;
        public AttributesBean attributes;
        public RelationshipsBean relationships;
    }

    public static class AttributesBean {

        public boolean read;
        public String name;
        public boolean confirmed;
    }

    public static class RelationshipsBean {

        public UserBean user;

        public static class UserBean {

            /**
             * This resolves to the outer DataBean of this class, since no nearer type has that
             * name, so the linked user has the same shape as a list entry.
             */
            public DataBean data;


        }
    }
}
