/*
 * Exposes the cached login cookie to other apps through one read-only content URI. query matches
 * the "UserCookie" path against the static matcher and requires the selection "data_UserCookie".
 * It then serialises the cached cookie bean to JSON and returns it as a single key/value row.
 * insert, delete and getType return no data.
 */
package com.zenlavex.startschool.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.util.JsonParseUtil;

/**
 * @Description: ContentProvider，用于向产品应用提供互信登录token
 */
public class QdProvider extends ContentProvider {
    public static final String AUTOHORITY = "com.zenlavex.QdProvider";
    private static final int USER_COOKIE = 1;
    private static final Uri NOTIFY_URI = Uri.parse("content://" + AUTOHORITY + "/" + "UserCookie");
    /**
     * For any URI that was not registered, the matcher returns NO_MATCH (-1), so the switch
     * statements fall through to their default branch.
     */
    private static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        mMatcher.addURI(AUTOHORITY, "UserCookie", USER_COOKIE);
    }

    @Override
    public boolean onCreate() {
        // Nothing is prepared here because the cache is read fresh on every query.
        return true;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        switch (mMatcher.match(uri)) {
            case USER_COOKIE:
                break;
            default:
                break;
        }
        return 0;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        switch (mMatcher.match(uri)) {
            case USER_COOKIE:
                // The selection is used as a key, not as an SQL clause. Calling equals on the
                // constant also handles a null selection, which, like any other value, ends in a
                // null result.
                if ("data_UserCookie".equals(selection)) {
                    LoginEntity.PMCookieBean token = PmCacheHelper.getInstance().getUserCookie();
                    // A cookie whose token is null or empty is treated as absent, so the caller
                    // gets null rather than an empty cursor.
                    if (token != null && !TextUtils.isEmpty(token.getToken())) {
                        // The key is in column 0 and the JSON is in column 1, so callers can read
                        // the row by index.
                        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
                        cursor.addRow(new String[]{"data_UserCookie", JsonParseUtil.parseToJson(token)});
                        return cursor;
                    }
                }
                break;
            default:
                break;
        }
        // Null covers an unmatched URI, a wrong selection and a missing token, so callers must
        // null-check the cursor.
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
}
