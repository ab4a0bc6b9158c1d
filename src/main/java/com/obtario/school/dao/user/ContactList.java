/*
 * Holds one row of the contact_list table as six nullable fields that ContactListDao copies to and
 * from its columns. An instance built without a key keeps a null _id until
 * ContactListDao.updateKeyAfterInsert stores the generated row id.
 */
package com.obtario.school.dao.user;

/**
 * Plain row object for one address-book contact; rows are looked up by phone.
 */
public class ContactList {

    /**
     * Null until the row is inserted or loaded; ContactListDao uses it as the key.
     */
    private Long _id;
    private String type;
    /**
     * Avatar URL of the contact.
     */
    private String heading;
    /**
     * Stored as plain TEXT with no uniqueness rule, so two rows may share a phone.
     */
    private String phone;
    private String title;
    private String studentId;

    public ContactList() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public ContactList(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in ContactListDao.readEntity.
     */
    public ContactList(Long _id, String type, String heading, String phone, String title, String studentId) {
        this._id = _id;
        this.type = type;
        this.heading = heading;
        this.phone = phone;
        this.title = title;
        this.studentId = studentId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

}
