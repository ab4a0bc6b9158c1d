/*
 * Maps ClazzInfo objects to the table "clazz_info" through greenDAO. The static methods create and
 * drop the table, bindValues fills an insert or update statement from an object, and the
 * readEntity pair rebuilds or refreshes an object from a cursor row. The Properties ordinals, the
 * CREATE column list, the bind indexes and the cursor offsets must stay in the same order, because
 * each one finds a column only by its position. updateKeyAfterInsert closes each insert by writing
 * the generated row id into the object.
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
 * DAO for table "clazz_info".
 */
public class ClazzInfoDao extends AbstractDao<ClazzInfo, Long> {

    public static final String TABLENAME = "clazz_info";

    /**
     * Properties of entity ClazzInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _ID is the only column flagged as primary key. For each property, the ordinal is the
         * cursor offset and the bind index is one higher; SchoolId, for example, is offset 6 and
         * index 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StudentId = new Property(1, String.class, "studentId", false, "STUDENT_ID");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property ClazzId = new Property(3, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(5, String.class, "orgId", false, "ORG_ID");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public ClazzInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor binds the DAO to a session; the config-only one above does not.
     */
    public ClazzInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true turns the statement into CREATE TABLE IF NOT EXISTS "clazz_info" (...),
        // which is a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY keeps SQLite from reusing the id of a deleted
        // class row.
        String sql = "CREATE TABLE " + constraint + "\"clazz_info\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STUDENT_ID\" TEXT," + // 1: studentId
                "\"OWNER\" TEXT," + // 2: owner
                "\"CLAZZ_ID\" TEXT," + // 3: clazzId
                "\"NAME\" TEXT," + // 4: name
                "\"ORG_ID\" TEXT," + // 5: orgId
                "\"SCHOOL_ID\" TEXT);"; // 6: schoolId
        // db is typed as SQLiteDatabase, so any non-null db runs through the instrumented execSQL
        // wrapper.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing false drops the table unconditionally, and SQLite fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clazz_info\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClazzInfo entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id is left unbound, so SQLite supplies the key on insert, which
        // updateKeyAfterInsert then receives.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(2, studentId);
        }
 
        // A null owner leaves index 3 unbound and stores NULL, so a query comparing owner against
        // a tag will not match that row.
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
 
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(4, clazzId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(6, orgId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClazzInfo readEntity(Cursor cursor, int offset) {
        // offset lets this row's columns sit after other columns in one cursor; with offset 2, for
        // example, clazzId is read from column 5.
        ClazzInfo entity = new ClazzInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // owner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clazzId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orgId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClazzInfo entity, int offset) {
        // Each field is reset from the cursor, and NULL columns become null, replacing whatever
        // the object held.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClazzId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClazzInfo entity, long rowId) {
        // Because _ID aliases the SQLite row id, rowId is exactly the new primary key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClazzInfo entity) {
        // A null object yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because ClazzInfo has setters for all columns, which the in-place readEntity and
        // the key write-back use.
        return true;
    }
    
}
