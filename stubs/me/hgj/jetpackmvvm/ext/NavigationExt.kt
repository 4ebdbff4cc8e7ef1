// Stand-in for JetpackMvvm's navigation helpers: a fragment's way back, and its navigation actions.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Navigation from [fragment], within the fragment manager that holds it. */
class FragmentNav internal constructor(private val fragment: Fragment) {

    /**
     * One step back: pops the back stack of the manager that holds the fragment, or, when that
     * stack is empty, finishes the activity. True when a back-stack entry was popped.
     */
    fun navigateUp(): Boolean {
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
            return true
        }
        fragment.activity?.finish()
        return false
    }

    internal fun navigate(resId: Int, bundle: Bundle?) {
        // A navigation action's destination is defined only in a navigation graph, and the
        // library that reads graphs is not part of this build, so no action can be resolved.
        val name = runCatching { fragment.resources.getResourceEntryName(resId) }.getOrDefault(resId.toString())
        throw IllegalStateException("navigation action $name has no destination: navigation graphs are not supported (arguments: $bundle)")
    }
}

fun Fragment.nav(): FragmentNav = FragmentNav(this)

/** Follows navigation action [resId], passing [bundle] to its destination. */
fun FragmentNav.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
