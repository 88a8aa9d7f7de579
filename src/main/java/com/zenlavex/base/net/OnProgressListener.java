package com.zenlavex.base.net;

/**
 * 说明: 回调通知的基础进度回调接口
 */
public interface OnProgressListener {
    /**
     * 说明: 进度返回
     *
     * @param pos   已完成长度
     * @param total 总长度
     */
    void onProgress(long pos, long total);
}
