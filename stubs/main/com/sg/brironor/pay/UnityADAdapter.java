// Stand-in for com.sg.brironor.pay.UnityADAdapter (vendor pay/ad SDK): the base of the ad adapter
// (com.sg.brironor.statistics.UnityAd) that Unity hands its ad calls to.
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {

	/** adType 0 banner, 1 interstitial, 2 video, 3 splash. */
	public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	public abstract String getAdName();

	/** Takes down the ad of that type; an adapter without ads has nothing to take down. */
	public void dismissAd(int adType) {
	}
}
