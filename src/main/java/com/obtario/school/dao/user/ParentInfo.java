package com.obtario.school.dao.user;

/**
 * Plain row object for a parent; fields are nullable strings, and _id is assigned by the database on
 * insert.
 */
public class ParentInfo {

    /**
     * Stays null until the row is inserted. The DAO then writes the new row id back through
     * set_id, and a null id on insert lets SQLite pick the key.
     */
    private Long _id;
    private String parentId;
    private String name;
    private String sex;
    private String phone;
    private String headImg;
    private String lang;
    /**
     * Stored independently of parentId; nothing here links the two identifiers.
     */
    private String obtarioId;
    /**
     * Kept as text exactly as the server sends it; callers convert when they need a number.
     */
    private String credit;

    /**
     * Leaves every field null, and the DAO stores null fields as NULL columns.
     */
    public ParentInfo() {
    }

    /**
     * Creates a key-only instance. Every other field stays null, so saving it unchanged would
     * store NULL in all data columns.
     */
    public ParentInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order follows the column order used by the DAO's cursor reader, so reordering
     * parameters would silently swap fields.
     */
    public ParentInfo(Long _id, String parentId, String name, String sex, String phone, String headImg, String lang, String obtarioId, String credit) {
        this._id = _id;
        this.parentId = parentId;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.headImg = headImg;
        this.lang = lang;
        this.obtarioId = obtarioId;
        this.credit = credit;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * The DAO calls this after an insert and on every cursor read, so it has to stay a plain
     * assignment.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getObtarioId() {
        return obtarioId;
    }

    public void setObtarioId(String obtarioId) {
        this.obtarioId = obtarioId;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

}
