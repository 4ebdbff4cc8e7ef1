/*
 * ViewModel holding one observable string field for text input.
 */
package com.ixtatix.organization.ui.activity.vm;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.callback.databind.StringObservableField;

public final class ClassManagerAddDataVm extends BaseViewModel {

    /**
     * Mask 1 marks the first Kotlin argument as defaulted, so the start value is that default, not
     * the null passed.
     */
    public StringObservableField inputField = new StringObservableField(null, 1, null);

    public final StringObservableField getInputField() {
        return this.inputField;
    }

}
