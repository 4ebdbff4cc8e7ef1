package com.drarovan.hhome.activity

import androidx.appcompat.app.AppCompatActivity
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.binder.CirclePresenter
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class SearchCircleResultActivity : AppCompatActivity() {

    /**
     *  圈子申请成功
     */
    private val ApplySuccessConsumer = Consumer<CircleModel> {
        ToastKit.show("已申请")
    }

    /**
     * 删除动态成功
     */
    private val DeleteSuccessConsumer = Consumer<Any> {
        ToastKit.show("删除成功")
    }

    class UnlikeConsumer(val model: DynamicModel) : Consumer<Any> {
        override fun accept(t: Any) {
            model.likeFlag = DynamicLikeStatus.UnCheck.code
            // A null count is treated as 1, so unliking an uncounted post gives 0 instead of -1.
            model.circleDynamicLikeCount = (model.circleDynamicLikeCount ?: 1) - 1
            // Like and unlike post the same event code with the same model, so subscribers tell
            // them apart only by likeFlag.
            val event = EventModel(401, model)
            EventBus.getDefault().post(event)
        }
    }

    class LikeConsumer(val model: DynamicModel) : Consumer<Any> {

        override fun accept(t: Any) {
            model.likeFlag = DynamicLikeStatus.Check.code
            // A null count is treated as 0, so the first like gives 1.
            model.circleDynamicLikeCount = (model.circleDynamicLikeCount ?: 0) + 1
            val event = EventModel(401, model)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * 动态更多操作菜单的点击处理：删除、分享、举报
     */
    private fun moreActionHandler(actions: ArrayList<String>, model: DynamicModel, position: Int): (Int) -> Unit = { index ->
        when (actions[index]) {
            "删除动态" -> MessageDialog(this).apply {
                setMessage("是否删除该动态？")
                setNegativeButton("取消")
                setPositiveButton("确定") {
                    // Throws if the model has no id.
                    deleteDynamic(model.id!!)
                    true
                }
                show()
            }
            "分享" -> shareDynamic(position)
            "举报" -> ReportActivity.start(this, 3, 1, model.id!!)
        }
    }

}

object CircleDataFactory : () -> CirclePresenter {
    override fun invoke(): CirclePresenter = CirclePresenter()
}

/**
 * Each call builds a new list, so callers never share one instance.
 */
object EmptyListFactory : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }

}

object EmptyItemListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}

object EmptyTagListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}
