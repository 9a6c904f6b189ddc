/*
 * A full-screen dialog that looks up offices matching a given number and lists them. onCreate
 * shows the number and, when online, binds an empty list to the adapter and calls ExecuteCallData
 * with the query URL. ExecuteCallData fetches and parses the reply on a worker thread. It then
 * posts to the owning activity's UI thread to fill listData, format the date through setDate, and
 * swap the progress panel for the list, or to show a message. The share button sends the number as
 * plain text.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sollemex.lottothai.ChkInternet;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.HttpRequest;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.adapter.SubGetLotAdapter;
import com.sollemex.lottothai.info.IndexPro;
import com.sollemex.lottothai.info.OfficeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubGetLottery extends Dialog implements View.OnClickListener {
	public Dialog mDialog;
	/**
	 * Used to post the request result back to the UI thread.
	 */
	public Activity mActivity;
	private Context mContext;
	private String mEtGetLot;
	private Button mBtClose, mBtShare;
	private ListView mLvOffice;
	private ArrayList<OfficeInfo> listData;
	private SubGetLotAdapter mSubGetLotAdapter;
	private TextView mTvnumber_lot, mTvPro, mTvDate;
	private ProgressBar bar;
	private String uRl = Consts.url_Index + IndexPro.url_srv;
	private LinearLayout mLlPro, mLlSub_Get;
	private ChkInternet chkInternet;
	/**
	 * strDate first holds the raw date of the last row, and setDate then overwrites it with the
	 * Thai-formatted text.
	 */
	private String text_subget_nooff, text_subget, title_lot_subget_sh, strDate, app_name;

	public SubGetLottery(Context context, Activity ac, String getLot) {
		super(context);
		this.mActivity = ac;
		this.mContext = context;
		this.mEtGetLot = getLot;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sub_getlottery);
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawableResource(R.color.black);

		chkInternet = new ChkInternet(mContext);
		mBtClose = (Button) findViewById(R.id.mBtClose);
		mLvOffice = (ListView) findViewById(R.id.mLvOffice);
		mTvnumber_lot = (TextView) findViewById(R.id.mTvnumber_lot);
		mTvPro = (TextView) findViewById(R.id.mTvPro);
		mTvDate = (TextView) findViewById(R.id.mTvDate);
		mLlPro = (LinearLayout) findViewById(R.id.mLlPro);
		mLlSub_Get = (LinearLayout) findViewById(R.id.mLlSub_Get);
		bar = (ProgressBar) findViewById(R.id.progressBar);
		mBtShare = (Button) findViewById(R.id.mBtShare);

		mBtClose.setOnClickListener(this);
		mBtShare.setOnClickListener(this);

		// The list panel stays hidden until a successful reply. The progress panel shows
		// meanwhile.
		mLlSub_Get.setVisibility(View.GONE);

		text_subget_nooff = getContext().getResources().getString(R.string.text_subget_nooff);
		text_subget = getContext().getResources().getString(R.string.text_subget);
		app_name = getContext().getResources().getString(R.string.app_name);
		title_lot_subget_sh = getContext().getResources().getString(R.string.title_lot_subget_sh);

		mTvnumber_lot.setText(mEtGetLot);

		if (chkInternet.isOnline()) {
			listData = new ArrayList<OfficeInfo>();
			mSubGetLotAdapter = new SubGetLotAdapter(getContext(), listData);
			mLvOffice.setAdapter(mSubGetLotAdapter);

			// The number is appended as the num_matching value exactly as it was passed to the
			// constructor.
			String mPathFileImgRight = uRl + "/" + IndexPro.url_getLot + "num_matching=" + mEtGetLot;
			ExecuteCallData(mPathFileImgRight, mActivity);

		} else {
			// Offline, no request is made and only mTvPro changes.
			mTvPro.setText(Consts.text_nonet);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.mBtClose)
			dismiss();
		else if (view.getId() == R.id.mBtShare) {
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// The text is the share title, a space, the number, then a hashtag of the app name.
			// Number 123 gives the title, " 123 #", then the app name.
			sendIntent.putExtra(Intent.EXTRA_TEXT, title_lot_subget_sh + " " + mEtGetLot + " #" + app_name);
			getContext().startActivity(Intent.createChooser(sendIntent, "Share"));
			Toast.makeText(getContext(), "Share...", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs the request on a new single-thread executor and reports back through runOnUiThread,
	 * because views may be touched only on the UI thread. The data parameter is the full URL.
	 */
	public void ExecuteCallData(String data, Activity mActivity) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new Runnable() {

			JSONObject jsonObject;
			JSONArray jsonArray;
			String response;

			@Override
			public void run() {
				try {
					// A failure in the request or the JSON parse is only printed. jsonObject then
					// stays null, and the UI step shows the no-network text.
					response = HttpRequest.get(data).body();

					jsonObject = new JSONObject(response);

					// Waits half a second after a successful parse before posting to the UI
					// thread.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							// If the request or the parse failed, jsonObject stays null and the
							// no-network message is shown with the spinner hidden.
							if (jsonObject != null) {
								String status = jsonObject.getString("Status").trim();

								if (status.equals("True")) {

									jsonArray = jsonObject.getJSONArray("Datarow");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jObj = jsonArray.getJSONObject(i);
										// All six keys must be present. A missing one throws
										// JSONException, which the catch below only prints, so the
										// list panel stays hidden.
										String suggest_id = jObj.getString("suggest_id").trim();
										String suggest_date = jObj.getString("suggest_date").trim();
										String suggest_name = jObj.getString("suggest_name").trim();
										String top_second = jObj.getString("top_second").trim();
										String bottom_second = jObj.getString("bottom_second").trim();
										String top_third = jObj.getString("top_third").trim();
										final OfficeInfo officeinfo = new OfficeInfo(suggest_id, suggest_date, suggest_name, top_second, bottom_second, top_third);

										listData.add(officeinfo);
										// strDate ends up as the last row's date. With an empty
										// Datarow it stays null and no date is shown.
										strDate = listData.get(i).getOf_suggest_date();
									}

									if (strDate != null) {
										setDate();
										mTvDate.setText(" " + strDate);
									}
									// Makes the ListView redraw with the rows just added to
									// listData.
									mSubGetLotAdapter.notifyDataSetChanged();

									mLlPro.setVisibility(View.GONE);
									mLlSub_Get.setVisibility(View.VISIBLE);

								} else {

									// Code 105 shows the no-office message; 101 and any other code
									// show the general message. The spinner is hidden in every case.
									String ErrorCode = jsonObject.getString("ErrorCode").trim();
									if (ErrorCode.equals("101")) {
										mTvPro.setText(text_subget);
										bar.setVisibility(View.GONE);
									} else if (ErrorCode.equals("105")) {
										mTvPro.setText(text_subget_nooff);
										bar.setVisibility(View.GONE);
									} else {
										mTvPro.setText(text_subget);
										bar.setVisibility(View.GONE);
									}

									// Share is hidden only for server errors. The no-network path
									// leaves it visible.
									mBtShare.setVisibility(View.GONE);
								}
							} else {
								mTvPro.setText(Consts.text_nonet);
								bar.setVisibility(View.GONE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
					}
				});
			}
		});
	}

	/**
	 * Rewrites strDate in place, from its yyyy-MM-dd prefix to a Thai day, month name and Buddhist
	 * Era year. On an unparsable date the catch leaves strDate unchanged, so the raw text is
	 * shown. A string shorter than 10 characters throws StringIndexOutOfBoundsException, which
	 * reaches the caller's catch and skips the rest of the success branch.
	 */
	protected void setDate() {
		try {
			String mDateStart = strDate.substring(0, 10);

			SimpleDateFormat datestart = new SimpleDateFormat("yyyy-MM-dd");
			Date parse = datestart.parse(mDateStart);

			// Convert to the Buddhist Era year (A.D. + 543)
			int yearBE = parse.getYear() + 543 + 1900;
			// The year is spliced into the pattern as digits, which SimpleDateFormat prints
			// literally. MMMM gives the full month name in the Thai locale.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM " + yearBE, new Locale("th", "THA"));

			strDate = dateFormat.format(parse);

		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
