/*
 * Builds the endpoint strings the app calls, grouped by backend host. The host fields start at the
 * test hosts, and the URL fields are composed from them when the class loads. init then takes a
 * numeric code from the version name, picks a host for each group and recomposes every URL. Code
 * that reads the URL fields before init gets the test-host values; after init it gets whatever the
 * last call chose.
 */
package com.tortevia.mobookshop.httpapi;

public class Url {
	//本地IP地址
	public static final String DEBUG_ADDRESS = System.getProperty("mobookshop.address", "10.1.8.223:7080");
	//测试环境IP
	public static final String TEST_LOGIN = "10.1.8.253:21002";
	public static final String TEST_BOOK = "10.1.8.253:23002";
	public static final String TEST_USER = "10.1.8.253:22002";
	public static final String TEST_BASE = "10.1.8.253:20002";
	public static final String TEST_FINANCIAL = "10.1.8.253:25002";
	public static final String TEST_SOCIAL = "10.1.8.253:29002";
	public static final String TEST_PUBLIC_BOOK = "bookbusi.api.example";
	public static final String TEST_PUBLIC_BASE = "baseinfo.api.example";
	public static final String TEST_PUBLIC_FINANCIAL = "assets.api.example";
	public static final String TEST_PUBLIC_LOGIN = "login.api.example";
	//HTML界面
	public static final String WEB_ABOUTUS = "http://www.reading.example/m/html/declare/aboutus.html";
	public static final String WEB_LOGIN = "http://www.reading.example/m/html/declare/login.html";
	public static final String WEB_RENTAL = "http://www.reading.example/m/html/declare/rental.html";
	public static final String WEB_DEPOSIT = "http://www.reading.example/m/html/declare/deposit.html";
	public static final String WEB_AGREEMENT = "http://www.reading.example/m/html/declare/agreement.html";
	public static final String WEB_SCORE = "http://www.reading.example/m/html/declare/score.html";
	public static final String WEB_USER_GUIDE = "http://www.reading.example/m/html/userguide/index.html";
	//分享相关
	public static final String SHARE_URL = "http://www.reading.example/app/index.html?mf=android";
	public static final String SHARE_IMAGE_ICON = "http://www.reading.example/img/app-logo-48-48.png";
	public static final String SHARE_BOOK_URL = "http://www.reading.example/m/html/share/myordershare.html";
	//API
	private static String BOOK_HOST = TEST_BOOK;
	private static String BASE_HOST = TEST_BASE;
	private static String LOGIN_HOST = TEST_LOGIN;
	private static String VERSION_HOST = TEST_BASE;
	private static String FINANCIAL_HOST = TEST_FINANCIAL;
	private static String SOCIAL_HOST = TEST_SOCIAL;
	private static String COMMENTSOCIAL_HOST = TEST_SOCIAL;
	/**
	 * Composed from the initial test hosts when the class loads; init reassigns each of these.
	 */
	public static String RENT_BOOK = "https://" + BOOK_HOST + "/Interface/RentBook/api";
	public static String LOGIN = "https://" + LOGIN_HOST + "/Interface/UserLogin/api";
	public static String RETURN_BOOK = "https://" + BOOK_HOST + "/Interface/ReturnBook/api";
	public static String BOOK_ORDER = "https://" + BOOK_HOST + "/Interface/BookOrder/api";
	public static String ADS_INFO = "https://" + BASE_HOST + "/Interface/AdsInfo/api";
	public static String SYS_PARAMETERS = "https://" + BASE_HOST + "/Interface/SysParameter/api";
	public static String VERSION = "https://" + VERSION_HOST + "/Interface/AppVersionInfo/api";
	public static String PAY_RENTAL = "https://" + FINANCIAL_HOST + "/Interface/Rental/api";
	public static String PAY_DEPOSIT = "https://" + FINANCIAL_HOST + "/Interface/Deposit/api";
	public static String PAY_BALANCE = "https://" + FINANCIAL_HOST + "/Interface/Balance/api";
	public static String MEMBER_PAY = "https://" + FINANCIAL_HOST + "/Interface/Member/api";
	/**
	 * The two social endpoints use plain http rather than https, and init keeps that scheme.
	 */
	public static String SOCIAL = "http://" + SOCIAL_HOST + "/Interface/BookSocial/api";
	public static String COMMENT_SOCIAL = "http://" + COMMENTSOCIAL_HOST + "/Interface/BookCommnetSocial/api";

