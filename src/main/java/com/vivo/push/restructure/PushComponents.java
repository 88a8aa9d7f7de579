/*
 * Holds one process-wide set of push SDK components, created lazily through a holder class and
 * wired by init from the first non-null Context. Getters return null until init has run. init
 * builds one storage instance and shares it between the data source and the push client, which
 * also receives the push cache built from the same context.
 */
package com.vivo.push.restructure;

import android.content.Context;

import com.vivo.push.k;
import com.vivo.push.restructure.message.d;
import com.vivo.push.restructure.b.b;
import com.vivo.push.restructure.b.f;
import com.vivo.push.util.z;

/** PUSHSDK内用的一些全局组件 */
public final class PushComponents {
  private Context appContext;
  private com.vivo.push.restructure.c.a dataSource;
  private d nodeRegistry;
  private com.vivo.push.restructure.b.a storage;
  private b reporter;
  private com.vivo.push.c.a pushCache;
  private k pushClient;

  /** 单例 */
  public static PushComponents getInstance() {
    // The holder class is only loaded on the first call, and JVM class initialisation makes the
    // single instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public final k getPushClient() {
    return pushClient;
  }

  /** 获取通用reporter */
  public final b getReporter() {
    return reporter;
  }

  /** 获取全局context */
  public final synchronized Context getContext() {
    return appContext;
  }

  /** 获取数据源 */
  public final com.vivo.push.restructure.c.a getDataSource() {
    return dataSource;
  }

  public final d getNodeRegistry() {
    return nodeRegistry;
  }

  public final synchronized com.vivo.push.restructure.b.a getStorage() {
    return storage;
  }

  public final com.vivo.push.c.a getPushCache() {
    return pushCache;
  }

  private PushComponents() {}

  public final synchronized void init(Context context) {
    if (context == null) return;
    // Only the first non-null context is kept, and later calls return even if they pass a
    // different context.
    if (appContext != null) return;
    appContext = context;
    // This one storage object is the one used by the data source and, through getStorage, by the
    // push client.
    com.vivo.push.restructure.b.d iStorage = new com.vivo.push.restructure.b.d(new z(context));
    storage = iStorage;
    dataSource = new com.vivo.push.restructure.c.b(iStorage);
    nodeRegistry = new d();
    reporter = new f();
    com.vivo.push.c.a cache = new com.vivo.push.c.a(context);
    pushCache = cache;
    // getStorage is synchronized too, but the lock is already held and is re-entrant, so it
    // returns the storage assigned just above.
    pushClient = new com.vivo.push.z(cache, getStorage());
  }

  private static final class InstanceHolder {
    static PushComponents INSTANCE = new PushComponents();
  }
}
