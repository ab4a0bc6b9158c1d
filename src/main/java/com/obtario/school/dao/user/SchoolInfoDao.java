/*
 * Stores SchoolInfo objects in the SQLite table "school_info" through greenDAO's AbstractDao,
 * across fourteen columns: the integer _id key and thirteen nullable text fields. bindValues fills
 * statement parameters 1 to 14 from the entity, and readKey and the two readEntity methods read
 * cursor columns offset to offset+13 back into it. The Properties ordinals, the CREATE TABLE
 * order, the bind positions and the cursor positions all follow one sequence from _id to phone,
 * and any change has to be made in all four. createTable and dropTable handle the table's DDL,
 * while updateKeyAfterInsert and getKey tie each object to its row through _id.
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
 * DAO for table "school_info".
 */
public class SchoolInfoDao extends AbstractDao<SchoolInfo, Long> {

    /**
     * Unquoted table name; the SQL in this class writes it in double quotes.
     */
    public static final String TABLENAME = "school_info";

    /**
     * Properties of entity SchoolInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id has the primary-key flag set; every other Property is a plain String column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property SchoolId = new Property(1, String.class, "schoolId", false, "SCHOOL_ID");
        /**
         * OWNER is an ordinary TEXT column; queries can filter on it through this Property to
         * separate schools by owner tag.
         */
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Country = new Property(6, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(7, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property District = new Property(9, String.class, "district", false, "DISTRICT");
        /**
         * Longitude and Latitude are String properties, so a range query on them compares text and
         * does not compare numbers.
         */
        public final static Property Longitude = new Property(10, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(11, String.class, "latitude", false, "LATITUDE");
        public final static Property Lang = new Property(12, String.class, "lang", false, "LANG");
        /**
         * Phone has the highest ordinal, 13, which makes it the last column, bind parameter 14 and
         * cursor column offset+13.
         */
        public final static Property Phone = new Property(13, String.class, "phone", false, "PHONE");
    }


    public SchoolInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so creating the table twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is the auto-incrementing integer key, and SCHOOL_ID through PHONE are TEXT columns
        // with no constraints, so duplicates and NULLs are accepted.
        String sql = "CREATE TABLE " + constraint + "\"school_info\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SCHOOL_ID\" TEXT," + // 1: schoolId
                "\"OWNER\" TEXT," + // 2: owner
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE\" TEXT," + // 4: type
                "\"ADDRESS\" TEXT," + // 5: address
                "\"COUNTRY\" TEXT," + // 6: country
                "\"PROVINCE\" TEXT," + // 7: province
                "\"CITY\" TEXT," + // 8: city
                "\"DISTRICT\" TEXT," + // 9: district
                "\"LONGITUDE\" TEXT," + // 10: longitude
                "\"LATITUDE\" TEXT," + // 11: latitude
                "\"LANG\" TEXT," + // 12: lang
                "\"PHONE\" TEXT);"; // 13: phone
        // Runs the statement through the instrumentation helper's execSQL, passing the database
        // and the SQL text.
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing; the drop itself
        // deletes every stored school.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"school_info\"";
        if(db instanceof SQLiteDatabase)
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql);
        else
            db.execSQL(sql);
    }

    /**
     * The base class calls this when it inserts or updates; every field is null-checked so that
     * unset values are stored as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, SchoolInfo entity) {
        // Clearing first keeps a null field from writing the previous row's value; unbound
        // parameters insert as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so SQLite assigns the key and
        // updateKeyAfterInsert later copies it back.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(2, schoolId);
        }
 
        // owner goes to parameter 3, directly after schoolId, matching its ordinal 2.
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(7, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(10, district);
        }
 
        // Coordinates are bound as text at parameters 11 and 12, keeping the exact digits the
        // entity holds.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(11, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(12, latitude);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(13, lang);
        }
 
        // phone is the fourteenth and last parameter; adding a column after it means adding a bind
        // at 15 and a cursor read at offset+14.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(14, phone);
        }
    }

    /**
     * Reads just the key from column offset, for example when the base class needs a row's id
     * without loading the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key becomes null, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolInfo readEntity(Cursor cursor, int offset) {
        // Builds a SchoolInfo from fourteen columns starting at offset; with offset 2, for
        // example, owner is read from cursor column 4 and phone from column 15. A NULL column
        // gives a null field.
        SchoolInfo entity = new SchoolInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // schoolId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // owner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // country
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // province
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // district
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // longitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // latitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lang
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // phone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchoolInfo entity, int offset) {
        // Fills an existing SchoolInfo with the same mapping as above and replaces every field, so
        // values from an earlier row do not survive.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDistrict(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLongitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLatitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLang(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SchoolInfo entity, long rowId) {
        // Stores the rowid returned by the insert in the entity, so the same object can be updated
        // or deleted by key afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchoolInfo entity) {
        // Returns null both for a null entity and for one that has never been inserted, which
        // leaves _id unset.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows SchoolInfo rows to be changed in place through the base class's update methods.
        return true;
    }
    
}
