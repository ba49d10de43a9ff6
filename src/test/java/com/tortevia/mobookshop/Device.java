package com.tortevia.mobookshop;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.json.Result;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.response.LoginResponseData;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device for the app in Robolectric: answers permission requests with a grant, starts
 * the activities the app starts, lets the main looper and its clock run while the backend
 * stand-in answers, and reads what a screen shows.
 */
public final class Device {

    public static final String ADDRESS = System.getProperty("mobookshop.address", "127.0.0.1:7080");
    private static final List<Activity> started = new ArrayList<>();
    private static final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    private Device() {
    }

    /** Waits for the backend stand-in and puts its state back to the seed. */
    public static void resetBackend() throws Exception {
        String[] hostPort = ADDRESS.split(":");
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket ignored = new Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + "/admin/reset").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        if (c.getResponseCode() != 200) throw new IllegalStateException("reset: " + c.getResponseCode());
        c.disconnect();
    }

    /** Sets the fix the location stand-in gives. */
    public static void locateAt(double lat, double lng, String city, String cityCode) {
        System.setProperty("mobookshop.location.latitude", String.valueOf(lat));
        System.setProperty("mobookshop.location.longitude", String.valueOf(lng));
        System.setProperty("mobookshop.location.city", city);
        System.setProperty("mobookshop.location.cityCode", cityCode);
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        run(100);
        return activity;
    }

    /** Starts the activity the app asked for last, as the system would, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric hands the newest start first; the newest of the app's own is started, the
        // system's (permission requests, settings) are only printed, older ones are dropped.
        Intent intent, last = null;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) System.out.println("   (the app asked the system for " + intent + ")");
            else if (last == null) last = intent;
        }
        if (last == null) return null;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(last.getComponent().getClassName());
        return launch(type, last);
    }

    /** Runs the main looper for about ms milliseconds of real and device time, granting permissions. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            grantAsked();
            startServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds; fails after timeoutMs, or 30 s if that is longer. */
    public static void until(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // A loaded machine (two cores shared with the backend) gets at least 30 s.
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 30000);
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            run(50);
        }
    }

    @SuppressWarnings("unchecked")
    private static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void grantAsked() {
        for (Activity activity : new ArrayList<>(started)) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == null || !answered.add(request)) continue;
            shadow.grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Grants every permission the manifest asks for. */
    public static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** The texts a screen shows, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) sb.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Saves what the screen shows as target/screens/name.png. */
    public static File shot(View root, String name) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Ends every activity started here as the system ends a finished one (pause, stop, destroy),
     * so that none stays subscribed to events or keeps timers into the next test.
     */
    public static void finishAll() {
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        for (Activity activity : started) {
            if (activity.isDestroyed()) continue;
            activity.finish();
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
        started.clear();
        answered.clear();
        // A click's debounce is lifted by a post that the next test's fresh looper never runs.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        newProcess();
    }

    /** Drops the parameters BaseActivity keeps once per process (a static), as a new process would. */
    public static void newProcess() {
        setStatic(com.tortevia.mobookshop.app.BaseActivity.class, "mLocalSysParameterData", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Signs the phone's user in as a precondition: logs in at the backend stand-in with a
     * matching code and stores the reply the way the login screen does.
     */
    public static LoginResponseData signIn(String phone) throws Exception {
        String body = "{\"method\":\"mobileValicodeLogin\",\"data\":{\"mobilePhone\":\"" + phone
                + "\",\"appValicode\":\"123456\",\"userValicode\":\"123456\",\"pushDeviceToken\":\""
                + JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()) + "\"}}";
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + "/Interface/UserLogin/api").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        String reply = URLDecoder.decode(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
        Result result = JSON.parseObject(reply, Result.class);
        LoginResponseData data = JSON.parseObject(result.getData(), LoginResponseData.class);
        DataClient.user(RuntimeEnvironment.getApplication()).putData(data);
        return data;
    }

    /** Clicks every view under view whose text is text, as a finger would. */
    public static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The first view of the type under view, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
