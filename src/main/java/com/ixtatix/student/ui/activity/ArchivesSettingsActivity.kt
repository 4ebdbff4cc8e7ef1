/*
 * Shows archive settings and reports the chosen display style back to the caller. The starting
 * style and whether to hide extra items come from intent extras and are pushed into the binding.
 * The style dialog updates the style field and the binding. Because finish is overridden, every
 * exit that goes through finish returns RESULT_OK with the current style.
 */
package com.ixtatix.student.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.databinding.ActivityArchivesSettingsBinding
import com.ixtatix.student.dialog.ArchivesStyleDialog
import com.ixtatix.student.dialog.ArchivesSyncDialog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import app.common.ClickGuard
import app.common.ToastUtils2

import app.resources2.LayoutIds
import app.resources2.ViewIds

class ArchivesSettingsActivity : BaseActivity<BaseViewModel, ActivityArchivesSettingsBinding>(), View.OnClickListener {

    /**
     * Starts at the "style" extra, or 0 when the extra is absent, and changes only through the
     * style dialog.
     */
    private var style = 0
    /**
     * Reuses the launching intent, so its other extras, such as "isFamily", go back to the caller
     * along with the new style.
     */
    override fun finish() {
        val intent = intent
        intent.putExtra("style", style)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        style = intent.getIntExtra("style", 0)
        mDatabind.setClickHandler(this)
        mDatabind.setDisplayMode(style)
        mDatabind.setHideExtras(intent.getBooleanExtra("isFamily", false))
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ArchivesSettingsActivity)
            setTitle("档案设置")
        }

    }

    override fun layoutId(): Int {
        return LayoutIds.activity_archives_settings
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        val id = v?.id
        when (id) {
            ViewIds.ll_style -> {
                // The dialog opens on the current style; its callback updates the field so the
                // later finish reports the new choice.
                val archivesStyleDialog: Dialog = ArchivesStyleDialog(this, style) {
                    style = it
                    mDatabind.setDisplayMode(it)
                    ToastUtils2.showResult("切换成功", true)
                }
                archivesStyleDialog.show()
            }

            ViewIds.ll_sync -> {
                // The sync dialog's callback only shows a not-yet-available toast; no sync is
                // done.
                val archivesStyleDialog: Dialog = ArchivesSyncDialog(this) {
                    ToastUtils2.showResult("此功能正在开发中", false)
                }
                archivesStyleDialog.show()
            }

            ViewIds.ll_update -> {
                startActivity(Intent(this, UpdateRecordListActivity::class.java))
            }

            ViewIds.iv_back -> {
                finish()
            }
        }
    }
}
