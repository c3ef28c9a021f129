/*
 * Checks that UtilsWrapper and ManagerWrapper pass calls through to the library and that
 * setInstance swaps the object their getInstance returns.
 */
package com.telvator.bfglib.wrappers

import com.telvator.bfglib.bfgManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class WrappersTest {

    @Test
    fun wrappersHandOnToTheLibrary() {
        val app = RuntimeEnvironment.getApplication()
        bfgManager.setBaseContext(app)
        assertSame(app, ManagerWrapper.getInstance().getBaseContext())

        val utils = UtilsWrapper.getInstance()
        val file = File(app.filesDir, "ten.txt").apply { writeText("0123456789") }
        assertEquals("0123456789", utils.getFileContentsAsString(file.path))
        // A missing file gives null rather than an exception.
        assertNull(utils.getFileContentsAsString(File(app.filesDir, "missing.txt").path))
        // With 3 passed, all ten bytes still come back, so that value does not limit how much is
        // read.
        FileInputStream(file).use { assertArrayEquals("0123456789".toByteArray(), utils.dataFromInputStream(it, 3)) }

        // The VAR_ placeholders are filled with the server, language, bundle id and app version; a
        // non-empty first argument becomes the server, and an empty one falls back to the second.
        val service = "VAR_SERVER/startup/VAR_LANGUAGE/VAR_BUNDLE_ID/VAR_APP_VERSION"
        assertEquals("http://debug.test/startup/en/com.garvovex.land/1.20.0",
                utils.standardizeGetURL("http://debug.test", "https://default.test", service))
        assertEquals("https://default.test/startup/en/com.garvovex.land/1.20.0",
                utils.standardizeGetURL("", "https://default.test", service))
    }

    @Test
    fun setInstanceReplacesTheInstanceWhileUnitTesting() {
        val original = UtilsWrapper.getInstance()
        // The private constructor is opened by reflection to make a second instance, and each
        // original is put back so later tests see the library's own instance.
        val replacement = UtilsWrapper::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        UtilsWrapper.setInstance(replacement)
        assertSame(replacement, UtilsWrapper.getInstance())
        UtilsWrapper.setInstance(original)

        val manager = ManagerWrapper.getInstance()
        val managerReplacement = ManagerWrapper::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        ManagerWrapper.setInstance(managerReplacement)
        assertSame(managerReplacement, ManagerWrapper.getInstance())
        ManagerWrapper.setInstance(manager)
    }
}
