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
}
