/*
 * Exposes three LiveData holders, each filled by one student-service call keyed on a child id.
 * request runs the call and posts its ResultState into the matching holder, so a view observes a
 * holder and then calls the matching load method.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData

import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo
import com.velritor.commonlibrary.model.entity.student.StudentImgYearItem
import com.ixtatix.student.net.studentService

import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/** 家庭相册 */
class FamilyAlbumVm: BaseListViewModel() {
    var albumPhotos = MutableLiveData<ResultState<ArrayList<AlbumPhotoInfo>>>()
    val imgYears = MutableLiveData<ResultState<ArrayList<StudentImgYearItem>>>()
    val classAlbums = MutableLiveData<ResultState<ArrayList<ClassAlbumVo>>>()

    /** 获取班级相册 */
    fun loadImageClass(childId: String) {
        request({ studentService.getImageClass(childId) }, classAlbums)
    }

    fun loadImgYear(childId: String) {
        request({studentService.getImgYear(childId)}, imgYears)
    }

    /**
     * A null time is passed to getList unchanged.
     */
    fun loadAlbumList(childId: String, time: String?) {
        request({ studentService.getList(childId, time) }, albumPhotos)
    }
}
