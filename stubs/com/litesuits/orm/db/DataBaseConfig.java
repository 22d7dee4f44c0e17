/*
 * Replacement for com.litesuits.orm (not served here): what LiteOrm needs to open a database:
 * context, file name, SQL logging switch, schema version and the version-change listener.
 */
package com.litesuits.orm.db;

import android.content.Context;

import com.litesuits.orm.db.assit.SQLiteHelper;

public class DataBaseConfig {
    public final Context context;
    public final String dbName;
    public final boolean debugged;
    public final int dbVersion;
    public final SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context, String dbName, boolean debugged, int dbVersion,
                          SQLiteHelper.OnUpdateListener onUpdateListener) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
        this.dbName = dbName;
        this.debugged = debugged;
        this.dbVersion = dbVersion;
        this.onUpdateListener = onUpdateListener;
    }
}
