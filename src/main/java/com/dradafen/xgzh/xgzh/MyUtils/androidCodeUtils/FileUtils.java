package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file. True when it is gone afterwards; a directory is not deleted.
     */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }
}
