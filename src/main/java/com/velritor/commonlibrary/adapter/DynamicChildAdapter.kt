/*
 * Shows a paged list of dynamic posts, with a row layout chosen by image count; each provider gets
 * the same source value, and LoadMoreModule adds load-more paging to the list.
 */
package com.velritor.commonlibrary.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.adapter.provider.DynamicBaseProvider
import com.velritor.commonlibrary.adapter.provider.DynamicImgMoreProvider
import com.velritor.commonlibrary.adapter.provider.DynamicImgOneProvider
import com.velritor.commonlibrary.adapter.provider.DynamicNoLabelProvider
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicChildAdapter(source: Int = 1): BaseProviderMultiAdapter<DynamicListItem>(),
    LoadMoreModule{


    init {
        // item types: 0 text only, 1 one image, 2 several images, 10 diary
        addItemProvider(DynamicBaseProvider(0,R.layout.item_dynamic_text,source))
        addItemProvider(DynamicImgOneProvider(1,R.layout.item_dynamic_one,source))
        addItemProvider( DynamicImgMoreProvider(2,R.layout.item_dynamic_more,source))
        addItemProvider( DynamicNoLabelProvider(10,R.layout.item_dynamic_diary,source))
    }


    /**
     * The row type comes from the size of getNoNullImages: no images gives type 0, one gives 1,
     * and any larger count, e.g. 4, gives 2.
     */
    override fun getItemType(data: List<DynamicListItem>, position: Int): Int {
        return when(data[position].getNoNullImages().size){
            0->0
            1->1
            else->2
        }

    }
}
