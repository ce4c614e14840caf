/*
 * Root model: holds the HTTP API helper for subclasses and checks whether the device is online
 * through the application context.
 */
package com.belvotia.appnetworklibrary.model.base;

import com.belvotia.appbaselibrary.app.FZBaseApplication;
import com.belvotia.appbaselibrary.utils.FZNetworkInfoHelper;
import com.belvotia.appnetworklibrary.api.HttpApiMethods;

/**
 * 描述：基础Model
 */

public class BaseModel {
    protected HttpApiMethods httpApiMethods;

    public BaseModel(HttpApiMethods httpApiMethods) {
        this.httpApiMethods = httpApiMethods;
    }

    /**
     * Checked fresh on each call, so the result reflects the network state when a load starts.
     */
    protected boolean isOnline() {
        return FZNetworkInfoHelper.isOnline(FZBaseApplication.getContext());
    }
}
