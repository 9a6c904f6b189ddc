/*
 * Fetches one lotto draw result from the API and mirrors it into the local CheckLotto table, then
 * reports through CheckLoad. executeCheckLotto first opens the database and reads the newest
 * stored draw date into dateCheck, then enqueues the request. The response callback compares the
 * requested date with the returned result_date, may insert a row for that date, and overwrites the
 * row's prize columns. Each path closes the helper before calling the listener, so mDb is not
 * usable once the listener fires.
 */
package com.sollemex.lottothai.commonclass

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.StrictMode
import com.sollemex.Const
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.models.LottoResultModels
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckLotto {

    /**
     * onLoadFailed is called on network failure or an empty body; onLoadFinish is called after any
     * other response is processed, including one whose status is not "True".
     */
    interface CheckLoad {
        fun onLoadFinish()
        fun onLoadFailed()
    }

    private var mHelper: DataBaseLotto? = null
    var mDb: SQLiteDatabase? = null
    private var mCursor: Cursor? = null
    var strType = ""

    /**
     * Set only when a response has status "True"; it keeps that value across later calls on the
     * same instance.
     */
    var dateLeave = ""
    var dateCheck = ""

    val TAG = javaClass.simpleName

    fun executeCheckLotto(context: Context?, data: String, data2: String, listener: CheckLoad) {
        mHelper = DataBaseLotto(context, "MyData", null, 8)

        strType = data2

        // Permits disk and network work on the calling thread, because opening the database and
        // the query below run synchronously on the caller's thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        mDb = mHelper?.writableDatabase

        // Latest stored draw date, empty when the table has no rows
        mCursor = mDb?.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        mCursor?.moveToFirst()
        var strDate = ""
        try {
            // getString on a cursor with no row throws, and the empty catch is what leaves strDate
            // blank.
            strDate = mCursor!!.getString(mCursor!!.getColumnIndex("date"))
        } catch (e: Exception) {
        }
        dateCheck = strDate
        mCursor?.close()

        Const.log(TAG, "executeCheckLotto mHelper : " + mHelper)
        Const.log(TAG, "executeCheckLotto mDb : " + mDb)

        // The request is asynchronous, so the helper stays open until one of the callbacks closes
        // it.
        ApiClient().getBaseLink(":443").create(Api::class.java)
                .getLottoResult(data).enqueue(object : Callback<LottoResultModels> {
                    override fun onResponse(call: Call<LottoResultModels>, response: Response<LottoResultModels>) {

                        // A response with no body is reported through onLoadFailed.
                        var jSonData: LottoResultModels = response.body() ?: run {
                            mHelper?.close()
                            listener.onLoadFailed()
                            return
                        }
                        try {
                            // msg!! throws when the server omits msg; the catch then stores an
                            // empty message, so Consts.msg never keeps a value from a previous
                            // call.
                            Consts.msg = jSonData.msg!!
                            Const.log(TAG, "try Consts.msg : " + Consts.msg)
                        } catch (ex: Exception) {
                            Consts.msg = ""
                            Const.log(TAG, "catch Consts.msg : " + Consts.msg)
                            ex.printStackTrace()
                        }

                        // Only the exact string "True" counts as success; any other status,
                        // including null, takes the else branch.
                        if (jSonData.status == "True") {
                            dateLeave = data

                            Const.log(TAG, "jSonData.result_date : " + jSonData.result_date)

                            // A result for a different draw than the one asked for writes nothing,
                            // but onLoadFinish is still called.
                            if (dateLeave==jSonData.result_date) {

                                val str0 = dateLeave
                                // A row is inserted only when the requested date is not the newest
                                // stored date and the caller passed "PopUpLeaveReview" as data2.
                                // Otherwise the UPDATE below changes only a row that already
                                // exists for that date.
                                if (str0 != dateCheck) {
                                    if (strType == "PopUpLeaveReview")
                                    mDb?.execSQL(
                                            "INSERT INTO CheckLotto (date) VALUES (" +
                                                    "?" +
                                                    ");",
                                            arrayOf<Any?>(dateLeave)
                                    )
                                }
                                val st1 =
                                        "UPDATE CheckLotto SET one=?," +
                                                " one_by=?," +
                                                " two=?," +
                                                " two_end=?," +
                                                " three=?," +
                                                " first_three_end=?," +
                                                " three_end=?," +
                                                " four=?," +
                                                " five=?," +
                                                " linklotto=?," +
                                                " form_new=?" +
                                                " WHERE date=?;"
                                // Every value goes through toString(), so a null field is stored
                                // as the text "null", not as SQL NULL.
                                mDb?.execSQL(st1, arrayOf<Any?>(
                                        jSonData.first.toString(),
                                        jSonData.near_one.toString(),
                                        jSonData.second.toString(),
                                        jSonData.last_two.toString(),
                                        jSonData.third.toString(),
                                        jSonData.first_three.toString(),
                                        jSonData.last_three.toString(),
                                        jSonData.forth.toString(),
                                        jSonData.fifth.toString(),
                                        jSonData.link_list_lotto_result.toString(),
                                        jSonData.form_new.toString(),
                                        jSonData.result_date.toString()
                                ))

                                Const.log(TAG, "db : " + st1)
                            }

                        } else {
                            // dateLeave is not taken from data here. It still holds the date from
                            // an earlier "True" response on this object, or its initial empty
                            // value.
                            val st1 =
                                    "UPDATE CheckLotto SET one='xxxxxx'," +
                                            " one_by=''," +
                                            " two=''," +
                                            " two_end=''," +
                                            " three=''," +
                                            " first_three_end=''," +
                                            " three_end=''," +
                                            " four=''," +
                                            " five=''," +
                                            " linklotto=''," +
                                            " form_new=''" +
                                            " WHERE date=?;"
                            mDb?.execSQL(st1, arrayOf<Any?>(dateLeave))

                            Const.log(TAG, "db : " + st1)
                        }

                        // Closing before notifying means a listener that runs another check gets a
                        // freshly opened helper.
                        mHelper?.close()
                        listener.onLoadFinish()
                    }

                    // Network or parsing failures close the database the same way the empty-body
                    // path does, then report failure.
                    override fun onFailure(call: Call<LottoResultModels>, t: Throwable) {
                        mHelper?.close()
                        listener.onLoadFailed()
                        Const.log(TAG, "API onFailure $t")
                    }
                })
    }
}
