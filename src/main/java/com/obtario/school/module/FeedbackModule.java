/*
 * Submits a user suggestion: postFeedback hand-builds a JSON request body, posts it through the
 * shared HttpUtils, and reports the parsed JFeedbackBean or an error message through ICallBack.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JFeedbackBean;
import com.obtario.school.utils.HttpUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedbackModule {

    private static FeedbackModule instance;

    private FeedbackModule() {
    }

    /**
     * Creates the shared instance on the first call and returns it thereafter.
     */
    public static FeedbackModule getInstance() {
        if (instance == null) {
            instance = new FeedbackModule();
        }
        return instance;
    }


    /**
     * timestamp is written as a quoted string, so 1700000000 becomes "timestamp": "1700000000";
     * userType and id are inserted without escaping and must not contain quotes or backslashes.
     */
    public void postFeedback(String content, long timestamp,
                             final String userType, String id, final ICallBack iCallBack) {
        // content is user text, so it is quoted and escaped as a JSON string
        String params = "{\"data\": {\"type\": \"suggestion\"," +
                "\"attributes\": {\"content\": " + JSONObject.quote(content) + "," +
                "\"timestamp\": \"" + timestamp + "\"}," +
                "\"relationships\":{ " +
                "\"user\":{\"data\":{\"type\": \"" + userType + "\", \"id\": \"" + id + "\"}" +
                " }}}}";
        Log.d("hahaha", params);
        String url = "http://api.campus.example/api/suggenstion";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("hahaha", response.toString());
                int code = response.code();
                String respMsg = response.body().string();
                // Only 201 counts as success here, unlike the 200 checks in the contact module, so
                // a 200 reply is reported as an error.
                if (code == 201) {
                    HttpUtils.JsonResult<JFeedbackBean> result = HttpUtils.getInstance()
                            .fromJson(respMsg, JFeedbackBean.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else {
                    // The status is put into the message, so a 500 reply yields "获取出错 code = 500".
                    iCallBack.onFailure("获取出错 code = " + code);
                    Log.d("hahaha", "code=404");
                }
            }
        };
        HttpUtils.getInstance().postAsync(url, params, callback);
    }
}
