/*
 * Adds a card through the server and then records it locally. The radio group and number field
 * report to separate listener classes that use this activity. addCard sends the typed number, the
 * card type and the owner kind and id. On success it inserts the returned card into the local
 * database as in use and finishes, so the card list's onResume reload shows it.
 */
package com.obtario.school.activity.cardmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JAddCardBean;
import com.obtario.school.module.CardModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 添加卡片：选卡的类型、输入卡号，绑定到学生（extra "studentId"）或家长本人
 */
public class CardManageAddActivity extends BaseActivity {
    CustomToolbar toolbar;
    RadioButton radioParent;
    RadioButton radioStudent;
    RadioButton radioTeacher;
    RadioGroup radioGroup;
    EditText etCardNumber;
    Button btnAddCardSure;

    /** "parent-card" 或 "student-card"，未选时为 "" */
    String cardType = "";
    /**
     * Student to attach a student card to; null when the launcher gives no "studentId".
     */
    String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manage_add);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new CardManageAddBackListener(this));
        studentId = getIntent().getStringExtra("studentId");
        // 老师从学生卡片页进来，只能给学生添加卡片
        if ("ClassCardDetail".equals(getIntent().getStringExtra("addCard"))) {
            radioParent.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new CardManageAddTypeListener(this));
        etCardNumber.addTextChangedListener(new CardManageAddNumberWatcher(this));
    }

    void addCard() {
        // Any cardType other than "student-card", including the empty default, is sent as a parent
        // card owned by the current parent id.
        final boolean studentCard = "student-card".equals(cardType);
        final String ownerId = studentCard ? studentId : PrefUtils.getParentId();
        CardModule.getInstance().postAddCard(etCardNumber.getText().toString(), cardType, studentCard ? "student" : "parent", ownerId,
                new ICallBack() {
                    @Override
                    public void onSuccess(String message, Object result) {
                        JAddCardBean.DataBean card = ((JAddCardBean) result).data;
                        // The local row gets an empty student id for parent cards, takes its id,
                        // number and type from the server's reply, and starts in use.
                        DbUtil.insertCard(studentCard ? studentId : "", studentCard ? DbUtil.OWNER_STUDENT : DbUtil.OWNER_PARENT,
                                card.id, card.attributes.card_num, card.attributes.type, CardManageActivity.STATUS_IN_USE);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        InterActionManager.shortT(errorMsg);
                    }
                });
    }
}
