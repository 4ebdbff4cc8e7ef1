/*
 * Three loaders fetch a class album, the years with photos and the photos list for a child. Each
 * one first registers the stored school URL under the "edu" domain name in RetrofitUrlManager. It
 * then calls the student service, and the framework's request helper puts the result into that
 * loader's ResultState LiveData.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.ClassAlbumItem
import com.velritor.commonlibrary.model.entity.student.StudentImgYearItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class HomeAlbumVm : BaseListViewModel() {
    var albumPhotosState = MutableLiveData<ResultState<ArrayList<AlbumPhotoInfo>>>()
    val classYearsState = MutableLiveData<ResultState<ArrayList<StudentImgYearItem>>>()
    val classAlbumState = MutableLiveData<ResultState<ClassAlbumItem>>()
    fun getImageClass(childId:String) {
        request({
            // This runs inside the request block before the service call, so the domain mapping is
            // current when the call is built.
            RetrofitUrlManager.getInstance()
                .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            // The class id comes from the stored child item, while the child id comes from the
            // caller.
            studentService.getClassAlbum(
                AppKvStore.getChildItemOrLogin().classId, childId
                )
        }, classAlbumState)
    }

    fun getImgYear(childId:String) {
        request({
            RetrofitUrlManager.getInstance()
                .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            // The school id is read from the stored child item, not passed in.
            studentService.getImgYear(AppKvStore.getChildItemOrLogin().schoolId,
                childId)
        }, classYearsState)
    }

    /**
     * Unlike getImageClass, the class id comes from the caller. A null time is forwarded
     * unchanged.
     */
    fun getList(classId:String,childId:String,time:String?) {
        request({
            RetrofitUrlManager.getInstance()
                .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            studentService.getAlbumPhotos(classId,
                childId,
                time)
        }, albumPhotosState)
    }

}
