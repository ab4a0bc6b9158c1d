/*
 * Lets the user pick English or Chinese. A mark shows the language stored in BaseActivity's
 * LANGUAGE preferences. A new choice is written there, and the task is then rebuilt so that every
 * screen is recreated in that language.
 */
package com.obtario.school.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 切换语言：English / 中文
 */
public class ChangeLanguageAct extends BaseActivity {
    ImageView ivEnglish;
    ImageView ivChinese;
    CustomToolbar ctbToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new BackClickListener(this));
        // Any stored value other than "en" counts as Chinese here, so the Chinese mark shows by
        // default.
        boolean english = Locale.ENGLISH.getLanguage().equals(getLanguage(this));
        ivEnglish.setVisibility(english ? View.VISIBLE : View.INVISIBLE);
        ivChinese.setVisibility(english ? View.INVISIBLE : View.VISIBLE);
    }

    void changeToEnglish() {
        change(Locale.ENGLISH.getLanguage());
    }

    void changeToChinese() {
        change(Locale.CHINESE.getLanguage());
    }

    /** Keeps the choice and opens the screens anew in it: the main screen, with this one on top. */
    private void change(String language) {
        // Picking the language already in use does nothing, so no restart happens.
        if (language.equals(getLanguage(this))) {
            return;
        }
        // apply writes to disk in the background but updates the in-memory copy at once, so the
        // recreated screens read the new value.
        getSharedPreferences(LANGUAGE, MODE_PRIVATE).edit().putString(LANGUAGE, language).apply();
        // NEW_TASK with CLEAR_TASK closes every open screen, so each is recreated through
        // attachBaseContext with the new locale. This page is stacked over the main screen so the
        // user stays on it.
        Intent main = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivities(new Intent[]{main, new Intent(this, ChangeLanguageAct.class)});
    }
}
