/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves any more (its
 * successor com.tencent.mm.opensdk is served and used by the app): a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
