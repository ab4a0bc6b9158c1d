package com.obtario.school.activity.askforleave;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.jbean.JQingjiaDetail;
import com.obtario.school.module.AskForLeaveModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 请假详情：审批人同意或拒绝、联系请假人；申请人撤销待审批的申请
 */
public class LeaveDetailActivity extends BaseActivity {
    /** The leave record's id (String). */
    public static final String EXTRA_ID = "LEAVE_ID";
    /** true when a staff member opens an own request; a parent's are always own. */
    public static final String EXTRA_MINE = "LEAVE_MINE";
    /**
     * The same codes are indexes of R.array.leave_status in ForLeaveActivity.statusText, and are
     * sent to auditQingjia.
     */
    static final String STATUS_PENDING = "0";
    static final String STATUS_AGREED = "1";
    static final String STATUS_REFUSED = "2";

    TextView tvLeaveName;
    TextView tvLeaveType;
    TextView tvLeaveTimeStart;
    TextView tvLeaveTimeEnd;
    TextView tvPublicTime;
    TextView tvLeaveContent;
    TextView tvLeaveStatus;
    Button btnContact;
    Button btnCancel;
    Button btnRefuse;
    Button btnAgree;
    LinearLayout llLeaveName;
    LinearLayout llNormalArea;
    LinearLayout llAuditArea;
    protected CustomToolbar mToolbar;

    private final AskForLeaveModule module = AskForLeaveModule.getInstance();
    private String id;
    private boolean parent;
    private boolean mine;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra(EXTRA_ID);
        parent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        // A parent only sees their own requests, so the extra is ignored for parents.
        mine = parent || getIntent().getBooleanExtra(EXTRA_MINE, false);
        // The applicant's name is shown only when viewing somebody else's request.
        llLeaveName.setVisibility(mine ? View.GONE : View.VISIBLE);
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone is set by show() from the first included entry; until such a detail
                // arrives it is unset.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                module.deleteQingjia(id, new UiCallBack(LeaveDetailActivity.this) {
                    @Override
                    public void success(Object result) {
                        // RESULT_OK makes ForLeaveActivity refresh its list.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        load();
    }

    private void load() {
        UiCallBack callBack = new UiCallBack(this) {
            @Override
            public void success(Object result) {
                show((JQingjiaDetail) result);
            }
        };
        // A parent's request, a staff member's own request and a request audited by staff each use
        // a different endpoint.
        if (parent) {
            module.getLeaveDetailAsParent(id, callBack);
        } else if (mine) {
            module.getSelfLeaveDetailAsTeacher(id, callBack);
        } else {
            module.getStudentLeaveDetailAsTeacher(id, callBack);
        }
    }

    private void show(JQingjiaDetail detail) {
        JQingjiaDetail.DataBean.AttributesBean attributes = detail.data.attributes;
        // Name and phone come from the first included entry only; without one, the earlier values
        // stay.
        if (detail.included != null && !detail.included.isEmpty()) {
            tvLeaveName.setText(detail.included.get(0).attributes.name);
            phone = detail.included.get(0).attributes.phone;
        }
        tvLeaveType.setText(attributes.leave_type);
        tvLeaveTimeStart.setText(attributes.start_time);
        tvLeaveTimeEnd.setText(attributes.end_time);
        tvPublicTime.setText(attributes.create_time);
        tvLeaveContent.setText(attributes.message);
        tvLeaveStatus.setText(ForLeaveActivity.statusText(this, attributes.status));
        boolean pending = STATUS_PENDING.equals(attributes.status);
        // Cancel is offered only to the applicant and only while the request is pending. Agree and
        // refuse are offered only to others, also only while pending, so both areas hide once a
        // request is decided.
        llNormalArea.setVisibility(mine && pending ? View.VISIBLE : View.GONE);
        llAuditArea.setVisibility(!mine && pending ? View.VISIBLE : View.GONE);
    }

    void agree(View view) {
        audit(STATUS_AGREED);
    }

    void refuse(View view) {
        audit(STATUS_REFUSED);
    }

    private void audit(String status) {
        module.auditQingjia(id, status, new UiCallBack(this) {
            @Override
            public void success(Object result) {
                setResult(RESULT_OK);
                // Stays on this screen and reloads, so the new status shows and the audit area
                // hides. RESULT_OK still refreshes the list on return.
                load();
            }
        });
    }
}
