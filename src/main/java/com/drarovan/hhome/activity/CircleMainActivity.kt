package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.fragment.CircleDynamicFragment
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.SortType
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.AppBarStateListener
import com.drarovan.hhome.utils.ColorBuilder
import com.bumptech.glide.Glide
import com.drarovan.hhome.widget.ApplyReasonDialog
import com.ixtatix.baselibrary.weight.ScaleTransitionPagerTitleView
import com.drarovan.hhome.utils.StatusBarUtils

import kotlinx.android.synthetic.main.activity_circle_main.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleMainActivity : BaseActivity() {

    companion object {
        /**
         * The extra key must match the one read into mCircleId.
         */
        fun start(context: Context, circleId: String) {
            val intent = Intent(context, CircleMainActivity::class.java).apply {
                putExtra("circleId", circleId)
            }
            context.startActivity(intent)
        }
    }

    private var mCircleModel: CircleModel? = null
    private val mCirclePresenter by lazy { CirclePresenter(this) }
    private val mCircleId by lazy { intent.getStringExtra("circleId") }

    private val mCommonNavigator: CommonNavigator by lazy { CommonNavigator(this) }
    /**
     * The order must match the titles in initTab: index 0 is Hot, index 1 is New.
     */
    private val mFragmentList by lazy {
        arrayListOf(
            CircleDynamicFragment.newInstance(SortType.Hot, mCircleId),
            CircleDynamicFragment.newInstance(SortType.New, mCircleId)
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_main

    private fun initAppbar() {
        // Collapsing stops at app bar height plus status bar plus 20dp, so the header never
        // scrolls under the status bar.
        rl_header.minimumHeight = (DensityUtils.dp2px(this@CircleMainActivity, 20f) + resources.getDimensionPixelSize(
            R.dimen.app_bar_height
        ) + StatusBarUtils.getStatusBarHeight(this@CircleMainActivity)).toInt()

        appbar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State?) {
            }

            override fun onOffsetChanged(state: AppBarStateListener.State?, progress: Float) {
                val location = IntArray(2)
                rl_header.getLocationOnScreen(location)
                val params = rl_toolbar.layoutParams as ViewGroup.MarginLayoutParams
                // Cancels out the header's on-screen y so the toolbar stays put while the header
                // scrolls; a header at y = -120 gives a top margin of 120.
                // Set again only when it moves: new layout params lay the screen out again, and each
                // layout reports the offset here, so setting them every time never lets it settle.
                if (params.topMargin != -location[1]) {
                    params.topMargin = -location[1]
                    rl_toolbar.layoutParams = params
                }

                // Fades the toolbar from fully transparent white to opaque white as the bar
                // collapses.
                var barColor = ColorBuilder()
                    .start("#00FFFFFF")
                    .end("#FFFFFFFF")
                    .progress(progress)
                    .build()
                rl_toolbar.setBackgroundColor(barColor)

                // The top corners go from 20dp when expanded (progress 0) to square when collapsed
                // (progress 1); at progress 0.5 the radius is 10dp.
                val radius = DensityUtils.dp2px(this@CircleMainActivity, 20f * (1 - progress))
                bg_magic_indicator.setCornerRadius(radius, radius, 0f, 0f)

                // Dark status bar icons are used only at exactly full collapse, where the toolbar
                // is solid white.
                if (progress == 1f) setBlackStatusBar(true)
                else setBlackStatusBar(false)
            }

        })
    }

    private fun getCircleDetail() {
        showLoad()
        val disposable = mCirclePresenter.getCircleDetail(mCircleId)
            .doFinally { hideLoad() }
            .subscribe(this::handlerCircle) {
                // A failed load shows the error and closes the screen, since nothing can be shown
                // without the circle.
                ErrorHandler.handle(it, this)
                finish()
            }
        addSubscribe(disposable)
    }

    private fun handlerCircle(circle: CircleModel) {
        mCircleModel = circle
        setUnreadCount()
        Glide.with(this)
            .load(circle.img)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_circle)
            .into(iv_circle_avatar)
        // Without a background no banner image is loaded and the mask is hidden.
        if (circle.background.isNullOrEmpty()) {
            iv_banner_mask.visibility = View.GONE
        } else {
            iv_banner_mask.visibility = View.VISIBLE
            Glide.with(this)
                .load(circle.background)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_circle_banner)
                .into(iv_circle_banner)
        }

        tv_circle_name.text = circle.circleName
        val spanStr = "成员：" + circle.memberCount + "人"
        val ssb = SpannableStringBuilder(spanStr)
        //创建颜色对象
        val memberColor = ForegroundColorSpan(Color.parseColor("#73A1CE"))
        //将该颜色对象添加到创建好的 SpannableStringBuilder 中去
        ssb.setSpan(memberColor, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_member_count.text = ssb
        val descStr: String = "简介：" + circle.description
        tv_circle_desc.text = descStr
        ClickKit.onClick(tv_circle_desc_more) {
            val maxDialog = MessageDialog(this)
            maxDialog.title = "简介"
            maxDialog.setMessage(circle.description)
            maxDialog.setPositiveButton("确定")
            maxDialog.show()
        }

        ClickKit.onClick(iv_menu_chat) {
            // Both ids are needed for the chat screen; if either is null the tap does nothing,
            // which makes the !! below hold.
            if (circle.chatGroupId == null || circle.id == null) return@onClick
            var circleType = GroupType.Circle
            var circleName = circle.circleName
            ChatActivity.start(this,circleType.code.toString()+circleName, circle.chatGroupId!!,true, circle.id!!)
        }
        // Hidden by default and shown again only for members and managers, so an unknown adminFlag
        // leaves it hidden.
        btn_add_dynamic.visibility = View.GONE
        when (circle.adminFlag) {
            JoinStatus.VISITOR.code -> {
                btn_action.text = "+加入"
                btn_action.isEnabled = true
                btn_action.setTextColor(Color.parseColor("#FFFFFF"))
                btn_action.setColor(Color.parseColor("#3878B8"))
                // Visitors and applicants get the report option; members and managers get the more
                // screen instead.
                ClickKit.onClick(iv_menu_more) { reportCircle() }
                ClickKit.onClick(btn_action) {
                    val dialog = ApplyReasonDialog(this)
                    dialog.setOnConfirmListener { str ->
                        applyCircle(mCircleId, str)
                    }
                    dialog.show()
                }
                iv_menu_chat.visibility=View.GONE
            }
            JoinStatus.APPLYING.code -> {
                btn_action.text = "申请中"
                btn_action.isEnabled = false
                btn_action.setTextColor(Color.parseColor("#73A1CE"))
                btn_action.setColor(Color.parseColor("#E9E9E9"))
                ClickKit.onClick(iv_menu_more) { reportCircle() }
                iv_menu_chat.visibility=View.GONE
            }
            JoinStatus.MEMBER.code -> {
                btn_action.text = "已加入"
                btn_action.isEnabled = false
                ClickKit.onClick(iv_menu_more) {
                    CircleMoreActivity.start(this, circle)
                }
                btn_action.setTextColor(Color.parseColor("#73A1CE"))
                btn_action.setColor(Color.parseColor("#E9E9E9"))
                btn_add_dynamic.visibility = View.VISIBLE
                iv_menu_chat.visibility=View.VISIBLE
            }
            JoinStatus.MANAGER.code -> {
                btn_action.text = "编辑"
                btn_action.isEnabled = true
                btn_action.setTextColor(Color.parseColor("#FFFFFF"))
                btn_action.setColor(Color.parseColor("#3878B8"))
                ClickKit.onClick(btn_action) {
                    EditCircleActivity.start(this, circle)
                }
                ClickKit.onClick(iv_menu_more) { CircleMoreActivity.start(this, circle) }
                btn_add_dynamic.visibility = View.VISIBLE
                iv_menu_chat.visibility=View.VISIBLE
            }
        }
    }

    private fun initTab() {
        mCommonNavigator.leftPadding = DensityUtils.dp2px(this, 16f).toInt()
        mCommonNavigator.rightPadding = DensityUtils.dp2px(this, 16f).toInt()
        mCommonNavigator.isFollowTouch = false
        mCommonNavigator.isEnablePivotScroll = true
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mFragmentList.size
            // Indexed by page position; it must hold as many entries as mFragmentList, since
            // getCount comes from that list.
            val titles = arrayOf("热门", "最新")
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context!!).apply {
                    text = titles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    setNormalColor(Color.parseColor("#333333"))
                    setSelectedColor(Color.parseColor("#3878B8"))
                    setOnClickListener {
                        view_pager.currentItem = index
                    }
                    // Raw pixels, not dp.
                    setPadding(8, 0, 8, 0)
                }
            }

            // No underline indicator; the selected tab shows through scaling and color only.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
        }
        magic_indicator.navigator = mCommonNavigator
        view_pager.adapter = ViewPagerAdapter()

        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    private fun applyCircle(circleId: String, reason: String) {
        showLoad()
        val disposable = mCirclePresenter.applyCircle(circleId, reason)
                .doFinally { hideLoad() }
                .subscribe({
                    // Only a toast is shown; the button keeps its visitor state until the circle
                    // is loaded again.
                    ToastKit.show("已申请")
                }) {
                    ErrorHandler.handle(it, this)
                }
        addSubscribe(disposable)
    }

    private fun reportCircle(){
        ActionSheet.show(
                supportFragmentManager,
                listOf("举报")
        ) {
            ReportActivity.start(this, 3, 0,mCircleId)
        }
    }
    private fun setUnreadCount() {
        val conversation =
                FamilyRepository.getConversations().firstOrNull { it.groupID == mCircleModel?.chatGroupId }
        // A missing conversation counts as zero unread, so the badge is hidden.
        if ((conversation?.unreadCount ?: 0) > 0) {
            iv_badge.visibility = View.VISIBLE
        } else {
            iv_badge.visibility = View.GONE
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventBus(event: EventModel) {
        when (event.code) {
            // Code 301 carries a CircleModel and redraws the whole header; any other payload type
            // throws on the cast.
            301 -> handlerCircle(event.any as CircleModel)
            302 -> {
                // Closes only when the id sent matches this circle.
                if (event.any as String == mCircleId) finish()
            }
            612 -> {
                setUnreadCount()
            }
        }
    }
    /**
     * Setup runs here because the layout views exist once the content is set; the circle is
     * fetched last, after every view is wired.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        initAppbar()
        initTab()

        ClickKit.onClick(tv_member_count) {
            CircleMemberActivity.start(this, mCircleId)
        }
        ClickKit.onClick(iv_menu_search) {
            SearchCircleActivity.start(this, mCircleId)
        }
        ClickKit.onClick(btn_add_dynamic) {
            AddCircleDynamicActivity.start(this, mCircleId)
        }
        getCircleDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBlackStatusBar(false)
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Only the visible page reaches RESUMED; the other page stays STARTED.
     */
    private inner class ViewPagerAdapter : FragmentPagerAdapter(
        supportFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Leaving out the super call keeps both fragments attached, so a page keeps its state when
         * swiped away.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept; nothing is destroyed here
        }

        /**
         * On notifyDataSetChanged every page is reported as changed.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
