/*
 * Stand-in for the Pangle ad SDK's loader. Once the SDK is started, a load with a code id delivers
 * an ad for that code id and then reports it cached; a load before the start or with an empty
 * code id reports an error. The listener is called on the calling thread.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static final int ERROR_NOT_STARTED = -1;
    public static final int ERROR_NO_CODE_ID = -2;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        String codeId = adSlot.codeId;
        if (!TTAdSdk.isStarted()) {
            listener.onError(ERROR_NOT_STARTED, "ad SDK not started");
        } else if (codeId == null || codeId.isEmpty()) {
            listener.onError(ERROR_NO_CODE_ID, "no code id");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(codeId));
            listener.onRewardVideoCached();
        }
    }
}
