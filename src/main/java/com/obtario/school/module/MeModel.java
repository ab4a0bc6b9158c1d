/*
 * Reads and updates the signed-in user's parent or staff profile through the campus API, using the
 * same HttpUtils singleton and ICallBack pattern as the login calls. The two read methods parse
 * the body into a JParentInfoBean. requestForMeInfoById also writes the returned credit into the
 * local database through DbUtil before reporting success. The PATCH methods build small documents
 * of the form data, type, id, attributes by concatenation and report success with a null payload.
 * Failures from a non-200 status carry the HTTP status in the message.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JParentInfoBean;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MeModel {
    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static MeModel instance;

    private MeModel()
    {

    }

    public static MeModel getInstance()
    {
        if(instance == null)
        {
            instance = new MeModel();
        }
        return instance;
    }

    // Escapes quotes and backslashes so free text stays inside its JSON string value
    private static String escapeJson(String value)
    {
        if(value == null)
        {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Fetches the parent record for a user uid from the same path as LoginModule.getParentData,
     * but parses it as JParentInfoBean and puts the status code into the failure message.
     */
    public void requestForMeInfo(String parentUid,final ICallBack iCallBack)
    {
        String url = "http://api.campus.example/api/user/{UID}/parent".replace("{UID}",parentUid);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors give a generic network-error message and do not pass on the
                // exception.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                if(code == 200)
                {
                    HttpUtils.JsonResult<JParentInfoBean> jsonResult = HttpUtils.getInstance().fromJson(json,JParentInfoBean.class);
                    if(jsonResult.isResultValid())
                    {
                        iCallBack.onSuccess("获取成功",jsonResult.getResult());
                    }else {
                        // Reached only when the status was 200, so for a body that did not parse
                        // this message always shows code = 200.
                        iCallBack.onFailure("获取出错 code = " + code);
                    }
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url,callback);
    }



    /**
     * Fetches a parent by its own id rather than by user uid.
     */
    public void requestForMeInfoById(String parentId,final ICallBack iCallBack)
    {
        String url = "http://api.campus.example/api/parent/{PARENT_ID}".replace("{PARENT_ID}",parentId);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                System.out.println("devuser===="+json);
                if(code == 200)
                {
                    HttpUtils.JsonResult<JParentInfoBean> jsonResult = HttpUtils.getInstance().fromJson(json,JParentInfoBean.class);
                    if(jsonResult.isResultValid())
                    {
                        System.out.println("credit==="+jsonResult.getResult().data.attributes.credit);
                        // The credit from data.attributes is stored under parentId before
                        // onSuccess runs, so the store call has returned by the time the callback
                        // fires.
                        DbUtil.updateParentCredit(parentId,jsonResult.getResult().data.attributes.credit);
                        iCallBack.onSuccess("获取成功",jsonResult.getResult());
                    }else {
                        iCallBack.onFailure("获取出错 code = " + code);
                    }
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url,callback);
    }


    /**
     * Renames a parent: the escaped id and new name are PATCHed to the parent collection URL, with
     * the id carried in the body rather than in the path.
     */
    public void patchParentInfo(String id, String userName, final ICallBack iCallBack)
    {
        // For id 7 and name abc, the body is {"data": {"type": "parent","id": "7",
        // "attributes":{"name": "abc"}}}; the extra spaces come from the literal.
        String json = "{\"data\": {\"type\": \"parent\"," +
                "\"id\": " + "\"" + escapeJson(id) + "\"" +
                "," +
                "    \"attributes\":{\"name\": " + "\"" + escapeJson(userName) + "\"" +
                "}" +
                "}}";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read only to consume it; string() also closes it, which frees the
                // connection even though the content is discarded.
                response.body().string();
                if(code == 200)
                {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/parent",json,callback);
    }

    /**
     * Same request shape as patchParentInfo, but it sets the headimg attribute instead of name.
     */
    public void patchParentInfoHeader(String id, String headimg, final ICallBack iCallBack)
    {

        String json ="{\"data\": {\"type\": \"parent\"," +
                "\"id\": " + "\"" + escapeJson(id) + "\"" +
                "," +
                "    \"attributes\":{\"headimg\": " + "\"" + escapeJson(headimg) + "\"" +
                "}" +
                "}}";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                response.body().string();
                if(code == 200)
                {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/parent",json,callback);
    }

    /**
     * Sets the headimg attribute on a staff record, PATCHed to the staff collection; both the
     * request body and the raw Response are written to the debug log.
     */
    public void patchStaffInfoHeader(String id, String headimg, final ICallBack iCallBack)
    {
        String json = "{\"data\": {\"type\": \"staff\",\"id\": " + "\"" + escapeJson(id) + "\"," +
                "\"attributes\": {\"headimg\":" + "\"" + escapeJson(headimg) + "\"}" +
                "}}";
        Log.d("teacherhead", json);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                Log.d("teacherhead",response.toString());
                response.body().string();
                if(code == 200)
                {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/staff",json,callback);
    }

    /**
     * Changes the relation value of the kinship record identified by relativeId.
     */
    public void patchRelative(String relativeId,String member,final ICallBack iCallBack)
    {
        String json = "{\"data\":{\"type\":\"kinship\",\"id\": " + "\"" + escapeJson(relativeId) + "\"" + "," +
                "\"attributes\": {\"relation\":" + "\"" + escapeJson(member) + "\" }}}";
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
                response.body().string();
                if(code == 200)
                {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/kinship",json,callback);
    }

    /**
     * Calls the logout endpoint. Only the status matters, so the response is closed without
     * reading the body, and any status other than 200 is a failure.
     */
    public void logout(final ICallBack iCallBack) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                response.close();
                if(code == 200)
                {
                    iCallBack.onSuccess("获取成功",null);
                }else {
                    iCallBack.onFailure("获取出错 code = " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync("http://api.campus.example/auth/logout",callback);
    }
}
