// Stand-in for JetpackMvvm's view helpers: text-change callbacks and throttled clicks.
package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/** A TextWatcher that calls [afterChanged] with the whole text after each change. */
fun textWatcher(afterChanged: (String) -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        afterChanged(s?.toString() ?: "")
    }
}

/** Calls [action] with the whole text after each change of this view's text. */
fun TextView.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(action))
}

/** Sets [action] as the click listener, dropping clicks within [interval] ms of the last one taken. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= interval) {
            lastClick = now
            action(view)
        }
    }
}
