/*
 * Screen for inviting students and parents, or for adding relatives when started with type 2.
 * initView reads the type extra once and uses it to pick the toolbar title and, for type 2, hide
 * the first option block. onClick routes taps: back closes the screen, search opens the search
 * screen in the same mode, and the code option navigates by route path. ClickGuard drops taps it
 * reports as repeats for this activity's name.
 */
package com.ixtatix.organization.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.ixtatix.baselibrary.base.BaseActivity;
import com.ixtatix.organization.databinding.ActivityInviteParentsBinding;

import app.common.ClickGuard;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.route.RouterNavigator;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

@Route(path = "/organization/InviteParentsActivity")
public final class InviteParentsActivity extends BaseActivity<BaseViewModel, ActivityInviteParentsBinding> implements View.OnClickListener {

    // 2 = 添加亲友，其余为邀请学生与家长
    public  int pageType;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 默认 type=0 是普通邀请
        pageType = getIntent().getIntExtra("type",0);
        BaseToolbarBinding toolbarBinding = getMDatabind().toolbar;
        setSupportActionBar(toolbarBinding.toolbar);
        // The toolbar and the page binding share this listener, so one onClick handles the back
        // arrow and the page options.
        toolbarBinding.setClickListener(this);
        toolbarBinding.setTitle(pageType == 2 ? "添加亲友" : "邀请学生与家长");

        getMDatabind().setClickListener(this);

        if(pageType == 2){
            // 添加亲友时隐藏部分布局
            getMDatabind().dividerSecond.setVisibility(View.GONE);
            getMDatabind().layoutFirst.setVisibility(View.GONE);
        }

    }

    @Override
    public int layoutId() {
        return LayoutIds.activity_invite_parents;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (ClickGuard.isDoubleClick(getLocalClassName())) return;

        if (v == null) return;
        int id = v.getId();
        if (id == ViewIds.iv_back) {
            finish();
        } else if (id == ViewIds.tv_search) {
            // Forwarding pageType keeps the search screen in the same mode as this one.
            startActivity(new Intent(this, InviteParentsSearchActivity.class).putExtra("type", pageType));
            // Zero animation resources turn off the transition for this switch.
            overridePendingTransition(0, 0);
        } else if (id == ViewIds.ll_ding || id == ViewIds.ll_wx) {
            // 不处理
        } else if (id == ViewIds.ll_code) {
            RouterNavigator.INSTANCE.navigateTo("/organization/ClassCodeInviteActivity");
        }
    }
}
