package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.FamilyMemberBinder
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FamilyModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.presenter.NotifyPresenter
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.ImageLoader
import com.ixtatix.baselibrary.weight.ScaleTransitionPagerTitleView
import app.common.Logger
import kotlinx.android.synthetic.main.activity_family_list.*
import kotlinx.android.synthetic.main.fragment_family_2.view.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FamilyListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_family_list
    private val familyPresenter by lazy { FamilyPresenter(this) }
    private val notifyPresenter by lazy { NotifyPresenter(this) }
    private val items by lazy { ArrayList<FamilyModel>() }
    private val viewPagerAdapter by lazy { ViewPagerAdapter() }
    private val commonNavigator by lazy { CommonNavigator(this) }


    private fun createFamily(familyName: String) {
        showLoad()
        val disposable = familyPresenter.createFamily(familyName)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    FamilyEditActivity.start(this, it)
                }, { e1 ->
                    ErrorHandler.handle(e1, this)
                })
        addSubscribe(disposable)
    }

    private fun createFamilyDialog() {
        InputDialog.show(this, object : ActionListener2 {
            override fun onAction(action: String, o1: Any?) {
                val s1 = o1 as String
                createFamily(s1)
            }
        }, "新建家庭", "输入家庭名称", 9)
    }

    private fun loadUnreadState() {
        if (FamilyRepository.hasUnread()) {
            iv_un_read.visibility = View.VISIBLE
            return
        } else {
            iv_un_read.visibility = View.GONE
        }
        val disposable = notifyPresenter.countNotifyUnread()
                .doFinally { hideLoad() }
                .subscribe({ map ->

                }, { e1 ->
                    ErrorHandler.handle(e1, this)
                })
        addSubscribe(disposable)
    }

    private fun loadFamilyList() {
        val disposable = familyPresenter.familyList()
                .doFinally {
                    hideLoad()
                    if (items.isEmpty()) {
                        layout_empty_family.visibility = View.VISIBLE
                        magic_indicator.visibility = View.GONE
                        view_pager.visibility = View.GONE
                    } else {
                        layout_empty_family.visibility = View.GONE
                        magic_indicator.visibility = View.VISIBLE
                        view_pager.visibility = View.VISIBLE
                    }
                }
                .subscribe({
                    items.clear()
                    items.addAll(it)
                    viewPagerAdapter.notifyDataSetChanged()
                    commonNavigator.e()
                }, { e1 ->
                    ErrorHandler.handle(e1, this)
                })
        addSubscribe(disposable)
    }

    private fun initTab() {
        commonNavigator.setLeftPadding(DensityUtils.dp2px(this, 8f).toInt())
        commonNavigator.setRightPadding(DensityUtils.dp2px(this, 8f).toInt())
        commonNavigator.setFollowTouch(false)
        commonNavigator.setEnablePivotScroll(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return items.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setLineHeight(DensityUtils.dp2px(context, 4f))
                indicator.setRoundRadius(DensityUtils.dp2px(context, 2f))
                indicator.setMode(1)
                indicator.setColors((Color.parseColor("#3878B8")))
                return indicator
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context!!)
                titleView.text = items[position].familyName
                titleView.textSize = 18f
                titleView.normalColor = Color.parseColor("#CCFFFFFF")
                titleView.selectedColor = Color.parseColor("#FFFFFF")
                titleView.setOnClickListener { view_pager.currentItem = position }
                titleView.setPadding(8, 0, 8, 0)
                return titleView
            }

        }
        magic_indicator.navigator = commonNavigator
        view_pager.adapter = viewPagerAdapter
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    inner class ViewPagerAdapter : PagerAdapter() {
        private val inflater by lazy { LayoutInflater.from(this@FamilyListActivity) }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.fragment_family_2, container, false)
            val model = items[position]
            ImageLoader.with(view)
                    .load(model.familyBackground)
                    .placeholder(R.drawable.ic_default_family_banner)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(view.iv_family_banner)
            view.tv_family_name.text = model.familyName
            view.tv_family_precepts.text = "家训：${model.familyPrecepts}"
            view.tv_family_style.text = "家风：${model.familyStyle}"
            view.tv_family_file_count.text = "共${model.fileCount}件"
            view.tv_family_big_mark.text = "共${model.bigCount}件"
            if (model.commonlyUsedFlag == 1) {
                view.tv_family_common.visibility = View.VISIBLE
            } else {
                view.tv_family_common.visibility = View.GONE
            }
            val users = model.familyMember ?: ArrayList<UserModel>()
            val madapter = MultiTypeAdapter(users)
            madapter.register(UserModel::class.java, FamilyMemberBinder())
            view.recycler_view.adapter = madapter
            ClickKit.onClick(view.rl_big_mark) {
                ArchiveFileListActivity.start(view.context, 2, model.id!!, "0")
            }
            ClickKit.onClick(view.rl_archive) {
                ArchiveFileListActivity.start(view.context, 3, model.id!!, "0")
            }
            ClickKit.onClick(view.ll_family_archive) {
                SubFolderActivity.start(view.context, model.id!!)
            }
            ClickKit.onClick(view.ll_timeline) {
                FamilyTimelineActivity.start(view.context, model.id!!)
            }
            ClickKit.onClick(view.tv_family_name) {
                FamilyEditActivity.start(view.context, model)
            }
            ClickKit.onClick(view.iv_family_detail) {
                FamilyEditActivity.start(view.context, model)
            }
            ClickKit.onClick(view.tv_family_common) {
                FamilyCommonActivity.start(view.context)
            }
            ClickKit.onClick(view.ll_family_tree) {
                FamilyTreeActivity.start(view.context, model.id, model.ownerFlag == 1)
            }
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }

    override fun onContentChanged() {
        super.onContentChanged()
        initTab()
        ClickKit.onClick(iv_create_family) {
            val size = items.count { it.ownerFlag != null && it.ownerFlag == 1 }
            Logger.debug("FamilyListActivity", "$size")
            if (size < 5) {
                createFamilyDialog()
            } else {
                ToastKit.show("最多创建5个家庭")
            }
        }
        ClickKit.onClick(iv_menu_message) {
            MessageListActivity.launch(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBlackStatusBar(false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            501 -> {
                if ((event.any as Boolean)) {
                    iv_un_read.visibility = View.VISIBLE
                } else {
                    iv_un_read.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadFamilyList()
        loadUnreadState()
    }
}
