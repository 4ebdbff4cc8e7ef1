/*
 * Shows toasts from anywhere in the app, using the application context. Icon toasts pass from
 * showResult through makeIconToast, makeToastWithColor and makeToast down to buildToast, each
 * level fixing one more argument, and buildToast inflates a custom layout with an icon and a text.
 * Plain text toasts go through showTextToast, which reuses a single Toast. Both kinds are kept in
 * fields, so a new toast replaces the previous one.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.resource2.BaseLayoutIds
import app.resource2.DrawableIds
import app.resource2.ViewIds
import com.ixtatix.baselibrary.utils.AppUtils

@SuppressLint("InflateParams")
object ToastUtils2 {
    var toast: Toast? = null
    var textToast: Toast? = null

    //Toast.LENGTH_SHORT  Toast.LENGTH_LONG
    @CheckResult fun buildToast(context: Context, message: String, drawable: Drawable?,
                                @ColorInt textColor: Int, @ColorInt tintColor: Int, duration: Int, withIcon: Boolean, shouldTint: Boolean): Toast? {
        // The previous icon toast is cancelled before the field is replaced, so a newer icon toast
        // takes the place of an older one still showing.
        toast?.cancel()
        toast = Toast(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(BaseLayoutIds.ui_layout_toast, null)
        val toastIcon = view.findViewById<ImageView>(ViewIds.icon_iv)
        val toastTextView = view.findViewById<TextView>(ViewIds.title_tv)

        if(withIcon) {
            // When withIcon is true, a null drawable throws IllegalArgumentException; without an
            // icon the ImageView is hidden and only the text shows.
            if (drawable == null) throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true".toString())
            setViewBackground(toastIcon,drawable)
        } else {
            toastIcon.visibility = View.GONE
        }

        toastTextView.setTextColor(textColor)
        toastTextView.text = message
        toastTextView.typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
        toast?.view = view
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.duration = duration
        return toast
    }

    //Toast.LENGTH_SHORT  Toast.LENGTH_LONG
    @CheckResult fun makeToast(context: Context, message: String,
                               drawable: Drawable?, @ColorInt textColor: Int, duration: Int,
                               withIcon: Boolean): Toast? {
        return buildToast(context, message, drawable, textColor, -1, duration, withIcon, false)
    }

    @CheckResult fun makeToastWithColor(context: Context, message: String,
                           durationIndex: Int, drawable: Drawable?,withIcon: Boolean): Toast? {
        return makeToast(context, message, drawable,
            WHITE, durationIndex,withIcon)
    }

    @CheckResult fun makeIconToast(context: Context, message: String, drawable: Drawable?): Toast? {
        // Duration 0 equals Toast.LENGTH_SHORT; the text is white and the icon is required.
        return makeToastWithColor(context, message,  0, drawable,true)
    }

    @ColorInt
    val WHITE = Color.parseColor("#FFFFFF")

    fun setViewBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }


    fun showToast(resId: String) {
        showTextToast(resId, Toast.LENGTH_SHORT)
    }

    fun showResultRes(resId:Int,success: Boolean) {
        // Resolves the string resource through the application context before showing it.
        showResult(AppUtils.getApp().getString(resId),success)
    }

    fun showTextToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // The first call creates the toast and fixes its duration; later calls only change the
        // text, so their duration argument has no effect.
        if (textToast == null) {
            textToast = Toast.makeText(AppUtils.getApp(),text,duration)
        } else {
            if(textToast != null){
                textToast?.setText(text)
            }
        }
        textToast?.show()
    }

    fun showResult(text: String?, success: Boolean) {
        var newText = text?:""
        // Null or empty text falls back to a default success or failure message, and the icon
        // follows the same flag.
        if(TextUtils.isEmpty(newText)) newText = if(success) "操作成功" else "操作失败"
        val drawable = ContextCompat.getDrawable(AppUtils.getApp(),
            if(success) DrawableIds.post_ok  else DrawableIds.post_error
        )
        try {
            // The toast is built and shown on the main thread; from other threads the work is
            // posted to the main Looper and runs later outside this try, so errors there are not
            // caught here.
            if (isMainThread()){
                val temToast = makeIconToast(AppUtils.getApp(),newText,drawable)
                temToast?.show()
            } else {
                Handler(Looper.getMainLooper()).post {
                    val temToast = makeIconToast(AppUtils.getApp(),newText,drawable)
                    temToast?.show()
                }
            }
        } catch (e: Exception) {
            Logger.e("toastError",e.localizedMessage)
        }
    }

}
