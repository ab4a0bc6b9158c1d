package com.obtario.school.dao.user;

/**
 * Link row between a class and one of its students.
 */
public class ClazzStudent {

    /**
     * Local row key, null until ClazzStudentDao assigns the inserted row id.
     */
    private Long _id;
    private String classId;
    private String studentId;

    public ClazzStudent() {
    }

    /**
     * Sets only the key; classId and studentId stay null.
     */
    public ClazzStudent(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in ClazzStudentDao.readEntity.
     */
    public ClazzStudent(Long _id, String classId, String studentId) {
        this._id = _id;
        this.classId = classId;
        this.studentId = studentId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

}
