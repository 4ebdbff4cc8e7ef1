/*
 * Lets the user submit a class ID from the keyboard to start a lookup and then routes on the
 * outcome. initView wires the search action to JoinClassVm.getList. createObserver watches
 * classResult: a success opens ClassInformationActivity with the school's id, name and URL, and an
 * error becomes a toast. onClick handles both the back button and the school picker.
 */
package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityJoinClassNewBinding
import com.ixtatix.organization.ui.activity.vm.JoinClassVm
import app.common.ClickGuard
import app.common.ToastUtils2
import com.ixtatix.organization.R
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/organization/JoinClassNewActivity")
class JoinClassNewActivity : BaseActivity<JoinClassVm, ActivityJoinClassNewBinding>(),View.OnClickListener {
    override fun createObserver() {
        mViewModel.classResult.observe(this, Observer {
            // parseState splits the observed state: the success branch gets the result object, and
            // the error branch gets the failure carrying errorMsg.
            parseState(it, { result ->
                startActivity(
                    Intent(this@JoinClassNewActivity, ClassInformationActivity::class.java)
                        .putExtra("schoolId", result.schoolId)
                        .putExtra("schoolName", result.schoolName)
                        .putExtra("schoolUrl", result.schoolUrl)
                )
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickListener = this
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setTitle("加入班级")
            // Setting the toolbar binding's clickListener as well lets iv_back, which sits in that
            // included layout, dispatch to this activity.
            clickListener = this@JoinClassNewActivity
        }
        mDatabind.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input is trimmed before the lookup, but a blank field is not filtered out and
                // reaches getList as an empty string.
                val classId: String = mDatabind.inputEditText.text.toString().trim();
                mViewModel.getList(classId);
            }
            // false tells the framework the action was not consumed, so the input method keeps its
            // usual behaviour.
            false
        }
    }

    override fun layoutId(): Int = R.layout.activity_join_class_new

    override fun onClick(view: View?) {
        // The double-click check uses localClassName as its key, so all buttons on this screen
        // share one repeat window.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when(view?.id){
            R.id.iv_back->{
                finish()
            }
            // ll opens SelectSchoolActivity without waiting for a result.
            R.id.ll->{
                //选择学校
                startActivity(Intent(this@JoinClassNewActivity, SelectSchoolActivity::class.java))

            }
        }
    }
}
