/*
 * Maps EmMessage objects to the em_message table: eight columns, where _ID is the generated key,
 * six are nullable text and COUNT is a required integer. bindValues writes the fields in column
 * order, the two readEntity overloads read them back from offset, and updateKeyAfterInsert
 * together with getKey keeps the entity's _id tied to its row. COUNT is handled apart from the
 * rest: the table declares it NOT NULL, bindValues always binds it, and the reads skip the null
 * check, matching the primitive int field.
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
 * DAO for table "em_message".
 */
public class EmMessageDao extends AbstractDao<EmMessage, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "em_message";

    /**
     * Properties of entity EmMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 7 and equal the cursor column after offset; bind parameters are these
         * plus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property OppositeName = new Property(3, String.class, "oppositeName", false, "OPPOSITE_NAME");
        public final static Property Headimg = new Property(4, String.class, "headimg", false, "HEADIMG");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        /**
         * int.class mirrors the primitive field, which can never hold null.
         */
        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");
    }


    public EmMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links the DAO to its owning DaoSession; the one-argument constructor omits that link.
     */
    public EmMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table makes the statement do nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNT INTEGER NOT NULL rejects a missing count; bindValues always supplies one, so
        // inserts through this DAO satisfy the constraint.
        String sql = "CREATE TABLE " + constraint + "\"em_message\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"PHONE\" TEXT," + // 2: phone
                "\"OPPOSITE_NAME\" TEXT," + // 3: oppositeName
                "\"HEADIMG\" TEXT," + // 4: headimg
                "\"TEXT\" TEXT," + // 5: text
                "\"TIME\" TEXT," + // 6: time
                "\"COUNT\" INTEGER NOT NULL );"; // 7: count
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"em_message\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmMessage entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so AUTOINCREMENT assigns a new key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String oppositeName = entity.getOppositeName();
        if (oppositeName != null) {
            stmt.bindString(4, oppositeName);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(5, headimg);
        }
 
        // Like the other text fields, text is skipped when null and its column is stored as NULL.
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        // No null check is needed because getCount returns a primitive, so every insert binds a
        // value (0 for a new object); the int widens to long for bindLong.
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read as null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmMessage readEntity(Cursor cursor, int offset) {
        // Text columns are null-checked so they stay null, while COUNT at offset+7 is read
        // directly because the table never holds NULL there.
        EmMessage entity = new EmMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // oppositeName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headimg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.getInt(offset + 7) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmMessage entity, int offset) {
        // Refresh form: every field is assigned, so text columns that are NULL in the row become
        // null in the object.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOppositeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadimg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without isNull because the column is NOT NULL; for example, a row stored with count
        // 3 sets the field to 3.
        entity.setCount(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EmMessage entity, long rowId) {
        // Stores the id SQLite assigned on insert and returns it as the key the base class keeps.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EmMessage entity) {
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
        // True; updateKeyAfterInsert and the refresh overload write into the entity through its
        // setters.
        return true;
    }
    
}
