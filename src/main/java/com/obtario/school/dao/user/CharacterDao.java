/*
 * Maps Character entities to the "character" table for greenDAO. The table has three columns: an
 * autoincrement _ID key, STUDENT_ID and CHARACTER. createTable and dropTable manage the schema.
 * bindValues writes an entity into a prepared statement, and the readEntity overloads read one
 * back from a cursor row, starting at a column offset. Column order is shared by the Properties
 * ordinals, the CREATE statement, the bind indexes 1 to 3 and the cursor offsets 0 to 2, so a
 * column change must update all of them together.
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
 * DAO for table "character".
*/
public class CharacterDao extends AbstractDao<Character, Long> {

    public static final String TABLENAME = "character";

    /**
     * Properties of entity Character.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; each ordinal matches its column's position
         * in the table.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Character = new Property(2, String.class, "character", false, "CHARACTER");
    }


    public CharacterDao(DaoConfig config) {
        super(config);
    }
    
    public CharacterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "character"
        // (...), so running it against an existing table succeeds without changes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql ="CREATE TABLE " + constraint + "\"character\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"CHARACTER\" TEXT);"; // 2: character
        // The SQL runs through the instrumentation wrapper's execSQL rather than directly on db.
        if(db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db,sql);
        }
        else {
            db.execSQL(sql);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"character\"";
        if(db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db,sql);
        }else{
            db.execSQL(sql);
        }

    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Character entity) {
        // Clearing first stops values from an earlier entity carrying over; a null field then
        // stays unbound and is stored as NULL, and a null _id lets SQLite assign the autoincrement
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
 
        String character = entity.getCharacter();
        if (character != null) {
            stmt.bindString(3, character);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; for example, offset 3 reads
        // _id from column 3, studentId from 4 and character from 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Character readEntity(Cursor cursor, int offset) {
        Character entity = new Character( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // character
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Character entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCharacter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Character entity, long rowId) {
        // The SQLite row id from the insert becomes the entity's _id, so a new entity gets its key
        // without reloading.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Character entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
