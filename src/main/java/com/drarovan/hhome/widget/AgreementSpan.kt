/*
 * Turns a stretch of agreement text into a link that opens BrowserActivity with the given url and
 * title.
 */
package com.drarovan.hhome.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.BrowserActivity

/** A link in an agreement text: opens the page [url] under [title]. */
class AgreementSpan(
    private val context: Context,
    private val url: String,
    private val title: String,
    private val textColor: Int = R.color.color_507daf
) : ClickableSpan() {
    override fun onClick(widget: View) {
        BrowserActivity.start(context, url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        // textColor is a colour resource id, resolved here each time the span draws. The underline
        // is removed, so the colour alone marks the link.
        ds.color = ContextCompat.getColor(context, textColor)
        ds.isUnderlineText = false
    }
}
