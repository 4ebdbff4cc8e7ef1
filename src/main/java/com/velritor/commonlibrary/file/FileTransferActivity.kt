/*
 * Hosts an upload/download screen with two pages and keeps a binding to DownloadService while the
 * activity is started. The tabs are built only when the storage permission request calls back, and
 * each title is paired with the fragment at the same index in a ViewPager2. Clicking a tab moves
 * the pager, and a page callback forwards every pager event to the MagicIndicator so the two stay
 * in step. Fragments reach the service through getServiceOrNull once the asynchronous bind
 * completes.
 */
package com.velritor.commonlibrary.file

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velritor.commonlibrary.databinding.ActivityFileTransferBinding
import com.velritor.commonlibrary.service.DownloadService
import com.velritor.commonlibrary.utils.PermissionUtil
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import app.layoutres.BaseViewIds
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import app.layoutres.RColor
import app.layoutres.ResDimen
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FileTransferActivity : BaseActivity<BaseViewModel, ActivityFileTransferBinding>(), View.OnClickListener {

    /**
     * Set only in onServiceConnected, and reading it before then throws, so code outside this
     * class should use getServiceOrNull.
     */
    lateinit var mService: DownloadService
    /**
     * True from a reported connection until a disconnect or onStop, and onStop reads it to decide
     * whether to unbind.
     */
    private var bound = false

    private lateinit var title: ArrayList<String>

    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Returns null until the first onServiceConnected, because bindService delivers the binder
     * asynchronously after onStart.
     */
    fun getServiceOrNull(): DownloadService? = if (::mService.isInitialized) mService else null

    /*
    * Defines callbacks for service binding, passed to bindService()
    * */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast expects the service to return its LocalBinder, and any other IBinder throws
            // ClassCastException here.
            val binder: DownloadService.LocalBinder = service as DownloadService.LocalBinder
            mService = binder.getService()
            bound = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Only the flag is cleared, so mService keeps its last value and getServiceOrNull
            // still returns it.
            bound = false
        }
    }


    /**
     * Both lists are rebuilt together, so title[i] labels fragmentList[i], and adding a page means
     * adding to both lists in the same order.
     */
    private fun setupTabs() {

        title = arrayListOf()
        fragmentList = arrayListOf()

        title.add("上传")
        title.add("下载")

        fragmentList.add(UploadFilesFragment())
        fragmentList.add(DownloadFilesFragment())

        mDatabind.viewPager.setupActivityPager(this, fragmentList)

        mDatabind.magicIndicator.setBackgroundResource(DrawableRes2.round_indicator_bg)

        CommonNavigator(this).apply {
            setAdjustMode(true)
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = title.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    val height = context.resources.getDimension(ResDimen.dp_24)
                    val yOffset = UIUtil.dip2px(context, 1.0).toFloat()
                    indicator.apply {
                        // The line is inset by yOffset at the top and bottom and rounded by half
                        // its height. For example, a 48px height with a 2px offset gives a 44px
                        // line with a 22px radius.
                        lineHeight = height - 2.0F * yOffset
                        roundRadius = lineHeight / 2.0f
                        this.yOffset = yOffset
                        setColors(ContextCompat.getColor(context, RColor.colorBlue))
                    }
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ClipPagerTitleView(context).apply {
                        text = title[index]
                        textSize = context.resources.getDimension(ResDimen.font_12)
                        setTextColor(ContextCompat.getColor(context, RColor.colorBlue))
                        // The title is drawn blue, and the part under the blue indicator is
                        // clipped to white, so the selected tab shows white on blue.
                        setClipColor(Color.WHITE)
                        setOnClickListener {
                            mDatabind.viewPager.currentItem = index
                        }
                    }
                }
            }

            mDatabind.magicIndicator.navigator = this
        }.also { navigator ->
            mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Each pager event is passed unchanged to the indicator, and without these calls
                // the tabs would not follow swipes or tab-driven page changes.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mDatabind.magicIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mDatabind.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mDatabind.magicIndicator.onPageSelected(position)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@FileTransferActivity)
            setTitle("文件传输")
        }

        // The tabs are built inside the permission callback, so the pager stays empty until
        // PermissionUtil invokes it.
        PermissionUtil.requestStoragePermissions(this) {
            setupTabs()
        }

    }

    override fun layoutId() = BaseViewIds.activity_file_transfer

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.iv_back -> finish()
        }
    }

    /**
     * BIND_AUTO_CREATE creates DownloadService if needed, and the onStop pairing keeps the binding
     * limited to the started period.
     */
    override fun onStart() {
        super.onStart()
        // Bind to DownloadService
        Intent(this, DownloadService::class.java).also { intent ->
            bindService(intent, connection, BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinds only after a connection was reported, and clears the flag so the next onStart
        // begins from the unbound state.
        if (bound) {
            unbindService(connection)
            bound = false
        }
    }
}
