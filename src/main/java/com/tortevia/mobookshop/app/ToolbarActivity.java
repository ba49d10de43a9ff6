/*
 * Puts a toolbar with a centred white title and a back arrow above the layout a subclass passes to
 * setContentView. That call builds a vertical LinearLayout, adds the toolbar first and the
 * inflated layout second, and installs the container. Only then does it bind ButterKnife views, so
 * subclass fields resolve. setTitle writes to the toolbar's title text and works only after
 * setContentView has run, since mTitleText is null before that.
 */
package com.tortevia.mobookshop.app;

import android.support.annotation.LayoutRes;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortevia.mobookshop.R;

public class ToolbarActivity extends BaseActivity {

    private LinearLayout mContentView;
    private Toolbar mToolbar;

    private TextView mTitleText;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setUpToolbar(layoutResID);
        // This calls the View overload, not this override, so there is no recursion.
        setContentView(mContentView);
        ButterKnife.bind(this);
    }

    private void setUpToolbar(@LayoutRes int layoutResID) {
        mContentView = new LinearLayout(this);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        //通过代码的形式加载Toolbar与它的一些参数
        mToolbar = new Toolbar(new ContextThemeWrapper(this, R.style.ToolbarTheme));
        mTitleText = new TextView(this);
        mTitleText.setTextColor(getResources().getColor(android.R.color.white));//文本颜色
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);//文本字号

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mToolbar.addView(mTitleText, layoutParams);

        mToolbar.setBackgroundResource(R.color.colorPrimaryDark);//背景颜色
        mToolbar.setNavigationIcon(R.mipmap.fanhui);//设置一个样式好看点的返回按钮
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//设置返回键的点击事件
            }
        });

        mContentView.addView(mToolbar);

        // The layout is inflated against the container without attaching it, so the LinearLayout's
        // layout params apply. It is added after the toolbar, which keeps the toolbar on top.
        View layoutView = LayoutInflater.from(this).inflate(layoutResID, mContentView, false);
        mContentView.addView(layoutView);
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }

    protected void setTitle(String title) {
        mTitleText.setText(title);
    }
}
