/*
 * Supplies the code-entry screen's behaviour on top of EnterCodeFragment. It swaps the title
 * image, and when the confirm button reports the typed code, it uses that code as the grid number
 * and queries the grid's book near the stored location. It then opens RentBookActivity with the
 * result and closes the host. A failed query closes the host and shows the server message. The
 * loading indicator is raised before the request and cleared in onFinish.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.scanner.enter.EnterCodeFragment;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.response.QueryBookInfoInGridResponseData;
import com.tortevia.mobookshop.httpapi.RentBookApi;

public class BookEnterFragment extends EnterCodeFragment {


    @Override
    protected void init() {

    }

    @Override
    public void onSetupView(ImageView titlePic, TextView tipsText, Button confirmButton) {
        super.onSetupView(titlePic, tipsText, confirmButton);
        titlePic.setImageResource(R.mipmap.mobook_gui2);
    }

    @Override
    protected void onEnterFinish(String code) {
    }

    @Override
    protected void onButtonClickLister(final String result) {
        ((BaseActivity)getActivity()).setLoading(true);
        // The host activity must be a BaseActivity, because the loading calls cast it to one.
        double lat = DataClient.location(getContext()).getData().getLat();
        double lng = DataClient.location(getContext()).getData().getLng();
        // The typed code goes to the server as is, unlike the scanner path, which first extracts
        // the grid number from the QR text; longitude comes before latitude in the argument list.
        RentBookApi.getInstance().queryBookInfoInGrid(getContext(), result, lng, lat, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                QueryBookInfoInGridResponseData data = JSON.parseObject(decode, QueryBookInfoInGridResponseData.class);
                RentBookActivity.start(getActivity(), data, result);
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
    }
}
