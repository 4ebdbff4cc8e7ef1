package com.drarovan.hhome.adapter

/** How [CircleDynamicProvider] shows a dynamic: in a list, its text cut short, or on its detail screen, whole. */
enum class DetailStyle {
    ListCommon,
    DetailCommon
}
