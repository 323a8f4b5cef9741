/*
 * Changes the language of a context's resources by building a configuration context and wrapping
 * it.
 */
package com.bratetix.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

import java.util.Locale

object ContextUtils {

    /**
     * Wraps the context in one whose resources resolve in the given language.
     */
    fun updateLocale(context: Context, localeToSwitchTo: Locale): ContextWrapper {
        // Copies the current configuration first, so only the locale changes and the passed
        // context's own configuration stays as it was.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(localeToSwitchTo)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
