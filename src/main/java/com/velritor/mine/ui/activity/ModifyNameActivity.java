/*
 * Lets the user edit a name and hands it back to the caller as an activity result. initView sends
 * the included toolbar's clicks to onClick. onClick then either closes the screen on the iv_back
 * view, or, on the tv_issue view, validates the trimmed text field and returns it under the extra
 * key "name" with result code 100.
 */
package com.velritor.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.mine.databinding.ActivityModifyNameBinding;
import com.ixtatix.baselibrary.base.BaseActivity;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import kotlin.text.StringsKt;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import app.common.ClickGuard;
import app.common.ToastUtils2;

public final class ModifyNameActivity extends BaseActivity<BaseViewModel, ActivityModifyNameBinding> implements View.OnClickListener {
    @Override
    public int layoutId() {
        return LayoutIds.activity_modify_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BaseToolbar2Binding binding = getMDatabind().toolbar;
        setSupportActionBar(binding.toolbar);
        binding.setClickListener(this);
        binding.setTitle("修改姓名");
        binding.setSubtitle("保存");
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
        int toolbar_tv = ViewIds.tv_issue;
        if (id == null || id.intValue() != toolbar_tv) {
            return;
        }
        // Leading and trailing whitespace is dropped before the check, so "  Ann " becomes "Ann",
        // while an all-space entry counts as empty and shows a toast instead of closing the
        // screen.
        String name = StringsKt.trim((CharSequence) String.valueOf(getMDatabind().etName.getText())).toString();
        boolean isEmpty = name.length() == 0;
        if (isEmpty) {
            ToastUtils2.INSTANCE.showResult("必须输入姓名", false);
            return;
        }
        // The result travels on the activity's own launching intent, and a caller must test for
        // result code 100, not RESULT_OK, before reading the "name" extra.
        getIntent().putExtra("name", StringsKt.trim((CharSequence) String.valueOf(getMDatabind().etName.getText())).toString());
        setResult(100, getIntent());
        finish();
    }
}
