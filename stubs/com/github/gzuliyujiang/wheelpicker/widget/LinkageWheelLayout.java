// Stand-in for AndroidPicker's LinkageWheelLayout: two or three wheels whose lists follow what the wheel before them shows.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o1.e_2;

/**
 * The provider gives each level's list; when a wheel moves, the wheels after it get their new
 * lists, starting again at their first item (or keeping their place when reset is off).
 */
public class LinkageWheelLayout extends WheelColumns {

    private final NumberPicker firstWheel = column();
    private final NumberPicker secondWheel = column();
    private final NumberPicker thirdWheel = column();
    private e_2 provider;
    private boolean resetWhenLinkage = true;
    private List<?> firstData = Collections.emptyList();
    private List<?> secondData = Collections.emptyList();
    private List<?> thirdData = Collections.emptyList();

    public LinkageWheelLayout(Context context) {
        super(context);
        firstWheel.setOnValueChangedListener((w, old, now) -> fill(now, resetWhenLinkage ? 0 : secondWheel.getValue(), 0));
        secondWheel.setOnValueChangedListener((w, old, now) -> fill(firstWheel.getValue(), now, resetWhenLinkage ? 0 : thirdWheel.getValue()));
    }

    public void setData(e_2 provider) {
        this.provider = provider;
        firstData = provider.e();
        fill(0, 0, 0);
    }

    /** Picks the given values, where the provider finds them. */
    public void o(Object first, Object second, Object third) {
        if (provider == null) {
            return;
        }
        int i = Math.max(0, provider.a(first));
        List<?> seconds = provider.b(i);
        int j = Math.max(0, provider.c(i, second));
        int k = provider.f() && j < seconds.size() ? Math.max(0, provider.d(i, j, third)) : 0;
        fill(i, j, k);
    }

    public void setResetWhenLinkage(boolean reset) {
        this.resetWhenLinkage = reset;
    }

    /**
     * Ignored in this stub, unlike AndroidPicker, which sets how many items each wheel shows.
     */
    public void setVisibleItemCount(int count) {
    }

    /**
     * Ignored in this stub, unlike AndroidPicker, which colours the indicator lines around the
     * selected item.
     */
    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(float size) {
        for (NumberPicker wheel : new NumberPicker[] {firstWheel, secondWheel, thirdWheel}) {
            wheel.setSelectionDividerHeight(Math.round(size));
        }
    }

    /** The wheels show one colour for every item. */
    public void setSelectedTextColor(int color) {
    }

    public Object getFirstValue() {
        return pickedOf(firstData, firstWheel);
    }

    public Object getSecondValue() {
        return pickedOf(secondData, secondWheel);
    }

    public Object getThirdValue() {
        return provider != null && provider.f() ? pickedOf(thirdData, thirdWheel) : null;
    }

    private void fill(int first, int second, int third) {
        show(firstWheel, texts(firstData), first);
        firstWheel.setVisibility(provider == null || provider.h() ? VISIBLE : GONE);
        secondData = provider == null || firstData.isEmpty() ? Collections.emptyList() : provider.b(firstWheel.getValue());
        show(secondWheel, texts(secondData), second);
        boolean third3 = provider != null && provider.f() && !secondData.isEmpty();
        thirdData = third3 ? provider.g(firstWheel.getValue(), secondWheel.getValue()) : Collections.emptyList();
        show(thirdWheel, texts(thirdData), third);
        thirdWheel.setVisibility(provider != null && provider.f() ? VISIBLE : GONE);
    }

    private static Object pickedOf(List<?> data, NumberPicker wheel) {
        return data.isEmpty() ? null : data.get(wheel.getValue());
    }

    private static List<String> texts(List<?> data) {
        List<String> texts = new ArrayList<>();
        for (Object item : data) {
            texts.add(item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item));
        }
        return texts;
    }
}
