/*
 * Stores Message objects in the SQLite table "message" through greenDAO's AbstractDao. createTable
 * and dropTable run the table's DDL, bindValues copies each field into a prepared statement by
 * parameter position, and readKey and the two readEntity methods read the fields back from a
 * cursor column by column. The column order is fixed in four places that must agree: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor indexes (offset plus ordinal). After an insert the base class passes the new row id to
 * updateKeyAfterInsert, which stores it in the entity so getKey can find the row for later updates
 * and deletes.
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
 * DAO for table "message".
 */
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Table name without quotes; the DDL below quotes it, and each column name is the field name
     * in upper case with underscores.
     */
    public static final String TABLENAME = "message";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable, so _id at 0 is the
         * first column and the only key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Mtype = new Property(2, String.class, "mtype", false, "MTYPE");
        /**
         * Unread is the only Integer column; it is written with bindLong and read back with
         * getInt.
         */
        public final static Property Unread = new Property(3, Integer.class, "unread", false, "UNREAD");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Msg_title = new Property(5, String.class, "msg_title", false, "MSG_TITLE");
        public final static Property Msg_sender = new Property(6, String.class, "msg_sender", false, "MSG_SENDER");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property RelativeId = new Property(8, String.class, "relativeId", false, "RELATIVE_ID");
        public final static Property SenderType = new Property(9, String.class, "senderType", false, "SENDER_TYPE");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "message" (...),
        // so running it against a database that already has the table does nothing instead of
        // raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an _id gets a new
        // rowid that SQLite does not reuse after deletes; every other column is nullable and has
        // no default.
        String sql = "CREATE TABLE " + constraint + "\"message\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MID\" TEXT," + // 1: mid
                "\"MTYPE\" TEXT," + // 2: mtype
                "\"UNREAD\" INTEGER," + // 3: unread
                "\"MSG\" TEXT," + // 4: msg
                "\"MSG_TITLE\" TEXT," + // 5: msg_title
                "\"MSG_SENDER\" TEXT," + // 6: msg_sender
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"RELATIVE_ID\" TEXT," + // 8: relativeId
                "\"SENDER_TYPE\" TEXT);"; // 9: senderType
        // The DDL runs through the instrumentation helper's execSQL, which takes the database and
        // the SQL string.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is a no-op; dropping the table
        // removes every stored message.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /**
     * The base class calls this to fill its insert and update statements; parameter N holds column
     * N-1, so _id goes to 1 and senderType goes to 10.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Message entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // _id is bound only when it is already set, so a new Message with a null _id leaves
        // parameter 1 NULL and SQLite assigns the next rowid.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String mtype = entity.getMtype();
        if (mtype != null) {
            stmt.bindString(3, mtype);
        }
 
        // The Integer is unboxed and widened to long, so unread 1 binds as 1L.
        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(4, unread);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
 
        String msg_title = entity.getMsg_title();
        if (msg_title != null) {
            stmt.bindString(6, msg_title);
        }
 
        String msg_sender = entity.getMsg_sender();
        if (msg_sender != null) {
            stmt.bindString(7, msg_sender);
        }
 
        // create_time is bound as text without change, so the string format the caller chose is
        // what later queries and sorting see.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
 
        String relativeId = entity.getRelativeId();
        if (relativeId != null) {
            stmt.bindString(9, relativeId);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(10, senderType);
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns begin in the cursor row, 0
     * for a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null instead of whatever getLong would return for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Builds a new Message from ten consecutive columns starting at offset; with offset 3, for
        // example, mid is read from cursor column 4 and senderType from column 12. Each isNull
        // check keeps SQL NULL as Java null.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mtype
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // unread
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msg_sender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // relativeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // senderType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Refills an existing Message in place using the same column mapping as the form above,
        // overwriting every field including _id, so a NULL in the row clears the matching field.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnread(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_sender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRelativeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSenderType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it lets a Message that was
        // inserted with a null _id be updated or deleted by key afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Message entity) {
        // A null entity gives a null key instead of a NullPointerException, and a Message that has
        // not been inserted also returns null here.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for Message rows, with the
        // values supplied by bindValues.
        return true;
    }
    
}
