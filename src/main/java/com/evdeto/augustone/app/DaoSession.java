/*
 * Gives each session its own copy of the DAO configurations and its own entity cache. The
 * constructor clones the configs from DaoMaster and sets each clone's identity scope. It then
 * builds one DAO per config and registers it by entity class, so generic session calls such as
 * insert(entity) find the right DAO.
 */
package com.evdeto.augustone.app;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig likeInfoDaoConfig;

    private final UserInfoDao userInfoDao;
    private final LikeInfoDao likeInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions'. get returns null
        // for an unregistered class, which would make this line throw.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        likeInfoDaoConfig = daoConfigMap.get(LikeInfoDao.class).clone();
        likeInfoDaoConfig.initIdentityScope(type);

        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        likeInfoDao = new LikeInfoDao(likeInfoDaoConfig, this);

        registerDao(UserInfo.class, userInfoDao);
        registerDao(LikeInfo.class, likeInfoDao);
    }

    /**
     * Empties both caches, so later loads read rows from the database instead of returning cached
     * objects.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        likeInfoDaoConfig.clearIdentityScope();
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public LikeInfoDao getLikeInfoDao() {
        return likeInfoDao;
    }

}
