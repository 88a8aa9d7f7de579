package com.zenlavex.common.widget.floatingview;

import android.view.View;

/**
 * 磁贴监听
 */
public interface MagnetViewListener {
    /**
     * 悬浮窗移除
     * @param mFloatingMagnetView
     */
    void onRemove(FloatingMagnetView mFloatingMagnetView);
    /**
     * 悬浮窗点击
     * @param v
     */
    void onClick(View v);
}
