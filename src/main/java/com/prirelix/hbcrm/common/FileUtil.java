/*
 * Reads, writes and deletes files in the activity's private internal files directory; readFile and
 * writeFile refer to the same files by name.
 */
package com.prirelix.hbcrm.common;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {

    public static String readFile(Activity activity, String fileName) {
        String dataStr = null;
        try (FileInputStream inputStream = activity.openFileInput(fileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024]; // buff用于存放循环读取的临时数据
            int rc = 0;
            // Copies the file in 1024-byte chunks until read returns -1 at end of file, so the
            // whole file is read whatever its length.
            while ((rc = inputStream.read(buff)) != -1) {
                bos.write(buff, 0, rc);
            }
            dataStr = new String(bos.toByteArray());
        } catch (Exception e) {
            // A missing or unreadable file gives null instead of an exception, so callers must
            // check for null.
            dataStr = null;
        }

        return dataStr;
    }

    public static void clearFiles(Activity activity) {
        File[] files = activity.getFilesDir().listFiles();
        for (File f : files) {
            f.delete();
        }
    }

    public static void writeFile(Activity activity, String fileName, String content) {
        // MODE_PRIVATE replaces any existing content of the named file.
        try (FileOutputStream fos = activity.openFileOutput(fileName,
                Context.MODE_PRIVATE)) {
            fos.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
