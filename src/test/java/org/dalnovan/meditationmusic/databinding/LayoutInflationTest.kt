/*
 * Inflates each generated view binding class found beside the compiled R class, one parameterized
 * case per class, named by its class name. Each case calls the static inflate(LayoutInflater) by
 * reflection, with the app's theme applied, and asserts a root view. A plain Application is
 * configured, so the app's own Application class is not started.
 */
package org.dalnovan.meditationmusic.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.dalnovan.meditationmusic.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Inflates every layout of the build through its binding class, as the screens do. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest(private val bindingClass: String) {

    @Test
    fun inflatesThroughItsBindingClass() {
        // Layouts that use theme attributes resolve them only through a themed context.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_MeditationMusic
        )
        // The one-argument inflate is static, hence the null receiver; a class without it fails
        // with NoSuchMethodException.
        val inflate = Class.forName(bindingClass).getMethod("inflate", LayoutInflater::class.java)
        val binding = inflate.invoke(null, LayoutInflater.from(context)) as ViewBinding
        assertNotNull(binding.root)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindingClasses(): List<String> {
            // Works only while classes sit in a directory, since the resource URI is turned into a
            // File. A file FragmentMainBinding.class becomes
            // org.dalnovan.meditationmusic.databinding.FragmentMainBinding, and sorting keeps the
            // case order stable.
            val dir = File(R::class.java.getResource("R.class")!!.toURI()).resolveSibling("databinding")
            // activity_main holds the NavHostFragment, which needs the Hilt MainActivity: the start
            // test inflates it there.
            return dir.list()!!.filter { it.endsWith("Binding.class") && it != "ActivityMainBinding.class" }
                .sorted()
                .map { "org.dalnovan.meditationmusic.databinding." + it.removeSuffix(".class") }
        }
    }
}
