package com.zenlavex.common.db;

import android.content.Context;

import com.zenlavex.common.greendao.gen.DaoMaster;
import com.zenlavex.common.greendao.gen.DaoSession;

/**
 * 数据库管理: one greenDAO session over the app's database, opened on first use.
 */
public class DaoManager {

    private static final String DB_NAME = "startschool.db";

    private static volatile DaoManager sInstance;

    private final DaoSession mDaoSession;

    private DaoManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DaoManager.class) {
                if (sInstance == null) {
                    sInstance = new DaoManager(context);
                }
            }
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
