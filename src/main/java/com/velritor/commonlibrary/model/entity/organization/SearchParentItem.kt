/*
 * Holds mostly nullable search-result fields; the helpers return non-null id, mobile and name
 * strings.
 */
package com.velritor.commonlibrary.model.entity.organization

data class SearchParentItem(
    val profileUrl:String?,
    val district:String?,
    val city:String?,
    val mobile:String?,
    val name: String,
    val province:String?,
    val userId:String?,
    val gender:String?="1",
    val realName:String?,
    val id: String?
){
    /**
     * Uses userId, else id; a null id yields the text null.
     */
    fun getUid():String{
        return if (userId == null ){
            "$id"
        }else{
            userId
        }
    }
    /**
     * Empty when absent, otherwise wrapped in parentheses.
     */
    fun noNullMobile():String {
        return if (mobile == null){
            ""
        }else{
            "(${mobile})"
        }
    }
    fun noNullName():String {
        return realName ?: name
    }
}
