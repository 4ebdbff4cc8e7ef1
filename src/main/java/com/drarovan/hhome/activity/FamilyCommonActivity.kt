/*
 * Lets the user mark one of the families from FamilyRepository as the common family and save that
 * choice. The list feeds a MultiTypeAdapter, and FamilyCommonProvider renders each row and records
 * the chosen row in selectedPosition. The toolbar save action reads that index back from the same
 * list. Saving shows a loader, hides it however the call ends, finishes the screen on success and
 * passes errors to ErrorHandler.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FamilyCommonProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FamilyModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.store.FamilyRepository
import kotlinx.android.synthetic.main.activity_family_common.*

class FamilyCommonActivity : BaseActivity() {

    // Read once, lazily. The adapter and the provider's selected index both refer to this list, so
    // the index matches an item only while the list is unchanged.
    private val mItems by lazy { FamilyRepository.getFamilyList() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mFamilyPresenter by lazy { FamilyPresenter(this) }
    private val mFamilyCommonProvider by lazy { FamilyCommonProvider() }

    override fun getLayoutId() = R.layout.activity_family_common

    private fun setCommonFamily(familyId: String) {
        showLoad()
        // doFinally hides the loader after success and after error alike.
        val disposable = mFamilyPresenter.setCommonFamily(familyId)
                .doFinally { hideLoad() }
                .subscribe(
                        { finish() },
                        { ErrorHandler.handle(it, this) }
                )
        // Handed to the base activity so it keeps track of the request.
        addSubscribe(disposable)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "常用家庭"
        // Registered before the adapter is attached, so every FamilyModel row has a provider to
        // bind it.
        mAdapter.register(FamilyModel::class.java, mFamilyCommonProvider)
        recycler_view.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val spannableString = SpannableStringBuilder("保存")
        // The colour span covers the whole label, from 0 to its length.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#3878B8")), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val action = menu.findItem(R.id.action)
        action.title = spannableString
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action -> {
                // -1 means no row has been chosen yet.
                if (mFamilyCommonProvider.selectedPosition == -1) {
                    ToastKit.show("请选择常用家庭")
                } else {
                    // Throws if the chosen family has a null id.
                    val id = mItems[mFamilyCommonProvider.selectedPosition].id!!
                    setCommonFamily(id)
                }
                // Returns true whether or not a save started, so the tap is always treated as
                // handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FamilyCommonActivity::class.java))
        }

    }
}
