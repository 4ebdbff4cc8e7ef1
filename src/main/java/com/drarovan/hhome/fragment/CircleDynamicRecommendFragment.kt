/*
 * Reuses the parent's list and replaces the more menu with one action, which flips the dynamic's
 * recommendFlag between 1 and 0 through the presenter.
 */
package com.drarovan.hhome.fragment

import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.presenter.SortType
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet

/** A circle's dynamics, hot, new or recommended, that its manager recommends to the square or takes back. */
class CircleDynamicRecommendFragment : CircleDynamicFragment() {

    companion object {
        fun newInstance(sortType: SortType, circleId: String): CircleDynamicRecommendFragment =
            CircleDynamicRecommendFragment().apply { withArguments(sortType, circleId, null) }
    }

    override fun onMore(model: DynamicModel) {
        // Any flag other than 1 counts as not recommended, so the action offered is to recommend.
        val recommend = model.recommendFlag != 1
        ActionSheet.show(childFragmentManager, listOf(if (recommend) "推荐到广场" else "取消推荐")) {
            disposables.add(presenter.recommendDynamic(model.id!!, recommend).subscribe({
                ToastKit.show(if (recommend) "已推荐" else "已取消推荐")
                model.recommendFlag = if (recommend) 1 else 0
                // In the recommended list a change alters which rows belong, so that list reloads
                // from the first page; the other lists only redraw.
                if (sortType == SortType.Recommend) loadData(true) else adapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, requireContext()) }))
        }
    }
}
