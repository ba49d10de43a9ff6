/*
 * Code-entry fragment that turns the typed code into a grid number. init reads the ReturnBookModel
 * from the host activity's intent. The button callback writes the result into that model, opens
 * ReturnBookActivity with it and finishes the host.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevia.library.scanner.enter.EnterCodeFragment;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;

public class BookEnterFragment extends EnterCodeFragment {

   private ReturnBookModel mReturnBookParams;

   public static BookEnterFragment newInstance() {
      Bundle args = new Bundle();
      BookEnterFragment fragment = new BookEnterFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override protected void onEnterFinish(String code) {

   }

   @Override protected void init() {
      // Reads the model from the activity's intent rather than the empty fragment arguments that
      // newInstance creates.
      mReturnBookParams = (ReturnBookModel) getActivity().getIntent().getSerializableExtra(ReturnBookActivity.ARG);
   }

   @Override public void onSetupView(ImageView ivCode, TextView tvEdition, Button btnOK) {
      super.onSetupView(ivCode, tvEdition, btnOK);
      ivCode.setImageResource(R.mipmap.mobook_gui2);
   }

   /**
    * Relies on init having loaded the model. Finishing the host keeps this entry screen off the
    * back stack once ReturnBookActivity is open.
    */
   @Override protected void onButtonClickLister(String result) {
      mReturnBookParams.setGridNo(result);
      ReturnBookActivity.start(getActivity(), mReturnBookParams);
      getActivity().finish();
   }
}
