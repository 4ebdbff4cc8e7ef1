/*
 * Loads a paged dynamic list and one page of tags from the current child's school server and
 * publishes each result as a PageState in LiveData. The dynamic list keeps its page position in
 * the counter it inherits from BaseListViewModel. The tag request borrows that counter and then
 * puts it back. Both requests point the "edu" domain at the stored school URL first, and both post
 * a failure state with an empty list.
 */
package com.velritor.dynamic.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.dynamic.net.dynamicService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class DynamicChildFragVm : BaseListViewModel() {


    private val tagData = MutableLiveData<PageState<TagItem>>()

    fun getTagData(): MutableLiveData<PageState<TagItem>> = tagData

    //获取所有班级的数据
    fun getDynamicListData() : MutableLiveData<PageState<DynamicListItem>> = dynamicListData
    private var dynamicListData = MutableLiveData<PageState<DynamicListItem>>()

    fun getDynamicList(
        isRefresh : Boolean,
        schoolId : String?,
        classId : String?,
        isShow : String
    ){
        // A refresh resets the shared counter before the params are built, so it asks for the
        // first page again.
        if(isRefresh){
            reset()
        }

        var params = hashMapOf<String, String>()
        params["pageNum"] = mPage.toString()
        params["pageSize"] = mCurPage.toString()
        params["isShow"] = isShow
        schoolId?.let { params["schoolId"] = it }//校园id有就传
        classId?.let { params["classId"] = it }//班级id有就传

        // The school URL is read on every call, so each request uses whichever school is stored at
        // that moment.
        RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            dynamicService.getDynamicList(params)
        }, {
            // The page advances only on success, so after a failure the next call asks for the
            // same page.
            nextPage()
            // isFirstEmpty is true only when a refresh returns no items. An empty later page only
            // sets isEmpty.
            var state = PageState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                hasMore = it.hasMore(),
                listData = it.items    //获取数据
            )
            getDynamicListData().setValue(state)
        },{
            // isRefresh is kept on failure so the observer can tell a failed refresh from a failed
            // load-more.
            var state = PageState<DynamicListItem>(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            getDynamicListData().setValue(state)
        })

    }


    /**
     * 获取标签列表
     */
    fun getTagData(classId : String, schoolId : String,isSchoolId:String){
        val savedPage = mPage
        reset()
        var params = hashMapOf<String, String>()
        // pageNum is taken right after reset, so tags are always asked from the reset page. The
        // loop then calls nextPage until mPage is no longer below the saved value.
        params["pageNum"] = mPage.toString()
        // Put the shared counter back so the dynamic list keeps its place.
        while (mPage < savedPage) nextPage()
        params["pageSize"] = "6"
        params["classId"] = classId
        params["schoolId"] = schoolId
        // Only "2" becomes "1". Any other value, including "1", sends "0".
        params["isSchoolId"] = if(isSchoolId == "2") "1" else "0"
        RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            commonService.getTagList(params)
        },{
            // Tags are handled as one fresh load: isRefresh is fixed to true and the counter is
            // never advanced here.
            var state = PageState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.isEmpty(),
                isFirstEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                listData = it.items    //获取数据
            )
            getTagData().setValue(state)
        },{
            var state = PageState<TagItem>(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = true,
                listData = arrayListOf()
            )
            getTagData().setValue(state)
        })

    }




}
