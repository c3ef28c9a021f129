/*
 * Stand-in for the Wanyu game SDK's Application. The SDK is not to be had here: this plain
 * Application only lets WanyuApplication run.
 */
package com.wanyugame.wygamesdk.app;

import android.app.Application;

public class WyApplication extends Application {
}
