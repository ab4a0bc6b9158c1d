/*
 * Wraps the leave-record REST endpoints of the campus API behind one shared instance, obtained
 * through getInstance. Every method has the same shape. It fills the caller's ids and paging
 * values into a fixed URL template, or builds a JSON body. It then creates an OkHttp Callback that
 * maps the HTTP status and the parsed body onto ICallBack.onSuccess or onFailure, each with a
 * Chinese message string, and hands URL and callback to the matching HttpUtils get, post, delete
 * or patch call. No state is shared between calls except the singleton itself, so the methods can
 * be called in any order.
 */
package com.obtario.school.module;

import android.util.Log;

import com.obtario.school.jbean.JLeavePostBean;
import com.obtario.school.jbean.JLeaveRequestResult;
import com.obtario.school.jbean.JQingJiaList;
import com.obtario.school.jbean.JQingjiaDetail;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AskForLeaveModule {
    /**
     * Lazily created on the first getInstance call and kept for the life of the process; the class
     * holds no other fields.
     */
    private static AskForLeaveModule instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AskForLeaveModule() {
    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static AskForLeaveModule getInstance() {
        if (instance == null) {
            instance = new AskForLeaveModule();
        }
        return instance;
    }

    /*
    * 作为家长获取用户本人的请假记录
    *
    * */
    public void getMyRequestListAsParent(String parent_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // The placeholders are replaced literally, with no encoding. For example, parent_id "7",
        // page_number "1" and pagte_size "20" give
        // .../leave_records/parent/7?page[number]=1&page[size]=20.
        String url = "http://api.campus.example/api/leave_records/parent/{parent_id}?page[number]={page_number}&page[size]={page_size}";
        // String.replace throws NullPointerException if the replacement is null, so all three
        // arguments must be non-null before any request is made.
        url = url.replace("{parent_id}", parent_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        // The callback translates the HTTP outcome into exactly one ICallBack call per request,
        // either success with the parsed list or failure with a message.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached only when no HTTP response arrived at all, for example a timeout or no
                // connection. The caller gets "网络错误" (network error) and never sees the
                // IOException.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The status code is read first, then the body is read once into a string.
                // OkHttp's string() consumes and closes the body, so it cannot be read again
                // below.
                String json = response.body().string();
                if (code == 200) {
                    // The JSON is parsed into JQingJiaList through HttpUtils. Only a result that
                    // HttpUtils reports as valid is passed on to the caller.
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        // A 200 whose body does not yield a valid result is reported as "数据解析错误"
                        // (data parse error) rather than as success.
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // The server answers 404 when there are no records, for example a page past
                    // the end. That case surfaces as onFailure with the "no records" text, not as
                    // an empty success.
                    iCallBack.onFailure("无我的申请的请假记录");
                } else {
                    // Any other status is reported with its number appended, e.g. a 403 becomes
                    // "数据错误 403".
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        // Hands the request off and returns immediately. The result reaches iCallBack only through
        // the callback above.
        HttpUtils.getInstance().getAsync(url, callback);
    }

    //老师获取用户本人已经审批的请假记录
    public void getApprovalList(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // Same staff endpoint as getAgreeListAsTeacher. The only difference is the status query
        // value, 12 here instead of 0, with resource_type=class_students in both.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=class_students";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Logs the full raw response body under the "qingjia" tag before it is checked.
                Log.d("qingjia","已经同意"+json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // 404 means the list is empty for this filter. It is reported as a failure
                    // with the "no approved records" message.
                    iCallBack.onFailure("无已经审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    /*
    * 作为教师获取用户本人的待同意的请假记录
    * */
    public void getAgreeListAsTeacher(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // status=0 and resource_type=class_students are fixed in the template. Only staff_id and
        // the two paging values come from the caller.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=class_students";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Logs the raw body with the "待同意" label; the headmaster pending-list methods use
                // the same label.
                Log.d("qingjia","待同意"+json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // 404 is reported with the "no more records awaiting my approval" text. The
                    // wording suits page-by-page loading, where a later page can come back empty.
                    iCallBack.onFailure("无更多待我审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    //老师获取用户本人的申请的请假记录
    public void getMyRequestListAsTeacher(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // No status filter here. resource_type=my selects the staff member's own requests, unlike
        // the class_students and school_* lists.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&resource_type=my";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                Log.d("qingjia","我的申请"+json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // Unlike the other list methods, this 404 message names no category, only "no
                    // leave records".
                    iCallBack.onFailure("无请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    //作为家长添加请假记录申请请假
    public void postLeaveRequestAsParent(String school_id,
                                         String student_id,
                                         List<String> class_ids,
                                         String message,
                                         String leave_type,
                                         String start_time,
                                         String end_time,
                                         final ICallBack iCallBack) {
        // Both post methods send their JSON to the same base path, ending in parent for this one
        // and in staff for postLeaveRequestAsStaff.
        String url = "http://api.campus.example/api/leave_record/parent";
        // The bean's data.attributes object must exist once the bean is constructed, since it is
        // written to directly on the following lines.
        JLeavePostBean.JLeavePostAsParentBean bean = new JLeavePostBean.JLeavePostAsParentBean();
        bean.data.attributes.school_id = school_id;
        bean.data.attributes.student_id = student_id;
        // The caller's list is stored directly under the singular class_id attribute, so several
        // class ids go out as one JSON array.
        bean.data.attributes.class_id = class_ids;
        bean.data.attributes.message = message;
        bean.data.attributes.leave_type = leave_type;
        bean.data.attributes.start_time = start_time;
        bean.data.attributes.end_time = end_time;
        // The whole bean is serialized once here. Fields left null are written or omitted
        // according to HttpUtils.toJson.
        String postContent = HttpUtils.getInstance().toJson(bean);
        // Logs the outgoing request body; the response is logged separately in onResponse.
        Log.d("qingjia","申请请假"+postContent);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                Log.d("qingjia","申请请假结果"+json);
                if (code == 200) {
                    // A successful post is parsed into JLeaveRequestResult, not into the list or
                    // detail types.
                    HttpUtils.JsonResult<JLeaveRequestResult> result =
                            HttpUtils.getInstance().fromJson(json, JLeaveRequestResult.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    // Only a 500 is inspected further, because the server signals an overlapping
                    // leave period through a 500 whose body contains the English phrase "Time off
                    // conflict".
                    if (code == 500) {
                        if (json.contains("Time off conflict")) {
                            // The conflict becomes a user-facing message asking the user to choose
                            // another time. A 500 without that phrase falls through to the generic
                            // "数据错误 500".
                            iCallBack.onFailure("请假时间冲突,请重新选择请假时间");
                        } else {
                            iCallBack.onFailure("数据错误 " + code);
                        }
                    } else {
                        iCallBack.onFailure("数据错误 " + code);
                    }
                }
            }
        };
        // The serialized JSON is passed as a string. Content type and headers are left to
        // HttpUtils.postAsync.
        HttpUtils.getInstance().postAsync(url, postContent, callback);
    }

    //作为工作人员请假记录申请请假
    public void postLeaveRequestAsStaff(String school_id,
                                        String staff_id,
                                        List<String> class_ids,
                                        String message,
                                        String leave_type,
                                        String start_time,
                                        String end_time,
                                        final ICallBack iCallBack) {
        // Mirrors postLeaveRequestAsParent but sets staff_id instead of student_id and posts to
        // the staff path. No request or response logging is done here.
        String url = "http://api.campus.example/api/leave_record/staff";
        // Uses the staff variant of the nested bean type, whose attributes carry staff_id.
        JLeavePostBean.JLeavePostAsStaffBean bean = new JLeavePostBean.JLeavePostAsStaffBean();
        bean.data.attributes.school_id = school_id;
        bean.data.attributes.staff_id = staff_id;
        bean.data.attributes.class_id = class_ids;
        bean.data.attributes.message = message;
        bean.data.attributes.leave_type = leave_type;
        bean.data.attributes.start_time = start_time;
        bean.data.attributes.end_time = end_time;
        String postContent = HttpUtils.getInstance().toJson(bean);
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
                    HttpUtils.JsonResult<JLeaveRequestResult> result =
                            HttpUtils.getInstance().fromJson(json, JLeaveRequestResult.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else {
                    // Conflict detection works exactly as in the parent variant: a 500 plus the
                    // "Time off conflict" substring.
                    if (code == 500) {
                        if (json.contains("Time off conflict")) {
                            iCallBack.onFailure("请假时间冲突,请重新选择请假时间");
                        } else {
                            iCallBack.onFailure("数据错误 " + code);
                        }
                    } else {
                        iCallBack.onFailure("数据错误 " + code);
                    }
                }

            }
        };
        // Same dispatch as the parent post. The two methods differ only in bean type and URL.
        HttpUtils.getInstance().postAsync(url, postContent, callback);
    }

    //作为家长获取请假记录详情
    public void getLeaveDetailAsParent(String leave_record_id, final ICallBack iCallBack) {
        // The three detail methods share one path and differ only in resource_type: parent here,
        // principal_student and staff_my below.
        String url = "http://api.campus.example/api/leave_record/{leave_record_id}?resource_type=parent";
        url = url.replace("{leave_record_id}", leave_record_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // The detail methods have no 404 branch, so a missing record is reported as "数据错误
                // 404".
                if (code == 200) {
                    // Parses into JQingjiaDetail. The same validity check as in the list methods
                    // decides between success and parse error.
                    HttpUtils.JsonResult<JQingjiaDetail> result = HttpUtils.getInstance().fromJson(json, JQingjiaDetail.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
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

    //作为老师获取学生的请假记录详情
    public void getStudentLeaveDetailAsTeacher(String leave_record_id, final ICallBack iCallBack) {
        // Same request as getLeaveDetailAsParent, with resource_type=principal_student.
        String url = "http://api.campus.example/api/leave_record/{leave_record_id}?resource_type=principal_student";
        url = url.replace("{leave_record_id}", leave_record_id);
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
                    HttpUtils.JsonResult<JQingjiaDetail> result = HttpUtils.getInstance().fromJson(json, JQingjiaDetail.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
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

    //作为老师获取用户自己的请假记录详情
    public void getSelfLeaveDetailAsTeacher(String leave_record_id, final ICallBack iCallBack) {
        // Same request again, with resource_type=staff_my for the staff member's own record.
        String url = "http://api.campus.example/api/leave_record/{leave_record_id}?resource_type=staff_my";
        url = url.replace("{leave_record_id}", leave_record_id);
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
                    HttpUtils.JsonResult<JQingjiaDetail> result = HttpUtils.getInstance().fromJson(json, JQingjiaDetail.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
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

    //删除请假记录
    public void deleteQingjia(String record_id, final ICallBack iCallBack) {
        // The record URL is the same one auditQingjia patches; the HTTP method alone separates the
        // two.
        String url = "http://api.campus.example/api/leave_record/{leave_record_id}";
        url = url.replace("{leave_record_id}", record_id);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is never read here, so the response is closed explicitly right after
                // the code is taken, which releases the connection.
                response.close();
                // Only 204 No Content counts as success, and null is passed as the result. Any
                // other code, including 200, reaches onFailure as "修改失败 <code>".
                if (code == 204) {
                    // The success text is "修改成功" (modified successfully), the same string
                    // auditQingjia uses.
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("修改失败 " + code);
                }
            }
        };
        HttpUtils.getInstance().deleteAsync(url, callback);
    }

    //修改请假记录的审批状态
    public void auditQingjia(String record_id, String status, final ICallBack iCallBack) {
        // record_id is used twice: once in the URL and once as the id inside the body.
        String url = "http://api.campus.example/api/leave_record/{leave_record_id}";
        url = url.replace("{leave_record_id}", record_id);
        // The body is assembled by string concatenation in a JSON:API-like shape. For record "5"
        // and status "1" it reads {"data": {"type": "leave_record","id": "5","attributes":
        // {"status": "1"}}}. Both values end up as JSON strings.
        String postBody = "{" +
                "\"data\": {" +
                "\"type\": \"leave_record\"," +
                "\"id\": \"" + record_id + "\"," +
                "\"attributes\": {" +
                "\"status\": \"" + status + "\"" +
                "}" +
                "}" +
                "}";
        // Logs the outgoing patch body through LogUtils at error level.
        LogUtils.e(postBody);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // As in deleteQingjia, the unread response is closed before the callback so the
                // connection is released.
                response.close();
                // Success again requires 204, and the caller receives null as the result.
                if (code == 204) {
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("修改失败 " + code);
                }
            }
        };
        // Sent as an HTTP PATCH, so only the status attribute in the body is meant to change.
        HttpUtils.getInstance().patchAsync(url, postBody, callback);
    }


    /*
    *
    * 校长获取 需要审批的 学生的请假记录
    * */
    public void getStudentAgreeListAsHeadMaster(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // Same staff endpoint and status=0 as getAgreeListAsTeacher, but
        // resource_type=school_students instead of class_students.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=school_students";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Uses the same "待同意" log label as the teacher's pending list, so log lines from
                // the two cannot be told apart by label.
                Log.d("qingjia", "待同意" + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // The 404 text here is "no records awaiting my approval", without the "more"
                    // wording of the teacher's version.
                    iCallBack.onFailure("无待我审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    //校长获取用户本人已经审批的请假记录
    public void getStudentApprovalListAsHeadMaster(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // Pairs with getStudentAgreeListAsHeadMaster: same resource_type=school_students, with
        // status=12 instead of 0.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=school_students";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Logs the raw body under the "已经同意" label shared with getApprovalList.
                Log.d("qingjia", "已经同意" + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    iCallBack.onFailure("无已经审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    /*
    *
    * 校长获取 需要审批的 员工的请假记录
    * */
    public void getStaffAgreeListAsHeadMaster(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // resource_type=school_staffs switches the list from students to staff requests. status=0
        // matches the other pending-list methods.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=0&resource_type=school_staffs";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Logged with the same "待同意" label as the other pending lists.
                Log.d("qingjia", "待同意" + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // A 404 gives the same message as the student pending list, so the caller
                    // cannot tell from the text which list was empty.
                    iCallBack.onFailure("无待我审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    //校长获取用户本人已经审批的员工的请假记录
    public void getStaffApprovalListAsHeadMaster(String staff_id, String page_number, String pagte_size, final ICallBack iCallBack) {
        // Combines resource_type=school_staffs with status=12, the same pairing
        // getStudentApprovalListAsHeadMaster uses for students.
        String url = "http://api.campus.example/api/leave_records/staff/{staff_id}?page[number]={page_number}&page[size]={page_size}&status=12&resource_type=school_staffs";
        url = url.replace("{staff_id}", staff_id);
        url = url.replace("{page_number}", page_number);
        url = url.replace("{page_size}", pagte_size);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                // Logs the raw body before the status check, like the other approved-list methods.
                Log.d("qingjia", "已经同意" + json);
                if (code == 200) {
                    HttpUtils.JsonResult<JQingJiaList> result = HttpUtils.getInstance().fromJson(json, JQingJiaList.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                } else if (code == 404) {
                    // Same "no approved records" message as the student and teacher approved
                    // lists.
                    iCallBack.onFailure("无已经审批的请假记录");
                } else {
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        // Dispatches the GET. As with every method here, the result reaches the caller only
        // through iCallBack.
        HttpUtils.getInstance().getAsync(url, callback);
    }
}
