/*
 * Maps CharacterLabel entities to the "character_label" table for greenDAO. The table has an
 * autoincrement _ID key and two text columns, STUDENT_ID and CHARACTER_LABEL. createTable and
 * dropTable manage the schema. On writes, bindValues copies an entity's non-null fields into
 * statement slots 1 to 3. On reads, the readEntity overloads either build a new entity or refill
 * an existing one from cursor columns offset to offset plus 2. The Properties ordinals, the CREATE
 * column order, the bind slots and the cursor offsets all follow the same order, so they must
 * change together.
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
 * DAO for table "character_label".
*/
public class CharacterLabelDao extends AbstractDao<CharacterLabel, Long> {

    public static final String TABLENAME = "character_label";

    /**
     * Properties of entity CharacterLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make _id the primary key column, matching the first column
         * in createTable.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Character_label = new Property(2, String.class, "character_label", false, "CHARACTER_LABEL");
    }


    public CharacterLabelDao(DaoConfig config) {
        super(config);
    }
    
    public CharacterLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "character_label" (...), letting
        // schema setup run again on a database that already holds the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql ="CREATE TABLE " + constraint + "\"character_label\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"CHARACTER_LABEL\" TEXT);"; // 2: character_label
        if(db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db,sql);
        }
        else {
            db.execSQL(sql);
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"character_label\"";
        if(db instanceof SQLiteDatabase){
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db,sql);
        }else{
            db.execSQL(sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CharacterLabel entity) {
        // Earlier bindings are cleared so a null field on this entity is left as NULL rather than
        // keeping a value from a previous bind; a null _id lets SQLite choose the autoincrement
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
 
        String character_label = entity.getCharacter_label();
        if (character_label != null) {
            stmt.bindString(3, character_label);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, since the key type is a boxed Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CharacterLabel readEntity(Cursor cursor, int offset) {
        // Each column is read as null when NULL in the cursor, so missing text values reach the
        // entity as null rather than as empty strings.
        CharacterLabel entity = new CharacterLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // character_label
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CharacterLabel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCharacter_label(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CharacterLabel entity, long rowId) {
        // Writes the inserted row id back into the entity and returns it, so the caller's object
        // now carries its database key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CharacterLabel entity) {
        // A null entity yields a null key rather than an exception.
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
