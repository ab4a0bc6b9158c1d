/*
 * Plain data holder for one staff member, with a Long _id row key and string fields for staffId,
 * name, sex, phone, headImg, lang, obtarioId and schoolId. Every field has a getter and setter,
 * and no value is checked, so null and empty strings pass through unchanged.
 */
package com.obtario.school.dao.user;

public class StaffInfo {

    /**
     * _id is a nullable Long, so an object not yet stored can carry no key.
     */
    private Long _id;
    private String staffId;
    private String name;
    private String sex;
    private String phone;
    private String headImg;
    private String lang;
    private String obtarioId;
    private String schoolId;

    public StaffInfo() {
    }

    public StaffInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Arguments follow the order in which the fields are declared; any of them may be null.
     */
    public StaffInfo(Long _id, String staffId, String name, String sex, String phone, String headImg, String lang, String obtarioId, String schoolId) {
        this._id = _id;
        this.staffId = staffId;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.headImg = headImg;
        this.lang = lang;
        this.obtarioId = obtarioId;
        this.schoolId = schoolId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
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

    /**
     * schoolId is held as a plain string; nothing in this class ties it to a school record.
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

}
