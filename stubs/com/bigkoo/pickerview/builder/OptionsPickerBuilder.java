// Stand-in for Android-PickerView's OptionsPickerBuilder: sets up an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    /** The picker shows inside this view; without one, over the activity's content. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** The confirm button's text colour. */
    public OptionsPickerBuilder A(int submitColor) {
        options.submitColor = submitColor;
        return this;
    }

    /** The cancel button's text colour. */
    public OptionsPickerBuilder i(int cancelColor) {
        options.cancelColor = cancelColor;
        return this;
    }

    /** The wheels' background colour. */
    public OptionsPickerBuilder F(int bgColor) {
        options.bgColor = bgColor;
        return this;
    }

    /** The title bar's background colour. */
    public OptionsPickerBuilder h(int titleBgColor) {
        options.titleBgColor = titleBgColor;
        return this;
    }

    /** The title text. */
    public OptionsPickerBuilder I(String title) {
        options.title = title;
        return this;
    }

    /** The title's text colour. */
    public OptionsPickerBuilder G(int titleColor) {
        options.titleColor = titleColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
