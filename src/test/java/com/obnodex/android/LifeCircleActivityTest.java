/*
 * Drives LifeCircleActivity under Robolectric and checks three things it does. It relays its
 * lifecycle and result callbacks, in order, to each IService registered with
 * LifecycleNotifyManager. It fetches device ids through MdidSdkHelper.InitSdk and exposes them on
 * the OaidService that ARouter finds at /oaid/oaidService. Its UDID is the telephony device id
 * only while READ_PHONE_STATE is granted. The ids are compared with what InitSdk delivers for the
 * same ANDROID_ID, not with fixed strings.
 */
package com.obnodex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.garvovex.common.IService;
import com.garvovex.common.LifecycleNotifyManager;
import com.garvovex.oaid.OaidService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifeCircleActivityTest {

    /**
     * Looks the service up through its ARouter route on each call; the cast assumes that route is
     * bound to an OaidService.
     */
    private static OaidService oaidService() {
        return (OaidService) ARouter.getInstance().build("/oaid/oaidService").navigation();
    }

    @Test
    public void relaysEachCallbackToTheRegisteredServices() {
        List<String> heard = new ArrayList<>();
        // A dynamic proxy lets every IService method be recorded by name without implementing each
        // one; any IService method called on the proxy, not only lifecycle ones, lands in the
        // list.
        LifecycleNotifyManager.getInstance().register((IService) Proxy.newProxyInstance(
                IService.class.getClassLoader(), new Class<?>[]{IService.class}, (proxy, method, args) -> {
                    // equals returns a primitive boolean, and a proxy handler that returns null
                    // for a primitive return type throws NullPointerException, so equals answers
                    // by identity and is kept out of the recorded names.
                    if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    heard.add(method.getName());
                    return null;
                }));

        // setup() runs create, start, postCreate, resume and visible, which gives the first three
        // names: onCreate, onStart and onResume.
        ActivityController<LifeCircleActivity> controller = Robolectric.buildActivity(LifeCircleActivity.class).setup();
        LifeCircleActivity activity = controller.get();
        // The activity's start must already have made the OAID service log this exact message
        // under its tag.
        assertTrue(ShadowLog.getLogsForTag("OaidService").stream()
                .anyMatch(item -> item.msg.equals("aaaaaaaaaaaaaaaaaaaaaaaaaaa")));
        controller.windowFocusChanged(true);
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent());
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        Bundle state = new Bundle();
        // The chain runs a full stop-and-restart cycle: onRestart comes before the second onStart,
        // and the saved Bundle is handed back between start and resume, giving the order asserted
        // below.
        controller.pause().saveInstanceState(state).stop().restart().restoreInstanceState(state)
                .resume().newIntent(new Intent()).pause().stop().destroy();

        // The list is compared whole, so a callback that is relayed twice, missed or out of order
        // fails the test.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onWindowFocusChanged", "onActivityResult",
                "onRequestPermissionsResult", "onConfigurationChanged", "onPause", "onSaveInstanceState", "onStop",
                "onRestart", "onStart", "onRestoreInstanceState", "onResume", "onNewIntent", "onPause", "onStop",
                "onDestroy"), heard);
    }

    @Test
    public void deviceIdsAndInitCodeAreWhatTheSdkDelivered() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // With an ANDROID_ID set, InitSdk reports the device as supported and returns 0.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c0e91d4a7a3");
        Robolectric.buildActivity(LifeCircleActivity.class).setup();
        IdSupplier[] delivered = new IdSupplier[1];
        // Calling InitSdk directly gives the ids the activity should have received; the listener
        // runs on the calling thread, so delivered[0] is set by the time InitSdk returns.
        MdidSdkHelper.InitSdk(app, true, (isSupport, supplier) -> delivered[0] = supplier);

        OaidService oaid = oaidService();
        // The service may get its ids after setup returns, so the test polls for up to 5 seconds
        // until the OAIDs match; if time runs out, the assertion below shows the mismatch.
        long deadline = System.currentTimeMillis() + 5000;
        while (!delivered[0].getOAID().equals(oaid.getOAID()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The OAID is read from the service instance, while the VAID and AAID come from
        // OaidService's static getters.
        assertArrayEquals(new String[]{delivered[0].getOAID(), delivered[0].getVAID(), delivered[0].getAAID()},
                new String[]{oaid.getOAID(), OaidService.getVAID(), OaidService.getAAID()});

        // Clearing ANDROID_ID makes InitSdk report no support and return 1008612; the log is
        // cleared so only the second start's messages are examined.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        ShadowLog.clear();
        Robolectric.buildActivity(LifeCircleActivity.class).setup();
        List<String> logged = List.of();
        deadline = System.currentTimeMillis() + 5000;
        while (!logged.contains("不支持的设备") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            logged = ShadowLog.getLogsForTag("OaidService").stream().map(item -> item.msg).toList();
        }
        // The code reported is the one this start's InitSdk returned, after the SDK answered.
        assertEquals(List.of("AAID = " + OaidService.getAAID(), "errorCode=1008612", "不支持的设备"),
                logged.subList(Math.max(0, logged.size() - 3), logged.size()));
    }

    @Test
    public void udidIsTheTelephonyDeviceIdOnlyWithPhoneStatePermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // With the device id set and the permission denied, startup must request READ_PHONE_STATE
        // and the UDID reads as empty.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LifeCircleActivity activity = Robolectric.buildActivity(LifeCircleActivity.class).setup().get();

        assertEquals("", oaidService().getUDID());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        // Granting the permission afterwards, without restarting the activity or answering the
        // request, is expected to make getUDID return 356938035643809.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("356938035643809", oaidService().getUDID());
    }
}
