/*
 * Gives BaseActivity its app_name string resource when views are bound. Every constructor ends in
 * the Context one, which reads the string from that context's resources and assigns it to the
 * target's appName field.
 */
package com.tortevia.mobookshop.app;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.tortevia.mobookshop.R;

public class BaseActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, Context context) {
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }

  /**
   * Nothing is released here, because binding only set a string field and attached no listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
