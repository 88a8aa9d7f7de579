/*
 * Receives both indices in order: fromPos first, then currentPos.
 */
package com.zenlavex.startschool.listener;

/**
 * 描述: 修改当前播放位置
 */
public interface OnChangeCurrentPlayPos {
    void onChangePlayPos(int fromPos, int currentPos);
}
