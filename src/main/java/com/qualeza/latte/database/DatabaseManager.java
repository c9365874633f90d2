package com.qualeza.latte.database;

import android.content.Context;

import com.qualeza.latte.greendao.DaoMaster;
import com.qualeza.latte.greendao.DaoSession;
import com.qualeza.latte.greendao.UserProfileDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理：打开应用的 SQLite 数据库，提供 UserProfileDao
 */
public class DatabaseManager {

    private static final String DB_NAME = "latte_ec.db";

    private DaoSession mDaoSession = null;
    private UserProfileDao mDao = null;
    private Context mContext = null;

    private DatabaseManager() {
    }

    /**
     * Every activity calls this in onCreate, so the database is opened only for the first call,
     * or again when another application context comes (a new process under test).
     */
    public DatabaseManager init(Context context) {
        final Context appContext = context.getApplicationContext();
        if (mDao == null || mContext != appContext) {
            initDao(appContext);
        }
        return this;
    }

    private static final class Holder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    private void initDao(Context context) {
        final DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        final Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        mDao = mDaoSession.getUserProfileDao();
        mContext = context;
    }

    /**
     * Null until init has run.
     */
    public final UserProfileDao getDao() {
        return mDao;
    }
}
