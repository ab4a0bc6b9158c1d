/*
 * Shows an offline page whose title comes from pageTitle(); subclasses override only that method
 * to reuse the page. reConnect checks the network. When the network is available, it finishes with
 * RESULT_OK so the opener can continue; otherwise it shows a toast and the page stays open.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Bundle;
import android.view.View;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;

import butterknife.ButterKnife;

/**
 * 无网络时的本周食谱页：网络恢复后点"重新连接"，返回 RESULT_OK，由学校页打开食谱网页。
 * 其它无网络页（接送、通知、健康、萌萌播、用药提醒）同样如此，只换标题。
 */
public class RecipesActivity extends BaseActivity {
    CustomToolbar ctbToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes);
        ButterKnife.bind(this);
        ctbToolbar.setCustomTitle(pageTitle());
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Read once in onCreate; subclasses return their own title here.
     */
    protected String pageTitle() {
        return "本周食谱";
    }

    void reConnect(View view) {
        // RESULT_OK is set only when the check passes, so backing out leaves the result as
        // cancelled.
        if (MyApplication.isNetworkAvailable(this)) {
            setResult(RESULT_OK);
            finish();
        } else {
            InterActionManager.shortT("网络未连接");
        }
    }
}
