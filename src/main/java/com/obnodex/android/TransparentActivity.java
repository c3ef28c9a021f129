/*
 * Tracks the live instance of this activity in a static field, set in onCreate and cleared in
 * onDestroy. Both events are relayed to a single static listener. A listener must be registered
 * before the activity is created to receive onCreate. Registering again replaces the earlier
 * listener.
 */
package com.obnodex.android;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class TransparentActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Log.e("TransparentActivity", "onCreate...");
        if (lifeCircle != null) {
            lifeCircle.onCreate(this);
        }
    }

    /**
     * Returns null when no instance is alive.
     */
    public static TransparentActivity getInstance() {
        return instance;
    }

    public interface ITransparentActivityLifeCircle {
        void onCreate(TransparentActivity instance);
        void onDestroy(TransparentActivity instance);
    }
    //透明Activity实例
    public static TransparentActivity instance;
    //静态生命周期对象
    static ITransparentActivityLifeCircle lifeCircle;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared before the listener runs, so the listener sees getInstance return
        // null but still receives the instance as its argument.
        instance = null;
        Log.e("TransparentActivity","我被销毁了...");
        if (lifeCircle != null) {
            lifeCircle.onDestroy(this);
        }
    }

    //透明Activity回调对象创建
    public static void registerLifeCircleEvent(ITransparentActivityLifeCircle _lifeCircle) {
        // Only one listener is kept; a null argument stops all notifications.
        lifeCircle = _lifeCircle;
    }
}
