package com.drarovan.hhome.model

import android.os.Parcelable

/** The family app's models are handed between screens as Parcelables; each writes its own fields. */
abstract class BaseModel : Parcelable
