package com.drarovan.hhome.fragment

import androidx.fragment.app.Fragment
import com.drarovan.hhome.presenter.SortType

/** The square's page of a kind of circle: "-1" the circles the user joined, "0" the dynamics recommended to the square. */
object CircleFragmentFactory {
    fun newInstance(circleTypeId: String): Fragment =
        CircleDynamicFragment.newInstance(if (circleTypeId == "0") SortType.Recommend else SortType.New, null, circleTypeId)
}
