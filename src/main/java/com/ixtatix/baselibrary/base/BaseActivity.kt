/*
 * Shared base for data-binding activities. It requests content transitions and runs beforeOnCreate
 * ahead of super.onCreate, then registers the activity in ActivityStack and optionally sets up an
 * ImmersionBar whose font, fit and keyboard settings come from overridable hooks. It passes
 * activity results on to visible fragments and shows loading dialogs through LoadingDialogs. It
 * also offers LoadSir page-state helpers that post to the main thread. Resources are always
 * returned with a default configuration.
 */
package com.ixtatix.baselibrary.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.showLoading
import app.adapter.LoadingDialogs
import app.common.ActivityStack
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    
    /**
     * 沉浸式状态栏
     */
    private var immersionBar: ImmersionBar? = null

    open fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    open fun isKeyboardEnabled(): Boolean {
        return false
    }

    open fun isFitsSystemWindowsEnabled(): Boolean {
        return true
    }

    /**
     * Dark font is chosen when the window does not fit system windows, or when the night bit is
     * not set. For example, with fits=true in night mode the font is light.
     */
    open fun isStatusBarDarkFont(): Boolean {
        return !isFitsSystemWindowsEnabled() || applicationContext.resources
            .configuration.uiMode and Configuration.UI_MODE_NIGHT_YES == 0
    }

    open fun shouldInitImmersionBar(): Boolean {
        return true
    }
    /**
     * Settings are read from the hooks each time this runs, so overrides must be ready before
     * onCreate reaches it.
     */
    open fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .fitsSystemWindows(isFitsSystemWindowsEnabled())
            .keyboardEnable(isKeyboardEnabled(), getSoftInputMode())
        immersionBar!!.init()
    }

    /**
     * Results go only to fragments that are added, visible by userVisibleHint and not hidden; with
     * no fragments it returns at once.
     */
    fun dispatchFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val childFragments = supportFragmentManager.fragments
        if (childFragments.isEmpty()) {
            return
        }
        for (childFragment in childFragments) {
            if (childFragment.isAdded && childFragment.userVisibleHint && !childFragment.isHidden) {
                childFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    open fun beforeOnCreate() {}


    override fun createObserver() {

    }

    /**
     * The subclass must assign loadsir before any show helper runs; an unassigned lateinit throws
     * on access.
     */
    lateinit var loadsir: LoadService<Any?>

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The post helpers queue the state change on the main looper. They can be called from any
     * thread and take effect after the current main-thread work finishes.
     */
    fun postShowEmpty() {
        mainHandler.post { loadsir.showEmpty() }
    }

    /** Shows the empty page at once (loadsir must be registered). */
    fun showEmptyPage() {
        loadsir.showEmpty()
    }

    fun showLoadError(error: String = "") {
        mainHandler.post { loadsir.showError(error) }
    }

    fun postShowLoading() {
        mainHandler.post { loadsir.showLoading() }
    }

    fun postShowSuccess() {
        mainHandler.post { loadsir.showSuccess() }
    }

    override fun dismissLoading() {
        LoadingDialogs.dismissLoading(this)
    }
    override fun showLoading(message: String) {
        LoadingDialogs.showLoading(this, message)
    }
    /**
     * Every call overwrites the configuration with defaults. For example, a system font scale of
     * 1.3 is replaced by 1.0, so text size in this activity does not follow the system setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = android.content.res.Configuration()
        configuration.setToDefaults()//设置默认
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchFragmentResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is set, so this comes before
        // beforeOnCreate and super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        beforeOnCreate()
        super.onCreate(savedInstanceState)

        ActivityStack.pushActivity(this)
        if (shouldInitImmersionBar()) {
            initImmersionBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog still shown for this activity after the base teardown.
        dismissLoading()
    }
}
