/*
 * Single hand-off point for push events that are already packed into an Intent.
 */
package com.zenlavex.push.core.dispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * 推送消息的中转分发：把收到的推送事件（已带好 action 和数据的 Intent）交给接收者
 */
public interface IPushDispatcher {
    void dispatch(Context context, Intent intent);
}
