/*
 * Sends a points-change request for a user: SetScoreChange packs its arguments into a parameter
 * map and passes it, with a callback, to HttpUtils.getAsync, and the callback reports the outcome
 * through the caller's ICallBack.
 */
package com.obtario.school.module;

import com.obtario.school.utils.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ScoreModule {

    private static ScoreModule instance;

    private ScoreModule() {
    }

    public static ScoreModule getInstance() {
        if (instance == null) {
            instance = new ScoreModule();
        }
        return instance;
    }
    /**
     * 设置积分变化
     * @param uid  被改变积分用户uid
     * @param type type
     * @param identify identify
     * @param target_id target_id
     * @param plusminus plusminus，为null时不提交
     * @param module module
     * @param callBack 回调
     */
    public void SetScoreChange(String uid,String type,String identify,String target_id,String plusminus,String module,final ICallBack callBack){
        // Keys are fixed field names. Null arguments other than plusminus are still put into the
        // HashMap, as null values.
        Map<String,String> params=new HashMap<>();

        params.put("uid",uid);
        params.put("type",type);
        params.put("identify",identify);
        params.put("target_id",target_id);
        params.put("module",module);
        // plusminus is the one optional field; when it is null, its key is left out of the map
        // entirely.
        if(plusminus!=null){
            params.put("plusminus",plusminus);
        }

        Callback callback=new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure("服务器无响应");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data=response.body().string();

                System.out.println(response.body().toString());
                System.out.println(data);
                System.out.println(response.code());
                // The body is not parsed here: any 200 passes the raw response text to onSuccess,
                // and every other status reports failure with the numeric code appended, for
                // example code = 403.
                if(response.code()==200){
                    callBack.onSuccess("积分更新",data);
                }else {
                    callBack.onFailure("积分更新失败 code = " + response.code());
                }
            }
        };
        HttpUtils.getInstance().getAsync("http://api.campus-app.example/pointchange",params,callback);

    }

}
