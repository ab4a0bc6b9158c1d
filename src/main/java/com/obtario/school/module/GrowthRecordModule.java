/*
 * Wraps the growth-record HTTP endpoints: querying class and personal feeds, commenting, replying,
 * praising and un-praising, and publishing or deleting records. Each public method builds a query
 * map, a URL or a hand-assembled JSON:API-style body, passes it to the shared HttpUtils singleton
 * for an asynchronous send, and reports the outcome only through the supplied ICallBack. Each
 * response handler reads the status code and body, parses success bodies into a typed bean via
 * HttpUtils.fromJson, and maps other outcomes to fixed failure messages. Free text goes through
 * escapeJson, while ids, types, scopes and URLs are inserted into the JSON exactly as given.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JGrowthRecord;
import com.obtario.school.jbean.JGrowthRecordPost;
import com.obtario.school.jbean.JGrowthRecordPostResult;
import com.obtario.school.jbean.JGrowthRecordPraise;
import com.obtario.school.jbean.JGrowthRecordReply;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class GrowthRecordModule {

    /**
     * Created lazily by getInstance; the class keeps no other fields, so every caller shares this
     * one instance.
     */
    private static GrowthRecordModule instance = null;

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private GrowthRecordModule() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static GrowthRecordModule getInstance() {
        if (null == instance) {
            instance = new GrowthRecordModule();
        }
        return instance;
    }

    // 转义 JSON 字符串值中的反斜杠、双引号和换行
    private static String escapeJson(String text) {
        // A null input is returned as null, and the callers' string concatenation then writes the
        // four letters null between the quotes.
        if (text == null) {
            return null;
        }
        // Backslashes must be doubled first, because the later replacements insert backslashes of
        // their own. For example, a"b becomes a\"b in this order; if quotes were escaped first,
        // the inserted backslash would be doubled too, giving a\\"b and breaking the string.
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 获取某个班级的成长记录
    public void getGrowthRecordByClass(String class_id, String user_id, String user_type, String page_number, String page_size, final ICallBack iCallBack) {

        String url = "https://api.campus-app.example/api/growth_record/class";

        // Starts from HttpUtils' default parameter map and adds filter and paging keys; the paging
        // keys use bracketed names such as page[number].
        Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("class_id", class_id);
        params.put("user_id", user_id);
        params.put("user_type", user_type);
        params.put("page[number]",page_number);
        params.put("page[size]",page_size);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport-level IOException ends here with a fixed message, and no response is
                // read.
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                // The body is read into a string once and reused for both logging and parsing.
                String responseStr = response.body().string();
                LogUtils.i("getGrowthRecordByClass "+responseCode+" "+responseStr);

                // Only 200 is parsed. A 404 reports the code itself as the message, so callers can
                // tell it apart from the generic failure sent for every other status.
                if (responseCode == 200) {
                    // fromJson wraps the parse outcome; isResultValid chooses between onSuccess
                    // with the parsed JGrowthRecord and a parse-failure message.
                    HttpUtils.JsonResult<JGrowthRecord> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecord.class);
                    if (result.isResultValid()) {
                      iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else if (responseCode == 404) {
                    iCallBack.onFailure("404");
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };
        // The request is sent asynchronously, so this method returns before either callback method
        // runs.
        HttpUtils.getInstance().getAsync(url,params,callback);
    }

    // 获取个人成长记录
    public void getPersonalGrowthRecord(String user_id, String user_type, String page_number, String page_size, final ICallBack iCallBack) {
        // Uses the same flow as the class query but has no class_id and does not log the response.
        String url = "https://api.campus-app.example/api/growth_record/person";

        Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("user_id", user_id);
        params.put("user_type", user_type);
        params.put("page[number]",page_number);
        params.put("page[size]",page_size);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();

                if (responseCode == 200) {
                    HttpUtils.JsonResult<JGrowthRecord> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecord.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析错误");
                    }
                }else if (404 == responseCode) {
                    // Here 404 produces a descriptive message rather than the bare status code
                    // used by the class query.
                    iCallBack.onFailure("已经获取所有萌萌圈");
                }else {
                    iCallBack.onFailure("获取失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, params, callback);
    }

    // 评论 post
    public void postComment(String content,String growth_record_id,String comment_user_id,String comment_user_type, final ICallBack iCallBack) {
        String url = "https://api.campus-app.example/api/growth_record/comment";
        System.out.println("content=="+content);
        // Only content is escaped; the record id and the commenting user's id and type are placed
        // verbatim between quotes.
        String requestjson="{\"data\": {\"type\": \"comment\",\"attributes\": {\"content\": \""+escapeJson(content)+"\",\"growth_record_id\": \""+growth_record_id+"\",\"comment_user_id\": \""+comment_user_id+"\",\"comment_user_type\": \""+comment_user_type+"\"}}}";
        // The regex replacement string yields a backslash followed by n, so any raw newline
        // remaining in the assembled body becomes an escaped newline.
        requestjson = requestjson.replaceAll("\n", "\\\\n");
        System.out.println("requestjson="+requestjson);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("postComment "+responseCode+" "+responseStr);

                // This endpoint signals success with 201, so any other status, including 200, goes
                // to the failure branch.
                if (responseCode == 201) {
                    HttpUtils.JsonResult<JGrowthRecordPost> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecordPost.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else{
                    System.out.println("CommentCode=="+responseCode);
                    iCallBack.onFailure("请求出错");
                }
            }
        };
        HttpUtils.getInstance().postAsync(url, requestjson, callback);
    }

    // 回复 post
    public void replyComment(String comment_id, String content, String master_user_id, String master_identity, String slave_user_id, String slave_identity, final ICallBack iCallBack) {
        final String  url = "https://api.campus-app.example/api/growth_record/reply";
        // The reply body carries the comment id, the escaped content, and two user id and identity
        // pairs, labeled master and slave, copied verbatim.
        String json = "{\"data\": {\"type\": \"reply\",\"attributes\": {\"comment_id\": \""+comment_id+"\",\"content\": \""+escapeJson(content)+"\",\"master_user_id\": \""+master_user_id+"\",\"master_identity\": \""+master_identity+"\",\"slave_user_id\": \""+slave_user_id+"\",\"slave_identity\": \""+slave_identity+"\"}}}";
        LogUtils.i("hbc"+json);
        // Turns any raw newline left in the assembled body into backslash-n, as postComment does.
        json = json.replaceAll("\n", "\\\\n");

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("replyComment "+responseCode+" "+responseStr);

                // Like the other creation calls, only 201 is parsed, here into JGrowthRecordReply.
                if (responseCode == 201) {
                    HttpUtils.JsonResult<JGrowthRecordReply> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecordReply.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else{
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().postAsync(url, json, callback);
    }

    // 点赞
    public void praise(String record_id, String praise_user_id, String praise_user_identity, final ICallBack iCallBack) {
        final String url = "https://api.campus-app.example/api/growth_record/praise";

        // This body has no free-text field, so nothing passes through escapeJson.
        String json = "{\"data\": {\"type\": \"praise\",\"attributes\": {\"record_id\": \""+record_id+"\",\"praise_user_id\": \""+praise_user_id+"\",\"praise_user_identity\": \""+praise_user_identity+"\"}}}";

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("praise "+responseCode+" "+responseStr);

                // A praise is created with 201 and parsed into JGrowthRecordPraise; every other
                // status fails.
                if (responseCode == 201) {
                    HttpUtils.JsonResult<JGrowthRecordPraise> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecordPraise.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };
        HttpUtils.getInstance().postAsync(url,json,callback);
    }

    // 取消点赞
    public void cancelPraise(String record_id, String praise_user_id, String praise_user_identity, final ICallBack iCallBack) {
        // Un-praising is an HTTP DELETE. The record id goes into the path and the user id and type
        // go into the query string, all concatenated without encoding.
        String url = "https://api.campus-app.example/api/growth_record/" + record_id + "/delete?user_id="+praise_user_id+"&user_type="+praise_user_identity;

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("cancelPraise "+responseCode+" "+responseStr);

                // On 200 the parsed CancelPraise is passed straight to onSuccess; unlike the other
                // handlers, there is no isResultValid branch.
                if (responseCode == 200) {
                    HttpUtils.JsonResult<JGrowthRecord.CancelPraise> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecord.CancelPraise.class);
                    iCallBack.onSuccess("请求成功",result.getResult());
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().deleteAsync(url, callback);
    }

    // 发布成长记录
    public void postGrowthRecord(String content, String user_id, String identity, String class_id, String school_id, String scope, List<String> pictures, final ICallBack iCallBack) {
        String url = "https://api.campus-app.example/api/growth_record/add";

        StringBuilder strings = new StringBuilder();
        // Writes every field before pictures and leaves the JSON array open so the loop below can
        // fill it.
        strings.append("{\"data\": {\"type\": \"add_record\",\"attributes\": {\"content\":\"").append(escapeJson(content)).append("\",\"user_id\":\"").append(user_id).append("\",\"identity\":\"").append(identity).append("\",\"class_id\":\"")
                .append(class_id).append("\",\"school_id\":\"").append(school_id).append("\",\"scope\":\"").append(scope).append("\",\"pictures\":[");

        // Each picture is appended with a trailing comma, and deleteCharAt removes the last one: a
        // and b give "a","b", which becomes "a","b". The size check matters because, with an empty
        // list, the deletion would remove the opening bracket; instead the result is pictures:[].
        if (pictures.size() > 0) {
            for (String picture : pictures) {
                strings.append("\"").append(picture).append("\",");
            }
            strings.deleteCharAt(strings.length()-1);
        }
        // Closes the array, attributes, data and the outer object, in that order.
        strings.append("]}}}");

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("postGrowthRecord "+responseCode+" "+responseStr);

                if (responseCode == 201) {
                    // Both publish variants parse a 201 body into JGrowthRecordPostResult.
                    HttpUtils.JsonResult<JGrowthRecordPostResult> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecordPostResult.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().postAsync(url,strings.toString(),callback);
    }

    // 发布视频成长记录
    public void postVideoGrowthRecord(String content, String user_id, String identity, String class_id, String school_id, String scope, String thumb, String video, final ICallBack iCallBack) {
        String url = "https://api.campus-app.example/api/growth_record/add";

        StringBuilder strings = new StringBuilder();
        // Posts to the same add endpoint with the same type as postGrowthRecord, but sends an
        // empty pictures array and a video object holding the thumbnail and video URLs.
        strings.append("{\"data\": {\"type\": \"add_record\",\"attributes\": {\"content\":\"").append(escapeJson(content)).append("\",\"user_id\":\"").append(user_id).append("\",\"identity\":\"").append(identity).append("\",\"class_id\":\"")
                .append(class_id).append("\",\"school_id\":\"").append(school_id).append("\",\"scope\":\"").append(scope).append("\",\"pictures\":[]")
                .append(",\"video\":{\"thumb_url\":\"").append(thumb).append("\",\"video_url\":\"").append(video).append("\"}}}}");

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("postVideoGrowthRecord "+responseCode+" "+responseStr);
                if (responseCode == 201) {
                    HttpUtils.JsonResult<JGrowthRecordPostResult> result = HttpUtils.getInstance().fromJson(responseStr, JGrowthRecordPostResult.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("请求成功",result.getResult());
                    }else {
                        iCallBack.onFailure("数据解析失败");
                    }
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().postAsync(url,strings.toString(),callback);
    }

    // 删除成长记录
    public void deleteGrowthRecord(String record_id, String user_id, String user_type, final ICallBack iCallBack) {
        // Each placeholder is filled with String.replace, which throws NullPointerException if any
        // argument is null; the values are not URL-encoded.
        String url = "https://api.campus-app.example/api/growth_record/{record_id}/delete_record?user_id={user_id}&user_type={user_type}".replace("{record_id}",record_id).replace("{user_id}",user_id).replace("{user_type}",user_type);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("无法连接服务器");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String responseStr = response.body().string();
                LogUtils.i("deleteGrowthRecord "+responseCode+" "+responseStr);

                // Only 200 counts as success; the body is logged but never parsed.
                if (responseCode == 200) {
                    // No parsed object is passed here, which the nullable result parameter of
                    // ICallBack allows.
                    iCallBack.onSuccess("请求成功",null);
                }else {
                    iCallBack.onFailure("请求失败");
                }
            }
        };

        HttpUtils.getInstance().deleteAsync(url,callback);
    }

}
