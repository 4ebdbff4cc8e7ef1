/*
 * Builds the home list of dynamic posts, giving each row an empty placeholder, a cover row or a
 * layout picked by image count; the post providers share the constructor's source, while the cover
 * and empty providers take none.
 */
package com.velritor.commonlibrary.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.adapter.provider.DynamicBaseProvider
import com.velritor.commonlibrary.adapter.provider.DynamicEmptyProvider
import com.velritor.commonlibrary.adapter.provider.DynamicFootprintProvider
import com.velritor.commonlibrary.adapter.provider.DynamicImgMoreProvider
import com.velritor.commonlibrary.adapter.provider.DynamicImgOneProvider
import com.velritor.commonlibrary.adapter.provider.DynamicNoLabelProvider
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicHomeAdapter(source:Int = 1) : BaseProviderMultiAdapter<DynamicListItem>() {

    init {
        // item types: 6 cover, 0 text only, 1 one image, 2 several images, 10 diary, 7 empty
        addItemProvider(DynamicFootprintProvider(6,R.layout.item_home_vp_cover))
        addItemProvider(DynamicBaseProvider(0, R.layout.item_dynamic_text_vp,source))
        addItemProvider( DynamicImgOneProvider(1,R.layout.item_dynamic_one_vp,source))
        addItemProvider( DynamicImgMoreProvider(2,R.layout.item_dynamic_more_vp,source))
        addItemProvider( DynamicNoLabelProvider(10,R.layout.item_dynamic_diary_vp,source))
        addItemProvider( DynamicEmptyProvider(7,R.layout.student_h_empty,))
    }

    /**
     * The checks run in order: isEmpty wins even for an item whose id is 0, then id 0L gives the
     * cover type 6, and only then does the image count decide, so an item with id 5 and two images
     * becomes type 2.
     */
    override fun getItemType(data: List<DynamicListItem>, position: Int): Int {
        val item = data[position]
        return if (item.isEmpty)7 else if (item.id == 0L) 6 else when(item.getNoNullImages().size){
            0->0
            1->1
            else->2
        }
    }

}
