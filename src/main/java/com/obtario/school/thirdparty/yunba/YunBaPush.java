package com.obtario.school.thirdparty.yunba;

import com.obtario.school.common.MyApplication;
import com.obtario.school.utils.PrefUtils;

import io.yunba.android.manager.YunBaManager;

/**
 * 云巴推送：订阅当前用户的主题（用户 uid、学校）
 */
public class YunBaPush {
    private static YunBaPush instance;

    public static synchronized YunBaPush getInstance() {
        if (instance == null) {
            instance = new YunBaPush();
        }
        return instance;
    }

    /** The topics that the last call subscribed: those of the user logged in then. */
    private String[] topics = new String[0];

    /** Subscribes the current user's topics in place of the former user's (none after a logout). */
    public void restartSubscribeTopic() {
        // Unsubscribe before reassigning: once topics is replaced, the former user's topics are no
        // longer known and would stay subscribed.
        YunBaManager.unsubscribe(MyApplication.context, topics);
        String uid = PrefUtils.getUid();
        // An empty uid means nobody is logged in, so the array is empty and no topic is
        // subscribed.
        topics = uid.isEmpty() ? new String[0] : new String[]{"user_" + uid, "school_" + PrefUtils.getSchoolId()};
        YunBaManager.subscribe(MyApplication.context, topics);
    }
}
