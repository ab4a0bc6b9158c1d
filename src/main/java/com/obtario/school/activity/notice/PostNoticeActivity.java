/*
 * First step of posting a notice: title, content, an importance choice and attached images. next()
 * checks that the trimmed title and content are not empty, then passes everything as extras to
 * DoPostNoticeActivity. Images from each ImagePickerActivity result are added to one growing list
 * and shown in mContainer. When the second step returns RESULT_OK, this screen returns RESULT_OK
 * too, so NoticeActivity switches to the user's own notices.
 */
package com.obtario.school.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.obtario.school.R;
import com.obtario.school.activity.ImagePickerActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.ImageLayout;
import com.obtario.school.utils.InterActionManager;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 发布通知第一步：标题、内容、是否重要和图片；下一步选择接收对象
 */
public class PostNoticeActivity extends BaseActivity {
    /**
     * Keys under which DoPostNoticeActivity reads these values from its intent.
     */
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_IMPORTANT = "important";
    static final String EXTRA_IMAGES = "images";
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_POST = 2;

    CustomToolbar mToolbar;
    RadioGroup rgLevel;
    EditText etTitle;
    EditText etContent;
    ImageLayout mContainer;

    /**
     * Grows with every pick; nothing here removes an image.
     */
    private final ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_notice);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new NoticeBackListener(this));
        mToolbar.getCustomButton().setOnClickListener(v -> next());
        ImageButton addImage = mToolbar.getCustomImageButton();
        addImage.setImageResource(R.drawable.ic_photo);
        addImage.setVisibility(View.VISIBLE);
        addImage.setOnClickListener(v ->
                startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_IMAGE));
    }

    private void next() {
        // Trimmed, so whitespace alone counts as empty, and the trimmed text is what gets posted.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (title.isEmpty()) {
            InterActionManager.shortT(getString(R.string.notice_title_empty));
        } else if (content.isEmpty()) {
            InterActionManager.shortT(getString(R.string.notice_content_empty));
        } else {
            Intent intent = new Intent(this, DoPostNoticeActivity.class)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_CONTENT, content)
                    .putExtra(EXTRA_IMPORTANT, rgLevel.getCheckedRadioButtonId() == R.id.rb_notice_important)
                    .putStringArrayListExtra(EXTRA_IMAGES, images);
            startActivityForResult(intent, REQUEST_POST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or second step leaves the form as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_IMAGE && data != null) {
            // The new paths are appended to earlier picks, and the whole list is handed to
            // mContainer again.
            images.addAll(data.getStringArrayListExtra("ImageList"));
            mContainer.setList(images);
        } else if (requestCode == REQUEST_POST) {
            // Passes the second step's success back to NoticeActivity.
            setResult(RESULT_OK);
            finish();
        }
    }
}
