// Stand-in for the Umeng share SDK (not served; a share/sign-in service): an image to share, from a resource id, a URL or a Bitmap;
// the stand-in shares nowhere, so neither the picture nor its thumb is kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
