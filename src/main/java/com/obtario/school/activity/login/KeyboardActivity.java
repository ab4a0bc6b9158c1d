/*
 * Base for the login screens that use the on-screen keypad: the ten digit handlers and the cut
 * handler each forward to one of two abstract methods, so a subclass only decides what a digit or
 * a cut does.
 */
package com.obtario.school.activity.login;

import android.view.View;

import com.obtario.school.common.BaseActivity;

/**
 * The login screens' in-app number keypad: each key hands its digit to input, the cut key to cut.
 */
abstract class KeyboardActivity extends BaseActivity {

    /**
     * Gets 0 through 9, one call per key press.
     */
    abstract void input(int digit);

    abstract void cut();

    void selectKeyboard0(View view) {
        input(0);
    }

    void selectKeyboard1(View view) {
        input(1);
    }

    void selectKeyboard2(View view) {
        input(2);
    }

    void selectKeyboard3(View view) {
        input(3);
    }

    void selectKeyboard4(View view) {
        input(4);
    }

    void selectKeyboard5(View view) {
        input(5);
    }

    void selectKeyboard6(View view) {
        input(6);
    }

    void selectKeyboard7(View view) {
        input(7);
    }

    void selectKeyboard8(View view) {
        input(8);
    }

    void selectKeyboard9(View view) {
        input(9);
    }

    void selectKeyboardCut(View view) {
        cut();
    }
}
