/*
 * Base screen for the app's activities: it locks portrait, binds views with ButterKnife on
 * setContentView, reports resume and pause to analytics, and stores location results. It registers
 * with the default EventBus in onCreate and unregisters in onDestroy, so subclasses get push
 * events through onHandlePush and local data changes through onLocalDataChanged. System parameters
 * are read once into a static field shared by all instances, and each instance copies the
 * non-empty ones over its public default strings. User data is cached per instance and reread on
 * each resume and each local data change.
 */
package com.tortevia.mobookshop.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tortevia.library.dialog.LoadDialog;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.data.model.UserData;
import com.tortevia.mobookshop.entities.event.LocalDataChangeEvent;
import com.tortevia.mobookshop.entities.event.PushEvent;
import com.tortevia.mobookshop.entities.response.GetRentBookNumResponseData;
import com.tortevia.mobookshop.entities.response.LoginResponseData;
import com.tortevia.mobookshop.entities.response.QueryBalanceInfoResponseData;
import com.tortevia.mobookshop.entities.response.SysParameterResponseData;
import com.tortevia.mobookshop.process.LocationProcess;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements LocationProcess.OnLocationListener {


    /**
     * Set to this in onCreate and used where an Activity context is needed, e.g. building the
     * loading dialog.
     */
    protected BaseActivity that;

    /**
     * Filled by ButterKnife.bind in setContentView, so it stays null before a layout is set.
     */
    @BindString(R.string.app_name)
    String appName;
    private SweetAlertDialog loadingAlertDialog;
    /**
     * Created lazily by setLoading and dismissed in onDestroy.
     */
    private LoadDialog mLoading;

    //=======数据初始化相关
    //<editor-fold desc="数据初始化相关">

    private LocationProcess mLocationProcess;
    /**
     * Cached user data; replaced by refreshUserData.
     */
    private UserData mLocalUserData;

    /**
     * Static, so the first instance that runs initLocalSysParameterData loads it, and every later
     * instance reuses it without rereading storage.
     */
    protected static SysParameterResponseData mLocalSysParameterData = null;

    //<editor-fold desc="服务器上的配置文件内容">
    public String ASSETS_ASSETS_DEPOSIT_NEED = "";
    /**
     * Defaults kept when the stored parameter is empty; initLocalSysParameterData overwrites each
     * one with a non-empty stored value.
     */
    public String BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS = "15";
    public String ASSETS_ASSETS_DEPOSIT_AMOUNT = "";
    public String BOOK_BOOK_OPEN_RETRY_TIMES = "3";
    public String ASSETS_ASSETS_RENTAL_NEED = "";
    public String ASSETS_ASSETS_RENTAL_MIN = "1";
    public String BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS = "15";
    public String BOOK_BOOK_CLOSE_RETRY_TIMES = "3";

    public String SHARE_APP_TITLE = "看好书，不用买书，那就下载悦读图书";
    public String SHARE_APP_DESC = "悦读图书：你身边的图书馆，扫码即可借还书，赶紧下载看看你身边的悦读图书";
    public String SHARE_APP_URL = "http://www.shelf.example/app/index.html?mf=android";

    public String LOGIN_LOGIN_VALICODE_VALIDMINUTES = "15";
    public String LOGIN_LOGIN_TIPS_HELP = "在悦读书柜的格子上印有二维码，只需用手机扫码开锁，即可借走你喜欢的图书";


    /**
     * The ${...} placeholders are kept as plain text; nothing in this class substitutes them.
     */
    public String SHARE_BOOK_READING_TITLE = "《${BookName}》,${Publisher},${PublishMonth}";
    public String SHARE_BOOK_READING_DESC = "${NickName}从悦读图书借了${BookName},开始享受书香生活";
    public String SHARE_BOOK_READING_URL = "http://www.shelf.example/m/html/share/myordershare.html";
    public String SHARE_BOOK_READ_TITLE = "《${BookName}》,${Publisher},${PublishMonth}";
    public String SHARE_BOOK_READ_DESC = "${NickName}从悦读图书借了${BookName},觉得很不错";
    public String SHARE_BOOK_READ_URL = "http://www.shelf.example/m/html/share/myordershare.html";


    //</editor-fold>


    //</editor-fold>


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Parameter fields are filled here, so subclass code after super.onCreate can already read
        // them.
        init();
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }


    /**
     * 初始化操作
     * 准备定位，读取本地系统参数
     */
    private void init() {

        // Built with the application context rather than the activity; this activity is its
        // listener, so results arrive in onLocationSuccess or onLocationFailure.
        mLocationProcess = new LocationProcess(getApplicationContext());
        mLocationProcess.setOnLocationListener(this);
        initLocalSysParameterData();
    }

    protected void startLocation() {
        // Location does not start on its own; subclasses call this, and onStop stops it.
        mLocationProcess.startLocation();
    }


    //<editor-fold desc="ButterKnife绑定视图">

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation, since ButterKnife looks views up in the layout; the View
        // and params overloads of setContentView are not overridden and so skip binding.
        ButterKnife.bind(this);
    }




    //</editor-fold>

    /**
     * 显示全局的加载dialog
     *
     * @desc 用LoadDialog
     */
    public void setLoading(boolean toShow) {
        // Created on first use with this activity as its window owner.
        if (mLoading == null) {
            mLoading = new LoadDialog(that);
        }
        // Acts only when the requested state differs, so repeated calls with the same value do
        // nothing.
        if (toShow != mLoading.isShowing()) {
            if (toShow) {
                mLoading.show();
            } else {
                mLoading.dismiss();
            }
        }
    }

    //<editor-fold desc="生命周期">
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads user data on each resume so changes made on other screens show up.
        refreshUserData();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location stops whenever the screen leaves view and must be restarted with startLocation
        // after coming back.
        if (mLocationProcess != null) {
            mLocationProcess.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still up would leak its window.
        if (mLoading != null) {
            mLoading.dismiss();
        }
        if (mLocationProcess != null) {
            // Releases the location helper; stopLocation has already run in onStop.
            mLocationProcess.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every back press, after the default handling, not only when the last screen
        // closes.
        MobclickAgent.onKillProcess(this);
    }
    //</editor-fold>


    //<editor-fold desc="自定义事件">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        // Delivered on the main thread, so overrides of onHandlePush may touch views directly.
        onHandlePush(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalDataChangeEvent(LocalDataChangeEvent event) {
        // Posted by updateLocalUserStorage and updateLocalBalanceData; each registered
        // BaseActivity receives it, including the one that posted it.
        onLocalDataChanged();
    }

    /**
     * Overrides should call super to keep the user cache refreshed.
     */
    protected void onLocalDataChanged() {
        refreshUserData();
    }

    /**
     * Empty by default; screens that react to push messages override it.
     */
    protected void onHandlePush(PushEvent event) {

    }
    //</editor-fold>

    //<editor-fold desc="基础设施">

    public boolean isLogin() {
        // Reads login state from storage on each call rather than from the cached user data.
        return DataClient.user(this).isLogin();
    }

    //</editor-fold>

    protected void setOnClickListener(int id, View.OnClickListener onClickListener) {
        // findViewById gives null for an id absent from the current layout, and this line then
        // throws.
        findViewById(id).setOnClickListener(onClickListener);
    }

    @Override
    public void onLocationSuccess(String cityCode, String city, double lat, double lon) {

        // Stores the fix for other screens to read through DataClient; nothing is posted on the
        // event bus.
        DataClient.location(this).putData(city, cityCode, lat, lon);
    }

    @Override
    public void onLocationFailure() {
        ToastUtils.showToast(this, "定位失败，请检查当前的网络连接");
    }

    //<editor-fold desc="BaseActivity的本地数据存储">

    /**
     * 用户登录成功的时候，存储数据
     */
    public void updateLocalUserStorage(LoginResponseData data) {
        // Stores first, then posts, so subscribers that reload in onLocalDataChanged see the new
        // data.
        DataClient.user(this).putData(data);
        EventBus.getDefault().post(new LocalDataChangeEvent());
    }

    public void updateLocalBalanceData(QueryBalanceInfoResponseData data) {
        DataClient.user(this).putBalance(data);
        EventBus.getDefault().post(new LocalDataChangeEvent());
    }

    public void updateLocalBookNumData(GetRentBookNumResponseData data) {
        // Unlike the two methods above, this posts no change event, so other screens see the new
        // count only on their next resume.
        DataClient.user(that).putBookNum(data);
    }


    public UserData getLocalUserData() {
        // Loaded on first call; later calls return the cached object until refreshUserData
        // replaces it.
        if (mLocalUserData == null) {
            mLocalUserData = DataClient.user(this).getData();
        }
        return mLocalUserData;
    }

    protected void refreshUserData() {
        mLocalUserData = DataClient.user(this).getData();
    }


    public void initLocalSysParameterData() {
        // Only the first call in the process loads from storage; later instances reuse the static
        // copy even if storage has changed since.
        if (mLocalSysParameterData == null) {
            mLocalSysParameterData = DataClient.sysParameter(this).getData();
        }

        // A null stored map leaves every field at its default. Each line below keeps the current
        // value when the stored one is null or empty, e.g. a stored BOOK_BOOK_OPEN_RETRY_TIMES of
        // "" leaves "3", while "5" replaces it.
        if (mLocalSysParameterData.getMMap() != null) {
            ASSETS_ASSETS_DEPOSIT_NEED = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getASSETS_ASSETS_DEPOSIT_NEED()) ? ASSETS_ASSETS_DEPOSIT_NEED : mLocalSysParameterData.getMMap().getASSETS_ASSETS_DEPOSIT_NEED();
            BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getBOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS()) ? BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS : mLocalSysParameterData.getMMap().getBOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS();
            ASSETS_ASSETS_DEPOSIT_AMOUNT = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getASSETS_ASSETS_DEPOSIT_AMOUNT()) ? ASSETS_ASSETS_DEPOSIT_AMOUNT : mLocalSysParameterData.getMMap().getASSETS_ASSETS_DEPOSIT_AMOUNT();
            BOOK_BOOK_OPEN_RETRY_TIMES = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getBOOK_BOOK_OPEN_RETRY_TIMES()) ? BOOK_BOOK_OPEN_RETRY_TIMES : mLocalSysParameterData.getMMap().getBOOK_BOOK_OPEN_RETRY_TIMES();
            ASSETS_ASSETS_RENTAL_NEED = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getASSETS_ASSETS_RENTAL_NEED()) ? ASSETS_ASSETS_RENTAL_NEED : mLocalSysParameterData.getMMap().getASSETS_ASSETS_RENTAL_NEED();
            BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getBOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS()) ? BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS : mLocalSysParameterData.getMMap().getBOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS();
            BOOK_BOOK_CLOSE_RETRY_TIMES = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getBOOK_BOOK_CLOSE_RETRY_TIMES()) ? BOOK_BOOK_CLOSE_RETRY_TIMES : mLocalSysParameterData.getMMap().getBOOK_BOOK_CLOSE_RETRY_TIMES();

            // Stored keys for share texts carry a SHARE_SHARE_ prefix, while these fields use
            // SHARE_.
            SHARE_APP_DESC = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_DESC()) ? SHARE_APP_DESC : mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_DESC();
            SHARE_APP_TITLE = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_TITLE()) ? SHARE_APP_TITLE : mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_TITLE();
            SHARE_APP_URL = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_URL()) ? SHARE_APP_URL : mLocalSysParameterData.getMMap().getSHARE_SHARE_APP_URL();

            LOGIN_LOGIN_VALICODE_VALIDMINUTES = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getLOGIN_LOGIN_VALICODE_VALIDMINUTES()) ? LOGIN_LOGIN_VALICODE_VALIDMINUTES : mLocalSysParameterData.getMMap().getLOGIN_LOGIN_VALICODE_VALIDMINUTES();
            LOGIN_LOGIN_TIPS_HELP = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getLOGIN_LOGIN_TIPS_HELP()) ? LOGIN_LOGIN_TIPS_HELP : mLocalSysParameterData.getMMap().getLOGIN_LOGIN_TIPS_HELP();

            SHARE_BOOK_READ_DESC = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_DESC()) ? SHARE_BOOK_READ_DESC : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_DESC();
            SHARE_BOOK_READ_TITLE = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_TITLE()) ? SHARE_BOOK_READ_TITLE : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_TITLE();
            SHARE_BOOK_READ_URL = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_URL()) ? SHARE_BOOK_READ_URL : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READ_URL();

            SHARE_BOOK_READING_DESC = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_DESC()) ? SHARE_BOOK_READING_DESC : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_DESC();
            SHARE_BOOK_READING_TITLE = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_TITLE()) ? SHARE_BOOK_READING_TITLE : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_TITLE();
            SHARE_BOOK_READING_URL = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_URL()) ? SHARE_BOOK_READING_URL : mLocalSysParameterData.getMMap().getSHARE_SHARE_BOOK_READING_URL();


            ASSETS_ASSETS_RENTAL_MIN = TextUtils.isEmpty(mLocalSysParameterData.getMMap().getASSETS_ASSETS_RENTAL_MIN()) ? ASSETS_ASSETS_RENTAL_MIN : mLocalSysParameterData.getMMap().getASSETS_ASSETS_RENTAL_MIN();

        }

    }

    //</editor-fold>


}
