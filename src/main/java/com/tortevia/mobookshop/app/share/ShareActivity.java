/*
 * Shows an invite screen with a banner image and five share panels. Each panel's click handler
 * calls the matching ShareImpl method, and each of those passes its platform to one shared
 * routine. That routine turns loading on and checks the share title, description and link. It then
 * builds a web link with a title, description and app-icon thumbnail, adds fixed text and starts
 * the share action. Results come back through a single listener field.
 */
package com.tortevia.mobookshop.app.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.library.utils.Utils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends ToolbarActivity implements ShareImpl {

    @BindView(R.id.banner_image)
    ImageView mBannerImage;

    /**
     * Banner picture, loaded into mBannerImage by setupUi.
     */
    private String mImageUrl = "http://www.share-images.example/img/share_reading.jpg";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        setupUi();
    }

    private void setupUi() {
        setTitle("邀请好友");
        ImageUtils.bind(this, mBannerImage, mImageUrl);
    }

    @OnClick(R.id.panel_qzone)
    public void onQzone() {
        qZone();
    }

    @OnClick(R.id.panel_wechat_moments)
    public void onWechatMoments() {
        wechatCircle();
    }

    @OnClick(R.id.panel_wechat)
    public void onWechat() {
        wechat();
    }

    @OnClick(R.id.panel_qq)
    public void onQQ() {
        qq();
    }

    @OnClick(R.id.panel_sina)
    public void onSina() {
        sina();
    }

    /**
     * Opens this screen from any activity; no extras are passed.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, ShareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to UMShareAPI after the superclass has seen it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void wechat() {
        shareAction(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void sina() {
        shareAction(SHARE_MEDIA.SINA);
    }

    @Override
    public void qq() {
        shareAction(SHARE_MEDIA.QQ);
    }

    @Override
    public void wechatCircle() {
        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void qZone() {
        shareAction(SHARE_MEDIA.QZONE);
    }

    /**
     * One listener serves all five platforms. The loading state set in shareAction is cleared as
     * soon as a share starts, and only a finished share shows the success toast.
     */
    private UMShareListener mShareListener = new UMShareListener(){

        @Override
        public void onStart(SHARE_MEDIA platform) {
            setLoading(false);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            onShareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void shareAction(SHARE_MEDIA platform) {
        setLoading(true);
        // When Utils.isEmpty reports the description, title or link value empty, the share stops
        // here with a toast and loading is turned off again.
        if(Utils.isEmpty(SHARE_APP_DESC, SHARE_APP_TITLE, SHARE_APP_URL)) {
            ToastUtils.showToast(that, "非常抱歉，分享参数获取失败");
            setLoading(false);
        } else {
            ShareAction shareAction = new ShareAction(this);
            shareAction.setPlatform(platform);
            shareAction.withText("邀请好友");
            shareAction.setCallback(mShareListener);
            // The web link carries the shared link, title and description, with the app icon as
            // its thumbnail.
            UMWeb web = new UMWeb(SHARE_APP_URL);
            web.setTitle(SHARE_APP_TITLE);
            web.setDescription(SHARE_APP_DESC);
            UMImage image = new UMImage(that, R.mipmap.mb_icon);
            web.setThumb(image);
            shareAction.withMedia(web);
            shareAction.share();
        }
    }

    private void onShareSuccess() {
        ToastUtils.showToast(that, "分享成功");
    }
}
