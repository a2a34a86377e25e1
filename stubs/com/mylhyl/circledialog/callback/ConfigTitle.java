// Replacement for CircleDialog (not served): callers' lambdas set the look of the title here.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
