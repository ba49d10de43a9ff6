package com.tortevia.mobookshop.app.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.views.MyHeightViewScrollView;

/**
 * The card of a shared comment: book cover, name and author, the comment with its writer, and
 * the quoted comment it replies to, if any. The extras come from HotCommentAdapter, which also
 * opens the share panel.
 */
public class ShareCommentPicActivity extends AppCompatActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.tv_replay_text)
    TextView tvReplayText;
    @BindView(R.id.share_comment_pic_sv)
    MyHeightViewScrollView shareCommentPicSv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_comment_pic);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        ImageUtils.bind(this, ivPic, extras.getString("bookImagePath"));
        tvBookName.setText(extras.getString("bookName"));
        tvBookAuthor.setText(extras.getString("bookAuthor"));
        tvCommentText.setText(extras.getString("commentNickName") + "：" + extras.getString("commentContent"));
        // The adapter sends empty strings when the comment quotes no other comment.
        String replayNick = extras.getString("replayNick");
        if (TextUtils.isEmpty(replayNick)) {
            tvReplayText.setVisibility(View.GONE);
        } else {
            tvReplayText.setText("@" + replayNick + ": " + extras.getString("replayContent"));
        }
    }
}
