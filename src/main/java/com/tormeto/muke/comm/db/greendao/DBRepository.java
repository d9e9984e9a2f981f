/*
 * Static holder for the single DaoSession. initDatabase opens or creates "muke.db", and
 * getDaoSession hands out the session it built.
 */
package com.tormeto.muke.comm.db.greendao;

import android.content.Context;

import com.tormeto.muke.comm.db.entity.dao.DaoMaster;
import com.tormeto.muke.comm.db.entity.dao.DaoSession;

/**
 * Opens the app's database once and hands out its session.
 */
public class DBRepository {
    private static final String DB_NAME = "muke.db";
    /**
     * Null until initDatabase runs; calling initDatabase again replaces it.
     */
    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        // getWritableDb creates the file on first use, and OpenHelper.onCreate then builds the
        // tables.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
