/*
 * Receives WeChat SDK callbacks for this package and passes them to the WechatService at ARouter
 * path "/wechat/wechatService". Both onCreate and onNewIntent hand the current intent to that
 * service's IWXAPI. The IWXAPI decodes the intent and calls onReq or onResp on this activity, and
 * each of these forwards to the service. A response finishes the activity; a request does not.
 */
package com.garvovex.landnew.wxapi;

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
     * Resolved by ARouter path on each call and never stored; every caller guards against a null
     * result.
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
        // Replaces the launch intent so that getIntent reflects the newest delivery.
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
        // Runs after forwarding even when the service lookup returned null, so every response
        // closes this activity.
        finish();
    }
}
