/*
 * Maps a page of growth records: data lists the records, included carries the comment and praise
 * resources they reference, and links gives the self and next page URLs. A record's relationships
 * hold only type and id pairs, while its attributes can also carry mPraiseList and mCommentList,
 * which the app fills. Most nested types implement Parcelable, so a whole DataBean, with its
 * attributes, video, relationships and attached comment and praise lists, can be written to a
 * Parcel and rebuilt. In each of these classes the Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. IncludedBean, LinksBean and CancelPraise are plain mappings
 * with no parcel support.
 */
package com.obtario.school.jbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO - 成长记录资源数据映射
 */

public class JGrowthRecord {

    public List<DataBean> data;
    /**
     * Each entry's attributes is an untyped map, so values are read by key; its type and id match
     * the type and id pairs listed under a record's relationships.
     */
    public List<IncludedBean> included;
    /**
     * Only self and next are mapped, so other paging links in a response are dropped.
     */
    public LinksBean links;

    /**
     * One growth record; it is the unit that crosses a Parcel, and JGrowthRecordPostResult reuses
     * it to parcel a single record.
     */
    public static class DataBean implements Parcelable {

        public String id;
        public String type;
        public AttributesBean attributes;
        public RelationshipsBean relationships;

        /**
         * Reads id, type, attributes, relationships in the same order writeToParcel writes them;
         * swapping any two steps would feed one field's bytes into another.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            // readParcelable returns null when null was written, so a record without attributes or
            // relationships survives the round trip as null.
            attributes = in.readParcelable(AttributesBean.class.getClassLoader());
            relationships = in.readParcelable(RelationshipsBean.class.getClassLoader());
        }

        /**
         * Parcel finds this public static final field by the name CREATOR to rebuild a DataBean,
         * so it must keep that name and signature.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeParcelable(attributes, flags);
            dest.writeParcelable(relationships, flags);
        }

        /**
         * Leaves every field null; the Parcel constructor is protected, so this is how other code
         * builds a record.
         */
        public DataBean() {
        }

    }

    /**
     * Counts such as praise_count and comment_count and create_time are Strings, so they must be
     * parsed before arithmetic.
     */
    public static class AttributesBean implements Parcelable {

        public String content;
        public String user_id;
        public String identity;
        public String praise_count;
        public String comment_count;
        public String create_time;
        public String activity_id;
        public String head_img;
        public String relationship;
        public String school_name;
        public String class_name;
        public String scope;
        public boolean is_send;
        public boolean is_praise;
        public List<String> pictures;
        public VideoBean video;
        // 以下两个属性为代码自定义辅助属性
        public List<IncludePraise> mPraiseList;
        public List<IncludeComment> mCommentList;

        /**
         * Reads the twelve strings, two flag bytes, pictures, video and the two helper lists in
         * the exact order writeToParcel writes them.
         */
        protected AttributesBean(Parcel in) {
            content = in.readString();
            user_id = in.readString();
            identity = in.readString();
            praise_count = in.readString();
            comment_count = in.readString();
            create_time = in.readString();
            activity_id = in.readString();
            head_img = in.readString();
            relationship = in.readString();
            school_name = in.readString();
            class_name = in.readString();
            scope = in.readString();
            // A boolean travels as one byte; writeToParcel stores 1 or 0, and any non-zero byte
            // reads back as true.
            is_send = in.readByte() != 0;
            is_praise = in.readByte() != 0;
            // Pairs with writeStringList; a null pictures list comes back null, and an empty one
            // comes back empty.
            pictures = in.createStringArrayList();
            video = in.readParcelable(VideoBean.class.getClassLoader());
            // readList fills an existing list rather than returning one, so the list is created
            // first; a null mPraiseList written on the other side reads back as this empty list,
            // not null.
            mPraiseList = new ArrayList<>();
            // IncludePraise is Serializable, so writeList writes each entry serialized.
            in.readList(mPraiseList, IncludePraise.class.getClassLoader());
            // Pairs with writeTypedList and uses IncludeComment.CREATOR directly, so no class name
            // is stored per entry; a null mCommentList comes back null, unlike mPraiseList.
            mCommentList = in.createTypedArrayList(IncludeComment.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(user_id);
            dest.writeString(identity);
            dest.writeString(praise_count);
            dest.writeString(comment_count);
            dest.writeString(create_time);
            dest.writeString(activity_id);
            dest.writeString(head_img);
            dest.writeString(relationship);
            dest.writeString(school_name);
            dest.writeString(class_name);
            dest.writeString(scope);
            // Writes 1 for true and 0 for false, matching the non-zero test in the constructor.
            dest.writeByte((byte) (is_send ? 1 : 0));
            dest.writeByte((byte) (is_praise ? 1 : 0));
            dest.writeStringList(pictures);
            dest.writeParcelable(video, flags);
            // Uses writeList because IncludePraise is Serializable, not Parcelable; see the note
            // in the constructor.
            dest.writeList(mPraiseList);
            // Each comment is written through its own writeToParcel in list order, which
            // createTypedArrayList reverses with the same CREATOR.
            dest.writeTypedList(mCommentList);
        }

        public static final Parcelable.Creator<AttributesBean> CREATOR = new Parcelable.Creator<AttributesBean>() {
            @Override
            public AttributesBean createFromParcel(Parcel source) {
                return new AttributesBean(source);
            }

            @Override
            public AttributesBean[] newArray(int size) {
                return new AttributesBean[size];
            }
        };

        public AttributesBean() {
        }

    }

