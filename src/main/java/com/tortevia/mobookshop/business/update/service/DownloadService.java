package com.tortevia.mobookshop.business.update.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortevia.library.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's file on a worker thread into the app's files directory (external when
 * available, else internal), named after the last segment of its URL.
 */
public class DownloadService extends IntentService {
    private static final String ARG_URL = "url";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(ARG_URL);
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        Request request = new Request.Builder().url(url).build();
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
        } catch (Exception e) {
            Log.v(getClass(), "下载失败: " + e.getMessage());
        }
    }

    public static final void startDownload(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(ARG_URL, url);
        context.startService(intent);
    }
}
