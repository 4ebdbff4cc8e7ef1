package com.velritor.commonlibrary.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.weburl.WebUrlBuilder

class WebContainer private constructor(group: ViewGroup) {

    companion object {
        fun create(parent: ViewGroup): WebContainer {
            return WebContainer(parent)
        }
    }

    private val webView: WebView
    private var currentUrl = "about:blank"
    private var darkMode = false


    private var loading = false

    /**
     * Read at each callback, so a listener set after create still gets later events; while it is
     * null, events are dropped and the file chooser is declined.
     */
    private var listener: WebContainerListener? = null

    init {
        // The pool points the view's base context at this group's context before handing it over.
        webView = WebViewPool.obtain(group.context)
        group.addView(
            webView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageFinished(view, url)
                loading = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onPageStarted(view, url, favicon)
                loading = false
            }

            override fun onReceivedError(
                p0: WebView?, p1: Int, p2: String?, p3: String?
            ) {
                super.onReceivedError(p0, p1, p2, p3)
                listener?.onError()
            }

            override fun onReceivedError(
                p0: WebView?,
                p1: WebResourceRequest?,
                p2: WebResourceError?,
            ) {
                super.onReceivedError(p0, p1, p2)
                listener?.onError()
            }

            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                if (view != null && request != null && request.isAssetUrl()) {
                    return buildAssetResponse(view.context, request)
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val url = request?.url
                // A URL whose scheme is not http or https, such as tel:, is sent to the system and
                // not loaded in the page; true is returned even when no app can take it.
                if (view != null && url != null && "http" != url.scheme && "https" != url.scheme) {
                    try {
                        val context = view.context
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return false
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
            ): Boolean {
                (resultMsg.obj as WebView.WebViewTransport).webView = view
                resultMsg.sendToTarget()
                return true
            }

            // Location is granted only to origins that WebUrlBuilder.isAppPage accepts, and the
            // answer is not retained.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissionsCallback?
            ) {
                // X5's own answer, the super call, grants every origin and keeps it, so it is not made.
                callback?.invoke(origin, WebUrlBuilder.isAppPage(origin), false)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams,
            ): Boolean {
                // Returning false tells the WebView that no chooser was shown; returning true
                // leaves the listener to answer filePathCallback.
                val chooserListener = listener ?: return false
                chooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                return true
            }
        }

        webView.setDownloadListener(::onDownloadStart)
        webView.setOnLongClickListener(::onLongClick)
        // True when the context is in dark mode; drives both branches below.
        val webViewColor = with(DarkModeHelper) { webView.context.isDarkMode() }
        // FORCE_DARK is a system WebView feature, so when it is present X5 is switched to the
        // system WebView and force dark is set on the inner android.webkit.WebView; otherwise X5
        // stays, and setDayOrNight gets true for a light theme.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            QbSdk.forceSysWebView()

            webView.view.let {
                if (it is android.webkit.WebView) {
                    WebSettingsCompat.setForceDark(
                        it.settings,
                        if (webViewColor) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
            }
        } else {
            QbSdk.unForceSysWebView()
            webView.setDayOrNight(!webViewColor)
        }
    }

    /**
     * Uses only the url and opens it in a browsable activity; if no app takes it, the exception is
     * only printed.
     */
    private fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            webView.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Consumes the long press only when it lands on an image or an image link; other presses fall
     * through to default handling.
     */
    private fun onLongClick(view: View?): Boolean {
        val result = webView.hitTestResult
        val type = result.type
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 长按的是图片
            val url = result.extra
            println(url)
            return true
        }
        return false
    }

    /**
     * After destroy this view is back in the pool and may be handed to another container.
     */
    val webView_: WebView
        get() = webView


    private fun buildAssetResponse(
        context: Context,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        try {
            val url = request.url.toString()
            val assetPath = request.url.path.orEmpty().removePrefix("/android_asset/")
            val response = WebResourceResponse()
            response.mimeType = getMimeType(url)
            response.encoding = "UTF-8"
            response.data = context.assets.open(assetPath)
            // The wildcard CORS header lets pages from other origins read these asset responses.
            response.responseHeaders = mapOf(
                "access-control-allow-origin" to "*"
            )
            return response
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun WebResourceRequest.isAssetUrl(): Boolean {
        val url = this.getUrl().toString()
        return url.startsWith("file:///android_asset/")
    }


    /**
     * 获取[url]的扩展
     */
    private fun getFileExtension(url: String): String {
        try {
            if (url.isNotBlank() && url != "null") {
                // 以#分割，获取左边的部分
                val leftUrl = url.substringBefore('#')
                // 以?分割，获取左边的部分
                val fileUrl = leftUrl.substringBefore('?')
                // 获取最后一个/之后的部分
                val fileName = fileUrl.substringAfterLast('/')
                // 获取最后一个.后的部分，未找到.返回""
                val mimeTypeFromUrl = fileName.substringAfterLast('.', "")
                return mimeTypeFromUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取[url]的mimetype
     */
    private fun getMimeType(url: String): String {
        try {
            val extension = getFileExtension(url)
            if (extension.isNotBlank() && extension != "null") {
                if (extension == "json") {
                    return "application/json"
                }
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "*/*"
    }

    fun setDarkMode(darkMode: Boolean): WebContainer {
        this.darkMode = darkMode
        return this
    }

    /**
     * currentUrl records the last URL requested here, not any redirect the page follows.
     */
    fun loadUrl(url: String) {
        webView.loadUrl(url)
        currentUrl = url
    }

    /**
     * Does not destroy the view: the pool stops it, detaches it, clears its clients and keeps it
     * for reuse, so this container must not be used afterwards.
     */
    fun destroy() {
        WebViewPool.recycle(webView)
    }

    fun onPause() {
        webView.onPause()
    }

    fun onResume() {
        webView.onResume()
    }

    fun setListener(listener: WebContainerListener?): WebContainer {
        this.listener = listener
        return this
    }


    /**
     * onPageStarted and onPageFinished are called after the WebView's own handling, and onError is
     * called from both error overloads.
     */
    interface WebContainerListener {
        fun onPageFinished(view: WebView?, url: String?)
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams,
        )

        fun onPageLoaded() {}

        fun onError() {}
    }
}
