/*
 * Shows a dialog that previews a template's cover images as swipeable pages with left and right
 * arrows, then acts on the template when the button is tapped. The init block inflates the
 * binding, sizes the window, fills the pager in initBanner, wires clicks in initListener, and
 * makes touches outside the content dismiss the dialog. initBanner turns each cover URL into its
 * own page item, and a page listener keeps the arrows' selected state in step with the current
 * page. On the button, type picks the action: type 2 selects the template or opens its detail
 * page, type 1 opens the edit page in the WebView route, and any other type shows an error toast.
 */
package com.velritor.commonlibrary.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.base.BaseDialog
import com.velritor.commonlibrary.databinding.DialogHomeTemplateBinding
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.utils.AppUtils
import app.common.GsonHolder
import app.common.ImageLoader
import app.common.ToastUtils2
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import app.layoutres.ResDimen
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder

@SuppressLint("ClickableViewAccessibility")
class HomeTemplateDialog(
    context: Context, private val data: TeamTemplateItem, private val isSelectMode: Boolean,
    private val type: Int,
    private val vpPosition: Int,
    private val childId: String?
) :
    BaseDialog(context) {
    /**
     * Assigned in init before any helper runs, so initBanner and initListener can use it directly.
     */
    private lateinit var binding: DialogHomeTemplateBinding

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflate,
            BaseViewIds.dialog_home_template,
            null,
            false
        )
        setContentView(binding.root)
        val window: Window? = window
        // Uses 32dp of side padding with a MATCH_PARENT width, so the dialog spans the screen
        // minus 64dp.
        window?.decorView?.setPadding(dp2px(context, 32), 0, dp2px(context, 32), 0)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        initBanner()
        initListener()
        // Only touches that no child consumes reach the decor view, so taps in the padding dismiss
        // the dialog; returning true consumes them.
        window?.decorView?.setOnTouchListener { v, event ->
            dismiss()
            true
        }
    }

    private fun initBanner() {
        // A null or empty list shows a toast and closes the dialog after 500 ms; the early return
        // leaves the texts and pages unset.
        if (data.coverUrlList.isNullOrEmpty()) {
            ToastUtils2.showResult("数据出错", false)
            binding.banner.postDelayed({
                dismiss()
            }, 500)
            return
        }
        binding.message.text = data.title
        binding.title.text = data.content
        // Each URL gets its own item that copies the parent's other fields, so three URLs give
        // three pages that differ only in coverUrl.
        val coverUrlList = ArrayList<TeamTemplateItem>()
        data.coverUrlList?.forEach {
            coverUrlList.add(TeamTemplateItem(content = data.content, cover = data.cover, coverUrl = it, id = data.id, title = data.title))
        }

        binding.banner.v(
            BaseViewIds.item_banner_template,
            coverUrlList
        )
        // The lambda's data is the page item, not the dialog's template, and the image corner
        // radius is the dp_8 dimension cast to an int.
        binding.banner.r { _, data, view, _ ->
            val imageView = view.findViewById<AppCompatImageView>(IdRes.iv_banner)
            data as TeamTemplateItem
            ImageLoader.loadRounded(
                data.coverUrl,
                imageView,
                context.resources.getDimension(ResDimen.dp_8).toInt()
            )
        }
        // With zero or one page, both arrows start selected, the same state each arrow takes at
        // its own end of the list.
        if (coverUrlList.size <= 1) {
            binding.leftIcon.isSelected = true
            binding.rightIcon.isSelected = true
        }
        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With three pages: position 0 selects only left, 1 clears both, and 2 selects only
            // right; the return keeps the final line from clearing right.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.leftIcon.isSelected = true
                } else if (position + 1 == coverUrlList.size) {
                    binding.leftIcon.isSelected = false
                    binding.rightIcon.isSelected = true
                    return
                } else {
                    binding.leftIcon.isSelected = false
                }
                binding.rightIcon.isSelected = false
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun initListener() {
        // No-op click handler so taps on the content area are consumed
        setOnclickNoRepeat(binding.container) {

        }
        binding.leftIcon.setOnClickListener {
            binding.banner.u(binding.banner.bannerCurrentItem - 1,true)
        }
        binding.rightIcon.setOnClickListener {
            binding.banner.u(binding.banner.bannerCurrentItem + 1,true)
        }

        setOnclickNoRepeat(binding.button) {
            // Matches the initBanner guard, so an empty template never triggers navigation or the
            // dismiss below.
            if (data.coverUrlList.isNullOrEmpty()) return@setOnclickNoRepeat
            if (type == 2) {
                if (isSelectMode) {
                    // In select mode, the whole template goes out on the event bus and the
                    // activity from AppUtils.currentActivity() is finished.
                    EventBus.getDefault().post(EventMessage(EventType.SELECT_TEMPLATE.value, data))
                    AppUtils.currentActivity().finish()
                } else {
                    // Id "1" picks the "blank-release" mode and any other id picks "release"; the
                    // template is sent as Gson JSON.
                    WebViewRouter.openPunchDetail(
                        data.id, if (data.id == "1") {
                            "blank-release"
                        } else "release", GsonHolder.getGson().toJson(data), localities = data.diy
                    )
                }
            } else if (type == 1) {
                // The !! throws if no postcard comes back for the path. grow is true whenever
                // childId is non-null, and growId is its first comma-separated part, so "a,b"
                // gives "a".
                RouterNavigator.buildPostcard("/common/WebView")!!
                    .withInt("webType", 3)
                    .withInt("type", 0)
                    .withString(
                        "url", WebUrlBuilder.buildEditTemplateUrl(
                            data.id,
                            type.toString(),
                            grow = childId != null,
                            growId = childId?.split(",")?.get(0) ?: "",
                            if (data.id == "1") "blank-release" else "release",
                            GsonHolder.getGson().toJson(data),
                            diy = data.diy
                        )
                    )
                    .withString("id", data.id)
                    .withString("coverUrl", data.coverUrl)
                    .withString("cover", data.cover)
                    .withInt("vpPosition", vpPosition)
                    .withString("childId",childId)
                    .withBoolean("noBack", true)
                    .navigation()
            } else {
                ToastUtils2.showResult("数据出错", false)
            }
            // Runs for every type, including the error toast branch.
            dismiss()
        }
    }

}
