/*
 * Bridges WeChat SDK callbacks for this package into the shared WechatService found by ARouter
 * path "/wechat/wechatService". Each launch or new intent is passed to the service's IWXAPI. That
 * API then calls onReq or onResp here, and both are forwarded to the same service. Only onResp
 * finishes the activity, and a missing service or API leaves the incoming intent unprocessed.
 */
package com.garvovex.landegg.wxapi;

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
     * Fetched through ARouter on every use; a null return is checked by every caller before any
     * call is made on it.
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
        // Keeps getIntent returning the latest intent after the activity is reused.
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
        // Called after forwarding whether or not a service was present, so each response closes
        // the activity; requests leave it running.
        finish();
    }
}
