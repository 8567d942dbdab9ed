package com.elrenor.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * Base of the app's screens: onCreate sets context, then runs setContent, setModel (only when
 * getIntentValue returns true) and setupView, in that order.
 */
public abstract class BaseNewActivity extends FragmentActivity implements View.OnClickListener {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContent so subclasses can already use context while inflating their
        // screen.
        context = this;
        setContent();
        if (getIntentValue()) {
            setModel();
        }
        setupView();
    }

    /** Inflates the screen and calls setContentView. */
    public abstract void setContent();

    /** Fills the screen from the intent's values; runs only when getIntentValue returns true. */
    public abstract void setModel();

    public abstract void setupView();

    public abstract boolean getIntentValue();

    /**
     * Empty by default, so only screens that register click listeners need to override it.
     */
    @Override
    public void onClick(View v) {
    }

    /** The size of the app's cache folder, where the images are kept, in MB. */
    public String getCacheFile() {
        // Megabytes with one decimal and a dot separator, e.g. 1572864 bytes gives "1.5".
        return String.format(Locale.US, "%.1f", size(getCacheDir()) / (1024.0 * 1024.0));
    }

    /** Empties the image caches. */
    public void clearImage() {
        Fresco.getImagePipeline().clearCaches();
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * Sums file lengths recursively. listFiles returns null for a plain file (or an unreadable
     * folder), and then its own length counts.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
