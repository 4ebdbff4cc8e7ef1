package com.drarovan.hhome.utils

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** A gender's icon in a line of text, as tall as the text. */
class GenderIconSpan(context: Context, @DrawableRes icon: Int) : ImageSpan(context, icon, ALIGN_BASELINE)
