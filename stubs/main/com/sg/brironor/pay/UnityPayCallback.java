// Stand-in for com.sg.brironor.pay.UnityPayCallback (vendor pay/ad SDK): the outcome of one payment.
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int index);

	void payFail(int index, String errorCode);

	void payCancel(int index);
}
