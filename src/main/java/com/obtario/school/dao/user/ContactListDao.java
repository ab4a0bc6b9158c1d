/*
 * Maps ContactList objects to the six-column contact_list table for greenDAO's AbstractDao, which
 * drives these hooks on insert, load and refresh. The ordinal in each Properties entry is both the
 * cursor column, counted from offset, and one less than the parameter index in bindValues. The
 * column list in createTable, the binds and the reads must therefore stay in one order. After an
 * insert the generated _ID is written back through updateKeyAfterInsert, and getKey returns it so
 * later calls can target the same row.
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
 * DAO for table "contact_list".
 */
public class ContactListDao extends AbstractDao<ContactList, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "contact_list";

    /**
     * Properties of entity ContactList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is the primary key; none of the other five columns is declared unique or NOT
         * NULL.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Heading = new Property(2, String.class, "heading", false, "HEADING");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * StudentId has ordinal 5, so it is read from column offset+5 and bound as parameter 6.
         */
        public final static Property StudentId = new Property(5, String.class, "studentId", false, "STUDENT_ID");
    }


    public ContactListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links the DAO to its owning DaoSession; the one-argument constructor omits that link.
     */
    public ContactListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the CREATE is skipped silently for an existing table; without it, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that every read and bind below relies on. Adding a
        // column means updating Properties, bindValues and both readEntity overloads together.
        String sql = "CREATE TABLE " + constraint + "\"contact_list\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TYPE\" TEXT," + // 1: type
                "\"HEADING\" TEXT," + // 2: heading
                "\"PHONE\" TEXT," + // 3: phone
                "\"TITLE\" TEXT," + // 4: title
                "\"STUDENT_ID\" TEXT);"; // 5: studentId
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"contact_list\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ContactList entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // Parameter index is ordinal plus one; for example, phone (ordinal 3) binds at 4 and _id
        // at 1. A null _id stays unbound, so SQLite generates the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(3, heading);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(6, studentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactList readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, so NULL text stays null and a NULL _ID does not become 0.
        ContactList entity = new ContactList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // heading
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // studentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactList entity, int offset) {
        // Refresh form: it assigns all six fields, writing null where the column is NULL, so no
        // stale value survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeading(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ContactList entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContactList entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True; writing the generated key and refreshed values back into the object relies on its
        // setters.
        return true;
    }
    
}
