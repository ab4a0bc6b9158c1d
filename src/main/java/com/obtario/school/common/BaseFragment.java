/*
 * Base fragment with a shared progress dialog. showLoading adds one ProgressFragment under its
 * class-name tag. showFinish swaps in a completion message and dismisses the dialog a second
 * later, while hideLoading removes it at once. The isAdd flag, shared by all three, stops repeated
 * showLoading calls from adding the dialog again until a dismiss or a removal resets it. Text
 * updates and the delayed dismissal go through a Handler on the main looper.
 */
package com.obtario.school.common;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obtario.school.R;

/**
 * Fragment基类
 */
@NBSInstrumented
public abstract class BaseFragment extends Fragment {

    /**
     * One dialog instance per fragment, created up front so setText can store text before the
     * dialog is ever shown.
     */
    private ProgressFragment mProgress;
    private Handler mHandler;

    private boolean isAdd = false;

    public BaseFragment() {
        super();
        mProgress = new ProgressFragment();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void showLoading() {
        showLoading("加载中");
    }

    public void showLoading(String text){
        mProgress.setText(text);
        if (!isAdd) {
            try {
                // The flag is set before the lookup, so if a dialog with this tag already exists,
                // this fragment still counts loading as shown without adding its own.
                isAdd = true;
                FragmentManager fm = getFragmentManager();
                Fragment fragment = fm.findFragmentByTag(ProgressFragment.class.getName());
                if (fragment == null) {
                    // commitAllowingStateLoss lets the add go through even after the host activity
                    // has saved its state.
                    fm.beginTransaction().add(mProgress, ProgressFragment.class.getName()).commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showFinish() {
        showFinish("加载完成");
    }

    /**
     * Does nothing unless showLoading set isAdd. Example: a call at time t updates the text on the
     * next main-loop pass and dismisses at t plus 1000 ms; finally resets isAdd even if dismiss
     * throws.
     */
    public void showFinish(final String text) {
        if (isAdd) {
            postHandler(new Runnable() {
                @Override
                public void run() {
                    mProgress.setText(text);
                }
            });
            postHandlerDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mProgress.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        isAdd = false;
                    }
                }
            }, 1000);
        }
    }

    public void hideLoading() {
        try {
            FragmentManager fm = getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(ProgressFragment.class.getName());
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            // isAdd is reset even when no tagged fragment was found, so the next showLoading adds
            // the dialog again.
            isAdd = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postHandler(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    public void postHandlerDelayed(Runnable runnable, long delay) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    public static class ProgressFragment extends DialogFragment {

        private String mText;
        private TextView textView;

        public void setText(String text) {
            // An empty string falls back to the default loading text.
            if (!text.equals("")) {
                mText = text;
            } else {
                mText = "加载中";
            }
            // textView stays null until onViewCreated, which then applies the stored mText, so
            // early calls only record the text.
            if (textView != null) {
                textView.setText(mText);
            }
        }
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getDecorView().setBackground(null);
            getDialog().setCanceledOnTouchOutside(false);
            return inflater.inflate(R.layout.dialog_progress, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            textView = (TextView) view.findViewById(R.id.tv_dialog_loading);
            textView.setText(mText);
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            params.dimAmount = 0;
            window.setAttributes(params);
        }
    }
}
