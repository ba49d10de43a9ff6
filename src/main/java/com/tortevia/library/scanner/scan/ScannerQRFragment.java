/*
 * An abstract fragment that hosts a ScannerQRView and passes each decoded text to a subclass
 * through onScannerHandle. The layout is inflated in onCreateView. onActivityCreated finds three
 * label and image pairs, fills the labels, and then calls onSetupView, which makes the parent of
 * the third label toggle the flashlight. The camera starts in onResume and stops in onPause, and
 * resumeCamera gives this fragment back to the scanner so that scanning can continue after a
 * result.
 */
package com.tortevia.library.scanner.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.tortevia.library.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ScannerQRFragment extends Fragment implements ZXingScannerView.ResultHandler{
    private ScannerQRView mScanner;

    private String mText1 = "对准图书格子上的二维码";
    private String mText2 = "输入图书格子上的编号";
    private String mText3 = "打开手电筒";
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private ImageView mImageView1;
    private ImageView mImageView2;
    private ImageView mImageView3;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner_qr, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist only after onCreateView has returned, so they are looked up here.
        mScanner = (ScannerQRView) getView().findViewById(R.id.scanner);
        mTextView1 = (TextView) getView().findViewById(R.id.text_1);
        mTextView2 = (TextView) getView().findViewById(R.id.text_2);
        mTextView3 = (TextView) getView().findViewById(R.id.text_3);
        mImageView1 = (ImageView) getView().findViewById(R.id.image_1);
        mImageView2 = (ImageView) getView().findViewById(R.id.image_2);
        mImageView3 = (ImageView)getView().findViewById(R.id.image_3);
        mTextView1.setText(mText1);
        mTextView2.setText(mText2);
        mTextView3.setText(mText3);

        // Called after all labels are set, so overrides see fully prepared views.
        onSetupView(mTextView1,mTextView2,mTextView3,mImageView1,mImageView2,mImageView3);
    }

    /**
     * Overridable hook. An override that skips super loses the flash toggle on the third label's
     * parent.
     */
    protected void onSetupView(TextView textView1, TextView textView2, TextView textView3, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        setFlashText();
        ((ViewGroup)mTextView3.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flash, then rereads the state so the label matches the camera.
                mScanner.toggleFlash();
                setFlashText();
            }
        });
    }

    /**
     * The label follows the scanner's getFlash result rather than a field kept here.
     */
    private void setFlashText() {
        if (mScanner.getFlash()) {
            mTextView3.setText("关闭手电筒");
        } else {
            mTextView3.setText("打开手电筒");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before the camera starts, so no decoded frame is missed.
        mScanner.setResultHandler(this);
        mScanner.startCamera();
        // The camera opens again with the flash off, so the label says so.
        setFlashText();
    }
    /**
     * Makes this fragment the scanner's result handler again so that the next code is decoded.
     */
    public void resumeCamera(){
        mScanner.resumeCameraPreview(this);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the fragment pauses; onResume reopens it.
        mScanner.stopCamera();
    }

    /**
     * Strips the ZXing Result down to its text before handing it to the subclass.
     */
    @Override
    public void handleResult(Result result) {
        onScannerHandle(result.getText());
    }

    /**
     * Subclasses decide what to do with the scanned text.
     */
    abstract protected void onScannerHandle(String s);
}
