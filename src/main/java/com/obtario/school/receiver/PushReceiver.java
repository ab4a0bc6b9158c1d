/*
 * Turns incoming push broadcasts into stored messages and system notifications. onReceive acts
 * only on the message-received action and parses the message text into JPushBean to read its type.
 * It then parses the same text again into the bean for that type, saves a row through
 * DbUtil.updateMessage under the uid from PrefUtils, and shows a notification through
 * InterActionManager whose intent opens the matching screen. Notice, attendance, leave record,
 * school news and chat types are handled. Any other type, or a result HttpUtils marks invalid, is
 * dropped without storing or notifying.
 */
package com.obtario.school.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obtario.school.activity.askforleave.ForLeaveActivity;
import com.obtario.school.activity.contacts.ChatActivity;
import com.obtario.school.activity.notice.NoNetNoticeActivity;
import com.obtario.school.activity.school.NewsActivity;
import com.obtario.school.activity.schoolHead.AttendanceActivity;
import com.obtario.school.jbean.JPushAttandance;
import com.obtario.school.jbean.JPushBean;
import com.obtario.school.jbean.JPushChatBean;
import com.obtario.school.jbean.JPushLeaveRecordBean;
import com.obtario.school.jbean.JPushNoticeBean;
import com.obtario.school.jbean.JPushSchoolNewsBean;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.PrefUtils;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("io.yunba.android.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {

            // The topic is only logged; routing depends solely on the type field inside the
            // message.
            String topic = intent.getStringExtra("topic");

            // Every stored row is filed under this uid, which is read from preferences when the
            // push arrives.
            String uid = PrefUtils.getUid();

            String msg = intent.getStringExtra("message");


            LogUtils.e("topic = " + topic + " -- msg = " + msg);
            Log.d("messageforleave", msg);

            HttpUtils.JsonResult<JPushBean> jsonResult = HttpUtils.getInstance().fromJson(msg, JPushBean.class);
            if (jsonResult.isResultValid()) {
                switch (jsonResult.getResult().type) {

                    case "notice":
                        HttpUtils.JsonResult<JPushNoticeBean> notice = HttpUtils.getInstance().fromJson(msg, JPushNoticeBean.class);
                        String noticeTitle = notice.getResult().title;
                        String noticeTime = notice.getResult().attributes.create_time;

                        String noticeSchoolId = notice.getResult().attributes.school_id;
                        String noticeId = notice.getResult().attributes.id;
                        String noticeUserType = notice.getResult().attributes.user_type;
                        // Arguments follow one fixed order: owner uid, message kind, payload,
                        // title, a related id, creation time, a record id and a user type. Notices
                        // fill these slots with the raw message, school id, notice id and user
                        // type.
                        DbUtil.updateMessage(uid, "notice", msg, noticeTitle, noticeSchoolId, noticeTime, noticeId, noticeUserType);

                        Intent noticeIntent = new Intent(context, NoNetNoticeActivity.class);
                        // The notice and attendance intents carry a push extra; the leave, news
                        // and chat intents do not.
                        noticeIntent.putExtra("push", "push");
                        InterActionManager.showNotification(context, "公告消息", noticeTitle, noticeIntent);
                        break;
                    case "attendance":
                        HttpUtils.JsonResult<JPushAttandance> attandance = HttpUtils.getInstance().fromJson(msg, JPushAttandance.class);
                        String attandanceTitle = attandance.getResult().title;
                        String attandanceCreatTime = attandance.getResult().attributes.create_time;
                        String attandanceUserId = attandance.getResult().attributes.user_id;
                        // Attendance pushes carry no record id, so an empty string fills that
                        // slot.
                        String attandanceRecordId = "";
                        // user_type selects which locally stored id must equal user_id: "1" is
                        // compared with the current student id, "2" with the staff id and "3" with
                        // the parent id. For example, user_type "3" with user_id "41" is stored
                        // and notified only when PrefUtils.getParentId() returns "41". Any other
                        // user type, or a mismatch, stores nothing and shows no notification.
                        String attandanceUserType = attandance.getResult().attributes.user_type;
                        // 只处理发给当前学生/教职工/家长的接送消息
                        switch (attandanceUserType) {
                            case "1":
                                if (attandanceUserId.equals(PrefUtils.getCurStudentId())) {
                                    DbUtil.updateMessage(uid, "attendance", msg, attandanceTitle, attandanceUserId, attandanceCreatTime, attandanceRecordId, attandanceUserType);
                                    Intent schoolHeadIntent = new Intent(context, AttendanceActivity.class);
                                    schoolHeadIntent.putExtra("push", "push");
                                    InterActionManager.showNotification(context, "接送消息", attandanceTitle, schoolHeadIntent);
                                }
                                break;
                            case "2":
                                if (attandanceUserId.equals(PrefUtils.getStaffId())) {
                                    DbUtil.updateMessage(uid, "attendance", msg, attandanceTitle, attandanceUserId, attandanceCreatTime, attandanceRecordId, attandanceUserType);
                                    Intent teacherIntent = new Intent(context, AttendanceActivity.class);
                                    teacherIntent.putExtra("push", "push");
                                    InterActionManager.showNotification(context, "接送消息", attandanceTitle, teacherIntent);
                                }
                                break;
                            case "3":
                                if (attandanceUserId.equals(PrefUtils.getParentId())) {
                                    DbUtil.updateMessage(uid, "attendance", msg, attandanceTitle, attandanceUserId, attandanceCreatTime, attandanceRecordId, attandanceUserType);
                                    Intent parentIntent = new Intent(context, AttendanceActivity.class);
                                    parentIntent.putExtra("push", "push");
                                    InterActionManager.showNotification(context, "接送消息", attandanceTitle, parentIntent);
                                }
                                break;
                        }

                        break;
                    case "leave_record":
                        HttpUtils.JsonResult<JPushLeaveRecordBean> leaveRecord = HttpUtils.getInstance().fromJson(msg, JPushLeaveRecordBean.class);
                        String leaveRecordTitle = leaveRecord.getResult().title;
                        String leaveRecordTime = leaveRecord.getResult().attributes.create_time;
                        // "type" is only a starting value; it stays in the stored row when
                        // resource_type matches none of the branches below.
                        String leaveUserid = "type";
                        String leaveUserName = leaveRecord.getResult().attributes.user_name;
                        String leaveRecordId = leaveRecord.getResult().attributes.leave_record_id;
                        String leaveUserType = leaveRecord.getResult().attributes.resource_type;

                        // resource_type and the local authority are folded into a role. staff_my,
                        // or staff_student when the authority is teacher, becomes teacher;
                        // principal_staff, or staff_student when the authority is principal,
                        // becomes principal; parent keeps its type and uses the sender's user_id.
                        // Example: staff_student with authority principal fails the first test and
                        // passes the second, so principal is stored in both slots.
                        if (leaveUserType.equals("staff_my") || (leaveUserType.equals("staff_student") && PrefUtils.getAuthority().equals("teacher"))) {
                            leaveUserid = "teacher";
                            leaveUserType = "teacher";
                        } else if (leaveUserType.equals("principal_staff") || (leaveUserType.equals("staff_student") && PrefUtils.getAuthority().equals("principal"))) {
                            leaveUserid = "principal";
                            leaveUserType = "principal";
                        } else if (leaveUserType.equals("parent"))
                            leaveUserid = leaveRecord.getResult().attributes.user_id;

                        // Unlike the other types, the payload slot holds the sender's user name
                        // rather than the raw message.
                        DbUtil.updateMessage(uid, "leave_record", leaveUserName, leaveRecordTitle, leaveUserid, leaveRecordTime, leaveRecordId, leaveUserType);
                        Intent forLeaveIntent = new Intent(context, ForLeaveActivity.class);
                        // The leave intent carries no extras.
                        InterActionManager.showNotification(context, "请假消息", leaveRecordTitle, forLeaveIntent);
                        break;
                    case "school_news":
                        HttpUtils.JsonResult<JPushSchoolNewsBean> schoolNews = HttpUtils.getInstance().fromJson(msg, JPushSchoolNewsBean.class);
                        String schoolNewsTitle = schoolNews.getResult().title;
                        String schoolNewsTime = schoolNews.getResult().attributes.create_time;
                        String schoolId = schoolNews.getResult().attributes.school_id;
                        String newsId = schoolNews.getResult().attributes.news_id;
                        // School news has no sender type, so that slot is stored empty.
                        String schoolNewsSenderType = "";
                        DbUtil.updateMessage(uid, "school_news", msg, schoolNewsTitle, schoolId, schoolNewsTime, newsId, schoolNewsSenderType);

                        Intent schoolNewIntent = new Intent(context, NewsActivity.class);
                        // The news id travels to the screen under the extra key Id.
                        schoolNewIntent.putExtra("Id", schoolNews.getResult().attributes.news_id);
                        InterActionManager.showNotification(context, "学校消息", schoolNewsTitle, schoolNewIntent);
                        break;
                    case "chat":
                        HttpUtils.JsonResult<JPushChatBean> chat = HttpUtils.getInstance().fromJson(msg, JPushChatBean.class);
                        String chatTitle = chat.getResult().title;
                        String chatTime = chat.getResult().attributes.create_time;
                        String chatOtherName = chat.getResult().attributes.other_name;
                        String chatUserName = chat.getResult().attributes.other_user_name;
                        String chatHeadImg = chat.getResult().attributes.other_head_img;
                        // Chat fills the shared slots differently: the other party's name goes
                        // into the related-id slot, their user name into the record-id slot and
                        // their head image into the user-type slot.
                        DbUtil.updateMessage(uid, "chat", msg, chatTitle, chatOtherName, chatTime, chatUserName, chatHeadImg);

                        Intent chatIntent = new Intent(context, ChatActivity.class);
                        // The other party's user name is sent as EXTRA_PHONE, together with their
                        // name and head image, so the chat screen opens with that contact.
                        chatIntent.putExtra(ChatActivity.EXTRA_PHONE, chatUserName).putExtra(ChatActivity.EXTRA_NAME, chatOtherName).putExtra(ChatActivity.EXTRA_HEADIMG, chatHeadImg);
                        InterActionManager.showNotification(context, "聊天消息", chatTitle, chatIntent);
                        break;
                }
            }

        }

    }
}
