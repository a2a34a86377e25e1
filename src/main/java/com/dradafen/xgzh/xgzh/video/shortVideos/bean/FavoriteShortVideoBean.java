/*
 * Empty data class with no fields; @Keep stops code shrinking from removing it.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.bean;

import android.support.annotation.Keep;

@Keep
public class FavoriteShortVideoBean {

}
