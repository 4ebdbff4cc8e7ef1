// Stand-in for JetpackMvvm's general helpers: throttled clicks, dp to px, HTML text, screen height and the clipboard.
package me.hgj.jetpackmvvm.ext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.math.roundToInt

/** Sets [onClick] on each of [views] that is not null, dropping clicks within [interval] ms of the last one taken on the same view. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}

/** [dpValue] dp in pixels, rounded to the nearest pixel. */
fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density).roundToInt()

/** [dpValue] dp in pixels on [context]'s display. */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dpValue: Int): Int = context.dp2px(dpValue)

/** This string parsed as HTML, with the Html.FROM_HTML_* [flag]. */
fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

/** Height of the display in pixels. */
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** Puts [text] on the clipboard as plain text. */
fun Context.copyToClipboard(text: String, label: String = "text") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
