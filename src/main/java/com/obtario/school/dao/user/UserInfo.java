package com.obtario.school.dao.user;

/**
 * Plain row object for the logged-in account; _id stays null until the row has been inserted.
 */
public class UserInfo {

    private Long _id;
    private String uid;
    /**
     * Id of the user record itself (the top-level data id of the user reply), kept apart from uid.
     */
    private String userId;
    /**
     * 1 when the account has a parent identity; any other value or null means it has none.
     */
    private Integer parent;
    /**
     * 1 when the account has a staff identity; any other value or null means it has none.
     */
    private Integer staff;

    public UserInfo() {
    }

    public UserInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in UserInfoDao.readEntity.
     */
    public UserInfo(Long _id, String uid, String userId, Integer parent, Integer staff) {
        this._id = _id;
        this.uid = uid;
        this.userId = userId;
        this.parent = parent;
        this.staff = staff;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public Integer getStaff() {
        return staff;
    }

    public void setStaff(Integer staff) {
        this.staff = staff;
    }

}
