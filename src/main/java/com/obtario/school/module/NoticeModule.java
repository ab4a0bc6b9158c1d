/*
 * Builds the REST calls for school notices (listing, detail, recipient lists, posting, auditing
 * and deleting) and reports each outcome through an ICallBack. Each public method fills
 * placeholders in a fixed URL template and wraps an OkHttp Callback around the caller's ICallBack.
 * It then hands both to the shared HttpUtils instance for an async GET, POST, PATCH or DELETE.
 * Methods that read a body accept one expected status, parse the body with HttpUtils.fromJson and
 * report success only when the JsonResult is valid. Methods that ignore the body just check the
 * status.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JNoticeContactList;
import com.obtario.school.jbean.JNoticeDetail;
import com.obtario.school.jbean.JNoticeList;
import com.obtario.school.jbean.JNoticePostBean;
import com.obtario.school.jbean.JNoticePostList;
import com.obtario.school.jbean.JNoticePostResult;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NoticeModule {
    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state,
     * so every method depends only on its arguments.
     */
    private static NoticeModule instance;

    private NoticeModule() {
    }

    public static NoticeModule getInstance() {
        if (instance == null) {
            instance = new NoticeModule();
        }
        return instance;
    }
    
    /**
     * Pages through the notices a parent sees for one student. The page and size strings are
     * pasted in as given: with parentID "12", studentId "34", page "1" and size "20", the request
     * goes to .../parent/12/student/34/notices?page[number]=1&page[size]=20. On success the result
     * is a JNoticeList.
     */
    public void getNoticeAsParent(String parentID, String studentId, String page, String size, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/parent/{parent_id}/student/{student_id}/notices?page[number]={page_number}&page[size]={page_size}";
        // String.replace substitutes every occurrence literally, and a null argument throws
        // NullPointerException here, before any request is sent.
        url = url.replace("{parent_id}", parentID)
                .replace("{student_id}", studentId)
                .replace("{page_number}", page)
                .replace("{page_size}", size);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout arrive as an IOException
                // and are reported with a fixed message; the exception itself is not passed on.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // string() reads the whole body into memory and closes the response, so the body
                // is read once here even for error statuses.
                String json = response.body().string();
                // Only 200 counts as success; any other status, including other 2xx codes, goes to
                // onFailure with the code appended, so a 404 yields a message ending in " 404".
                if (code == 200) {
                    HttpUtils.JsonResult<JNoticeList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeList.class);
                    // isResultValid separates a body that parsed into JNoticeList from one that
                    // did not, so a 200 with an unexpected body still ends in onFailure rather
                    // than in a null result.
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        // The request only starts here and every ICallBack call happens later from the Callback,
        // so the caller has no result when this method returns.
        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Same flow as getNoticeAsParent but keyed by the staff id alone: {id} takes teacherId and the
     * page values fill the query.
     */
    public void getNoticeAsTeacher(String teacherId, String page, String size, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{id}/notices?page[number]={page_number}&page[size]={page_size}";
        url = url.replace("{id}", teacherId)
                .replace("{page_number}", page)
                .replace("{page_size}", size);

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
                    HttpUtils.JsonResult<JNoticeList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeList.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Fetches the staff member's notices from the .../notices/audit path; status handling and the
     * JNoticeList result match getNoticeAsTeacher.
     */
    public void getAuditNoticeList(String teacherId, String page, String size, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{id}/notices/audit?page[number]={page_number}&page[size]={page_size}";
        url = url.replace("{id}", teacherId)
                .replace("{page_number}", page)
                .replace("{page_size}", size);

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
                    HttpUtils.JsonResult<JNoticeList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeList.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Fetches from the .../notices/mine path for the staff member and is handled exactly like
     * getNoticeAsTeacher.
     */
    public void getRecordNoticeList(String teacherId, String page, String size, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{id}/notices/mine?page[number]={page_number}&page[size]={page_size}";
        url = url.replace("{id}", teacherId)
                .replace("{page_number}", page)
                .replace("{page_size}", size);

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
                    HttpUtils.JsonResult<JNoticeList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeList.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Fetches one notice in a parent's view of a student; there is no paging, and the success
     * result is a JNoticeDetail instead of a list.
     */
    public void getNoticeDetailAsParent(String parentID, String studentId, String noticeId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/parent/{parent_id}/student/{student_id}/notice/{id}";
        url = url.replace("{parent_id}", parentID)
                .replace("{student_id}", studentId)
                .replace("{id}", noticeId);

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
                    HttpUtils.JsonResult<JNoticeDetail> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeDetail.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Staff counterpart of getNoticeDetailAsParent: only the staff id and notice id go in the
     * path, and the result is again a JNoticeDetail.
     */
    public void getNoticeDetailAsTeacher(String teacherId, String noticeId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{staff_id}/notice/{id}";
        url = url.replace("{staff_id}", teacherId)
                .replace("{id}", noticeId);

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
                    HttpUtils.JsonResult<JNoticeDetail> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeDetail.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Requests the available_notice_org list for a staff member as a JNoticePostList; no paging
     * parameters are sent.
     */
    public void getNoticePostList(String teacherId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{ID}/available_notice_org";
        url = url.replace("{ID}", teacherId);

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
                    HttpUtils.JsonResult<JNoticePostList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticePostList.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    // Unlike the other read methods, this failure message carries no status code.
                    iCallBack.onFailure("数据错误");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Pages through the recipients of one notice, keyed only by the notice id, and yields a
     * JNoticeContactList.
     */
    public void getNoticeContactList(String noticeId, String page, String size, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/notice/{ID}/to?page[number]={page_number}&page[size]={page_size}";
        url = url.replace("{ID}", noticeId)
                .replace("{page_number}", page)
                .replace("{page_size}", size);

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
                    HttpUtils.JsonResult<JNoticeContactList> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticeContactList.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * Creates a notice by serialising a JNoticePostBean and POSTing it. The sender is teacherId
     * under relationships.from, and each group id becomes one entry under relationships.to, so
     * groupIds [3, 7] gives two entries with ids "3" and "7". On success the parsed
     * JNoticePostResult is passed on.
     */
    public void postNotice(String teacherId, String title, String content, int toGroup, boolean important, List<String> imagesList, List<Integer> groupIds, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/notice";
        JNoticePostBean bean = new JNoticePostBean();
        // These assignments rely on the new bean already holding its nested data, attributes and
        // relationships objects and a to-list; images receives the list reference itself.
        bean.data.attributes.title = title;
        bean.data.attributes.content = content;
        bean.data.attributes.to_group = toGroup;
        bean.data.attributes.important = important;
        bean.data.attributes.images = imagesList;
        bean.data.relationships.from.data.id = teacherId;
        // Each Integer is unboxed, so a null groupIds list or a null element throws
        // NullPointerException before anything is sent; an empty list sends no recipients.
        for (int id : groupIds) {
            JNoticePostBean.ToBean.DataBean d = new JNoticePostBean.ToBean.DataBean();
            d.id = String.valueOf(id);
            bean.data.relationships.to.data.add(d);
        }

        // The body is serialised once, before the request, so later changes to imagesList do not
        // affect what is sent.
        String json = HttpUtils.getInstance().toJson(bean);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // This json shadows the request body above and holds the response text.
                String json = response.body().string();
                // Creation is signalled by 201; any other status, 200 included, is reported as a
                // failure with its code.
                if (code == 201) {
                    HttpUtils.JsonResult<JNoticePostResult> jsonResult = HttpUtils.getInstance().fromJson(json, JNoticePostResult.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().postAsync(url, json, callback);
    }

    /**
     * Records an audit decision by PATCHing a hand-built JSON document. pass is inserted without
     * quotes, so it becomes a JSON boolean: true yields "attributes":{"pass":true}. noticeId and
     * auditId go inside quotes exactly as given, and the notice id travels only in the body
     * because the URL is the bare notice endpoint.
     */
    public void auditNotice(String noticeId, boolean pass, String auditId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/notice";
        String json = "{\"data\":{\"type\":\"notice\",\"id\":\"{id}\",\"attributes\":{\"pass\":{pass}},\"relationships\":{\"auditor\": {\"data\":{\"type\":\"staff\",\"id\":\"{auditor_id}\"}}}}}";
        json = json.replace("{id}", noticeId)
                .replace("{pass}", String.valueOf(pass))
                .replace("{auditor_id}", auditId);

        LogUtils.e(json);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is never read, so the response is closed explicitly to release the
                // connection; the status was saved first.
                response.close();
                if (code == 200) {
                    // Success passes null as the result, so callers get no data from this call.
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("修改失败 " + code);
                }
            }
        };

        HttpUtils.getInstance().patchAsync(url, json, callback);
    }

    /**
     * Removes a notice from a student's view with a DELETE; only 200 counts as success, and the
     * failure message has no status code.
     */
    public void deleteNoticeAsParent(String studentId, String noticeId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/student/{student_id}/notice/{notice_id}";
        url = url.replace("{student_id}", studentId)
                .replace("{notice_id}", noticeId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing releases the unread body; code() still works afterwards because the
                // status is held by the Response object, not by the body.
                response.close();
                if (response.code() == 200) {
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("修改失败");
                }
            }
        };

        HttpUtils.getInstance().deleteAsync(url, callback);
    }

    /**
     * Staff version of deleteNoticeAsParent, keyed by staff id and notice id, with the same
     * close-then-check handling.
     */
    public void deleteNoticeAsTeacher(String teacherId, String noticeId, final ICallBack iCallBack) {
        String url = "http://api.schoolapp.example/api/staff/{staff_id}/notice/{notice_id}";
        url = url.replace("{staff_id}", teacherId)
                .replace("{notice_id}", noticeId);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                if (response.code() == 200) {
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("修改失败");
                }
            }
        };

        HttpUtils.getInstance().deleteAsync(url, callback);
    }
}
