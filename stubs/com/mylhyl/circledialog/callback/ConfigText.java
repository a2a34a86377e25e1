// Replacement for CircleDialog (not served): callers' lambdas set the look of the text here.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
