package com.obtario.school.dao.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this makes DevOpenHelper drop and recreate every table on the next open, so all
     * local rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE throw, and the
        // tables listed after it are not created.
        UserInfoDao.createTable(db, ifNotExists);
        ParentInfoDao.createTable(db, ifNotExists);
        StaffInfoDao.createTable(db, ifNotExists);
        KinShipDao.createTable(db, ifNotExists);
        StudentInfoDao.createTable(db, ifNotExists);
        CharacterDao.createTable(db, ifNotExists);
        CharacterLabelDao.createTable(db, ifNotExists);
        HobbyDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        SchoolInfoDao.createTable(db, ifNotExists);
        ClazzInfoDao.createTable(db, ifNotExists);
        PositionDao.createTable(db, ifNotExists);
        ClazzStudentDao.createTable(db, ifNotExists);
        ClazzAllStudentDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        EmMessageDao.createTable(db, ifNotExists);
        ContactListDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, the first missing table throws, and the tables listed after it stay
        // in place.
        UserInfoDao.dropTable(db, ifExists);
        ParentInfoDao.dropTable(db, ifExists);
        StaffInfoDao.dropTable(db, ifExists);
        KinShipDao.dropTable(db, ifExists);
        StudentInfoDao.dropTable(db, ifExists);
        CharacterDao.dropTable(db, ifExists);
        CharacterLabelDao.dropTable(db, ifExists);
        HobbyDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        SchoolInfoDao.dropTable(db, ifExists);
        ClazzInfoDao.dropTable(db, ifExists);
        PositionDao.dropTable(db, ifExists);
        ClazzStudentDao.dropTable(db, ifExists);
        ClazzAllStudentDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        EmMessageDao.dropTable(db, ifExists);
        ContactListDao.dropTable(db, ifExists);
    }
    
    /**
     * Creates every table on first open. Subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * SQLiteOpenHelper compares SCHEMA_VERSION with the version stored in the file, and from
         * that decides whether to call onCreate or onUpgrade.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here: onCreate runs only on a database with no stored version, where
            // none of these tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True, so a table absent from the old file does not abort the drop. onCreate then
            // rebuilds the full current schema, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The db handed in here is shared by every session this master creates.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession reads from the config map must be registered here, or the
        // session constructor fails on a missing entry. HobbyDao has a table but no place in the
        // session, so it is not registered.
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(ParentInfoDao.class);
        registerDaoClass(StaffInfoDao.class);
        registerDaoClass(KinShipDao.class);
        registerDaoClass(StudentInfoDao.class);
        registerDaoClass(CharacterDao.class);
        registerDaoClass(CharacterLabelDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(SchoolInfoDao.class);
        registerDaoClass(ClazzInfoDao.class);
        registerDaoClass(PositionDao.class);
        registerDaoClass(ClazzStudentDao.class);
        registerDaoClass(ClazzAllStudentDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(EmMessageDao.class);
        registerDaoClass(ContactListDao.class);
    }
    
    /**
     * The session scope is required: DaoSession.clear() clears each DAO's identity scope and
     * would throw with IdentityScopeType.None.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Each call returns a separate session. With IdentityScopeType.None, a row loaded twice comes
     * back as two distinct objects.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
