/*
 * Shows the final screen of account deletion or phone rebinding, using the same "type" argument
 * where 1 means rebinding. Deletion hides the back button and shows a plain confirmation.
 * Rebinding shows the back button and a message naming the stored phone. Both buttons finish the
 * activity, and for deletion onDestroy then wipes local data and restarts at the login route.
 */
package com.velritor.mine.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.common.ActivityStack
import app.resources.LayoutIds
import app.route.RouterNavigator
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.databinding.FragmentLogoutSucceedBinding
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogoutSucceedFragment : BaseFragment<BaseViewModel, FragmentLogoutSucceedBinding>() {

    private var type: Int? =0

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type",0)

        val  textTitle:String ;
        val contentText:String ;
        // Title and text are assigned exactly once per branch, which is why both vals can be
        // declared without initial values.
        if (type!=1){
            mDatabind.backButton.visibility = View.GONE
            textTitle ="注销账号"
            contentText="已完成注销"

        }else{
            mDatabind.backButton.visibility = View.VISIBLE
            textTitle ="更换绑定成功"
            contentText="您已成功将${AppKvStore.getPhone()}更改为绑定手机"
        }
        mDatabind.title.text = textTitle
        mDatabind.contentText.text =contentText

        mDatabind.closeImage.setOnClickListener{
            requireActivity().finish()
        }
        mDatabind.backButton.setOnClickListener{
            requireActivity().finish()
        }
    }



    override fun layoutId(): Int {
        return LayoutIds.fragment_logout_succeed
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs on destroy, so it happens however the screen is left. The order clears
        // stored data, finishes every activity in the stack, then opens the login route.
        if (type!=1){
            AppKvStore.clearAll()
            ActivityStack.finishAll()
            RouterNavigator.navigateTo("/main/Login")
        }
    }
}
