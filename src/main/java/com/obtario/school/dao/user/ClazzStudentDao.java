/*
 * Maps ClazzStudent objects to the clazz_student table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, loads and refreshes entities. Each Properties entry's ordinal is
 * the column's position in the cursor, counted from offset, and one less than its statement
 * parameter. createTable, bindValues, both readEntity overloads and Properties must therefore list
 * _ID, CLASS_ID and STUDENT_ID in the same order. After an insert, updateKeyAfterInsert writes the
 * generated _ID back into the entity, and getKey reads it so the base class can find that row
 * again.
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
 * DAO for table "clazz_student".
 */
public class ClazzStudentDao extends AbstractDao<ClazzStudent, Long> {

    /**
     * Must equal the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "clazz_student";

    /**
     * Properties of entity ClazzStudent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is flagged as primary key (fourth argument true). ClassId and StudentId have no
         * uniqueness rule, so the same class and student pair can be stored more than once.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property StudentId = new Property(2, String.class, "studentId", false, "STUDENT_ID");
    }


    public ClazzStudentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the DaoSession links this DAO to the session that owns it; the one-argument
     * constructor leaves that link out.
     */
    public ClazzStudentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite assign a new, never reused row id
        // whenever _ID is inserted as NULL.
        String sql = "CREATE TABLE " + constraint + "\"clazz_student\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"STUDENT_ID\" TEXT);"; // 2: studentId
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clazz_student\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClazzStudent entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so SQLite generates the key. A set _id is written
        // as given, and inserting one that is already in the table fails the primary-key
        // constraint.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(3, studentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row (0 for a plain load); the key is
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClazzStudent readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that a NULL _ID stays null instead of
        // turning into 0 through getLong.
        ClazzStudent entity = new ClazzStudent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // studentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClazzStudent entity, int offset) {
        // Overwrites every field of an existing object, NULL columns included, so a refresh also
        // clears values that the row no longer holds.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClazzStudent entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it ties the entity to its row, and the returned
        // value is the key the base class uses from then on.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClazzStudent entity) {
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
        // True; updateKeyAfterInsert and the refresh overload of readEntity both depend on writing
        // into the entity through its setters.
        return true;
    }
    
}
