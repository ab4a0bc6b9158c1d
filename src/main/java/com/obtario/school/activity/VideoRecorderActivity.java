/*
 * Opens the camera with a live preview, records one clip of at most MAX_DURATION into a temporary
 * file, renames it with a timestamp and posts it. The record button toggles: a null mRecorder
 * means idle, so a tap starts recording, otherwise a tap stops it. A CountDownTimer fills the
 * progress bar while recording and stops the recording itself at the limit. postVideo is static so
 * the video picker can post a chosen file the same way; it also builds the thumbnail sent with the
 * clip.
 */
package com.obtario.school.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.obtario.school.R;
import com.obtario.school.activity.school.PostMMQActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 小视频: records a short clip with the camera and posts it as a growth record; the new record goes
 * back as "Result".
 */
public class VideoRecorderActivity extends BaseActivity implements SurfaceHolder.Callback {
    /** The longest clip in milliseconds; the progress bar fills up to it. */
    private static final int MAX_DURATION = 10 * 1000;

    SurfaceView sfvPreview;
    ProgressBar pbProgress;
    Button btnRecord;
    CustomToolbar mToolbar;

    private Camera mCamera;
    private MediaRecorder mRecorder;
    private CountDownTimer mTimer;

    /** The clip being recorded; it is renamed to a kept file when the recording ends. */
    static File getTempFile() {
        // A fixed name in the app's external movies folder; startRecord deletes any leftover
        // before recording to it again.
        return new File(MyApplication.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record_temp.mp4");
    }

    public static void deleteTempFile() {
        getTempFile().delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new VideoRecorderClickListener(this));
        pbProgress.setMax(MAX_DURATION);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mRecorder is non-null only while a recording runs, since stopRecord and a failed
                // prepare both set it back to null.
                if (mRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        // If the camera cannot be opened the screen closes and returns before the surface callback
        // is added, so no preview code runs with a null camera.
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            InterActionManager.shortT("无法启动摄像头");
            finish();
            return;
        }
        sfvPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onDestroy() {
        // A recording still running at teardown is released without stop; its timer is cancelled
        // first so onFinish cannot call stopRecord on a released recorder.
        if (mRecorder != null) {
            mTimer.cancel();
            mRecorder.release();
        }
        if (mCamera != null) {
            mCamera.release();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts only once the surface exists; a failure here is only logged and
        // leaves the preview blank.
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            LogUtils.e("camera preview " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops when the surface goes, and surfaceCreated starts it again when a new
        // surface comes.
        mCamera.stopPreview();
    }

    private void startRecord() {
        deleteTempFile();
        // The camera is unlocked so MediaRecorder can use it; it is locked again after the
        // recorder is released, on both the prepare failure path and the stop path.
        mCamera.unlock();
        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        // MediaRecorder needs this order: sources, then output format, then encoders and output
        // file, all before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setOutputFile(getTempFile().getAbsolutePath());
        mRecorder.setPreviewDisplay(sfvPreview.getHolder().getSurface());
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            InterActionManager.shortT("无法录制视频");
            mRecorder.release();
            mRecorder = null;
            mCamera.lock();
            return;
        }
        mRecorder.start();
        btnRecord.setText(R.string.growth_record_stop);
        // Ticks every 100 ms and shows elapsed time; e.g. with 7000 ms left the bar reads 3000 of
        // 10000. onFinish ends the recording at the limit.
        mTimer = new CountDownTimer(MAX_DURATION, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                pbProgress.setProgress((int) (MAX_DURATION - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                stopRecord();
            }
        }.start();
    }

    private void stopRecord() {
        // Called both by the button and by the timer's onFinish; it assumes a recording is
        // running, with mTimer and mRecorder set.
        mTimer.cancel();
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
        mCamera.lock();
        pbProgress.setProgress(MAX_DURATION);
        btnRecord.setText(R.string.growth_record_start);
        // The button stays disabled while the clip is posted; postVideo receives it along with the
        // activity.
        btnRecord.setEnabled(false);
        // The kept name is the current time in the pattern yyyyMMdd_HHmmss plus .mp4, in the same
        // folder as the temp file, so renameTo stays within one directory.
        File video = new File(getTempFile().getParentFile(),
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis()) + ".mp4");
        getTempFile().renameTo(video);
        postVideo(this, video.getAbsolutePath(), btnRecord);
    }

    /**
     * Posts a video of the device as a growth record of the current user and class, with a
     * thumbnail taken from it; the new record goes back as "Result".
     */
    static void postVideo(Activity activity, String video, View button) {
        // The thumbnail is named after the video's file name with .jpg added, e.g. clip.mp4
        // becomes clip.mp4.jpg, in the app's pictures folder.
        File thumb = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(video).getName() + ".jpg");
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Images.Thumbnails.MINI_KIND);
        // When no frame can be taken, no thumbnail is written, but its path is still passed on
        // below.
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                // JPEG at quality 90; try-with-resources closes the stream even when writing
                // fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                LogUtils.e("video thumb " + e);
            }
        }
        // Sends an empty first argument, the poster's id and type, the current class and school
        // ids, the default scope and both file paths; the callback from PostMMQActivity gets the
        // activity and the button.
        GrowthRecordModule.getInstance().postVideoGrowthRecord("", PostMMQActivity.userId(), PostMMQActivity.userType(),
                PrefUtils.getCurClazzId(), PrefUtils.getSchoolId(), PostMMQActivity.DEFAULT_SCOPE, thumb.getAbsolutePath(),
                video, PostMMQActivity.postCallBack(activity, button));
    }
}
