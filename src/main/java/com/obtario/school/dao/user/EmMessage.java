package com.obtario.school.dao.user;

/**
 * Plain row object for one chat conversation summary: the latest text and the unread count.
 */
public class EmMessage {

    /**
     * Boxed so an unsaved row can hold null. EmMessageDao leaves it unbound on insert and writes
     * the generated id back afterwards.
     */
    private Long _id;
    /**
     * Account the conversation belongs to.
     */
    private String uid;
    /**
     * Phone of the other side; one row is kept per phone.
     */
    private String phone;
    private String oppositeName;
    private String headimg;
    private String text;
    /**
     * Kept as text exactly as stored; no format is enforced here.
     */
    private String time;
    /**
     * Unread counter; a primitive, so a row read back never yields null here.
     */
    private int count;

    /**
     * Leaves every field null and count at 0.
     */
    public EmMessage() {
    }

    public EmMessage(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in EmMessageDao.readEntity.
     */
    public EmMessage(Long _id, String uid, String phone, String oppositeName, String headimg, String text, String time, int count) {
        this._id = _id;
        this.uid = uid;
        this.phone = phone;
        this.oppositeName = oppositeName;
        this.headimg = headimg;
        this.text = text;
        this.time = time;
        this.count = count;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public void setOppositeName(String oppositeName) {
        this.oppositeName = oppositeName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
