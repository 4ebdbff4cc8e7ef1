/*
 * Wraps a list of ClassAlbumVo entries in a single container object.
 */
package com.velritor.commonlibrary.model.entity.album

data class ClassAlbumItem(
        val classAlbumVoList: List<ClassAlbumVo>
)
