package com.obtario.school.dao.user;

/**
 * Plain row object for a student; every field may be null, and _id stays null until the row has been
 * inserted.
 */
public class StudentInfo {

    private Long _id;
    private String studentId;
    private String name;
    private String sex;
    private String headImg;
    private String birthday;
    private String hobby;
    /**
     * Number of cards bound to the student, kept as the text the server sends.
     */
    private String cardQuantity;
    /**
     * Id of the class the student was last seen in; empty when the reply listed no class.
     */
    private String clazzId;
    private String schoolId;

    public StudentInfo() {
    }

    public StudentInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in StudentInfoDao.readEntity.
     */
    public StudentInfo(Long _id, String studentId, String name, String sex, String headImg, String birthday, String hobby, String cardQuantity, String clazzId, String schoolId) {
        this._id = _id;
        this.studentId = studentId;
        this.name = name;
        this.sex = sex;
        this.headImg = headImg;
        this.birthday = birthday;
        this.hobby = hobby;
        this.cardQuantity = cardQuantity;
        this.clazzId = clazzId;
        this.schoolId = schoolId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getCardQuantity() {
        return cardQuantity;
    }

    public void setCardQuantity(String cardQuantity) {
        this.cardQuantity = cardQuantity;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

}
