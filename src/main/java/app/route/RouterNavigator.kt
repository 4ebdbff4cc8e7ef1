package app.route

import android.app.Application
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

import router.RouterHelper

object RouterNavigator {

    /**
     * 路由跳转
     *
     * @param path 跳转路径
     */
    fun navigateTo(path: String) {
        // Failures are logged and swallowed, so a bad path does nothing.
        try {
            RouterHelper.getInstance().build(path).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFragment(path: String): Fragment? {
        return try {
            // A failed route, null result or non-Fragment target all throw inside try and return
            // null.
            RouterHelper.getInstance().build(path).navigation() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun buildPostcard(path: String): Postcard? {
        return try {
            RouterHelper.getInstance().build(path)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun init(application: Application){
        RouterHelper.init(application)
    }
}

/**
 * Starts the postcard's screen from the fragment, so its result comes back to the fragment's own
 * onActivityResult; Postcard.navigation(activity, requestCode) hands it to the activity instead.
 */
fun Postcard.navigation(fragment: Fragment, requestCode: Int) {
    LogisticsCenter.completion(this)
    fragment.startActivityForResult(Intent(fragment.requireContext(), destination).putExtras(extras), requestCode)
}
