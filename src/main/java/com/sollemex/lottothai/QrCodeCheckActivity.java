/*
 * Runs a camera code scanner and returns the first decoded code to the caller through setResult
 * with FORMAT, TYPE (the raw bytes) and CONTENT extras, then finishes. The "title" extra chooses
 * one of two frame layouts. mPermissionGranted tracks camera permission: it is checked at
 * creation, refreshed from the scanner's error callback, which also requests the permission, and
 * updated in onRequestPermissionsResult. onResume restarts the preview only when permission is
 * granted, and onPause releases the camera.
 */
package com.sollemex.lottothai;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.google.zxing.Result;

public class QrCodeCheckActivity extends Activity {
    private Button btn_back;
    private CodeScanner mCodeScanner;
    private CodeScannerView codeScannerView;
    private static final int RC_PERMISSION = 10;
    private boolean mPermissionGranted;
    Context mContext;
    private String strTitle;
    private TextView mTvTitle;
    private ImageView img_qrcode;
    MediaPlayer mpEffect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_check);

        mContext = this;
        // Requires the launching Intent to carry a "title" extra.
        strTitle = getIntent().getExtras().getString("title");
        img_qrcode = findViewById(R.id.img_qrcode);
        mTvTitle = findViewById(R.id.mTvTitle);
        mTvTitle.setText(strTitle);

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        codeScannerView = findViewById(R.id.scanner);

        // A title equal to text_qrcode_title gets a small frame (30%, corner size 20); any other
        // title gets a large one (70%, corner size 50).
        if (strTitle.equals(getString(R.string.text_qrcode_title))) {
            img_qrcode.setImageResource(R.drawable.img_scan_qrcode);
            codeScannerView.setFrameCornersSize(20);
            codeScannerView.setFrameSize(0.3f);
        } else {
            img_qrcode.setImageResource(R.drawable.img_scan_main);
            codeScannerView.setFrameCornersSize(50);
            codeScannerView.setFrameSize(0.7f);
        }

        mCodeScanner = new CodeScanner(this, codeScannerView);
        // Below Android 6.0 the camera permission is granted at install, so no runtime check is
        // needed.
        mPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // Started before permission is known. The error callback below is the only place that asks
        // for the camera permission.
        mCodeScanner.startPreview();
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Beeps and vibrates before the result is set and the screen closes.
                playSound(mContext, R.raw.beep);

                Intent intent = new Intent();
                intent.putExtra("FORMAT", result.getBarcodeFormat().toString());
                intent.putExtra("TYPE", result.getRawBytes());
                intent.putExtra("CONTENT", result.getText());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mCodeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(@NonNull Exception error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The user does not have the permission as of Marshmallow
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionGranted = false;
                        // RC_PERMISSION lets onRequestPermissionsResult pick out this request's
                        // answer.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_PERMISSION);
                    } else {
                        //user had the permission
                        mPermissionGranted = true;
                    }
                } else {
                    // The permission is always granted if OS is lower than Android 6.0 M
                    mPermissionGranted = true;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RC_PERMISSION) {
            // An empty grantResults, as when the request is cancelled, counts as denied.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //user had granted a permission
                mPermissionGranted = true;
                mCodeScanner.startPreview();
            } else {
                mPermissionGranted = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPermissionGranted) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on each pause so other apps can use it; onResume starts the
        // preview again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    public void playSound(Context context, int soundID) {
        // Vibrates for 500 ms. VibrationEffect exists only from Android 8.0, so older versions use
        // the plain duration overload.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // A new MediaPlayer is made on each call and released when playback completes. mpEffect
        // holds only the latest one.
        mpEffect = MediaPlayer.create(context, soundID);
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mpEffect.start();
    }
}
