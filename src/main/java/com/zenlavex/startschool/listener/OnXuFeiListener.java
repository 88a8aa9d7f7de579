package com.zenlavex.startschool.listener;

/**
 * 描述: 展示续费按钮和隐藏的状态
 */
public interface OnXuFeiListener {
    /**
     * 显示底部续费的button
     */
    void showXuFei();

    /**
     * 隐藏底部续费的button
     */
    void hideXufei();
}
