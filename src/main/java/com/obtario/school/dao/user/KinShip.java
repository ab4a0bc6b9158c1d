/*
 * Plain data holder for one kinship row linking a student id to a parent id, with a relation and a
 * primary flag, all held as strings; _id is the local row key.
 */
package com.obtario.school.dao.user;

public class KinShip {

    /**
     * _id stays null until a key is assigned, so an unsaved object carries no row key.
     */
    private Long _id;
    private String kinShipId;
    private String studentId;
    private String parentId;
    private String relation;
    /**
     * isPrimary is stored as text; this class neither checks nor converts its value.
     */
    private String isPrimary;

    public KinShip() {
    }

    public KinShip(Long _id) {
        this._id = _id;
    }

    /**
     * Sets every field at once; any argument may be null and is stored as given.
     */
    public KinShip(Long _id, String kinShipId, String studentId, String parentId, String relation, String isPrimary) {
        this._id = _id;
        this.kinShipId = kinShipId;
        this.studentId = studentId;
        this.parentId = parentId;
        this.relation = relation;
        this.isPrimary = isPrimary;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKinShipId() {
        return kinShipId;
    }

    public void setKinShipId(String kinShipId) {
        this.kinShipId = kinShipId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

}
