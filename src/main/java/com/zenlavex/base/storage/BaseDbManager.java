/*
 * Abstract SQLite helper whose constructor requires a DataBaseContext instead of a plain Context
 * and hands it to SQLiteOpenHelper unchanged.
 */
package com.zenlavex.base.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 说明: 基础的数据库操作
 */
public abstract class BaseDbManager extends SQLiteOpenHelper {

    public BaseDbManager(DataBaseContext context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

}
