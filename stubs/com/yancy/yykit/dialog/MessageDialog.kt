// Stand-in for yykit's message dialog (com.yancy.yykit, served by no registry): a title, a message and up to two buttons, as plain Android views.
package com.yancy.yykit.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A button's action answers whether the dialog then closes. */
class MessageDialog(context: Context) {
    val dialog = Dialog(context)
    private val titleView = TextView(context).apply { visibility = View.GONE; textSize = 17f }
    val messageView = TextView(context).apply { visibility = View.GONE }
    private val buttons = LinearLayout(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            titleView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var isCancelable = true
        set(value) {
            field = value
            dialog.setCancelable(value)
        }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(titleView)
            addView(messageView)
            addView(buttons)
        })
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    fun setNegativeButton(text: CharSequence, action: (() -> Boolean)? = null) = addButton(text, action)

    fun setPositiveButton(text: CharSequence, action: (() -> Boolean)? = null) = addButton(text, action)

    private fun addButton(text: CharSequence, action: (() -> Boolean)?) {
        buttons.addView(Button(dialog.context).apply {
            this.text = text
            setOnClickListener { if (action?.invoke() != false) dialog.dismiss() }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
