/*
 * Composes a post from text, the images passed in the "Image" extra and a visibility scope. It
 * sends the post through GrowthRecordModule together with the user's id and type and the current
 * class and school ids. The scope is kept as a code from SCOPES, while the matching name from
 * R.array.growth_scopes is shown; a PopupDialog picks both by the same index. The toolbar button
 * posts. The shared callback closes the screen with the new record on success, or re-enables the
 * button on failure.
 */
package com.obtario.school.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.jbean.JGrowthRecordPostResult;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.ImageLayout;
import com.obtario.school.ui.PopupDialog;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 发布萌萌圈: text, the pictures from the school tab ("Image") and who may see it; the new record
 * goes back as "Result".
 */
public class PostMMQActivity extends BaseActivity {
    /** Scope codes in the order of R.array.growth_scopes: everyone, this school, this class, only me. */
    public static final String[] SCOPES = {"1", "2", "3", "0"};
    /**
     * Must be one of SCOPES; otherwise indexOf returns -1 and the label lookup in onCreate fails.
     */
    public static final String DEFAULT_SCOPE = "3";

    CustomToolbar mToolbar;
    EditText etContent;
    ImageLayout ilImages;
    TextView tvScope;

    ArrayList<String> imageList;
    /**
     * Only ever holds DEFAULT_SCOPE or SCOPES[position], so it is always a valid code.
     */
    String scope = DEFAULT_SCOPE;
    private PopupDialog mScopeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_mmq);
        mToolbar = (CustomToolbar) findViewById(R.id.ctb_toolbar);
        etContent = (EditText) findViewById(R.id.et_post_content);
        ilImages = (ImageLayout) findViewById(R.id.il_post_image);
        tvScope = (TextView) findViewById(R.id.tv_post_scope);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(v);
            }
        });
        // The same list is displayed by ilImages and later sent with the post.
        imageList = getIntent().getStringArrayListExtra("Image");
        ilImages.setList(imageList);

        final String[] scopeNames = getResources().getStringArray(R.array.growth_scopes);
        // Finds the default's label by its position: indexOf("3") is 2, so scopeNames[2] is shown
        // first.
        tvScope.setText(scopeNames[Arrays.asList(SCOPES).indexOf(scope)]);
        mScopeDialog = new PopupDialog(this);
        mScopeDialog.setDataList(Arrays.asList(scopeNames));
        mScopeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dialog positions follow R.array.growth_scopes, so the same index gives both the
                // code and its label.
                scope = SCOPES[position];
                tvScope.setText(scopeNames[position]);
            }
        });
        tvScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScopeDialog.showDialog();
            }
        });
    }

    void post(View view) {
        String content = etContent.getText().toString();
        // A post needs text or at least one image. Text made only of spaces still counts as
        // content. With neither, only a toast is shown and nothing is sent.
        if (content.isEmpty() && imageList.isEmpty()) {
            InterActionManager.shortT("未输入内容");
            return;
        }
        // The button stays disabled until the answer comes, so repeated taps cannot send the post
        // twice. postCallBack re-enables it only on failure, because success closes the screen.
        view.setEnabled(false);
        GrowthRecordModule.getInstance().postGrowthRecord(content, userId(), userType(), PrefUtils.getCurClazzId(),
                PrefUtils.getSchoolId(), scope, imageList, postCallBack(this, view));
    }

    /** The signed-in parent's or staff member's id. */
    public static String userId() {
        // Any type other than TYPE_PARENT gives the staff id.
        return PrefUtils.TYPE_PARENT.equals(PrefUtils.getType()) ? PrefUtils.getParentId() : PrefUtils.getStaffId();
    }

    /** "1" parent, "2" staff, as the school tab sends it. */
    public static String userType() {
        // Uses the same test as userId, so the id and type sent with a post always agree.
        return PrefUtils.TYPE_PARENT.equals(PrefUtils.getType()) ? SchoolFragment.TYPE_PARENT : SchoolFragment.TYPE_STAFF;
    }

    /**
     * Answers a growth-record post: the new record goes back to the school tab as "Result"; a
     * failure shows the module's message and lets the user try again.
     */
    public static ICallBack postCallBack(final Activity activity, final View button) {
        // Touches only the activity and button it is given, so it does not depend on
        // PostMMQActivity's fields.
        return new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable final Object result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setResult comes before finish so the caller receives the record. Both
                        // run on the UI thread, because the answer may arrive on another thread.
                        activity.setResult(RESULT_OK, new Intent().putExtra("Result", ((JGrowthRecordPostResult) result).data));
                        activity.finish();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });
            }
        };
    }
}
