package com.drarovan.hhome.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A folder (type 1) or file (type 2) of a family's archive as its server answers it; a file is a
 * picture (fileType 1), a video (2) or another file. ylUserId: the user a download belongs to.
 */
data class FileModel(
    var uuid: String? = null,
    var familyId: String? = null,
    var pid: String? = null,
    var type: Int? = null,
    var fileType: Int? = null,
    var fileName: String? = null,
    var fileNameSuffix: String? = null,
    var filePath: String? = null,
    var fileUrl: String? = null,
    var thumbUrl: String? = null,
    var fileSize: Double? = null,
    var createUserId: String? = null,
    var createUserName: String? = null,
    var createTime: Long? = null,
    var serialNumber: String? = null,
    var phoneModel: String? = null,
    var areaId: String? = null,
    var timeLineContent: String? = null,
    var relateUserName: String? = null,
    var ylUserId: String? = null
) : BaseModel() {

    /** The name as shown: a file's name with its suffix. */
    val formFileName: String
        get() = (fileName ?: "") + (fileNameSuffix ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel = Gson().fromJson(parcel.readString(), FileModel::class.java)

        override fun newArray(size: Int): Array<FileModel?> = arrayOfNulls(size)
    }
}
