package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** The user's messages on the family app's server. */
class NotifyPresenter(context: Context) : BasePresenter(context) {

    /** The applications to join the circles the user manages, newest first: each its circle with the applicant. */
    fun getCircleApplies(): Observable<List<CircleModel>> = post(Urls.NOTIFY_CIRCLE_APPLY)

    /** How many of the user's messages are unread ({"count": n}); whether any are is kept in FamilyRepository. */
    fun countNotifyUnread(): Observable<Map<String, Any>> =
        post<Map<String, Any>>(Urls.NOTIFY_UNREAD).doOnNext { FamilyRepository.unread = ((it["count"] as Number?)?.toInt() ?: 0) > 0 }
}
