/*
 * Runs a help screen whose rows open help pages, sharing, the store listing, a policy screen and a
 * notification switch. onCreate loads the layout and then, in order, fills texts and finds the
 * views, syncs the toggle with the stored push flag, and wires every row to onClick. onClick
 * branches on the clicked view's id. Only the mHelp_a row works without a connection; each other
 * action runs only when chkInternet.isOnline() returns true, otherwise the toggle is reset to the
 * stored flag and a toast is shown.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.sollemex.lottothai.sub.Publish;

public class HelpActivity extends Activity implements View.OnClickListener {
	private ChkInternet chkInternet = new ChkInternet(HelpActivity.this);
	private RelativeLayout mHelp_a, mHelp_a_Con, mHelp_b, mHelp_c, mHelp_d, mHelp_e, mHelp_n , mHelp_h , mHelp_f,mHelp_p;
	private ToggleButton mTgNotice;
	private TextView mTvTitle, mTvVerSion;
	private String text_Title, text_app, text_share, text_share_app ,mText_item09,mText_itemHelp ;
	private Context mContext;	
	private AppPreferentsLotto appPref ; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);	
		mContext =this ;
		// appPref is built from mContext, so mContext must be assigned first.
		appPref = new AppPreferentsLotto(mContext);
		// setObject assigns mTgNotice, which setChkNotice dereferences; calling them in the other
		// order would throw a NullPointerException.
		setObject();
		setChkNotice();
		setButton();

	}
	
	private void setChkNotice() {
		mTgNotice.setChecked(appPref.getPushOpen());
	}


	private void setObject() {
		mTvVerSion = (TextView) findViewById(R.id.mTvVerSion);
		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		mTgNotice = (ToggleButton) findViewById(R.id.mTgNotice);
		

		// The launching intent must carry extras, since getExtras() returns null when it has none
		// and this line would then throw.
		text_Title = getIntent().getExtras().getString("text_title");
		mTvTitle.setText(text_Title);

		mTvVerSion.setText("Version " + ChkSeverNew.getAppVersion(HelpActivity.this));

		text_app = getResources().getString(R.string.text_app); 
		text_share = getResources().getString(R.string.text_share);
		text_share_app = getResources().getString(R.string.text_share_app);
		mText_itemHelp = getResources().getString(R.string.help_b);
		// This default is replaced in the mHelp_f and mHelp_h branches of onClick before each use.
		mText_item09 = getResources().getString(R.string.title_helplot);
		
	}

	private void setButton() {

		mHelp_a = (RelativeLayout) findViewById(R.id.mHelp_a);
		// mHelp_a_Con gets no click listener; it is the panel that the mHelp_a row shows and
		// hides.
		mHelp_a_Con =(RelativeLayout) findViewById(R.id.mHelp_a_Con);
		
		mHelp_b = (RelativeLayout) findViewById(R.id.mHelp_b);
		mHelp_c = (RelativeLayout) findViewById(R.id.mHelp_c);
		mHelp_d = (RelativeLayout) findViewById(R.id.mHelp_d);
		mHelp_e = (RelativeLayout) findViewById(R.id.mHelp_e);
		mHelp_n = (RelativeLayout) findViewById(R.id.mHelp_n);
		mHelp_f = (RelativeLayout) findViewById(R.id.mHelp_f);
		mHelp_h = (RelativeLayout) findViewById(R.id.mHelp_h);
		mHelp_p = (RelativeLayout) findViewById(R.id.mHelp_p);

		mHelp_a.setOnClickListener(this);
		mHelp_b.setOnClickListener(this);
		mHelp_c.setOnClickListener(this);
		mHelp_d.setOnClickListener(this);
		mHelp_e.setOnClickListener(this);
		mHelp_n.setOnClickListener(this);
		mHelp_f.setOnClickListener(this);
		mHelp_h.setOnClickListener(this);
		mHelp_p.setOnClickListener(this);
		mTgNotice.setOnClickListener(this);
		
	}
	
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.mHelp_a){
			// Only VISIBLE and GONE are swapped, so a panel set to INVISIBLE stays as it is. The
			// return keeps this toggle out of the connectivity check below.
			if (mHelp_a_Con.getVisibility() == View.VISIBLE) {
				mHelp_a_Con.setVisibility(View.GONE);
			}else if (mHelp_a_Con.getVisibility() == View.GONE) {
				mHelp_a_Con.setVisibility(View.VISIBLE);
			}
			return;
		}
		
		if (chkInternet.isOnline()) {
			if (v.getId() == R.id.mHelp_b) {
				Intent i = new Intent(getApplicationContext(), Publish.class);
				i.putExtra("text_title", mText_itemHelp);
				startActivity(i);

			} else if (v.getId() == R.id.mHelp_c) {

				// Share
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = text_share + " " + text_share_app;
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share App"));
				Toast.makeText(getApplicationContext(), "Share App...",
						Toast.LENGTH_SHORT).show();

			} else if (v.getId() == R.id.mHelp_d) {
				try {
					// If the store app's package is found, its listing is opened through an
					// explicit store activity; otherwise the web listing for this package opens in
					// a browser.
					if (appInstalledOrNot(mContext, "com.android.vending")) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("market://details?id="
										+ mContext.getPackageName()));
						intent.setClassName("com.android.vending",
								"com.google.android.finsky.activities.LaunchUrlHandlerActivity");
						startActivity(intent);
					} else {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ mContext.getPackageName())));
					}
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ mContext.getPackageName())));
					anfe.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (v.getId() == R.id.mHelp_e) {

				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.glo.or.th")));
			} else if(v.getId()== R.id.mHelp_n){
				// The stored flag is flipped first and then read back, so the toggle always shows
				// the stored value.
				if(appPref.getPushOpen()){
					appPref.setPushOpen(false);
				}else{
					appPref.setPushOpen(true);
				}
				mTgNotice.setChecked(appPref.getPushOpen());	
				
			}else if(v.getId()== R.id.mTgNotice){				
				// A ToggleButton flips its own checked state before onClick runs, so setChecked
				// below overwrites it with the stored flag. Example: stored true, the click shows
				// false, the flag becomes false, and setChecked(false) matches it.
				if(appPref.getPushOpen()){
					appPref.setPushOpen(false);
				}else{
					appPref.setPushOpen(true);
				}
				mTgNotice.setChecked(appPref.getPushOpen());	
				
			}else if(v.getId() == R.id.mHelp_f) {					
				
				mText_item09 = getResources().getString(R.string.title_helplot_L6);
				Intent i = new Intent(getApplicationContext(), WebActivity.class);
				i.putExtra("text_title", mText_item09);
				i.putExtra("str_Url", "file:///android_asset/lot_con_l6.html");	
				startActivity(i);
				
			}else if(v.getId() == R.id.mHelp_h) {					
				mText_item09 = getResources().getString(R.string.title_helplot);
				Intent i = new Intent(getApplicationContext(), WebActivity.class);
				i.putExtra("text_title", mText_item09);
				i.putExtra("str_Url", "file:///android_asset/lot_con.html");	
				startActivity(i);
			}else if(v.getId()== R.id.mHelp_p){
				Intent intent = new Intent(getApplicationContext(),PolicyActivity.class);
				startActivity(intent);
			}
		} else {
			// When offline, a click on mTgNotice has already flipped the button, so this puts it
			// back to the unchanged stored flag.
			mTgNotice.setChecked(appPref.getPushOpen());
			Toast.makeText(getApplicationContext(), Consts.text_nonet,
					Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Returns true when getPackageInfo finds the package name passed in uri, and false when it
	 * throws NameNotFoundException. The parameter mContext hides the field of the same name.
	 */
	public boolean appInstalledOrNot(Context mContext, String uri) {
		PackageManager pm = mContext.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

}
