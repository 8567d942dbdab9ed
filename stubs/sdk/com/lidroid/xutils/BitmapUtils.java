// Stand-in for xUtils 2's BitmapUtils, an image loader.
package com.lidroid.xutils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for xUtils 2's BitmapUtils: downloads an image on a background thread and shows it in
 * an ImageView, or as the background of any other view, on the main thread.
 */
public class BitmapUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public void display(final View container, final String uri) {
        if (uri == null || uri.length() == 0) {
            return;
        }
        // Each call starts its own thread and downloads the image again, whereas xUtils'
        // BitmapUtils uses a thread pool and keeps memory and disk caches.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    InputStream in = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                } catch (IOException e) {
                    Log.w("BitmapUtils", "cannot load " + uri, e);
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (container instanceof ImageView) {
                            ((ImageView) container).setImageBitmap(bitmap);
                        } else {
                            container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                });
            }
        }, "BitmapUtils");
        thread.setDaemon(true);
        thread.start();
    }
}
