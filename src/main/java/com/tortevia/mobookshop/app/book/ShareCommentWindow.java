/*
 * Bottom sheet that shares a comment about a book through Umeng to one of five platforms, reusing
 * the book share layout. setShareBook stores the book's link, title and image and must be called
 * before a share. show with the comment text supplies the description and opens the sheet. A
 * platform tap then notifies the optional click listener, posts a web card built from these values
 * and closes the sheet.
 */
package com.tortevia.mobookshop.app.book;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevia.mobookshop.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareCommentWindow extends BottomSheetDialog {

    private Activity mActivity;

    private UMShareListener mShareListener;

    private String mShareUrl;
    private String mShareTitle;
    private String mShareDescription;
    private String mBookImage;

    private OnShareClickListener mOnShareClickListener;

    public interface OnShareClickListener {
        void onShareClick();
    }

    public ShareCommentWindow(@NonNull Activity activity) {
        // Theme 0 lets BottomSheetDialog resolve its default bottom sheet theme.
        this(activity, 0);
    }

    public ShareCommentWindow(@NonNull Activity activity, @StyleRes int theme) {
        super(activity, theme);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_share_book);
        // This must follow setContentView so the cancel text and the platform panels exist to
        // bind. The window then spans the full screen width.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mOnShareClickListener = listener;
    }

    @OnClick(R.id.cancel_text)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.panel_qzone)
    public void onQzone() {
        shareAction(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.panel_wechat_moments)
    public void onWechatMoments() {
        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.panel_wechat)
    public void onWechat() {
        shareAction(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.panel_qq)
    public void onQQ() {
        shareAction(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.panel_sina)
    public void onSina() {
        shareAction(SHARE_MEDIA.SINA);
    }

    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    /**
     * Shares the comment's text as the description of the book's link, title and image.
     */
    public void show(String commentInfo) {
        mShareDescription = commentInfo;
        super.show();
    }

    /**
     * Only stores the values and does not open the sheet. The values persist across later show
     * calls, so one book can back several comment shares.
     */
    public void setShareBook(String shareUrl, String title, String bookImage) {
        mShareUrl = shareUrl;
        mShareTitle = title;
        mBookImage = bookImage;
    }

    public void setShareListener(UMShareListener shareListener) {
        mShareListener = shareListener;
    }

    /**
     * The click listener runs before the share starts. The share callback is attached only when
     * set, and the sheet closes right after share returns.
     */
    private void shareAction(SHARE_MEDIA platform) {
        if (mOnShareClickListener != null) {
            mOnShareClickListener.onShareClick();
        }

        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(platform);
        shareAction.withText("图书分享");
        if (mShareListener != null) {
            shareAction.setCallback(mShareListener);
        }

        UMWeb web = new UMWeb(mShareUrl);
        web.setTitle(mShareTitle);
        web.setDescription(mShareDescription);

        UMImage thumb = new UMImage(getContext(), mBookImage);
        web.setThumb(thumb);

        shareAction.withMedia(web);
        shareAction.share();
        dismiss();
    }
}
