/*
 * Wraps the login and profile endpoints of the campus API. Each public method builds a request and
 * hands it, with an OkHttp Callback, to the shared HttpUtils instance. The outcome reaches the
 * caller's ICallBack as onSuccess with a message and payload, or as onFailure with a message. JSON
 * bodies for the POST calls are built by string concatenation, and every free-text value goes
 * through escapeJson first. A 200 response is turned into a bean by HttpUtils.fromJson and is
 * forwarded only when the parsed result is valid. Each response body is read once into a string
 * and logged with the status code before any branching.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JClazzBean;
import com.obtario.school.jbean.JParentBean;
import com.obtario.school.jbean.JSchoolBean;
import com.obtario.school.jbean.JStaffBean;
import com.obtario.school.jbean.JStudentInfoBean;
import com.obtario.school.jbean.JTokenBean;
import com.obtario.school.jbean.JUserBean;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginModule {
    /**
     * Single shared instance, created lazily by getInstance; the constructor is private, so
     * callers always go through getInstance.
     */
    private static LoginModule instance;

    private LoginModule() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoginModule getInstance() {
        if (instance == null) {
            instance = new LoginModule();
        }
        return instance;
    }

    // Escapes quotes and backslashes so free text stays inside its JSON string value
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; in the reverse order, the backslash
        // added in front of each quote would itself be doubled. Example: the input a"b\c becomes
        // a\"b\\c. A null input is returned as null, which the concatenation then writes as the
        // text null.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Asks the server to send a verification code to the phone number, which goes in a params map
     * handed to getAsync; success carries no payload, only the message.
     */
    public void requestForVerify(String phone, final ICallBack iCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException at the transport level, such as no connection, ends here with
                // the cannot-reach-server message; the exception itself is not passed on.
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read fully into a string before branching so that it can be both
                // logged and searched; an OkHttp body can be read only once.
                String json = response.body().string();
                LogUtils.i("requestForVerify " + code + " " + json);
                // Only status 201 counts as sent; any other status, including 200, falls through
                // to the body checks below.
                if (code == 201) {
                    iCallBack.onSuccess("发送验证码成功", null);
                } else {
                    // Failure causes are told apart by substring matches on the raw body, checked
                    // in this order; a body matching neither phrase gets the generic send-failure
                    // message.
                    if (json.contains("user not found")) {
                        iCallBack.onFailure("用户不存在");
                    } else if (json.contains("user's uid create fail")) {
                        iCallBack.onFailure("用户未绑定");
                    } else {
                        iCallBack.onFailure("发送验证码失败");
                    }
                }
            }
        };
        HttpUtils.getInstance().getAsync("https://api.campus.example/auth/code", params, callback);
    }

    /**
     * Logs in with a phone number and verification code by POSTing a codelogin document; on
     * success the payload is the parsed JUserBean.
     */
    public void loginByPhone(String phone, String verify, final ICallBack iCallBack) {
        String params = "{\"data\":{\"type\":\"codelogin\",\"attributes\":{\"phone\":\"" +
                escapeJson(phone) + "\",\"auth_code\":\"" +
                escapeJson(verify) + "\"}}}";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("loginByPhone " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JUserBean> jsonResult = HttpUtils.getInstance().fromJson(json, JUserBean.class);
                    // A 200 response can still fail if the body does not parse into a valid
                    // JUserBean; that case is reported as a parse failure rather than a login
                    // failure.
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("手机验证登录成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    // Every non-200 status is reported as a wrong verification code, whatever the
                    // body says.
                    iCallBack.onFailure("验证码有误");
                }
            }
        };

        HttpUtils.getInstance().postAsync("https://api.campus.example/auth/codelogin", params, callback);
    }

    /**
     * Logs in with a WeChat openid alone. A 404 means the openid has no bound user, and the
     * message the caller gets asks for the phone binding that loginBindPhone performs.
     */
    public void loginByWX(String openId, final ICallBack iCallBack) {
        String params = "{\"data\":{\"type\":\"wxlogin\",\"attributes\":{\"openid\":\"" + escapeJson(openId) + "\"}}}";

        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("loginByWX " + code + " " + json);
                if (code == 200) {

                    HttpUtils.JsonResult<JUserBean> jsonResult = HttpUtils.getInstance().fromJson(json, JUserBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else if (code == 404) //该微信未绑定用户
                {
                    iCallBack.onFailure("该微信未绑定手机号码，请绑定手机号码");
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().postAsync("https://api.campus.example/auth/wxlogin", params, callback);
    }

    /**
     * 微信登录绑定手机号码
     */
    public void loginBindPhone(String openId, String phone, String auth_code, String nickname, String sex, String city, String province, String country, String language, String headimgurl, final ICallBack iCallBack) {
        // Sends the openid together with the phone, verification code and WeChat profile fields as
        // one wxbind document. Every value is escaped and written as a JSON string, so sex is sent
        // as text as well.
        String params = "{\"data\": {\"type\": \"wxbind\",\"attributes\": {\"openid\":\"" + escapeJson(openId)
                + "\",\"phone\":\"" + escapeJson(phone)
                + "\",\"auth_code\":\"" + escapeJson(auth_code)
                + "\",\"nickname\":\"" + escapeJson(nickname)
                + "\",\"sex\":\"" + escapeJson(sex)
                + "\",\"city\":\"" + escapeJson(city)
                + "\",\"province\":\"" + escapeJson(province)
                + "\",\"country\":\"" + escapeJson(country)
                + "\",\"language\":\"" + escapeJson(language)
                + "\",\"headimgurl\":\"" + escapeJson(headimgurl)
                + "\"}}}";
        LogUtils.d("loginBindPhone" + params);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("loginBindPhone " + code + " " + json);
                if (code == 200) {

                    HttpUtils.JsonResult<JUserBean> jsonResult = HttpUtils.getInstance().fromJson(json, JUserBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else if (code == 412)
                {
                    iCallBack.onFailure("参数错误");
                } else if (code == 404 && json.contains("user")) {
                    iCallBack.onFailure("用户无法找到，请绑定");
                } else if (code == 500 && json.contains("uid")) {
                    iCallBack.onFailure("用户无法生成uid");
                } else if (code == 500 && json.contains("user")) {
                    iCallBack.onFailure("用户已经绑定");
                } else if (code == 404 && json.contains("code")) {
                    iCallBack.onFailure("验证码不存在");
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().postAsync("https://api.campus.example/auth/wxbind", params, callback);
    }

    public void getParentData(String uid, final ICallBack iCallBack) {
        // The uid is put into the path unchanged, so a uid of 42 gives .../api/user/42/parent.
        String url = "https://api.campus.example/api/user/{UID}/parent".replace("{UID}", uid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getParentData " + code + " " + json);
                // 200 plus a valid parse yields the bean; a 200 that fails to parse and any other
                // status both end in onFailure, with different messages.
                if (code == 200) {
                    HttpUtils.JsonResult<JParentBean> jsonResult = HttpUtils.getInstance().fromJson(json, JParentBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }
    /**
     * Fetches the staff record linked to a user uid and parses it as JStaffBean; the handling
     * mirrors getParentData.
     */
    public void getStaffData(String uid, final ICallBack iCallBack) {
        String url = "https://api.campus.example/api/user/{UID}/staff".replace("{UID}", uid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getStaffData " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JStaffBean> jsonResult = HttpUtils.getInstance().fromJson(json, JStaffBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    public void getStudentData(String studentId, final ICallBack iCallBack) {
        // Uses a bare STUDENT_ID placeholder instead of the braced form the other getters use;
        // String.replace fills every occurrence of it.
        String url = "https://api.campus.example/api/student/STUDENT_ID";
        url = url.replace("STUDENT_ID", studentId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getStudentData " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JStudentInfoBean> jsonResult = HttpUtils.getInstance().fromJson(json, JStudentInfoBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    public void getClazzData(String id, final ICallBack iCallBack) {
        // Fetches one class record by id and returns it as JClazzBean.
        String url = "https://api.campus.example/api/class/{ID}".replace("{ID}", id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getClazzData " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JClazzBean> jsonResult = HttpUtils.getInstance().fromJson(json, JClazzBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    public void getSchoolData(String schoolId, final ICallBack iCallBack) {
        // Fetches one school record by id and returns it as JSchoolBean.
        String url = "https://api.campus.example/api/school/{ID}".replace("{ID}", schoolId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getSchoolData " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JSchoolBean> jsonResult = HttpUtils.getInstance().fromJson(json, JSchoolBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Requests a fresh token, taking no arguments of its own, and returns the parsed JTokenBean on
     * success.
     */
    public void refreshToken(final ICallBack iCallBack) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                LogUtils.i("refreshToken " + code + " " + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JTokenBean> jsonResult = HttpUtils.getInstance().fromJson(json, JTokenBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("请求成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync("https://api.campus.example/auth/refresh", callback);
    }
}
