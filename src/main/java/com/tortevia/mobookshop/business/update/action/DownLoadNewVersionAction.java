/*
 * Decides what to do with the version info that NewVersionInfoAction stored. When that info names
 * a newer version and the device is online, it either starts DownloadService quietly or shows an
 * UpdateDialog. The dialog's buttons start the download, close the dialog or end the process. The
 * choice rests on the force flag, the saved switch and the network type, which are read again for
 * each test. Combinations that match neither test do nothing, for example force flag 0 with the
 * switch on and a network type other than 1 or 2.
 */
package com.tortevia.mobookshop.business.update.action;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.library.utils.InternetUtils;
import com.tortevia.library.utils.Utils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.business.update.response.NewVersionResponseData;
import com.tortevia.mobookshop.business.update.service.DownloadService;
import com.tortevia.mobookshop.config.Storage;
import com.tortevia.mobookshop.dialog.UpdateDialog;

public class DownLoadNewVersionAction {
    /**
     * Overwritten by every prompt; the click listener acts on whichever dialog this field holds
     * when the click arrives.
     */
    public static UpdateDialog updateDialog;

    /**
     * 检查本地保存的新版本信息,有新版本且联网时按设置和网络类型选择静默下载或弹框提示
     */
    public static void downLoadNewVersion(Context context) {
        final NewVersionResponseData data = Storage.readNewVersionInfo(context);
        // Returns unless the saved info holds a non-empty version that is newer, part by part as
        // numbers, than the installed one and the device is online.
        if (data == null || data.getVersionNo() == null || "".equals(data.getVersionNo()) ||
                compareVersion(data.getVersionNo(), StaticRequestModel.getAppVersion(context)) <= 0 || !InternetUtils.isConnect
                (context)) {
            return;
        }
        //不是强制更新,开关打开,并且现在连接的是网络类型1
        if (data.getIsForceUpdate() == 0 && Storage.readSwitchStatus(context) && InternetUtils.getNetWorkType(context)
                == 1) {
            //静默下载,走通知栏提示
            silentOrPrompt(1, context, data);
        } else if (data.getIsForceUpdate() == 1 || !Storage.readSwitchStatus(context) || InternetUtils.getNetWorkType
                (context) == 2) {
            //强制更新或者开关关闭或者现在连接的是网络类型2 弹出提示框
            silentOrPrompt(2, context, data);
        }

    }

    /**
     * Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9; a missing part
     * counts as 0.
     */
    private static int compareVersion(String version, String other) {
        // Splits on a literal dot, so "2.0.1" gives three parts.
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        // Runs to the longer part count: "1.2" against "1.2.0" compares 0 with 0 at the third step
        // and returns 0.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            // For example, "2.0" against "1.9.9" stops at the first part, 2 against 1, and returns
            // a positive value.
            int result = Long.compare(i < parts.length ? Utils.toLong(parts[i]) : 0,
                    i < otherParts.length ? Utils.toLong(otherParts[i]) : 0);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * 按下载类型静默下载或弹出更新提示框
     *
     * @param downloadType 下载类型
     */
    private static void silentOrPrompt(int downloadType, final Context context, final NewVersionResponseData data) {
        // Only types 1 and 2 are acted on; any other type does nothing.
        if (downloadType == 1) {
            //非强制更新,走通知栏提示(静默下载),不弹框
            DownloadService.startDownload(context, data.getVersionFileUrl());
        } else if (downloadType == 2) {
            //弹出提示框,询问是否现在升级
            updateDialog = new UpdateDialog(context);
            updateDialog.setDesc(context.getString(R.string.versionDes) + ":" + data.getVersionDesc());
            //网络类型2时提示用户是否使用流量
            if (InternetUtils.getNetWorkType(context) == 2) {
                // The size is shown divided by 1024, so 2048000 appears as 2000. The two branches
                // differ only in the flag, which is true on network type 2.
                updateDialog.setAppSizeInfo(context.getString(R.string.updateFileSize) + ":" + data.getVersionFileSize() / 1024, true);
            } else {
                updateDialog.setAppSizeInfo(context.getString(R.string.updateFileSize) + ":" + data.getVersionFileSize() / 1024, false);
            }
            // A force flag other than 0 or 1 skips setButtonText.
            if (data.getIsForceUpdate() == 0) {
                updateDialog.setButtonText(0);
            } else if (data.getIsForceUpdate() == 1) {
                updateDialog.setButtonText(1);
            }
            updateDialog.show();

            // The window layout is changed after show(), centring the dialog and sizing it to its
            // content.
            Window window = updateDialog.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            updateDialog.getWindow().setAttributes(lp);
            //这里给自定义的dialog添加事件监听
            updateDialog.setCustomDialogListener(
                    view -> {
                        switch (view.getId()) {
                            case R.id.update_dialo_next_bt:
                                //下次更新 退出提示框
                                if (data.getIsForceUpdate() == 0) {
                                    updateDialog.dismiss();
                                } else if (data.getIsForceUpdate() == 1) {
                                    //强制更新,不更新 直接退出
                                    updateDialog.dismiss();
                                    // Ends the whole process, so a forced update cannot be
                                    // declined while staying in the app.
                                    System.exit(0);
                                }
                                break;
                            // Starts the same download as the silent path, using the stored file
                            // URL.
                            case R.id.update_dialo_moment_bt:
                                //启动service更新,退出提示框
                                DownloadService.startDownload(context, data.getVersionFileUrl());
                                updateDialog.dismiss();
                                break;
                            // Clicks on any other view are ignored.
                            default:
                                break;
                        }
                    });
        }
    }
}
