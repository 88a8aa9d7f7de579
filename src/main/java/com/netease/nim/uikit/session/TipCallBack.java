package com.netease.nim.uikit.session;

/**
 * Receiver for tip messages, called once a tip message exists for the given uuid.
 */
public interface TipCallBack {

	/**
	 * 响应tip创建消息
	 * @param uuid	消息uuid
	 * @param data	消息实体数据
	 * @param extension	消息展现数据
	 */
	void onTipCreated(String uuid, String data, String extension);
}
