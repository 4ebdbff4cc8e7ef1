/*
 * Shows the security center page and routes its clicks: the iv_back view closes it and the
 * cl_logout view opens LogoutExplainActivity. The same listener is registered on both the page
 * binding and the toolbar binding, so a single onClick handles views from either layout.
 */
package com.velritor.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.mine.databinding.ActivitySecurityCenterBinding;
import com.ixtatix.baselibrary.base.BaseActivity;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import app.common.ClickGuard;

public final class SecurityCenterActivity extends BaseActivity<BaseViewModel, ActivitySecurityCenterBinding> implements View.OnClickListener {
    @Override
    public int layoutId() {
        return LayoutIds.activity_security_center;
    }

    @Override
    public void initView(Bundle bundle) {
        getMDatabind().setClickListener(this);
        BaseToolbarBinding binding = getMDatabind().toolbar;
        setSupportActionBar(binding.toolbar);
        binding.setClickListener(this);
        binding.setTitle("示例安全中心");
    }

    @Override
    public void onClick(View view) {
        // ignore repeated clicks
        if (ClickGuard.isDoubleClick(getLocalClassName())) {
            return;
        }
        Integer id = view != null ? view.getId() : null;
        int iv_back = ViewIds.iv_back;
        if (id != null && id.intValue() == iv_back) {
            finish();
            return;
        }
        int cl_logout = ViewIds.cl_logout;
        // Ids other than iv_back and cl_logout fall through and are ignored, so any new clickable
        // view needs its own branch here.
        if (id != null && id.intValue() == cl_logout) {
            startActivity(new Intent(this, LogoutExplainActivity.class));
        }
    }
}
