/*
 * Turns a scanned QR code into a borrow screen. onSetupView reads the app version name into
 * versionCode and wires the hint area to switch to manual code entry. onScannerHandle then checks
 * each scan against that version, extracts the grid number, queries the grid's book with the
 * stored location and opens RentBookActivity. A rejected code or a failed query closes the scanner
 * with a toast.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.scanner.scan.ScannerQRFragment;
import com.tortevia.library.scanner.scan.ScannerResultUtils;
import com.tortevia.library.utils.AppUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.response.QueryBookInfoInGridResponseData;
import com.tortevia.mobookshop.httpapi.RentBookApi;
import com.tortevia.mobookshop.httpapi.Url;

public class BookScannerFragment extends ScannerQRFragment {

    /**
     * Filled in onSetupView and read in onScannerHandle as part of the QR check.
     */
    private String versionCode = "";

    @Override
    protected void onSetupView(TextView bigText, TextView littleText, TextView handMakeText, ImageView lightImage, ImageView imageGalleryImage, ImageView handMakeImage) {
        super.onSetupView(bigText, littleText, handMakeText, lightImage, imageGalleryImage, handMakeImage);
        try {
            versionCode = AppUtils.getVersionName(getContext());
        } catch (Exception e) {
            // If the version name cannot be read, the stack trace is printed and the field keeps
            // its initial value.
            e.printStackTrace();
        }
        lightImage.setImageResource(R.mipmap.mobook_gui);
        ((ViewGroup) littleText.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sits on the container holding the small hint text; it opens manual
                // entry and finishes the scanner, so going back does not return to the camera.
                BookEnterActivity.start(getActivity());
                getActivity().finish();

            }
        });
    }

    @Override
    protected void onScannerHandle(String result) {

        // Only codes accepted for this version reach the network.
        if (ScannerResultUtils.isLegitimateBookQR(result, Url.getVersionCode(versionCode))) {
            ((BaseActivity)getActivity()).setLoading(true);
            // The grid number kept for RentBookActivity is the part extracted from the QR text,
            // not the raw scan.
            final String gridNo = ScannerResultUtils.getBookQR(result);

            //请求查询图书信息
            double lat = DataClient.location(getContext()).getData().getLat();
            double lng = DataClient.location(getContext()).getData().getLng();
            RentBookApi.getInstance().queryBookInfoInGrid(getContext(), gridNo, lng, lat, new ResponseCallback() {
                @Override
                public void onSuccess(String decode) {
                    QueryBookInfoInGridResponseData data = JSON.parseObject(decode, QueryBookInfoInGridResponseData.class);
                    RentBookActivity.start(getActivity(), data, gridNo);
                    getActivity().finish();
                }

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    getActivity().finish();
                    ToastUtils.showToast(getContext(), errorMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ((BaseActivity) getActivity()).setLoading(false);
                }
            });
        } else {
            getActivity().finish();
            ToastUtils.showToast(getContext(), "非法二维码");
        }
    }
}
