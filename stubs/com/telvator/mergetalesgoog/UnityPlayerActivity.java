/*
 * Stand-in for Unity's player activity, which the Unity engine supplies in a real build. The
 * engine is not rebuilt here: this plain Activity only lets LifeCircleActivity run.
 */
package com.telvator.mergetalesgoog;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
