/*
 * Shows a drawn number for a temple passed in by the launching intent. It plays a sound, slides
 * the number panel in, loads a description image over the network, and lets the user open a detail
 * panel or share a snapshot. onCreate reads the extras and, only when online, runs setAnimation_st
 * and then setAnimation_End, which wires the three buttons. Sharing goes through ShareImageTask:
 * onPreExecute captures mLlView to a bitmap on the UI thread, doInBackground writes it as a JPEG
 * to external storage, and onPostExecute hands it to a send intent through a FileProvider URI.
 * mpEffect is shared by every sound call and by onDestroy.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollemex.lottothai.BannerShow;
import com.sollemex.lottothai.ChkInternet;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.Imageloader.ImageLoader;
import com.sollemex.lottothai.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Esiimsi_Result extends Activity {

    private Button btn_ziamzee, btn_sub_close, btn_sub_share;
    private TextView mTvNameTemple, mTvdescription, mTvnumber, mTvTittle_ziamzee;
    private ImageView mIvShack, mIvDes;
    private RelativeLayout mRlShack, mRlZiamZee, mRlBanner;
    private LinearLayout mLlView;
    private String text_number, img_number, description, text_NameTemple, mText_Tittle;
    private Context mContext;
    private Animation anim;
    /**
     * The one player for effect sounds. playSound replaces it and stopplaySound stops it, so only
     * one effect started through it plays at a time.
     */
    private MediaPlayer mpEffect;
    private ChkInternet chkInternet = new ChkInternet(this);
    private ImageLoader imageLoader;
    private String app_name, temple_position;
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esiimsi_result);
        mContext = this;
        activity = this;

        BannerShow bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(8);

        imageLoader = new ImageLoader(mContext);

        mTvNameTemple = (TextView) findViewById(R.id.mTvNameTemple);
        mTvnumber = (TextView) findViewById(R.id.text_number);
        mIvShack = (ImageView) findViewById(R.id.mIvShack);
        mRlShack = (RelativeLayout) findViewById(R.id.mRlShack);
        mRlZiamZee = (RelativeLayout) findViewById(R.id.mRlZiamZee);
        mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
        mLlView = (LinearLayout) findViewById(R.id.mLlView);
        mTvTittle_ziamzee = (TextView) findViewById(R.id.mTvTittle_ziamzee);
        mTvdescription = (TextView) findViewById(R.id.mTvdescription);
        btn_ziamzee = (Button) findViewById(R.id.btn_ziamzee);
        btn_sub_close = (Button) findViewById(R.id.btn_sub_close);
        btn_sub_share = (Button) findViewById(R.id.btn_sub_share);
        mIvDes = (ImageView) findViewById(R.id.mIvDes);

        // The launching intent must carry extras. Without any, getExtras returns null and the
        // first getString throws. A missing key only yields null text.
        Bundle bundle = getIntent().getExtras();
        text_number = bundle.getString("number");
        text_NameTemple = bundle.getString("temple_name");
        img_number = bundle.getString("img_number");
        description = bundle.getString("description");

        app_name = getResources().getString(R.string.app_name);
        mText_Tittle = getResources().getString(R.string.title_sub_ziamzee);

        mTvNameTemple.setText(text_NameTemple);

        // Offline, none of the buttons get listeners, so the dialog below is the only way on from
        // this screen.
        if (chkInternet.isOnline()) {
            mTvdescription.setText(description);
            imageLoader.DisplayImage(img_number, mIvDes);
            setAnimation_st();
            setAnimation_End();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(Consts.text_nonet)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            // Not cancelable, so back or an outside tap cannot dismiss it. OK closes the whole
            // activity.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Wires the three buttons. It is called only after setAnimation_st in the online branch.
     */
    private void setAnimation_End() {
        btn_ziamzee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press restarts the sound through playSound, which stops any effect still
                // playing.
                playSound(getApplicationContext(), R.raw.ziamzee_sub_showe);
                mRlZiamZee.setVisibility(View.VISIBLE);
            }
        });

        btn_sub_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlZiamZee.setVisibility(View.GONE);
            }
        });

        btn_sub_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the task starts. ShareImageTask shows it again in onPreExecute and
                // hides it after sharing or after a failed write.
                mRlBanner.setVisibility(View.VISIBLE);

                // A new task per press, because an AsyncTask instance can be executed only once.
                ShareImageTask shareImageTask = new ShareImageTask(mContext);
                shareImageTask.execute();
            }
        });
    }

    /**
     * Runs capture, save and share in AsyncTask order: onPreExecute and onPostExecute on the UI
     * thread, doInBackground on a worker. The file field carries the saved file, or null after a
     * write failure, from doInBackground to onPostExecute.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        private Context context;
        String NameOfFolder = "/Android/data/com.sollemex.lottothai";
        String NameOfFile = "lotto_share";
        File file;
        Intent share;
        Bitmap bitmap;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (file != null)
                    file.delete();

                mRlBanner.setVisibility(View.VISIBLE);

                pDialog = new ProgressDialog(context);
                pDialog.setMessage("Share loading Image ...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            } catch (Exception e) {
            }
            // mLlView must already have a non-zero width and height, because Bitmap.createBitmap
            // rejects a zero size. The view is drawn here, on the UI thread.
            bitmap = loadBitmapFromView(mLlView);
        }

        /**
         * Writes to a fixed file name, so each share overwrites the previous image. The returned
         * string is null on every path.
         */
        @Override
        protected String doInBackground(String... params) {

            // Save bitmap
            String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + NameOfFolder;
            File myPath = new File(extr);
            if (!myPath.exists()) {
                myPath.mkdirs();
            }
            file = new File(myPath, NameOfFile + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG at quality 85 of 100. The bitmap's alpha channel is dropped, as JPEG stores
                // none.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();

            } catch (IOException e) {
                // Clearing file is how onPostExecute learns the write failed and shows the toast
                // instead of sharing.
                file = null;
                return null;
            }

            // Let the media scanner index the saved image
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            getApplicationContext().sendBroadcast(intent);
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();

            if (file == null) {
                mRlBanner.setVisibility(View.INVISIBLE);
                Toast.makeText(context, "Could not save the image to share.", Toast.LENGTH_LONG).show();
                return;
            }

            share = new Intent(Intent.ACTION_SEND);

            // The authority must match a FileProvider declared for this app whose paths cover this
            // file, otherwise getUriForFile throws IllegalArgumentException.
            Uri bmpUri = FileProvider.getUriForFile(activity, "com.sollemex.lottothai.provider", file);
            // Lets the receiving app open the content URI without a storage permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share.setType("image/*");
            // The caption is a hashtag of the app name: "#" followed by the app_name string.
            share.putExtra(android.content.Intent.EXTRA_TEXT, "#" + app_name);

            startActivity(share);

            mRlBanner.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Plays the intro sound, reveals mRlShack and slides it in from the bottom, and fills the
     * number and the detail title.
     */
    private void setAnimation_st() {
        playSound(getApplicationContext(), R.raw.ziamzee_sub);
        mRlShack.setVisibility(View.VISIBLE);

        mTvnumber.setText(text_number);

        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        // Overrides whatever duration the slide_in_bottom resource sets.
        anim.setDuration(1000); // duration - one second
        mRlShack.startAnimation(anim);
        // Title and number joined by one space. For number "25", the text is the title string, a
        // space, then 25.
        mTvTittle_ziamzee.setText(mText_Tittle + " " + text_number);

    }

    /**
     * Stops any current effect first, then creates and starts a new player. The completion
     * listener releases it when the sound ends.
     */
    public void playSound(Context context, int resId) {
        stopplaySound();
        mpEffect = MediaPlayer.create(context, resId);
        mpEffect.start();
        mpEffect
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
    }

    public void stopplaySound() {
        try {
            // Calling isPlaying on a player the completion listener already released throws
            // IllegalStateException. The catch swallows it, so that player is not released again.
            if (mpEffect != null && mpEffect.isPlaying()) {
                mpEffect.stop();
                mpEffect.release();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a sound still playing so it does not outlive the activity.
        stopplaySound();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Renders v into a new ARGB_8888 bitmap of its current size. It draws the view, so it belongs
     * on the UI thread.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays v out at its existing bounds before drawing, so draw uses its current position and
        // size.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }
}
