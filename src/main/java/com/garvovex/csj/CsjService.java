/*
 * Starts the ad SDK that Csj loads its rewarded videos from. initialize takes csj_appid from the
 * service's channel configuration entry, and applicationOnCreate starts the SDK with it.
 */
package com.garvovex.csj;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garvovex.common.ServiceAdapter;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/csj/csjService")
public class CsjService extends ServiceAdapter {
    private static final String TAG = CsjService.class.getSimpleName();

    private String appId;

    @Override
    public void initialize(String paramsAsString) {
        super.initialize(paramsAsString);
        try {
            appId = new JSONObject(paramsAsString).getString("csj_appid");
        } catch (JSONException e) {
            Log.e(TAG, "initialize err:" + e);
        }
    }

    @Override
    public void applicationOnCreate(Application application) {
        super.applicationOnCreate(application);
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
        Log.d(TAG, "TTAdSdk init " + appId);
    }
}
