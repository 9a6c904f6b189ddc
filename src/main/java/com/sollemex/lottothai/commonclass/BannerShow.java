/*
 * Runs the app's ads on one Activity: full-screen popups, a bottom banner and native list ads. The
 * in-house PopupAds, BannerAds and NativeBannerAds views are tried first; when they report "admob"
 * or "facebook" through onOtherAds, the code falls back to Google Mobile Ads. When
 * SvConst.isUnlock() is true, banners and native views are hidden and popups go straight to the
 * close callback. loadPopupBanner must run before the show methods, because it creates popupAdstar
 * and preloads the AdMob popup. The static mOnAdClosed listener and the checkOnAdClosed flag let
 * whichever path finishes first release the caller once per show request. setAdsToCenter instead
 * preloads a banner, a native ad and an interstitial into SvGetViews for other screens.
 */
package com.sollemex.lottothai.commonclass;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollemex.AppPreferences;
import com.sollemex.Const;
import com.sollemex.api.LoadData;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.bannersdk.PopupAds;
import com.sollemex.data.SvConst;
import com.sollemex.data.SvGetViews;
import com.sollemex.lottothai.R;

import java.util.Objects;

public class BannerShow {

	AppPreferences appPreferences = AppPreferences.INSTANCE;
	/**
	 * Holds the loaded interstitial, or null before a load finishes and again once it has been
	 * shown, so one ad is never shown twice.
	 */
	public InterstitialAd popupAdMob;
	InterstitialAd popupVideoAdMob;
	/**
	 * Set true the first time showPopupBanner reaches its load branch.
	 */
	public boolean starPopup = false;
	/**
	 * Static, so the count is shared by every instance. It starts at 1, so the first four calls to
	 * showPopupBanner skip the popup and the fifth loads one.
	 */
	public static int numberShowPopup = 1;
	/**
	 * Static and shared across instances; each show call replaces it with its own listener.
	 */
	public static onAdClosed mOnAdClosed;
	/**
	 * Called when the AdMob interstitial loads, and also when its retries run out, so a waiting
	 * caller always gets a signal from that path.
	 */
	public static onAdLoad mOnAdLoad;

	AppOpenAd popupAdMobAppOpen;

	BannerAds bannerAds, bannerAds2;
	NativeBannerAds nativeBannerAds;
	PopupAds popupAdstar;

	String TAG = getClass().getSimpleName();
	AdLoader adLoader;
	/**
	 * Reset to false by each show call and set to true just before mOnAdClosed runs, so several ad
	 * callbacks for one request do not call it twice.
	 */
	private static boolean checkOnAdClosed = false;
	String strID = "";
	NativeAdView nativeAdmobAds, nativeAdmobSmall;
	NativeAd nativeAds;
	AdView adView;
	public static interface onAdClosed{
		void onAdClosed();
	}

	public static interface onAdLoad {
		void onAdLoaded();
	}

	public static interface OnRewardedVideoAdListener {
		void onSuccess();

		void onFailed(String message);
	}

	RewardedAd mRewardedVideoAd;
	private final OnRewardedVideoAdListener mOnRewardedVideoAdListener = null;

	Activity activity;
	AdRequest adRequest;
	AdLoader.Builder builder;
	AppPreferentsLotto appLotto;

	/**
	 * Starts loading ad data through LoadData and builds the single AdRequest that every load in
	 * this instance reuses.
	 */
	public BannerShow(Activity activity, String strID) {
		LoadData loadData = new LoadData(activity);
		appPreferences = AppPreferences.INSTANCE;
		loadData.loadAdsData();
		this.strID = strID;
		this.activity = activity;
		appLotto = new AppPreferentsLotto(activity);

		adRequest = new AdRequest.Builder().build();

	}

