/*
 * Shows a three-page full-screen guide on the app's first run and otherwise goes straight to
 * StartActivity. onCreate reads a launch counter from private SharedPreferences. When the counter
 * is zero, it sets the layout and calls onAppFirstStart, which builds the pages in code, hands
 * them to the ViewPager through the inner Adapter and links the CircleIndicator to the pager. The
 * counter is raised and saved on every launch, whichever branch runs.
 */
package com.tortevia.mobookshop.app.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortevia.library.utils.DimensUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Preferences file and key that store how many times this activity has been created.
     */
    private static String RUN_TIMES_FILE = "_RUN_TIME";
    private static String KEY_RUN = "_run";

    @BindView(R.id.guide_viewpager)
    ViewPager mGuideViewPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences(RUN_TIMES_FILE, MODE_PRIVATE);
        int preTime = sharedPreferences.getInt(KEY_RUN, 0);
        // getInt returns the default 0 when nothing is stored, so only the first launch shows the
        // guide; FLAG_FULLSCREEN is set before setContentView so the guide covers the status bar.
        if (preTime == 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_guide);
            onAppFirstStart();
        } else {
            // Later launches never inflate the guide layout; the activity finishes right after
            // starting StartActivity.
            StartActivity.start(that);
            finish();
        }
        // Runs on both branches: the first launch stores 1, so the second launch reads 1 and skips
        // the guide. apply writes to disk in the background.
        preTime++;
        sharedPreferences.edit().putInt(KEY_RUN, preTime).apply();

    }

    /**
     * Builds the pages in display order; only the third page has a way out of the guide.
     */
    private void onAppFirstStart() {
        List<View> viewList = new ArrayList<>();

        ImageView page1 = new ImageView(that);
        page1.setScaleType(ImageView.ScaleType.FIT_XY);
        page1.setImageResource(R.drawable.image_guide_1);

        ImageView page2 = new ImageView(that);
        page2.setImageResource(R.drawable.image_guide_2);
        page2.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout page3 = new FrameLayout(that);

        ImageView image = new ImageView(that);
        image.setImageResource(R.drawable.image_guide_3);
        image.setScaleType(ImageView.ScaleType.FIT_XY);


        // The button on the last page starts StartActivity and finishes this activity, so Back
        // does not return to the guide.
        TextView text = new TextView(that);
        text.setText("立即体验");
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity.start(that);
                finish();
            }
        });

        page3.addView(image);
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        textLayoutParams.bottomMargin = DimensUtils.dip2px(this, 60);
        text.setBackgroundResource(R.drawable.bg_guide_enter);
        text.setTextColor(getResources().getColor(android.R.color.white));
        int padding = DimensUtils.dip2px(that, 12);

        text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Vertical padding is half the horizontal one with integer division; an odd value such as
        // 25 px gives 12 px top and bottom.
        text.setPadding(padding, padding / 2, padding, padding / 2);

        text.setTextSize(16);
        page3.addView(text, textLayoutParams);

        viewList.add(page1);
        viewList.add(page2);
        viewList.add(page3);

        mGuideViewPager.setAdapter(new Adapter(viewList));
        mCircleIndicator.setViewPager(mGuideViewPager);
    }

    /**
     * Pages are the prebuilt views themselves, so the page object returned by instantiateItem is
     * the View and isViewFromObject compares by identity.
     */
    private class Adapter extends PagerAdapter {

        private List<View> mGuideView;

        public Adapter(List<View> viewList) {
            mGuideView = viewList;
        }

        @Override
        public int getCount() {
            return mGuideView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same View instance that instantiateItem added; the view stays in the
            // list and is added again if the page comes back.
            container.removeView(mGuideView.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the page's view to the container and returns that same view as its key, which
            // isViewFromObject relies on.
            container.addView(mGuideView.get(position), 0);
            return mGuideView.get(position);

        }
    }

}
