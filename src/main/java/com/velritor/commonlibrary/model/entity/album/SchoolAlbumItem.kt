/*
 * Wraps a list of SchoolAlbumVo entries as one school album result.
 */
package com.velritor.commonlibrary.model.entity.album

data class SchoolAlbumItem(val schoolAlbumVoList: List<SchoolAlbumVo>)