	/**
	 * Also prepares an AdLoader.Builder for unit id x; unlike the other constructor, it does not
	 * create appLotto.
	 */
	public BannerShow(Activity activity, String strID, String x) {
		LoadData loadData = new LoadData(activity);
		loadData.loadAdsData();
		this.strID = strID;
		this.activity = activity;
		adRequest = new AdRequest.Builder().build();
		builder = new AdLoader.Builder(activity, x);
	}

	public void setOnAdLoad(onAdLoad listener) {

		Const.INSTANCE.log(TAG, "listener : " + listener);

		// The field is static, so the listener stays in place for popups started by other
		// instances.
		BannerShow.mOnAdLoad = listener;

	}

	/**
	 * Starts the AdMob preload first, so an interstitial (typeAppOpen 0) or app-open ad
	 * (typeAppOpen 1) may be ready when PopupAds falls back to it in onOtherAds.
	 */
	public void loadPopupBanner(int typeAppOpen) {
		Const.INSTANCE.log(TAG, "loadPopupBanner");
		Const.INSTANCE.log("getCheckAppInstall", "getCheckAppInstall " + appLotto.getCheckAppInstall());
		getShowPopupAdMob(typeAppOpen);
		popupAdstar = new PopupAds(activity);
		popupAdstar.setPopupAdsListener(new PopupAds.PopupAdsListener() {

			@Override
			public void onSuccess(String adType) {
				Const.INSTANCE.log("json load", adType);
				// When unlocked, the popup is not shown and the caller is released at once.
				if(SvConst.INSTANCE.isUnlock()) {
					if (mOnAdClosed != null && !checkOnAdClosed) {
						checkOnAdClosed = true;
						mOnAdClosed.onAdClosed();
					}
				}
				else {
					// The popup is shown only after its content reports success, so show() never
					// runs on an empty popup.
					popupAdstar.show();
				}
			}

			@Override
			public void onFailed(String msg) {
				Const.INSTANCE.log(TAG, "onFailed " + msg);
			}

			@Override
			public void onClose() {
				Const.INSTANCE.log(TAG, "popupAdstar onClose");
				// The guard makes this close a no-op if an AdMob callback already released the
				// caller.
				if (mOnAdClosed != null && !checkOnAdClosed) {
					checkOnAdClosed = true;
					mOnAdClosed.onAdClosed();
				}
			}

			@Override
			public void onBannerClick(String msg) {
				Const.INSTANCE.log(TAG, "onBannerClick");

			}

			@Override
			public void onOtherAds(String msg) {
				Const.INSTANCE.log(TAG, "onOtherAds " + msg);
				Const.INSTANCE.log(TAG, "onOtherAds popupAdMob : " + popupAdMob);
				Const.INSTANCE.log(TAG, "onOtherAds popupAdMobAppOpen : " + popupAdMobAppOpen);
				// "admob" or "facebook" falls back to the loaded AdMob popup
				if(SvConst.INSTANCE.isUnlock()) {
					if (mOnAdClosed != null && !checkOnAdClosed) {
						checkOnAdClosed = true;
						mOnAdClosed.onAdClosed();

					}
				}
				else {
					if (msg.equals("admob") || msg.equals("facebook")) {
						// The interstitial is used only for type 0, otherwise the app-open ad if
						// one is loaded. If neither is ready, the caller is released directly so
						// the screen does not wait forever.
						if (popupAdMob != null && typeAppOpen == 0) {
							popupAdMob.show(activity);
						} else if (popupAdMobAppOpen != null) {
							popupAdMobAppOpen.show(activity);
						} else {
							if (mOnAdClosed != null && !checkOnAdClosed) {
								checkOnAdClosed = true;
								mOnAdClosed.onAdClosed();

							}
						}
					} else {
						// Any other network name is not supported here, so the request just ends.
						if (mOnAdClosed != null && !checkOnAdClosed) {
							Const.INSTANCE.log(TAG, "popupAdstar onClose");
							checkOnAdClosed = true;
							mOnAdClosed.onAdClosed();
						}
					}
				}
			}
		});
	}

