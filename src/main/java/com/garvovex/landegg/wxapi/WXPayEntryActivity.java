/*
 * Relays WeChat callbacks for this package's pay entry, such as payment results, to the
 * WechatService routed at "/wechat/wechatService". On creation and on every new intent, the
 * service's IWXAPI parses the intent and dispatches to onReq or onResp. This activity forwards
 * each of these to the service. Nothing is cached, and the service is resolved again for each
 * step.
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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private String TAG = WXPayEntryActivity.class.getSimpleName();

    /**
     * ARouter resolves the service by path on every call; a null result makes the caller skip
     * handling entirely.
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
        // Updating the stored intent keeps getIntent consistent with the one just passed to
        // handleIntent.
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
        // Ends the activity after a response regardless of whether any service took it, while
        // onReq leaves it open.
        finish();
    }
}
