// Stand-in for JetpackMvvm's navigation helpers: a fragment's navigation controller, and its navigation actions.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the navigation host that holds this fragment. */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/** Follows navigation action [resId] of the current destination, passing [bundle] to its destination. */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
