/*
 * Backs the mine screen with two LiveData fields. The fixed menu list is published as soon as the
 * view model is built. The user info result is filled only when getUserData is called, and
 * request2 posts that call's state into userDataState.
 */
package com.velritor.mine.ui

import androidx.lifecycle.MutableLiveData
import app.resources.DrawableRes2
import com.velritor.commonlibrary.model.entity.MineMenuData
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.net.commonService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.state.ResultState
import java.util.ArrayList

class MineFragmentVm: BaseViewModel() {

    val userDataState = MutableLiveData<ResultState<UserData>>()
    val menuData = MutableLiveData<ArrayList<MineMenuData>>()

    init {
        initMenu()
    }

    fun initMenu() {
        val list = ArrayList<MineMenuData>()
        // The third argument runs from 0 to 4 in list order, so it matches each entry's position
        // in the list.
        list.add(MineMenuData("开通会员", DrawableRes2.ic_mine_member, 0))
        list.add(MineMenuData("使用手册", DrawableRes2.ic_mine_manual, 1))
        list.add(MineMenuData("我的客服", DrawableRes2.ic_mine_service, 2))
        list.add(MineMenuData("帮助与反馈", DrawableRes2.ic_mine_help, 3))
        list.add(MineMenuData("设置", DrawableRes2.ic_mine_set, 4))
        menuData.value = list
    }

    fun getUserData() {
        request2({commonService.getUserInfo()},userDataState)
    }
}
