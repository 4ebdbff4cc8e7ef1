/*
 * Supplies the activity_logout_explain layout id for the screen that SecurityCenterActivity opens;
 * initView is empty, so the activity adds no behaviour of its own.
 */
package com.velritor.mine.ui.activity;

import android.os.Bundle;

import com.velritor.mine.databinding.ActivityLogoutExplainBinding;
import com.ixtatix.baselibrary.base.BaseActivity;

import app.resources.LayoutIds;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class LogoutExplainActivity extends BaseActivity<BaseViewModel, ActivityLogoutExplainBinding> {
    @Override
    public int layoutId() {
        return LayoutIds.activity_logout_explain;
    }

    @Override
    public void initView(Bundle bundle) {

    }
}
