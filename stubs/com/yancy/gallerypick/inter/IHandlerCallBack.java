// Working replacement (written here from the app's calls) for the picker callback of
// com.yancy.gallerypick, which no registry here serves.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    void onStart();

    /** photoList holds the picked images' file paths; it is an ArrayList. */
    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
