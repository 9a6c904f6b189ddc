/*
 * Stores app settings and cached text as key-value pairs in one private SharedPreferences file,
 * with a typed getter and setter for each key. The constructor opens the file and creates a single
 * editor that all setters share. Each setter puts one value and commits at once, so every write is
 * persisted synchronously before it returns. Getters read straight from the file and fall back to
 * a default for that key when it was never written. No value is validated; what the stored strings
 * mean is up to callers.
 */
package com.sollemex.lottothai.commonclass;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferentsLotto {

    /**
     * Created once in the constructor and reused by every setter; values put on it reach the file
     * only when commit runs.
     */
    private SharedPreferences.Editor prefsEditor;

    private SharedPreferences sharedPrefs;

    /**
     * The file name comes from the class's simple name, so renaming the class would make later
     * reads open a different, empty preferences file.
     */
    private static final String APP_SHARED_PREFS = AppPreferentsLotto.class.getSimpleName(); //  Name of the file
    /**
     * Each key string names one stored entry; changing a key's text orphans whatever was saved
     * under the old text, and its getter then returns the default.
     */
    public static final String KEY_PREFS_APP_INSTALL = "KEY_PREFS_APP_INSTALL";
    public static final String KEY_PREFS_DATE_FIRST_INSTALL = "KEY_PREFS_DATE_FIRST_INSTALL";
    public static final String KEY_PREFS_CHECK_RATE_APP_IS_RATED = "check_rate_app_is_rated";
    public static final String KEY_FIRST_POLICY = "KEY_FIRST_POLICY";
    public static final String Key_check_update = "check_update";
    public static final String KEY_PREFS_CHECK_RATE_APP_DAY = "check_rate_app_day";
    public static final String KEY_Msg_Update = "KEY_Msg_Update";
    public static final String KEY_PREFS_NEXT = "KEY_PREFS_NEXT";
    public static final String KEY_PREFS_NEXT_DAY = "KEY_PREFS_NEXT_DAY";
    public static final String KEY_CHECK_PUSH = "KEY_CHECK_PUSH";
    public static final String KEY_PUSH_LAO = "KEY_PUSH_LAO";
    public static final String KEY_PUSH_LAO_EDIT = "KEY_PUSH_LAO_EDIT";
    public static final String KEY_POPUP_LEAVEREVIEW = "KEY_POPUP_LEAVEREVIEW";

    public static final String KEY_NEWS_JSON = "KEY_NEWS_JSON";
    public static final String KEY_OFFICEDATE = "KEY_OFFICEDATE";
    public static final String KEY_AUTO_NOTIF = "KEY_AUTO_NOTIF";

    public static final String KEY_BANNER = "KEY_BANNER";
    public static final String KEY_POPUP = "KEY_POPUP";
    public static final String KEY_POPUPSIZE = "KEY_POPUPSIZE";
    public static final String KEY_PUSH_OPEN = "KEY_PUSH_OPEN";

    public static final String KEY_PortBegin = "KEY_PortBegin";
    public static final String KEY_PortEnd = "KEY_PortEnd";
    public static final String KEY_NumberVote = "KEY_NumberVote";
    public static final String KEY_USERID = "KEY_USERID";
    public static final String KEY_MENU_LIST = "KEY_MENU_LIST";
    public static final String KEY_MENU_NOTIC = "KEY_MENU_NOTIC";
    public static final String KEY_THEPRO_LOTTO = "KEY_THEPRO_LOTTO";
    public static final String KEY_QRCODE_HELP = "KEY_QRCODE_HELP";
    public static final String KEY_CHECK_CCU = "KEY_CHECK_CCU";
    public static final String KEY_CHECK_NOTICE_ADS = "KEY_CHECK_NOTICE_ADS";
    public static final String KEY_CHECK_QR_CODE = "KEY_CHECK_QR_CODE";
    public static final String KEY_BANNER_SHOW = "KEY_BANNER_SHOW";
    public static final String KEY_BANNER_SHOW_NATIVE = "KEY_BANNER_SHOW_NATIVE";

    public static final String KEY_PREFS_COUNTDOWN_THREE_MIN = "KEY_PREFS_COUNTDOWN_THREE_MIN";


    /**
     * Needs a non-null Context. Every instance opens the same named file, so separate instances
     * see each other's committed writes even though each holds its own editor.
     */
    public AppPreferentsLotto(Context context){
        this.sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = sharedPrefs.edit();
    }

    /**
     * Takes a boxed Boolean, so a null argument throws NullPointerException when it is unboxed for
     * putBoolean; the same holds for every setter here that takes Boolean.
     */
    public void saveCheckRateAppIsRated(Boolean CheckForRate) {
        prefsEditor.putBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, CheckForRate);
        prefsEditor.commit();
    }
    /**
     * Defaults to true, unlike most boolean keys here, so this returns true until
     * saveCheckRateAppIsRated(false) is committed.
     */
    public Boolean getCheckRateAppIsRated() {
        return sharedPrefs.getBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, true);
    }
    public void setKeyFirstPolicy(Boolean CheckForRate) {
        prefsEditor.putBoolean(KEY_FIRST_POLICY, CheckForRate);
        prefsEditor.commit();
    }
    public Boolean getKeyFirstPolicy() {
        return sharedPrefs.getBoolean(KEY_FIRST_POLICY, false);
    }
    public void setCheckUpDate(Boolean checkOpenForUpdate) {
        prefsEditor.putBoolean(Key_check_update, checkOpenForUpdate);
        prefsEditor.commit();
    }
    public Boolean getCheckUpDate() {
        return sharedPrefs.getBoolean(Key_check_update, false);
    }
    public void saveRateAppDayForCheck(String Section) {
        prefsEditor.putString(KEY_PREFS_CHECK_RATE_APP_DAY, Section);
        prefsEditor.commit();
    }
    public String getRateAppDayForCheck() {
        return sharedPrefs.getString(KEY_PREFS_CHECK_RATE_APP_DAY, "");
    }

    /**
     * Passing null here, as with every String setter in this class, removes the key, so the
     * matching getter falls back to its default.
     */
    public void setMsgUpdate(String Msg) {
        prefsEditor.putString(KEY_Msg_Update, Msg);
        prefsEditor.commit();
    }
    public String getMsgUpdate() {
        return sharedPrefs.getString(KEY_Msg_Update, "");
    }

    public void saveCheckRateAppIsNext(String noList) {
        prefsEditor.putString(KEY_PREFS_NEXT, noList);
        prefsEditor.commit();
    }

    public String getRateAppNext() {
        return sharedPrefs.getString(KEY_PREFS_NEXT, "");
    }

    public void saveCheckRateAppIsNextDay(String Section) {
        prefsEditor.putString(KEY_PREFS_NEXT_DAY, Section);
        prefsEditor.commit();
    }
    public String getRateAppNextDay() {
        return sharedPrefs.getString(KEY_PREFS_NEXT_DAY, "");
    }

    public void saveCheckPush(Boolean Section) {
        prefsEditor.putBoolean(KEY_CHECK_PUSH, Section);
        prefsEditor.commit();
    }
    /**
     * Also defaults to true, so an install that never saved this key reads true.
     */
    public Boolean getCheckPush() {
        return sharedPrefs.getBoolean(KEY_CHECK_PUSH, true);
    }

    /**
     * Stores any int as given; getPushLao returns 0 when nothing was saved, so a stored 0 cannot
     * be told apart from an unset key.
     */
    public void setPushLao(int Section) {
        prefsEditor.putInt(KEY_PUSH_LAO, Section);
        prefsEditor.commit();
    }
    public int getPushLao() {
        return sharedPrefs.getInt(KEY_PUSH_LAO, 0);
    }

    public void setEditPushLao(boolean Section) {
        prefsEditor.putBoolean(KEY_PUSH_LAO_EDIT, Section);
        prefsEditor.commit();
    }
    public boolean getEditPushLao() {
        return sharedPrefs.getBoolean(KEY_PUSH_LAO_EDIT, false);
    }

    public void setPopupLeaveReview(Boolean CheckForRate) {
        prefsEditor.putBoolean(KEY_POPUP_LEAVEREVIEW, CheckForRate);
        prefsEditor.commit();
    }
    public Boolean getPopupLeaveReview() {
        return sharedPrefs.getBoolean(KEY_POPUP_LEAVEREVIEW, false);
    }

    public void setJsonNews(String Msg) {
        prefsEditor.putString(KEY_NEWS_JSON, Msg);
        prefsEditor.commit();
    }
    /**
     * Returns the cached text verbatim with no parsing, or an empty string when nothing was
     * cached, so callers must handle empty input before parsing it.
     */
    public String getJsonNews() {
        return sharedPrefs.getString(KEY_NEWS_JSON, "");
    }

    public void setJsonOfficeDate(String Msg) {
        prefsEditor.putString(KEY_OFFICEDATE, Msg);
        prefsEditor.commit();
    }
    public String getJsonOfficeDate() {
        return sharedPrefs.getString(KEY_OFFICEDATE, "");
    }

    public void setAutoNotification(Boolean Msg) {
        prefsEditor.putBoolean(KEY_AUTO_NOTIF, Msg);
        prefsEditor.commit();
    }
    public Boolean getAutoNotification() {
        return sharedPrefs.getBoolean(KEY_AUTO_NOTIF, false);
    }

    public void setBannerSmall(String Msg) {
        prefsEditor.putString(KEY_BANNER, Msg);
        prefsEditor.commit();
    }
    public String getBannerSmall() {
        return sharedPrefs.getString(KEY_BANNER, "");
    }


    public void setBannerPopup(String Msg) {
        prefsEditor.putString(KEY_POPUP, Msg);
        prefsEditor.commit();
    }
    public String getBannerPopup() {
        return sharedPrefs.getString(KEY_POPUP, "");
    }

    public void setPopUpSize(String Msg) {
        prefsEditor.putString(KEY_POPUPSIZE, Msg);
        prefsEditor.commit();
    }
    /**
     * Unlike the other string getters, this falls back to "big" rather than an empty string when
     * no size was saved.
     */
    public String getPopUpSize() {
        return sharedPrefs.getString(KEY_POPUPSIZE, "big");
    }

    public void setPushOpen(Boolean Section) {
        prefsEditor.putBoolean(KEY_PUSH_OPEN, Section);
        prefsEditor.commit();
    }
    public Boolean getPushOpen() {
        // Defaults to true, like getCheckPush.
        return sharedPrefs.getBoolean(KEY_PUSH_OPEN, true);
    }

    public void setPortBegin(int Section) {
        prefsEditor.putInt(KEY_PortBegin, Section);
        prefsEditor.commit();
    }
    public int getPortBegin() {
        // Both port getters default to 8888, so with nothing saved getPortBegin and getPortEnd
        // return the same number; the setters store any int without a range check.
        return sharedPrefs.getInt(KEY_PortBegin, 8888);
    }

    public void setPortEnd(int Section) {
        prefsEditor.putInt(KEY_PortEnd, Section);
        prefsEditor.commit();
    }
    public int getPortEnd() {
        return sharedPrefs.getInt(KEY_PortEnd, 8888);
    }

    public void setNumberVote(String Section) {
        prefsEditor.putString(KEY_NumberVote, Section);
        prefsEditor.commit();
    }
    public String getNumberVote() {
        // The default is an ampersand-led query fragment that names period_date, top_second,
        // bottom_second and top_third with empty values, rather than the empty string most getters
        // use.
        return sharedPrefs.getString(KEY_NumberVote, "&period_date=&top_second=&bottom_second=&top_third=");
    }

    public void setUserID(String Section) {
        prefsEditor.putString(KEY_USERID, Section);
        prefsEditor.commit();
    }
    public String getUserID() {
        return sharedPrefs.getString(KEY_USERID, "");
    }

    public void setMenuList(String Section) {
        prefsEditor.putString(KEY_MENU_LIST, Section);
        prefsEditor.commit();
    }
    public String getMenuList() {
        return sharedPrefs.getString(KEY_MENU_LIST, "");
    }

    public void setMenuNotice(boolean Section) {
        prefsEditor.putBoolean(KEY_MENU_NOTIC, Section);
        prefsEditor.commit();
    }
    public boolean getMenuNotice() {
        return sharedPrefs.getBoolean(KEY_MENU_NOTIC, false);
    }

    public void setTheProLotto(String Section) {
        prefsEditor.putString(KEY_THEPRO_LOTTO, Section);
        prefsEditor.commit();
    }
    public String getTheProLotto() {
        return sharedPrefs.getString(KEY_THEPRO_LOTTO, "");
    }

    public void setScanQrCodeHelp(boolean Section) {
        prefsEditor.putBoolean(KEY_QRCODE_HELP, Section);
        prefsEditor.commit();
    }
    public boolean getScanQrCodeHelp() {
        return sharedPrefs.getBoolean(KEY_QRCODE_HELP, false);
    }


    public void setCheckCCU(boolean Section) {
        prefsEditor.putBoolean(KEY_CHECK_CCU, Section);
        prefsEditor.commit();
    }
    public boolean getCheckCCU() {
        return sharedPrefs.getBoolean(KEY_CHECK_CCU, false);
    }

    public void setKeyCheckNoticeAds(boolean Section) {
        prefsEditor.putBoolean(KEY_CHECK_NOTICE_ADS, Section);
        prefsEditor.commit();
    }
    public boolean getKeyCheckNoticeAds() {
        return sharedPrefs.getBoolean(KEY_CHECK_NOTICE_ADS, false);
    }


    public void setKeyCheckQrCode(String Section) {
        prefsEditor.putString(KEY_CHECK_QR_CODE, Section);
        prefsEditor.commit();
    }
    public String getKeyCheckQrCode() {
        return sharedPrefs.getString(KEY_CHECK_QR_CODE, "");
    }

    public void setKeyBanner(String Section) {
        prefsEditor.putString(KEY_BANNER_SHOW, Section);
        prefsEditor.commit();
    }
    public String getKeyBanner() {
        return sharedPrefs.getString(KEY_BANNER_SHOW, "");
    }

    public void setKeyBannerNative(String Section) {
        prefsEditor.putString(KEY_BANNER_SHOW_NATIVE, Section);
        prefsEditor.commit();
    }
    public String getKeyBannerNative() {
        return sharedPrefs.getString(KEY_BANNER_SHOW_NATIVE, "");
    }



    /**
     * Defaults to false, so a fresh install reads false until saveCheckAppInstall(true) is
     * committed.
     */
    public boolean getCheckAppInstall() {
        return sharedPrefs.getBoolean(KEY_PREFS_APP_INSTALL, false);
    }
    public void saveCheckAppInstall(boolean CheckForRate) {
        prefsEditor.putBoolean(KEY_PREFS_APP_INSTALL, CheckForRate);
        prefsEditor.commit();
    }

    public void saveFirstDayInstall(long CheckForRate) {
        prefsEditor.putLong(KEY_PREFS_DATE_FIRST_INSTALL, CheckForRate);
        prefsEditor.commit();
    }
    /**
     * Returns 0 when no first-install value was saved; the long is stored exactly as given, with
     * no unit conversion.
     */
    public long getFirstDayInstall() {
        return sharedPrefs.getLong(KEY_PREFS_DATE_FIRST_INSTALL, 0);
    }


    /**
     * Stores any long as given; getCountdownThreeMin returns 0 until something is saved, so a
     * saved 0 looks the same as an unset value.
     */
    public void saveCountdownThreeMin(long m) {
        prefsEditor.putLong(KEY_PREFS_COUNTDOWN_THREE_MIN, m);
        prefsEditor.commit();
    }
    public long getCountdownThreeMin() {
        return sharedPrefs.getLong(KEY_PREFS_COUNTDOWN_THREE_MIN, 0);
    }
}
