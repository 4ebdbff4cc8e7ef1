/*
 * Bottom sheet that lists the classes passed in, with a header for one chosen class. onCreate
 * inflates the layout and then runs initView, which picks the header class using the stored
 * child's classId, attaches the header and a divider, fills HomeClassAdapter with classList and
 * wires the clicks. Tapping a row's tv_cut stores that item as the current child, dismisses,
 * clears the activity stack and opens the main screen; the header link and the close button each
 * navigate to a route and dismiss.
 */
package com.drarovan.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.drarovan.home.ColorRes
import com.drarovan.home.DimenRes
import com.drarovan.home.HomeDrawableIds
import com.drarovan.home.IdRes
import com.drarovan.home.LayoutRes
import com.drarovan.home.StyleRes
import com.drarovan.home.adapter.HomeClassAdapter
import com.drarovan.home.databinding.DialogHomeClassBinding
import app.adapter.loadAvatar
import app.adapter.ImageUtils.setThrottledChildClickListener as setOnItemChildClickNoRepeat
import app.common.ActivityStack
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.route.RouterNavigator

/**
 * 班级列表
 */
class HomeClassDialog(context: Context, private var classList: ArrayList<ChildListItem>) : BottomSheetDialog(context, StyleRes.CustomBottomSheetDialog30) {

    /**
     * Created lazily on first use in initView, after binding has been set.
     */
    private val classAdapter by lazy { HomeClassAdapter() }
    lateinit var binding: DialogHomeClassBinding

    /**
     * Builds the list header from the given class; item is null when classList is empty, which
     * leaves both texts null and passes avatar code 4, since a null gender is not 1.
     */
    private fun createHeaderView(item: ChildListItem?): View {
        // Inflated against classList with attachToRoot false, so it takes its layout params from
        // the RecyclerView but is attached only through addHeaderView.
        val headerView = layoutInflater.inflate(LayoutRes.head_family, binding.classList, false)
        headerView.findViewById<TextView>(IdRes.tv_family_name).text = item?.childName
        headerView.findViewById<TextView>(IdRes.tv_city).text = item?.className
        val tv_set = headerView.findViewById<TextView>(IdRes.tv_set)
        tv_set.apply {
            text = "圈子详情"
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this@HomeClassDialog.context, HomeDrawableIds.h_class_details),
                null, null, null
            )
        }
        headerView.findViewById<ImageView>(IdRes.iv_head).loadAvatar(item?.studentProfile, if (item?.gender == 1) 3 else 4)

        setOnclickNoRepeat(tv_set) {
            RouterNavigator.navigateTo("/organization/MembersClassActivity")
            dismiss()
        }
        return headerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before initView, which reads binding.classList to
        // build the header.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.dialog_home_class, null, false)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        // 优先显示当前班级，找不到时显示第一个
        var item: ChildListItem? = null
        // Each match overwrites item, so the last matching class wins, while the fallback to the
        // first entry fills item only while it is still null; the stored child is read once per
        // element.
        classList.forEach {
            if (it.classId == AppKvStore.getChildItemOrLogin().classId) {
                item = it
            } else if (item == null && classList.isNotEmpty()) {
                item = classList[0]
            }
        }
        classAdapter.addHeaderView(createHeaderView(item))

        binding.classList.apply {
            adapter = classAdapter
            // getDimension returns pixels as a float, which toInt truncates before the values
            // reach the divider.
            addItemDecoration(
                context, ContextCompat.getColor(context, ColorRes.color_14191F25),
                resources.getDimension(DimenRes.dp_1).toInt(),
                resources.getDimension(DimenRes.dp_16).toInt(),
                resources.getDimension(DimenRes.dp_16).toInt()
            )
        }
        classAdapter.setList(classList)

        // Despite its name, the close button opens the join-class route before dismissing.
        setOnclickNoRepeat(binding.closeButton) {
            RouterNavigator.navigateTo("/organization/JoinClassActivity")
            dismiss()
        }
        classAdapter.addChildClickViewIds(IdRes.tv_cut)
        classAdapter.setOnItemChildClickNoRepeat { _, view, position ->
            if (view.id == IdRes.tv_cut) {
                // The store is written before finishAll and the navigation, so it already holds
                // the chosen item when the main screen is opened.
                AppKvStore.setChildData(classAdapter.getItem(position))
                dismiss()
                ActivityStack.finishAll()
                RouterNavigator.navigateTo("/main/MainActivity")
            }
        }
    }

}
