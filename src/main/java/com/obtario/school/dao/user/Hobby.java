/*
 * Plain holder for an _id key and two nullable strings, studentId and hobby, each read and
 * replaced through its own getter and setter.
 */
package com.obtario.school.dao.user;

/**
 * Entity mapped to table "hobby".
 */
public class Hobby {

    /**
     * Stays null unless set directly or through a constructor that takes it.
     */
    private Long _id;
    private String studentId;
    private String hobby;

    public Hobby() {
    }

    /**
     * Sets only the key; studentId and hobby stay null.
     */
    public Hobby(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches column order in HobbyDao.readEntity.
     */
    public Hobby(Long _id, String studentId, String hobby) {
        this._id = _id;
        this.studentId = studentId;
        this.hobby = hobby;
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

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

}
