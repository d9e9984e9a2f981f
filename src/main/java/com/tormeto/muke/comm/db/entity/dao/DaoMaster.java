/*
 * Entry point to the schema, in the usual greenDAO layout. It creates or drops the single RECORDS
 * table. Constructing it registers RecordsDao, so its config lands in daoConfigMap. newSession
 * passes that map to each DaoSession it creates. OpenHelper builds the tables when the database
 * file is created.
 */
package com.tormeto.muke.comm.db.entity.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), in the form greenDAO's generator writes.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster, so the two agree on the version.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        RecordsDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        RecordsDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration creates the DaoConfig that each DaoSession later clones; without it
        // DaoSession would find no config for RecordsDao.
        registerDaoClass(RecordsDao.class);
    }

    /**
     * Session scope caches loaded entities per session, so loading the same key twice returns the
     * same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only on a new database, so plain CREATE TABLE without IF NOT EXISTS is
            // enough.
            createAllTables(db, false);
        }
    }
}
