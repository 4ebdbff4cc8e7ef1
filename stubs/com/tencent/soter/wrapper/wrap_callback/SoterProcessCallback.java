// Stand-in for Tencent Soter (a device, served by no registry): the result callback of a Soter request.
package com.tencent.soter.wrapper.wrap_callback;

public interface SoterProcessCallback<T> {
    void onResult(T result);
}
