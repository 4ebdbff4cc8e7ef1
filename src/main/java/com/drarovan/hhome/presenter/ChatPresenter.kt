package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** Chats and contacts on the family app's server: a contact's dynamics. */
class ChatPresenter(context: Context) : BasePresenter(context) {
    private var page = 1

    /** A page of the dynamics the user [userId] posted, newest first. */
    fun getCommonDynamicList(isRefresh: Boolean, userId: String?): Observable<ListData<DynamicModel>> {
        if (isRefresh) page = 1
        return post<ListData<DynamicModel>>(Urls.USER_DYNAMIC_PAGE, mapOf("userId" to userId, "page" to page, "size" to 20)).doOnNext { page++ }
    }
}
