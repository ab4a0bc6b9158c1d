/*
 * Fetches school screen data from the backend: the banner list, red-point markers, a school's
 * brief info, a page of school news and a single news detail. Each public method builds a URL and
 * hands HttpUtils an okhttp3 Callback. That callback's onResponse reads the body, accepts only
 * HTTP 200, parses the JSON into the matching bean through HttpUtils.fromJson, and reports either
 * the parsed result or a failure text through the caller's ICallBack. The banner fetch also stores
 * the raw JSON through PrefUtils. A single shared instance is reached through getInstance.
 */
package com.obtario.school.module;

import com.obtario.school.jbean.JBanner;
import com.obtario.school.jbean.JRedPointBean;
import com.obtario.school.jbean.JSchoolInfo;
import com.obtario.school.jbean.JSchoolNewDetail;
import com.obtario.school.jbean.JSchoolNews;
import com.obtario.school.utils.H5Util;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.PrefUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolModule {
    /**
     * Created lazily by the first getInstance call and reused after that; the class keeps no other
     * fields, so no request state is shared between calls.
     */
    private static SchoolModule instance;

    private SchoolModule() {
    }

    public static SchoolModule getInstance() {
        if (instance == null) {
            instance = new SchoolModule();
        }
        return instance;
    }



    //获取轮播图片信息
    public void getBannerInfo(String schoolId, final ICallBack iCallBack) {
        H5Util h5Util = new H5Util();
        String url = h5Util.getBannerList();
        final Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // okhttp3 calls onFailure only when no HTTP response arrives at all, such as a
                // timeout or a lost connection; HTTP error statuses go to onResponse instead.
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                // The body is read into a string once, before the status check, so it is consumed
                // on every branch and is logged even for non-200 replies.
                String json = response.body().string();

                LogUtils.d("code==" + code + ".......json==" + json);
                System.out.println("code==" + code + ".......json==" + json);

                if (code == 200) {
                    // The raw JSON is cached before parsing, so any 200 body is stored even when
                    // the parsed result below turns out invalid.
                    PrefUtils.setBannerJson(json);
                    HttpUtils.JsonResult<JBanner> jsonResult = HttpUtils.getInstance().fromJson(json, JBanner.class);
                    // Success needs both a 200 status and a result that HttpUtils marks valid. A
                    // 200 with an invalid result reports a parse error, and any other status
                    // reports the data-error text followed by the code; for example, a 500 ends
                    // the message with 500.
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
     * 获取学校界面动态部分红点
     */
    public void getRedPoint(final ICallBack callBack) {
        // This fetch takes no school id; the address comes entirely from H5Util.getSchoolRedPoint.
        String url = new H5Util().getSchoolRedPoint();
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                int responseCode = response.code();
                System.out.println(response.code());
                System.out.println("json===" + json);
                if (responseCode == 200) {
                    HttpUtils.JsonResult<JRedPointBean> jsonResult = HttpUtils.getInstance().fromJson(json, JRedPointBean.class);
                    if (jsonResult.isResultValid()) {
                        callBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        callBack.onFailure("数据解析错误");
                    }
                } else {
                    callBack.onFailure("数据错误 " + responseCode);
                }

            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }



    /**
     * 获取学校首页信息
     *
     */
    public void getSchoolInfo(String schoolId, final ICallBack iCallBack) {

        // The {school_id} placeholder is replaced verbatim, so schoolId "12" gives a path ending
        // in /school/12/brief/. A null schoolId makes String.replace throw NullPointerException
        // before any request is sent.
        String url = "http://api.campus-app.example/api/school/{school_id}/brief/".replace("{school_id}", schoolId);
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getSchoolInfo " + code + " " + json);

                if(code == 200) {
                    HttpUtils.JsonResult<JSchoolInfo> jsonResult = HttpUtils.getInstance().fromJson(json, JSchoolInfo.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                }else{
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };
        HttpUtils.getInstance().getAsync(url, callback);
    }

    /// 获取学校新闻列表
    /// @param schoolId  学校id
    /// @param pageIndex  页码
    /// @param itemsCount 该页新闻个数
    public void getSchoolNews(String schoolId, String pageIndex, String itemsCount, final ICallBack iCallBack) {

        // Arguments are concatenated as given. For example, schoolId "12", pageIndex "2" and
        // itemsCount "10" give /school/12/news/list?page[number]=2&page[size]=10, and a null
        // argument appears in the URL as the text null.
        String url = "http://api.campus-app.example/api/school/" + schoolId + "/news/list?page[number]=" + pageIndex + "&page[size]=" + itemsCount;
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                iCallBack.onFailure("网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getSchoolNews " + code + " " + json);

                if (code == 200) {
                    HttpUtils.JsonResult<JSchoolNews> jsonResult = HttpUtils.getInstance().fromJson(json, JSchoolNews.class);
                    if(jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }

                } else if (code == 404) {
                    // A 404 is reported with the bare text "404", while every other non-200 status
                    // gets a generic failure text without the code. Callers can therefore single
                    // out 404 only by comparing the message.
                    iCallBack.onFailure("404");
                } else {
                    iCallBack.onFailure("获取失败");
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }

    /**
     * 获取新闻详情
     *
     * @param newsId 新闻id
     */
    public void getNewDetail(String newsId, final ICallBack iCallBack) {

        // newsId becomes the last path segment, so "88" gives a path ending in /news/detail/88.
        String url = "http://api.campus-app.example/api/school/news/detail/" + newsId;

        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                iCallBack.onFailure("网络错误");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                String json = response.body().string();
                LogUtils.i("getNewDetail " + code + " " + json);
                if(code == 200) {
                    HttpUtils.JsonResult<JSchoolNewDetail> jsonResult = HttpUtils.getInstance().fromJson(json, JSchoolNewDetail.class);
                    if (jsonResult.isResultValid()) {
                        iCallBack.onSuccess("获取成功", jsonResult.getResult());
                    } else {
                        iCallBack.onFailure("数据解析错误");
                    }
                }else{
                    iCallBack.onFailure("数据错误 " + code);
                }
            }
        };

        HttpUtils.getInstance().getAsync(url, callback);
    }


}
