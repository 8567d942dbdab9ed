package com.elrenor;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's Activity answers getCurrentFocus() with a view that only a test sets; Android
 * answers the focused view of the window, which the app's screens read to hide the keyboard.
 */
@Implements(Activity.class)
public class FocusShadowActivity extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected View getCurrentFocus() {
        // A null window gives a null focus rather than a NullPointerException, so screens that
        // read the focus before they have a window still run.
        return activity.getWindow() == null ? null : activity.getWindow().getCurrentFocus();
    }
}
