/*
 * Updates the push alias and tags. A positive uid unbinds that uid's alias; otherwise the cached
 * user's uid is bound as the alias when a user is cached. In both cases the given tags are then
 * set.
 */
package com.zenlavex.common.utils;

import android.content.Context;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.push.PmPush;

import java.util.List;

public class PmPushUtils {

    public static void resetAliasAndTags(Context context, int uid, List<String> tags) {
        resetPmPushAliasAndTags(context.getApplicationContext(), uid, tags);
    }

    public static void resetPmPushAliasAndTags(Context context, int uid, List<String> tags) {
        if (uid > 0) {
            PmPush.unBindAlias(String.valueOf(uid));
        } else {
            if (PmCacheHelper.getInstance().getUserInfo() != null) {
                //使用别名
                PmPush.bindAlias(String.valueOf(PmCacheHelper.getInstance().getUserInfo().getUid()));
            }
        }
        //设置标签
        LogUtils.logD("设置标签：" + JsonParseUtil.parseToJson(tags));
        PmPush.setTags(tags);
    }
}
