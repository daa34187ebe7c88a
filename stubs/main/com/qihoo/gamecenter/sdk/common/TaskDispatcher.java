// Stand-in for com.qihoo.gamecenter.sdk.common.TaskDispatcher (360 game SDK): the form of an SDK task.
package com.qihoo.gamecenter.sdk.common;

import android.content.Context;
import android.content.Intent;

public class TaskDispatcher {

	public interface Task {
		void run(Context context, Intent intent, IDispatcherCallback callback);
	}
}
