package com.dradafen.xgzh.xgzh.MyUtils;

import java.util.UUID;

public class BasicUtils {
    /**
     * generate a UUID as String without dashes
     */
    public static String generateUuid(){
        // The 36-character UUID text minus its 4 dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
