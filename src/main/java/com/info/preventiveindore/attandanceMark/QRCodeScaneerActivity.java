/*
 * Opens the camera as a full-screen QR scanner and returns the first decoded code to the caller in
 * the "scanResult" extra with RESULT_OK; back returns RESULT_CANCELED with no data. The camera
 * stops on pause and restarts only on a resume that follows a pause.
 */
package com.info.preventiveindore.attandanceMark;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeScaneerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    /**
     * Set in onPause so onResume restarts the camera only after a pause; the first onResume skips
     * it because QrScanner has already started the camera.
     */
    private boolean mCameraPaused;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        QrScanner();
    }

    public void QrScanner() {
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraPaused) {
            mCameraPaused = false;
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
        mCameraPaused = true;
    }

    @Override
    public void handleResult(Result rawResult) {
        String rsltQRScanDta = rawResult.getText();
        Log.e("handler", rawResult.getText());
        Log.e("handler", rawResult.getBarcodeFormat().toString());

        try {
            // The camera is stopped before finishing so it is released as this screen closes.
            mScannerView.stopCamera();
            mScannerView.removeAllViews();
           } catch (Exception e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        // The caller reads this value with getStringExtra("scanResult").
        returnIntent.putExtra("scanResult", rsltQRScanDta);
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void onBackPressed() {
        try {
            mScannerView.stopCamera();
            mScannerView.removeAllViews();

           } catch (Exception e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED);
        finish();

    }
}