	String page = "";
	public void setShowPopupAdMob(String page) {
		this.page = page;
	}

	/**
	 * typeAppOpen 0 loads an interstitial and 1 loads an app-open ad; any other value loads
	 * nothing. Failed loads retry at once while checkErrorPopup is below 3. For example, failures
	 * seen with the counter at 0, 1 and 2 each retry, and the fourth failure (counter 3) gives up.
	 */
	public void getShowPopupAdMob(int typeAppOpen) {

		if (typeAppOpen == 0) {
			Const.INSTANCE.log(TAG, "getShowPopupAdMob : type 0 ");

			InterstitialAd.load(activity, activity.getString(R.string.id_admob_interstitial), adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							// The mInterstitialAd reference will be null until
							// an ad is loaded.
							Const.INSTANCE.log(TAG, "ad is loaded interstitialAd. :" + interstitialAd);
							popupAdMob = interstitialAd;

							// Lets a screen that waits on the preload go on as soon as an ad is
							// ready.
							if(mOnAdLoad != null) {
								Const.INSTANCE.log(TAG, "mOnAdLoad != null");
								mOnAdLoad.onAdLoaded();
							}

							popupAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									// Called when fullscreen content is dismissed.
									Const.INSTANCE.log(TAG, "The ad was dismissed.");

									if (mOnAdClosed != null && !checkOnAdClosed) {
										checkOnAdClosed = true;
										mOnAdClosed.onAdClosed();
									}
									// Loads a fresh interstitial after each dismissal so the next
									// fallback has one ready; the app-open path below does not
									// reload this way.
									getShowPopupAdMob(typeAppOpen);
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when fullscreen content failed to show.
									Const.INSTANCE.log(TAG, "The ad failed to show.");
									// A failed show still releases the caller, so navigation goes
									// on without the ad.
									if (mOnAdClosed != null && !checkOnAdClosed) {
										checkOnAdClosed = true;
										mOnAdClosed.onAdClosed();
									}
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// Called when fullscreen content is shown.
									// Make sure to set your reference to null so you don't
									// show it a second time.
									popupAdMob = null;
									Const.INSTANCE.log(TAG, "The ad was shown.");

								}
							});

						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// Handle the error
							popupAdMob = null;
							// The check comes before the increment, so three immediate retries
							// happen before giving up.
							if(checkErrorPopup < 3) {
								getShowPopupAdMob(typeAppOpen);

							}
							else {
								// On giving up, both listeners fire so a caller waiting on either
								// one is not left hanging.
								if(mOnAdLoad != null) {
									Const.INSTANCE.log(TAG, "mOnAdLoad != null");
									mOnAdLoad.onAdLoaded();
								}

								if (mOnAdClosed != null && !checkOnAdClosed) {
									checkOnAdClosed = true;
									mOnAdClosed.onAdClosed();
								}
							}
							// Shared with the app-open path, so failures of both types add to the
							// same limit.
							checkErrorPopup++;
						}
					});

		} else if (typeAppOpen == 1) {
			Const.INSTANCE.log(TAG, "getShowPopupAdMob : type 1 ");

			AppOpenAd.load(activity, activity.getString(R.string.id_admob_app_open), adRequest,

					new AppOpenAd.AppOpenAdLoadCallback() {
						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							Const.INSTANCE.log(TAG, "onAdFailedToLoad : " + loadAdError.getMessage());
							popupAdMobAppOpen = null;
							// Same retry limit as the interstitial path, but on giving up only
							// mOnAdClosed is called, not mOnAdLoad.
							if(checkErrorPopup < 3) {
								getShowPopupAdMob(typeAppOpen);
							}
							else {
								if (mOnAdClosed != null && !checkOnAdClosed) {

									Const.INSTANCE.log("showPopupBanner", "popupAdMob onAdFailedToLoad : errorCode :");
									checkOnAdClosed = true;
									mOnAdClosed.onAdClosed();
								}
							}
							checkErrorPopup++;
						}

						@Override
						public void onAdLoaded(AppOpenAd ad) {
							Const.INSTANCE.log(TAG, "ad is loaded AppOpenAd. :" + ad);

							popupAdMobAppOpen = ad;

							Const.INSTANCE.log(TAG, "popupAdMobAppOpen :" + popupAdMobAppOpen);

							popupAdMobAppOpen.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdClicked() {
									Const.INSTANCE.log(TAG, "onAdClicked");
									super.onAdClicked();
								}

								@Override
								public void onAdDismissedFullScreenContent() {
									Const.INSTANCE.log(TAG, "onAdDismissedFullScreenContent");
									// No new app-open ad is requested here, so a later fallback
									// finds popupAdMobAppOpen null unless getShowPopupAdMob runs
									// again.
									if (mOnAdClosed != null && !checkOnAdClosed) {
										checkOnAdClosed = true;
										mOnAdClosed.onAdClosed();
									}

								}

								@Override
								public void onAdShowedFullScreenContent() {
									Const.INSTANCE.log(TAG, "onAdShowedFullScreenContent");
									// Cleared once shown so the same app-open ad is never shown
									// again.
									popupAdMobAppOpen = null;
								}
							});

						}
					});
		}
	}

	/**
	 * Shows a popup only every fifth call, counted across instances. With numberShowPopup at 1–4
	 * the listener runs at once; at 5 popupAdstar.loadAds starts and the counter resets to 0, and
	 * the final increment makes it 1.
	 */
	public void showPopupBanner(int typeAppOpen, onAdClosed listener) {
		Const.INSTANCE.log("popupAdMob", "" + typeAppOpen);

		// Clears the guard left by the previous request so this new listener can fire.
		checkOnAdClosed = false;
		mOnAdClosed = listener;

		// popupAdstar exists only after loadPopupBanner, so without it the caller is released at
		// once and nothing is loaded.
		if (popupAdstar == null) {
			Const.INSTANCE.log("Error", "popupAdstar is null, skipping ad loading");
			if (mOnAdClosed != null) {
				mOnAdClosed.onAdClosed();
			}
			return;
		}
		if (numberShowPopup >= 5) {
			Const.INSTANCE.log("showPopupBanner", ">4");
			if (starPopup == false) {
				starPopup = true;
				popupAdstar.loadAds(typeAppOpen);
			} else {
				popupAdstar.loadAds(typeAppOpen);
			}
			numberShowPopup = 0;
		} else {
			if (listener != null) {
				// Sets the guard before calling, so a late ad callback from an earlier load cannot
				// call this listener a second time.
				checkOnAdClosed = true;
				listener.onAdClosed();
				Const.INSTANCE.log("showPopupBanner", "<4");
			}
		}
		// Runs on both branches, including right after the reset to 0.
		numberShowPopup++;
	}
	/**
	 * Skips the every-fifth-call counter. popupAdstar must already exist from loadPopupBanner,
	 * because there is no null check here.
	 */
	public void showPopupBannerNow(int typeAppOpen, onAdClosed listener) {
		Const.INSTANCE.log(TAG, "showPopupBannerNow");
		checkOnAdClosed = false;
		mOnAdClosed = listener;
		popupAdstar.loadAds(typeAppOpen);
	}

	public void showPopupAppOpenBannerNow(onAdClosed listener) {
		checkOnAdClosed = false;
		mOnAdClosed = listener;
		// Uses the loadAds overload with the strID given to the constructor.
		popupAdstar.loadAds(null, strID);

	}

	/**
	 * Finds R.id.bannerAds in the activity layout and lets it choose its own source for the given
	 * type. Any exception, such as a missing view, is only logged.
	 */
	public void getShowBannerSmall(int type) {

		bannerAds = activity.findViewById(R.id.bannerAds);

		try {

			if(SvConst.INSTANCE.isUnlock()) {
				bannerAds.setVisibility(View.GONE);
			}
			else {

				bannerAds.setBannerAdsListener(new BannerAds.BannerAdsListener() {
					@Override
					public void onSuccess(String message) {
						// The banner is made visible only after content arrives, so an empty slot
						// never takes up space.
						bannerAds.setVisibility(View.VISIBLE);
						Const.INSTANCE.log("bannerAds", "onSuccess " + bannerAds.getVisibility());
					}

					@Override
					public void onFailed(String message) {
						Const.INSTANCE.log("bannerAds", "onFailed " + message);
						bannerAds.setVisibility(View.GONE);
					}

					@Override
					public void onBannerClick(String message) {
						Const.INSTANCE.log("bannerAds", "onBannerClick " + message);

					}

					@Override
					public void onOtherAds(String ads) {
						Const.INSTANCE.log("bannerAds", "onOtherAds " + ads);

						// "admob" or "facebook" falls back to the AdMob banner
						if (ads.equals("admob") || ads.equals("facebook")) {
							Const.INSTANCE.log("bannerAds", "onOtherAds " );
							// The in-house banner stays in the layout; the AdMob banner is put
							// into layoutBannerAll separately.
							getShowBannerAdMob(activity);
						}

					}
				});
				bannerAds.loadAds(type + "");
			}
		}
		catch (Exception e) {
			Const.INSTANCE.log(TAG, "Banner Small catch : " + e);
		}

	}

	/**
	 * Converts the window width from pixels to dp for an adaptive anchored banner. On API 30 and
	 * up it uses the current window bounds, which follow multi-window size; below that it uses the
	 * display width. For example, 1080 px at density 2.75 gives 392.7, which is cast to 392 dp.
	 */
	public AdSize getAdSize() {

		// Determine the screen width (less decorations) to use for the ad width.
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		int adWidth = (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : widthPixels) / displayMetrics.density);

		// Return the AdSize object.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
	}


	/**
	 * Replaces everything in layoutBannerAll with a new AdView for R.string.id_admob. The size
	 * comes from getAdSize, which measures this.activity, not a.
	 */
	public void getShowBannerAdMob(Activity a) {

		Const.INSTANCE.log("bannerAds", "getShowBannerAdMob ");

		try {

			LinearLayout layoutBannerAll = ((LinearLayout) a
					.findViewById(R.id.layoutBannerAll));

			adView = a.findViewById(R.id.adView);
			adView = new AdView(a);
			// Old AdViews are destroyed before removeAllViews so their loads and resources are
			// released rather than just detached.
			for (int i = 0; i < layoutBannerAll.getChildCount(); i++) {
				if (layoutBannerAll.getChildAt(i) instanceof AdView) {
					((AdView) layoutBannerAll.getChildAt(i)).destroy();
				}
			}
			layoutBannerAll.removeAllViews();
			layoutBannerAll.addView(adView);
			layoutBannerAll.setGravity(android.view.Gravity.CENTER);

			adView.setAdUnitId(a.getString(R.string.id_admob));
			adView.setAdSize(getAdSize());
			adView.setVisibility(View.VISIBLE);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Const.INSTANCE.log(TAG, "ad is loaded bannerAds.");
					adView.setVisibility(View.VISIBLE);

				}

				@Override
				public void onAdOpened() {
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
					Const.INSTANCE.log("adView", "onAdOpened");
				}

				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
				}

				@Override
				public void onAdClosed() {
					// Code to be executed when the user is about to return
					// to the app after tapping on an ad.
					Const.INSTANCE.log("adView", "onAdClosed");
				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					// ซ่อนแบนเนอร์เมื่อโหลดไม่สำเร็จ
					adView.setVisibility(View.GONE);
					Const.INSTANCE.log("adView", "FailedToLoad:" + errorCode);
				}
			});
			// Loading starts only after the listener is set, so a fast success or failure still
			// reaches it.
			adView.loadAd(adRequest);
		} catch (Exception e) {
			Const.INSTANCE.log("adView", "catch: " + e);
			// On any exception the slot is hidden instead of showing an empty banner.
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * paramString must hold an integer, because parseInt has no handler here. typeAds 0 selects
	 * the large native view (adContent); any other value selects the small one (adContentSmall).
	 * These ids and nativeBanner must exist inside v.
	 */
	public void showNativeList(String paramString, int width, View v, int typeAds) {
		Const.INSTANCE.log("nativeBannerAds", "showNativeList ");

		nativeAdmobAds = v.findViewById(R.id.adContent);
		nativeAdmobSmall = v.findViewById(R.id.adContentSmall);

		nativeBannerAds = v.findViewById(R.id.nativeBanner);
		if(SvConst.INSTANCE.isUnlock()) {
			nativeAdmobAds.setVisibility(View.GONE);
			nativeBannerAds.setVisibility(View.GONE);
			nativeAdmobSmall.setVisibility(View.GONE);
		}
		else {

			nativeBannerAds.setVisibility(View.VISIBLE);

			nativeBannerAds.setBannerAdsListener(new NativeBannerAds.BannerAdsListener() {
				@Override
				public void onSuccess(String message) {
					Const.INSTANCE.log("nativeBannerAds", "onSuccess " + message);
				}

				@Override
				public void onFailed(String message) {
					Const.INSTANCE.log("nativeBannerAds", "onFailed ");
					nativeBannerAds.setVisibility(View.GONE);
					nativeAdmobAds.setVisibility(View.GONE);
					nativeAdmobSmall.setVisibility(View.GONE);
				}

				@Override
				public void onBannerClick(String message) {
					Const.INSTANCE.log("nativeBannerAds", "onBannerClick ");

				}

				@Override
				public void onOtherAds(String ads) {
					Const.INSTANCE.log("nativeBannerAds", "onOtherAds " + ads);

					if (ads.equals("admob") || ads.equals("facebook")) {
						Const.INSTANCE.log("nativeBannerAds", "onOtherAds IF" + ads);
						nativeBannerAds.setVisibility(View.GONE);

						// Reuses the native ad cached by an earlier AdMob load on this instance
						// instead of asking for a new one, so list rows made later fill at once.
						if (nativeAds != null) {
							Const.INSTANCE.log(TAG, "nativeAds if not null : " +
									"" + nativeAds);
							if (typeAds == 0) {
								adViewNativeContent(nativeAds, nativeAdmobAds);
								nativeAdmobSmall.setVisibility(View.GONE);
								nativeAdmobAds.setVisibility(View.VISIBLE);

							} else {
								nativeAdmobAds.setVisibility(View.GONE);
								nativeAdmobSmall.setVisibility(View.VISIBLE);
								adViewNativeContent(nativeAds, nativeAdmobSmall);
							}

						} else {
							Const.INSTANCE.log(TAG, "nativeAds " +
									"else null : " + nativeAds);
							if (typeAds == 0) {

								// With no cached ad, a load is started; its result is bound to the
								// view and cached in nativeAds for the next rows.
								getShowNativeAdMob(v);
							} else {
								getShowNativeSmallAdMob(v);
							}
						}

					} else {
						// Any other network leaves nothing to show here, so all three native views
						// are hidden.
						Const.INSTANCE.log("nativeBannerAds", "onOtherAds ");
						nativeBannerAds.setVisibility(View.GONE);
						nativeAdmobAds.setVisibility(View.GONE);
						nativeAdmobSmall.setVisibility(View.GONE);
					}
				}
			});
			nativeBannerAds.loadAds(Integer.parseInt(paramString), width);
		}
	}

	/**
	 * Makes the small native view visible before the load and binds the ad into it when it
	 * arrives, with landscape media. A failed load is only logged and leaves the view visible;
	 * only an exception during setup hides it.
	 */
	public void getShowNativeSmallAdMob(View v) {

		try {
			Const.INSTANCE.log("getShowNativeAdMob", "run");
			nativeAdmobSmall = v.findViewById(R.id.adContentSmall);
			nativeAdmobSmall.setVisibility(View.VISIBLE);

			adLoader = new AdLoader.Builder(activity, activity.getString(R.string.id_admob_native_advanced))
					.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
						@Override
						public void onNativeAdLoaded(NativeAd ad) {

							Const.INSTANCE.log(TAG, "ad is loaded nativeAd. : " + ad);

							adViewNativeContent(ad, nativeAdmobSmall);

							// Cached so that showNativeList can bind this ad into later rows
							// without loading again.
							nativeAds = ad;
						}

					}).withAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(LoadAdError errorCode) {
							Const.INSTANCE.log("getShowNativeAdMob", "onAdFailedToLoad " + errorCode);
						}

					}).withNativeAdOptions(new NativeAdOptions.Builder()
							.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
							.build())
					.build();

			adLoader.loadAd(adRequest);
		} catch (Exception e) {

			Const.INSTANCE.log("getShowNativeAdMob", "Exception " + e);
			nativeAdmobSmall.setVisibility(View.GONE);
		}


	}

	/**
	 * Same as getShowNativeSmallAdMob, but it targets the large adContent view and caches its
	 * result in the same nativeAds field.
	 */
	public void getShowNativeAdMob(View v) {

		try {
			Const.INSTANCE.log("getShowNativeAdMob", "run");
			nativeAdmobAds = v.findViewById(R.id.adContent);
			nativeAdmobAds.setVisibility(View.VISIBLE);

			adLoader = new AdLoader.Builder(activity, activity.getString(R.string.id_admob_native_advanced))
					.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
						@Override
						public void onNativeAdLoaded(NativeAd ad) {

							Const.INSTANCE.log(TAG, "ad is loaded nativeAd. : " + ad);

							adViewNativeContent(ad, nativeAdmobAds);

							nativeAds = ad;
						}

					}).withAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(LoadAdError errorCode) {
							Const.INSTANCE.log("getShowNativeAdMob", "onAdFailedToLoad " + errorCode);
						}

					}).withNativeAdOptions(new NativeAdOptions.Builder()
							.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
							.build())
					.build();

			adLoader.loadAd(adRequest);

		} catch (Exception e) {

			Const.INSTANCE.log("getShowNativeAdMob", "Exception " + e);
			nativeAdmobAds.setVisibility(View.GONE);
		}
	}

	/**
	 * Registers each asset view with the NativeAdView and then fills it. The layout must contain
	 * the contentad_* ids, and the headline, body and call-to-action views must be TextViews or
	 * the casts fail. A null icon is skipped, leaving the icon view as it was.
	 */
	public void adViewNativeContent(NativeAd nativeAd, NativeAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));

		// Set the media view.
		MediaView mediaView = (MediaView) adView.findViewById(R.id.contentad_image);
		adView.setMediaView(mediaView);

		// Set other ad assets.
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.contentad_logo));

		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getHeadline());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getBody());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getIcon());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getImages().size());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getCallToAction());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getAdvertiser());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getStarRating());
		Const.INSTANCE.log("adViewNativeContent", "onNativeAdLoaded " + nativeAd.getStore());


		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		// FIT_XY stretches the media to fill the view, whatever its aspect ratio.
		mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
		mediaView.setMediaContent(nativeAd.getMediaContent());

		NativeAd.Image icon = nativeAd.getIcon();

		if (icon != null) {
			((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
		}


		// Called last so that every registered asset view is already filled when the SDK attaches
		// the ad for click and impression tracking.
		adView.setNativeAd(nativeAd);
	}

	/**
	 * Counts failed popup loads for this instance; getShowPopupAdMob reads it before incrementing
	 * it to decide whether to retry.
	 */
	int checkErrorPopup = 0;

	/**
	 * mRewardedVideoAd must already hold a loaded ad, since it is used here without a null check.
	 */
	public void setCallback() {

		mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdClicked() {
				// Called when a click is recorded for an ad.
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Called when ad is dismissed.
				// Set the ad reference to null so you don't show the ad a second time.
				mRewardedVideoAd = null;
				// Marks that the rewarded ad was watched to its dismissal.
				rewardedSuccess = true;

				if (mOnRewardedVideoAdListener != null) {
					mOnRewardedVideoAdListener.onSuccess();
				}

			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when ad fails to show.
				mRewardedVideoAd = null;
			}

			@Override
			public void onAdImpression() {
				// Called when an impression is recorded for an ad.
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Called when ad is shown.
			}

		});

	}

	/**
	 * Becomes true only in setCallback's dismissal handler.
	 */
	boolean rewardedSuccess = false;


	/**
	 * แสดงโฆษณา ทั้งหมดรอไว้
	 */

	public void setAdsToCenter() {

		// The three preloads are independent, and each does nothing, or stores null, when
		// isUnlock() is true.
		setLoadBanner();


		setLoadNative();
		setLoadInterstitial();
	}

	/**
	 * Builds and loads a banner without adding it to any layout, then hands it to SvGetViews so
	 * another screen can attach it.
	 */
	public void setLoadBanner() {

		if (!SvConst.INSTANCE.isUnlock()) {
			adView = new AdView(activity);
			adView.setAdSize(getAdSize());
			adView.setAdUnitId(activity.getString(R.string.id_admob));
			adView.loadAd(adRequest);
			SvGetViews.INSTANCE.setAdView(adView);
		}
	}

	/**
	 * The loaded native ad is stored in SvGetViews. When unlocked, null is stored so readers see
	 * that there is no ad.
	 */
	public void setLoadNative() {
		if(!SvConst.INSTANCE.isUnlock()) {

			AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.id_admob_native_advanced));
			builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

				@Override
				public void onNativeAdLoaded(NativeAd nativeAd) {
					SvGetViews.INSTANCE.setNativeContent(nativeAd);

				}
			});

			// Default options here, unlike the landscape media ratio requested by
			// getShowNativeAdMob.
			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.build();

			builder.withNativeAdOptions(adOptions);

			AdLoader adLoader = builder.withAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
				}
			})
					.build();

			adLoader.loadAd(adRequest);
		} else {
			SvGetViews.INSTANCE.setNativeContent(null);
		}
	}

	/**
	 * Keeps one interstitial ready in SvGetViews. After each dismissal it clears the stored ad,
	 * resets the count, notifies the listener and loads the next one.
	 */
	public void setLoadInterstitial() {
		if(!SvConst.INSTANCE.isUnlock()) {

			InterstitialAd.load(activity, activity.getString(R.string.id_admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(InterstitialAd interstitialAd) {

					SvGetViews.INSTANCE.setAdInterstitial(interstitialAd);
					// Reads the ad back from SvGetViews right after storing it; requireNonNull
					// throws if the store did not keep it.
					Objects.requireNonNull(SvGetViews.INSTANCE.getAdInterstitial()).setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdClicked() {

							super.onAdClicked();
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							SvGetViews.INSTANCE.setAdInterstitial(null);
							SvGetViews.INSTANCE.setCountAd(0);
							// SvGetViews.mOnCloseInterstitialAd must be set before any dismissal,
							// because it is called without a null check.
							SvGetViews.mOnCloseInterstitialAd.onClose();
							// Starts the next load right away so an interstitial is ready again
							// for the following show.
							setLoadInterstitial();

							super.onAdDismissedFullScreenContent();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {

							super.onAdFailedToShowFullScreenContent(adError);
						}

						@Override
						public void onAdImpression() {

							super.onAdImpression();
						}

						@Override
						public void onAdShowedFullScreenContent() {

							super.onAdShowedFullScreenContent();
						}
					});

				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
				}
			});
		}
	}
}
