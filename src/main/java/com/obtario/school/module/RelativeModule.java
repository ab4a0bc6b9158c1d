/*
 * Handles a student's relatives over REST: adding one, deleting one, listing them and setting one
 * as primary or not. Each method builds a URL (and a JSON body for writes), wraps the caller's
 * ICallBack in an OkHttp Callback and passes both to the shared HttpUtils for an async POST,
 * DELETE, GET or PATCH. Adding and listing parse the body into JAddRelativeBean or JKinships,
 * while delete and patch check only the status and pass null.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JAddRelativeBean;
import com.obtario.school.jbean.JKinships;
import com.obtario.school.utils.HttpUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RelativeModule {
    /**
     * Created lazily by getInstance and reused afterwards; no other state is kept.
     */
    private static RelativeModule instance;

    private RelativeModule() {
    }

    public static RelativeModule getInstance() {
        if (instance == null) {
            instance = new RelativeModule();
        }
        return instance;
    }


    /**
     * 添加亲情卡
     */
    public void postAddRelative(String name, String phone, String headimg, String relation, String studentId, final ICallBack iCallBack) {
        // Creates a relative linked to studentId. JSONObject.quote supplies the surrounding quotes
        // itself, so a name of Amy appears in the body as "name":"Amy".
        String url = "http://api.schoolapp.example/api/parent";

        // values are quoted and escaped so that user text cannot break the JSON body
        String json = "{  \"data\": {\"type\": \"parent\",\"attributes\": {\"name\": " + JSONObject.quote(name)
                +",\"phone\":" + JSONObject.quote(phone)
                +",\"headimg\":" + JSONObject.quote(headimg)
                +",\"relation\":"+ JSONObject.quote(relation) + "},\"relationships\":{\"student\":{\"data\": { \"type\": \"student\", \"id\": " + JSONObject.quote(studentId)
                + " }}}}} ";
        Log.d("addcard",json);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
                Log.d("addcard", "网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                Log.d("addcard",response.toString());
                // The body is read before the status check so that it can be logged; string() also
                // closes the response.
                String json = response.body().string();
                Log.d("addcard",json);

                // Only 201 counts as success, and the parsed JAddRelativeBean goes to onSuccess.
                if (code == 201) {
                    HttpUtils.JsonResult<JAddRelativeBean> jsonResult = HttpUtils.getInstance().fromJson(json,JAddRelativeBean.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功",jsonResult.getResult());
                        Log.d("addcard", "获取成功");
                    } else {
                        iCallBack.onFailure("数据解析失败");
                    }

                } else {
                    iCallBack.onFailure("获取出错 code = " + code);
                    Log.d("addcard", "获取失败");
                }
            }
        };
        // The request starts here, and ICallBack is called later from the Callback.
        HttpUtils.getInstance().postAsync(url, json, callback);
    }

    /**
     * 删除亲情卡
     */
    public void deleteRelative(String relativeId, final ICallBack iCallBack){
        // relativeId is appended directly to the path, so an id of "9" targets .../kinship/9.
        String url="http://api.schoolapp.example/api/kinship/"+relativeId;

        Callback callback=new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code=response.code();
                // The body is unread, so the response is closed here after saving the status.
                response.close();
                if (code == 200){
                    iCallBack.onSuccess("修改成功",null);
                }else {
                    iCallBack.onFailure("修改失败 "+code);
                }
            }
        };
        HttpUtils.getInstance().deleteAsync(url, callback);
    }

    /**
     * 获取亲属卡
     */
    public void requestKinship(String curStudentId, final ICallBack iCallBack) {
        // Lists a student's relatives as a JKinships. An invalid body and a non-200 status report
        // the same message, so a parse failure shows up as "code = 200".
        String url = "http://api.schoolapp.example/api/student/{student_id}/kinships";
        url = url.replace("{student_id}", curStudentId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                if (code == 200) {
                    HttpUtils.JsonResult<JKinships> jsonResult = HttpUtils.getInstance().fromJson(json, JKinships.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("获取出错 code = " + code);
                    }
                } else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Sets whether a relative is primary. primary is placed inside quotes, so it is sent as a JSON
     * string: "true" gives "is_primary":"true", not a boolean. The relative id travels only in the
     * body, because the URL is the bare kinship endpoint.
     */
    public void patchMainOrSub(String relativeId, String primary, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/kinship";
        String json = "{\"data\":{\"type\":\"kinship\",\"id\": \""+relativeId+"\",\"attributes\": {\"is_primary\":\""+primary+"\" }}}";
        Log.d("jsonsss",json);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("jsonsss",response.toString());
                int code = response.code();
                // Closed before the check because the body is never read; success passes null as
                // the result.
                response.close();
                if (code == 200) {
                    iCallBack.onSuccess("获取成功", null);
                } else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };
        HttpUtils.getInstance().patchAsync(url, json, callback);
    }

}
