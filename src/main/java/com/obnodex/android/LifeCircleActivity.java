/*
 * Extends the game's player activity and relays each lifecycle and system callback to the shared
 * lifecycle notifier singleton. Each relay passes this activity plus the callback's own arguments,
 * so listeners elsewhere can react to the activity without subclassing it. Most overrides call the
 * superclass first, so the base activity has handled the event before listeners hear about it.
 * onDestroy reverses that order, so listeners run while the activity is not yet torn down. The
 * permission result and state restore are passed only to the notifier.
 */
package com.obnodex.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.telvator.mergetalesgoog.UnityPlayerActivity;
import com.garvovex.common.LifecycleNotifyManager;

public class LifeCircleActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners receive the same saved state, which is null on a first launch.
        LifecycleNotifyManager.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleNotifyManager.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleNotifyManager.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleNotifyManager.getInstance().onStop(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Listeners see the request and result codes after the base activity has handled them.
        LifecycleNotifyManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        LifecycleNotifyManager.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Listeners can add their own entries to outState after the base class has written its
        // state.
        LifecycleNotifyManager.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleNotifyManager.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LifecycleNotifyManager.getInstance().onRestart(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LifecycleNotifyManager.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Listeners are notified before super.onDestroy, so they can still use the activity while
        // it is intact.
        LifecycleNotifyManager.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LifecycleNotifyManager.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LifecycleNotifyManager.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LifecycleNotifyManager.getInstance().onWindowFocusChanged(this, hasFocus);
    }
}
