/*
 * Relays WeChat callbacks delivered to this pay entry activity, such as payment results, to the
 * WechatService routed at "/wechat/wechatService". On creation and on each new intent, that
 * service's IWXAPI parses the intent and calls onReq or onResp on this activity, which forwards
 * them to the service. If either the service or its API is null, the intent is ignored.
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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private String TAG = WXPayEntryActivity.class.getSimpleName();

    /**
     * Looked up anew each time through ARouter rather than cached in a field, so callers must
     * handle a null result.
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
        // Stored so that later getIntent calls see this delivery, not the one the activity was
        // first started with.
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
        Log.d(TAG, "WXPayEntryActivity onReq");
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            wechatService.onReq(req);
        }
    }

    // 微信响应
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "WXPayEntryActivity onResp");
        WechatService wechatService = getWechatService();
        if (null != wechatService) {
            wechatService.onResp(resp);
        }
        // Finishing after forwarding closes the activity once the result is handed on, even if no
        // service received it.
        finish();
    }
}
