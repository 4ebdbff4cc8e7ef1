package app.album.api;

import com.velritor.commonlibrary.model.ApiPagerResponse;
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo;
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoList;
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem;
import com.velritor.commonlibrary.model.entity.album.FamilyTimeAlbumList;
import com.velritor.commonlibrary.model.entity.album.SchoolAlbumItem;
import com.velritor.commonlibrary.model.entity.album.SchoolPhotoInfo;
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem;
import com.velritor.commonlibrary.model.entity.album.TimeAlbumList;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import r8.a_2;
import r8.f_2;
import r8.k_2;
import r8.o_2;
import r8.t_2;

/**
 * Every method ends with a Continuation, so each one is a suspending call and must be made from a
 * coroutine. Each result arrives wrapped in an ApiResponse.
 */
public interface AlbumApi {
    /**
     * Every jiajia-edu path here carries the "Domain-Name: edu" value, and no jiajia-family path
     * does. Keep that pairing when adding endpoints.
     */
    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/schoolAlbum/batchDeleteSchoolAlbum")
    Object batchDeleteSchoolAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * The caller builds the body and nothing here checks its fields. Write endpoints like this one
     * reply only with a String payload.
     */
    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/archiveStudent/deleteOcrPhone")
    Object deleteStudentOcrPhone(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenageAlbum")
    Object deleteArchiveChildScreenageAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This takes only userId and is not paged, so the whole list comes back in one response.
     */
    @f_2("jiajia-family/smartAlbum/getSmartAlbumList")
    Object getSmartAlbumList(@t_2("userId") String userId, Continuation<? super ApiResponse<ArrayList<SmartAlbumItem>>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    Object addBatchSchoolAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    Object addBatchSmartAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    Object addBatchAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    Object addBatchArchiveScreenagePhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    Object addArchiveAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This path sits under schoolAlbum/archiveStudent, while deleteStudentOcrPhone uses
     * jiajia-edu/archiveStudent directly. Copy each path exactly when editing.
     */
    @f_2("jiajia-edu/schoolAlbum/archiveStudent/getNewStudentAlbumOcrPhoneForH5")
    @k_2("Domain-Name: edu")
    Object getNewStudentAlbumOcrPhoneForH5(@t_2("classId") String classId, @t_2("childId") String childId, @t_2("albumId") String albumId, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoList>>>> continuation);

    /**
     * Year is passed as a String, so callers format it themselves. Results come one page at a
     * time, chosen by pageNum and pageSize.
     */
    @f_2("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoListType")
    Object getScreenagePhotoListType(@t_2("childId") String childId, @t_2("year") String year, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>> continuation);

    @f_2("jiajia-edu/schoolAlbum/getSchoolAlbumPhotoList")
    @k_2("Domain-Name: edu")
    Object getSchoolAlbumPhotoList(@t_2("albumId") String albumId, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<SchoolPhotoInfo>>>> continuation);

    @o_2("jiajia-family/smartAlbumPhoto/deleteSmartAlbumPhoto")
    Object deleteSmartAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/schoolAlbum/deleteSchoolAlbumPhoto")
    Object deleteSchoolAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @f_2("jiajia-edu/archiveStudent/getStudentImgListByYearForH5")
    @k_2("Domain-Name: edu")
    Object getStudentImgListByYearForH5(@t_2("classId") String classId, @t_2("childId") String childId, @t_2("year") String year, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<TimeAlbumList>>>> continuation);

    @o_2("jiajia-family/archiveChildScreenageAlbum/updateArchiveChildScreenageAlbum")
    Object updateArchiveChildScreenageAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbum/addClassAlbum")
    Object addClassAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbum/updateClassAlbum")
    Object updateClassAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Smart album photos are keyed by smartAlbumId, while the class and school photo lists are
     * keyed by albumId.
     */
    @f_2("jiajia-family/smartAlbum/getSmartAlbumPhotoList")
    Object getSmartAlbumPhotoList(@t_2("smartAlbumId") String smartAlbumId, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>> continuation);

    /**
     * The album goes under the key "id" rather than "albumId", together with childId. This returns
     * the same FamilyTimeAlbumList type as getScreenagePhotoListType.
     */
    @f_2("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoList")
    Object getScreenagePhotoList(@t_2("id") String id, @t_2("childId") String childId, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyTimeAlbumList>>>> continuation);

    /**
     * This returns a single SchoolAlbumItem, not a list, unlike getSmartAlbumList.
     * getClassAlbumList has the same shape with ClassAlbumItem.
     */
    @f_2("jiajia-edu/schoolAlbum/getSchoolAlbumList")
    @k_2("Domain-Name: edu")
    Object getSchoolAlbumList(@t_2("schoolId") String schoolId, Continuation<? super ApiResponse<SchoolAlbumItem>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbum/deleteClassAlbum")
    Object deleteClassAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenagePhoto")
    Object deleteArchiveChildScreenagePhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbumMatch/deleteClassAlbumMatch")
    Object deleteClassAlbumMatch(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @f_2("jiajia-edu/classAlbum/getClassAlbumList")
    @k_2("Domain-Name: edu")
    Object getClassAlbumList(@t_2("classId") String classId, Continuation<? super ApiResponse<ClassAlbumItem>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/schoolAlbum/addSchoolAlbum")
    Object addSchoolAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @k_2("Domain-Name: edu")
    @o_2("jiajia-edu/classAlbumPhoto/deleteClassAlbumPhoto")
    Object deleteClassAlbumPhoto(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/smartAlbum/deleteSmartAlbum")
    Object deleteSmartAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * This returns the same AlbumPhotoInfo type as getSmartAlbumPhotoList, so changing that type
     * affects both screens.
     */
    @f_2("jiajia-edu/classAlbum/getClassAlbumPhotoList")
    @k_2("Domain-Name: edu")
    Object getClassAlbumPhotoList(@t_2("albumId") String albumId, @t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<AlbumPhotoInfo>>>> continuation);

    @o_2("jiajia-family/smartAlbum/addSmartAlbum")
    Object addSmartAlbum(@a_2 RequestBody body, Continuation<? super ApiResponse<String>> continuation);
}
