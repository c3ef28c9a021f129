/*
 * Robolectric tests of app startup. The first two tests start the services in two ways: through
 * the application named in the manifest, and by calling MyApplication.onApplicationCreate. Both
 * are checked through the same log lines and ARouter lookups. The other two tests check that
 * BuildConfigReader returns null for a class that does not exist, and that MainActivity opens.
 */
package com.garvovex.unitysdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvovex.alipay.AlipayService;
import com.garvovex.common.BuildConfigReader;
import com.garvovex.wechat.WechatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The services log these in initialize and applicationOnCreate, in CHANNEL_CONFIG's order. */
    private static void assertServicesStartedInConfigOrder() {
        // Joining tag and message makes each line match exactly one service's message.
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.tag + ": " + item.msg);
        }
        // Matched by prefix, because the line ends with registerApp's result, which can be true or
        // false.
        int wechat = indexOfPrefix(lines, "WechatService: registerApp YOUR_WX_APP_ID");
        int csj = lines.indexOf("CsjService: TTAdSdk init YOUR_CSJ_APP_ID");
        int oaidInitialize = lines.indexOf("OaidService: 111111111111111111");
        int oaidApplicationOnCreate = lines.indexOf("OaidService: 2222222222222222222222");
        // The ascending chain also proves each line was found, since wechat is at least 0. On
        // failure, the message prints the whole log.
        assertTrue(lines.toString(), 0 <= wechat && wechat < csj && csj < oaidInitialize
                && oaidInitialize < oaidApplicationOnCreate);
        // getIWXAPI is non-null only if applicationOnCreate ran on the instance that navigation
        // returns.
        WechatService wechatService = (WechatService) ARouter.getInstance().build("/wechat/wechatService").navigation();
        assertNotNull(wechatService.getIWXAPI());
        assertTrue(ARouter.getInstance().build("/alipay/alipayService").navigation() instanceof AlipayService);
    }

    private static int indexOfPrefix(List<String> lines, String prefix) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void manifestApplicationStartsTheConfiguredServices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WanyuApplication);
        assertServicesStartedInConfigOrder();
    }

    @Test
    public void onApplicationCreateStartsTheConfiguredServices() {
        // Clearing first drops the manifest application's own startup lines, so the check passes
        // only if this second start logs them again.
        ShadowLog.clear();
        MyApplication.onApplicationCreate((Application) RuntimeEnvironment.getApplication());
        assertServicesStartedInConfigOrder();
    }

    @Test
    public void missingBuildConfigReadsAsNull() {
        // Class.forName throws ClassNotFoundException, which getString catches and turns into
        // null.
        assertNull(new BuildConfigReader("com.garvovex.missing.BuildConfig").getString("CHANNEL_CONFIG"));
    }

    @Test
    public void mainActivityOpens() {
        // setup takes the activity through create, start and resume, so a finish during any of
        // them would show here.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
