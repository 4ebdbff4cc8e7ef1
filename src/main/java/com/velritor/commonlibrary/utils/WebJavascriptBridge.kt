/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns them into actions on
 * the hosting activity: setting a result, finishing, opening the publish screen, showing toasts,
 * calling page functions back, and saving a merged image. Calls from the page arrive on a WebView
 * background thread, so methods that touch the WebView, a toast or a dialog post their work with
 * runOnUiThread. setImageUrls casts the activity to WebViewActivity to dismiss its loading dialog,
 * so that method needs that host.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.common.ImageSaver
import app.common.ToastUtils2
import app.codec.ImageDecoder
import app.route.RouterNavigator
import com.velritor.commonlibrary.activity.WebViewActivity
import org.json.JSONObject

class WebJavascriptBridge(
    private val webView: WebView,
    private val activity: Activity
) {
    @JavascriptInterface
    fun success() {
        // Sets result code 200 with no data intent. The caller only receives it once this activity
        // finishes.
        activity.setResult(200)
    }

    @JavascriptInterface
    fun getData(s: String) {
        // The page's string becomes the styles extra of the publish screen.
        openPublishPage(s)
    }

    @JavascriptInterface
    fun getHome() {
        // No result is set here, so any earlier success() value stays in place.
        activity.finish()
    }

    @JavascriptInterface
    fun goPublish() {
        // Calls the page's own goPublish function back on the UI thread, which evaluateJavascript
        // requires. The result callback is null, so any return value is dropped.
        activity.runOnUiThread(Runnable {
            val url = "javascript:goPublish()"
            webView.evaluateJavascript(url, null)
        })
    }

    @JavascriptInterface
    fun updateSemesterReport() {
        activity.runOnUiThread(Runnable {
            val url = "javascript:updateSemesterReport()"
            webView.evaluateJavascript(url, null)
        })
    }

    @JavascriptInterface
    fun onSuccess() {
        activity.runOnUiThread(Runnable { ToastUtils2.showResult("操作成功",true) })
    }

    @JavascriptInterface
    fun exportImage() {
        activity.runOnUiThread(Runnable {
            val url = "javascript:exportImage()"
            webView.evaluateJavascript(url, null)
        })
    }

    @JavascriptInterface
    fun setContent(params: String) {
        activity.runOnUiThread(Runnable {
            // 以 JS 字符串字面量传入，避免内容破坏脚本
            val url = "javascript:setContent(" + JSONObject.quote(params) + ")"
            webView.evaluateJavascript(url, null)
        })
    }

    @JavascriptInterface
    fun setImageUrls(imageUrls: Array<String>) {
        // Images are decoded and stacked top to bottom in array order. With no URL nothing is
        // saved and the loading dialog is closed.
        activity.runOnUiThread(Runnable {
            var mergedBitmap: Bitmap? = null

            // 解码每张图片并纵向拼接
            for (imageUrl in imageUrls) {
                // Each URL is turned into bytes by ImageDecoder, then into a Bitmap.
                val data = ImageDecoder.decode(imageUrl)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                if (mergedBitmap != null) {
                    mergedBitmap = ImageSaver.concatVertically(mergedBitmap, bitmap)
                } else {
                    mergedBitmap = bitmap
                }
            }

            if (mergedBitmap == null) {
                (activity as WebViewActivity).dismissLoading()
                return@Runnable
            }
            //保存
            ImageSaver.saveBitmap(activity, mergedBitmap!!)
            (activity as WebViewActivity).dismissLoading()

            // The success toast appears only after saving and closing the dialog.
            ToastUtils2.showResult("保存成功",true)
        })
    }

    fun openPublishPage(styles: String?) {
        val activity = activity
        // Copies the launching intent's extras onto the publish route. When they are absent, the
        // defaults are type 0, vpPosition -1 and isModification false. The postcard from
        // buildPostcard is forced non-null.
        RouterNavigator.buildPostcard("/publish/SendPicturesActivity")!!
            .withString("id", activity.intent.getStringExtra("id"))
            .withInt("type", activity.intent.getIntExtra("type", 0))
            .withString("cover", activity.intent.getStringExtra("cover"))
            .withString("coverUrl", activity.intent.getStringExtra("coverUrl"))
            .withBoolean("isModification", activity.intent.getBooleanExtra("isModification", false))
            .withInt("vpPosition", activity.intent.getIntExtra("vpPosition", -1))
            .withString("styles", styles)
            .withString("childId", activity.intent.getStringExtra("childId"))
            .navigation()
    }
}
