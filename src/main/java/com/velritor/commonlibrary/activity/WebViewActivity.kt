/*
 * Hosts a web page in a WebView created for this screen and handed to the shared WebViewManager,
 * with the toolbar's behaviour chosen by the "webType" intent extra. initView sets up the toolbar
 * and registers the media-picker launcher. It then builds the WebView, attaches both clients and
 * the JavaScript bridge, and loads the URL. Page events come back through the two client objects:
 * onPageFinished pushes token params and styles into the page, and onShowFileChooser stores the
 * page's callback so the launcher result can answer it later. Toolbar clicks go, by webType, to
 * the bridge, to a share dialog that can trigger deletion through DeleteAlbumVm, or to the
 * feedback route; createObserver closes the screen with RESULT_OK once a deletion succeeds.
 */
package com.velritor.commonlibrary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.velritor.commonlibrary.databinding.ActivityWebViewBinding
import com.velritor.commonlibrary.dialog.ShareDialog
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.entity.JSParams
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.utils.WebJavascriptBridge
import com.velritor.commonlibrary.utils.WebViewManager
import com.velritor.commonlibrary.vm.DeleteAlbumVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.base.BaseActivity

import app.common.ClickGuard
import app.common.GsonHolder
import app.common.Logger
import app.common.ToastUtils2
import app.common.ViewMarginUtil

import layoutres.Drawables
import layoutres.Ids
import layoutres.Layouts
import app.layoutres.RColor

import app.route.RouterNavigator
import app.weburl.WebUrlBuilder

import app.listener.OnMenuActionListener

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px

import java.io.File
import java.util.ArrayList

/**
 * Acting as the WebView's DownloadListener lets onDownloadStart hand every download off to an
 * external app.
 */
