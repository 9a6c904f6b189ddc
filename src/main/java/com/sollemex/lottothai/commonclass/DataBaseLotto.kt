package com.sollemex.lottothai.commonclass

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local store ("MyData"): the radio link, the draw results already fetched, the
 * numbers left to be checked at a coming draw and the history of checks.
 */
class DataBaseLotto(
    context: Context?,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE Lotto (radio TEXT);")
        // The radio link is only ever updated, so its one row exists from the start.
        db.execSQL("INSERT INTO Lotto (radio) VALUES ('');")
        db.execSQL(
            "CREATE TABLE CheckLotto (date TEXT, one TEXT, one_by TEXT, two TEXT, two_end TEXT, " +
                    "three TEXT, first_three_end TEXT, three_end TEXT, four TEXT, five TEXT, " +
                    "linklotto TEXT, form_new TEXT);"
        )
        db.execSQL("CREATE TABLE LeaveReview (numberleave TEXT, dateleave TEXT);")
        db.execSQL(
            "CREATE TABLE HistoryLotto (_id INTEGER PRIMARY KEY AUTOINCREMENT, StrDate TEXT, " +
                    "StrResult TEXT, StrNumber TEXT, StrText TEXT, isBooQrCode TEXT);"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (table in listOf("Lotto", "CheckLotto", "LeaveReview", "HistoryLotto")) {
            db.execSQL("DROP TABLE IF EXISTS $table;")
        }
        onCreate(db)
    }
}
