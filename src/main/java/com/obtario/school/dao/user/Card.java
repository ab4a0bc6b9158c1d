package com.obtario.school.dao.user;

/**
 * Plain row object for a card; every field is a nullable string, and _id is assigned on insert.
 */
public class Card {

    /**
     * Null until the row is inserted; CardDao.updateKeyAfterInsert then sets it to the row id.
     */
    private Long _id;
    /**
     * Empty for parent and staff cards, so only student cards match a student id.
     */
    private String studentId;
    /**
     * One of the owner tags from DbUtil (owner_parent, owner_staff, owner_student).
     */
    private String owner;
    /**
     * The card's own id from the included entry.
     */
    private String cardId;
    private String card_num;
    private String type;
    private String status;

    /**
     * The no-argument and key-only constructors leave the other fields null, and they are stored
     * as NULL columns.
     */
    public Card() {
    }

    public Card(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order matches the column order read back in CardDao.readEntity.
     */
    public Card(Long _id, String studentId, String owner, String cardId, String card_num, String type, String status) {
        this._id = _id;
        this.studentId = studentId;
        this.owner = owner;
        this.cardId = cardId;
        this.card_num = card_num;
        this.type = type;
        this.status = status;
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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
