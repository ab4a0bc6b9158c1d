/*
 * Asks the user to confirm logout, offering two choices from its layout. Staying only dismisses
 * the dialog. Logging out signs the user out of YouzanSDK, dismisses the dialog and returns the
 * app to the login screen through AppManager. Each click is wrapped in NBSEventTraceEngine enter
 * and exit calls for tracing.
 */
package com.obtario.school.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.R;
import com.obtario.school.common.AppManager;
import com.youzan.androidsdk.YouzanSDK;

public class LogoutDialog extends Dialog{

	public LogoutDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_logout);
		
		TextView tvStay = (TextView) findViewById(R.id.tv_stay);
		TextView tvLogout = (TextView) findViewById(R.id.tv_logout);

        tvStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The order matters: the SDK logout runs with the dialog's context before dismiss,
                // and navigation to login comes last.
                YouzanSDK.userLogout(getContext());
                dismiss();
                AppManager.getInstance().backToLoginActivity();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
	}

    
}
