/*
 * Lets the user pick a family and then a folder in it, and uploads the file whose path came in the
 * launch intent into that folder. Setup shows the cached families, then requests a fresh list.
 * Tapping a family stores its id and opens folder selection. A folder id returned with request
 * code 80 starts the upload. On success it posts event 201 with the family and parent ids, then
 * closes. mFamilyId must be set by a tap before that result arrives.
 */
package com.drarovan.hhome.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.provider.FamilyItemBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FamilyModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.store.UserStore
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


class OtherFileActivity : BaseActivity(), ActionListener {

    /**
     * The adapter holds this list by reference, so updateFamilyList changes it in place rather
     * than replacing it.
     */
    private val mItems by lazy { ArrayList<FamilyModel>() }

    private val mMultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    private val mFilePresenter by lazy { FilePresenter(this) }

    private val mFilePath by lazy { intent.getStringExtra("path") }

    @Inject
    lateinit var mUserStore: UserStore

    /**
     * Set only in onAction, so it stays null until a family is tapped, which uploadFile treats as
     * an error.
     */
    private var mFamilyId: String? = null

    private fun uploadFile(parentId: String) {
        // A missing path or family id ends the screen with a toast instead of uploading.
        if (mFilePath.isNullOrEmpty() || mFamilyId.isNullOrEmpty()) {
            ToastKit.show("操作异常，请稍后再试。")
            finish()
            return
        }
        showLoad()
        // doFinally hides the loader after both success and error. Event 201 is posted before the
        // success toast and finish.
        val disposable = mFilePresenter.upload(File(mFilePath!!), mFamilyId!!, parentId)
                .doFinally { hideLoad() }
                .doOnSuccess {
                    EventBus.getDefault()
                            .post(EventModel(201,
                                    hashMapOf("familyId" to mFamilyId!!, "pid" to parentId)))
                }
                .subscribe({
                    ToastKit.show("上传成功")
                    finish()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    @SuppressLint("SetTextI18n")
    override fun onContentChanged() {
        super.onContentChanged()
        // A logged-out user is sent to login and list setup is skipped, leaving the list empty.
        if (!mUserStore.isLoggedIn()) {
            LoginActivity.start(this)
            return
        }
        findViewById<TextView>(R.id.tv_toolbar_title).text = "选择家庭"
        mMultiTypeAdapter.register(FamilyModel::class.java, FamilyItemBinder(this))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mMultiTypeAdapter
        val itemDecoration = DividerDecoration.Builder(this)
                .height(0.5f)
                .color(R.color.color_d8d8d8)
                .padding(16f)
                .build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(itemDecoration)
        updateFamilyList(FamilyRepository.getFamilies())
        // The success result is ignored here; the list changes only when a List<FamilyModel>
        // reaches updateFamilyList.
        addSubscribe(FamilyPresenter(this).familyList().subscribe({}, { ErrorHandler.handle(it, this) }))
    }

    override fun getLayoutId() = R.layout.activity_other_file

    /**
     * 选择家庭
     */
    override fun onAction(action: String, position: Int, any: Any?) {
        if (action == "SelectFamilyProvider2.CLICK") {
            val familyModel = any as FamilyModel
            mFamilyId = familyModel.id
            SelectFolderActivity.start(this, familyModel.id!!, type = 3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 80 with data uploads; its "pid" extra is forced non-null.
        if (requestCode == 80 && resultCode == Activity.RESULT_OK && data != null) {
            uploadFile(data.getStringExtra("pid")!!)
        }
    }

    companion object {

        fun start(context: Context, path: String) {
            val intent = Intent(context, OtherFileActivity::class.java)
            // NEW_TASK allows start to be called from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and EventBus registration come before super.onCreate, so mUserStore is ready
        // if the content view is set there.
        component().inject(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFamilyList(familyList: List<FamilyModel>) {
        // Clearing then refilling keeps the adapter's list instance. ThreadMode.MAIN runs this on
        // the UI thread before the adapter is notified.
        mItems.clear()
        mItems.addAll(familyList)
        mMultiTypeAdapter.notifyDataSetChanged()
    }
}
