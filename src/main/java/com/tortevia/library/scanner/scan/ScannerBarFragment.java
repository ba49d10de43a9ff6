/*
 * An abstract fragment that hosts a ScannerBarView and hands each decoded text to a subclass
 * through onScannerHandle. The layout is inflated in onCreateView. Its views are looked up in
 * onActivityCreated, after which onSetupView sets the labels and makes the parent of text_2 toggle
 * the flashlight. The camera starts in onResume and stops in onPause, and resumeCamera gives this
 * fragment back to the scanner so that scanning continues.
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

public abstract class ScannerBarFragment extends Fragment implements ZXingScannerView.ResultHandler {
    private ScannerBarView mScanner;

    private String mText1 = "对准图书格子上的二维码";
    private String mText2 = "输入图书格子上的编号";
    private String mText3 = "打开手电筒";
    private TextView mTextView1;
    private TextView mTextView2;
    private ImageView mImageView1;
    private ImageView mImageView2;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner_bar, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up here because getView() is set only after onCreateView returns.
        mScanner = (ScannerBarView) getView().findViewById(R.id.scanner);
        mTextView1 = (TextView) getView().findViewById(R.id.text_1);
        mTextView2 = (TextView) getView().findViewById(R.id.text_2);
        mImageView1 = (ImageView) getView().findViewById(R.id.image_1);
        mImageView2 = (ImageView) getView().findViewById(R.id.image_2);
        mTextView1.setText(mText1);
        mTextView2.setText(mText2);
        // Called last, so an override receives views that are already found and labelled.
        onSetupView(mTextView1, mTextView2, mImageView1, mImageView2);
    }

    /**
     * Overridable hook. An override that does not call super loses the flash toggle and its label.
     */
    protected void onSetupView(TextView textView1, TextView textView2, ImageView imageView1, ImageView imageView2) {
        setFlashText();
        ((ViewGroup)mTextView2.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is refreshed after toggling, from the scanner's own flash state.
                mScanner.toggleFlash();
                setFlashText();
            }
        });
    }

    /**
     * Reads the flash state from the scanner rather than tracking it here, so the label cannot
     * drift from the camera.
     */
    private void setFlashText() {
        if (mScanner.getFlash()) {
            mTextView2.setText("关闭手电筒");
        } else {
            mTextView2.setText("打开手电筒");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so the first decoded frame reaches
        // handleResult.
        mScanner.setResultHandler(this);
        mScanner.startCamera();
        // The camera opens again with the flash off, so the label says so.
        setFlashText();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the fragment pauses, and onResume opens it again.
        mScanner.stopCamera();
    }

    /**
     * Hands this fragment back to the scanner as its result handler so that scanning goes on after
     * a result.
     */
    public void resumeCamera() {
        mScanner.resumeCameraPreview(this);
    }

    public ScannerBarView getScanner() {
        return mScanner;
    }

    /**
     * Only the decoded text is passed on; the format and other details of the Result are dropped.
     */
    @Override
    public void handleResult(Result result) {
        onScannerHandle(result.getText());
    }


    /**
     * Subclasses decide what a scanned code means.
     */
    abstract protected void onScannerHandle(String s);
}
