/*
 * Hosts the account screen: it hands the activity_account layout id to the shared base activity
 * and adds no views, listeners or state of its own.
 */
package com.velritor.mine.ui.activity;

import android.os.Bundle;

import com.velritor.mine.databinding.ActivityAccountBinding;
import com.ixtatix.baselibrary.base.BaseActivity;

import app.resources.LayoutIds;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class AccountActivity extends BaseActivity<BaseViewModel, ActivityAccountBinding> {
    @Override
    public int layoutId() {
        return LayoutIds.activity_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
