package app.network;

import com.google.gson.m_2;
import com.velritor.commonlibrary.model.ApiPagerResponse;
import com.velritor.commonlibrary.model.ApiResponse;
import com.velritor.commonlibrary.model.entity.DownloadBean;
import com.velritor.commonlibrary.model.entity.ResultBean;
import com.velritor.commonlibrary.model.entity.UploadImageReturn;
import com.velritor.commonlibrary.model.entity.UploadResult;
import com.velritor.commonlibrary.model.entity.UserData;
import com.velritor.commonlibrary.model.entity.dynamic.TagData;
import com.velritor.commonlibrary.model.entity.dynamic.TagItem;
import com.velritor.commonlibrary.model.entity.message.MessageItem;
import com.velritor.commonlibrary.model.entity.organization.ChildListItem;
import com.velritor.commonlibrary.model.entity.organization.FamilyInfo;
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;
import com.velritor.commonlibrary.model.entity.organization.UserInfoForClass;

import e4.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.a0_2;
import okhttp3.c0_2;
import okhttp3.x_2;

import r8.a_2;
import r8.c_2;
import r8.e_2;
import r8.f_2;
import r8.k_2;
import r8.l_2;
import r8.o_2;
import r8.q_2;
import r8.t_2;
import r8.u_2;

import retrofit2.Call;

/**
 * Methods taking a Continuation are Kotlin suspend functions, and their result arrives through it.
 * Methods returning Call do not suspend; they run only when the caller executes or enqueues the
 * Call. Paths have no leading slash, so Retrofit resolves them under the path of the base URL.
 */
public interface ApiService {

    @f_2("jiajia/user/getInfo")
    Object getUserInfo(Continuation<? super ApiResponse<UserData>> continuation);

    @f_2("jiajia/message/getMessageList")
    Object getMessageList(@t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, @t_2("clientType") int clientType, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<MessageItem>>>> continuation);

    /**
     * Every jiajia-edu path here carries the header string "Domain-Name: edu", and so does the
     * plural uploadFiles. The single-file uploadFile does not, and neither do the jiajia-family
     * and plain jiajia paths.
     */
    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto")
    Object addBatchSchoolAlbumPhoto(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto")
    Object addBatchSmartAlbumPhoto(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/classAlbum/addBatchAlbumPhoto")
    Object addBatchClassAlbumPhoto(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto")
    Object addBatchArchiveScreenagePhoto(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/classAlbum/addArchiveAlbumPhoto")
    Object addArchiveAlbumPhoto(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * Carries its own header string "TAG:REFRESH_TOKEN" and returns a Call, so the caller decides
     * when it runs.
     */
    @k_2({"TAG:REFRESH_TOKEN"})
    @o_2("jiajia/login/refreshToken")
    Call<c0_2> refreshToken(@a_2 a0_2 body);

    @e_2
    @o_2("jiajia/oss/copyFileId")
    Object copyFileId(@c_2("fileId") String fileId, Continuation<? super ApiResponse<String>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/jiajiaClass/deleteEvent")
    Object deleteEvent(@a_2 a0_2 body, Continuation<? super ApiResponse<Object>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/jiajiaClass/updateLike")
    Object updateLike(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @o_2("jiajia/message/updateMessageHasRead")
    Object updateMessageHasRead(Continuation<? super ApiResponse<Object>> continuation);

    @k_2({"Domain-Name: edu"})
    @l_2
    @o_2("jiajia-file/upload/files")
    Object uploadFiles(@q_2 List<x_2.c_2> parts, @t_2("hashes") String hashes, @t_2("schoolId") String schoolId, Continuation<? super ApiResponse<ArrayList<UploadImageReturn>>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/archiveStudent/deleteStudentEvent")
    Object deleteStudentEvent(@a_2 a0_2 body, Continuation<? super ApiResponse<Object>> continuation);

    @f_2("jiajia/user/getUserChildList")
    Object getUserChildList(Continuation<? super ApiResponse<ArrayList<ChildListItem>>> continuation);

    @f_2("jiajia-edu/classEvent/getTagListByType")
    @k_2({"Domain-Name: edu"})
    Object getTagListByType(@u_2 HashMap<String, String> query, Continuation<? super ApiResponse<ArrayList<TagData>>> continuation);

    @f_2("jiajia-family/family/getMyFamilyInfo")
    Object getMyFamilyInfo(@t_2("familyId") String familyId, Continuation<? super ApiResponse<FamilyInfo>> continuation);

    /**
     * Unlike every other suspending call here, the result is not wrapped in ApiResponse, so
     * callers read the m_2 themselves.
     */
    @o_2("jiajia/sms/code")
    Object sendSmsCode(@a_2 a0_2 body, Continuation<? super m_2> continuation);

    @o_2("jiajia-family/family/quit")
    Object quitFamily(@a_2 a0_2 body, Continuation<? super ApiResponse<Object>> continuation);

    @f_2("jiajia-edu/classEvent/getTagList")
    @k_2({"Domain-Name: edu"})
    Object getTagList(@u_2 HashMap<String, String> query, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<TagItem>>>> continuation);

    @f_2("jiajia-edu/jiajiaClass/getUserInfoForClass")
    @k_2({"Domain-Name: edu"})
    Object getUserInfoForClass(@t_2("classId") String classId, Continuation<? super ApiResponse<UserInfoForClass>> continuation);

    @o_2("jiajia/oss/downloadToken")
    Call<c0_2> getDownloadToken();

    /**
     * Query values here are Object and are sent as text, while getTagListByType takes String
     * values only.
     */
    @f_2("jiajia-family/familyMember/getList")
    Object getFamilyMemberList(@u_2 HashMap<String, Object> query, Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FamilyMemberItem>>>> continuation);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/archiveStudent/deleteStudentArchive")
    Object deleteStudentArchive(@a_2 a0_2 body, Continuation<? super ApiResponse<Object>> continuation);

    @e4.b_2
    @j_2
    @l_2
    @o_2("jiajia-file/upload/file")
    Call<ResultBean<UploadResult>> uploadFile(@q_2("file") File file, @t_2("hashes") String hashes, @t_2("schoolId") String schoolId);

    @o_2("jiajia/oss/uploadToken")
    Call<c0_2> getUploadToken(@a_2 a0_2 body);

    @k_2({"Domain-Name: edu"})
    @o_2("jiajia-edu/archiveStudent/deleteClassStudentArchive")
    Object deleteClassStudentArchive(@a_2 a0_2 body, Continuation<? super ApiResponse<String>> continuation);

    @e4.a_2
    @f_2("jiajia-file/download/breakingPoint")
    Call<DownloadBean> downloadBreakingPoint(@t_2("schoolId") String schoolId, @t_2("date") String date, @t_2("fileName") String fileName, @t_2("range") long range);
}
