// Stand-in for AndroidPicker's TextProvider: an item that says which text a wheel shows for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {

    String provideText();
}
