/*
 * Holds one process-wide Otto Bus behind a lazily created singleton and forwards register,
 * unregister and post to it, so every caller shares the same subscribers.
 */
package com.zenlavex.lib.helper;

import com.squareup.otto.Bus;

public class BusHelper {

	private static BusHelper singleInstance = null;

	private Bus mEventBus = new Bus();

	private BusHelper() {
	}

	/**
	 * 初始化 EventBus
	 */
	private synchronized static void initOttoHelper() {
		// Checked again under the class lock, so two threads that both saw null in getInstance
		// create only one instance.
		if (singleInstance == null) {
			singleInstance = new BusHelper();
		}
	}

	public static BusHelper getInstance() {
		if (singleInstance == null) {
			initOttoHelper();
		}
		return singleInstance;
	}

	public void register(Object obj) {
		this.mEventBus.register(obj);
	}

	public void unregister(Object obj) {
		this.mEventBus.unregister(obj);
	}

	public void post(Object event) {
		this.mEventBus.post(event);
	}

}
