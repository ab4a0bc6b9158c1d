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

    public void restartSubscribeTopic() {
        String uid = PrefUtils.getUid();
        if (!uid.isEmpty()) {
            YunBaManager.subscribe(MyApplication.context, new String[]{"user_" + uid, "school_" + PrefUtils.getSchoolId()});
        }
    }
}
