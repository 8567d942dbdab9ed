package com.elrenor.home.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrenor.network.model.LookHouseData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * File cache of the viewing history: writes, reads and deletes the cache file, checks whether the
 * network can be used, and turns the cached JSON back into the list.
 */
public class FileTool {

    public static void deletFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            // The result of delete is not checked; a file that cannot be removed stays.
            file.delete();
        }
    }

    /**
     * Writes data (UTF-8) to fileName, creating the folder rootPath first.
     */
    public static void writeSDFile(String rootPath, String fileName, String data) {
        // Creates missing parents too; fileName is opened as given, so it should lie inside
        // rootPath.
        new File(rootPath).mkdirs();
        OutputStream out = null;
        try {
            // Truncates any existing file, so the old cache is replaced, not appended to.
            out = new FileOutputStream(fileName);
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write is only printed and may leave a partial file.
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The whole file as a UTF-8 string, or null when it does not exist or cannot be read.
     */
    public static String readSDFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is held in memory.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * True when a network connection is up.
     */
    public static boolean checkNetContation(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Close errors are printed and swallowed so they never replace the read or write result.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the viewing history back from the JSON array the history screen writes.
     */
    public static class GetDataFromSD {

        public GetDataFromSD() {
        }

        /**
         * The list held in json, or null when json is null.
         */
        public List<LookHouseData> getListData(String json) {
            // The anonymous TypeToken keeps the element type, so items come back as LookHouseData.
            // Malformed text throws Gson's JsonSyntaxException.
            return new Gson().fromJson(json, new TypeToken<List<LookHouseData>>() {
            }.getType());
        }
    }
}
