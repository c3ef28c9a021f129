/*
 * Declares an empty activity that holds only a logging tag.
 */
package com.garvovex.unitysdk;

import android.app.Activity;

public class MainActivity extends Activity {

	private static final String TAG = MainActivity.class.getSimpleName();
}
