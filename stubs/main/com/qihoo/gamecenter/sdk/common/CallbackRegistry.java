// Stand-in for com.qihoo.gamecenter.sdk.common.CallbackRegistry (360 game SDK): keeps callbacks
// while their SDK page runs; only the id travels in the page's intent ("callback_id").
package com.qihoo.gamecenter.sdk.common;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {
	private static final Map<Integer, IDispatcherCallback> CALLBACKS = new HashMap<Integer, IDispatcherCallback>();
	private static int lastId;

	public static synchronized int register(IDispatcherCallback callback) {
		CALLBACKS.put(++lastId, callback);
		return lastId;
	}

	/** Hands out the callback of that id once; null for an unknown id. */
	public static synchronized IDispatcherCallback take(int id) {
		return CALLBACKS.remove(id);
	}
}
