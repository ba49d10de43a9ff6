/*
 * QR scanner fragment for returning a book. It reads the ReturnBookModel from the host intent
 * while its view is created and fetches the app version name once the activity exists. Each
 * scanned string is checked against the version code derived from that name. A valid code becomes
 * the model's grid number and ReturnBookActivity is started, while tapping the number-code row
 * switches to BookEnterActivity with the same model. Every path here finishes the host activity.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevia.library.scanner.scan.ScannerQRFragment;
import com.tortevia.library.scanner.scan.ScannerResultUtils;
import com.tortevia.library.utils.AppUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;
import com.tortevia.mobookshop.httpapi.Url;

public class BookScannerFragment extends ScannerQRFragment {

   /**
    * Filled in onActivityCreated. It keeps its initial value until then, or if reading the version
    * throws.
    */
   private String versionName = "";
   private ReturnBookModel mReturnBookParams;

   public static BookScannerFragment newInstance() {
      Bundle args = new Bundle();
      BookScannerFragment fragment = new BookScannerFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Read here because getActivity is attached by the time the view is created. The model is
      // then ready for both the scan result and the manual-entry click.
      mReturnBookParams = (ReturnBookModel) getActivity().getIntent().getSerializableExtra(ReturnBookActivity.ARG);
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // A failure to read the version is only logged, so the scanner still opens.
      try {
         versionName = AppUtils.getVersionName(getContext());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override protected void onSetupView(TextView tv_title, TextView tv_number_code, TextView tv_code_error,
       ImageView iv_qr_code, ImageView iv_qr_code_frame, ImageView iv_back) {
      super.onSetupView(tv_title, tv_number_code, tv_code_error, iv_qr_code, iv_qr_code_frame, iv_back);
      // The number-code row's parent is made clickable below, so the whole row switches to manual
      // entry.
      iv_qr_code.setImageResource(R.mipmap.mobook_gui);
      // switch to manual code entry
      ((ViewGroup) tv_number_code.getParent()).setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            // Hands the same model to the entry screen, which fills in the grid number instead of
            // the scanner.
            BookEnterActivity.start(getActivity(), mReturnBookParams);
            getActivity().finish();
         }
      });
   }

   @Override protected void onScannerHandle(String result) {
      // Whether a code is accepted depends on the version code derived from versionName.
      if (ScannerResultUtils.isLegitimateBookQR(result, Url.getVersionCode(versionName))) {
         // Stores only the book part extracted from the raw scan, not the whole string.
         mReturnBookParams.setGridNo(ScannerResultUtils.getBookQR(result));
         ReturnBookActivity.start(getActivity(), mReturnBookParams);
      } else {
         ToastUtils.showToast(getContext(), "非法二维码");
      }
      // Runs on both branches, so an invalid code shows the toast and closes the scanner rather
      // than letting the user scan again.
      getActivity().finish();
   }
}
