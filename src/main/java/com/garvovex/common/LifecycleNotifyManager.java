/*
 * Passes each callback of the player activity to every registered service, in the order in which
 * they registered. A service registers once; registering it again changes nothing.
 */
package com.garvovex.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Built once when the class loads, so getInstance never returns null. Each on* method below hands
 * the activity and its arguments, unchanged, to every registered service through notifyServices.
 */
public class LifecycleNotifyManager {
    private static final LifecycleNotifyManager instance = new LifecycleNotifyManager();

    /**
     * Registration order is delivery order. This class has no removal, so a registered service
     * receives every later callback.
     */
    private final List<IService> services = new ArrayList<>();

    private LifecycleNotifyManager() {
    }

    public static LifecycleNotifyManager getInstance() {
        return instance;
    }

    /**
     * contains compares with equals. For example, registering A, B, then A again leaves [A, B],
     * and A hears each callback before B.
     */
    public void register(IService service) {
        if (!services.contains(service)) {
            services.add(service);
        }
    }

    /**
     * Iterates the live list. A callback that calls register with a new service changes the list
     * mid-loop, which ArrayList's iterator reports by throwing. An exception from one service also
     * stops the loop, so the services after it miss that callback.
     */
    private void notifyServices(Consumer<IService> callback) {
        for (IService service : services) {
            callback.accept(service);
        }
    }

    /**
     * savedInstanceState is null on a first creation; each service receives whatever the activity
     * received.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        notifyServices(service -> service.onCreate(activity, savedInstanceState));
    }

    public void onStart(Activity activity) {
        notifyServices(service -> service.onStart(activity));
    }

    public void onRestart(Activity activity) {
        notifyServices(service -> service.onRestart(activity));
    }

    public void onResume(Activity activity) {
        notifyServices(service -> service.onResume(activity));
    }

    public void onPause(Activity activity) {
        notifyServices(service -> service.onPause(activity));
    }

    public void onStop(Activity activity) {
        notifyServices(service -> service.onStop(activity));
    }

    public void onDestroy(Activity activity) {
        notifyServices(service -> service.onDestroy(activity));
    }

    public void onNewIntent(Activity activity, Intent intent) {
        notifyServices(service -> service.onNewIntent(activity, intent));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        notifyServices(service -> service.onActivityResult(activity, requestCode, resultCode, data));
    }

    /**
     * Every service gets the same array instances, so a change one service makes to them is seen
     * by the services after it.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        notifyServices(service -> service.onRequestPermissionsResult(activity, requestCode, permissions, grantResults));
    }

    /**
     * All services write into the one outState Bundle, so two services using the same key
     * overwrite each other in registration order.
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        notifyServices(service -> service.onSaveInstanceState(activity, outState));
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        notifyServices(service -> service.onRestoreInstanceState(activity, savedInstanceState));
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        notifyServices(service -> service.onConfigurationChanged(activity, newConfig));
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        notifyServices(service -> service.onWindowFocusChanged(activity, hasFocus));
    }
}
