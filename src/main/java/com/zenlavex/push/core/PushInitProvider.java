/*
 * A content provider whose only job is to start push at process launch. Android creates providers
 * before the Application's onCreate, so push is set up with the vivo client and registered as soon
 * as the process starts.
 */
package com.zenlavex.push.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.push.PmPush;
import com.zenlavex.push.core.client.VivoPushClient;

/**
 * Starts PmPush with its vendor client when the app process starts (declared in the manifest,
 * like a push SDK's own init provider); it answers no queries.
 */
public class PushInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        PmPush.init(getContext(), new VivoPushClient());
        PmPush.register();
        // Returning true tells the system the provider loaded.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Nothing is stored, so query, getType and insert return null, and delete and update
        // return 0.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
