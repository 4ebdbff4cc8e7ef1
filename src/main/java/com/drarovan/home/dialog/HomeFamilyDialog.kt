/*
 * Shows a bottom sheet with a family header and its member list, but only when family info and a
 * non-empty member list are both at hand; otherwise it shows a toast. The dialog inflates its
 * layout in onCreate, builds a header from FamilyInfo, attaches it to the adapter and then fills
 * the adapter with the members. Header, row and cancel clicks route to organization screens
 * through RouterNavigator and close the sheet. The confirm button shows a toast for the master, or
 * for anyone else asks for confirmation and then runs the caller's callback.
 */
package com.drarovan.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.organization.FamilyInfo
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.drarovan.home.R
import com.drarovan.home.adapter.HomeFamilyAdapter
import com.drarovan.home.databinding.DialogHomeFamilyBinding
import app.common.ToastUtils2
import app.adapter.loadWithPlaceholder
import app.adapter.ImageUtils.setThrottledChildClickListener
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.route.RouterNavigator

typealias FamilyDismiss = () -> Unit

fun showFamilyDialog(
    context: Context,
    info: FamilyInfo?,
    memberList: ArrayList<FamilyMemberItem>,
    callback: FamilyDismiss
) {
    // Null info or an empty list means the data has not arrived, so the dialog is never built in
    // that state and can take a non-null FamilyInfo.
    if (info != null && memberList.isNotEmpty()) {
        HomeFamilyDialog(context, info, memberList) {
            // The dialog calls this only after the user confirms leaving the family, not when the
            // sheet is dismissed.
            callback()
        }.show()
    } else {
        ToastUtils2.showResult("正在请求数据,稍后在试", false)
    }
}

class HomeFamilyDialog(
    context: Context,
    private val familyInfo: FamilyInfo,
    private val list: ArrayList<FamilyMemberItem>,
    private val callback: FamilyDismiss
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog30) {
    /**
     * Built on first access, which happens in initView.
     */
    private val familyAdapter by lazy { HomeFamilyAdapter() }
    private lateinit var binding: DialogHomeFamilyBinding
    private fun createHeadView(): View {
        // Passing familyList as parent with attachToRoot false gives the header the RecyclerView's
        // layout params without adding it, since the adapter places it through addHeaderView.
        val head = layoutInflater.inflate(R.layout.head_family, binding.familyList, false)
        head.findViewById<TextView>(R.id.tv_family_name).text = familyInfo.name
        head.findViewById<TextView>(R.id.tv_city).text = familyInfo.city
        setOnclickNoRepeat(head.findViewById<View>(R.id.tv_set)) {
            RouterNavigator.navigateTo("/organization/MembersFamilyActivity")
            dismiss()
        }
        familyInfo.coverUrl.loadWithPlaceholder(
            head.findViewById(R.id.iv_head),
            placeholderResId = R.drawable.ic_family
        )
        return head
    }

    private fun initView() {
        familyAdapter.addHeaderView(createHeadView())
        binding.familyList.run {
            adapter = familyAdapter
            addItemDecoration(
                context,
                ContextCompat.getColor(context, R.color.color_14191F25),
                resources.getDimension(R.dimen.dp_1).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        }
        familyAdapter.setList(list)
        familyAdapter.addChildClickViewIds(R.id.tv_set)
        // tv_set is the only child id registered on the line above; the tapped member goes to the
        // next screen as a Parcelable under childrenItem.
        familyAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == R.id.tv_set) {
                RouterNavigator.buildPostcard("/organization/ChildrenSetActivity")
                    ?.withParcelable("childrenItem", familyAdapter.getItem(position))
                    ?.navigation()
                dismiss()
            }
        }
        setOnclickNoRepeat(binding.confirmButton) {
            // The master cannot leave, so only a toast is shown and the sheet stays open.
            if (familyInfo.isMaster) {
                ToastUtils2.showResult("您是家主，无法退出家庭", true)
            } else {
                // The sheet stays open here, and the callback runs only if the user confirms.
                showConfirmDialog(
                    context,
                    "确定退出家庭？您将无法登录"
                ) { callback() }
            }
        }
        setOnclickNoRepeat(binding.cancelButton) {
            RouterNavigator.buildPostcard("/organization/ChildrenEditActivity")
                ?.withInt("type", 2)
                ?.navigation()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before initView reads binding.familyList; reading the lateinit
        // field earlier throws.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_home_family,
            null,
            false
        )
        // The content view must be set before initView wires up the views.
        setContentView(binding.root)
        initView()
    }
}
