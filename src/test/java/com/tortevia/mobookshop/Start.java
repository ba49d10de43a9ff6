package com.tortevia.mobookshop;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tortevia.mobookshop.app.main.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: runs it from its launcher in Robolectric as a device would, printing each
 * screen's title and visible texts and saving a picture of it under target/screens/. Run by the
 * README's start command (mvn test -Dtest=Start); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private int screens;

    @Test
    public void run() throws Exception {
        Device.resetBackend();
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
        Activity guide = Device.launch(GuideActivity.class);
        show(guide);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Device.run(200);
            show(guide);
        }
        Device.click(guide.getWindow().getDecorView(), "立即体验");
        Activity screen = Device.follow();
        while (screen != null) {
            show(screen);
            Activity next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Device.run(100);
                next = Device.follow();
            }
            if (next == null) {
                Device.run(3000);
                show(screen);
            }
            screen = next;
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Toolbar toolbar = Device.find(root, Toolbar.class);
        CharSequence title = toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + title);
        System.out.print(Device.texts(root));
        System.out.println("   picture: " + Device.shot(root, name));
        // Dialogs are windows of their own, shown over the screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View window = dialog.getWindow().getDecorView();
            System.out.println("   -- " + dialog.getClass().getSimpleName() + ":");
            System.out.print(Device.texts(window));
            System.out.println("   picture: " + Device.shot(window, name + "-" + dialog.getClass().getSimpleName()));
        }
    }
}
