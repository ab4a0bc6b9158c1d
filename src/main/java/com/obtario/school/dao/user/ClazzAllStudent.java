/*
 * Holds one roster entry as nullable string fields: the student's name, sex, avatar and card
 * count, plus the student and class ids. _id stays null until the row is inserted, when the DAO
 * writes the generated row id back into it.
 */
package com.obtario.school.dao.user;

/**
 * Plain row object for one student in a class roster; rows are grouped by classId.
 */
public class ClazzAllStudent {

    /**
     * A Long rather than a long, so null can mean the object is not stored yet; the DAO then
     * leaves the key unbound and SQLite picks it.
     */
    private Long _id;
    private String name;
    private String sex;
    /**
     * The count is kept as text, so it needs parsing before any arithmetic, and an absent value is
     * null rather than zero.
     */
    private String card_quantity;
    private String headimg;
    private String studentId;
    private String classId;

    public ClazzAllStudent() {
    }

    /**
     * Builds an object that carries only a key, with every other field null.
     */
    public ClazzAllStudent(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in ClazzAllStudentDao.readEntity.
     */
    public ClazzAllStudent(Long _id, String name, String sex, String card_quantity, String headimg, String studentId, String classId) {
        this._id = _id;
        this.name = name;
        this.sex = sex;
        this.card_quantity = card_quantity;
        this.headimg = headimg;
        this.studentId = studentId;
        this.classId = classId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getCard_quantity() {
        return card_quantity;
    }

    public void setCard_quantity(String card_quantity) {
        this.card_quantity = card_quantity;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

}
