/*
 * Shows and hides one loading dialog held in a single static field, for both activities and
 * fragments. showLoading reuses the held dialog when it belongs to the same activity; otherwise it
 * dismisses it, builds a new one from the custom progress layout, sets its message and shows it.
 * dismissLoading dismisses and clears whatever dialog is held. Because one field serves every
 * caller, a dismiss from any screen closes the dialog shown by any other.
 */
package app.adapter

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.resource2.BaseLayoutIds
import app.resource2.IdResources
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

object LoadingDialogs {
    /**
     * At most one dialog is held across all screens; null means none.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * The activity is not matched against the dialog; whichever dialog is held gets dismissed.
     */
    fun dismissLoading(activity: Activity) = with(activity) {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun dismissLoading(fragment: Fragment) = with(fragment) {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showLoading(activity: AppCompatActivity, message: String) { with(activity) {
        // Returns at once, so no dialog is shown on an activity that is already closing.
        if (isFinishing) return
        // A dialog is built when none is held or the held one was created for another activity;
        // comparing windowContext with this ties reuse to the same activity instance.
        if (loadingDialog == null || loadingDialog?.windowContext != this) {
            loadingDialog?.dismiss()
            loadingDialog =
                MaterialDialog(this).cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(12f)
                    .customView(BaseLayoutIds.layout_custom_progress_dialog_view)
                    .lifecycleOwner(this)
            // The message is set only on a newly built dialog, and the lookup is null-safe, so a
            // layout without the tips view leaves the text unset.
            loadingDialog?.getCustomView()?.findViewById<TextView>(IdResources.loading_tips)?.text =
                message
            loadingDialog?.show()
        } else {
            // The existing dialog of this activity is reshown as is, so this call's message is not
            // applied.
            loadingDialog?.show()
        }
    } }

    fun showLoading(fragment: Fragment, message: String) { with(fragment) {
        // A fragment not attached to an activity returns without showing anything.
        val activity = activity ?: return
        if (activity.isFinishing) return
        // Reuse is keyed on the host activity, so fragments of one activity share the dialog,
        // while the lifecycle owner stays the fragment that built it.
        if (loadingDialog == null || loadingDialog?.windowContext != activity) {
            loadingDialog?.dismiss()
            loadingDialog =
                MaterialDialog(activity).cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(12f)
                    .customView(BaseLayoutIds.layout_custom_progress_dialog_view)
                    .lifecycleOwner(this)
            loadingDialog?.getCustomView()?.findViewById<TextView>(IdResources.loading_tips)?.text =
                message
            loadingDialog?.show()
        } else {
            loadingDialog?.show()
        }
    } }
}
