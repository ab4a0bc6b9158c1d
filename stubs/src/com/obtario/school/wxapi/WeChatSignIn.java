/*
 * Stand-in for WeChat's sign-in (OAuth) service, which can't be had here: it turns the code of an
 * auth answer into the WeChat user's openid, access token and profile. The openid is "wx_" + code.
 */
package com.obtario.school.wxapi;

public final class WeChatSignIn {

    public static final class User {
        public String openid;
        public String accessToken;
        public String nickname;
        public String sex;
        public String city;
        public String province;
        public String country;
        public String language;
        public String headimgurl;
    }

    private WeChatSignIn() {
    }

    /**
     * Here the user comes from the code alone, with no network call. WeChat's service returns its
     * own openid and token.
     */
    public static User signIn(String code) {
        User user = new User();
        user.openid = "wx_" + code;
        user.accessToken = "wxtoken_" + code;
        user.nickname = "微信用户" + code;
        user.sex = "0";
        user.city = "";
        user.province = "";
        user.country = "";
        user.language = "zh_CN";
        user.headimgurl = "";
        return user;
    }
}
