/*
 * Stores app settings and cached server text in one private SharedPreferences file. The
 * constructor opens the file and a single editor. Each setter puts one value under its key
 * constant and commits at once, and the matching getter reads the same key with a fixed default
 * when nothing has been stored. A setter and its getter must use the same constant and the same
 * value type, since reading a key with a type other than the one it was written with throws
 * ClassCastException.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferentsLotto {

    /**
     * The file name is the class's simple name, so renaming the class opens a different, empty
     * file and earlier values read back as defaults.
     */
    private static final String APP_SHARED_PREFS = AppPreferentsLotto.class.getSimpleName();
    private SharedPreferences sharedPrefs;
    /**
     * One editor is created per instance and reused by every setter; since each setter commits
     * right after its put, no change is left pending between calls.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * The string values, not the constant names, are what is stored on disk; changing a value
     * makes existing data unreachable and getters fall back to their defaults.
     */
    public static final String KEY_CHECK_PUSH = "KEY_CHECK_PUSH";
    public static final String KEY_AUTO_NOTIF = "KEY_AUTO_NOTIF";
    public static final String KEY_PUSH_OPEN = "KEY_PUSH_OPEN";
    public static final String KEY_PUSH_LAO = "KEY_PUSH_LAO";
    public static final String KEY_PUSH_LAO_EDIT = "KEY_PUSH_LAO_EDIT";
    public static final String KEY_USERID = "KEY_USERID";

    public static final String KEY_POPUP = "KEY_POPUP";
    public static final String KEY_POPUP_LEAVEREVIEW = "KEY_POPUP_LEAVEREVIEW";
    public static final String KEY_POPUPSIZE = "KEY_POPUPSIZE";
    public static final String KEY_BANNER = "KEY_BANNER";
    public static final String KEY_OFFICEDATE = "KEY_OFFICEDATE";
    public static final String KEY_PortBegin = "KEY_PortBegin";
    public static final String KEY_PortEnd = "KEY_PortEnd";
    public static final String KEY_NEWS_JSON = "KEY_NEWS_JSON";
    public static final String KEY_NumberVote = "KEY_NumberVote";

    /**
     * These two keys use lowercase stored names unlike most others; changing them loses the saved
     * rating state.
     */
    public static final String KEY_PREFS_CHECK_RATE_APP_IS_RATED = "check_rate_app_is_rated";
    public static final String KEY_PREFS_CHECK_RATE_APP_DAY = "check_rate_app_day";
    public static final String KEY_PREFS_NEXT = "KEY_PREFS_NEXT";
    public static final String KEY_PREFS_NEXT_DAY = "KEY_PREFS_NEXT_DAY";

    public static final String KEY_FIRST_POLICY = "KEY_FIRST_POLICY";

    public static final String KEY_Msg_Update = "KEY_Msg_Update";
    public static final String Key_check_update = "check_update";

    public static final String KEY_MENU_LIST = "KEY_MENU_LIST";
    public static final String KEY_MENU_NOTIC = "KEY_MENU_NOTIC";

    public static final String KEY_QRCODE_HELP = "KEY_QRCODE_HELP";



    public static final String KEY_THEPRO_LOTTO = "KEY_THEPRO_LOTTO";


    /**
     * getSharedPreferences with MODE_PRIVATE keeps the file readable only by this app.
     */
    public AppPreferentsLotto(Context context) {
        this.sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = sharedPrefs.edit();
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws NullPointerException; the same
     * holds for every Boolean setter here.
     */
    public void saveCheckRateAppIsRated(Boolean value) {
        prefsEditor.putBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, value);
        // commit writes synchronously before returning, so a getter called right afterwards, even
        // on another instance for the same file, sees the new value.
        prefsEditor.commit();
    }

    public Boolean getCheckRateAppIsRated() {
        // Defaults to true, so before anything is saved the app is reported as already rated.
        return sharedPrefs.getBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, true);
    }

    public void setKeyFirstPolicy(Boolean value) {
        prefsEditor.putBoolean(KEY_FIRST_POLICY, value);
        prefsEditor.commit();
    }

    public Boolean getKeyFirstPolicy() {
        return sharedPrefs.getBoolean(KEY_FIRST_POLICY, false);
    }



    //check_update
    public void setCheckUpDate(Boolean value) {
        prefsEditor.putBoolean(Key_check_update, value);
        prefsEditor.commit();
    }

    public Boolean getCheckUpDate() {
        return sharedPrefs.getBoolean(Key_check_update, false);
    }



    public void saveRateAppDayForCheck(String value) {
        prefsEditor.putString(KEY_PREFS_CHECK_RATE_APP_DAY, value);
        prefsEditor.commit();
    }

    public String getRateAppDayForCheck() {
        // Returns an empty string when no day has been saved; every String getter here uses that
        // default except getPopUpSize and getNumberVote.
        return sharedPrefs.getString(KEY_PREFS_CHECK_RATE_APP_DAY, "");
    }


    public void setMsgUpdate(String value) {
        prefsEditor.putString(KEY_Msg_Update, value);
        prefsEditor.commit();
    }

    public String getMsgUpdate() {
        return sharedPrefs.getString(KEY_Msg_Update, "");
    }

    public void saveCheckRateAppIsNext(String value) {
        prefsEditor.putString(KEY_PREFS_NEXT, value);
        prefsEditor.commit();
    }

    public String getRateAppNext() {
        return sharedPrefs.getString(KEY_PREFS_NEXT, "");
    }


    public void saveCheckRateAppIsNextDay(String value) {
        prefsEditor.putString(KEY_PREFS_NEXT_DAY, value);
        prefsEditor.commit();
    }

    public String getRateAppNextDay() {
        return sharedPrefs.getString(KEY_PREFS_NEXT_DAY, "");
    }

    public void saveCheckPush(Boolean value) {
        prefsEditor.putBoolean(KEY_CHECK_PUSH, value);
        prefsEditor.commit();
    }

    public Boolean getCheckPush() {
        // Defaults to true, as do getCheckRateAppIsRated and getPushOpen; every other boolean
        // getter here defaults to false.
        return sharedPrefs.getBoolean(KEY_CHECK_PUSH, true);
    }


    public void setPushLao(int value) {
        prefsEditor.putInt(KEY_PUSH_LAO, value);
        prefsEditor.commit();
    }

    public int getPushLao() {
        // Returns 0 when nothing has been stored, so an unset value cannot be told apart from a
        // stored 0.
        return sharedPrefs.getInt(KEY_PUSH_LAO, 0);
    }


    public void setEditPushLao(boolean value) {
        prefsEditor.putBoolean(KEY_PUSH_LAO_EDIT, value);
        prefsEditor.commit();
    }

    public boolean getEditPushLao() {
        return sharedPrefs.getBoolean(KEY_PUSH_LAO_EDIT, false);
    }


    public void setPopupLeaveReview(Boolean value) {
        prefsEditor.putBoolean(KEY_POPUP_LEAVEREVIEW, value);
        prefsEditor.commit();
    }

    public Boolean getPopupLeaveReview() {
        return sharedPrefs.getBoolean(KEY_POPUP_LEAVEREVIEW, false);
    }


    /**
     * Passing null to putString removes the key, so getJsonNews then returns the empty default;
     * the same applies to every String setter here.
     */
    public void setJsonNews(String value) {
        prefsEditor.putString(KEY_NEWS_JSON, value);
        prefsEditor.commit();
    }

    public String getJsonNews() {
        return sharedPrefs.getString(KEY_NEWS_JSON, "");
    }


    public void setJsonOfficeDate(String value) {
        prefsEditor.putString(KEY_OFFICEDATE, value);
        prefsEditor.commit();
    }

    public String getJsonOfficeDate() {
        return sharedPrefs.getString(KEY_OFFICEDATE, "");
    }


    public void setAutoNotification(Boolean value) {
        prefsEditor.putBoolean(KEY_AUTO_NOTIF, value);
        prefsEditor.commit();
    }

    public Boolean getAutoNotification() {
        return sharedPrefs.getBoolean(KEY_AUTO_NOTIF, false);
    }


    public void setBannerSmall(String value) {
        prefsEditor.putString(KEY_BANNER, value);
        prefsEditor.commit();
    }

    public String getBannerSmall() {
        return sharedPrefs.getString(KEY_BANNER, "");
    }


    public void setBannerPopup(String value) {
        prefsEditor.putString(KEY_POPUP, value);
        prefsEditor.commit();
    }

    public String getBannerPopup() {
        return sharedPrefs.getString(KEY_POPUP, "");
    }


    public void setPopUpSize(String value) {
        prefsEditor.putString(KEY_POPUPSIZE, value);
        prefsEditor.commit();
    }

    public String getPopUpSize() {
        // Defaults to the string "big" when no size has been saved.
        return sharedPrefs.getString(KEY_POPUPSIZE, "big");
    }


    public void setPushOpen(Boolean value) {
        prefsEditor.putBoolean(KEY_PUSH_OPEN, value);
        prefsEditor.commit();
    }

    public Boolean getPushOpen() {
        return sharedPrefs.getBoolean(KEY_PUSH_OPEN, true);
    }


    public void setPortBegin(int value) {
        prefsEditor.putInt(KEY_PortBegin, value);
        prefsEditor.commit();
    }

    public int getPortBegin() {
        // Returns 8888 when nothing has been stored; getPortEnd uses the same default, so both
        // read 8888 until set.
        return sharedPrefs.getInt(KEY_PortBegin, 8888);
    }


    public void setPortEnd(int value) {
        prefsEditor.putInt(KEY_PortEnd, value);
        prefsEditor.commit();
    }

    public int getPortEnd() {
        return sharedPrefs.getInt(KEY_PortEnd, 8888);
    }


    public void setNumberVote(String value) {
        prefsEditor.putString(KEY_NumberVote, value);
        prefsEditor.commit();
    }

    public String getNumberVote() {
        // The default is a query-string fragment in which period_date, top_second, bottom_second
        // and top_third all have empty values; callers get this text until setNumberVote stores
        // another.
        return sharedPrefs.getString(KEY_NumberVote, "&period_date=&top_second=&bottom_second=&top_third=");
    }


    public void setUserID(String value) {
        prefsEditor.putString(KEY_USERID, value);
        prefsEditor.commit();
    }

    public String getUserID() {
        return sharedPrefs.getString(KEY_USERID, "");
    }


    public void setMenuList(String value) {
        prefsEditor.putString(KEY_MENU_LIST, value);
        prefsEditor.commit();
    }

    public String getMenuList() {
        return sharedPrefs.getString(KEY_MENU_LIST, "");
    }


    public void setMenuNotice(boolean value) {
        prefsEditor.putBoolean(KEY_MENU_NOTIC, value);
        prefsEditor.commit();
    }

    public boolean getMenuNotice() {
        return sharedPrefs.getBoolean(KEY_MENU_NOTIC, false);
    }


    public void setTheProLotto(String value) {
        prefsEditor.putString(KEY_THEPRO_LOTTO, value);
        prefsEditor.commit();
    }

    public String getTheProLotto() {
        return sharedPrefs.getString(KEY_THEPRO_LOTTO, "");
    }



    /**
     * Stores the given flag under KEY_QRCODE_HELP; getScanQrCodeHelp returns false until it has
     * been set.
     */
    public void setScanQrCodeHelp(boolean cursorVisible) {
        prefsEditor.putBoolean(KEY_QRCODE_HELP, cursorVisible);
        prefsEditor.commit();

    }

    public boolean getScanQrCodeHelp() {
        return sharedPrefs.getBoolean(KEY_QRCODE_HELP, false);
    }


}
