package com.zenlavex.base.storage;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a BaseDbManager opens its database with.
 */
public class DataBaseContext extends ContextWrapper {

    public DataBaseContext(Context base) {
        super(base);
    }
}
