/*
 * Bottom sheet that shares a book as a web link through Umeng to one of five platforms. A caller
 * sets the optional listeners, then calls show with the link, title, description and image.
 * Tapping a platform panel notifies the click listener, builds a web card from those stored
 * values, starts the share and closes the sheet. The static helpers build the link's query string
 * and fill the ${...} tags in the title and description.
 */
package com.tortevia.mobookshop.app.book;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortevia.mobookshop.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareBookWindow extends BottomSheetDialog {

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

    public ShareBookWindow(@NonNull Activity activity) {
        // Theme 0 lets BottomSheetDialog resolve its default bottom sheet theme.
        this(activity, 0);
    }

    public ShareBookWindow(@NonNull Activity activity, @StyleRes int theme) {
        super(activity, theme);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_share_book);
        // Binding must follow setContentView because the click targets live in that layout. The
        // window is then widened to the full screen width.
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

    public void setShareListener(UMShareListener shareListener) {
        mShareListener = shareListener;
    }

    public void show(String shareUrl, String title, String description, String bookImage) {
        mShareUrl = shareUrl;
        mShareTitle = title;
        mShareDescription = description;
        mBookImage = bookImage;
        super.show();
    }

    /**
     * The click listener runs before the share starts. The share callback is attached only when
     * one was set, and the sheet is dismissed right after share returns.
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

    /**
     * Values are appended as given, with no URL encoding. For example, base "b", compId "1",
     * eventId "e" and key "k" give "b?compID=1&bookOrderKeyID=k&event=e".
     */
    public static final String joinShareBookUrl(String originShareBookUrl, String compId, String eventId, String bookOrderKeyId) {
        return originShareBookUrl + "?compID=" + compId
                + "&bookOrderKeyID=" + bookOrderKeyId
                + "&event=" + eventId;
    }

    /**
     * Each tag is replaced as plain text everywhere it occurs, and a tag missing from originTitle
     * is simply left out. A null replacement makes String.replace throw NullPointerException.
     */
    public static final String joinShareTitle(String originTitle, String bookName, String publisher, String publishMonth) {
        String bookNameTag = "${BookName}";
        String publisherTag = "${Publisher}";
        String publishMonthTag = "${PublishMonth}";
        return originTitle.replace(bookNameTag, bookName)
                .replace(publisherTag, publisher)
                .replace(publishMonthTag, publishMonth);
    }

    public static final String joinShareDescription(String nickName, String phoneNumber, String bookName, String originDescription) {
        // Without a nickname, fall back to the phone number with its middle four digits masked
        if (TextUtils.isEmpty(nickName)) {
            // The pattern matches three, four and then four digits, so 13812345678 becomes
            // 138****5678. A number with no such run is used unchanged.
            nickName = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        String nickNameTag = "${NickName}";
        String bookNameTag = "${BookName}";
        return originDescription.replace(nickNameTag, nickName)
                .replace(bookNameTag, bookName);
    }
}
