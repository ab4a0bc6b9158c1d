/*
 * Maps Hobby objects to rows of the "hobby" table through greenDAO. Static methods create and drop
 * the table, and bindValues writes an entity into a prepared insert or update statement. The
 * readKey and readEntity methods turn cursor columns back into keys and objects. All of them share
 * one column order: _ID, STUDENT_ID, HOBBY at positions 0 to 2 in cursors and 1 to 3 in statement
 * bindings. After an insert, the generated row id is copied into the entity and becomes its key
 * for caching and later updates.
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
 * DAO for table "hobby".
 */
public class HobbyDao extends AbstractDao<Hobby, Long> {

    public static final String TABLENAME = "hobby";

    /**
     * Properties of entity Hobby.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order used in createTable, bindValues and readEntity; the
         * true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Hobby = new Property(2, String.class, "hobby", false, "HOBBY");
    }


    public HobbyDao(DaoConfig config) {
        super(config);
    }
    
    public HobbyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "hobby" (...), so
        // it can run against a schema that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"hobby\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"HOBBY\" TEXT);"; // 2: hobby
        // db is already typed SQLiteDatabase, so any non-null db takes the
        // NBSSQLiteInstrumentation path.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"hobby\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Hobby entity) {
        // The statement is reused across entities, so earlier bindings are cleared first. A field
        // left null stays unbound and is stored as NULL, and a null _id lets SQLite assign the
        // key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(3, hobby);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which lets a joined query
        // place them after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Hobby readEntity(Cursor cursor, int offset) {
        Hobby entity = new Hobby( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // hobby
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Hobby entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHobby(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Hobby entity, long rowId) {
        // Example: inserting Hobby(null, "s1", "chess") that gets row id 7 sets _id to 7 and
        // returns 7 as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Hobby entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update and refresh rewrite an existing entity in place.
        return true;
    }
    
}
