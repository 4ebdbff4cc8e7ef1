package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.NotifyModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** The user's messages on the family app's server. */
class NotifyPresenter(context: Context) : BasePresenter(context) {

    /** The applications to join the circles the user manages, newest first: each its circle with the applicant. */
    fun getCircleApplies(): Observable<List<CircleModel>> = post(Urls.NOTIFY_CIRCLE_APPLY)

    private var notifyPage = 1

    /** A page of the user's messages of [type] (MessageDetailActivity's kinds), a family's by [familyId], newest first. */
    fun loadNotifyList(isRefresh: Boolean, type: Int, familyId: String?): Observable<ListData<NotifyModel>> {
        if (isRefresh) notifyPage = 1
        return post<ListData<NotifyModel>>(Urls.NOTIFY_PAGE, mapOf("type" to type, "familyId" to familyId, "page" to notifyPage, "size" to 20)).doOnNext { notifyPage++ }
    }
}
