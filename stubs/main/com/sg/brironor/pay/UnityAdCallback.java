// Stand-in for com.sg.brironor.pay.UnityAdCallback (vendor pay/ad SDK): what an ad reports back.
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void failed(String message);

	void completed();

	void close();

	void click();
}
