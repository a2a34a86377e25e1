package com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Scanner options, handed to CaptureActivity as the "zxingConfig" extra.
 */
@Getter
@Setter
public class ZxingConfig implements Serializable {

    /** Beep once a code is read. */
    private boolean playBeep;
    /** Vibrate once a code is read. */
    private boolean shake;
    /** Also read one-dimensional bar codes; otherwise QR codes only. */
    private boolean decodeBarCode;
    /** Read the whole camera frame; otherwise only the scan box in its middle. */
    private boolean fullScreenScan;
}
