/*
 * Singleton wrapper for the attendance HTTP endpoints, with four reads (one student, one staff
 * member, a class's students, a school's staff) and two PATCH updates (one student, one staff
 * member). Read methods put their filters in a parameter map, and update methods build a JSON body
 * by hand. Each method hands its request and an OkHttp Callback to the shared HttpUtils instance,
 * and that callback turns the outcome into an onSuccess or onFailure call on the caller's
 * ICallBack. A read succeeds only on HTTP 200 with a valid parsed result, and an update succeeds
 * only on 204 with null data. The update bodies take the school ID and the acting staff ID from
 * PrefUtils, so those preferences must be stored before either update is called.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JPersonAttendance;
import com.obtario.school.jbean.JStaffAttendance;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.PrefUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 考勤模块接口
 * 包含管理员和老师的 查询 修改考勤
 */

public class CalendarModule {

    /**
     * Created lazily by getInstance on first use and then reused, so every caller shares one
     * object.
     */
    private static CalendarModule instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CalendarModule() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CalendarModule getInstance() {
        if (instance == null) {
            instance = new CalendarModule();
        }
        return instance;
    }

    /**
     * 获得学生的考勤
     *
     * @param ID     学生id
     * @param school 所属学校
     * @param date   年月日(形式yyyy-MM-dd)
     */
    public void getStudentAttendance(String ID, String school, String date, final ICallBack iCallBack) {
        // The student ID goes into the URL path by replacing the placeholder, while school and
        // date travel as map entries.
        String url = "http://api.campus.example/api/attendance/personal/student/{student_id}".replace("{student_id}", ID);
        // The default map from HttpUtils is extended with school_id and date, and date is expected
        // as yyyy-MM-dd.
        final Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("school_id", school);
        params.put("date",date);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport IOException becomes a generic network-error message, and the
                // exception itself is not passed to the caller.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                // The body can be consumed only once, so it is kept in json for both logging and
                // parsing.
                String json = response.body().string();
                LogUtils.e(json);

                // Only HTTP 200 leads to parsing, and every other status reports the same fixed
                // message whatever the actual code was.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    HttpUtils.JsonResult<JPersonAttendance> result = HttpUtils.getInstance().fromJson(json, JPersonAttendance.class);
                    // A 200 response whose parsed result is not valid still reports failure, with
                    // an empty message.
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("");
                    }
                } else {
                    iCallBack.onFailure("没有找到考勤规则");
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, params, callback);
    }

    /**
     * 获得员工的考勤
     *
     * @param ID     员工id
     * @param school 所属学校
     * @param date   年月日(形式yyyy-MM-dd)
     */
    public void getStaffAttendance(String ID, String school, String date, final ICallBack iCallBack) {
        // Same request shape as the student lookup, but the staff ID fills the staff path
        // placeholder.
        String url = "http://api.campus.example/api/attendance/personal/staff/{staff_id}".replace("{staff_id}", ID);
        final Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("school_id", school);
        params.put("date",date);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                LogUtils.e(json);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The staff response is parsed into JPersonAttendance, the same type the
                    // student lookup uses.
                    HttpUtils.JsonResult<JPersonAttendance> result = HttpUtils.getInstance().fromJson(json, JPersonAttendance.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("");
                    }
                } else {
                    // Unlike the student lookup, a non-200 status here reports an empty message.
                    iCallBack.onFailure("");
                }

            }
        };
        HttpUtils.getInstance().getAsync(url, params, callback);

    }

    /**
     * 获取某班所有学生考勤
     *
     * @param classId 班级id
     * @param date    时间 格式（yyyy-MM-dd）
     */
    public void getAllStudentAttendance(String classId, String date, final ICallBack iCallBack) {
        // The class is identified by a class_id parameter rather than by a path segment.
        Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("class_id", classId);
        params.put("date", date);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                LogUtils.e(json);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The class-wide response is parsed into JStaffAttendance, the same type the
                    // school-wide staff query uses.
                    HttpUtils.JsonResult<JStaffAttendance> result = HttpUtils.getInstance().fromJson(json, JStaffAttendance.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("");
                    }
                } else {
                    iCallBack.onFailure("");
                }

            }
        };
        HttpUtils.getInstance().getAsync("http://api.campus.example/api/students_attendances", params, callback);

    }

    /**
     * 获取该校所有教师考勤
     *
     * @param schoolId 学校ID
     * @param date     时间 （yyyy-MM-dd）
     */
    public void getAllTeacherAttendance(String schoolId, String date, final ICallBack iCallBack) {
        // Filters by school_id and date to fetch every staff attendance record of one school for
        // that day.
        Map<String, String> params = HttpUtils.getInstance().getDefaultMapParams();
        params.put("school_id", schoolId);
        params.put("date", date);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                LogUtils.e(json);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    HttpUtils.JsonResult<JStaffAttendance> result = HttpUtils.getInstance().fromJson(json, JStaffAttendance.class);
                    if (result.isResultValid()) {
                        iCallBack.onSuccess("获取成功", result.getResult());
                    } else {
                        iCallBack.onFailure("");
                    }
                } else {
                    iCallBack.onFailure("");
                }

            }
        };
        // Reuses the same 200-then-isResultValid decision as the other read methods.
        HttpUtils.getInstance().getAsync("http://api.campus.example/api/staffs_attendances", params, callback);
    }

    /**
     * 修改/更新单个学生考勤
     *
     * @param clazzId                 班级ID
     * @param studentId               学生ID
     * @param date                    修改考勤日期 （yyyy-MM-dd）
     * @param attendanceTimeId        修改考勤时间段ID
     * @param attendanceStatusCodeList 修改考勤状态代码 json格式 例子： ["0006","0006"]
     */
    public void updateStudentSubordinate(String clazzId, String studentId, String date, String attendanceTimeId,
                                         String attendanceStatusCodeList, final ICallBack iCallBack) {
        // The school and the acting manager come from stored preferences, not from the arguments,
        // and the current staff ID is sent as student_manager_id.
        String schoolId = PrefUtils.getSchoolId();
        String staffId = PrefUtils.getStaffId();
        // String values are wrapped in quotes without escaping, while attendanceStatusCodeList is
        // inserted raw, so it must already be a JSON array. For example, ["0006","0006"] yields
        // "attendance_status_code_list":["0006","0006"].
        String bean = "{\"data\": {\"type\": \"student_attendance\"," +
                "\"attributes\": {\"school_id\": \"" + schoolId + "\"," +
                "\"student_manager_id\": \"" + staffId + "\"," +
                "\"class_id\": \"" + clazzId + "\"," +
                "\"student_id\": \"" + studentId + "\"," +
                "\"date\": \"" + date + "\"," + "\"attendance_time_id\":\"" +
                attendanceTimeId + "\"," + "\"attendance_status_code_list\":" + attendanceStatusCodeList + "}}}";
        LogUtils.e(bean);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                LogUtils.e(json);
                // Success means 204 No Content, so no data is returned and onSuccess receives
                // null; any other code, 200 included, reports failure.
                if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("");
                }
            }
        };
        // Sent as PATCH with the hand-built JSON string as the body.
        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/student_attendance", bean, callback);
    }

    /**
     * 修改/更新单个员工考勤
     *
     * @param changeStaffId           改变员工ID
     * @param date                    修改考勤日期 （yyyy-MM-dd）
     * @param attendanceTimeId        修改考勤时间段ID
     * @param attendanceStatusCodeList 修改考勤状态代码 json格式 例子： ["0006","0006"]
     */
    public void updateStaffSubordinate(String changeStaffId, String date, String attendanceTimeId,
                                       String attendanceStatusCodeList, final ICallBack iCallBack) {
        // Staff variant of the update: there is no class_id, and the acting staff ID is sent as
        // staff_manager_id.
        String schoolId = PrefUtils.getSchoolId();
        String staffId = PrefUtils.getStaffId();
        // Built in the same way as the student body, so attendanceStatusCodeList must again be a
        // ready JSON array, while the other values are quoted as strings.
        String bean = "{\"data\": {\"type\": \"staff_attendance\"," +
                "\"attributes\": {\"school_id\": \"" + schoolId + "\"," +
                "\"staff_manager_id\": \"" + staffId + "\"," +
                "\"staff_id\": \"" + changeStaffId + "\"," +
                "\"date\": \"" + date + "\"," + "\"attendance_time_id\":\"" +
                attendanceTimeId + "\"," + "\"attendance_status_code_list\":" + attendanceStatusCodeList + "}}}";
        LogUtils.e(bean);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int responseCode = response.code();
                String json = response.body().string();
                LogUtils.e(json);
                // As with the student update, only 204 counts as success and null is passed as
                // data.
                if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    iCallBack.onSuccess("修改成功", null);
                } else {
                    iCallBack.onFailure("");
                }
            }
        };
        HttpUtils.getInstance().patchAsync("http://api.campus.example/api/staff_attendance", bean, callback);
    }

}
