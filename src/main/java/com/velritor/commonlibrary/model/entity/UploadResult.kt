/*
 * Holds a file id; @SerializedName fixes its Gson JSON key as fileId, even if the property is
 * renamed.
 */
package com.velritor.commonlibrary.model.entity

import com.google.gson.annotations.SerializedName

class UploadResult(@SerializedName("fileId") val fileId: String)
