/*
 * Walks the compiled class directory that holds ApplicationCore and loads every concrete ViewModel
 * subclass found there, except the Base ones. It asks the Koin the application started to build
 * each one and lists any class Koin fails to build.
 */
package com.bratetix.di

import androidx.lifecycle.ViewModel
import com.bratetix.ApplicationCore
import com.bratetix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewModelModuleTest : AppTest() {

    /** Every ViewModel class of the app, as the screens ask Koin for them in the app ApplicationCore started. */
    @Test
    fun koinBuildsEveryViewModelOfTheApp() {
        val appClasses = File(ApplicationCore::class.java.getResource("ApplicationCore.class")!!.toURI()).parentFile
        // Two levels up from com/bratetix is the classes root, so each file path relative to it
        // becomes a fully qualified class name.
        val root = appClasses.parentFile.parentFile
        val viewModels = appClasses.walk().filter { it.name.endsWith("ViewModel.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewModel::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .filter { !it.simpleName.startsWith("Base") }.toList()  // the shared view models' open bases

        val unresolved = viewModels.filter { runCatching { GlobalContext.get().get<Any>(it.kotlin) }.isFailure }

        assertEquals(emptyList<Class<*>>(), unresolved)
        // Guards against a walk that found few classes, where an empty failure list would pass
        // trivially.
        check(viewModels.size > 40)
    }
}
