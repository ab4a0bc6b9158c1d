/*
 * Reads and updates a student's profile on the school service. requestForBabyInfo GETs the student
 * record by id and parses it into a JBabyInfoBean. Each patch method builds a JSON body of the
 * form {data:{type:"student", id, attributes:{...}}} carrying one attribute, and sends it with
 * HttpUtils.patchAsync to the shared student endpoint. Results go to the caller's ICallBack:
 * status 200 gives onSuccess, with a null payload for patches; any other status gives onFailure
 * with the code; and an IOException gives a network-error failure. The lazily created single
 * instance holds no state between calls.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JBabyInfoBean;
import com.obtario.school.utils.HttpUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyBabyInfoModel {
    private static MyBabyInfoModel instance = null;

    private MyBabyInfoModel() {
    }

    public static MyBabyInfoModel getInstance() {
        if (instance == null) {
            instance = new MyBabyInfoModel();
        }
        return instance;
    }

    public void requestForBabyInfo(String studentId, final ICallBack iCallBack) {
        String baseUrl = "http://api.school-service.example/api/student/UID";
        // Every occurrence of the literal text UID is replaced, so the student id lands verbatim
        // at the end of the path.
        String finalUrl = baseUrl.replace("UID", studentId);
        Callback callBack = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String data = response.body().string();
                Log.d("json",data);
                if (code == 200) {
                    HttpUtils.JsonResult<JBabyInfoBean> result = HttpUtils.getInstance().fromJson(data, JBabyInfoBean.class);
                    // getResult().data is read only when the result is valid; otherwise the string
                    // "null" is logged.
                    Log.d("hehe",String.valueOf(result.isResultValid() ? result.getResult().data : null));
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        // This branch is reached with status 200 when the body cannot be parsed,
                        // so a message showing "code = 200" means an unusable body rather than an
                        // HTTP error.
                        iCallBack.onFailure("获取出错 code = " + code);
                    }
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().getAsync(finalUrl, callBack);
    }

    public void patchStudentSex(String studentId,String sex,final ICallBack iCallBack){
        String url = "http://api.school-service.example/api/student";
        // JSONObject.quote wraps each value in quotes and escapes it, and String.valueOf turns a
        // null id into the text "null", which is then sent as a string. For example, studentId "7"
        // and sex "1" produce {"data": {"type": "student","id": "7","attributes": {"sex": "1"}}}.
        String json = "{\"data\": {" +
                "\"type\": \"student\"," +
                "\"id\": "+JSONObject.quote(String.valueOf(studentId))+"," +
                "\"attributes\": " +
                "{" +
                "\"sex\": "+JSONObject.quote(String.valueOf(sex)) +
                "}" +
                "}" +
                "}";
        Log.d("sexsex",json);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("sexsex",response.toString());
                int code = response.code();
                // The body is read and discarded, which consumes it and closes it; only the status
                // code decides the outcome.
                response.body().string();
                if (code == 200) {
                    // Patches report success with a null payload, so callers must not expect data
                    // back.
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().patchAsync(url,json,callback);
    }

    public void patchStudentBirthday(String studentId,String birthday,final ICallBack iCallBack){
        String url = "http://api.school-service.example/api/student";
        // The birthday goes through as a quoted string in whatever format the caller supplies; no
        // date parsing or checking happens here.
        String json = "{\"data\": {" +
                "\"type\": \"student\"," +
                "\"id\": "+JSONObject.quote(String.valueOf(studentId))+"," +
                "\"attributes\": " +
                "{" +
                "\"birthday\": "+JSONObject.quote(String.valueOf(birthday)) +
                "}" +
                "}" +
                "}";
        Log.d("jsonsss",json);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("jsonsss",response.toString());
                int code = response.code();
                response.body().string();
                if (code == 200) {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().patchAsync(url,json,callback);
    }

    public void patchStudentHobby(String studentId,String hobby,final ICallBack iCallBack){
        String url = "http://api.school-service.example/api/student";
        // free text, so it is escaped as a JSON string
        String json = "{\"data\": {" +
                "\"type\": \"student\"," +
                "\"id\": "+JSONObject.quote(String.valueOf(studentId))+"," +
                "\"attributes\": " +
                "{ " +
                "\"hobby\": "+JSONObject.quote(String.valueOf(hobby)) +
                "}" +
                "}" +
                "}";
        Log.d("jsonsss",json);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("jsonsss",response.toString());
                int code = response.code();
                response.body().string();
                if (code == 200) {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().patchAsync(url,json,callback);
    }

    public void patchStudentFeature(String studentId,String features,final ICallBack iCallBack){
        String url = "http://api.school-service.example/api/student";
        // The features string is placed between the brackets unquoted, so the caller must pass
        // ready-made JSON array elements. For example, "\"calm\",\"shy\"" yields "character":
        // ["calm","shy"], and an empty string yields an empty array. The attribute key is
        // character, not features.
        String json = "{\"data\": {" +
                "\"type\": \"student\"," +
                "\"id\": "+JSONObject.quote(String.valueOf(studentId))+"," +
                "\"attributes\": " +
                "{" +
                "\"character\": [" +features+"]" +
                "}" +
                "}" +
                "}";
        Log.d("jsonsss",json);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("jsonsss",response.toString());
                int code = response.code();
                response.body().string();
                if (code == 200) {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().patchAsync(url,json,callback);
    }
    public void patchStudentHeader(String studentId,String headimg,final ICallBack iCallBack){
        String url = "http://api.school-service.example/api/student";
        // Same body layout as the other patches, built on one line; headimg is quoted and escaped
        // like the other string attributes.
        String json = "{\"data\": {\"type\": \"student\",\"id\": "+JSONObject.quote(String.valueOf(studentId))+",\"attributes\": " +
                "{" +
                "\"headimg\": "+JSONObject.quote(String.valueOf(headimg)) +
                "}" +
                "}" +
                "}";
        Log.d("jsonsss",json);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // This method, unlike its siblings, does not log the request JSON's response; the
                // body is still read to consume it.
                response.body().string();
                // Like the other patch methods, this update reports a failure with the status
                // code when the status is not 200.
                if (code == 200) {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }
        };
        HttpUtils.getInstance().patchAsync(url,json,callback);
    }
}
