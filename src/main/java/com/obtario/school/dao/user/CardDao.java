/*
 * Maps Card objects to the SQLite table "card" through greenDAO's AbstractDao. createTable and
 * dropTable issue the schema statements, bindValues copies a Card's fields into an insert or
 * update statement, and the two readEntity methods rebuild a Card from a cursor row. Properties,
 * the CREATE statement, the bind indexes and the cursor offsets share one column order, so a
 * column change must touch all four. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it back in the Card.
 */
package com.obtario.school.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "card".
 */
public class CardDao extends AbstractDao<Card, Long> {

    public static final String TABLENAME = "card";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's cursor offset and is one less than its bind index; for
         * example, Owner has ordinal 2, is read at offset+2 and is bound at index 3. The true flag
         * marks _ID as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property CardId = new Property(3, String.class, "cardId", false, "CARD_ID");
        public final static Property Card_num = new Property(4, String.class, "card_num", false, "CARD_NUM");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
    }


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor attaches the DAO to a session; the config-only one above builds it without
     * one.
     */
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "card" (...), so
        // an existing table and its rows are left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _ID an alias of the SQLite row id, and AUTOINCREMENT keeps ids
        // of deleted rows from being handed out again.
        String sql = "CREATE TABLE " + constraint + "\"card\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"OWNER\" TEXT," + // 2: owner
                "\"CARD_ID\" TEXT," + // 3: cardId
                "\"CARD_NUM\" TEXT," + // 4: card_num
                "\"TYPE\" TEXT," + // 5: type
                "\"STATUS\" TEXT);"; // 6: status
        // db is declared as SQLiteDatabase, so any non-null db goes through the instrumented
        // execSQL wrapper.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"card\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Card entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so SQLite assigns the next row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(4, cardId);
        }
 
        String card_num = entity.getCard_num();
        if (card_num != null) {
            stmt.bindString(5, card_num);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, and a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. It is nonzero when
        // these columns follow others in a joined query; at offset 3, for example, status comes
        // from column 9.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // owner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cardId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // card_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Every field of the given Card is overwritten, and NULL columns set the field to null, so
        // nothing from the object's earlier state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCard_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Card entity, long rowId) {
        // rowId equals the new _ID because _ID aliases the row id, so the entity and the row now
        // share one key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Card entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because Card has a setter for every column, which the in-place readEntity and
        // updateKeyAfterInsert both rely on.
        return true;
    }
    
}
