package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.FamilyMomentModel
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** A family's data on the family app's server. */
class FamilyPresenter(context: Context) : BasePresenter(context) {

    /** The stages of the family's timeline. */
    fun getFamilyStageList(familyId: String): Observable<List<FamilyMomentModel>> =
        post(Urls.FAMILY_STAGES, mapOf("familyId" to familyId))

    /** Invites the user of [mobile] into the family (its group [familyGroupId], "0" none). */
    fun inviteUser(familyId: String, mobile: String, familyGroupId: String): Observable<Any> =
        post(Urls.FAMILY_INVITE, mapOf("familyId" to familyId, "mobile" to mobile, "familyGroupId" to familyGroupId))
}
