package com.zenlavex.common.db;

import android.content.Context;

import com.zenlavex.common.greendao.gen.DaoMaster;
import com.zenlavex.common.greendao.gen.DaoSession;
import com.zenlavex.common.greendao.gen.ReminderCreateHistoryDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理: one greenDAO session over the app's database, opened on first use.
 */
public class DaoManager {

    private static final String DB_NAME = "startschool.db";

    private static volatile DaoManager sInstance;

    private final DaoSession mDaoSession;

    private DaoManager(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Version 2 takes the unique constraints off the reminder history's TYPE and
                // CREATE_TIME: its rows move to the new table, the other tables stay as they are.
                db.execSQL("ALTER TABLE \"REMINDER_CREATE_HISTORY\" RENAME TO \"REMINDER_CREATE_HISTORY_V1\"");
                ReminderCreateHistoryDao.createTable(db, false);
                db.execSQL("INSERT INTO \"REMINDER_CREATE_HISTORY\" SELECT * FROM \"REMINDER_CREATE_HISTORY_V1\"");
                db.execSQL("DROP TABLE \"REMINDER_CREATE_HISTORY_V1\"");
            }
        };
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
