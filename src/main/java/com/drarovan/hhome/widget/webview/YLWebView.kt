/*
 * A web view that runs a two-way JSON message bridge between page scripts and native code. Pages
 * call postMessage on the object registered as drarovan_android. The message is parsed on the
 * calling thread, then posted to the view's thread, where the handler name picks a method on
 * onYLJSBridge. The result or a YLJSBridgeError goes back through handleCallback. Replies and
 * native calls are turned into JSON with Gson, escaped, and passed to
 * window.drarovan.bridge._handleMessageFromNative through evalScript, so the page must already
 * define that object.
 */
package com.drarovan.hhome.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.drarovan.hhome.utils.BundleAssetReader
import app.common.Logger
import com.yancy.yykit.config.env.EnvKit
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class YLWebView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int,
    params: Map<String, Any>?,
    isPrivate: Boolean
) : WebView(
    context, attributeSet, defStyle,
    params, isPrivate
) {
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
        isPrivate: Boolean = false
    ) : this(context, attributeSet, defStyle, null, isPrivate)

    /**
     * Receives page messages. When it is null, pageInit and jumpToNative reply with a null
     * response, and any other handler replies with INVALID_HANDLER_NAME.
     */
    var onYLJSBridge: YLJSBridge? = null
    val loadingUrl = "file:///android_asset/Hybrid.bundle/loading.html"
    private var onScrollChangedCallback: OnScrollChangedCallback? = null

    private enum class YLRegisteredHandler(val handlerName: String) {
        PAGE_INIT("pageInit"),
        JUMP_TO_NATIVE("jumpToNative")
    }

    /**
     * Bridge errors sent back to the page in place of a result.
     */
    enum class YLJSBridgeError {
        UNKNOW,
        INVALID_HANDLER_NAME,
        INVALID_PARAMETER;

        private fun getRawValue(): Int {
            return when (this) {
                UNKNOW -> 1000
                INVALID_HANDLER_NAME -> 1001
                INVALID_PARAMETER -> 1002
            }
        }

        private fun getLocalizedDescription(): String {
            return when (this) {
                UNKNOW -> "未知错误"
                INVALID_HANDLER_NAME -> "无效的类型"
                INVALID_PARAMETER -> "无效的参数"
            }
        }

        /**
         * Builds the reply payload, for example INVALID_PARAMETER gives a map with code 1002 and
         * its message. handleCallback sends this map unwrapped, without the code 200 envelope.
         */
        fun errorJson(): Any {
            val error = HashMap<String, Any>()
            error["code"] = this.getRawValue()
            error["message"] = this.getLocalizedDescription()
            return error
        }
    }

    // region public methods
    fun loadBridgeEngine() {
        evalScript(BundleAssetReader.readAsset(context, "Hybrid.bundle/bridgeEngine.js"))
    }

    fun loadDispatchEngine() {
        evalScript(BundleAssetReader.readAsset(context, "Hybrid.bundle/dispatchEvent.js"))
    }

    fun loadConstantsJs() {
        // The environment value is concatenated as-is, so it is evaluated as a JavaScript
        // expression rather than as a quoted string.
        evalScript("window.drarovan.constants.ENVIRONMENT=" + EnvKit.getEnvType(context))
        evalScript("window.drarovan.constants.PLATFORM='Android'")
        evalScript("window.drarovan.constants.APPVERSION='2.1.0'")
        evalScript("window.drarovan.constants.APPBUILD=119")
    }

    fun showLoading() {
        loadUrl(loadingUrl)
    }

    fun loadVConsoleJSClosure() {

    }

    /**
     * Answers from the wrapped view returned by getView rather than from this class.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return view.canScrollVertically(direction)
    }

    fun setOnScrollChangedCallback(callback: OnScrollChangedCallback) {
        onScrollChangedCallback = callback
    }

    /**
     * The callback runs before the superclass handles the scroll.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        onScrollChangedCallback?.onScrolled(l, t, oldl, oldt)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * A null param sends a null message, which Gson writes as null. Otherwise the message is
     * wrapped with code 200, the data and this handlerName.
     */
    fun callJavascript(handlerName: String, param: Any?) {
        val json = if (param != null) {
            responseJson(param, handlerName)
        } else null
        sendMessageToJS(json)
    }

    fun evalScript(script: String) {
        evaluateJavascript(script, null)
    }

    /**
     * Called from page script off the view's thread, so every handler call and reply below is
     * posted to the view's thread.
     */
    @JavascriptInterface
    fun postMessage(data: String?) {
        Logger.debug("YLWebView", data.toString())
        var callbackId: String = ""
        var httpData: String = ""

        // Null or malformed input replies UNKNOW with an empty callbackId, so that reply carries
        // no responseId.
        val json: JSONObject = try {
            JSONObject(data ?: "")
        } catch (e: Exception) {
            post { handleCallback(callbackId, YLJSBridgeError.UNKNOW) }
            return
        }

        // A missing callbackId or data field leaves an empty string instead of failing.
        try {
            callbackId = json.getString("callbackId")
        } catch (e: Exception) {
            // no-op
        }
        try {
            httpData = json.getString("data")
        } catch (e: Exception) {
            // no-op
        }

        // A message without handlerName still gets a reply if it has a callbackId.
        val handlerName: String = try {
            json.getString("handlerName")
        } catch (e: Exception) {
            post { handleCallback(callbackId, YLJSBridgeError.INVALID_HANDLER_NAME) }
            return
        }
        post {
            if (handlerName == YLRegisteredHandler.PAGE_INIT.handlerName) {
                onYLJSBridge?.onPageInit(httpData).apply {
                    handleCallback(callbackId, this)
                }
            } else if (handlerName == YLRegisteredHandler.JUMP_TO_NATIVE.handlerName) {
                onYLJSBridge?.onJumpToNative(httpData).apply {
                    handleCallback(callbackId, this)
                }
            } else {
                // For any other handler, true is sent back as data, while false or null becomes
                // INVALID_HANDLER_NAME. Any other value, such as a map, is sent as data.
                onYLJSBridge?.onHandleMessage(
                    handlerName,
                    httpData
                ).apply {
                    if (this is Boolean) {
                        if (this == true) {
                            handleCallback(callbackId, this)
                        } else {
                            handleCallback(callbackId, YLJSBridgeError.INVALID_HANDLER_NAME)
                        }
                    } else if (this != null) {
                        handleCallback(callbackId, this)
                    } else {
                        handleCallback(callbackId, YLJSBridgeError.INVALID_HANDLER_NAME)
                    }
                }
            }
        }
    }

    // endregion

    // region private methods
    private fun handleCallback(callbackId: String?, result: Any?) {
        // Non-error results are wrapped with code 200 and a null handlerName.
        if (result is YLJSBridgeError) {
            sendResponseToJS(callbackId, result.errorJson())
        } else if (result != null) {
            sendResponseToJS(callbackId, responseJson(result, null))
        } else {
            sendResponseToJS(callbackId, null)
        }
    }

    private fun sendMessageToJS(messageJson: Any?) {
        // The escaped JSON is placed inside a single-quoted script string, so the page receives it
        // as a string argument.
        val message = encodeHtml(Gson().toJson(messageJson))
        evalScript("window.drarovan.bridge._handleMessageFromNative('$message')")
    }

    private fun sendResponseToJS(responseId: String?, responseJson: Any?) {
        val message = HashMap<String, Any?>()
        // For example, callbackId cb_1 sends responseId cb_1 with the response, while an empty id
        // sends only the response field.
        if (!responseId.isNullOrEmpty()) {
            message["responseId"] = responseId
        }
        message["response"] = responseJson
        sendMessageToJS(message)
    }

    private fun responseJson(responseData: Any, handlerName: String?): Any {
        val msg = HashMap<String, Any?>()
        msg["code"] = 200
        msg["data"] = responseData
        msg["handlerName"] = handlerName
        return msg
    }

    private fun encodeHtml(html: String): String {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again.
        return html.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("/", "\\/")
            .replace("\n", "\\n")
            .replace("\b", "\\\b")
            .replace("\r", "\\\n")
            .replace("\t", "\\\t")
    }

    // endregion
    init {
        settings.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The constant only exists from API 21, hence the version check.
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            blockNetworkImage = false
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
        }
        // Exposes this view to page script as window.drarovan_android, which is how postMessage is
        // reached.
        addJavascriptInterface(this@YLWebView, "drarovan_android")
    }

    /**
     * Receives the new and previous horizontal and vertical scroll offsets on every scroll change.
     */
    interface OnScrollChangedCallback {
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
