/*
 * Singleton with one call that saves the user's chosen region ID through a GET request carrying a
 * region_id parameter. Success depends only on whether the parsed result is valid, because the
 * HTTP status code is never checked.
 */
package com.obtario.school.module;

import com.obtario.school.data.UrlConst;
import com.obtario.school.utils.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 城市列表
 *
 */

public class CityModule {

    private static CityModule instance;

    private CityModule () {}

    public static CityModule getInstance () {
        if (instance == null) {
            instance = new CityModule();
        }
        return instance;
    }

    /**
     * 根据省市ID在选择城市的时候保存城市ID
     *
     * @param rigion_id 城市ID
     */
    public void setUserRegion (String rigion_id,final ICallBack callBack) {

        // A new HashMap is used instead of the default HttpUtils map, so the map holds only
        // region_id.
        Map<String,String> params = new HashMap<>();
        params.put("region_id", rigion_id);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // Parsed with a null type because no payload is expected, and isResultValid alone
                // decides the outcome, with null passed as data on success.
                HttpUtils.JsonResult<Void> result = HttpUtils.getInstance().fromJson(json,null);
                if(result.isResultValid()) {
                    callBack.onSuccess("获取城市成功",null);
                }else {
                    callBack.onFailure("获取城市失败");
                }
            }
        };
        HttpUtils.getInstance().getAsync(UrlConst.URL_SET_USER_REGION, params, callback);
    }
    
}
