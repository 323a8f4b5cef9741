/*
 * Round-trips a model through the SharedPreferences JSON extensions on a plain Application's
 * private preferences file.
 */
package com.bratetix.extensions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPreferencesExtensionTest {

    /**
     * A data class, so the read-back copy equals the stored one by value.
     */
    data class Stored(val name: String)

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun aStoredModelReadsBackAndANullModelRemovesIt() {
        prefs.storeModelToSpAsJsonString(Stored("driver"), "key")
        assertEquals(Stored("driver"), prefs.getModelFromSpJsonString<Stored>("key"))

        /**
         * Storing null under a key leaves nothing to read, so the next read gives null.
         */
        prefs.storeModelToSpAsJsonString<Stored>(null, "key")
        assertNull(prefs.getModelFromSpJsonString<Stored>("key"))
    }
}
