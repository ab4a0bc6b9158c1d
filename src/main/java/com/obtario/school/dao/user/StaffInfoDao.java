/*
 * Maps StaffInfo objects to rows of the staff_info SQLite table for greenDAO's AbstractDao, which
 * runs the generic insert, load, update and query logic and calls back here for the per-row steps.
 * Column order 0 to 8 is shared by the Properties constants, the CREATE TABLE text, the 1-based
 * statement bindings and the 0-based cursor reads, so adding or moving a column means changing all
 * four together. createTable and dropTable are static and act on a database directly. After an
 * insert, the new row id is written back into the entity as its _id key.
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
 * DAO for table "staff_info".
 */
public class StaffInfoDao extends AbstractDao<StaffInfo, Long> {

    /**
     * createTable and dropTable repeat this name as quoted literals, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "staff_info";

    /**
     * Properties of entity StaffInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor column index read in readEntity, so _id at 0 is both the key
         * and the first column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property StaffId = new Property(1, String.class, "staffId", false, "STAFF_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property HeadImg = new Property(5, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Lang = new Property(6, String.class, "lang", false, "LANG");
        public final static Property ObtarioId = new Property(7, String.class, "obtarioId", false, "OBTARIO_ID");
        public final static Property SchoolId = new Property(8, String.class, "schoolId", false, "SCHOOL_ID");
    }


    public StaffInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StaffInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there, so it
        // can run on every start against an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new id when _id is bound
        // as NULL and does not reuse ids of deleted rows; every other column is nullable TEXT.
        String sql = "CREATE TABLE " + constraint + "\"staff_info\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STAFF_ID\" TEXT," + // 1: staffId
                "\"NAME\" TEXT," + // 2: name
                "\"SEX\" TEXT," + // 3: sex
                "\"PHONE\" TEXT," + // 4: phone
                "\"HEAD_IMG\" TEXT," + // 5: headImg
                "\"LANG\" TEXT," + // 6: lang
                "\"OBTARIO_ID\" TEXT," + // 7: obtarioId
                "\"SCHOOL_ID\" TEXT);"; // 8: schoolId
        // A database instance goes through the instrumentation wrapper's execSQL, which runs the
        // statement on it; the else branch uses the database's own execSQL.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"staff_info\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StaffInfo entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // Each parameter index is the column ordinal plus one, since statements count from 1; a
        // null _id leaves parameter 1 NULL, so AUTOINCREMENT chooses the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String staffId = entity.getStaffId();
        if (staffId != null) {
            stmt.bindString(2, staffId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(7, lang);
        }
 
        String obtarioId = entity.getObtarioId();
        if (obtarioId != null) {
            stmt.bindString(8, obtarioId);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(9, schoolId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the base class read this entity from a joined cursor whose columns start
        // further right; the isNull check returns null for a NULL key instead of the 0 that
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StaffInfo readEntity(Cursor cursor, int offset) {
        // Reads the nine columns from offset in constructor order; the isNull checks keep a NULL
        // _id from turning into 0L.
        StaffInfo entity = new StaffInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // staffId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lang
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // obtarioId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // schoolId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StaffInfo entity, int offset) {
        // Overwrites every field of an object the caller already holds so that it matches the row;
        // a NULL column sets its field to null rather than leaving the old value.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStaffId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLang(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObtarioId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchoolId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StaffInfo entity, long rowId) {
        // The rowid returned by the insert becomes the entity's _id, so a later update or delete
        // of the same object finds its row; the first insert into a new table gives rowId 1 and
        // _id 1.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StaffInfo entity) {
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
        return true;
    }
    
}
