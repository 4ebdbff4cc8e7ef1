/*
 * A Dialog base that prepares its window during construction: no title, a transparent background
 * drawable, full alpha, match-parent height and centered gravity. Because this runs in init,
 * subclasses find the window configured and dialogContext set before their own initializers run.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.drarovan.hhome.R

open class TransparentDialog(context: Context) : Dialog(context) {

    lateinit var dialogContext: Context

    /**
     * 窗口布局属性值管理类
     */
    var layoutParams: WindowManager.LayoutParams? = null

    init {
        setupWindow(context)
    }

    /**
     * 窗口详细配置
     */
    private fun setupWindow(context: Context) {
        // Requesting a window feature must happen before any content is set, and calling it from
        // the base init guarantees that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        window?.setBackgroundDrawableResource(R.drawable.transparent_bg)
        this.dialogContext = context
        val dialogWindow = this.window!!
        //布局类
        layoutParams = dialogWindow.attributes
        layoutParams?.alpha = 1f
        dialogWindow.attributes = layoutParams
        if (layoutParams != null) {
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.gravity = Gravity.CENTER
        }
    }
}
