package com.obtario.school.dao.user;

/**
 * Plain row object for a pushed message; _id stays null until the row has been inserted.
 */
public class Message {

    /**
     * Null until the row is inserted; MessageDao then writes the generated id back.
     */
    private Long _id;
    /**
     * The table enforces no uniqueness on mid, so inserting the same mid twice keeps two rows.
     */
    private String mid;
    private String mtype;
    /**
     * 1 while the message is new; stored as a nullable integer.
     */
    private Integer unread;
    private String msg;
    private String msg_title;
    private String msg_sender;
    /**
     * Send time as text. TimeComparator sorts on it as a string, so it must use a
     * fixed-width format for the order to be chronological.
     */
    private String create_time;
    private String relativeId;
    private String senderType;

    /**
     * Leaves every field null, unread included, so a new object is neither read nor unread until
     * set.
     */
    public Message() {
    }

    public Message(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in MessageDao.readEntity.
     */
    public Message(Long _id, String mid, String mtype, Integer unread, String msg, String msg_title, String msg_sender, String create_time, String relativeId, String senderType) {
        // Any argument may be null. MessageDao stores a null field as NULL.
        this._id = _id;
        this.mid = mid;
        this.mtype = mtype;
        this.unread = unread;
        this.msg = msg;
        this.msg_title = msg_title;
        this.msg_sender = msg_sender;
        this.create_time = create_time;
        this.relativeId = relativeId;
        this.senderType = senderType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_sender() {
        return msg_sender;
    }

    public void setMsg_sender(String msg_sender) {
        this.msg_sender = msg_sender;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

}
