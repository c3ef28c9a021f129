/*
 * Robolectric tests of the three package variants of the WeChat entry and pay-entry activities.
 * Each test builds intents shaped like WeChat's, with extras carrying the message, token, content,
 * SDK version, package and check sum, and starts the activity with them. It then checks whether
 * the activity finishes and which lines WechatService logs through onReq and onResp. A response
 * finishes the activity; a request leaves it open.
 */
package com.garvovex.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
    /**
     * Each variant is run through the same steps, so every package's entry must relay in the same
     * way.
     */
    private static final List<Class<? extends Activity>> ENTRIES = List.of(
            com.garvovex.land.wxapi.WXEntryActivity.class,
            com.garvovex.landegg.wxapi.WXEntryActivity.class,
            com.garvovex.landnew.wxapi.WXEntryActivity.class);
    private static final List<Class<? extends Activity>> PAY_ENTRIES = List.of(
            com.garvovex.land.wxapi.WXPayEntryActivity.class,
            com.garvovex.landegg.wxapi.WXPayEntryActivity.class,
            com.garvovex.landnew.wxapi.WXPayEntryActivity.class);

    /** An intent as the WeChat app sends it, carrying the request or response in its extras. */
    private static Intent fromWeChat(Bundle message) {
        // These three values go both into the extras and into the call that fills CHECK_SUM, so
        // the two stay consistent.
        String content = "weixin://sendresp";
        int sdkVersion = Build.SDK_INT;
        String appPackage = "com.tencent.mm";
        Intent intent = new Intent().putExtras(message)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, appPackage);
        return intent.putExtra(ConstantsAPI.CHECK_SUM,
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage));
    }

    /**
     * toBundle writes the response's fields into the extras that the entry activity reads back.
     */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return fromWeChat(bundle);
    }

    private static Intent fromWeChat(BaseReq req) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return fromWeChat(bundle);
    }

    /**
     * Only WechatService's lines count, so the SDK's and the activity's own logging do not affect
     * the comparison.
     */
    private static List<String> wechatServiceLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WechatService")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void entryRelaysWeChatRequestsAndResponsesToWechatService() {
        for (Class<? extends Activity> entry : ENTRIES) {
            // Each variant starts from an empty log, so the expected list holds only its own three
            // lines.
            ShadowLog.clear();
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            auth.errStr = "cancelled";
            // setup runs onCreate with the response intent; an activity that has answered a
            // response finishes.
            Activity answered = Robolectric.buildActivity(entry, fromWeChat(auth)).setup().get();
            assertTrue(entry.getName(), answered.isFinishing());

            LaunchFromWX.Req launch = new LaunchFromWX.Req();
            // A request, here a launch from WeChat, keeps the activity open.
            Activity asked = Robolectric.buildActivity(entry, fromWeChat(launch)).setup().get();
            assertFalse(entry.getName(), asked.isFinishing());

            // An intent without WeChat extras logs nothing and does not finish the activity, so
            // only the later newIntent can close it.
            ActivityController<? extends Activity> reused = Robolectric.buildActivity(entry, new Intent()).setup();
            assertFalse(entry.getName(), reused.get().isFinishing());
            // Changing auth does not alter the first intent, whose extras were already written
            // from it by toBundle.
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.errStr = null;
            // Proves the activity also handles intents delivered through onNewIntent.
            reused.newIntent(fromWeChat(auth));
            assertTrue(entry.getName(), reused.get().isFinishing());

            // The blank intent adds no line. errCode -2 is ERR_USER_CANCEL and 0 is ERR_OK, and
            // the null errStr is logged as the text null.
            assertEquals(entry.getName(), List.of(
                    "onResp type=" + ConstantsAPI.COMMAND_SENDAUTH + " errCode=-2 errStr=cancelled",
                    "onReq type=" + ConstantsAPI.COMMAND_LAUNCH_BY_WX,
                    "onResp type=" + ConstantsAPI.COMMAND_SENDAUTH + " errCode=0 errStr=null"),
                    wechatServiceLog());
        }
    }

    @Test
    public void payEntryRelaysPaymentResultsToWechatService() {
        for (Class<? extends Activity> entry : PAY_ENTRIES) {
            ShadowLog.clear();
            PayResp pay = new PayResp();
            // ERR_COMM is -1, which is what the expected line shows.
            pay.errCode = BaseResp.ErrCode.ERR_COMM;
            pay.errStr = "declined";
            Activity answered = Robolectric.buildActivity(entry, fromWeChat(pay)).setup().get();
            // A payment result finishes the pay entry just as a response finishes the plain entry.
            assertTrue(entry.getName(), answered.isFinishing());
            assertEquals(entry.getName(), List.of(
                    "onResp type=" + ConstantsAPI.COMMAND_PAY_BY_WX + " errCode=-1 errStr=declined"),
                    wechatServiceLog());
        }
    }
}
