/*
 * Holds the WeChat OpenSDK API for the app. initialize takes wx_appid from the service's channel
 * configuration entry; applicationOnCreate creates the IWXAPI for that app id and registers the
 * id with WeChat. The wxapi entry activities hand WeChat's intents to getIWXAPI and forward the
 * parsed requests and responses to onReq and onResp.
 */
package com.garvovex.wechat;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvovex.common.ServiceAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/wechat/wechatService")
public class WechatService extends ServiceAdapter {
    private static final String TAG = WechatService.class.getSimpleName();

    private String appId;
    private IWXAPI iwxapi;

    @Override
    public void initialize(String paramsAsString) {
        super.initialize(paramsAsString);
        try {
            appId = new JSONObject(paramsAsString).getString("wx_appid");
        } catch (JSONException e) {
            Log.e(TAG, "initialize err:" + e);
        }
    }

    @Override
    public void applicationOnCreate(Application application) {
        super.applicationOnCreate(application);
        iwxapi = WXAPIFactory.createWXAPI(application, appId, true);
        boolean registered = iwxapi.registerApp(appId);
        Log.d(TAG, "registerApp " + appId + ": " + registered);
    }

    public IWXAPI getIWXAPI() {
        return iwxapi;
    }

    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq type=" + req.getType());
    }

    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp type=" + resp.getType() + " errCode=" + resp.errCode + " errStr=" + resp.errStr);
    }
}
