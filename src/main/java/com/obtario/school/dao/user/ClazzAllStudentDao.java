/*
 * Maps ClazzAllStudent objects to the table "clazz_all_student" through greenDAO. createTable and
 * dropTable issue the schema statements, bindValues writes an object's fields into an insert or
 * update statement, and readEntity turns a cursor row back into an object or refills an existing
 * one. Column order is shared by Properties, the CREATE statement, the bind indexes and the cursor
 * offsets; reordering any one of them moves values into the wrong fields. The base class calls
 * updateKeyAfterInsert after each insert so the object learns its new key.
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
 * DAO for table "clazz_all_student".
 */
public class ClazzAllStudentDao extends AbstractDao<ClazzAllStudent, Long> {

    public static final String TABLENAME = "clazz_all_student";

    /**
     * Properties of entity ClazzAllStudent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals follow the table's column order and serve as cursor offsets; ClassId,
         * for example, has ordinal 6, is read at offset+6 and is bound at index 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Card_quantity = new Property(3, String.class, "card_quantity", false, "CARD_QUANTITY");
        public final static Property Headimg = new Property(4, String.class, "headimg", false, "HEADIMG");
        public final static Property StudentId = new Property(5, String.class, "studentId", false, "STUDENT_ID");
        public final static Property ClassId = new Property(6, String.class, "classId", false, "CLASS_ID");
    }


    public ClazzAllStudentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor ties the DAO to a session; the config-only one above creates it standalone.
     */
    public ClazzAllStudentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true produces CREATE TABLE IF NOT EXISTS, so running this against an existing
        // table keeps its rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _ID is TEXT, including CARD_QUANTITY, so counts are stored and
        // returned as strings.
        String sql = "CREATE TABLE " + constraint + "\"clazz_all_student\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"SEX\" TEXT," + // 2: sex
                "\"CARD_QUANTITY\" TEXT," + // 3: card_quantity
                "\"HEADIMG\" TEXT," + // 4: headimg
                "\"STUDENT_ID\" TEXT," + // 5: studentId
                "\"CLASS_ID\" TEXT);"; // 6: classId
        // Because db has the static type SQLiteDatabase, a non-null db always takes the
        // instrumented branch.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite reports an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"clazz_all_student\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClazzAllStudent entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // Leaving index 1 unbound for a null _id lets SQLite generate the key during insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // A null name leaves index 2 unbound, so the column is stored as NULL rather than as an
        // empty string.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String card_quantity = entity.getCard_quantity();
        if (card_quantity != null) {
            stmt.bindString(4, card_quantity);
        }
 
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(5, headimg);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(6, studentId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(7, classId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key alone; a NULL in that column returns null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClazzAllStudent readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor; with offset 0, card_quantity
        // comes from column 3, and with offset 5 from column 8.
        ClazzAllStudent entity = new ClazzAllStudent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // card_quantity
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headimg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // studentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // classId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClazzAllStudent entity, int offset) {
        // Every setter runs, so a NULL column clears a field that the object held before.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCard_quantity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadimg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClazzAllStudent entity, long rowId) {
        // The row id from SQLite is the new _ID, since INTEGER PRIMARY KEY aliases it.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClazzAllStudent entity) {
        // A null object has no key, so null comes back without an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because every column has a setter, which lets the base class refill or rekey an
        // existing object.
        return true;
    }
    
}
