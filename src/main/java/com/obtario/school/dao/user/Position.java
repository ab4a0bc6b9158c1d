package com.obtario.school.dao.user;

/**
 * Entity mapped to table "position".
 */
public class Position {

    /**
     * Row key; it is null before the row is stored.
     */
    private Long _id;
    private String orgId;
    /**
     * Title held in the organisation; empty for the rows written per class org.
     */
    private String position;

    public Position() {
    }

    /**
     * Creates a key-only instance. orgId and position stay null here, which is not the same as the
     * empty position described on the field.
     */
    public Position(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches column order in PositionDao.readEntity.
     */
    public Position(Long _id, String orgId, String position) {
        this._id = _id;
        this.orgId = orgId;
        this.position = position;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
