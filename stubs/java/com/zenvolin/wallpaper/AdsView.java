/* Stand-in for the app's ad views (banner and native ads of the ad SDK): shows no ad. */
package com.zenvolin.wallpaper;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdsView {
    public static void showBanner2(LinearLayout container, Activity activity) {
    }

    public static void destroyBanner2() {
    }

    public static void showNative(Activity activity) {
    }
}
