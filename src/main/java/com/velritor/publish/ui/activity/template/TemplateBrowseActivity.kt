/*
 * Shows a preview of a team template (type 2, the default) or a sign-in template (type 3), and its
 * button either opens the next step or hands the template back. initView reads the type, id and
 * select flag from the intent and sets up the load-state wrapper. initData then binds a team item
 * passed in the "data" extra or asks TemplateBrowseVm for the template by id. createObserver
 * stores results in teamTemplateItem or templateData, which the click handler reads.
 */
package com.velritor.publish.ui.activity.template

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ActivityStack
import app.common.GsonHolder
import app.common.ImageLoader
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.res2.ColorRes
import app.res2.IdRes
import res.LayoutRes
import app.route.RouterNavigator
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.entity.template.SignTemplateData
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.TextConverter
import com.velritor.commonlibrary.utils.WebViewRouter
import com.velritor.publish.databinding.ActivityTemplateBrowseBinding
import com.velritor.publish.ui.activity.template.vm.TemplateBrowseVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import org.greenrobot.eventbus.EventBus as EventDispatcher
import me.hgj.jetpackmvvm.ext.parseState
import app.event.EventMessage

@Route(path = "/publish/TemplateBrowseActivity")
class TemplateBrowseActivity : BaseActivity<TemplateBrowseVm, ActivityTemplateBrowseBinding>(),
  View.OnClickListener {
  /**
   * Read from the "type" extra; the button acts only on 2 and 3.
   */
  private var type = 2 //模板类型
  private var templateId: String? = null
  private var isSelectMode = false

  // 团队模板数据
  private var teamTemplateItem: TeamTemplateItem? = null

  //签到模板数据
  private lateinit var templateData: SignTemplateData
  override fun onClick(v: View?) {
    when (v?.id) {
      IdRes.iv_back -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAfterTransition() else finish()
      IdRes.bt -> {
        // Acts only on a template that has been loaded, from the "data" extra or the request.
        if (type == 2 && teamTemplateItem == null) return
        if (type == 3 && !::templateData.isInitialized) return
        if (type == 2) {
          //团队模板
          if (!isSelectMode) {
            // Set either from the "data" extra or from a teamTemplate result; the button uses it
            // only after the check above.
            val teamTemplateItem1 = teamTemplateItem!!
            // Example: id "1" gives "blank-release" and any other id gives "release"; this local
            // shadows the type field only inside this block.
            val type = if (teamTemplateItem1.id == "1") "blank-release" else "release"
            WebViewRouter.openPunchDetail(teamTemplateItem1.id, type,
              GsonHolder.getGson().toJson(teamTemplateItem1), teamTemplateItem1.diy);
            return
          } else {
            // In select mode the item is posted as a SELECT_TEMPLATE event, then any
            // StartTaskActivity in the stack is closed.
            EventDispatcher.getDefault().post(EventMessage(EventType.SELECT_TEMPLATE.value, teamTemplateItem))
            ActivityStack.finishByClasses(StartTaskActivity::class.java)
          }
        } else if (type == 3) {
          //签到模板
          if (!isSelectMode) {
            // Passes the sign-in template as a Parcelable "data" extra; the safe calls skip
            // navigation when no postcard is built.
            RouterNavigator.buildPostcard("/task/ClockTaskReleaseActivity")?.withParcelable("data", templateData)
              ?.navigation()
            return
          } else {
            EventDispatcher.getDefault().post(EventMessage(EventType.SELECT_TEMPLATE.value, templateData))
            ActivityStack.finishByClasses(StartTaskActivity::class.java)
          }
        } else {
          ToastUtils2.showResult("数据出错", false)
          return
        }
        // Reached only in select mode, since every other branch returns first.
        finish()
      }
    }
  }

  override fun isFitsSystemWindowsEnabled(): Boolean {
    return false
  }


  override fun layoutId(): Int {
    return LayoutRes.activity_template_browse
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Falls back to the team template when no type extra is given.
    type = intent.getIntExtra("type", 2)
    templateId = intent.getStringExtra("id")
    isSelectMode = intent.getBooleanExtra("isSelect", false)
    mDatabind.clickListener = this
    // The lambda re-runs initData, so a reload repeats the same choice between the extra and a
    // request.
    loadsir = (registerLoadService(mDatabind.scrollView) { initData() })
  }

  override fun initData() {
    if (type == 2) {
      mDatabind.group.setVisibility(View.GONE)
      // A passed-in item is bound at once and no request is made.
      teamTemplateItem = intent.getParcelableExtra("data")
      if (teamTemplateItem != null) {
        bindTeamTemplate()
        return
      }
      //获取团队模板详情内容
      templateId?.let {
        postShowLoading()
        mViewModel.requestTeamTemplate(it)
        return
      }
      postShowEmpty()
    } else {
      //获取签到模板详情内容
      templateId?.let {
        postShowLoading()
        mViewModel.requestSignTemplate(it)
        return
      }
      postShowEmpty()
    }

    // Only reached after postShowEmpty, because the binding and loading paths all return earlier.
    ToastUtils2.showResult("数据出错", false)
  }

  private fun bindTeamTemplate() {
    ImageLoader.load(teamTemplateItem?.coverUrl, mDatabind.ivCard)
    mDatabind.tvTitle.text = teamTemplateItem?.title
    mDatabind.tvContent.text = teamTemplateItem?.content
    mDatabind.tvTxt.setVisibility(View.GONE)
    ImageLoader.load(teamTemplateItem?.coverUrl, mDatabind.ivIcon)
  }


  override fun createObserver() {
    mViewModel.signTemplate.observe(this) {
      parseState(it, { data ->
        postShowSuccess()
        // Assigning here initializes the lateinit field, which lets the button act for type 3.
        templateData = data
        ImageLoader.load(data.coverUrl, mDatabind.ivCard)
        mDatabind.tvTitle.text = data.title
        mDatabind.tvContent.text = data.content
        ImageLoader.load(data.coverUrl, mDatabind.ivIcon)
        mDatabind.tvPeriod.setText(
          SpanBuilder.of("周期  ")
            .setText("${data.signDay}")
            .foregroundColor(
              ContextCompat.getColor(
                this@TemplateBrowseActivity,
                ColorRes.white
              )
            )
            .build()
        )
        mDatabind.tvFrequency.setText(
          SpanBuilder.of("频次  ")
            .setText(TextConverter.translateWeekday(data.signFrequency))
            .foregroundColor(
              ContextCompat.getColor(
                this@TemplateBrowseActivity,
                ColorRes.white
              )
            )
            .build()
        )
      }, {
        // On failure templateData is not assigned, so for type 3 with no earlier success the
        // button does nothing.
        showLoadError("")
        ToastUtils2.showResult(it.errorMsg, false)
      })
    }
    mViewModel.teamTemplate.observe(this) {
      parseState(it, { data ->
        postShowSuccess()
        // Makes the item available to the button's team branch.
        teamTemplateItem = data
        bindTeamTemplate()
      }, {
        showLoadError("")
        ToastUtils2.showResult(it.errorMsg, false)
      })
    }
  }
}
