/*
 * An ad adapter with no ads: showAd always reports "no ad!" to a non-null callback, and the name
 * is "none".
 */
package com.sg.brironor.statistics;

import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.Map;

public class UnityAd extends UnityADAdapter {
    @Override
    public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
        if (null != callback)
            callback.failed("no ad!");
    }

    @Override
    public String getAdName() {
        return "none";
    }
}
