/*
 * Replacement for com.litesuits.orm (not served here): the SQLiteOpenHelper behind LiteOrm. Tables
 * are created on first use, so creation does nothing; a version change (up or down) is handed to
 * the OnUpdateListener, which decides what to do with the old data.
 */
package com.litesuits.orm.db.assit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private final OnUpdateListener listener;

    public SQLiteHelper(Context context, String name, int version, OnUpdateListener listener) {
        super(context, name, null, version);
        this.listener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (listener != null) {
            listener.onUpdate(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
