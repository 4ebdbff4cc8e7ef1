/*
 * Lets the user choose a grade and class at a school, fill in two text fields and join that class,
 * then logs in again and opens a success screen. initView reads the school from the intent,
 * initData loads the grades, the grade picker loads classes, and the class picker sets classId
 * before the next button submits. The results come back through view-model LiveData observed in
 * createObserver, each step starting the next: join result, child list, loginForEdu, login result,
 * user info, JoinClassSucceedActivity. Any failure after a successful join ends in backToLogin,
 * while a failed join shows a mismatch dialog instead.
 */
package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.extension.messageDialogShow2
import com.velritor.commonlibrary.model.entity.message.ParametersSchool
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.OptionPickerUtil
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityClassInformationBinding
import com.ixtatix.organization.ui.activity.vm.ClassInformationVm

import app.common.ActivityStack
import app.common.ClickGuard
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.res3.LayoutIds
import app.res3.ViewIds
import app.route.RouterNavigator

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.textWatcher

@Route(path = "/organization/ClassInformationActivity")
class ClassInformationActivity : BaseActivity<ClassInformationVm, ActivityClassInformationBinding>(),
    View.OnClickListener {
    /**
     * Stays null when the intent carries no school; initView then shows the error page and
     * initData loads nothing.
     */
    private var schoolId: String? = null
    private var parametersSchool: ParametersSchool? = null
    /**
     * Set from the schoolData extra or the class picker, and reset to "" each time a new class
     * list arrives.
     */
    private var classId: String? = ""
    private var schoolUrl: String? = ""
    private var schoolName: String? = ""

    /**
     * Drops the stored access token, finishes every activity in ActivityStack and routes to the
     * login page, so a half-finished join restarts from login.
     */
    private fun backToLogin() {
        dismissLoading()
        AppKvStore.clearAccessToken()
        ActivityStack.finishAll()
        RouterNavigator.navigateTo("/main/Login")
    }

    override fun createObserver() {
        mViewModel.apply {
            gradeListLiveData.observe(this@ClassInformationActivity) { resultState ->
                parseState(resultState, { data ->
                    if (data.size == 0) {
                        // An empty grade list shows the empty page; gradeItems keeps its old value,
                        // so the grade picker stays closed.
                        postShowEmpty()
                    } else {
                        // gradeItems is only replaced with a non-empty list, and the tv_grade
                        // click checks its size before opening the picker.
                        gradeItems = data
                        postShowSuccess()
                    }
                }, {
                    // The retry callback registered in initView calls initData again from this
                    // error page.
                    showLoadError()
                })
            }

            classListLiveData.observe(this@ClassInformationActivity) { resultState ->
                parseState(resultState, { data ->
                    // Each result belongs to a newly picked grade, so the old grade's class is
                    // dropped.
                    classItems = data
                    this@ClassInformationActivity.classId = ""
                    // Clearing this text fires its TextWatcher, which disables cancelButton until
                    // a class is picked again.
                    mDatabind.firstDrawableText.text = ""
                    if (data.size == 0) {
                        // classItems is now empty, so tapping tv_class shows the "pick a grade
                        // first" toast.
                        ToastUtils2.showResult("暂时没有班级信息", false)
                    }
                }, {
                    ToastUtils2.showResult("获取班级信息失败", false)
                })
            }

            //添加到班级结果
            addToClassResult.observe(this@ClassInformationActivity) {
                if (it != null && it.message?.contains("成功") == true) {
                    // The loading indicator stays up while the child list, login and user info
                    // requests run in turn.
                    setResult(200)
                    mViewModel.loadChildList()
                } else {
                    // Only this branch dismisses loading here; on success the later observers
                    // dismiss it.
                    dismissLoading()
                    showMessageDialog()
                }
            }

            childListLiveData.observe(this@ClassInformationActivity) { resultState ->
                parseState(resultState, { data ->
                    if (data.isNotEmpty()) {
                        // Prefer the child in the joined class, else the first one
                        var isFlag = false
                        // Example: the children have classIds A and B; after joining B, B is
                        // stored; after joining C, nothing matches and A, the first, is stored.
                        for (item in data) {
                            if (item.classId == classId) {
                                isFlag = true
                                AppKvStore.setChildData(item)
                                break
                            }
                        }
                        if (!isFlag) AppKvStore.setChildData(data[0])
                        // Its result arrives in loginResult, which goes on to load the user info.
                        loginForEdu()
                    } else {
                        ToastUtils2.showResult("当前没有班级", false)
                        AppKvStore.clearChildData()
                        backToLogin()
                    }
                }, {
                    ToastUtils2.showResult(it.errorMsg, false)
                    backToLogin()
                })
            }


            loginResult.observe(this@ClassInformationActivity) { resultState ->
                parseState(resultState, {
                    mViewModel.loadUserInfoForClass()
                }, {
                    ToastUtils2.showResult(it.errorMsg, false)
                    backToLogin()
                })
            }




            // On success the admin flag is saved and the success screen opens; this activity stays
            // open and is not finished here.
            userInfoLiveData.observe(this@ClassInformationActivity) {
                parseState(it, { userInfo ->
                    dismissLoading()
                    AppKvStore.setAdmin(userInfo.isAdmin)
                    val intent = Intent(
                        this@ClassInformationActivity,
                        JoinClassSucceedActivity::class.java
                    )
                        .putExtra(
                            "content",
                            "您已成功加入${this@ClassInformationActivity.schoolName + mDatabind.secondDrawableText.text
                                .toString() + mDatabind.firstDrawableText.text.toString()}，\n快去看看有什么孩子的成长记录吧！"
                        )
                    startActivity(intent)
                }, {
                    ToastUtils2.showResult("获取班级信息失败", false)
                    backToLogin()
                })
            }
        }
    }

    /**
     * Bold spans mark the mismatch and the re-entry words. Only a callback value of 1 finishes the
     * page; any other value leaves the form open to edit.
     */
    private fun showMessageDialog() {

        val spannable =
            SpanBuilder.of("您孩子的身份证号/姓名与学校身份\n信息库").setText("不匹配").bold().setText("，请检查并")
                .setText("重新填写").bold().build()

        messageDialogShow2(this, spannable, "离开", "重新填写") {
            if (it == 1) {
                finish()
            }
        }
    }

    override fun initData() {
        // Guards the !! on schoolId; schoolUrl is only set alongside it, from the same extra
        // source.
        if (schoolId != null) {
            mDatabind.schoolNameText.text = schoolName
            mViewModel.loadGradeList(schoolId!!, schoolUrl!!)
        }
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_class_information
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Present when an existing class is given; otherwise the school comes from separate string
        // extras.
        parametersSchool = intent.getParcelableExtra("schoolData")

        // The load service wraps contentLayout and reruns initData on retry.
        loadsir = (registerLoadService(mDatabind.contentLayout) {
            initData()
        })

        parametersSchool?.let {
            schoolId = it.schoolId
            schoolUrl = it.schoolUrl
            schoolName = it.schoolName
            classId = it.classId
            mDatabind.secondDrawableText.text = it.grade
            mDatabind.firstDrawableText.text = it.className

            // Disabled views do not deliver clicks, so the grade and class from the extra cannot
            // be changed through the pickers.
            mDatabind.secondDrawableText.isEnabled = false
            mDatabind.firstDrawableText.isEnabled = false

        } ?: kotlin.run {
            schoolId = intent.getStringExtra("schoolId")
            schoolUrl = intent.getStringExtra("schoolUrl")
            schoolName = intent.getStringExtra("schoolName")
        }

        // postShowLoading stays until the grade list observer shows the success or empty page.
        if (schoolId == null) {
            showLoadError()
        } else postShowLoading()

        mDatabind.setClickListener(this)
        initListener()
    }

    private fun initListener() {
        // Together these three watchers enable cancelButton only when schoolInput, cardInput and
        // the class text are all non-empty. Example: with a class picked and cardInput filled,
        // typing "a" into schoolInput enables it, and deleting that "a" disables it again.
        mDatabind.schoolInput.afterTextChange { s ->
            if (s.isNotEmpty()) {

                var isLegal =
                    mDatabind.firstDrawableText.text.toString()
                        .isNotEmpty() && mDatabind.cardInput.text.toString().isNotEmpty()
                mDatabind.cancelButton.isEnabled = isLegal
            } else mDatabind.cancelButton.isEnabled = false
        }
        mDatabind.cardInput.afterTextChange { s ->
            if (s.isNotEmpty()) {

                var isLegal =
                    mDatabind.firstDrawableText.text.toString()
                        .isNotEmpty() && mDatabind.schoolInput.text.toString().isNotEmpty()
                mDatabind.cancelButton.isEnabled = isLegal
            } else mDatabind.cancelButton.isEnabled = false
        }

        mDatabind.firstDrawableText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").let { str ->
                    if (str.isNotEmpty()) {

                        var isLegal =
                            mDatabind.schoolInput.text.toString()
                                .isNotEmpty() && mDatabind.cardInput.text.toString().isNotEmpty()
                        mDatabind.cancelButton.isEnabled = isLegal
                    } else mDatabind.cancelButton.isEnabled = false
                }
            }

        })
    }

    override fun onClick(v: View?) {
        // Repeated clicks are filtered under this activity's class name, so a second tap cannot
        // submit the join twice.
        if (ClickGuard.isDoubleClick(this@ClassInformationActivity.localClassName)) return
        when (v?.id) {
            ViewIds.bt_next -> {
                showLoading()
                // The result comes back through addToClassResult; cardInput and schoolInput are
                // sent as typed, without trimming.
                mViewModel.addToClass(
                    schoolId!!,
                    classId!!,
                    mDatabind.cardInput.text.toString(),
                    mDatabind.schoolInput.text.toString(),
                    schoolUrl!!
                )
            }

            ViewIds.tv_grade -> {
                // With no grades loaded, the tap does nothing and shows no message.
                if (mViewModel.gradeItems.size == 0) return
                OptionPickerUtil.showGradePicker(
                    this@ClassInformationActivity,
                    mViewModel.gradeItems,
                    mDatabind.secondDrawableText
                ) {
                    // The new class list clears the earlier class, so the grade and class cannot
                    // disagree.
                    mViewModel.loadClassList(schoolId!!, it.classType, it.grade, schoolUrl!!)
                }

            }

            ViewIds.tv_class -> {
                if (mViewModel.classItems.size == 0) {
                    ToastUtils2.showResult("请先选择年级", false)
                    return
                }
                OptionPickerUtil.showClassPicker(
                    this@ClassInformationActivity,
                    mViewModel.classItems,
                    mDatabind.firstDrawableText
                ) {
                    // The picker writes the class name into firstDrawableText, which triggers the
                    // button check in initListener.
                    this.classId = it.classId
                }

            }

            // Both just close the page without setting a result.
            ViewIds.bt_cancel, ViewIds.iv_close -> finish()

        }
    }

}
