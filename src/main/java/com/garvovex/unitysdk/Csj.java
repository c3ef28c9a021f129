/*
 * Manages one reward-video ad through static state. init must run first: it stores the activity
 * and creates the ad loader that the other methods use. loadRewardedVideo builds an ad slot and
 * asks the loader for an ad. showRewardedVideo runs on the UI thread and plays the held ad if one
 * is set. If none is set, it starts a load with the class default unit.
 */
package com.garvovex.unitysdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class Csj {

	private static String CSJ_REWARDED_VIDEO_AD_UNIT = "YOUR_AD_UNIT_ID";

	private static TTAdNative mTTAdNative;
	private static TTRewardVideoAd mttRewardVideoAd;

	private static String TAG = "Csj";
	private static boolean mHasShowDownloadActive = false;

	private static Activity context;

	private static boolean mRewardVerify = false;

	public static void init(Activity context) {
		Csj.context = context;
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(Csj.context);
	}

	public static void showRewardedVideo(String adUnit) {

		context.runOnUiThread(new Runnable() {
			public void run() {
				if (mttRewardVideoAd != null) {
					mttRewardVideoAd.showRewardVideoAd(context);
					// Clearing the reference means each loaded ad is shown at most once.
					mttRewardVideoAd = null;
				} else {
					Log.e(TAG, "showRewardedVideo: 请先加载广告");
					// The fallback load passes "0" as the custom data, which becomes the slot's
					// user ID.
					loadRewardedVideo(CSJ_REWARDED_VIDEO_AD_UNIT, "0");
				}
			}
		});

	}

	public static void loadRewardedVideo(String adUnitId, String customData) {

		// The reward flag is reset on every load.
		mRewardVerify = false;

		// The slot asks for 1080x1920 images and a reward amount of 1 in vertical orientation, and
		// it passes customData as the user ID.
		AdSlot adSlot = new AdSlot.Builder().setCodeId(adUnitId)
				.setSupportDeepLink(true)

				.setImageAcceptedSize(1080, 1920)

				.setRewardAmount(1)
				.setUserID(customData)

				// vertical orientation
				.setOrientation(1)

				.build();
 
		mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			public void onError(int code, String message) {
				Log.e(TAG, "Callback --> onError: " + code + ", " + message);
				// A load error is reported as a close with a false success flag.
				onRewardedVideoClose(false);
			}

			public void onRewardVideoCached() {
				Log.e(TAG, "Callback --> onRewardVideoCached");
			}

			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				Log.e(TAG, "Callback --> onRewardVideoAdLoad");
				mttRewardVideoAd = ad;
			}
		});

	}

	public static void onRewardedVideoClose(final boolean bShowSuccess) {
	}
}
