/*
 * Receives a UserModel and does nothing with it at all.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.model.UserModel
import io.reactivex.functions.Consumer

object UserModelIgnoreConsumer : Consumer<UserModel> {
    override fun accept(model: UserModel) {

    }
}
