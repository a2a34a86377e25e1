// Stand-in for the Umeng share SDK (not served; a share/sign-in service): sign-in options; the stand-in signs in the same way whatever they are.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
