package com.dradafen.xgzh.xgzh.pigeon.common.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * A directory holding pictures: its name and path, the picture shown as its cover, and its
 * pictures.
 */
@Keep
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
}
