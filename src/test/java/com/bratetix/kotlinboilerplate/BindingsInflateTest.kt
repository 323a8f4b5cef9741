/*
 * Inflates every generated binding class of the two databinding packages and checks that each
 * public instance field holds a view of its declared type. A layout whose id sits on a different
 * view type fails here.
 */
package com.bratetix.kotlinboilerplate

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.patpat.rider.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesWithEachBoundViewOfItsType() {
        // Layouts resolve theme attributes, so they are inflated in the app theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val packages = listOf("com.bratetix.kotlinboilerplate.databinding", "com.bratetix.common.databinding")
        val names = packages.flatMap { pkg ->
            File("target/classes/" + pkg.replace('.', '/')).list()!!
                .filter { it.endsWith("Binding.class") }.map { "$pkg.${it.removeSuffix(".class")}" }
        }
        assertTrue(names.size > 100)
        for (name in names) {
            // Each binding's static inflate(LayoutInflater) is called reflectively with no
            // receiver.
            val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)!!
            for (field in binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                assertTrue("$name.${field.name}", field.type.isInstance(field.get(binding)))
            }
        }
    }
}
