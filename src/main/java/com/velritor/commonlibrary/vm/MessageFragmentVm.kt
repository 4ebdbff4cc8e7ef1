/*
 * Pages through the message list and marks messages as read. loadMessages uses the paging state of
 * BaseListViewModel: a refresh calls reset() first, and the request reads mPage and mCurPage. Only
 * a successful response advances with nextPage(), so a failed load asks for the same page again
 * next time. markMessagesRead writes the response, or null on failure, to messageReadState and
 * shows a toast with the error message.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.message.MessageItem
import com.velritor.commonlibrary.net.commonService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import com.velritor.commonlibrary.model.PageState

class MessageFragmentVm : BaseListViewModel() {

    var messageListState = MutableLiveData<PageState<MessageItem>>()
    val messageReadState = MutableLiveData<ApiResponse<Any>>()
    fun loadMessages(isRefresh: Boolean) {
        if (isRefresh) {
            reset()
        }
        request(
            {
                commonService.getMessageList(mPage,mCurPage * 2,1)
            },
            {
                // The page advances before the state is posted, so a load triggered by an observer
                // already uses the next page.
                nextPage()
                messageListState.value =
                    PageState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.hasMore(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it.items
                    )
            },

            ) {
            // isRefresh is passed through so the UI can tell a failed refresh from a failed
            // load-more.
            messageListState.value = PageState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )

        }
    }

    fun markMessagesRead() {
        viewModelScope.launch {
            runCatching {
                commonService.updateMessageHasRead()
            }.onSuccess {
                messageReadState.value = it
            }.onFailure {
                // Null marks failure for observers, and the toast shows the exception message.
                messageReadState.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

}
