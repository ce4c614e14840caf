/*
 * Stand-in for the GDT (Tencent) ad SDK's GDTADManager: ad services are not rebuilt here. It takes the
 * app id and does nothing else; no ad is ever shown.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always false; the real SDK initializes itself with the app id.
     */
    public boolean initWith(Context context, String appId) {
        return false;
    }
}
