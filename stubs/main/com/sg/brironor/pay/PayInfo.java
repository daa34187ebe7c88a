// Stand-in for com.sg.brironor.pay.PayInfo (vendor pay/ad SDK): one pay point of the channel.
package com.sg.brironor.pay;

public class PayInfo {
	/** Price in fen (1/100 yuan). */
	public int price;
	public String name;

	public PayInfo(int price, String name) {
		this.price = price;
		this.name = name;
	}
}
