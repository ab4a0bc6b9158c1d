/*
 * Fetches a user's messages from the school service over HTTP: a paged message list, a single
 * growth record, and an unread-marker count. Each method fills placeholders in a URL template by
 * plain string replacement, then hands the URL to the shared HttpUtils client for an asynchronous
 * GET with its own OkHttp Callback. The callback maps status 200 to the caller's
 * ICallBack.onSuccess, passing a parsed bean or, for the count, the raw body. A 404 and any other
 * status become onFailure messages, and an IOException becomes onFailure("error"). The single
 * instance keeps no state, so the methods can be called in any order.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JGrowthRecord;
import com.obtario.school.jbean.JMMQMessageListbean;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageModule {

    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static MessageModule instance = null;

    private MessageModule() {
    }

    public static MessageModule getInstance() {
        if (instance == null) {
            instance = new MessageModule();
        }
        return instance;
    }

    /**
     * @param uid  从身份信息里面取
     * @param type 需要取的消息类型
     * @param page 页码
     * @param size 每页条数
     */
    public void GetMessageList(String uid, String type, String page, String size, final ICallBack callBack) {
        String getUrl = "http://api.school-service.example/api/user/{uid}/type/{type}/message?page[number]={page[number]}&page[size]={page[size]}";

        // Each value is inserted verbatim with no encoding, so uid "42" with page "2" and size
        // "20" puts 42 in the path and 2 and 20 in the page[number] and page[size] query
        // parameters.
        getUrl = getUrl.replace("{uid}", uid);
        getUrl = getUrl.replace("{type}", type);
        getUrl = getUrl.replace("{page[number]}", page);
        getUrl = getUrl.replace("{page[size]}", size);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                // The body is read into a string before the status check, so it is consumed on
                // every response; the string is logged and parsed only on 200.
                String data = response.body().string();
                LogUtils.d("hbc:===data:=" + data);
                if (code == 200) {

                    // A 200 response still counts as a failure unless the JSON parses into a valid
                    // JMMQMessageListbean result.
                    HttpUtils.JsonResult<JMMQMessageListbean> result = HttpUtils.getInstance().fromJson(data, JMMQMessageListbean.class);
                    if (result.isResultValid()) {
                        callBack.onSuccess("获取成功", result.getResult());
                    } else {
                        callBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    callBack.onFailure("没有消息");
                } else {
                    callBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(getUrl, callback);
    }


    /**
     * Follows the same request and response path as GetMessageList, but targets one growth record
     * by id and parses a JGrowthRecord.
     */
    public void GetSingleMessageList(String user_id, String user_type, String id, final ICallBack callBack) {
        String getUrl = "http://api.school-service.example/api/growth_record/id?user_id={user_id}&user_type={user_type}&id={id}";
        getUrl = getUrl.replace("{user_id}", user_id);
        getUrl = getUrl.replace("{user_type}", user_type);
        getUrl = getUrl.replace("{id}", id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                String data = response.body().string();
                System.out.println("data:===" + data);
                if (code == 200) {

                    HttpUtils.JsonResult<JGrowthRecord> result = HttpUtils.getInstance().fromJson(data, JGrowthRecord.class);
                    if (result.isResultValid()) {
                        callBack.onSuccess("获取成功", result.getResult());
                    } else {
                        callBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    callBack.onFailure("没有消息");
                } else {
                    callBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(getUrl, callback);
    }

    public void GetMessageRedPoint(String uid, final ICallBack callBack) {
        String getUrl = "http://api.school-service.example/api/user/{uid}/message_red_point/count";
        getUrl = getUrl.replace("{uid}", uid);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                String data = response.body().string();
                System.out.println("data:===" + data);
                if (code == 200) {

                    // The count body is passed through unparsed, so the caller must extract the
                    // number from the raw JSON string itself.
                    callBack.onSuccess("获取成功", data);
                } else if (code == 404) {
                    // A 404 here is reported as "no red point" rather than as an error code.
                    callBack.onFailure("没有小红点");
                } else {
                    callBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(getUrl, callback);
    }


}