	//初始化
	public static final void init(String versionName) {
		String version = getVersionCode(versionName);
		initBook(version);
		initBase(version);
		initFinancial(version);
		initLogin(version);
		initVersion(version);
		initSocial(version);

		// Every URL is recomposed here; leaving one out would keep it on the host chosen at class
		// load or by an earlier init.
		RENT_BOOK = "https://" + BOOK_HOST + "/Interface/RentBook/api";
		LOGIN = "https://" + LOGIN_HOST + "/Interface/UserLogin/api";
		RETURN_BOOK = "https://" + BOOK_HOST + "/Interface/ReturnBook/api";
		BOOK_ORDER = "https://" + BOOK_HOST + "/Interface/BookOrder/api";
		ADS_INFO = "https://" + BASE_HOST + "/Interface/AdsInfo/api";
		SYS_PARAMETERS = "https://" + BASE_HOST + "/Interface/SysParameter/api";
		PAY_RENTAL = "https://" + FINANCIAL_HOST + "/Interface/Rental/api";
		PAY_DEPOSIT = "https://" + FINANCIAL_HOST + "/Interface/Deposit/api";
		PAY_BALANCE = "https://" + FINANCIAL_HOST + "/Interface/Balance/api";
		MEMBER_PAY = "https://" + FINANCIAL_HOST + "/Interface/Member/api";
		VERSION = "https://" + VERSION_HOST + "/Interface/AppVersionInfo/api";
		SOCIAL = "http://" + SOCIAL_HOST + "/Interface/BookSocial/api";
		COMMENT_SOCIAL = "http://" + COMMENTSOCIAL_HOST + "/Interface/BookCommnetSocial/api";
	}

	/**
	 * Returns the text after the last dot: "2.3.-1" gives "-1", and a name without a dot is
	 * returned whole. split drops trailing empty strings, so "2.3." gives "3". A null name throws
	 * NullPointerException.
	 */
	public static String getVersionCode(String versionName){
		String[] parts = versionName.split("\\.");
		return parts[parts.length -1];
	}

	public static final void initBook(String version) {
		// Codes: -1 is local, 0 is test, and 1 and 3 are public. With no default case, any other
		// code leaves the host as it was.
		switch (version){
			//本地
			case "-1":BOOK_HOST = DEBUG_ADDRESS;break;
			//测试
			case "0" :BOOK_HOST = TEST_BOOK;break;
			//演示
			case "1" :BOOK_HOST = TEST_PUBLIC_BOOK;break;
			//公网
			case "3" :BOOK_HOST = TEST_PUBLIC_BOOK;break;
		}
	}
	public static final void initVersion(String version) {
		// For code 0 the version host follows BASE_HOST rather than a constant, so the result
		// depends on initBase having run first.
		switch (version){
			//本地
			case "-1":VERSION_HOST = DEBUG_ADDRESS;break;
			//测试
			case "0" :VERSION_HOST = BASE_HOST;break;
			//演示
			case "1" :VERSION_HOST = TEST_PUBLIC_BASE;break;
			//公网
			case "3" :VERSION_HOST = TEST_PUBLIC_BASE;break;
		}
	}
	public static final void initBase(String version) {
		switch (version){
			//本地
			case "-1":BASE_HOST = DEBUG_ADDRESS;break;
			//测试
			case "0" :BASE_HOST = TEST_BASE;break;
			//演示
			case "1" :BASE_HOST = TEST_PUBLIC_BASE;break;
			//公网
			case "3" :BASE_HOST = TEST_PUBLIC_BASE;break;
		}
	}
	public static final void initFinancial(String version) {
		switch (version){
			//本地
			case "-1":FINANCIAL_HOST = DEBUG_ADDRESS;break;
			//测试
			case "0" :FINANCIAL_HOST = TEST_FINANCIAL;break;
			//演示
			case "1" :FINANCIAL_HOST = TEST_PUBLIC_FINANCIAL;break;
			//公网
			case "3" :FINANCIAL_HOST = TEST_PUBLIC_FINANCIAL;break;
		}
	}
	public static final void initLogin(String version) {
		switch (version){
			//本地
			case "-1":LOGIN_HOST = DEBUG_ADDRESS;break;
			//测试
			case "0" :LOGIN_HOST = TEST_LOGIN;break;
			//演示
			case "1" :LOGIN_HOST = TEST_PUBLIC_LOGIN;break;
			//公网
			case "3" :LOGIN_HOST = TEST_PUBLIC_LOGIN;break;
		}
	}
	public static final void initSocial(String version) {
		// Only code -1 moves the social hosts; codes 0, 1 and 3 all keep both on the test social
		// host.
		switch (version){
			//本地
			case "-1":
				SOCIAL_HOST = DEBUG_ADDRESS;
				COMMENTSOCIAL_HOST = DEBUG_ADDRESS;
				break;
			//测试
			case "0" :
				SOCIAL_HOST = TEST_SOCIAL;
				COMMENTSOCIAL_HOST = TEST_SOCIAL;
				break;
			//演示
			case "1" :
				SOCIAL_HOST = TEST_SOCIAL;
				COMMENTSOCIAL_HOST = TEST_SOCIAL;
				break;
			//公网
			case "3" :
				SOCIAL_HOST = TEST_SOCIAL;
				COMMENTSOCIAL_HOST = TEST_SOCIAL;
				break;
		}
	}
}
