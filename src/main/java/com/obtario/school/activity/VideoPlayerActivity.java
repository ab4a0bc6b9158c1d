/*
 * Plays one video from the intent as soon as the screen opens and releases the player when the
 * screen is destroyed. When the intent allows deletion, the toolbar button becomes a delete
 * action: deleteMMQ sends the record id, with the user id and type from the same intent, to
 * GrowthRecordModule, and on success finishes with RESULT_OK. Without that flag no listener is set
 * on the custom button here.
 */
package com.obtario.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;

import org.song.videoplayer.DemoQSVideoView;

import butterknife.ButterKnife;

/**
 * 播放萌萌圈视频 ("VideoUrl"). Its poster ("CanDelete") may delete the record here; the school tab then
 * gets "MMQPosition" and "INTENT_MMQ_ID" back.
 */
public class VideoPlayerActivity extends BaseActivity {
    DemoQSVideoView demoVideoView;
    FrameLayout flVideoView;
    CustomToolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        demoVideoView.setUp(getIntent().getStringExtra("VideoUrl"));
        demoVideoView.play();
        if (getIntent().getBooleanExtra("CanDelete", false)) {
            mToolbar.getCustomButton().setText(R.string.delete);
            mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMMQ(v);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown, so playback ends with the screen.
        demoVideoView.release();
        super.onDestroy();
    }

    void deleteMMQ(final View button) {
        // Stays disabled until the request ends, so repeated taps send one delete; only failure
        // enables it again.
        button.setEnabled(false);
        final Intent intent = getIntent();
        GrowthRecordModule.getInstance().deleteGrowthRecord(intent.getStringExtra("MMQId"), intent.getStringExtra("UserId"),
                intent.getStringExtra("UserType"), new ICallBack() {
                    @Override
                    public void onSuccess(String message, @Nullable Object result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The position falls back to -1 when the caller passed none; e.g.
                                // a record opened at position 4 comes back as MMQPosition 4
                                // together with its MMQId.
                                setResult(RESULT_OK, new Intent().putExtra("MMQPosition", intent.getIntExtra("MMQPosition", -1))
                                        .putExtra("INTENT_MMQ_ID", intent.getStringExtra("MMQId")));
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        InterActionManager.shortT(errorMsg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-enabled on the main thread so the user can retry after the
                                // error toast.
                                button.setEnabled(true);
                            }
                        });
                    }
                });
    }
}
