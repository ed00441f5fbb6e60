package com.u8.control;

import android.net.Uri;

/**
 * DownloadTask's progress and outcome; onCanceled means the package was already downloaded.
 */
public interface DownloadListener {

    void onProgress(int progress);

    void onFailed();

    void onCanceled(Uri uri);

    void onSuccess(Uri uri);
}
