/*
 * Holds one school_info row as fields that SchoolInfoDao binds into statements by position and
 * fills from cursors, with _id written back by the DAO after an insert.
 */
package com.obtario.school.dao.user;

/**
 * Plain row object for a school; every field is a nullable string, and _id is assigned on insert.
 */
public class SchoolInfo {

    /**
     * Null until the row is stored; SchoolInfoDao.updateKeyAfterInsert sets it from the new rowid,
     * and getKey reads it for updates and deletes.
     */
    private Long _id;
    /**
     * Kept separate from the local _id key; nothing here stops two rows from sharing the same
     * schoolId, for example one row per owner.
     */
    private String schoolId;
    /**
     * One of the owner tags from DbUtil, telling whose reply the school came from.
     */
    private String owner;
    private String name;
    private String type;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are kept as the text the server sends.
     */
    private String longitude;
    /**
     * Text, like longitude, so both must be parsed before any arithmetic.
     */
    private String latitude;
    private String lang;
    private String phone;

    /**
     * Leaves every field null; the DAO's in-place readEntity can then fill it from a cursor.
     */
    public SchoolInfo() {
    }

    public SchoolInfo(Long _id) {
        this._id = _id;
    }

    /**
     * Parameters follow column order 0 to 13 in SchoolInfoDao, so swapping two String arguments
     * still compiles but stores the values in the wrong columns.
     */
    public SchoolInfo(Long _id, String schoolId, String owner, String name, String type, String address, String country, String province, String city, String district, String longitude, String latitude, String lang, String phone) {
        this._id = _id;
        this.schoolId = schoolId;
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.longitude = longitude;
        this.latitude = latitude;
        this.lang = lang;
        this.phone = phone;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * Public so the DAO can assign the rowid; setting it by hand makes a later insert write that
     * key instead of letting SQLite choose one.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
