/*
 * Connects LoginActivity's annotated fields and click methods to the views in a root view, and
 * undoes this on unbind. The code text and the login button each act as both a field and a click
 * target, so each is looked up once and used for both. Every click target is stored so unbind can
 * remove its listener before releasing it.
 */
package com.tortevia.mobookshop.app.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
	private LoginActivity target;

	/**
	 * Held so unbind() can detach each click listener.
	 */
	private View viewVailText;
	private View viewLoginButton;
	private View viewAgreementText;
	private View viewLoginQqImage;
	private View viewLoginWechatImage;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		super(target, source.getContext());

		this.target = target;

		target.mLoginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'mLoginToolbar'", Toolbar.class);
		// One lookup serves both the field cast and the click listener for getVailCode.
		View view = Utils.findRequiredView(source, R.id.vail_text, "field 'mVailCodeText' and method 'getVailCode'");
		target.mVailCodeText = Utils.castView(view, R.id.vail_text, "field 'mVailCodeText'", TextView.class);
		viewVailText = view;
		// DebouncingOnClickListener from Butter Knife forwards the click to the activity method
		// named in the lookup message.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.getVailCode();
			}
		});
		target.mTelephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'mTelephoneEdit'", EditText.class);
		target.mVailCodeEdit = Utils.findRequiredViewAsType(source, R.id.vail_edit, "field 'mVailCodeEdit'", EditText.class);
		view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'login'");
		target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
		viewLoginButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.login();
			}
		});

		// The agreement text and the two platform images only get click handlers; no field is
		// assigned for them.
		view = Utils.findRequiredView(source, R.id.agreement_text, "method 'toAgreement'");
		viewAgreementText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toAgreement();
			}
		});
		view = Utils.findRequiredView(source, R.id.login_qq_image, "method 'loginByQQ'");
		viewLoginQqImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginByQQ();
			}
		});
		view = Utils.findRequiredView(source, R.id.login_wechat_image, "method 'loginByWechat'");
		viewLoginWechatImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginByWechat();
			}
		});
	}

	/**
	 * A second call throws, because target is cleared first. Fields are nulled and listeners
	 * removed before the base class unbinds.
	 */
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mLoginToolbar = null;
		target.mVailCodeText = null;
		target.mTelephoneEdit = null;
		target.mVailCodeEdit = null;
		target.mLoginButton = null;

		viewVailText.setOnClickListener(null);
		viewVailText = null;
		viewLoginButton.setOnClickListener(null);
		viewLoginButton = null;
		viewAgreementText.setOnClickListener(null);
		viewAgreementText = null;
		viewLoginQqImage.setOnClickListener(null);
		viewLoginQqImage = null;
		viewLoginWechatImage.setOnClickListener(null);
		viewLoginWechatImage = null;

		super.unbind();
	}
}
