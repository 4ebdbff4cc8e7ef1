/*
 * Screen with two ways to add a family member. The relatives option opens InviteParentsActivity
 * and the child option opens ChildrenEditActivity, both with type 2 in the intent, while the
 * toolbar back arrow closes the screen. One onClick serves the page and toolbar bindings, and
 * ClickGuard drops taps it reports as repeats.
 */
package com.ixtatix.organization.ui.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.ixtatix.baselibrary.base.BaseActivity;
import com.ixtatix.organization.databinding.ActivityAddFamilyBinding;
import com.ixtatix.organization.ui.activity.InviteParentsActivity;

import app.common.ClickGuard;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class AddFamilyActivity extends BaseActivity<BaseViewModel, ActivityAddFamilyBinding> implements View.OnClickListener {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setClickListener(this);
        BaseToolbarBinding toolbarBinding = getMDatabind().toolbar;
        setSupportActionBar(toolbarBinding.toolbar);
        toolbarBinding.setClickListener(this);
        toolbarBinding.setTitle("添加家人");

    }

    @Override
    public int layoutId() {
        return LayoutIds.activity_add_family;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (ClickGuard.isDoubleClick(getLocalClassName())) return;

        if (v == null) return;
        int id = v.getId();
        Intent intent;
        if (id == ViewIds.iv_back) {
            finish();
        } else if (id == ViewIds.ll_relatives) {
            intent = new Intent(this, InviteParentsActivity.class);
            // With type 2, InviteParentsActivity shows the add-relatives title and hides its first
            // option block.
            startActivity(intent.putExtra("type", 2));
        } else if (id == ViewIds.ll_child) {
            intent = new Intent(this, ChildrenEditActivity.class);
            // Uses the same type value of 2 as the relatives branch.
            startActivity(intent.putExtra("type", 2));
        }
    }
}
