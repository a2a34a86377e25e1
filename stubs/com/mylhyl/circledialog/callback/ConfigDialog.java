// Replacement for CircleDialog (not served): callers' lambdas set the look of the dialog here.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
