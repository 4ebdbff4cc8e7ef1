/*
 * Shared base for data-binding fragments. It gives empty defaults for the inherited hooks, shows
 * loading dialogs through LoadingDialogs and passes activity results down to child fragments. It
 * returns a lazy-load time of 300 and hides the keyboard whenever the fragment pauses.
 */
package com.ixtatix.baselibrary.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.kingja.loadsir.core.LoadService
import com.ixtatix.baselibrary.app.extension.hideKeyboard
import app.adapter.LoadingDialogs
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun initData() {}

    /**
     * The subclass must assign loadsir before use; reading it earlier throws.
     */
    lateinit var loadsir: LoadService<Any?>

    override fun createObserver() {

    }

    override fun showLoading(message: String) {
        LoadingDialogs.showLoading(this, message)
    }

    override fun dismissLoading() {
        LoadingDialogs.dismissLoading(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only while this fragment is attached, and only to children that
        // are added, visible by userVisibleHint and not hidden.
        if (isAdded) {
            val childFragments = childFragmentManager.fragments
            for (childFragment in childFragments) {
                if (childFragment != null && childFragment.isAdded && childFragment.userVisibleHint && !childFragment.isHidden) {
                    childFragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun lazyLoadData() {}

    override fun refreshData() {}

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on every pause, so it does not stay open when another screen covers
        // this one.
        hideKeyboard(activity)
    }
}
