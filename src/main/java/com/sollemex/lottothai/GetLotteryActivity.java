/*
 * Shows a game screen with a full-screen background image and a GetLotteryView whose paint alpha
 * depends on screen width. Three random digits are placed at random spots inside absoluteLayout
 * once it has been measured. The button passes a typed three-digit number to a SubGetLottery
 * dialog when ChkInternet reports a connection. The share button runs ShareImageTask, which
 * snapshots the layout rl to a JPEG on external storage and offers it through a share chooser.
 * onDestroy recycles both bitmaps.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import androidx.core.content.FileProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollemex.lottothai.Imageloader.MemoryCache;
import com.sollemex.lottothai.sub.GetLotteryView;
import com.sollemex.lottothai.sub.SubGetLottery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class GetLotteryActivity extends Activity {
	
	/**
	 * The digit alphabet that getRandomString draws from.
	 */
	protected static final String RANDOM_CODE = "0123456789";
	private String strRandomCode,strRandomCode2,strRandomCode3,text_no3;
	private String text_title_share1,text_title_share2;
	/**
	 * Pixel offsets of the three digit views inside absoluteLayout.
	 */
	int strRandomX,strRandomX2,strRandomX3;
	int strRandomY,strRandomY2,strRandomY3;
	private ImageView mImgView;
	private Bitmap mBgBitmap,mFgBitmap;
	private TextView mTvGetLo,mTvGetLo2,mTvGetLo3;
	private GetLotteryView mGetLotteryView;
	/**
	 * Full display size in pixels, filled in by setScreen.
	 */
	private int SCREEN_W, SCREEN_H;
	private RelativeLayout rl;
	private EditText mEtGetLo;
    private AbsoluteLayout absoluteLayout;
    private RelativeLayout abRelativeLayout; 
    private Button mshare;
    /**
     * The raw resource stream, opened once and decoded in setGetLotGame.
     */
    InputStream mInput_stream=null;
    private Button button;
    private ChkInternet chkInternet = new ChkInternet(this);
    
	private MemoryCache memoryCache = new MemoryCache();
	BannerShow bannerShow;
    int headerLayoutWidth,headerLayoutHeight;
    int rand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getlottery);		
		mImgView = (ImageView) findViewById(R.id.mImgView);
		mTvGetLo = (TextView) findViewById(R.id.mTvGetLo);
		mTvGetLo2 = (TextView) findViewById(R.id.mTvGetLo2);
		mTvGetLo3 = (TextView) findViewById(R.id.mTvGetLo3);		
        mEtGetLo = (EditText) findViewById(R.id.mEtGetLo);
        abRelativeLayout = (RelativeLayout) findViewById(R.id.abRelativeLayout);
        absoluteLayout = (AbsoluteLayout) findViewById(R.id.absoluteLayout);
        mshare = (Button) findViewById(R.id.mShare);
        rl = ((RelativeLayout) findViewById(R.id.r1));
		mGetLotteryView = (GetLotteryView) findViewById(R.id.mGetLotteryView);
		button=(Button)findViewById(R.id.button1);
		text_no3 = getResources().getString(R.string.text_no3);
		text_title_share1 = getResources().getString(R.string.title_lot_subget_sh1);
		text_title_share2 = getResources().getString(R.string.title_lot_subget_sh2);
  
		// Must run before setGetLotGame, which scales the background to SCREEN_W by SCREEN_H; with
		// sizes of zero, createScaledBitmap throws.
		setScreen();
		setGetLotGame();		
    	button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(chkInternet.isOnline()){
					// Only input of exactly three characters is accepted. The field is cleared
					// after the dialog is shown.
					if (mEtGetLo.getText().toString().length()==3) {
						String lotNo= String.valueOf(mEtGetLo.getText().toString());
						new SubGetLottery(GetLotteryActivity.this, GetLotteryActivity.this,lotNo).show();
						
						mEtGetLo.setText(""); }
						else {
						Toast.makeText(getApplicationContext(), text_no3, Toast.LENGTH_SHORT).show();
					}								
				}else{
					Toast.makeText(getApplicationContext(),Consts.text_nonet, Toast.LENGTH_SHORT).show();
				}			
			
			}
		});
    	
    	mshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs on the thread pool executor; the empty argument is not read.
				new ShareImageTask(GetLotteryActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
			}
		});	
        setBanner();
	}
	
	/**
	 * Snapshots the screen on the UI thread, writes the JPEG on a background thread, then opens
	 * the share chooser back on the UI thread.
	 */
	public  class ShareImageTask extends AsyncTask<String, String, String> {
		
		File file;
		String NameOfFolder = "/Lottothai";
		String NameOfFile = "Image_";
		private Context context;
	    private ProgressDialog pDialog;
	    Intent share;
		Bitmap bitmap;
		public ShareImageTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(file != null)
				file.delete();
			
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Share loading Image ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
			// The view is drawn here, on the UI thread; doInBackground only compresses and writes
			// the result.
			bitmap = loadBitmapFromView(rl);
		}

		@Override
		protected String doInBackground(String... args) {
			
			 //Get path of Directory of sd card.
		    String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
		    //Create a directory of app
		    extStorageDirectory = extStorageDirectory + NameOfFolder;
		    File folder = new File(extStorageDirectory);
		    
		    if(!folder.exists()) {
		    	folder.mkdirs();
		    }
	        // The path is fixed at Lottothai/Image_.jpg, so each share overwrites the previous
	        // image.
	        file = new File(folder, NameOfFile + ".jpg");
	        try {
	            FileOutputStream fOut = null;
	            fOut = new FileOutputStream(file);
	            // Uses JPEG quality 85 out of 100. An IOException is dropped, and the broadcast
	            // and share still go ahead.
	            bitmap.compress(Bitmap.CompressFormat.JPEG,85, fOut);
	            fOut.flush();
	            fOut.close();
	        } catch (IOException e){ }
			
	    	// Asks the media scanner to index the new file so that gallery apps can list it.
	    	Intent intent  = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    	Uri fileUri = Uri.fromFile(file);
			intent.setData(fileUri);
			getApplicationContext().sendBroadcast(intent);
			
			
			return null;
		}


		@Override
		protected void onPostExecute(String args) {
			pDialog.dismiss();
			
			share = new Intent(Intent.ACTION_SEND);	        
			share.setType("image/*");
			// FileProvider.getUriForFile throws IllegalArgumentException unless the provider
			// registered under this authority covers the file's directory.
			share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(GetLotteryActivity.this, "com.sollemex.lottothai.provider", file));
			share.putExtra(Intent.EXTRA_TEXT, "\n" + text_title_share1+"\nhttps://play.google.com/store/apps/details?id=com.sollemex.lottothai\n # "+text_title_share2 );
	                //Start the Intent with Intent.createChooser
			startActivity(Intent.createChooser(share, "Share Image"));	
		}

	}

	 private void setBanner(){
			bannerShow = new BannerShow(this, Consts.strEmei);
			bannerShow.getShowBannerSmall(3);
		}
	private void setGetLotGame() {
			
			if (mInput_stream==null) 
			{
				// Opened only if no stream exists yet; decodeStream then reads it to the end.
				mInput_stream = getResources().openRawResource(R.drawable.bg_getlot_out);
			}
			mBgBitmap = BitmapFactory.decodeStream(mInput_stream);		
			// Stretched to the exact screen size in pixels, ignoring the image's aspect ratio.
			mFgBitmap = Bitmap.createScaledBitmap(mBgBitmap, SCREEN_W, SCREEN_H, true);		
			mImgView.setImageBitmap(mFgBitmap);		
			
			// For example, a 1080-pixel-wide screen gets alpha 95 and a 720-pixel one gets 99.
			if (SCREEN_W > 1000)
			{
				mGetLotteryView.setPaintAlpha(95);
			}
			else
			{
				mGetLotteryView.setPaintAlpha(99);
			}		
			
		}

	private void setScreen() {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		int height  = displayMetrics.heightPixels;
		SCREEN_W = width; SCREEN_H = height;
	
		
		// During onCreate, the layout hasn't been measured yet, so its size would read as zero; a
		// pre-draw listener waits until it has been.
		absoluteLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			  @Override
			  public boolean onPreDraw() {
			   // Removed first so that the digits are placed only once; returning true lets the
			   // frame draw.
			   absoluteLayout.getViewTreeObserver().removeOnPreDrawListener(this);
			   headerLayoutHeight = absoluteLayout.getMeasuredHeight();
			   headerLayoutWidth = absoluteLayout.getMeasuredWidth();
			   random_number(headerLayoutWidth,headerLayoutHeight);
			   return true;
			 }
		
	  });
		
	
	}
	
	// places the three digits at random positions, with margins depending on the screen width
	public void random_number(int headerLayoutWidth,int headerLayoutHeight) { 
		
		// Each digit is drawn independently, so repeats such as 3, 3, 7 can occur.
		strRandomCode = getRandomString(1, RANDOM_CODE);
		strRandomCode2 = getRandomString(1, RANDOM_CODE);
		strRandomCode3 = getRandomString(1, RANDOM_CODE);
		Random rand = new Random();		
		// The margins are matched to exact widths. On a 1080-pixel screen, for example, x falls in
		// [0, width-70) and y in [0, height-200), and unlisted widths use 40 and 80. nextInt needs
		// a positive bound, so the layout must be larger than each margin.
		if( SCREEN_W == 768 || SCREEN_W == 720 || SCREEN_W == 800 ) {
			strRandomX = rand.nextInt(headerLayoutWidth - 50);
			strRandomY = rand.nextInt(headerLayoutHeight - 100);
			strRandomX2 = rand.nextInt(headerLayoutWidth - 50);
			strRandomY2 = rand.nextInt(headerLayoutHeight - 100);
			strRandomX3 = rand.nextInt(headerLayoutWidth - 50);
			strRandomY3 = rand.nextInt(headerLayoutHeight - 100);

		} else if ( SCREEN_W == 1080 ) {
			strRandomX = rand.nextInt(headerLayoutWidth - 70);
			strRandomY = rand.nextInt(headerLayoutHeight - 200);
			strRandomX2 = rand.nextInt(headerLayoutWidth - 70);
			strRandomY2 = rand.nextInt(headerLayoutHeight - 200);
			strRandomX3 = rand.nextInt(headerLayoutWidth - 70);
			strRandomY3 = rand.nextInt(headerLayoutHeight - 200);

		}else if ( SCREEN_W == 1200 ) {
			strRandomX = rand.nextInt(headerLayoutWidth - 100);
			strRandomY = rand.nextInt(headerLayoutHeight - 220);
			strRandomX2 = rand.nextInt(headerLayoutWidth - 100);
			strRandomY2 = rand.nextInt(headerLayoutHeight - 220);
			strRandomX3 = rand.nextInt(headerLayoutWidth - 100);
			strRandomY3 = rand.nextInt(headerLayoutHeight - 220);

		} else if ( SCREEN_W == 2560 ) {
			strRandomX = rand.nextInt(headerLayoutWidth - 180);
			strRandomY = rand.nextInt(headerLayoutHeight - 300);
			strRandomX2 = rand.nextInt(headerLayoutWidth - 180);
			strRandomY2 = rand.nextInt(headerLayoutHeight - 300);
			strRandomX3 = rand.nextInt(headerLayoutWidth - 180);
			strRandomY3 = rand.nextInt(headerLayoutHeight - 300);

		} else {
			strRandomX = rand.nextInt(headerLayoutWidth - 40);
			strRandomY = rand.nextInt(headerLayoutHeight - 80);
			strRandomX2 = rand.nextInt(headerLayoutWidth - 40);
			strRandomY2 = rand.nextInt(headerLayoutHeight - 80);
			strRandomX3 = rand.nextInt(headerLayoutWidth - 40);
			strRandomY3 = rand.nextInt(headerLayoutHeight - 80);
		}	
		
		mTvGetLo.setText(strRandomCode);
		mTvGetLo2.setText(strRandomCode2);
		mTvGetLo3.setText(strRandomCode3);
		// The cast holds only while the three views are direct children of an AbsoluteLayout.
		AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) mTvGetLo.getLayoutParams();
		AbsoluteLayout.LayoutParams params2=(AbsoluteLayout.LayoutParams) mTvGetLo2.getLayoutParams();
		AbsoluteLayout.LayoutParams params3=(AbsoluteLayout.LayoutParams) mTvGetLo3.getLayoutParams();
		  params.x=strRandomX;
		  params.y=strRandomY;
		  params2.x=strRandomX2;
		  params2.y=strRandomY2;
		  params3.x=strRandomX3;
		  params3.y=strRandomY3;
		  // Applying the changed params triggers a new layout pass, which moves each view.
		  mTvGetLo.setLayoutParams(params);
		  mTvGetLo2.setLayoutParams(params2);
		  mTvGetLo3.setLayoutParams(params3);	
	
	  
	}
	
	/**
	 * Picks each character uniformly from ALLOWED_CHARACTERS; with a size of 1 and ten digits,
	 * each digit has a one-in-ten chance.
	 */
	private String getRandomString(int sizeOfRandomString, String ALLOWED_CHARACTERS) {
		
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sizeOfRandomString; ++i)
		sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
		return sb.toString();
	}
	
	public static Bitmap loadBitmapFromView(View v) {
	    // The view must already be laid out, because createBitmap throws when the width or height
	    // is zero.
	    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888); 
	    Canvas c = new Canvas(b);
	    // Reapplies the view's current bounds so that it draws at its on-screen size into the new
	    // canvas.
	    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	    v.draw(c);
	    return b;
	}
	
	
	private String getCurrentDateAndTime() {
		
		 Calendar mcurrentTime = Calendar.getInstance();
		 // Formats the time as year-month-day-hour-minute-second joined by dashes, in the device's
		 // default time zone.
		 SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	        return f.format(mcurrentTime.getTime());	
	}
	
	@Override
	protected void onDestroy() {
		// Only mBgBitmap is checked, because setGetLotGame assigns both bitmaps in the same call.
		if (mBgBitmap!=null) {
			mBgBitmap.recycle();
			mFgBitmap.recycle();
			mBgBitmap = null;
			mFgBitmap = null;
			
		}
		mGetLotteryView.onDestroy();	
		memoryCache.clear();
		super.onDestroy();
	}	

	
} // end main class
