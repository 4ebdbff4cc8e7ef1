/*
 * Rx success callback that ignores its value and only shows a toast.
 */
package com.drarovan.hhome.activity

import com.yancy.yykit.utils.ToastKit
import io.reactivex.functions.Consumer

object ApplySuccessConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        ToastKit.show("申请成功")
    }
}
