/*
 * An IService that does nothing of its own, so a service overrides only the calls it needs.
 * applicationOnCreate registers the service with LifecycleNotifyManager, so a subclass that
 * overrides it calls super to keep receiving the activity's callbacks.
 */
package com.garvovex.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Every call except applicationOnCreate is empty. Subclasses such as CsjService and WechatService
 * call super first, so registration happens before their own setup.
 */
public class ServiceAdapter implements IService {
    protected Context context;

    /**
     * IProvider's init, which ARouter calls with a context when it creates the provider; nothing
     * is done with it here.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Empty here; subclasses parse their own keys out of the JSON string.
     */
    @Override
    public void initialize(String paramsAsString) {
    }

    @Override
    public void applicationOnCreate(Application application) {
        // This is the only place a service joins the relay, so a service that skips it never sees
        // the activity's callbacks. Repeated calls add it once.
        LifecycleNotifyManager.getInstance().register(this);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }
}
