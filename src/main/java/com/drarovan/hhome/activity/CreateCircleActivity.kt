/*
 * Shows the user's created circles and those still under audit in two grids, and lets them apply
 * for a new one once they tick the agreement checkbox. onContentChanged wires both adapters, the
 * coloured agreement text and the click handlers, then starts the two presenter requests. Each
 * request replaces its list's contents and shows or hides that section. The activity registers
 * under "TYPE_CREATE_CIRCLE" in onCreate and unregisters under the same key in onDestroy.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleItemBinder2
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_create_circle.*

class CreateCircleActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CreateCircleActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mCirclePresenter by lazy { CirclePresenter(this) }
    // Each list is the backing data of its adapter, so it is changed in place and followed by
    // notifyDataSetChanged rather than being swapped for a new list.
    private val mAuditList by lazy { ArrayList<Any>() }
    private val mAuditAdapter by lazy { MultiTypeAdapter(mAuditList) }
    private val mCreatedList by lazy { ArrayList<Any>() }
    private val mCreatedAdapter by lazy { MultiTypeAdapter(mCreatedList) }

    override fun getLayoutId(): Int = R.layout.activity_create_circle

    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.text = "创建圈子"

        // Both adapters take CircleModel items, each with its own CircleItemBinder2 instance, and
        // both grids get the same decoration.
        mCreatedAdapter.register(CircleModel::class.java, CircleItemBinder2(1))
        rv_created.adapter = mCreatedAdapter
        rv_created.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(this, 20f).toInt(), 3))

        mAuditAdapter.register(CircleModel::class.java, CircleItemBinder2(2))
        rv_audit.adapter = mAuditAdapter
        rv_audit.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(this, 20f).toInt(), 3))

        //圈子协议
        val builder = SpannableStringBuilder(getString(R.string.circle_create_hint_11))
        // Colours from index 6 to the end, so the string resource must be at least six characters
        // long or setSpan throws. EXCLUSIVE_INCLUSIVE means text later appended at the end also
        // takes the colour.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#3878B8")), 6, builder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_circle_agreement.text = builder

        ClickKit.onClick(btn_apply_create) {
            //满3个不在允许创建
            if (mCreatedList.size + mAuditList.size >= 3) {
                ToastKit.show("最多只允许创建3个圈子")
                return@onClick
            }
            ApplyCircleActivity.start(this)
        }

        cb_circle_pact.setOnCheckedChangeListener { _, isChecked ->
            btn_apply_create.isEnabled = isChecked
            if (isChecked) {
                btn_apply_create.setColor(Color.parseColor("#3878B8"))
            } else {
                btn_apply_create.setColor(Color.parseColor("#73A1CE"))
            }
        }

        ClickKit.onClick(tv_circle_agreement) {
            BrowserActivity.start(this, "file:///android_asset/HTMLTemplate.bundle/circleUserAgreement.html")
        }

        getCreateCircleList()
        getApplyCircleList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register("TYPE_CREATE_CIRCLE", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister("TYPE_CREATE_CIRCLE", this)
    }

    private fun getApplyCircleList() {
        showLoad()
        addSubscribe(
                mCirclePresenter.getApplyCircleList()
                        .doFinally {
                            hideLoad()
                            // doFinally runs after both success and error, so on failure the
                            // section's visibility reflects whatever the list held before.
                            if (mAuditList.isEmpty()) ll_apply_circle.visibility = View.GONE else ll_apply_circle.visibility = View.VISIBLE
                        }
                        .subscribe({
                            // Clearing first makes a repeated load replace the items instead of
                            // appending duplicates.
                            mAuditList.clear()
                            mAuditList.addAll(it)
                            mAuditAdapter.notifyDataSetChanged()
                        }) {
                            ErrorHandler.handle(it, this)
                        }
        )
    }

    private fun getCreateCircleList() {
        showLoad()
        addSubscribe(
                mCirclePresenter.getCreateCircleList()
                        .doFinally {
                            hideLoad()
                            if (mCreatedList.isEmpty()) ll_create_circle.visibility = View.GONE else ll_create_circle.visibility = View.VISIBLE
                        }
                        .subscribe({
                            mCreatedList.clear()
                            mCreatedList.addAll(it)
                            mCreatedAdapter.notifyDataSetChanged()
                        }) {
                            ErrorHandler.handle(it, this)
                        }
        )
    }

}
