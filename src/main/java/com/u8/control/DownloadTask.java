/*
 * Downloads a file over HTTP GET on a background thread into the app's external "download"
 * directory and reports back through a DownloadListener on the main thread. doInBackground returns
 * one of three status codes and leaves the file's Uri in fileUri; onPostExecute maps the code to
 * onSuccess, onCanceled or onFailed, while publishProgress values reach onProgress. A file already
 * in the directory with the same name is reused instead of downloaded again.
 */
package com.u8.control;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Status codes passed from doInBackground to onPostExecute; only their being distinct matters.
     */
    private static final int TYPE_SUCCESS = 3000;
    private static final int TYPE_CANCELED = 2000;
    private static final int TYPE_FAILED = 1000;

    private DownloadListener mDownloadListener;

    private Context mContext = null;

    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private Uri fileUri;

    public DownloadTask(Context context, DownloadListener downloadListener) {
        this.mDownloadListener = downloadListener;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            // Only params[0] is used; any response other than 200, and any caught exception, falls
            // through to TYPE_FAILED at the end.
            URL url = new URL(params[0]);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);

            conn.setRequestProperty("Accept-Encoding", "identity");  // 不使用压缩传输
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();
            if (conn.getResponseCode() == 200) {

                String urlFileName = conn.getURL().getPath();
                // The name is the last path segment of the final URL, which after redirects may
                // differ from the one requested; for a path ending /pkg/game.apk it is game.apk.
                String fileName = urlFileName.substring(urlFileName.lastIndexOf(File.separatorChar) + 1);
                File downloadDir = mContext.getExternalFilesDir("download");
                if (downloadDir == null) {
                    return TYPE_FAILED;   // 外部存储不可用
                }
                String destDir = downloadDir.getAbsolutePath();  // 存储目录

                // 遍历本地目录
                File file = new File(destDir);
                File results[] = file.listFiles();                           //获取文件夹里面的文件
                if (results == null) {
                    return TYPE_FAILED;
                }

                // The loop stops at a name match, so only files listed before the match are
                // cleaned; because the test is contains(".apk"), a leftover game.apk.tmp is
                // removed too.
                for(File resultFile : results) {
                    // 当前最新版本apk已下载完成, 不必重复下载
                    if (fileName.equals(resultFile.getName())) {
                        Log.e("hz", "return fileName:" + fileName);

                        fileUri = file2Uri(resultFile);

                        return TYPE_CANCELED;
                    }

                    // 清理本地目录中的其他apk
                    String rootFileName = resultFile.getName();
                    if (rootFileName.contains(".apk")) {   // 只清除apk文件, 不影响其他类型文件
                        Log.e("hz", "contains .apk" + rootFileName);
                        resultFile.delete();               // 删除本地预下载的apk
                    }
                }

                // Data goes to name.tmp and is renamed only after the read loop ends, so an
                // interrupted download never leaves a file with the final name that a later run
                // would reuse as complete.
                String tmpFileName = destDir + "/" + fileName + ".tmp";
                File tmpFile = new File(tmpFileName);
                tmpFile.createNewFile();  // 创建一个临时用文件

                is = conn.getInputStream();
                long total = conn.getContentLength();
                os = new FileOutputStream(tmpFile);
                long total_read = 0;
                int len = 0;
                byte[] bys = new byte[2048];
                while ((len = is.read(bys)) != -1) {
                    total_read += len;
                    // getContentLength gives -1 when the length is unknown, so progress stays 0;
                    // otherwise 1024 of 4096 bytes read gives 25.
                    int progress = total > 0 ? (int) ((total_read / (float) total) * 100) : 0;
                    //更新进度
                    publishProgress(progress);
                    os.write(bys, 0, len);
                }

                tmpFile.renameTo(new File(destDir + "/" + fileName));

                File targetSaveFile = new File(destDir + "/" + fileName);
                fileUri = file2Uri(targetSaveFile);

                return TYPE_SUCCESS;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the connection and streams are
            // closed on success, reuse and failure.
            if (conn != null)
                conn.disconnect();
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("hz", "IOException " + e.getMessage());
            }
        }
        return TYPE_FAILED;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Log.e("hz", "values[0] " + values[0]);
        mDownloadListener.onProgress(values[0]);

    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                mDownloadListener.onSuccess(fileUri);
                break;
            case TYPE_CANCELED:
                mDownloadListener.onCanceled(fileUri);
                break;
            case TYPE_FAILED:
                mDownloadListener.onFailed();
                break;
            default:
        }
    }

    private Uri file2Uri(File targetFile) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", targetFile );
            Log.e("hz", "provider: " + mContext.getPackageName() + ".provider");
        } else {
            fileUri = Uri.fromFile(targetFile);
        }
        return fileUri;
    }
}
