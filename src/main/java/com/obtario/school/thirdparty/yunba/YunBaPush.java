package com.obtario.school.thirdparty.yunba;

/**
 * 云巴推送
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
    }
}
