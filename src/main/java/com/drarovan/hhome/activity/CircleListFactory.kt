/*
 * Returns a new, empty mutable list of circle models on each call.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.model.CircleModel

object CircleListFactory : (() -> ArrayList<CircleModel>) {
    override fun invoke(): ArrayList<CircleModel> {
        return arrayListOf()
    }
}
