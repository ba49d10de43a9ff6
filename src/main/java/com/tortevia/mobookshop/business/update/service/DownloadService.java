/*
 * Downloads one file per start request with OkHttp and writes it into the app's files directory,
 * then posts a notice. startDownload puts the URL into an Intent. IntentService queues these
 * intents and runs onHandleIntent for each one on its worker thread, one at a time. A non-2xx
 * reply, or an exception thrown in the try block, ends that request with only a log line and no
 * notice.
 */
package com.tortevia.mobookshop.business.update.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tortevia.library.log.Log;
import com.tortevia.mobookshop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's file on a worker thread into the app's files directory (external when
 * available, else internal), named after the last segment of its URL, and tells of it in the
 * notification bar once it is complete.
 */
public class DownloadService extends IntentService {
    /**
     * Extra key shared by startDownload, which writes the URL, and onHandleIntent, which reads it
     * back.
     */
    private static final String ARG_URL = "url";
    private static final String CHANNEL_ID = "update";
    private static final int NOTIFICATION_ID = 1;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(ARG_URL);
        // getExternalFilesDir returns null when shared storage is not available, so the code falls
        // back to internal storage.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        // A URL ending in /app.apk gives the file name app.apk. A later download with the same
        // name truncates and overwrites the earlier file.
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every exit, including the early
        // return below.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.v(getClass(), "下载失败: HTTP " + response.code() + " " + url);
                return;
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            Log.v(getClass(), "下载完成: " + file.getAbsolutePath());
            // Reached only after the copy loop has read to end of stream and both streams have
            // closed.
            notifyDownloaded();
        } catch (Exception e) {
            Log.v(getClass(), "下载失败: " + e.getMessage());
        }
    }

    private void notifyDownloaded() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (O) on. Creating a channel whose ID
        // already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Because the ID is fixed, each new notice replaces the previous one instead of stacking.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.mb_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("新版本已下载完成")
                .build());
    }

    public static final void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(ARG_URL, url);
        context.startService(intent);
    }
}
