package com.drarovan.hhome.utils

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** A gender icon drawn in place of the character it spans, after a user's name. */
class GenderIconSpan(context: Context, @DrawableRes resId: Int) : ImageSpan(context, resId, ALIGN_BASELINE)
