package com.zenlavex.common.event.user;

/**
 * 兴趣标签保存成功: the recommend page reloads.
 */
public class SaveInterestTagsSuccessEvent {
}
