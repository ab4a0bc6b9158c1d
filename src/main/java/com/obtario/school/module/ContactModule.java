/*
 * Wraps the campus contact and messaging endpoints. Each public method builds a URL, hands it with
 * an OkHttp Callback to the shared HttpUtils instance, and returns at once; the outcome reaches
 * the caller later through ICallBack or YZCallback. In most methods a response is read as text and
 * its status checked, then parsed with HttpUtils.fromJson into a JsonResult whose isResultValid
 * decides between onSuccess with the parsed bean and onFailure with a user-facing Chinese message.
 * The only state is the lazily created singleton; no request data is kept between calls.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JContactBean;
import com.obtario.school.jbean.JCustomService;
import com.obtario.school.jbean.JIMContactBean;
import com.obtario.school.jbean.JIMUserInfo;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 联系人模块
 */

public class ContactModule {


    /**
     * Filled on the first getInstance call and not replaced afterwards.
     */
    private static ContactModule instance;

    /**
     * Private so that getInstance is the only way to obtain the module.
     */
    private ContactModule() {
    }

    public static ContactModule getInstance() {
        if (instance == null) {
            instance = new ContactModule();
        }
        return instance;
    }

    // 获取家长联系人列表
    public void getParentContacts(String parent_id, final ICallBack iCallBack) {

        // The placeholder is swapped for the raw id, so "42" gives .../api/parent/42/contacts; a
        // null id makes String.replace throw NullPointerException before any request is sent.
        String url = "http://api.campus.example/api/parent/{parent_id}/contacts";
        url = url.replace("{parent_id}", parent_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure, such as no connection, timeout or cancel, collapses
                // into this one message, and the IOException is not passed on to the caller.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read to a string once, before the status check, so it is consumed on
                // every path, the error branches included.
                String respMsg = response.body().string();

                // Only 200 counts as success; any other code, other 2xx included, takes the
                // generic failure branch.
                if (code == 200) {
                    HttpUtils.JsonResult<JContactBean> result = HttpUtils.getInstance().fromJson(respMsg, JContactBean.class);
                    // A 200 whose payload does not give a valid JContactBean still fails; the
                    // debug logs end in 1 or 2 so the two causes can be told apart while the user
                    // sees the same message.
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("网络数据异常");
                        LogUtils.d("dev1 家长获取职工联系人列表,网络数据异常1");
                    }
                } else {
                    iCallBack.onFailure("网络数据异常");
                    LogUtils.d("dev1 家长获取职工联系人列表,网络数据异常2");
                }
            }
        };

        // Returns immediately; iCallBack is invoked later from one of the callback methods above,
        // so callers must not rely on it having fired when this returns.
        HttpUtils.getInstance().getAsync(url, callback);

    }

    /**
     * 获取职工联系人列表
     */
    public void getStaffContacts(String staff_id, final ICallBack iCallBack) {

        // Same flow as getParentContacts on the staff path, e.g. staff_id "7" gives
        // .../api/staff/7/contacts.
        String url = "http://api.campus.example/api/staff/{staff_id}/contacts";
        url = url.replace("{staff_id}", staff_id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();

                if (code == 200) {

                    HttpUtils.JsonResult<JContactBean> result = HttpUtils.getInstance().fromJson(respMsg, JContactBean.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("网络数据异常");
                        LogUtils.d("dev1 职工获取家长联系人列表,网络数据异常1");
                    }
                } else {
                    iCallBack.onFailure("网络数据异常");
                    LogUtils.d("dev1 职工获取家长联系人列表,网络数据异常2");
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }


    // 登录环信IM
    public void loginIM(String uid, final ICallBack iCallBack) {

        // Fetches the messaging account for uid as a JIMUserInfo; both failure branches report a
        // login failure rather than the network-data message used elsewhere.
        String url = "http://api.campus.example/api/user/{uid}/im_account";
        url = url.replace("{uid}", uid);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();
                if (code == 200) {
                    HttpUtils.JsonResult<JIMUserInfo> result = HttpUtils.getInstance().fromJson(respMsg, JIMUserInfo.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("登录环信失败");
                        LogUtils.d("dev1 登录环信IM,网络数据异常1");
                    }
                } else {
                    iCallBack.onFailure("登录环信失败");
                    LogUtils.d("dev1 登录环信IM,网络数据异常2");
                }

            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    // 登录有赞
    public void loginYouZan(String params, final YZCallback iCallBack) {

        // Fixed endpoint with no placeholder; params is passed unchanged as the POST body through
        // YZpostAsync instead of getAsync.
        String url = "https://uic.youzan.com/sso/open/login";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();
                // On 200 the raw response text goes to onSuccess without JSON parsing, so the
                // caller must interpret it.
                if (code == 200 && respMsg != null) {
                    iCallBack.onSuccess("获取成功", respMsg);
                } else
                if (code == 200){
                    iCallBack.onFailure("登录有赞失败");
                    LogUtils.d("dev2 登录有赞,网络数据异常1");
                }else {
                    iCallBack.onFailure("登录有赞失败");
                    LogUtils.d("dev2 登录有赞,网络数据异常2");
                }
            }

        };
        HttpUtils.getInstance().YZpostAsync(url, params, callback);
    }

    // 家长获取职工联系人userName
    public void getParentImUserName(String contact_id, final ICallBack iCallBack) {
        // contact_id such as "15" gives .../api/parent/contact/15; the result is parsed as
        // JIMContactBean.
        String url = "http://api.campus.example/api/parent/contact/{contact_id}";
        url = url.replace("{contact_id}", contact_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();
                if (code == 200) {
                    HttpUtils.JsonResult<JIMContactBean> result = HttpUtils.getInstance()
                            .fromJson(respMsg, JIMContactBean.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("网络数据异常");
                        LogUtils.d("dev1 职工获取家长联系人userName1");
                    }
                } else if (code == 403) {
                    iCallBack.onFailure("联系人未绑定数据");
                } else {
                    iCallBack.onFailure("网络数据异常");
                    LogUtils.d("dev1 职工获取家长联系人userName2");
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    // 职工获取家长联系人userName
    public void getStaffImUserName(String contact_id, final ICallBack iCallBack) {
        String url = "http://api.campus.example/api/staff/contact/{contact_id}";
        url = url.replace("{contact_id}", contact_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();
                // Logs the whole response body at error level before the status check, unlike the
                // parent variant.
                LogUtils.e("getStaffImUserName:" + respMsg);
                if (code == 200) {
                    HttpUtils.JsonResult<JIMContactBean> result = HttpUtils.getInstance()
                            .fromJson(respMsg, JIMContactBean.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("网络数据异常");
                        LogUtils.d("dev1 家长获取职工联系人userName1");
                    }
                } else if (code == 403) {
                    iCallBack.onFailure("联系人未绑定数据");
                } else {
                    iCallBack.onFailure("网络数据异常");
                    LogUtils.d("dev1 家长获取职工联系人userName2");
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    // 家长获取客服username
    public void getCustomService(final ICallBack iCallBack) {
        // Takes no id; the same endpoint is queried for every caller and parsed as JCustomService.
        String url = "http://api.campus.example/api/custom_service";
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String respMsg = response.body().string();
                // The raw body is logged on every response, whatever the status.
                LogUtils.e(respMsg);
                if (code == 200) {
                    HttpUtils.JsonResult<JCustomService> result = HttpUtils.getInstance()
                            .fromJson(respMsg, JCustomService.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("网络数据异常");
                        LogUtils.d("dev1 家长获取校园客服userName，phone1");
                    }
                } else {
                    // Unlike the other methods, this non-200 branch writes no debug log.
                    iCallBack.onFailure("网络数据异常");
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }
}
