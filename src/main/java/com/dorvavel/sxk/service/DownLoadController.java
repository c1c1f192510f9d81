/*
 * Holds one shared ServiceConnection for DownloadService. When a bind with getInstance() connects,
 * the service's DownloadBinder is stored in binder, and a disconnect clears it. Callers check
 * binder for null before using it.
 */
package com.dorvavel.sxk.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to DownloadService; binder is set while the service is bound.
 */
public class DownLoadController implements ServiceConnection {
    private static final DownLoadController INSTANCE = new DownLoadController();
    public DownloadService.DownloadBinder binder;

    public static DownLoadController getInstance() {
        return INSTANCE;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = (DownloadService.DownloadBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
