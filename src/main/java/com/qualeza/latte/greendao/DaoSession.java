/*
 * Sets up a greenDAO session with a single DAO, for UserProfile rows, and hands it out through
 * getUserProfileDao; clear drops that DAO's cached entities, so later loads read the database
 * again.
 */
package com.qualeza.latte.greendao;

import com.qualeza.latte.database.UserProfile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userProfileDaoConfig;

    private final UserProfileDao userProfileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope belongs to it alone, not to
        // other sessions built from the same config map.
        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);

        registerDao(UserProfile.class, userProfileDao);
    }

    public void clear() {
        userProfileDaoConfig.clearIdentityScope();
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

}
