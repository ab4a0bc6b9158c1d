package com.obtario.school.dao.user;

/**
 * Plain row object for a class; every field is a nullable string, and _id is assigned on insert.
 */
public class ClazzInfo {

    /**
     * Null until inserted; ClazzInfoDao.updateKeyAfterInsert then fills it with the new row id.
     */
    private Long _id;
    /**
     * Student the class was read for; empty for classes stored for staff.
     */
    private String studentId;
    /**
     * One of the owner tags from DbUtil, telling whose reply the class came from.
     */
    private String owner;
    /**
     * Text id of the class itself, separate from _id, which only numbers the local row.
     */
    private String clazzId;
    private String name;
    private String orgId;
    private String schoolId;

    public ClazzInfo() {
    }

    /**
     * Sets only the key; studentId, owner and the class fields stay null.
     */
    public ClazzInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in ClazzInfoDao.readEntity.
     */
    public ClazzInfo(Long _id, String studentId, String owner, String clazzId, String name, String orgId, String schoolId) {
        this._id = _id;
        this.studentId = studentId;
        this.owner = owner;
        this.clazzId = clazzId;
        this.name = name;
        this.orgId = orgId;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

}
