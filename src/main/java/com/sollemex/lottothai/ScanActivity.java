/*
 * Lets the user get three digits either from a scanned QR code or by typing them, then shows or
 * forwards them. The play and again buttons both go through allowPermission, which asks for the
 * camera on Android 6 and later and then opens QrCodeCheckActivity. onActivityResult splits the
 * returned CONTENT text into characters, and setNumberScan shuffles its digits into three rotated
 * views with random fonts, swapping the play panel for the result panel. The test button instead
 * sends three typed characters to SubScan. setObj must run after setContentView because it looks
 * up every view.
 */
package com.sollemex.lottothai;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollemex.lottothai.sub.SubScan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScanActivity extends Activity {
    /**
     * Request code that onActivityResult matches to recognise the QR scanner's reply.
     */
    public static final int REQUEST_QR_SCAN = 0;

    private Context mContext = this;

    private String text_Title;
    private LinearLayout mLlScanPlay, mLlScanResult;
    private TextView mTvTextView, mTvTitle, mTvScanMain;
    private FontThaiNoiTextView mTvTextScan_1, mTvTextScan_2, mTvTextScan_3;
    private EditText mEtScan;
    /**
     * Pool of scanned digits; it is created once in setObj and never cleared, so digits from
     * earlier scans in this activity stay in it and can be shown again.
     */
    private ArrayList<String> listNumberScan;
    private String scanResult;
    private String strNumberScan;
    BannerShow bannerShow;
    private ImageButton btn_test, btn_again;
    private Button btn_scan_play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan);

        setObj();
        // setBanner uses the device id that the splash screen stores in Consts.strEmei.
        setBanner();

    }

    private void intentScan() {
        Intent qrCodeScannerIntent = new Intent(getApplicationContext(), QrCodeCheckActivity.class);
        qrCodeScannerIntent.putExtra("title", getString(R.string.text_qrcode_title_n));
        // The reply comes back to onActivityResult under REQUEST_QR_SCAN.
        startActivityForResult(qrCodeScannerIntent, REQUEST_QR_SCAN);
    }

    private void setObj() {
        listNumberScan = new ArrayList<>();

        // The starting intent must carry extras; with none, getExtras() returns null and this line
        // throws.
        text_Title = getIntent().getExtras().getString("text_title");
        mEtScan = (EditText) findViewById(R.id.mEtScan);
        mTvTitle = ((TextView) findViewById(R.id.mTvTitle));
        mTvTextView = ((TextView) findViewById(R.id.mTvTextView));
        mTvScanMain = ((TextView) findViewById(R.id.mTvScanMain));
        mTvTextScan_1 = ((FontThaiNoiTextView) findViewById(R.id.mTvTextScan_1));
        mTvTextScan_2 = ((FontThaiNoiTextView) findViewById(R.id.mTvTextScan_2));
        mTvTextScan_3 = ((FontThaiNoiTextView) findViewById(R.id.mTvTextScan_3));

        mTvTextScan_1.setTextColor(randomColor());
        mTvTextScan_2.setTextColor(randomColor());
        mTvTextScan_3.setTextColor(randomColor());
        mTvScanMain.setText("   " + getString(R.string.scan_text_main));

        mLlScanPlay = (LinearLayout) findViewById(R.id.mLlScanPlay);
        mLlScanResult = (LinearLayout) findViewById(R.id.mLlScanResult);
        btn_test = (ImageButton) findViewById(R.id.btn_test);
        btn_again = (ImageButton) findViewById(R.id.btn_again);

        // The screen starts on the play panel, and onActivityResult swaps to the result panel
        // after a successful scan.
        mLlScanPlay.setVisibility(View.VISIBLE);
        mLlScanResult.setVisibility(View.GONE);

        // Gives each digit view a random font index before any scan has filled it.
        setRandomFont();


        btn_scan_play = (Button) findViewById(R.id.btn_scan_play);
        btn_scan_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowPermission();
            }
        });

        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowPermission();
            }
        });
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only exactly three characters are forwarded, e.g. "123"; "12" or "1234" shows
                // the toast and keeps the text.
                if (mEtScan.getText().toString().length() == 3) {
                    Intent intent = new Intent(mContext, SubScan.class);
                    intent.putExtra("strNumberScan", String.valueOf(mEtScan.getText().toString()));
                    startActivity(intent);
                    // The field is cleared only after the intent is started, so the value has
                    // already been copied into the extra.
                    mEtScan.setText("");
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.scan_et_number_), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void allowPermission() {
        // Runtime permission checks exist only from Android 6 (M); on older versions the camera is
        // granted at install, so the scanner opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            List<String> permissionsNeeded = new ArrayList<String>();
            //ตรวจสอบ
            if (cameraPermission != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(Manifest.permission.CAMERA);


            if (!permissionsNeeded.isEmpty()) {
                // 2909 is the code that onRequestPermissionsResult matches, and the scanner is
                // opened from there once the user answers.
                requestPermissions(
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 2909);
            } else {
                intentScan();
            }
        } else {
            intentScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        boolean result = false;
        switch (requestCode) {
            case 2909:
                // عدد الأذونات
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    } else {
                        result = false;
                    }
                }

                // التحقق من النتائج
                if (result == true) {
                    intentScan();
                } else {
                    Toast.makeText(mContext, "กรุณา ยืนยัน การใช้งานกล้อง", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //If the result is from the QR Scan Activity..
        if (requestCode == REQUEST_QR_SCAN && resultCode == RESULT_OK) {
            String[] scanResultString;
            // Prefixing "" turns a missing CONTENT extra into the text "null", whose letters fail
            // to parse and add no digits.
            scanResult = "" + data.getStringExtra("CONTENT");
            // Splitting on the empty string breaks the text into single characters, so each digit
            // is parsed on its own below.
            scanResultString = scanResult.split("");
            setNumberScan(scanResultString);
            mLlScanPlay.setVisibility(View.GONE);
            mLlScanResult.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_QR_SCAN && resultCode == RESULT_CANCELED) {
            // A cancelled scan returns to the play panel.
            mLlScanPlay.setVisibility(View.VISIBLE);
            mLlScanResult.setVisibility(View.GONE);
        }
    }

    private void setBanner() {
        bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(10);
    }

    private void setNumberScan(String[] scanResultString) {
        String mOne = "0";
        String mTwo = "0";
        String mTree = "0";
        for (int i = 0; i < scanResultString.length; i++) {
            try {
                // Non-digit characters throw here and the empty catch skips them, so only digits
                // reach the pool.
                int getNumberScan = Integer.parseInt(scanResultString[i]);
                listNumberScan.add("" + getNumberScan);
                if (listNumberScan.size() != 0) {
                    // The pool is reshuffled after every added digit and the views are rewritten
                    // each time, so only the last pass is seen; scanning "7a42" adds 7, 4 and 2
                    // and shows some order of them, and with fewer than three digits in the pool
                    // the remaining views keep "0".
                    Collections.shuffle(listNumberScan);
                    mOne = listNumberScan.get(0);
                    if (listNumberScan.size() > 1)
                        mTwo = listNumberScan.get(1);
                    if (listNumberScan.size() > 2)
                        mTree = listNumberScan.get(2);
                }
                setRandomFont();
                mTvTextScan_1.setText(mOne);
                mTvTextScan_2.setText(mTwo);
                mTvTextScan_3.setText(mTree);

                Random rand = new Random();
                // Each view gets its own angle, from 0 to 359 degrees.
                mTvTextScan_1.setRotation(rand.nextInt(360));
                mTvTextScan_2.setRotation(rand.nextInt(360));
                mTvTextScan_3.setRotation(rand.nextInt(360));

            } catch (Exception ex) {
            }
        }
    }

    /**
     * For each view separately, picks an index from 0 to one less than
     * FontThaiNoiTextView.strings.length and passes it with Typeface.NORMAL.
     */
    private void setRandomFont() {
        final Random font = new Random();
        //Typeface
        mTvTextScan_1.setTypeface(Typeface.NORMAL, font.nextInt(FontThaiNoiTextView.strings.length));
        mTvTextScan_2.setTypeface(Typeface.NORMAL, font.nextInt(FontThaiNoiTextView.strings.length));
        mTvTextScan_3.setTypeface(Typeface.NORMAL, font.nextInt(FontThaiNoiTextView.strings.length));
    }


    /**
     * Returns black on every call, so all three digit views start black.
     */
    public int randomColor() {
        return Color.BLACK;
    }

}
