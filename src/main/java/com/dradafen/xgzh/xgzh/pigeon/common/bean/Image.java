package com.dradafen.xgzh.xgzh.pigeon.common.bean;

import android.support.annotation.Keep;

import lombok.Data;

/**
 * A picture found on the device: its file path and display name.
 */
@Data
@Keep
public class Image {
    public String path;
    public String name;
    /**
     * Whether the picture is ticked; a new Image is not.
     */
    private boolean cheched;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
