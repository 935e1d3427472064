/*
 * Stand-in for the EasyImgCompress library (no registry serves it): what a single-picture
 * compression reports.
 */
package com.zs.easy.imgcompress.listener;

import java.io.File;

public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File compressFile);

    void onError(String error);
}
