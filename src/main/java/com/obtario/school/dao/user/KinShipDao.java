/*
 * Maps KinShip objects to the six-column kin_ship table for greenDAO's AbstractDao, which uses
 * these hooks on insert, load and refresh. Each Properties ordinal gives the cursor column,
 * counted from offset, and one less than the bind parameter. createTable, bindValues and both
 * readEntity overloads must therefore keep _ID, KIN_SHIP_ID, STUDENT_ID, PARENT_ID, RELATION and
 * IS_PRIMARY in that order. The row id SQLite generates is copied into the entity by
 * updateKeyAfterInsert and returned by getKey.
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
 * DAO for table "kin_ship".
 */
public class KinShipDao extends AbstractDao<KinShip, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "kin_ship";

    /**
     * Properties of entity KinShip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the table's only key; kinShipId is an ordinary TEXT column with no uniqueness
         * rule.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property KinShipId = new Property(1, String.class, "kinShipId", false, "KIN_SHIP_ID");
        public final static Property StudentId = new Property(2, String.class, "studentId", false, "STUDENT_ID");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property Relation = new Property(4, String.class, "relation", false, "RELATION");
        /**
         * IsPrimary is a text column, not a boolean; whatever string the entity holds is stored
         * and read back unchanged.
         */
        public final static Property IsPrimary = new Property(5, String.class, "isPrimary", false, "IS_PRIMARY");
    }


    public KinShipDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links the DAO to its owning DaoSession; the one-argument constructor omits that link.
     */
    public KinShipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise, creating over an
        // existing table is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used by every bind and read below, so any change
        // must be made in all of them together.
        String sql = "CREATE TABLE " + constraint + "\"kin_ship\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KIN_SHIP_ID\" TEXT," + // 1: kinShipId
                "\"STUDENT_ID\" TEXT," + // 2: studentId
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"RELATION\" TEXT," + // 4: relation
                "\"IS_PRIMARY\" TEXT);"; // 5: isPrimary
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kin_ship\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, KinShip entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so AUTOINCREMENT picks the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String kinShipId = entity.getKinShipId();
        if (kinShipId != null) {
            stmt.bindString(2, kinShipId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(3, studentId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(5, relation);
        }
 
        // Every field uses the same rule: a null value is skipped and its column is stored as
        // NULL; isPrimary, ordinal 5, binds at 6.
        String isPrimary = entity.getIsPrimary();
        if (isPrimary != null) {
            stmt.bindString(6, isPrimary);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KinShip readEntity(Cursor cursor, int offset) {
        // Each of the six columns is null-checked, so NULL stays null and a NULL _ID does not read
        // as 0.
        KinShip entity = new KinShip( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kinShipId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // studentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // relation
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // isPrimary
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KinShip entity, int offset) {
        // Refresh form: it assigns all six fields, NULL columns included, so the object ends up
        // matching the row exactly.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKinShipId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRelation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsPrimary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KinShip entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KinShip entity) {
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
        // True; writing back the generated key and refreshed fields relies on the entity's
        // setters.
        return true;
    }
    
}
