/*
 * Shows one feed post with its header (avatar, images, child relation, labels) above a paged list
 * of comments, and lets the user like, share, comment, reply, delete comments or delete the post.
 * The post arrives as a parcelable under the "dynamicData" extra and is read in initHeadView.
 * Everything else reads the dynamicItem field, so the header must be inflated by createHeadView
 * and filled by initHeadView before listeners or loading run. Comments go through mViewModel,
 * whose paging state is reset before each full reload, while likes and post deletion go through a
 * separate DynamicLikeViewModel. Changes to the post are written back to the intent and returned
 * with result code 200; deleting the post returns 300 and finishes.
 */
package com.velritor.dynamic.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.velritor.commonlibrary.adapter.DynamicLabelAdapter
import com.velritor.commonlibrary.adapter.provider.DynamicImgMoreAdapter
import com.velritor.commonlibrary.dialog.BottomMenuDialog2
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.ShareHelper
import com.velritor.commonlibrary.utils.TextConverter
import com.velritor.commonlibrary.vm.DynamicLikeViewModel
import com.velritor.dynamic.R
import com.velritor.dynamic.adapter.DynamicDetailsAdapter
import com.velritor.dynamic.databinding.ActivityDynamicDetailsBinding
import com.velritor.dynamic.databinding.HeadDynamicDetailsBinding
import com.velritor.dynamic.dialog.ReplyDynamicDialog
import com.velritor.dynamic.ui.activity.vm.DynamicDetailsVm
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResultDefaults
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupFlexboxRecyclerView
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import app.weburl.AlbumTypes
import app.common.ClickGuard
import app.common.ToastUtils2
import app.adapter.ImageUtils.loadAvatar
import app.adapter.ImageUtils.loadImage
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.listener.OnMenuActionListener
import app.route.RouterNavigator
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

