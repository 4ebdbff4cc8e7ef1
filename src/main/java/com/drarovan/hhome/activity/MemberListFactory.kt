/*
 * Factory that returns a new empty UserModel ArrayList on each call, so callers never share one.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.model.UserModel

private class MemberListFactory : Function0<ArrayList<UserModel>> {
    override fun invoke(): ArrayList<UserModel> = arrayListOf()

    companion object {
        val instance = MemberListFactory()
    }
}
