/*
 * Singleton wrapper for the card endpoints: creating a card linked to an owner (POST), changing a
 * card's status (PATCH) and listing a class's students (GET). Each method builds its JSON body or
 * URL, passes an OkHttp Callback to HttpUtils, and maps the response status to an onSuccess or
 * onFailure call on ICallBack. Card creation treats 201 as success and gives separate messages for
 * 404, 409 and 412, while the other two methods treat only 200 as success.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JAddCardBean;
import com.obtario.school.jbean.JClassAllStudent;
import com.obtario.school.utils.HttpUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 卡片相关接口
 */

public class CardModule {

    /**
     * Created lazily on the first getInstance call and shared afterwards.
     */
    private static CardModule instance;

    private CardModule() {
    }

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static CardModule getInstance() {
        if (instance == null) {
            instance = new CardModule();
        }
        return instance;
    }

    /**
     * 添加卡片
     *
     * @param card_number 卡号
     * @param type        卡类型
     */
    public void postAddCard(String card_number, String type, String owner_type, String owner_id, final ICallBack iCallBack) {

        // The attributes hold the card number and type, and relationships.user links the card to
        // its owner. For example, owner_type "student" with owner_id "42" gives {"type":
        // "student", "id": "42"}. All four values are inserted as quoted strings without escaping.
        String bean = "{\"data\": { " +
                "\"type\": \"card\"," +
                "\"attributes\": {" +
                "\"card_num\": \"" + card_number + "\"," +
                "\"type\":\"" + type + "\"" +
                "},\"relationships\": { \"user\": {\"data\": { \"type\": \"" + owner_type + "\", \"id\": \"" + owner_id + "\" }}}}}";

        Log.d("addcard",bean);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
                Log.d("addcard","网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                Log.d("addcard",response.toString());
                String json = response.body().string();
                Log.d("addcard",json);
                // Creation succeeds only on 201 Created, and the body is parsed only in that case.
                if (responseCode == HttpURLConnection.HTTP_CREATED) {
                    HttpUtils.JsonResult<JAddCardBean> result = HttpUtils.getInstance().fromJson(json, JAddCardBean.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                        Log.d("addcard","获取成功");
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }
                } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND){
                    iCallBack.onFailure("该卡号不存在,请重新输入");
                } else if (responseCode == HttpURLConnection.HTTP_CONFLICT){
                    iCallBack.onFailure("该卡号被占用,请重新输入");
                } else if (responseCode == HttpURLConnection.HTTP_PRECON_FAILED){
                    iCallBack.onFailure("数据验证不通过");
                } else {
                    // Any other status puts the numeric code into the message, so a 500 gives
                    // "获取出错 code = 500".
                    iCallBack.onFailure("获取出错 code = " + responseCode);
                    Log.d("addcard","获取失败");
                }
            }
        };
        HttpUtils.getInstance().postAsync("http://api.campus.example/api/card" ,bean,callback);

}



    /**
     * 修改卡片状态
     *
     * @param cardId 卡号
     * @param state  状态
     */
    public void patchCardState(String cardId, String state, final ICallBack iCallBack) {
        // state is inserted without quotes, so it must already be a JSON literal; state "1" gives
        // "status":1.
        String bean = "{\"data\": {" +
                "\"type\": \"card\"," +
                "\"id\": \"" + cardId + "\"," +
                "\"attributes\": {" +
                "\"status\":" + state +
                "}}}";
        Log.d("gaibian",bean);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                // The body is read and discarded, and reading it fully with string() closes the
                // response body.
                response.body().string();
                // Only 200 counts as success, and no data is passed to onSuccess.
                if (responseCode == 200) {
                    iCallBack.onSuccess("获取成功", null);
                } else {
                    iCallBack.onFailure("获取出错 code = " + responseCode);
                }
            }
        };
        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/card", bean, callback);

    }

    /**
     * 获得某班所有学生的信息
     *
     * @param classId 班级id
     */
    public void getClassAllStudent(String classId, final ICallBack iCallBack) {
        // The class ID fills the path placeholder, and no parameter map is sent, so the
        // two-argument getAsync is used.
        String url = "http://api.campus.example/api/class/{ID}/students".replace("{ID}", classId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                Log.d("111",json);
                if (responseCode == 200) {
                    HttpUtils.JsonResult<JClassAllStudent> result = HttpUtils.getInstance().fromJson(json, JClassAllStudent.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        // An invalid parse after a 200 still reports failure, and its message
                        // carries code 200.
                        iCallBack.onFailure("获取出错 code = " + responseCode);
                    }
                } else {
                    iCallBack.onFailure("获取出错 code = " + responseCode);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url,  callback);
    }

}
