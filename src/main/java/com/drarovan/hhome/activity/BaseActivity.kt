/*
 * Base activity that sets up each screen's layout, toolbar, status bar, loading dialog and Rx
 * subscriptions. onCreate registers "TYPE_MAIN" on EventBus and calls setContentView with
 * getLayoutId. That call triggers onContentChanged, which fits the toolbar under the status bar
 * and wires the back controls. After that, onCreate attaches ContentViewHelper, styles the status
 * bar and reports app start to PushAgent. Subscriptions passed to addSubscribe are disposed on
 * destroy, or whenever the loading dialog manager invokes its callback.
 */
package com.drarovan.hhome.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.umeng.message.PushAgent
import com.yancy.yykit.dialog.YYLoadDialogManager
import com.drarovan.hhome.App
import com.drarovan.hhome.R
import com.drarovan.hhome.inject.component.ActivityComponent
import com.drarovan.hhome.utils.ContentViewHelper
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.StatusBarUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /** activity的依赖注入component */
    private var activity_component: ActivityComponent? = null

    /** 取消订阅的容器 */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /** 显示加载弹框的管理 */
    private val yyLoadDialogManager by lazy {
        // The callback clears every pending subscription, so requests are dropped whenever the
        // manager fires it.
        YYLoadDialogManager(this) { clearSubscribe() }
    }

    /** 是否拦截点击事件*/
    protected var isClickIntercept = true

    protected var isDisposeBug = true

    /**
     * 添加订阅
     * @param disposable 订阅
     */
    fun addSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * 取消订阅
     */
    fun clearSubscribe() {
        // clear() disposes the current subscriptions but leaves the container usable, so
        // addSubscribe still works afterwards.
        compositeDisposable.clear()
    }

    /**
     * 获取本地化的依赖注入component
     * @return 正在使用的component
     */
    fun component(): ActivityComponent {
        // The first call builds the component from the App's appComponent and caches it, and later
        // calls reuse that instance. The cast throws if the application is not App.
        return activity_component ?: (applicationContext as App).appComponent.activityComponentBuilder().build().also { activity_component = it }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    private var lastClickTime = 0L

    /**
     * 判断是否是有效点击 0.3秒响应间隔
     * @return 是否响应点击事件
     */
    private fun isClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        return if ((currentClickTime - lastClickTime) > 300) {
            lastClickTime = currentClickTime
            true
        } else {
            false
        }
    }

    /**
     * 关闭Load HUD
     */
    fun hideLoad() {
        yyLoadDialogManager.dismiss()
    }


    private fun initAppbar() {
        // Layouts without an R.id.toolbar view skip all appbar setup.
        findViewById<ViewGroup>(R.id.toolbar)?.let { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The decor view is laid out fullscreen, so content starts under the status bar. A
                // top margin of the status bar height pushes the toolbar below it, and only
                // MarginLayoutParams can take that margin.
                view.layoutParams.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        setMargins(0, StatusBarUtils.getStatusBarHeight(this@BaseActivity),
                                0, 0)
                    }
                }.also { layoutParams ->
                    view.layoutParams = layoutParams
                }
            }

            // Only a real Toolbar becomes the action bar. The title is set to a blank string so no
            // label shows, and the up arrow arrives as android.R.id.home.
            if (view is Toolbar) {
                setSupportActionBar(view)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    title = " "
                }

            }
        }

    }

    override fun onContentChanged() {
        super.onContentChanged()

        initAppbar()

        val view = findViewById<View>(R.id.ic_menu_back)

        // This back view finishes directly, so a subclass's onBackPressed override is not
        // consulted.
        view?.setOnClickListener { view2 -> this.finish() }
    }

    /**
     * 需要实现的, 获取setContentView的LayoutId
     * @return 页面布局的ID
     */
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that override onContentChanged run during setContentView, before the rest of
        // this method. A subclass must therefore set isClickIntercept before calling
        // super.onCreate.
        EventBus.register("TYPE_MAIN", this)
        setContentView(getLayoutId())
        if (isClickIntercept) {
            ContentViewHelper.attach(findViewById(android.R.id.content))
        }

        setBlackStatusBar()
        PushAgent.getInstance(this).onAppStart()

    }

    override fun onDestroy() {
        clearSubscribe()
        EventBus.unregister("TYPE_MAIN", this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routing the up arrow through onBackPressed lets subclass back behavior apply.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 设置当前activity的状态栏是黑色图标还是白色图标
     * @param isBlackStatusBar 是否是黑色字体图标
     */
    fun setBlackStatusBar(isBlackStatusBar: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBlackStatusBar) {
                // The light-status-bar flag makes the icons dark, and false leaves the default
                // light icons.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {

            // Below M the parameter is ignored, and the bar gets the color_61000000 resource
            // instead.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_61000000)
        }
    }

    /**
     * 展示loadHUD
     * @param count LoadHUD加载的层数
     */
    fun showLoad(count: Int = 1) {
        // Calls show count times. A count of zero or below shows nothing.
        for (i in 0 until count) {
            yyLoadDialogManager.show()
        }
    }
}
