/*
 * Exposes methods that page JavaScript in a WebView can call, and turns page callbacks into route
 * navigation, EventBus posts, toasts, image saving and finishing the host activity. Several
 * methods only call back into a page function of the same name through evaluateJavascript, wrapped
 * in runOnUiThread so the WebView is used on the main thread. Extras from the activity's launching
 * intent, such as vpPosition, are forwarded to the next screen or into event payloads.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.JavascriptInterface
import app.codec.ImageDecoder
import app.common.ActivityStack
import app.common.ImageSaver
import app.common.ToastUtils2
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.event.EventMessage
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import com.velritor.commonlibrary.activity.BrowserActivity
import com.velritor.commonlibrary.event.EventType
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

class JsBridge(private val webView: WebView, private val activity: Activity) {

    /**
     * Wraps the code and optional string in an EventMessage and posts it on the default EventBus
     * instance.
     */
    fun postEvent(what: Int, obj: String? = null) {
        EventDispatcher.getDefault().post(EventMessage(what, obj))
    }

    /**
     * 跳转到发布图片页面
     */
    fun openSendPictures(imgUrl: String?) {
        // The !! throws if no postcard is built for the route; missing extras fall back to type 0,
        // vpPosition -1 and isModification false.
        RouterNavigator.buildPostcard("/publish/SendPicturesActivity")!!
            .withString("id", activity.intent.getStringExtra("id"))
            .withInt("type", activity.intent.getIntExtra("type", 0))
            .withString("cover", activity.intent.getStringExtra("cover"))
            .withString("coverUrl", activity.intent.getStringExtra("coverUrl"))
            .withBoolean("isModification", activity.intent.getBooleanExtra("isModification", false))
            .withInt("vpPosition", activity.intent.getIntExtra("vpPosition", -1))
            .withString("styles", imgUrl)
            .withString("childId", activity.intent.getStringExtra("childId"))
            .navigation()
    }

    @JavascriptInterface
    fun getData(imgArr: String) {
        // The page's image payload string is forwarded unchanged as the "styles" extra.
        openSendPictures(imgArr)
    }

    @JavascriptInterface
    fun getHome() {
        activity.finish()
    }

    @JavascriptInterface
    fun exportImage() {
        activity.runOnUiThread {
            webView.evaluateJavascript("javascript:exportImage()", null)
        }
    }

    @JavascriptInterface
    fun success(send: String) {
        // Every matched case except selectAddress reaches activity.finish() below; selectAddress
        // and unrecognised values return early, and only unrecognised values set result code 200.
        when (send) {
            // 草稿箱发布
            "sendDraftTemplate" -> {
                postEvent(EventType.ALBUM_MODIFICATION_ISSUE.value)
                RouterNavigator.navigateTo("/publish/PublishCompleteActivity")
            }

            // 保存草稿成功
            "draft" -> {
                // The payload is vpPosition as text, so a missing extra posts "-1".
                postEvent(EventType.ALBUM_SUCCESS.value, activity.intent.getIntExtra("vpPosition", -1).toString())
                ToastUtils2.showResult("保存草稿成功", true)
            }

            "draftSelf" -> {
                ToastUtils2.showResult("保存草稿成功", true)
            }

            // 选择地址
            "selectAddress" -> {
                // Request code 100 routes the picked address back through the activity's
                // onActivityResult.
                RouterNavigator.buildPostcard("/common/SelectAddressActivity")?.navigation(activity, 100)
                return
            }

            // 发布专辑
            "sendTemplate" -> {
                postEvent(EventType.ALBUM_SUCCESS.value, activity.intent.getIntExtra("vpPosition", -1).toString())
                RouterNavigator.navigateTo("/publish/PublishCompleteActivity")
            }

            // 发布活动
            "cooperationSuccess" -> {
                EventDispatcher.getDefault().post(EventMessage(EventType.TASK_SUCCESS.value))
                ToastUtils2.showResult("发布成功", true)
                ActivityStack.finishByNames("com.velritor.publish.ui.activity.template.StartTaskActivity")
            }

            else -> {
                activity.setResult(200)
                return
            }
        }
        activity.finish()
    }

    // 修改标签
    @JavascriptInterface
    fun limit(limit:String) {
        // "openLimit" sets the tab to 9 and any other value sets it to 1.
        WebUrlBuilder.currentTab = if (limit == "openLimit") 9 else 1
    }

    @JavascriptInterface
    fun onSuccess() {
        activity.runOnUiThread {
            ToastUtils2.showResult("操作成功", true)
        }
    }

    @JavascriptInterface
    fun updateSemesterReport() {
        activity.runOnUiThread {
            webView.evaluateJavascript("javascript:updateSemesterReport()", null)
        }
    }

    @JavascriptInterface
    fun goPublish() {
        activity.runOnUiThread {
            webView.evaluateJavascript("javascript:goPublish()", null)
        }
    }

    @JavascriptInterface
    fun setContent(params: String) {
        activity.runOnUiThread {
            // 参数作为转义后的字符串字面量传入脚本
            webView.evaluateJavascript("javascript:setContent(${JSONObject.quote(params)})", null)
        }
    }

    @JavascriptInterface
    fun setAddress(params: String) {
        activity.runOnUiThread {
            // 参数作为转义后的字符串字面量传入脚本
            webView.evaluateJavascript("javascript:setAddress(${JSONObject.quote(params)})", null)
        }
    }

    @JavascriptInterface
    fun setImageUrls(imageUrls: Array<String>) {
        activity.runOnUiThread {
            // Images are stacked in array order. An empty array leaves this null, so nothing is
            // saved.
            var longestBitmap: Bitmap? = null
            for (url in imageUrls) {
                val currentImage = ImageDecoder.decode(url)
                val decodedBitmap = BitmapFactory
                    .decodeByteArray(currentImage, 0, currentImage.size)
                // The first decoded image is the base and each later one is appended below, so
                // urls A, B, C give concat(concat(A, B), C).
                longestBitmap = if (longestBitmap != null) {
                    // 按顺序拼接成一张长图
                    ImageSaver.concatVertically(longestBitmap, decodedBitmap)
                } else {
                    decodedBitmap
                }
            }
            if (longestBitmap == null) {
                (activity as BrowserActivity).dismissLoading()
                return@runOnUiThread
            }
            // The stitched bitmap is saved before the loading indicator is dismissed and success
            // is shown.
            ImageSaver.saveBitmap(activity, longestBitmap!!)
            (activity as BrowserActivity).dismissLoading()
            ToastUtils2.showResult("保存成功", true)
        }
    }


}
