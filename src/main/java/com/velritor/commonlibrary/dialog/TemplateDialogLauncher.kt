/*
 * Builds a TeamTemplateItem from the given template fields and the stored child's school, then
 * shows it in a HomeTemplateDialog.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore

object TemplateDialogLauncher {


    fun showTemplateDialog(
        context: Context,
        templateId:String?,
        cover:String,///封面
        dateStr:String?,
        endDateStr:String?,
        title:String,
        id:String,
        isCreate:Boolean=false,
        pos:Int,
        rateList:ArrayList<String>?=null,
        feedbackCount:Int=0,
        postUserAvatar:String?=null,
        postUserId:String?=null,
    ) {

        val templateIdtmp=templateId ?:""

        // For id "1" the only entry is the end date
        val list = when(id){
            "1"->{
                // endDateStr must be non-null here, or the !! throws.
                arrayListOf(endDateStr!!)
            }
            else->{rateList}
        }
        // schoolId comes from the stored child item, not from the arguments.
        val childItem = AppKvStore.getChildItemOrLogin()
        // For ids other than "1", coverUrlList is rateList, which may be null.
        val templateItem= TeamTemplateItem(templateIdtmp,cover,dateStr,endDateStr, id =id,
            schoolId = childItem.schoolId,title = title,
            coverUrlList = list, diy = postUserId)
        val dialog = HomeTemplateDialog(context,templateItem,isCreate,pos,feedbackCount,postUserAvatar)
        dialog.show()
    }


}
