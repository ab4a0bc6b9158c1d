/*
 * Exercises card management: a parent's card list, reporting a card lost and unlocking it, a
 * teacher's per-class card view, and the add screen's error messages. Lists are built with an
 * ActivityController the test keeps, so after the add screen finishes the test can pause and
 * resume the list to make it reload. Rows are then read through the adapter. Results are checked
 * on screen and in the server store, and status also in the local DbUtil copy.
 */
package com.obtario.school.activity.cardmanage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.utils.DbUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CardManageActivityTest extends AppTest {

    /** The card list as the me tab opens it; the controller brings it back after the add screen. */
    static ActivityController<CardManageActivity> cardList(Activity main) {
        // setup runs create, start and resume, so the list has already loaded once when it is
        // returned.
        return Robolectric.buildActivity(CardManageActivity.class, new Intent(main, CardManageActivity.class)).setup();
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on each call, so reads after a
        // change see the current data.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Adds a student card with the number on the add screen that the button opens. */
    static CardManageAddActivity addStudentCard(Activity from, View button, String number) {
        button.performClick();
        CardManageAddActivity add = start(nextStarted(from), CardManageAddActivity.class);
        // radio_student chooses a student card before the number is typed.
        click(add, R.id.radio_student);
        add.etCardNumber.setText(number);
        // Returns without waiting, because callers expect either a finishing screen or an error
        // toast.
        click(add, R.id.btn_add_card_sure);
        return add;
    }

    @Test
    public void parentAddsACardForTheChild() {
        ActivityController<CardManageActivity> controller = cardList(loginAs(PARENT_PHONE));
        CardManageActivity cards = controller.get();
        // The parent starts with two cards.
        assertEquals(2, cards.lvCardManageContainer.getAdapter().getCount());
        CardManageAddActivity add = addStudentCard(cards, cards.ctbToolbar.getCustomButton(), "2000000065");
        waitFor(add::isFinishing);
        JsonObject card = server.store.find("cards", "65");
        assertEquals("student", str(card, "owner_type"));
        assertEquals("31", str(card, "owner_id"));
        // Pausing and resuming reloads the list, and the new card appears as the third row.
        controller.pause().resume();
        View row = row(cards.lvCardManageContainer, 2);
        assertEquals("2000000065", text(row, R.id.tv_card_number));
        assertEquals("学生卡", text(row, R.id.tv_card_type));
        assertEquals("李小明", text(row, R.id.tv_card_owner));
        assertEquals("正常使用", text(row, R.id.tv_useornot));
    }

    @Test
    public void parentReportsACardLostThenUnlocksIt() {
        CardManageActivity cards = cardList(loginAs(PARENT_PHONE)).get();
        ListView list = cards.lvCardManageContainer;
        assertEquals("1000000061", text(row(list, 1), R.id.tv_card_number));
        assertEquals("挂失", text(row(list, 1), R.id.btn_guashi));
        // Row 1 is card 61. Tapping its button reports the card lost, which sets status 0 on the
        // server and in the local copy.
        row(list, 1).findViewById(R.id.btn_guashi).performClick();
        waitFor(() -> "已挂失".equals(text(row(list, 1), R.id.tv_useornot)));
        assertEquals("0", str(server.store.find("cards", "61"), "status"));
        assertEquals("0", DbUtil.getCard(DbUtil.OWNER_STUDENT, "31").get(0).getStatus());
        // The same button then offers unlocking, and a second tap restores status 1.
        assertEquals("解除挂失", text(row(list, 1), R.id.btn_guashi));
        row(list, 1).findViewById(R.id.btn_guashi).performClick();
        waitFor(() -> "正常使用".equals(text(row(list, 1), R.id.tv_useornot)));
        assertEquals("1", str(server.store.find("cards", "61"), "status"));
    }

    @Test
    public void teacherSeesStudentsWithAndWithoutCardsAndAddsOne() {
        JsonObject student = new JsonObject();
        student.addProperty("name", "赵小刚");
        student.addProperty("sex", "male");
        student.addProperty("headimg", "");
        student.addProperty("hobby", "");
        student.add("character", new JsonArray());
        student.addProperty("class_id", "11");
        student.addProperty("school_id", "1");
        // The added student has no card and is inserted before login, so the teacher's class view
        // includes them.
        String id = str(server.store.insert("students", student), "id");

        Activity main = loginAs(TEACHER_PHONE);
        ClassCardActivity classes = start(ClassCardActivity.class, new Intent(main, ClassCardActivity.class));
        waitFor(() -> classes.adapter.getGroupCount() == 1 && classes.adapter.getChildrenCount(0) == 1);
        View group = classes.adapter.getGroupView(0, true, null, classes.eLvClassCard);
        // The class header counts both students, and the switch reports one student without a
        // card.
        assertEquals("一年级一班（2人）", text(group, R.id.tv_class_card_name));
        assertEquals("无卡学生 1", text(group, R.id.tv_class_card_switch));
        // Children first list students without cards. The switch toggles to students with cards,
        // and a second tap switches back.
        assertEquals("赵小刚", classes.adapter.getChild(0, 0).studentName);
        group.findViewById(R.id.tv_class_card_switch).performClick();
        assertEquals("李小明", classes.adapter.getChild(0, 0).studentName);
        group.findViewById(R.id.tv_class_card_switch).performClick();

        // Flat position 0 is the class header, so position 1 is the first child, the student
        // without a card.
        classes.eLvClassCard.performItemClick(null, 1, 0);
        ActivityController<ClassCardDetailActivity> controller =
                Robolectric.buildActivity(ClassCardDetailActivity.class, nextStarted(classes)).setup();
        ClassCardDetailActivity detail = controller.get();
        waitFor(() -> "赵小刚".equals(text(detail, R.id.tv_student_name)));
        // The student starts with no cards; the add screen opened from here hides the parent
        // option.
        assertEquals(0, detail.lvCardManageContainer.getAdapter().getCount());
        CardManageAddActivity add = addStudentCard(detail, detail.ctbToolbar.getCustomButton(), "2000000066");
        assertEquals(View.GONE, add.radioParent.getVisibility());
        waitFor(add::isFinishing);
        // The new card is owned by the id the store gave the inserted student.
        assertEquals(id, str(server.store.find("cards", "66"), "owner_id"));
        controller.pause().resume();
        waitFor(() -> detail.lvCardManageContainer.getAdapter().getCount() == 1);
        assertEquals("2000000066", text(row(detail.lvCardManageContainer, 0), R.id.tv_card_number));
    }

    @Test
    public void takenUnknownAndInvalidNumbersShowTheModulesMessages() {
        CardManageActivity cards = cardList(loginAs(PARENT_PHONE)).get();
        // Card 62's number is already taken, so the first submit is refused. The other two tries
        // use an unknown number and one with letters.
        CardManageAddActivity add = addStudentCard(cards, cards.ctbToolbar.getCustomButton(), "1000000062");
        waitFor(() -> "该卡号被占用,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        add.etCardNumber.setText("9999999999");
        click(add, R.id.btn_add_card_sure);
        waitFor(() -> "该卡号不存在,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        add.etCardNumber.setText("12ab");
        click(add, R.id.btn_add_card_sure);
        waitFor(() -> "数据验证不通过".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refusals closes the screen, card 62 keeps its owner, and the local card
        // count stays at 2.
        assertFalse(add.isFinishing());
        assertEquals("32", str(server.store.find("cards", "62"), "owner_id"));
        assertEquals(2, DbUtil.getCard(DbUtil.OWNER_PARENT).size() + DbUtil.getCard(DbUtil.OWNER_STUDENT, "31").size());
    }
}