    /**
     * Holds a record's video as a thumbnail URL and a video URL, parcelled in that order.
     */
    public static class VideoBean implements Parcelable {

        public String thumb_url;
        public String video_url;

        protected VideoBean(Parcel in) {
            thumb_url = in.readString();
            video_url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumb_url);
            dest.writeString(video_url);
        }

        public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };

        public VideoBean() {
        }
    }

    /**
     * Wraps the comment and praise references; in the JSON shown both data lists are empty, so a
     * record can have relationships with no entries.
     */
    public static class RelationshipsBean implements Parcelable {
        /**
         * comments : {"data":[]}
         * praises : {"data":[]}
         */

        public CommentsBean comments;
        public PraisesBean praises;

        /**
         * comments is read before praises, matching writeToParcel; each may come back null if it
         * was null when written.
         */
        protected RelationshipsBean(Parcel in) {
            comments = in.readParcelable(CommentsBean.class.getClassLoader());
            praises = in.readParcelable(PraisesBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(comments, flags);
            dest.writeParcelable(praises, flags);
        }

        public static final Parcelable.Creator<RelationshipsBean> CREATOR = new Parcelable.Creator<RelationshipsBean>() {
            @Override
            public RelationshipsBean createFromParcel(Parcel source) {
                return new RelationshipsBean(source);
            }

            @Override
            public RelationshipsBean[] newArray(int size) {
                return new RelationshipsBean[size];
            }
        };

        public RelationshipsBean() {
        }
    }

    /**
     * Wraps the list of comment references as type and id pairs.
     */
    public static class CommentsBean implements Parcelable {

        public List<CommentsDataBean> data;

        protected CommentsBean(Parcel in) {
            // The list is created before readList fills it, so a null data list written by
            // writeList reads back as empty.
            data = new ArrayList<>();
            in.readList(data, CommentsDataBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each Parcelable entry together with its class name, which is why
            // readList needs the CommentsDataBean class loader.
            dest.writeList(data);
        }

        public static final Parcelable.Creator<CommentsBean> CREATOR = new Parcelable.Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel source) {
                return new CommentsBean(source);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                return new CommentsBean[size];
            }
        };

        public CommentsBean() {
        }

        /**
         * A reference to one comment; its type and id match an entry in JGrowthRecord.included.
         */
        public static class CommentsDataBean implements Parcelable {
            /**
             * type : student_growth_record_comments
             * id : 1
             */

            public String type;
            /**
             * id is a String even though the JSON shown has a bare 1, so it compares as text
             * against included ids.
             */
            public String id;

            protected CommentsDataBean(Parcel in) {
                type = in.readString();
                id = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(id);
            }

            public static final Parcelable.Creator<CommentsDataBean> CREATOR = new Parcelable.Creator<CommentsDataBean>() {
                @Override
                public CommentsDataBean createFromParcel(Parcel source) {
                    return new CommentsDataBean(source);
                }

                @Override
                public CommentsDataBean[] newArray(int size) {
                    return new CommentsDataBean[size];
                }
            };

            public CommentsDataBean() {
            }
        }
    }

    /**
     * Mirrors CommentsBean for praise references, with the same create-then-fill read and the same
     * null-becomes-empty behaviour.
     */
    public static class PraisesBean implements Parcelable {

        public List<PraisesDataBean> data;

        protected PraisesBean(Parcel in) {
            data = new ArrayList<>();
            in.readList(data, PraisesDataBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(data);
        }

        public static final Parcelable.Creator<PraisesBean> CREATOR = new Parcelable.Creator<PraisesBean>() {
            @Override
            public PraisesBean createFromParcel(Parcel source) {
                return new PraisesBean(source);
            }

            @Override
            public PraisesBean[] newArray(int size) {
                return new PraisesBean[size];
            }
        };

        public PraisesBean() {
        }

        /**
         * A reference to one praise, matched to included entries by type and id.
         */
        public static class PraisesDataBean implements Parcelable {
            /**
             * type : student_growth_record_communication_praises
             * id : 1
             */

            public String type;
            public String id;

            protected PraisesDataBean(Parcel in) {
                type = in.readString();
                id = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(id);
            }

            public static final Parcelable.Creator<PraisesDataBean> CREATOR = new Parcelable.Creator<PraisesDataBean>() {
                @Override
                public PraisesDataBean createFromParcel(Parcel source) {
                    return new PraisesDataBean(source);
                }

                @Override
                public PraisesDataBean[] newArray(int size) {
                    return new PraisesDataBean[size];
                }
            };

            public PraisesDataBean() {
            }
        }
    }

    /**
     * Not Parcelable, so included entries are never carried by a parcelled record; their data has
     * to be copied into mPraiseList or mCommentList first.
     */
    public static class IncludedBean {

        public String type;
        public String id;
        /**
         * A raw LinkedTreeMap from the Gson library keeps the JSON object's keys in arrival order,
         * with values as Gson's generic types.
         */
        public LinkedTreeMap attributes;
    }

    /**
     * One comment with its replies; it is Parcelable so that mCommentList and JGrowthRecordPost
     * can carry it, and all its flags, including audit_status and is_hide, are Strings.
     */
    public static class IncludeComment implements Parcelable {

        public String content;
        public String growth_record_id;
        public String comment_user_id;
        public String comment_user_type;
        public String nickname;
        public String audit_status;
        public String is_hide;
        public List<ReplyListBean> reply_list;

        /**
         * include_id is written last in writeToParcel, after reply_list, and read last in the
         * constructor; a new field added in the middle must go in the same spot on both sides.
         */
        public String include_id;

        protected IncludeComment(Parcel in) {
            content = in.readString();
            growth_record_id = in.readString();
            comment_user_id = in.readString();
            comment_user_type = in.readString();
            nickname = in.readString();
            audit_status = in.readString();
            is_hide = in.readString();
            // The reply list is created first for readList, so a null reply_list written on the
            // other side reads back as an empty list.
            reply_list = new ArrayList<>();
            in.readList(reply_list, ReplyListBean.class.getClassLoader());
            include_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(growth_record_id);
            dest.writeString(comment_user_id);
            dest.writeString(comment_user_type);
            dest.writeString(nickname);
            dest.writeString(audit_status);
            dest.writeString(is_hide);
            // writeList stores each reply with its class name, which the constructor resolves
            // through the ReplyListBean class loader.
            dest.writeList(reply_list);
            dest.writeString(include_id);
        }

        public static final Parcelable.Creator<IncludeComment> CREATOR = new Parcelable.Creator<IncludeComment>() {
            @Override
            public IncludeComment createFromParcel(Parcel source) {
                return new IncludeComment(source);
            }

            @Override
            public IncludeComment[] newArray(int size) {
                return new IncludeComment[size];
            }
        };

        public IncludeComment() {
        }

        /**
         * One reply to a comment, eight strings parcelled in declared order; JGrowthRecordReply
         * also reuses it as a response's attributes.
         */
        public static class ReplyListBean implements Parcelable {

            public String id;
            public String comment_id;
            public String content;
            public String master_user_id;
            public String master_user_type;
            public String slave_user_id;
            public String slave_user_type;
            public String title;

            protected ReplyListBean(Parcel in) {
                id = in.readString();
                comment_id = in.readString();
                content = in.readString();
                master_user_id = in.readString();
                master_user_type = in.readString();
                slave_user_id = in.readString();
                slave_user_type = in.readString();
                title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(comment_id);
                dest.writeString(content);
                dest.writeString(master_user_id);
                dest.writeString(master_user_type);
                dest.writeString(slave_user_id);
                dest.writeString(slave_user_type);
                dest.writeString(title);
            }

            public static final Parcelable.Creator<ReplyListBean> CREATOR = new Parcelable.Creator<ReplyListBean>() {
                @Override
                public ReplyListBean createFromParcel(Parcel source) {
                    return new ReplyListBean(source);
                }

                @Override
                public ReplyListBean[] newArray(int size) {
                    return new ReplyListBean[size];
                }
            };

            public ReplyListBean() {
            }
        }
    }

    /**
     * Serializable, not Parcelable, so mPraiseList is parcelled through writeList.
     */
    public static class IncludePraise implements java.io.Serializable {

        /**
         * All five fields are Strings, so Java serialization writes them with no custom handling.
         */
        public String id;
        public String nickname;
        public String head_img;
        public String praise_user_id;
        public String praise_user_identity;

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape; both ends of
         * a parcel must use the same version of this class.
         */
        public IncludePraise() {
        }
    }

    /**
     * Paging links for the record list, with self and next only.
     */
    public static class LinksBean {

        public String self;
        public String next;

        public LinksBean() {
        }
    }

    /**
     * The response shape uses meta instead of data; its id is an int, unlike the String ids in the
     * other classes here.
     */
    public static class CancelPraise {

        public MetaBean meta;

        public static class MetaBean {
            /**
             * id : 1
             * type : student_growth_record_communication_praises
             */

            public int id;
            public String type;
        }
    }
}
