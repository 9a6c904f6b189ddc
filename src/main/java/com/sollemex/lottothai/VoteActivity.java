/*
 * An Android screen where the user enters a top three-number, a top two-number and a bottom
 * two-number for the current draw period and submits them. ExecuteNew fetches the period JSON on a
 * single background thread, then on the UI thread reads period_date and Status, restores numbers
 * saved in preferences for that same period, and locks or unlocks the fields and the submit
 * button. onClick checks the entries against sendnumber, and sendToLotto confirms through a
 * dialog, sends a GET request, saves the entries and restarts the activity so ExecuteNew rebuilds
 * the state. The three methods share period_date, sendnumber and ChkStop.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollemex.lottothai.sub.SubVoteActvity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteActivity extends Activity implements View.OnClickListener {

	private Context mContext = this;
	private ImageButton ibtn_sentvote, ibtn_dovote;
	private EditText edit_2down, edit_2up, edit_3up;
	private AppPreferentsLotto appPreferents;
	private TransparentProgressDialog mProgressDialog;
	/**
	 * Field initializers run in declaration order, so mContext already holds this activity when
	 * ChkInternet is built here.
	 */
	private ChkInternet chkInternet = new ChkInternet(mContext);
	BannerShow bannerShow;
	private ImageView mIvBanner;
	private LinearLayout ml1;

	private TextView mTvTitle, mText_vote_offvote, mTvVoteDate;

	private String period_date, text_Title;
	/**
	 * Counts how many of the three fields ExecuteNew refilled from saved values for the current
	 * period; reset to 0 at each ExecuteNew, and onClick uses it to decide which combinations of
	 * entries it accepts.
	 */
	private int sendnumber = 0;
	/**
	 * Set true when the server Status is anything but "True"; the dialog's OK handler then skips
	 * only the network request.
	 */
	private boolean ChkStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);

		setObject();

		if (chkInternet.isOnline()) {
			ExecuteNew();
		} else {
			Toast.makeText(mContext, Consts.text_nonet, Toast.LENGTH_SHORT)
					.show();
		}

		setKeyBoard();
		setBanner();
	}

	private void setBanner() {
		bannerShow = new BannerShow(VoteActivity.this,
				appPreferents.getUserID());
		bannerShow.getShowBannerSmall(9);

	}

	private void setObject() {
		appPreferents = new AppPreferentsLotto(mContext);
		ml1 = (LinearLayout) findViewById(R.id.ml1);
		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		mTvVoteDate = (TextView) findViewById(R.id.mTvVoteDate);
		ibtn_sentvote = (ImageButton) findViewById(R.id.ibtn_sentvote);
		ibtn_dovote = (ImageButton) findViewById(R.id.ibtn_dovote);
		edit_3up = (EditText) findViewById(R.id.edit_3up);
		edit_2up = (EditText) findViewById(R.id.edit_2up);
		edit_2down = (EditText) findViewById(R.id.edit_2down);
		mText_vote_offvote = (TextView) findViewById(R.id.mText_vote_offvote);

		mTvTitle.setText(getString(R.string.title_vote));

		ibtn_sentvote.setOnClickListener(this);
		ibtn_dovote.setOnClickListener(this);
		// The submit button stays unclickable until ExecuteNew sees Status "True" with at least
		// one saved field still empty.
		ibtn_sentvote.setClickable(false);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibtn_dovote) {
			if (chkInternet.isOnline()) {
				Intent numberhistory = new Intent(mContext,
						SubVoteActvity.class);
				startActivity(numberhistory);
			} else {
				Toast.makeText(mContext, Consts.text_nonet, Toast.LENGTH_SHORT)
						.show();
			}

		} else if (v.getId() == R.id.ibtn_sentvote) {
			if (edit_3up.getText().toString().equals("")
					&& edit_2up.getText().toString().equals("")
					&& edit_2down.getText().toString().equals("")) {
				// All three fields blank: nothing to submit.
				Toast.makeText(mContext,
						getResources().getString(R.string.text_no_edit_),
						Toast.LENGTH_SHORT).show();
			} else if (edit_3up.getText().toString().length() == 1
					|| edit_3up.getText().toString().length() == 2
					|| edit_2down.getText().toString().length() == 1
					|| edit_2up.getText().toString().length() == 1) {
				// Rejects a partly typed entry, that is, a length of 1 or 2 in edit_3up or a
				// length of 1 in either two-number field.
				Toast.makeText(mContext,
						getResources().getString(R.string.text_no_edit),
						Toast.LENGTH_SHORT).show();
			} else if (sendnumber == 1) {
				// With one saved field, which ExecuteNew filled and disabled, an input where
				// exactly one field is non-empty means only the saved value is present. For
				// example, saved top_second "12" with the other two left blank is rejected, so the
				// user must add at least one new field.
				if (!edit_3up.getText().toString().equals("")
						&& edit_2up.getText().toString().equals("")
						&& edit_2down.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else if (!edit_2up.getText().toString().equals("")
						&& edit_3up.getText().toString().equals("")
						&& edit_2down.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else if (!edit_2down.getText().toString().equals("")
						&& edit_2up.getText().toString().equals("")
						&& edit_3up.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else {
					sendToLotto();
				}
			} else if (sendnumber >= 2) {
				// With two or more saved fields, a pair filled while the third is blank means
				// nothing new was added. For example, saved top and bottom two-numbers with
				// edit_3up blank hits the second branch. When all three are saved, the button is
				// already unclickable.
				if (!edit_3up.getText().toString().equals("")
						&& !edit_2up.getText().toString().equals("")
						&& edit_2down.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else if (!edit_2up.getText().toString().equals("")
						&& !edit_2down.getText().toString().equals("")
						&& edit_3up.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else if (!edit_2down.getText().toString().equals("")
						&& !edit_3up.getText().toString().equals("")
						&& edit_2up.getText().toString().equals("")) {
					Toast.makeText(
							mContext,
							getResources()
									.getString(R.string.text_no_edit_),
							Toast.LENGTH_SHORT).show();
				} else {
					sendToLotto();
				}
			} else {
				// With nothing saved (sendnumber 0), any entry that passed the length check goes
				// straight to the dialog.
				sendToLotto();
			}
			// Runs after every submit click, whatever branch was taken.
			hideSoftKeyboard();
		}
	}

	private void setKeyBoard() {
		ml1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				hideSoftKeyboard();
				// Returning false leaves the touch unconsumed, so normal handling of the layout
				// continues after the keyboard is hidden.
				return false;
			}
		});
	}

	/**
	 * Restarts the activity with its own intent and no transition animation; the new instance's
	 * onCreate calls ExecuteNew, which reloads the saved numbers and the button state.
	 */
	private void setRefresh() {
		Intent in = getIntent();
		in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(in);
	}

	public void sendToLotto() {
		
			// ExecuteNew resets sendnumber and reloads asynchronously, so period_date in the OK
			// handler is whatever value it holds when the user taps OK.
			ExecuteNew();
			if (chkInternet.isOnline()) {

				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(getResources().getString(
						R.string.text_chk_vote));

				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// Sends the device identifier from Consts.strEmei, the period and
								// the raw text of the three fields as query parameters.
								String Url = Consts.url_Index_notice
										+ "services/add_vote_number_lotto.php"
										+ "?imeinumber=" + Consts.strEmei
										+ "&period_date=" + period_date
										+ "&top_second="
										+ edit_2up.getText().toString()
										+ "&bottom_second="
										+ edit_2down.getText().toString()
										+ "&top_third="
										+ edit_3up.getText().toString()
										+ "&platform=" + "Android";

								if (chkInternet.isOnline()) {
									// ChkStop only suppresses the request; the numbers are still
									// saved and the activity still restarts.
									if (!ChkStop)
										new CallClick().Execute(Url);
									// Stored in the same "&key=value" form that ExecuteNew splits
									// on "&" to restore the fields on the next load.
									appPreferents.setNumberVote("&period_date="
											+ period_date + "&top_second="
											+ edit_2up.getText().toString()
											+ "&bottom_second="
											+ edit_2down.getText().toString()
											+ "&top_third="
											+ edit_3up.getText().toString());
								} else {
									Toast.makeText(mContext,
											Consts.text_nonet,
											Toast.LENGTH_SHORT).show();
								}
								// The restart happens whether or not the device was online.
								setRefresh();
							}
						});
				builder.setNegativeButton("Close",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

							}
						});

				// Not cancelable, so the dialog closes only through OK or Close.
				builder.setCancelable(false);
				builder.show();
			} else {
				Toast.makeText(mContext, Consts.text_nonet, Toast.LENGTH_SHORT)
						.show();
			}
		

	}

	public void hideSoftKeyboard() {
		// getCurrentFocus is null when no view has focus; then there is no window token to hide
		// from and nothing happens.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	public void ExecuteNew() {
		// A new single-thread executor each call; the shutdown at the end lets the submitted task
		// run to completion but accepts no further tasks.
		ExecutorService es = Executors.newSingleThreadExecutor();
		mProgressDialog = new TransparentProgressDialog(mContext,
				R.drawable.loading);
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
		// Reset before the task runs so the increments below count only the fields restored by
		// this load.
		sendnumber = 0;
		es.execute(new Runnable() {

			String top_second = "";
			String bottom_second = "";
			String top_third = "";

			int numbercheck = 0;

			boolean bError = false;
			String s = "";
			JSONObject jsonObject;
			JSONArray jsonArray;

			@Override
			public void run() {
				/* ดึงข้อมูลขาเข้าจาก Server */
				s = getData();

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// อ่านค่า จาก JSON Object ที่เป็น Return Value
						try {
							// An empty reply means getData gave up or failed; parsing is skipped
							// and the finally block still dismisses the progress dialog.
							if (!s.equals("")) {
								jsonObject = new JSONObject(s);
								if (jsonObject != null) {
									String status = jsonObject
											.getJSONObject("PeriodCheckVote")
											.getString("Status").trim();
									period_date = jsonObject.getJSONObject(
											"PeriodCheckVote").getString(
											"period_date");
									period_date = period_date.trim();

									boolean PeriodCheckVote_null = false;

									// A JSON null read with getString yields the text "null". In
									// that case, or when the value is blank, the period comes from
									// the first Datarow element and voting is treated as closed.
									if (period_date.equals("null")
											|| period_date.equals("")) {
										PeriodCheckVote_null = true;
										JSONArray jsonArray;
										jsonArray = jsonObject
												.getJSONArray("Datarow");
										period_date = jsonArray
												.getJSONObject(0).getString(
														"period_date");
									}

									// The leading "&" makes the first element empty, and it
									// matches no branch. For example,
									// "&period_date=P&top_second=12&bottom_second=&top_third=345"
									// gives top_second "12", bottom_second "" and top_third "345".
									String arraySp[] = appPreferents
											.getNumberVote().split("&");

									String period_date_object = "";

									for (int i = 0; i < arraySp.length; i++) {
										if (arraySp[i].contains("period_date")) {
											period_date_object = arraySp[i]
													.replace("period_date=", "");

										} else if (arraySp[i]
												.contains("top_second")) {
											top_second = arraySp[i].replace(
													"top_second=", "");

										} else if (arraySp[i]
												.contains("bottom_second")) {
											bottom_second = arraySp[i].replace(
													"bottom_second=", "");

										} else if (arraySp[i]
												.contains("top_third")) {
											top_third = arraySp[i].replace(
													"top_third=", "");

										}
									}

									// Saved numbers from a different period are dropped, and the
									// preference is reset to the keys with empty values.
									if (!period_date_object
											.equals(period_date)) {
										top_second = "";
										bottom_second = "";
										top_third = "";
										appPreferents
												.setNumberVote("&period_date="
														+ "&top_second="
														+ "&bottom_second="
														+ "&top_third=");
									}

									// Closed period: the fields show the saved numbers read-only
									// and the button is locked.
									if (PeriodCheckVote_null) {
										edit_3up.setEnabled(false);
										edit_2down.setEnabled(false);
										edit_2up.setEnabled(false);
										ibtn_sentvote.setClickable(false);
										edit_3up.setText(top_third);
										edit_2down.setText(bottom_second);
										edit_2up.setText(top_second);
										ibtn_sentvote
												.setImageResource(R.drawable.vote_btn_sentvote_c);
										mText_vote_offvote
												.setVisibility(View.VISIBLE);
									} else if (status.equals("True")) {
										// Each saved non-empty value locks its field and adds one
										// to sendnumber. For example, saved top_second and
										// top_third give sendnumber 2.
										ChkStop = false;

										if (!top_second.equals("")) {
											edit_2up.setEnabled(false);
											edit_2up.setText(top_second);
											sendnumber++;
										}

										if (!bottom_second.equals("")) {
											edit_2down.setEnabled(false);
											edit_2down.setText(bottom_second);
											sendnumber++;
										}

										if (!top_third.equals("")) {
											edit_3up.setEnabled(false);
											edit_3up.setText(top_third);
											sendnumber++;
										}

										// The button stays usable while any field is still empty;
										// with all three saved it is locked and given the _c
										// image.
										if (top_second.equals("")
												|| bottom_second.equals("")
												|| top_third.equals("")) {

											ibtn_sentvote.setClickable(true);

										} else {

											ibtn_sentvote.setClickable(false);
											ibtn_sentvote
													.setImageResource(R.drawable.vote_btn_sentvote_c);
										}

										mText_vote_offvote
												.setVisibility(View.GONE);
									} else {
										// Any other Status locks everything and sets ChkStop, so a
										// later OK in the dialog sends nothing.
										ChkStop = true;
										edit_3up.setEnabled(false);
										edit_2up.setEnabled(false);
										edit_2down.setEnabled(false);
										ibtn_sentvote.setClickable(false);
										ibtn_sentvote
												.setImageResource(R.drawable.vote_btn_sentvote_c);
										mText_vote_offvote
												.setVisibility(View.VISIBLE);
									}
									try {

										String dateStr = period_date;
										SimpleDateFormat curFormater = new SimpleDateFormat(
												"yyyy-MM-dd");
										Date dateObj = curFormater
												.parse(dateStr);

										// Buddhist calendar year
										int mYear = dateObj.getYear() + 543
												+ 1900;
										String dateFormat = "dd MMMM "
												+ mYear;
										SimpleDateFormat postFormater = new SimpleDateFormat(
												dateFormat, new Locale("th",
														"THA"));

										String newDateStr = postFormater
												.format(dateObj);
										mTvVoteDate.setText(getResources()
												.getString(R.string.text_date_off)
												+ " "
												+ newDateStr);

									} catch (ParseException e) {
										e.printStackTrace();
									} catch (java.text.ParseException e) {
										e.printStackTrace();
									}

									// Also dismissed in the finally block, so on this path dismiss
									// runs twice.
									mProgressDialog.dismiss();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							mProgressDialog.dismiss();
						}

					}
				});
			}

			// A reply containing "False", or an empty reply, causes another request. numbercheck
			// is a field of this runnable, so it counts attempts across those calls; once it
			// exceeds 5 no further request is made, and an empty reply then makes the method
			// return "". Any exception also returns "".
			public String getData() {
				String result = "";
				boolean failed = false;
				try {

					numbercheck++;
					String urlclick = Consts.getUrlChang(
							appPreferents.getPortBegin(),
							appPreferents.getPortEnd())
							+ "PeriodDate.json";

					result = Consts.getHttpUrlConnection(urlclick);

					if (result.contains("False") || result.equals("")) {
						if (numbercheck > 5) {
							// After the sixth attempt (numbercheck 6 > 5) retries stop; a reply
							// containing "False" is then returned unchanged, and only an empty
							// reply becomes "".
							failed = result.equals("");
						} else {
							// The recursive call's result replaces this one, so the value from the
							// last attempt is what comes back to the first caller.
							result = getData();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed = true;
				}
				return failed ? "" : result;
			}

		});
		es.shutdown();

	}
}
