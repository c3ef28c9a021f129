/*
 * Fetches startup settings with an asynchronous Volley GET and applies them when the response
 * arrives. The success listener runs processResponseString, which parses the body with Gson,
 * checks jsonIsValid, and only then pushes the values into Config, the notification UI and
 * bfgVerification. Failures at every stage are only logged, never thrown, and in each case nothing
 * is applied.
 */
package com.telvator.bfglib.startupsetting

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.telvator.bfglib.bfgNotificationUI
import com.telvator.bfglib.bfgnetworking.MockableStringRequest
import com.telvator.bfglib.bfgnetworking.bfgVolley
import com.telvator.bfglib.bfgpurchase.bfgVerification
import com.telvator.bfglib.bfgutils.bfgLog
import com.telvator.bfglib.config.Config
import com.telvator.bfglib.wrappers.UtilsWrapper
import com.google.gson.Gson

class StartupSettingsRequestManager(private val volley: bfgVolley) {
    private val TAG = StartupSettingsRequestManager::class.java.simpleName

    fun requestStartupSettingsAndProcessResult() {
        val config = Config.getInstance()
        val mtsServerDomain = config.internalSDKDebuggingConfig.mtsServerDomain
        // The debug server-domain setting, the default host and the path template all go to
        // standardizeGetURL, which builds the final URL from them.
        val url = UtilsWrapper.getInstance().standardizeGetURL(mtsServerDomain, "https://mobile.gamestudio.example",
                "VAR_SERVER/startup/settings/v1/VAR_LANGUAGE/VAR_BUNDLE_ID/VAR_APP_VERSION")
        val request = MockableStringRequest(
                Request.Method.GET,
                url,
                Response.Listener<String> { response -> processResponseString(response) },
                Response.ErrorListener { error -> bfgLog.e(TAG, "Error retrieving startup settings from server") })
        volley.addToRequestQueue(request)
    }

    private fun processResponseString(response: String) {
        val startupSettings = convertStringToStartupSettings(response)
        // A null here means parsing failed, and the error was already logged in
        // convertStringToStartupSettings.
        if (startupSettings != null && startupSettings.jsonIsValid()) {
            distributeResponseValues(startupSettings)
        } else {
            bfgLog.e(TAG, "Error converting server response to valid startupSettings object: $response")
        }
    }

    private fun convertStringToStartupSettings(response: String): StartupSettings? {
        var startupSettings: StartupSettings? = null
        try {
            // Malformed JSON or any other Gson exception is caught and results in null.
            startupSettings = Gson().fromJson<StartupSettings>(response, StartupSettings::class.java)
        } catch (e: Exception) {
            bfgLog.e(TAG, "Error connecting to startup: $e")
        }

        return startupSettings
    }

    private fun distributeResponseValues(startupSettings: StartupSettings) {
        val config = Config.getInstance()
        // Config is updated first, before notifications and the verification mode are handled.
        config.applyStartupSettings(startupSettings)
        // An empty notification list skips the notification UI entirely.
        if (startupSettings.notifications.size > 0) {
            bfgNotificationUI.sharedInstance().addNewNotifications(startupSettings.notifications)
        }
        // When vModeOverride is null, setVMode is not called.
        if (startupSettings.vModeOverride != null) {
            bfgVerification.setVMode(startupSettings.vModeOverride)
        }
    }
}
