/*
 * Checks under Robolectric that each view-binding class in the main build output inflates its own
 * layout under the app theme. It finds the classes by walking up from the file of one known
 * binding class, loads each one by name, and calls its static one-argument inflate by reflection.
 * It collects one message per failure, so a single assertion lists every bad binding.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.lanbenix.ralvetra.ui.customwidget.uicomponent.TextGravityView
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every compiled view-binding class, found in the main classes directory. */
    private fun bindingClasses(): List<Class<*>> {
        // Three parentFile steps go from the class file past the binding and app directories to
        // the classes root, which makes relative paths match class names.
        val dir = File(javaClass.classLoader!!.getResource("app/binding/CoinTextBinding.class")!!.toURI())
            .parentFile.parentFile.parentFile
        // Only file names containing Binding, optional digits and .class are loaded. The
        // ViewBinding filter then drops any match that is not a binding.
        return dir.walk().filter { Regex("Binding\\d*\\.class").containsMatchIn(it.name) }
            .map { Class.forName(it.relativeTo(dir).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .toList()
    }

    @Test
    fun everyBindingInflatesItsOwnLayoutUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), app.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        val failures = classes.mapNotNull { binding ->
            try {
                val root = (binding.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding).root
                // Identity check: the root's context must be the themed wrapper that the inflater
                // holds.
                if (root.context !== context) "${binding.name}: root not from the inflater" else null
            } catch (e: InvocationTargetException) {
                "${binding.name}: ${e.cause}"
            }
        }
        // Comparing against an empty list prints every failure message when the test fails.
        assertEquals(emptyList<String>(), failures)
        // The count is the failure message. The lower bound catches a walk that finds too few
        // classes.
        assertTrue(classes.size.toString(), classes.size >= 139)
        // A view that inflates a <merge> layout into itself and binds it with a binding's bind.
        TextGravityView(context)
    }
}