class WebViewActivity : BaseActivity<DeleteAlbumVm, ActivityWebViewBinding>(),
    View.OnClickListener, DownloadListener {
    /**
     * Read from the "url" extra in initView and replaced by a fixed default address when the extra
     * is absent.
     */
    private var url: String? = null
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private lateinit var webHelper: WebViewManager
    private lateinit var webView: WebView
    /**
     * Pending answer for the page's file input; set in onShowFileChooser and consumed by the
     * launcher callback from registerResultLauncher.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // 1: edit, 2: share menu, 3: no toolbar, 8: help and feedback
    private var webType: Int = 0
    /**
     * Built in initView around webView; onPageFinished and the toolbar click handlers use it, so
     * they depend on initView having run first.
     */
    private lateinit var mJsBridge: WebJavascriptBridge
    /**
     * Stays null when no access token is stored; onPageFinished then serializes it with Gson,
     * which yields the JSON text null.
     */
    private var mParams: JSParams? = null
    /**
     * Only read from the intent when an access token exists, so without login no styles are
     * injected into the page.
     */
    private var styles: String? = null

    override fun isKeyboardEnabled(): Boolean = true

    override fun layoutId(): Int {
        return Layouts.activity_web_view
    }

    override fun createObserver() {
        // Success is judged from the result text. A non-null result without "成功" (success) counts
        // as failure, while a null result falls through to the success branch, which sets
        // RESULT_OK and closes the screen.
        mViewModel.deleteState.observe(this) { resultState ->
            parseState(resultState, {
                if (it != null && !it.contains("成功")) {
                    ToastUtils2.showResult("删除失败", false)
                } else {
                    setResult(RESULT_OK)
                    finish()
                    ToastUtils2.showResult("删除成功", true)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        // Unlike deleteState, failure is the default here: only a message containing "成功" passes.
        // dismissLoading runs either way, which clears the "正在删除" loader shown by the student
        // delete branch.
        mViewModel.archiveState.observe(this) { response ->
            var toastMsg = "删除失败"
            var isSuccess = false
            if (response != null && response.message?.contains("成功") == true) {
                toastMsg = "删除成功"
                isSuccess = true
                setResult(RESULT_OK)
                finish()
            }
            ToastUtils2.showResult(toastMsg, isSuccess)
            dismissLoading()
        }
    }

    /**
     * Type 3 hides the toolbar and returns early, so no action bar or click listener is set.
     * Otherwise type 1 gets title "编辑" (edit) and subtitle "下一步" (next), type 8 gets "帮助与反馈", and
     * every other type gets empty text.
     */
    private fun configureToolbar() {
        webType = intent.getIntExtra("webType", 0)
        if (webType == 3) {
            mDatabind.toolbar.toolbar.visibility = View.GONE
            return
        }
        val bar = mDatabind.toolbar
        setSupportActionBar(bar.toolbar)
        bar.setClickListener(this)
        val title = when (webType) {
            1 -> "编辑"
            8 -> "帮助与反馈"
            else -> ""
        }
        bar.title = title
        bar.subtitle = if (webType == 1) "下一步" else ""
        // titleView starts hidden for every type except 8; for types 1 and 2 onProgressChanged
        // makes it visible once loading reaches 100.
        if (webType != 8) {
            bar.titleView.visibility = View.GONE
        }

        when (webType) {
            2 -> {
                ViewMarginUtil.setSize(bar.titleView, dp2px(28), dp2px(30))
                // The background assignment is deferred to the view's message queue rather than
                // applied immediately.
                bar.titleView.post {
                    bar.titleView.background = ContextCompat.getDrawable(this, RColor.white)
                }
                bar.titleView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, Drawables.ic_more),
                    null
                )
            }

            8 -> {
                // Overrides the empty subtitle set above, because webType 8 is not 1.
                bar.subtitle = "反馈"
                bar.titleView.setTextColor(ContextCompat.getColor(this, RColor.colorTextSecond))
                bar.titleView.textSize = 17f
                bar.titleView.post {
                    bar.titleView.background = ContextCompat.getDrawable(this, RColor.white)
                }
            }
        }
    }

    override fun initView(state: Bundle?) {
        configureToolbar()
        // Registration happens during creation, since AndroidX requires result launchers to be
        // registered before the activity reaches STARTED.
        launcherResult = registerResultLauncher()
        url = intent.getStringExtra("url")
        webHelper = WebViewManager
        // WebViewManager is a shared object, so each screen gives it a new WebView and uses the
        // value returned by clearHistory as its own view.
        webHelper.mWebView = WebView(this)
        webView = webHelper.clearHistory()
        // Both mParams and styles depend on a stored token.
        if (AppKvStore.getAccessToken() != null) {
            styles = intent.getStringExtra("styles")
            mParams = JSParams(
                AppKvStore.getAccessToken()!!.accessToken,
                AppKvStore.getAccessToken()!!.refreshToken
            )
        }
        mJsBridge = WebJavascriptBridge(webView, this)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = params
        mDatabind.webContainer.addView(webView)

        webView.webChromeClient = webChromeClient
        // Non-null at this point because the client is only cleared in onDestroy.
        webView.webViewClient = webViewClient!!
        webView.setDownloadListener(this)
        if (url == null) {
            url = "https://portal.example/"
        }
        // The bridge is exposed as "JsBridge" only when the starting URL counts as an app page.
        // onPageFinished repeats the check for each loaded URL before calling setContent.
        if (WebUrlBuilder.isAppPage(url)) webView.addJavascriptInterface(mJsBridge, "JsBridge")
        Logger.log("aaa", url)
        webHelper.loadUrl(url!!)
    }

    override fun onBackPressed() {
        // handleBack returning false means the manager did not consume the press, so the default
        // back behaviour closes the screen.
        if (!webHelper.handleBack()) {
            super.onBackPressed()
        }
    }

    private var webViewClient: WebViewClient? = object : WebViewClient() {

        // Both overloads load the requested URL in this same view and return true, so link
        // navigation stays inside this WebView and is logged.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //加载新的Url
                view?.loadUrl(request?.url.toString())
                Logger.log("aaa", request?.url.toString())
            }
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            Logger.log("aaa", url)
            return true
        }


        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // After each load of an app page, the token pair is sent to the page as JSON through
            // the bridge.
            if (WebUrlBuilder.isAppPage(url)) mJsBridge.setContent(GsonHolder.getGson().toJson(mParams))
            // The page title becomes the subtitle unless this is the help screen (type 8) or the
            // "isModification" extra is true.
            if (webType != 8 && !intent.getBooleanExtra("isModification", false)) {
                mDatabind.toolbar.subtitleView.text = view.title
            }
            //调用页面中的js方法
            if (styles != null) {
                // Calls the page's getFromAndroid function with styles wrapped in double quotes,
                // so the value is inserted into the script as a literal string.
                view.loadUrl("javascript:getFromAndroid(\"${styles}\")")
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    private var webChromeClient: WebChromeClient? = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            // Location access is granted only to origins that WebUrlBuilder treats as app pages,
            // and the third argument (false) means the decision is not retained.
            callback.invoke(origin, WebUrlBuilder.isAppPage(origin), false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            mDatabind.progressBar.progress = newProgress
            // Reaching 100 hides the progress bar for good and reveals the action view for the
            // edit and share types.
            if (newProgress == 100) {
                mDatabind.progressBar.visibility = View.GONE
                if (webType == 1 || webType == 2) {
                    mDatabind.toolbar.titleView.visibility = View.VISIBLE
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            super.onReceivedIcon(view, icon)
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The requested new window is satisfied with the current WebView, so pop-up targets
            // load in place instead of opening a second view.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.setWebView(view)
            resultMsg.sendToTarget()
            return true
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Kept on the activity because the answer only arrives later, in the launcher
            // callback.
            this@WebViewActivity.filePathCallback = filePathCallback
            // 点击网页上的选择图片按钮
            if (Build.VERSION.SDK_INT >= 21) {
                MediaPickerUtils.checkPermissionsThenPick(
                    this@WebViewActivity,
                    launcherResult,
                    1,
                    !fileChooserParams.acceptTypes[0].contains("image")
                )
            } else {
                MediaPickerUtils.checkPermissionsThenPick(this@WebViewActivity, launcherResult, 1)
            }
            return true
        }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // No download happens in-app; the URL goes out in an ACTION_VIEW intent and the system
        // picks the handler.
        val diyUrl = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, diyUrl)
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        // Repeated taps, keyed by this activity's class name, are dropped before any action runs.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            Ids.iv_back -> { //Back button pressed
                finish()
            }

            Ids.tv_issue -> {
                when (webType) {
                    1 -> {
                        // In edit mode, a "type" extra of 1 opens the publish page; any other
                        // value goes through goPublish.
                        if (intent.getIntExtra("type", 0) == 1) {
                            mJsBridge.openPublishPage(null)
                        } else {
                            mJsBridge.goPublish()
                        }
                    }

                    2 -> {
                        val dialog = ShareDialog(this)
                        dialog.setOnItemClickListener(object : OnMenuActionListener {
                            override fun onDismiss() {
                            }

                            override fun onItemClick(position: Int) {
                                // Position 1 exports the image behind a "保存中" loader, position 2
                                // opens the share sheet, and position 3 asks for confirmation
                                // before deleting.
                                when (position) {
                                    1 -> {
                                        dialog.dismiss()
                                        showLoading("保存中...")
                                        mJsBridge.exportImage()
                                    }

                                    2 -> {
                                        dialog.dismiss()
                                        ShareHelper.showShareDialog(
                                            this@WebViewActivity,
                                            "https://portal.example/",
                                            "我是标题",
                                            "我是内容"
                                        )
                                    }

                                    3 -> {
                                        messageDialogShow(this@WebViewActivity, "确定删除？", "再想想") {
                                            // Students delete through archiveDelete with a list
                                            // holding at most the one "id" extra. Others use
                                            // deleteChildDiary with "archiveId", falling back to
                                            // "id" when it is absent.
                                            if (intent.getBooleanExtra("isStudent", false)) {
                                                val data = ArrayList<String>()
                                                intent.getStringExtra("id")?.let { data.add(it) }
                                                showLoading("正在删除")
                                                mViewModel.archiveDelete(
                                                    data,
                                                    intent.getStringExtra("childId")
                                                )
                                            } else {
                                                mViewModel.deleteChildDiary(
                                                    intent.getStringExtra("childId"),
                                                    intent.getStringExtra("archiveId") ?: intent.getStringExtra(
                                                        "id"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        })
                        dialog.show()
                    }

                    8 -> {
                        RouterNavigator.navigateTo("/mine/FeedbackActivity")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The manager is destroyed before super. Afterwards the clients are dropped, the container
        // is emptied and the launcher is unregistered.
        webHelper.destroy()
        super.onDestroy()
        webChromeClient = null
        webViewClient = null
        mDatabind.webContainer.removeAllViews()
        launcherResult.unregister()
    }

    override fun onPause() {
        webHelper.onPause()
        super.onPause()
        // Clears any loader still showing from export or delete when the screen leaves the
        // foreground.
        dismissLoading()
    }

    override fun onResume() {
        webHelper.onResume()
        super.onResume()
    }

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Each picked item becomes a file URI: videos use realPath, and other media use
                // the path chosen by getEffectivePath.
                val list = PictureSelector.obtainMultipleResult(result.data)
                val uris = ArrayList<Uri>()
                for (media in list) {
                    val uri = if (MediaPickerUtils.isVideoUrl(media.mimeType)) {
                        Uri.fromFile(File(media.realPath))
                    } else {
                        Uri.fromFile(File(MediaPickerUtils.getEffectivePath(media)))
                    }
                    uris.add(uri)
                }
                // Each branch answers a stored callback, passing an empty array on cancel or an
                // empty pick.
                if (uris.isNotEmpty()) {
                    filePathCallback!!.onReceiveValue(uris.toTypedArray())
                } else {
                    filePathCallback?.onReceiveValue(arrayOf())
                }
            } else {
                filePathCallback?.onReceiveValue(arrayOf())
            }
        }
    }
}
