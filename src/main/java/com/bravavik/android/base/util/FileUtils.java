/*
 * File helpers: rename gives a file a new name in the same folder, first removing any file that
 * already has that name.
 */
package com.bravavik.android.base.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Renames the file within its folder; false when that fails. */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists()) {
            return false;
        }
        File target = new File(file.getParentFile(), newName);
        if (target.exists()) {
            target.delete();
        }
        return file.renameTo(target);
    }

    /**
     * True when the file is absent or was deleted; false for null.
     */
    public static boolean delete(File file) {
        return file != null && (!file.exists() || file.delete());
    }
}
