/*
 * Receives callbacks from the WeChat app and relays them to the WechatService registered at
 * "/wechat/wechatService". On creation and on each new intent, it asks that service for its
 * IWXAPI, which parses the intent and calls back onReq or onResp here. Both callbacks forward to
 * the service, and only onResp closes the activity. The service is looked up again on every call,
 * so no state is kept between callbacks.
 */
package com.garvovex.land.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvovex.wechat.WechatService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Resolved through ARouter by path on each call; callers treat a null result as no service and
     * then skip all handling.
     */
    private WechatService getWechatService() {
        return (WechatService) ARouter.getInstance().build("/wechat/wechatService").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            IWXAPI iwxapi = wechatService.getIWXAPI();
            if (null != iwxapi) {
                iwxapi.handleIntent(getIntent(), this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            IWXAPI iwxapi = wechatService.getIWXAPI();
            if (null != iwxapi) {
                iwxapi.handleIntent(intent, this);  // 处理微信携带的信息
            }
        }
    }

    // 微信请求
    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "WXEntryActivity onReq");
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            wechatService.onReq(req);
        }
    }

    // 微信响应
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "WXEntryActivity onResp");
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            wechatService.onResp(resp);
        }
        // Runs even when no service was found, so a response always ends this activity; onReq
        // never does.
        finish();
    }
}
