package com.zenlavex.startschool.util;

import android.app.Activity;
import android.content.Context;

import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.startschool.entity.MainPopWindowEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告弹窗获取逻辑通用类！
 */
public class MainAdUtils {

    /**
     * Shared static result. Each ShowAd call replaces its contents.
     */
    public static ArrayList<MainPopWindowEntity.IndexPopupBean> adList = new ArrayList<>();

    public static void ShowAd(LocalViewPager vpTabContent, boolean isFirstLoad, final Context mContext, final Activity activity, List<MainPopWindowEntity.IndexPopupBean> indexPopupBeanList) {

        // Cleared first, so an empty or null input list leaves no ads from an earlier call.
        adList.clear();

        final List<MainPopWindowEntity.IndexPopupBean> popConfigListBeanList = indexPopupBeanList;

            if (!ArrayUtils.isEmpty(popConfigListBeanList)) {

                // First load keeps startType 2 entries, later loads keep startType 1. Other values
                // are never added.
                if (isFirstLoad) {

                    // Walking backwards stores matches in reverse input order. Inputs [A, B] both
                    // matching give adList [B, A].
                    for (int i = popConfigListBeanList.size() - 1; i >= 0; i--) {

                        MainPopWindowEntity.IndexPopupBean popConfigListBean = popConfigListBeanList.get(i);

                        if (popConfigListBean.getStartType() == 2) {

                            adList.add(popConfigListBean);
                        }
                    }

                } else {
                    for (int i = popConfigListBeanList.size() - 1; i >= 0; i--) {
                        MainPopWindowEntity.IndexPopupBean popConfigListBean = popConfigListBeanList.get(i);
                        if (popConfigListBean.getStartType() == 1) {
                            adList.add(popConfigListBean);
                        }
                    }
                }

            }

    }
}
