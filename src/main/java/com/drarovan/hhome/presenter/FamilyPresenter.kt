package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.FamilyModel
import com.drarovan.hhome.model.FamilyMomentModel
import com.drarovan.hhome.model.MarriageGroupModel
import com.drarovan.hhome.model.MarriageModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/** A family's data on the family app's server. */
class FamilyPresenter(context: Context) : BasePresenter(context) {

    /** The stages of the family's timeline. */
    fun getFamilyStageList(familyId: String?): Observable<List<FamilyMomentModel>> =
        post(Urls.FAMILY_STAGES, mapOf("familyId" to familyId))

    /** The user's families, kept in [FamilyRepository] and posted on EventBus for the screens that list them. */
    fun familyList(): Observable<List<FamilyModel>> =
        post<List<FamilyModel>>(Urls.FAMILY_LIST).doOnNext { FamilyRepository.setFamilies(it); EventBus.getDefault().post(it) }

    fun createFamily(familyName: String): Observable<FamilyModel> = post(Urls.FAMILY_CREATE, mapOf("familyName" to familyName))

    /** Only the fields given (non-null) change; answers the family. */
    fun editFamily(familyId: String?, familyName: String?, familyImg: String?, familyPrecepts: String?, familyStyle: String?, familyBackground: String?): Observable<FamilyModel> =
        post(Urls.FAMILY_UPDATE, mapOf("familyId" to familyId, "familyName" to familyName, "familyImg" to familyImg,
            "familyPrecepts" to familyPrecepts, "familyStyle" to familyStyle, "familyBackground" to familyBackground).filterValues { it != null })

    fun setCommonFamily(familyId: String): Observable<Any> = post(Urls.FAMILY_COMMON, mapOf("familyId" to familyId))

    fun addFamilyStage(familyId: String?, stageName: String, stageTime: Long, endTime: Long): Observable<Any> =
        post(Urls.FAMILY_STAGE_ADD, mapOf("familyId" to familyId, "stageName" to stageName, "stageTime" to stageTime, "endTime" to endTime))

    fun editFamilyStage(stageId: String, stageName: String?, stageTime: Long?, endTime: Long?): Observable<Any> =
        post(Urls.FAMILY_STAGE_UPDATE, mapOf("stageId" to stageId, "stageName" to stageName, "stageTime" to stageTime, "endTime" to endTime))

    fun delFamilyStage(stageId: String): Observable<Any> = post(Urls.FAMILY_STAGE_DELETE, mapOf("stageId" to stageId))

    /** The family's members ([JoinFilter] code: all, or those not yet in its tree). */
    fun getMemberList(familyId: String?, joinFilter: Int): Observable<List<UserModel>> =
        post(Urls.FAMILY_MEMBERS, mapOf("familyId" to familyId, "joinFilter" to joinFilter))

    /** Invites the user of the mobile into the family (familyGroupId "0": no marriage group). */
    fun inviteUser(familyId: String?, mobile: String, familyGroupId: String): Observable<Any> =
        post(Urls.FAMILY_INVITE, mapOf("familyId" to familyId, "mobile" to mobile, "familyGroupId" to familyGroupId))

    fun createVirtualUser(familyId: String?, nickName: String, gender: Int): Observable<UserModel> =
        post(Urls.FAMILY_VIRTUAL_ADD, mapOf("familyId" to familyId, "nickName" to nickName, "gender" to gender))

    fun updateVirtualUser(familyId: String?, userId: String, nickName: String, gender: Int): Observable<UserModel> =
        post(Urls.FAMILY_VIRTUAL_UPDATE, mapOf("familyId" to familyId, "userId" to userId, "nickName" to nickName, "gender" to gender))

    /** The family tree: the root marriage with its children's marriages. */
    fun getMarriage(familyId: String?): Observable<MarriageModel> = post(Urls.FAMILY_MARRIAGE, mapOf("familyId" to familyId))

    /** Adds the member to the tree in [relationType] to the marriage (RelationType code). */
    fun createMarriage(familyId: String?, marriageId: String?, relationType: Int, userId: String?, userType: Int?): Observable<Any> =
        post(Urls.FAMILY_MARRIAGE_CREATE, mapOf("familyId" to familyId, "marriageId" to marriageId, "relationType" to relationType, "userId" to userId, "userType" to userType))

    /** Takes the member out of the tree. */
    fun deleteMarriage(familyId: String?, marriageId: String?, userId: String?): Observable<Any> =
        post(Urls.FAMILY_MARRIAGE_DELETE, mapOf("familyId" to familyId, "marriageId" to marriageId, "userId" to userId))

    fun getMarriageGroups(familyId: String?): Observable<List<MarriageGroupModel>> = post(Urls.FAMILY_MARRIAGE_GROUPS, mapOf("familyId" to familyId))

    fun updateGroupName(familyId: String?, groupId: String?, groupName: String?): Observable<Any> =
        post(Urls.FAMILY_MARRIAGE_GROUP_UPDATE, mapOf("familyId" to familyId, "groupId" to groupId, "groupName" to groupName))
}