@Route(path = "/dynamic/DynamicDetailsActivity")
class DynamicDetailsActivity : BaseActivity<DynamicDetailsVm, ActivityDynamicDetailsBinding>(),
    View.OnClickListener {
    /**
     * Inflated in createHeadView and added as the adapter header; it is lateinit, so initHeadView,
     * initListener and the total observer depend on createHeadView having run first.
     */
    private lateinit var headBinding: HeadDynamicDetailsBinding
    /**
     * The post being shown, null until initHeadView reads the intent extra; it is changed in place
     * and sent back as the activity result.
     */
    var dynamicItem: DynamicListItem? = null
    /**
     * Parent comment id for the next submitted comment: 0 for a top-level comment from the comment
     * button, or the tapped comment's id when replying from itemClick.
     */
    private var targetId: Long = 0
    private val likeViewModel by viewModels<DynamicLikeViewModel>()

    private val detailsAdapter by lazy { DynamicDetailsAdapter() }
    /**
     * Lazy, so the image count is taken on first access, which happens in initHeadView or
     * initListener after dynamicItem has been read from the intent.
     */
    private val moreAdapter by lazy { DynamicImgMoreAdapter(dynamicItem?.images?.size, true) }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun createObserver() {
        mViewModel.apply {
            // Paged comment results; after the shared binding, a successful first page with no
            // items clears the list and shows the small empty layout.
            getDiscussList().observe(this@DynamicDetailsActivity) { pageState ->
                bindLoadResultDefaults(
                    pageState,
                    detailsAdapter,
                    null,
                    mDatabind.swipe,
                    showEmptyView = true,
                    showErrorView = true
                )
                when {
                    pageState.isSuccess -> {
                        if (pageState.isFirstEmpty) {
                            detailsAdapter.data.clear()
                            detailsAdapter.setEmptyView(R.layout.base_layout_empty_small)
                        }
                    }

                    // Reached only when the state is not a success but is a refresh, so a failed
                    // reload wipes the old comments and swaps in the small error layout.
                    pageState.isRefresh -> {
                        detailsAdapter.data.clear()
                        detailsAdapter.notifyDataSetChanged()
                        detailsAdapter.setEmptyView(R.layout.base_layout_error_small)
                    }
                }
            }
            // The comment total is copied into the post, and the intent is set again as result 200
            // so the caller can update its copy of the post; a total of 5 shows 5 in the header
            // text.
            getTotal().observe(this@DynamicDetailsActivity) {
                if (it != null) {
                    headBinding.numberText.text = "共${it}条评论"
                    dynamicItem?.discussNum = it
                    intent.putExtra("dynamicData", dynamicItem)
                    setResult(200, intent)
                }
            }

            // Null means failure; a message containing the success text resets paging and reloads
            // from the first page; any other message is shown as is. The loading dialog is closed
            // in every case.
            getUpdateResult().observe(this@DynamicDetailsActivity) {
                if (it == null) {
                    ToastUtils2.showResult("评论失败", false)
                } else {
                    if (it.message?.contains("成功") == true) {
                        ToastUtils2.showResult("评论成功", true)
                        mViewModel.reset()
                        loadComments()
                    } else ToastUtils2.showResult(it.message, false)
                }
                hideLoading()
            }

            // Comment deletion follows the same rule as submission, so a successful delete also
            // reloads the list from page one.
            getDeleteResult().observe(this@DynamicDetailsActivity) {
                if (it == null) {
                    ToastUtils2.showResult("删除评论失败", false)
                } else {
                    if (it.message?.contains("成功") == true) {
                        ToastUtils2.showResult("删除评论成功", true)
                        mViewModel.reset()
                        loadComments()
                    } else ToastUtils2.showResult(it.message, false)
                }
                hideLoading()
            }
        }

        likeViewModel.apply {
            //点赞
            likeState.observe(this@DynamicDetailsActivity) { resultState ->
                parseState(resultState, {
                    // The toggle result is decided by the message text: the like-success text sets
                    // hasLike to 1 and adds one to likeNum, and anything else counts as an unlike,
                    // so 10 likes becomes 9.
                    if (it.contains("点赞成功")) {
                        dynamicItem?.hasLike = 1
                        dynamicItem?.apply {
                            likeNum += 1
                        }
                    } else {
                        dynamicItem?.hasLike = 0
                        dynamicItem?.apply {
                            likeNum -= 1
                        }
                    }
                    updateLikeView()
                    // The new like state is returned to the caller with result code 200, in the
                    // same way as the comment total.
                    intent.putExtra("dynamicData", dynamicItem)
                    setResult(200, intent)
                }, {
                    ToastUtils2.showResult(it.errorMsg, false)
                })
            }
            //删除
            deleteEventResult.observe(this@DynamicDetailsActivity) {
                // Deleting the post returns result code 300 with the current intent and closes the
                // screen; a failure keeps the screen open and only shows a toast.
                if (it == null) {
                    ToastUtils2.showResult("删除失败", false)
                } else {
                    if (it.message?.contains("成功") == true) {
                        ToastUtils2.showResult("删除成功", true)
                        setResult(300, intent)
                        finish()
                    } else ToastUtils2.showResult(it.message, false)
                }
                dismissLoading()
            }
        }
    }

    /**
     * With no post there is nothing to load, so the refresh spinner started in initView is stopped
     * and the empty view is shown.
     */
    override fun initData() {
        if (dynamicItem == null) {
            mDatabind.swipe.isRefreshing = false
            detailsAdapter.setEmptyView(R.layout.base_layout_empty_small)
        } else {
            updateLikeView()
            loadComments()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            toolbar.apply {
                setSupportActionBar(toolbar)
                setClickListener(this@DynamicDetailsActivity)
                setTitle("动态详情")
            }
            setClickListener(this@DynamicDetailsActivity)

            // Retry from the load-service page and pull-to-refresh both reset paging before
            // loading, so the next request asks for the first page.
            loadsir = registerLoadService(rv) {
                mDatabind.swipe.isRefreshing = true
                mViewModel.reset()
                loadComments()
            }

            swipe.setupSwipeRefresh {
                mViewModel.reset()
                loadComments()
            }
            // The spinner is turned on before the first load and is turned off by the load result
            // binding, or by loadComments when there is no post.
            swipe.isRefreshing = true
            detailsAdapter.apply {
                // Keeps the post header visible even when the comment list is empty.
                headerWithEmptyEnable = true
                addHeaderView(createHeadView())
            }
            // Must follow createHeadView, which sets the headBinding used here.
            initHeadView()

            rv.apply {
                adapter = detailsAdapter
            }
        }
        initListener()
    }

    override fun layoutId() = R.layout.activity_dynamic_details

    fun hideLoading() {
        dismissLoading()
    }

    //加载评论信息
    fun loadComments() {
        if (dynamicItem == null) {
            mDatabind.swipe.isRefreshing = false
            return
        }
        // isFirstPage comes from the view model's paging state, so after reset() this fetches page
        // one, and otherwise the next page for load-more.
        mViewModel.getEventDiscuss(mViewModel.isFirstPage(), getCommentTargetId())
    }

    override fun onClick(v: View?) {
        // Repeated taps within the guard window, keyed by this activity's class name, are ignored.
        if (ClickGuard.isDoubleClick(localClassName)) return

        // Back is handled before the null check so the screen can be closed even without a post.
        if (v?.id == R.id.iv_back) {
            finish()
            return
        }

        // 后续操作如果 dynamicItem 为空就直接返回
        if (dynamicItem == null) return

        when (v?.id) {
            R.id.tv_share -> {
                ShareHelper.showShareDialog(
                    context = this,
                    webpageUrl = "https://share.example/",
                    title = "我是标题",
                    description = "我是内容"
                )
            }
            // 点赞
            R.id.ll_like -> likeViewModel.updateLike(getCommentTargetId())
            // 评论
            R.id.tv_comment -> {
                // 检查数据是否已加载
                if (mViewModel.getDiscussList().value == null) {
                    ToastUtils2.showResult("等待数据加载完成", false)
                    return
                }

                // A new comment from the button is top-level, so any reply target left by
                // itemClick is cleared.
                targetId = 0L
                ReplyDynamicDialog(this, "输入评论") { comment ->
                    showLoading("正在评论")
                    mViewModel.updateDiscuss(getCommentTargetId(), targetId, comment)
                }.show()
            }
        }
    }

    // 获取动态ID
    fun getCommentTargetId(forSubmit: Boolean = true): Long {
        // Returns -1 when there is no post. With forSubmit true, the default at every call here,
        // eventId wins when present: eventId 42 and id 7 give 42, and a null eventId gives 7.
        val item = dynamicItem ?: return -1
        // forSubmit 为 true 时优先用 eventId，否则用 id
        return if (forSubmit && item.eventId != null) item.eventId!! else item.id
    }


    fun createHeadView(): View {
        // Inflated with the list as parent but not attached, so the layout params fit the
        // RecyclerView while the adapter adds it as a header.
        headBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.head_dynamic_details,
            mDatabind.rv,
            false
        )
        return headBinding.root
    }


    @SuppressLint("SetTextI18n")
    fun initHeadView() {
        // Reading the extra here is what sets dynamicItem, so loadComments and the click handlers
        // treat the post as missing until this has run.
        dynamicItem = intent.getParcelableExtra("dynamicData")
        if (dynamicItem == null) {
            showEmptyPage()
            return
        }
        headBinding.setItem(dynamicItem)
        headBinding.apply {
            // The third argument is picked from userType: one value for type 2 and another for all
            // other types.
            loadAvatar(
                ivHead,
                dynamicItem?.proFile,
                if (dynamicItem?.userType == 2) 1 else 7
            )
            dynamicItem?.apply {
                val images = images
                if (!images.isNullOrEmpty()) {
                    // A single image goes into an inflated single-image stub with preview, ocr
                    // marker and play icon; two or more go into a three-column grid backed by
                    // moreAdapter.
                    if (images.size == 1) {
                        //设置单张图片
                        (vsImg.viewStub!!.inflate().run {
                            val imageView: ShapeableImageView = findViewById(R.id.iv)
                            val ocrView: AppCompatImageView = findViewById(R.id.iv_ocr)
                            val playView: AppCompatImageView = findViewById(R.id.iv_play)

                            loadImage(imageView, images[0].url)

                            // The ocr marker appears only when ocr is 1, and the play icon only
                            // when the element type equals AlbumTypes.key(2).
                            ocrView.visibility = if (images[0].ocr == 1) View.VISIBLE else View.GONE
                            playView.visibility =
                                if (images[0].elementType == AlbumTypes.key(2)) View.VISIBLE else View.GONE

                            setOnclickNoRepeat(imageView) {
                                MediaPickerUtils.previewImages(
                                    this@DynamicDetailsActivity,
                                    0,
                                    arrayListOf<String>().apply { add(dynamicItem?.images!![0].url) })
                            }
                        })
                    } else {
                        //设置多张图片
                        headBinding.vsRv.viewStub!!.inflate().run {
                            findViewById<RecyclerView>(R.id.panel_rv).apply {
                                adapter = moreAdapter
                                isNestedScrollingEnabled = false
                                // Prevents stacking a second spacing decoration if the grid is set
                                // up again.
                                if (itemDecorationCount == 0) {
                                    addGridItemDecoration(
                                        mSpanCount = 3,
                                        spacing = context.resources.getDimension(R.dimen.dp_8)
                                            .toInt()
                                    )
                                }
                            }
                            moreAdapter.setList(dynamicItem?.images)
                        }
                    }
                }
                // Only the first child is shown, as its name joined with the relation text from
                // TextConverter.
                if (dynamicItem!!.children.isNullOrEmpty()) {
                    patriarchText.visibility = View.GONE
                } else {
                    patriarchText.visibility = View.VISIBLE
                    patriarchText.text =
                        "${dynamicItem!!.children!![0].childName}的${
                            TextConverter.relationText(dynamicItem!!.children!![0].relation)
                        }"
                }
                rvLabel.apply {
                    val flexboxLayoutManager = FlexboxLayoutManager(this@DynamicDetailsActivity)
                    val labelAdapter = DynamicLabelAdapter()
                    setupFlexboxRecyclerView(flexboxLayoutManager, labelAdapter, false)
                    labelAdapter.setList(tagList)
                    // Tapping a label opens the topic details route with the label id and the type
                    // extra this screen received, which defaults to 1.
                    labelAdapter.setThrottledItemClickListener(action = { _, _, position ->
                        RouterNavigator.buildPostcard("/dynamic/TopicsDetailsActivity")?.withString("id", labelAdapter.getItem(position).id)
                            ?.withInt("type", intent.getIntExtra("type", 1))?.navigation()
                    })
                }
            }
        }
    }

    override fun showToolbar() = true

    fun initListener() {
        detailsAdapter.apply {
            // Load-more calls loadComments without a reset, so the view model supplies the next
            // page.
            loadMoreModule.setOnLoadMoreListener { loadComments() }

            setOnItemClickListener { _, _, position ->
                itemClick(position)
            }

            // A long press opens the same menu as a tap and returns true to consume the event.
            setOnItemLongClickListener { _, _, position ->
                itemClick(position)
                true
            }
        }

        headBinding.apply {
            // Post menu: type 1 opens the student profile picker with no extras, and type 2 asks
            // for confirmation and then deletes the post through the like view model.
            setOnclickNoRepeat(menuButton) {
                val listItem = arrayListOf<BottomMenuItem>().apply {
                    add(BottomMenuItem(title = "收录档案", type = 1))
                    add(BottomMenuItem(title = "删除", type = 2))
                }
                showBottomMenu(
                    this@DynamicDetailsActivity,
                    listItem
                ) {
                    when (it) {
                        1 -> RouterNavigator.navigateTo("/student/SelectStudentProfileActivity")
                        2 -> {
                            showConfirmDialog(
                                this@DynamicDetailsActivity,
                                "确定删除该动态?"
                            ) {
                                showLoading("正在删除")
                                likeViewModel.deleteEvent(getCommentTargetId())
                            }
                        }
                    }
                }
            }
            // The preview opens at the tapped position over the urls of all images in moreAdapter.
            moreAdapter.setThrottledItemClickListener(action = { adapter, view, position ->
                MediaPickerUtils.previewImages(
                    this@DynamicDetailsActivity,
                    position,
                    arrayListOf<String>().apply { moreAdapter.data.forEach { add(it.url) } })
            })
        }
    }


    /**
     * A hasLike of 0 shows the unliked icon and any other value shows the liked icon; the count is
     * shown as plain text.
     */
    fun updateLikeView() {
        mDatabind.tvLike.text = "${dynamicItem?.likeNum}"
        mDatabind.ivLike.setImageResource(
            if (dynamicItem!!.hasLike == 0) R.drawable.ic_like_un
            else R.drawable.ic_like
        )
    }

    //展示评论的dialog
    fun itemClick(position: Int) {
        // Stores the tapped comment's id as the reply parent before the menu opens.
        targetId = detailsAdapter.getItem(position).id
        val items = arrayListOf(
            BottomMenuItem(title = "回复", type = 1),
            BottomMenuItem(title = "删除", type = 2)
        )
        BottomMenuDialog2(this).apply {
            setOnItemClickListener(object : OnMenuActionListener {
                override fun onItemClick(id: Int) {
                    when (id) {
                        1 -> ReplyDynamicDialog(
                            context = this@DynamicDetailsActivity,
                            hintString = "回复 ${detailsAdapter.getItem(position).realName}"
                        ) { comment ->
                            showLoading("正在评论")
                            // Replies carry the post id plus the tapped comment id as parent.
                            mViewModel.updateDiscuss(getCommentTargetId(), targetId, comment)
                        }.show()

                        2 -> {
                            showLoading("删除评论")
                            // Deletion uses the comment at the tapped position, not targetId.
                            mViewModel.deleteDiscuss(detailsAdapter.getItem(position).id)
                        }

                        else -> return
                    }
                    // An unknown menu id returns early, so only the reply and delete choices close
                    // the menu here.
                    dismiss()
                }

                override fun onDismiss() {}

            })
            showList(items)
        }
    }

}
