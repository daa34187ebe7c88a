// Stand-in for com.sg.brironor.pay.UnityInitCallback (vendor pay/ad SDK): the outcome of init.
package com.sg.brironor.pay;

public interface UnityInitCallback {
	void success();

	void fail(String message);
}
