// Stand-in for FrescoImageView's (lhh) FrescoZoomImageView, a zooming Fresco view.
package lib.lhh.fiv.library;

import java.io.File;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stand-in for FrescoImageView's (lhh) FrescoZoomImageView: a SimpleDraweeView that loads a URL or a
 * local file through Fresco with a placeholder, optionally retrying on tap after a failure, and
 * zooms by pinching (from 1x to 4x, around the fingers).
 */
public class FrescoZoomImageView extends SimpleDraweeView {

    private final ScaleGestureDetector scaleDetector;
    private Uri uri;
    private boolean tapToRetry;
    private float scale = 1f;

    public FrescoZoomImageView(Context context) {
        this(context, null);
    }

    public FrescoZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void loadView(String url, int defaultResId) {
        load(Uri.parse(url), defaultResId);
    }

    public void loadLocalImage(String path, int defaultResId) {
        load(Uri.fromFile(new File(path)), defaultResId);
    }

    private void load(Uri uri, int defaultResId) {
        this.uri = uri;
        getHierarchy().setPlaceholderImage(defaultResId);
        setController();
    }

    public void setTapToRetryEnabled(boolean enabled) {
        tapToRetry = enabled;
        if (uri != null) {
            setController();
        }
    }

    private void setController() {
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(tapToRetry)
                .setOldController(getController())
                .build());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
