/*
 * Builds a tabbed screen of picture-template pages from the view model's templateTree or
 * familyList results. Each successful result becomes a list of tab titles and a matching list of
 * fragments, which are set on a ViewPager2 and bound to a tab indicator. initView reads childId
 * from the intent and registers a load service whose retry runs initData again. initData shows the
 * loading state and calls loadTemplates on the view model. The back icon closes the screen.
 */
package com.velritor.publish.ui.activity.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.model.entity.template.TemplateChildren
import com.velritor.publish.databinding.ActivitySendPicturesTabBinding
import com.velritor.publish.ui.activity.template.vm.SendPicturesTabVm
import com.velritor.publish.ui.fragment.template.SendPicturesTabFragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res2.IdRes
import res.LayoutRes

@Route(path = "/publish/SendPicturesTabActivity")
class SendPicturesTabActivity : BaseActivity<SendPicturesTabVm,ActivitySendPicturesTabBinding>(),
    View.OnClickListener {

    /**
     * Optional intent extra passed to every fragment when it is created. It stays null if the
     * intent has no "childId" string.
     */
    private var childId: String? = null
    /**
     * Tab labels. Index i labels fragmentList[i], so both lists must grow in step.
     */
    private lateinit var title:ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Returning false lets the layout draw under the status bar. initView makes up for it by
     * padding the root by the status bar height.
     */
    override fun isFitsSystemWindowsEnabled(): Boolean {
        return false
    }

    override fun createObserver() {
        mViewModel.templateTree.observe(this) { resultState ->
            parseState(resultState, {
                postShowSuccess()
                // An empty result still shows the empty state, but the pager is then built with
                // only the fixed first tab.
                if (it.items.isEmpty()) {
                    postShowEmpty()
                }
                // Each result replaces the previous tabs instead of adding to them. For three
                // items there are four titles and four fragments, with the fixed tab at index 0.
                title = ArrayList()
                fragmentList = ArrayList()
                title.add("推荐")
                val newList = ArrayList<TemplateChildren>()
                newList.add(TemplateChildren("NEW","最新"))
                newList.add(TemplateChildren("HOT","最热"))
                newList.add(TemplateChildren("COLLECT","我收藏的"))
                // The fixed first tab gets three local children keyed NEW, HOT and COLLECT instead
                // of data from the result.
                fragmentList.add(SendPicturesTabFragment().newInstanceByChildren(newList,childId))
                it.items.forEach { item ->
                    title.add(item.name)
                    fragmentList.add(SendPicturesTabFragment().newInstanceByChildren(item.children,childId))
                }
                mDatabind.viewPage.setupActivityPager(this, fragmentList)
                // Moving from page 0 to page 2 expands the app bar and stores 2. A repeated report
                // of page 2 does nothing.
                var currentPage = 0
                mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPage,title, action = {
                    if(currentPage != it){
                        mDatabind.appBar.setExpanded(true,true)
                        currentPage = it
                    }
                })
            }, {
                //请求失败回调
                ToastUtils2.showResult(it.errorMsg, false)
                // Shows the error view. The load service's retry then calls initData again.
                showLoadError()
            })
        }

        mViewModel.familyList.observe(this) { resultState ->
            parseState(resultState, {
                postShowSuccess()
                if (it.isEmpty()) {
                    postShowEmpty()
                }
                title = ArrayList()
                fragmentList = ArrayList()
                title.add("推荐")
                val newList = ArrayList<TemplateChildren>()
                newList.add(TemplateChildren("NEW","最新"))
                newList.add(TemplateChildren("HOT","最热"))
                newList.add(TemplateChildren("COLLECT","我收藏的"))
                fragmentList.add(SendPicturesTabFragment().newInstanceByChildren(newList,childId))
                it.forEach { item ->
                    title.add(item.name)
                    // These tabs get a fragment built from the item id rather than from a list of
                    // children.
                    fragmentList.add(SendPicturesTabFragment().newInstanceByType(item.id,childId))
                }
                mDatabind.viewPage.setupActivityPager(this, fragmentList)
                var currentPage = 0
                mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPage,title, action = {
                    if(currentPage != it){
                        mDatabind.appBar.setExpanded(true,true)
                        currentPage = it
                    }
                })
            }, {
                //请求失败回调
                ToastUtils2.showResult(it.errorMsg, false)
                showLoadError()
            })
        }
    }

    override fun initData() {
        postShowLoading()
        mViewModel.loadTemplates()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mDatabind.rootLayout.setPadding(0, statusBarHeight,0,0)
        mDatabind.toolbar.let {
            setSupportActionBar(it.toolbar)
            it.setClickListener(this)
            it.setTitle("建图文")
            it.toolbar.background = null
        }
        // Read before any result arrives, because each fragment receives it when it is created.
        childId = intent.getStringExtra("childId")
        loadsir = (registerLoadService(mDatabind.cl) {
            initData()
        })
    }

    override fun layoutId(): Int  = LayoutRes.activity_send_pictures_tab

    override fun onClick(v: View?) {
        //防抖功能
        if (ClickGuard.isDoubleClick(localClassName)) {
            // Repeated taps inside ClickGuard's window, keyed by this activity's class name, are
            // ignored.
            return
        }
        if (v != null) {
            when (v.id) {
                // Only the back icon has an action. Any other clicked id does nothing.
                IdRes.iv_back -> {
                    finish()
                }
                else -> {}
            }
        }
    }
}
