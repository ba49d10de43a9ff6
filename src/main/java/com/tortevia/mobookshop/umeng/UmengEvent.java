package com.tortevia.mobookshop.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 自定义统计事件
 */
public class UmengEvent {

	/**
	 * 基类事件统计
	 */
	public static final void onEvent(Context context, String eventID) {
		// All custom tracking goes through this call. Passing one of the constants below keeps
		// every count under a single, consistent event ID.
		MobclickAgent.onEvent(context, eventID);
	}

	/**********************各功能事件布点**************************/

	/**************************** H5 设置 *********************************/
	public static final String H5_SETTING_ABOUTUS = "h5_setting_aboutus";            //关于图书馆    点击
	public static final String H5_SETTING_DEPOSIT = "h5_setting_deposit";            //押金规则    点击
	public static final String H5_SETTING_RENTAL = "h5_setting_rental";            //租金规则    点击
	public static final String H5_SETTING_CONTRACT = "h5_setting_contract";            //服务商服务条款    点击
	public static final String H5_SETTING_VERSION = "h5_setting_version";            //软件版本号    点击

	/**************************** H5 介绍页 *********************************/
	public static final String H5_USER_GUIDE = "h5_user_guide";            //新用户引导页    点击

	/**************************** BASE 事件 *******************************/
	public static final String BASE_MARKER_CLICK = "base_marker_click";            //主界面，书箱点击   点击
	public static final String BASE_ACTIVITY_SETTING = "base_activity_setting";            //设置首页               浏览
	public static final String BASE_ADS_CLICK = "base_ads_click";            //广告点击  点击

	/**************************** USER 事件 *******************************/
	public static final String USER_BIND_SUBMIT = "user_bind_submit";            //绑定提交  点击
	public static final String USER_BIND_SENDVALICODE = "user_bind_sendvalicode";            //绑定发送验证码  点击
	public static final String USER_LOGIN_QQ = "user_login_qq";            //登录 QQ  点击
	public static final String USER_LOGIN_WECHAT = "user_login_wechat";            //登录 微信 点击
	public static final String USER_LOGIN_SUBMIT = "user_login_submit";            //登录 提交 点击
	public static final String USER_LOGIN_SENDVALICODE = "user_login_sendvalicode";            //登录 发送验证码 点击
	public static final String USER_LOGOUT_QUIT = "user_logout_quit";            //登出 退出 点击
	public static final String USER_ACTIVITY_PERSONCENTER = "user_activity_personcenter";            //个人中心 浏览
	public static final String USER_SHARE_RENTAL = "user_share_rental";            //借阅分享 点击
	public static final String USER_SHARE_RETURN = "user_share_return";            //归还分享 点击
	public static final String USER_SHARE_FRIEND = "user_share_friend";            //分享给好友 点击

	/**************************** BOOK 事件 *******************************/
	public static final String BOOK_RENTAL_CONFIRM = "book_rental_confirm";            //借阅确认页 浏览
	public static final String BOOK_RENTAL_UNLOCK = "book_rental_unlock";            //借阅页 点击
	public static final String BOOK_RENTAL_UNLOCKED = "book_rental_unlocked";            //借阅解锁成功页  浏览
	public static final String BOOK_RENTAL_APPEAL = "book_rental_appeal";            //借阅申诉页  浏览

	public static final String BOOK_RETURN_CONFIRM = "book_return_confirm";            //归还确认页   浏览
	public static final String BOOK_RETURN_UNLOCK = "book_return_unlock";            //归还页  点击
	public static final String BOOK_RETURN_UNLOCKED = "book_return_unlocked";            //归还成功页  浏览
	public static final String BOOK_RETURN_APPEAL = "book_return_appeal";            //归还申诉页  浏览

	/**
	 * These four IDs share the same trailing comment but are distinct strings, so each one is
	 * counted as a separate event.
	 */
	public static final String BOOK_ACTIVITY_RENTAL = "book_activity_rental";            //当前订单页 浏览
	public static final String BOOK_ACTIVITY_RETURN = "book_activity_return";            //当前订单页 浏览
	public static final String BOOK_ACTIVITY_TOBEBORROW = "book_activity_tobeborrow";            //当前订单页 浏览
	public static final String BOOK_ACTIVITY_CURRNETBORROW = "book_activity_currnetborrow";            //当前订单页 浏览
	public static final String BOOK_ACTIVITY_ENTER = "book_activity_enter";            //图书查询页 浏览
	public static final String BOOK_ACTIVITY_SCANNER = "book_activity_scanner";            //图书扫描页 浏览
	public static final String BOOK_ACTIVITY_RENTALRESULT = "book_activity_rentalresult";            //图书借阅结果页 浏览

	/**************************** FINANCE 事件 ****************************/
	public static final String FINANCE_DEPOSIT_WECHAT = "finance_deposit_wechat";            //冲押金 微信 点击
	public static final String FINANCE_DEPOSIT_ALIPAY = "finance_deposit_alipay";            //冲押金 支付宝 点击
	public static final String FINANCE_DEPOSIT_REFUND = "finance_deposit_refund";            //押金退款 点击
	public static final String FINANCE_RENTAL_WECHAT = "finance_rental_wechat";            //冲租金 微信 点击
	public static final String FINANCE_RENTAL_ALIPAY = "finance_rental_alipay";            //冲租金 支付宝 点击
}
