/*
 * Session that owns the RecordsDao instance. It builds the DAO from a copy of the master's config,
 * with its own identity scope. It also registers the DAO for Records, so the session's generic
 * entity methods can reach it.
 */
package com.tormeto.muke.comm.db.entity.dao;

import com.tormeto.muke.comm.db.entity.Records;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the app's tables, in the form greenDAO's generator writes.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordsDaoConfig;
    private final RecordsDao recordsDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clones the config so each session has its own identity cache instead of sharing the
        // master's.
        recordsDaoConfig = daoConfigMap.get(RecordsDao.class).clone();
        // With IdentityScopeType.None no cache is kept; with Session, loads are cached until
        // clear.
        recordsDaoConfig.initIdentityScope(type);
        recordsDao = new RecordsDao(recordsDaoConfig, this);
        registerDao(Records.class, recordsDao);
    }

    /**
     * Empties the identity cache, so later loads build fresh objects from the rows.
     */
    public void clear() {
        recordsDaoConfig.clearIdentityScope();
    }

    public RecordsDao getRecordsDao() {
        return recordsDao;
    }
}
