/*
 * Plain data holder for one character_label row: a nullable _id key, the studentId and the label
 * text. The three constructors set no fields, only the key, or all three.
 */
package com.obtario.school.dao.user;

/** 
 * Entity mapped to table "character_label".
 */
public class CharacterLabel {

    /**
     * _id stays null until CharacterLabelDao stores the new row id after insert.
     */
    private Long _id;
    private String studentId;
    private String character_label;

    public CharacterLabel() {
    }

    public CharacterLabel(Long _id) {
        this._id = _id;
    }

    public CharacterLabel(Long _id, String studentId, String character_label) {
        this._id = _id;
        this.studentId = studentId;
        this.character_label = character_label;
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

    public String getCharacter_label() {
        return character_label;
    }

    public void setCharacter_label(String character_label) {
        this.character_label = character_label;
    }

}
