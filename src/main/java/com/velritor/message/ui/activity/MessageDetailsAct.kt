/*
 * Shows one message received through the launching intent and lets the user act on the request it
 * carries. Unread messages are fetched again through the view model before they are bound, while
 * read ones are bound at once. Accepting takes two calls in order: approveJoin, then, once it
 * succeeds, messageAccept. The accept, refuse and class-screen paths all hide the button group and
 * set result 100. Type "2" messages open a class information screen instead of approving anything.
 */
package com.velritor.message.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.message.MessageItem
import com.velritor.commonlibrary.model.entity.message.ParametersSchool
import com.velritor.message.R
import com.velritor.message.databinding.ActivityMessageDetailsBinding
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.kingja.loadsir.core.LoadService
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.GsonHolder
import app.common.ToastUtils2
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus
import me.hgj.jetpackmvvm.ext.parseState
import app.route.RouterNavigator

@Route(path = "/message/MessageDetailsActivity")
class MessageDetailsAct : BaseActivity<MessageDetailsVm, ActivityMessageDetailsBinding>(), View.OnClickListener {
    /**
     * Read from the "messageData" extra in initView. initData treats null as a load failure, and
     * the click handlers force-unwrap its fields.
     */
    private var messageItem: MessageItem? = null
    override fun layoutId(): Int = R.layout.activity_message_details


    override fun createObserver() {
        // On success the loaded item replaces the intent copy and the activity result becomes
        // RESULT_OK, even if the user takes no further action.
        mViewModel.getMessageItem().observe(this) { resultState ->
            postShowSuccess()
            parseState(resultState, {
                messageItem = it
                mDatabind.item = messageItem
                setResult(Activity.RESULT_OK)
            }, {
                showLoadError()
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        mViewModel.getApproveResult().observe(this) { resultState ->
            parseState(resultState, {
                // A successful approval does not end the flow. It chains into messageAccept with
                // the same id, and the loading dialog stays up until the accept result arrives.
                mViewModel.messageAccept(messageItem?.id!!)
            }, {
                dismissLoading()
                ToastUtils2.showResult(it.message, false)
            })
        }
        mViewModel.getAcceptResult().observe(this) { resultState ->
            dismissLoading()
            parseState(resultState, {
                // Only type "11" also posts JOIN_FRAGMENT on the EventBus. Every other type just
                // shows the consent toast.
                val message = if (messageItem?.type == "11") {
                    EventBus.getDefault().post(EventMessage(EventType.JOIN_FRAGMENT.value))
                    "加入家庭成功"

                } else {
                    "同意申请成功"
                }
                ToastUtils2.showResult(message, true)
                // The bound item is updated locally to the accepted state, and the button group is
                // hidden directly as well.
                messageItem?.status = "1"
                messageItem?.btVisible = false
                mDatabind.group.visibility = View.GONE

                setResult(100)

            }, {
                ToastUtils2.showResult(it.message, false)
            })
        }
        mViewModel.getRefuseResult().observe(this) { resultState ->
            dismissLoading()
            parseState(resultState, {
                ToastUtils2.showResult("拒绝成功", true)
                // Refusal stores status "0", unlike the "1" used for acceptance, yet it reports
                // the same result code 100.
                messageItem?.status = "0"
                messageItem?.btVisible = false
                mDatabind.group.visibility = View.GONE
                setResult(100)

            }, {
                ToastUtils2.showResult(it.message, false)
            })
        }
    }

    override fun initData() {
        if (messageItem == null) {
            showLoadError()
            ToastUtils2.showResult("获取数据失败", false)
        } else {
            // Only the exact value "0" counts as unread. A null isRead also takes this branch and
            // binds without a request.
            if (messageItem?.isRead != "0") {
                mDatabind.item = messageItem
            } else {
                //未读请求接口
                postShowLoading()
                mViewModel.loadMessage(messageItem!!.id)
            }

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        messageItem = intent.getParcelableExtra("messageData")

        // Retrying from the error layout runs initData again, so the same read check and request
        // repeat.
        loadsir = registerLoadService(mDatabind.cl) { initData() } as LoadService<Any?>

        mDatabind.onClickListener = this
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            clickListener = this@MessageDetailsAct
            title = messageItem?.title
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the type "2" navigation below. A result of 200 from that screen
        // is handled the same way as an accepted request.
        if (requestCode == 100 && resultCode == 200) {
            messageItem?.status = "1"
            messageItem?.btVisible = false
            mDatabind.group.visibility = View.GONE
            setResult(100)
        }
    }

    override fun onClick(v: View?) {
        // The guard is keyed on the class name, so all buttons in this activity share one
        // double-click window.
        if (ClickGuard.isDoubleClick(this.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.bt_down -> {
                showConfirmDialog(this, "确定拒绝") {
                    mViewModel.messageRefuse(messageItem?.id!!)
                }

            }
            R.id.bt_consent -> {
                when (messageItem?.type) {
                    "11" -> {// 确定
                        showLoading()
                        // Type "11" sends an empty school id, while type "10" sends schoolId. A
                        // null fickleId or createUser throws here.
                        mViewModel.approveJoin(messageItem?.fickleId!!, messageItem?.createUser!!, "", "11")

                    }
                    "10" -> {// 同意
                        showLoading()
                        mViewModel.approveJoin(messageItem?.fickleId!!, messageItem?.createUser!!, messageItem?.schoolId!!, "10")

                    }
                    "2" -> {
                        // parameters holds JSON that is parsed into ParametersSchool and passed on
                        // as "schoolData".
                        val data = GsonHolder.getGson().fromJson(messageItem?.parameters, ParametersSchool::class.java)
                        RouterNavigator.buildPostcard("/organization/ClassInformationActivity")
                            ?.withParcelable("schoolData", data)
                            ?.navigation(this, 100)
                    }
                    else -> {}
                }

            }
        }
    }
}
