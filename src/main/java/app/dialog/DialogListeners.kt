/*
 * Calls each dialog listener in the list with the given dialog, in list order.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

object DialogListeners {

    fun List<(@JvmSuppressWildcards MaterialDialog.() -> Unit)>.invokeAll(dialog: MaterialDialog) {
        forEach { listener ->
            listener.invoke(dialog)
        }
    }

}
