/*
 * Saves a bitmap as a full-quality JPEG at a path, turning ImageUtil's null result into an
 * IOException.
 */
package com.prilania.idphoto.android.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static void saveBitmapToFile(Bitmap bitmap, String path) throws IOException {
        if (ImageUtil.saveBitmapFile(bitmap, new File(path)) == null) {
            throw new IOException("cannot write " + path);
        }
    }
}
