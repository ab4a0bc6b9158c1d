/*
 * Sends the user's feedback text and, once the module answers, swaps the form for a result panel,
 * after which the same button closes the screen. The result panel's visibility is the only state
 * that tells the button's two roles apart, and only the success callback changes it.
 */
package com.obtario.school.activity.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtario.school.R;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.FeedbackModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 意见反馈：提交后显示结果，同一个按钮关闭页面
 */
public class FeedbackActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    LinearLayout feedbackArea;
    LinearLayout resultArea;
    EditText etFeedbackContent;
    Button btnSubmitOrClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // ButterKnife.bind fills the view fields; the toolbar listener below needs ctbToolbar, so
        // it must come after this call.
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void submitOrClose(View view) {
        // A visible result panel means the feedback was already accepted, so this press only
        // closes the screen.
        if (resultArea.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        String type = PrefUtils.getType();
        // Parents are identified by their parent id; every other user type sends the staff id.
        String id = PrefUtils.TYPE_PARENT.equals(type) ? PrefUtils.getParentId() : PrefUtils.getStaffId();
        // The timestamp is in whole seconds: 1700000000123 ms is sent as 1700000000.
        FeedbackModule.getInstance().postFeedback(etFeedbackContent.getText().toString(), System.currentTimeMillis() / 1000,
                type, id, new UiCallBack(this) {
                    @Override
                    public void success(Object result) {
                        // Hiding the form and showing the result panel makes the next press take
                        // the close branch above; on failure the form stays, so the user can press
                        // again to resend.
                        feedbackArea.setVisibility(View.GONE);
                        resultArea.setVisibility(View.VISIBLE);
                        btnSubmitOrClose.setText(R.string.feedback_close);
                    }
                });
    }
}
