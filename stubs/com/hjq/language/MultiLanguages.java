/*
 * Replacement for com.hjq.language.MultiLanguages (not served here): the app's own language, kept as a BCP-47
 * tag in SharedPreferences and applied to the base context (attach) and to the application's resources.
 * With no language stored, the app follows the system language.
 */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private static Application application;

    private MultiLanguages() {
    }

    /** Keeps the application and applies the stored language to its resources. */
    public static void init(Application app) {
        application = app;
        Locale locale = getStoredLocale(app);
        if (locale != null) {
            applyToResources(app.getResources(), locale);
        }
    }

    /**
     * Returns a context whose configuration carries the stored app language; the context itself when none is
     * stored. Used from attachBaseContext of the Application and of each activity.
     */
    public static Context attach(Context base) {
        Locale locale = getStoredLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /** The stored app language, or the context's current (system) language when none is stored. */
    public static Locale getAppLanguage(Context context) {
        Locale locale = getStoredLocale(context);
        if (locale != null) {
            return locale;
        }
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    /**
     * Stores the app language and applies it to the application's resources. Returns true when the language
     * differs from the one in use before, i.e. when screens must be recreated to show it.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale before = getAppLanguage(context);
        boolean saved = prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applyToResources(app.getResources(), locale);
        if (application != null && application.getResources() != app.getResources()) {
            applyToResources(application.getResources(), locale);
        }
        return saved && !locale.equals(before);
    }

    private static Locale getStoredLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void applyToResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
