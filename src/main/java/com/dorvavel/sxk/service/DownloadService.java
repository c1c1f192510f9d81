/*
 * Exposes a DownloadBinder to bound clients. Its downloadFile starts an asynchronous OkHttp
 * request and streams the body into update.apk at getApkPath. OkHttp delivers results off the main
 * thread, so every callback after onStart is posted through a main-looper Handler. onStart itself
 * runs directly on the caller's thread, before the request is queued. Any IOException, including a
 * non-success status or a missing body, ends in onFailure; otherwise onDone follows the last
 * progress report.
 */
package com.dorvavel.sxk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package. The callback hears onStart, onProgress (percent, bytes per
 * second), then onDone or onFailure, all on the main thread.
 */
public class DownloadService extends Service {
    private final DownloadBinder binder = new DownloadBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {

        public String getApkPath() {
            File dir = getExternalFilesDir(null);
            // Prefers the app-specific external files directory and falls back to internal files
            // when that returns null. save writes to this same path.
            return new File(dir != null ? dir : getFilesDir(), "update.apk").getAbsolutePath();
        }

        public void downloadFile(String url, FileDownloadCallback callback) {
            callback.onStart();
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(callback::onFailure);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the body on every path, including failures.
                    try (ResponseBody body = response.body()) {
                        // Throwing here sends HTTP errors through the same catch as read and write
                        // failures, so each of these cases ends in onFailure.
                        if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                        save(body, callback);
                        handler.post(callback::onDone);
                    } catch (IOException e) {
                        handler.post(callback::onFailure);
                    }
                }
            });
        }

        private void save(ResponseBody body, FileDownloadCallback callback) throws IOException {
            // contentLength() is -1 when the size is unknown. elapsedRealtime is monotonic, so
            // changes to the wall clock do not affect the speed.
            long total = body.contentLength(), done = 0, start = SystemClock.elapsedRealtime();
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(getApkPath())) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // Example: 2,500,000 of 10,000,000 bytes gives 25. When the total is unknown,
                    // progress stays at 0.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only when the whole percent changes limits a sized download to at
                    // most 101 progress posts.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // Bytes per second since the start; Math.max avoids dividing by zero in
                        // the first millisecond. Example: 1,048,576 bytes after 2,000 ms gives
                        // 524,288.
                        long speed = done * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                        // progress and speed are new locals on each pass, so each posted lambda
                        // reports the values from its own chunk.
                        handler.post(() -> callback.onProgress(progress, speed));
                    }
                }
            }
        }
    }
}
