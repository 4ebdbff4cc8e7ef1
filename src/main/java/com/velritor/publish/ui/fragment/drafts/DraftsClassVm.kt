/*
 * Loads paged draft lists and renames drafts, using a school endpoint set or a family endpoint set
 * depending on the isJkb flag. List results go into listState as PageState objects, paged with
 * mPage, reset and nextPage from BaseListViewModel. Rename outcomes go to updateResult, and the
 * accepted title is kept in draftsTitle. School calls first register the child's school URL under
 * the "edu" domain with RetrofitUrlManager; family calls do not.
 */
package com.velritor.publish.ui.fragment.drafts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.PageState
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class DraftsClassVm : BaseListViewModel() {
    /**
     * Each load, whether it succeeds or fails, posts one PageState here; failures carry an empty
     * list and the error message.
     */
    val listState = MutableLiveData<PageState<MySendItem>>()
    /**
     * Holds the last title the server accepted through either rename path; it starts empty, and
     * failed renames leave it unchanged.
     */
    var draftsTitle=""
    /**
     * Receives the server response after a rename, or null when the call threw.
     */
    val updateResult = MutableLiveData<ApiResponse<Any?>?>()
    fun loadDrafts(isJkb: Boolean, refresh: Boolean, type: Int) {
        if (isJkb) {
            getFamilyDraftList(refresh, type)
        } else {
            getDraftList(refresh, type)
        }

    }

    //获取草稿列表数据-- 学校
    fun getDraftList(refresh: Boolean, type: Int) {
        // On refresh, paging is reset before mPage is read, so the request uses the reset page
        // number.
        if (refresh) {
            reset()
        }

        val map= HashMap<String, Int>()
        map["pageNum"] = mPage
        map["pageSize"] = 20
        map["type"] = type
        // Registers the current child's school URL as the "edu" domain before the list request is
        // made.
        RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
        request({ getPublishService().getDraftList(map) }, {
            // The page counter advances only on success, so after a failure the next load asks for
            // the same page again.
            nextPage()
            // isFirstEmpty is true only when a refresh returns nothing: an empty refresh sets
            // isEmpty and isFirstEmpty both true, while an empty later page sets isEmpty true and
            // isFirstEmpty false.
            listState.value =
                PageState(isSuccess = true, isRefresh = refresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(), isFirstEmpty = refresh && it.isEmpty(), listData = it.items)
        }, {
            listState.value =
                PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = refresh, listData = arrayListOf())
        })
    }

    //获取草稿列表数据--家庭
    fun getFamilyDraftList(refresh: Boolean, type: Int) {
        if (refresh) {
            reset()
        }
        val map= HashMap<String, Int>()
        map["pageNum"] = mPage
        map["pageSize"] = 20
        map["type"] = type
        // Same paging flow as the school list, but no domain is registered first.
        request({ getPublishService().getFamilyDraftList(map) }, {
            nextPage()
            listState.value =
                PageState(isSuccess = true, isRefresh = refresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(), isFirstEmpty = refresh && it.isEmpty(), listData = it.items)
        }, {
            listState.value =
                PageState(isSuccess = false, errorMsg = it.errorMsg, isRefresh = refresh, listData = arrayListOf())
        })
    }

    //重命名
    fun renameDraft(isJkb: Boolean, id: String, draftsTitle: String) {
        if (isJkb) {
            updateFamilyDraftName(id, draftsTitle)
        } else {
            updateDraftName(id, draftsTitle)
        }
    }

    //重命名-学校
    fun updateDraftName(id: String, draftsTitle: String) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["draftsTitle"] = draftsTitle
        viewModelScope.launch {
            // The domain registration sits inside runCatching, so a failure there is handled the
            // same way as a failed request.
            val result = kotlin.runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
                getPublishService().updateDraftName(params.toJsonRequestBody())
            }
            if (result.isSuccess) {
                val data = result.getOrNull()
                // The property is qualified because the parameter of the same name shadows it.
                this@DraftsClassVm.draftsTitle=draftsTitle
                updateResult.value = data
            }
            // A thrown error clears updateResult and shows the exception message in a toast.
            result.exceptionOrNull()?.let {
                updateResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    //重命名-家庭
    fun updateFamilyDraftName(id: String, draftsTitle: String) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["draftsTitle"] = draftsTitle
        viewModelScope.launch {
            val result = kotlin.runCatching {
                getPublishService().updateFamilyDraftName(params.toJsonRequestBody())
            }
            if (result.isSuccess) {
                val data = result.getOrNull()
                this@DraftsClassVm.draftsTitle=draftsTitle
                updateResult.value = data
            }
            result.exceptionOrNull()?.let {
                updateResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

}
