package com.zalronix.anquan.utils;

import java.io.File;

/**
 * 删除文件
 */
public class FileUtil {

    /**
     * Deletes each path that is an existing file; missing paths and directories are skipped.
     */
    public static void deleteFiles(String[] paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
