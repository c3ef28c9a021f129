/*
 * Runs the library's startup-settings request against a local HTTP server and checks where the
 * answer goes. Before each test, the settings file points the internal server domain at that
 * server and bfgManager receives the application. A valid answer must replace Config's startup
 * settings, add its notifications to bfgNotificationUI and set bfgVerification's mode. A
 * malformed, rejected or missing answer must leave all three unchanged and log under the manager's
 * tag.
 */
package com.telvator.bfglib.startupsetting

import android.os.Looper
import com.telvator.bfglib.bfgManager
import com.telvator.bfglib.bfgNotificationUI
import com.telvator.bfglib.bfgnetworking.bfgVolley
import com.telvator.bfglib.bfgpurchase.bfgVerification
import com.telvator.bfglib.config.Config
import gamestudio.StartupSettingsServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Config is made once a process, from the settings file that each test writes the same. */
@RunWith(RobolectricTestRunner::class)
class StartupSettingsRequestManagerTest {
    companion object {
        /**
         * A single server serves the whole class and answers only the language, bundle id and
         * version in the library's request URL; any other path gets 404.
         */
        private val server = StartupSettingsServer("en", "com.garvovex.land", "1.20.0")

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun startLibrary() {
        val app = RuntimeEnvironment.getApplication()
        // The file is written before setBaseContext because the library reads it when Config is
        // made; enable_appsflyer_debug_logging is left out so its default shows through.
        File(app.filesDir, "bfg_settings.json").writeText("""{
            "debugging": {"log_json_report": true},
            "gdpr": {"use_sample_policies": null},
            "internal_sdk_debugging": {"mts_server_domain": "${server.address}", "gdpr_is_enabled": false}}""")
        bfgManager.setBaseContext(app)
    }

    /**
     * Anything the request posts to the main looper runs only when Robolectric idles it, so each
     * round idles the looper; after 10 seconds the loop stops and leaves the caller's assertions
     * to fail.
     */
    private fun requestAndWaitFor(done: () -> Boolean) {
        StartupSettingsRequestManager(bfgVolley()).requestStartupSettingsAndProcessResult()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun settingsFileOverridesTheDefaults() {
        val config = Config.getInstance()
        assertEquals(true, config.debuggingConfig.logJsonReport)
        // A null in the file does not replace the default, so useSamplePolicies stays false.
        assertEquals(false, config.gdprConfig.useSamplePolicies)
        assertEquals(server.address, config.internalSDKDebuggingConfig.mtsServerDomain)
        assertEquals(false, config.internalSDKDebuggingConfig.isGdprEnabled)
        assertEquals(false, config.internalSDKDebuggingConfig.enableAppsFlyerDebugLogging)
    }

    @Test
    fun validAnswerLandsInConfigNotificationsAndVerification() {
        server.setBody("""{"notifications": [{"id": "n1", "title": "Sale"}], "vModeOverride": 2}""")
        val before = Config.getInstance().startupSettings
        // The wait checks identity, because each applied answer replaces the settings object.
        requestAndWaitFor { Config.getInstance().startupSettings !== before }
        val first = Config.getInstance().startupSettings
        // A second identical answer must not add the notification again, so the count below stays
        // 1.
        requestAndWaitFor { Config.getInstance().startupSettings !== first }

        assertEquals(listOf(mapOf("id" to "n1", "title" to "Sale")), Config.getInstance().startupSettings!!.notifications)
        assertEquals(1, bfgNotificationUI.sharedInstance().notifications.count { it == mapOf("id" to "n1", "title" to "Sale") })
        assertEquals(2, bfgVerification.mode)
    }

    @Test
    fun badAnswersApplyNothing() {
        // Three failures: unparsable JSON, a vModeOverride of 5 that must be rejected, and no
        // body, for which the server answers 404.
        for (body in listOf("{not json", """{"vModeOverride": 5}""", null)) {
            server.setBody(body)
            ShadowLog.clear()
            val settings = Config.getInstance().startupSettings
            val notifications = bfgNotificationUI.sharedInstance().notifications.toList()
            val mode = bfgVerification.mode
            // A log line under the manager's tag is the only sign that a failed request finished,
            // so the test waits for it.
            requestAndWaitFor { ShadowLog.getLogsForTag("StartupSettingsRequestManager").isNotEmpty() }

            assertFalse(body, ShadowLog.getLogsForTag("StartupSettingsRequestManager").isEmpty())
            // Each assertion carries the body as its message, so a failure names its case.
            assertSame(body, settings, Config.getInstance().startupSettings)
            assertEquals(body, notifications, bfgNotificationUI.sharedInstance().notifications)
            assertEquals(body, mode, bfgVerification.mode)
        }
    }
}
