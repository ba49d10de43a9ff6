/*
 * Shows an advertisement popup built from an AdvertisementResponseInfoData. The constructor
 * inflates the layout and sets the window animation, onCreate calls init to bind the views, and
 * onWindowFocusChanged resizes the picture once the window has focus. With null data the texts and
 * picture stay as the layout left them, and only the close button reacts. The link label becomes
 * clickable only when the link URL is non-empty; tapping it dismisses the dialog and opens a web
 * page with the link and title.
 */
package com.tortevia.mobookshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.entities.response.AdvertisementResponseInfoData;

public class AdvertisementDialog extends Dialog {
	private ImageView mCloseImage;
	private ImageView mPictureImage;
	private TextView mTitleText;
	private TextView mLinkText;
	private TextView mContentText;
	private AdvertisementResponseInfoData mData;
	/**
	 * Passing null data leaves every ad view unfilled and the link label without a click handler.
	 */
	public AdvertisementDialog(Context context) {
		this(context, null);
		
	}
	public AdvertisementDialog(Context context, AdvertisementResponseInfoData data) {
		super(context, R.style.MoBookDialog);
		this.mData = data;
		setContentView(R.layout.show_advertisement);
		getWindow().setWindowAnimations(R.style.AdvDialogAnim);
	}
	
	private void init(){
		mPictureImage = (ImageView) findViewById(R.id.picture_image);
		mLinkText = (TextView) findViewById(R.id.link_text);
		mTitleText = (TextView) findViewById(R.id.title_text);
		mContentText = (TextView) findViewById(R.id.content_text);
		mCloseImage = (ImageView) findViewById(R.id.close_image);
		if (mData != null) {
			mContentText.setText(mData.getAdsContent());
			mTitleText.setText(mData.getAdsTitle());
			ImageUtils.bind(getContext(), mPictureImage, mData.getAdsImgUrl());
			// An empty or null link URL leaves the link label as the layout defines it, with no
			// click handler.
			if (!TextUtils.isEmpty(mData.getAdsLinkUrl())) {
				mLinkText.setText(mData.getAdsLinkText());
				mLinkText.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the web page is started, so it does not
						// stay on screen behind it.
						AdvertisementDialog.this.dismiss();
						WebActivity.start(getContext(), mData.getAdsLinkUrl(), mData.getAdsTitle());
					}
				});
			}
		}
		mCloseImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && mData != null) {
			int pictureWidth = mData.getAdsImgWidth();
			int pictureHeight = mData.getAdsImgHeight();
			// A zero or negative stored width would make the division below invalid, so the layout
			// is left unchanged.
			if (pictureWidth <= 0) {
				return;
			}
			// keep the picture's aspect ratio at the measured width
			mPictureImage.getLayoutParams().height = (mPictureImage.getMeasuredWidth() * pictureHeight) / pictureWidth;
			// Changing the height field alone does not resize the view; the parent must lay out
			// again. Example: measured width 600, image 400 by 200, giving height 600 * 200 / 400
			// = 300.
			mPictureImage.getParent().requestLayout();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
}
