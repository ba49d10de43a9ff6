/*
 * Screen showing the logged-in user's credit score. setUpUi runs once from onCreate: it tints part
 * of a fixed caption and animates the score taken from local user data. A tap on the rule panel
 * opens the score explanation page through WebActivity, and other screens open this one through
 * start.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.view.AnimationTextView;

/**
 * 我的信用分界面
 */

public class CreditScoreActivity extends ToolbarActivity {

    /**
     * Both view fields are assigned by CreditScoreActivity_ViewBinding and are used by setUpUi
     * right after the layout is set.
     */
    @BindView(R.id.percentage_text)
    TextView percentageText;
    @BindView(R.id.credit_text)
    AnimationTextView mCreditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_score);
        setUpUi();
    }

    private void setUpUi() {
        setTitle("我的摩布信用积分");
        String str = "您的信用超过了99%的mobooker\n请继续保持";
        SpannableString spannableString = new SpannableString(str);
        // Colors the range from index 7 to one past the percent sign. In this caption index 7 is
        // the first '9' and '%' sits at 9, so the span is 7 to 10 and covers "99%"; editing the
        // text moves both offsets.
        percentageText.setText(SpannableStringUtils.setColor(spannableString, 7, str.indexOf("%") + 1, getResources().getColor(R.color.color_fd5e4b)));
        // The score is set first, and start then runs the counter animation on it.
        mCreditText.setValue(getLocalUserData().getCreditScore());
        mCreditText.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, CreditScoreActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.panel_rule)
    void onClickSocreRule () {
        // Opens the score explanation page inside the app with a fixed title, using that as the
        // launching context.
        WebActivity.start(that, "http://www.library.example/m/html/declare/score.html", "信用积分说明");
    }

}
