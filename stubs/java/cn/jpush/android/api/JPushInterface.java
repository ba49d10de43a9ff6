package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Stand-in for the JPush client. init gives the device a registration id (kept in shared
 * preferences) and polls the backend stand-in for custom messages to that id:
 * GET http://&lt;mobookshop.address&gt;/push/poll?id=&lt;registration id&gt; answers a JSON array of
 * message texts. Each message is broadcast to the app's own package as ACTION_MESSAGE_RECEIVED
 * with the text in EXTRA_MESSAGE, from the main thread.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final long POLL_INTERVAL_MS = 500;

    private static boolean sDebugMode;
    /** Whether the last poll reached the backend, so a failure is logged once, not every poll. */
    private static volatile boolean sReachable = true;
    /** The poller of the last init; a new init (a new application) replaces it. */
    private static Thread sPoller;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        final Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    appContext.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(appContext.getPackageName()));
                }
            });
        }
        if (sPoller != null) {
            sPoller.interrupt();
        }
        final String registrationId = id;
        sPoller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    poll(appContext, mainHandler, registrationId);
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "JPush poller");
        sPoller.setDaemon(true);
        sPoller.start();
    }

    /**
     * The device's registration id, or "" before init.
     */
    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Fetches the waiting messages once and broadcasts each. When the backend cannot be reached the
     * next poll simply tries again.
     */
    private static void poll(final Context context, Handler mainHandler, String registrationId) {
        String address = System.getProperty("mobookshop.address", "127.0.0.1:7080");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + address + "/push/poll?id=" + registrationId).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            String body;
            try {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                body = out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
            sReachable = true;
            JSONArray messages = new JSONArray(body);
            for (int i = 0; i < messages.length(); i++) {
                final String message = messages.getString(i);
                if (sDebugMode) {
                    Log.d(TAG, "message for " + registrationId + ": " + message);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
                        intent.setPackage(context.getPackageName());
                        intent.putExtra(EXTRA_MESSAGE, message);
                        context.sendBroadcast(intent);
                    }
                });
            }
        } catch (Exception e) {
            if (sReachable && sDebugMode) {
                Log.d(TAG, "poll failed, trying again every " + POLL_INTERVAL_MS + " ms: " + e);
            }
            sReachable = false;
        }
    }
}
