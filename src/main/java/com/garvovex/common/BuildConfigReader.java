/*
 * Reads a static String field of a build-config class by reflection, so a library can read the
 * configuration of the app that includes it without depending on that app's classes.
 */
package com.garvovex.common;

import android.util.Log;

public class BuildConfigReader {
    private static final String TAG = BuildConfigReader.class.getSimpleName();

    private final String className;

    public BuildConfigReader(String className) {
        this.className = className;
    }

    /**
     * Returns null, and logs why, when the class or the field can't be read.
     */
    public String getString(String fieldName) {
        try {
            return (String) Class.forName(className).getField(fieldName).get(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "getString " + className + "." + fieldName + " err:" + e);
            return null;
        }
    }
}
