package com.obtario.school.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

/**
 * Activity基类：每个页面进出 AppManager 的页面栈，并按所选语言显示资源文字
 */
public class BaseActivity extends AppCompatActivity {
    /** Preferences of the language chosen on ChangeLanguageAct: apart from PrefUtils', which login and logout clear. */
    public static final String LANGUAGE = "language";

    /** The chosen language, "en" or "zh"; Chinese, the default resources' language, until one is chosen. */
    public static String getLanguage(Context context) {
        // For example, no saved choice gives "zh", and choosing English stores and returns "en".
        return context.getSharedPreferences(LANGUAGE, Context.MODE_PRIVATE).getString(LANGUAGE, Locale.CHINESE.getLanguage());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This is a copy, so the base context's own configuration is left unchanged.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(new Locale(getLanguage(newBase)));
        // It runs before onCreate inflates any view, so every resource string of this activity
        // comes in the chosen language.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy before super, so the list holds
        // only live activities.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
