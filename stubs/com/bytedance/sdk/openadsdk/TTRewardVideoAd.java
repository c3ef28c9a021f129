/*
 * Stand-in for a loaded Pangle rewarded video. No video is played here: showing it only logs
 * that the ad is shown.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    private final String codeId;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i("TTRewardVideoAd", "shown: " + codeId);
    }
}
