package com.obtario.school.dao.user;

/**
 * Entity mapped to table "character". The simple name shadows java.lang.Character inside this
 * package, so code elsewhere refers to it by its full name.
 */
public class Character {

    /**
     * Row key; null on objects built with the no-argument constructor until a key is set.
     */
    private Long _id;
    private String studentId;
    /**
     * All traits of the student joined by "#", for example "calm#kind".
     */
    private String character;

    public Character() {
    }

    /**
     * Sets only the key; studentId and character stay null.
     */
    public Character(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches column order in CharacterDao.readEntity.
     */
    public Character(Long _id, String studentId, String character) {
        this._id = _id;
        this.studentId = studentId;
        this.character = character;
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

    /**
     * Returns the whole "#"-joined string; no splitting happens here.
     */
    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

}
