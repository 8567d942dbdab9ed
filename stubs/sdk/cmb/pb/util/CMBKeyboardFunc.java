// Stand-in for China Merchants Bank's CMBKeyboardFunc, which opens the bank's secure keyboard when a
// payment page asks for it. That keyboard can't be had here, so HandleUrlCall takes no URL: it
// answers false and the WebView handles the URL itself.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
