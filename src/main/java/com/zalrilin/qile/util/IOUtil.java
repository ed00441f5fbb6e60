/*
 * Reads a file or stream fully into a String and copies a stream into a file, in 1024-byte chunks.
 * The read and write methods are instance methods, so callers need an IOUtil object; closeIO is
 * static and serves other classes too. Bytes are decoded with the platform default charset.
 */
package com.zalrilin.qile.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {
    private static final String TAG = "IOUtil";


    /**
     * Returns an empty string when the file is missing or a read fails. result is set only after
     * the whole file has been read, so a failure never yields partial text.
     */
    public String readFile(File file) {
        String result = "";
        if (!file.exists()) {
            return result;
        }
        FileInputStream fileInput = null;
        ByteArrayOutputStream baos = null;
        try {
            fileInput = new FileInputStream(file);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = fileInput.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            result = new String(baos.toByteArray());
        } catch (FileNotFoundException e) {
            LogUtil.i(TAG, "readFile excetion: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.i(TAG, "readFile excetion: " + e);
            e.printStackTrace();
        } finally {
            closeIO(fileInput, baos);
        }
        return result;
    }

    /**
     * 读取steam的数据
     */
    public String readInputStream(InputStream stream) {
        String str = "";
        if (stream == null) {
            return str;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            str = new String(baos.toByteArray());
        } catch (IOException e) {
            LogUtil.i(TAG, "readInputStream excetion: " + e);
            e.printStackTrace();
        } finally {
            // The caller's stream is closed here as well, so it can't be read again after this
            // call.
            closeIO(stream, baos);
        }
        return str;
    }

    /**
     * @Description 将一个输入流的输出流写入指定文件
     */
    public boolean writeFile(InputStream is, String filePathDicName) {
        boolean result = false;
        if (is == null || IsEmpty.isEmpty(filePathDicName)) {
            return result;
        }
        File outputFile = new File(filePathDicName);
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so the target is replaced rather than
            // appended to. Its parent folder must already exist, or the resulting
            // FileNotFoundException makes the method return false.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] cache = new byte[1024];
            int len = -1;
            while ((len = is.read(cache)) != -1) {
                bufferedOutputStream.write(cache, 0, len);
            }
            bufferedOutputStream.flush();
            // Becomes true only once the whole stream has been copied and written out; any
            // exception leaves it false.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeIO(is, bufferedOutputStream);
        }
        return result;
    }


    /**
     * @param inputStream  inputStream
     * @param outputStream outputStream
     *                     为外部文件增加关闭输入输出流的方法
     */
    public static void closeIO(InputStream inputStream, OutputStream outputStream) {
        try {
            if (outputStream != null) {
                // Flushing before close writes out buffered bytes, such as those held by the
                // BufferedOutputStream in writeFile.
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
