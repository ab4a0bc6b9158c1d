/*
 * Wraps one shared OkHttp client: each verb method builds a request, passes its URL through url
 * for an optional server override, and hands it to enqueue, which adds the bearer token when one
 * is set. JSON bodies go out with the JSON:API media type. fromJson turns response text or an
 * attribute map into a JsonResult that records whether parsing gave a usable value. setToken must
 * run before the requests that need authorization, because the header is added when each request
 * is enqueued.
 */
package com.obtario.school.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求工具类
 * Every request is asynchronous; the callbacks run on OkHttp's threads and get the raw Response.
 */
public class HttpUtils {
    /**
     * Set, as "scheme://host:port", to send every request to that server with its own path and
     * query; unset, URLs go out as written.
     */
    public static final String SERVER_PROPERTY = "campus.server";

    /**
     * application/vnd.api+json is the JSON:API media type; every post and patch body is sent with
     * it in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/vnd.api+json; charset=utf-8");

    private static HttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * While this is empty, enqueue adds no Authorization header.
     */
    private String token = "";

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void setToken(String token) {
        // null is stored as empty, so the isEmpty check in enqueue never meets null.
        this.token = token == null ? "" : token;
    }

    /**
     * A new mutable map on each call, so a caller's parameters never leak into another request.
     */
    public Map<String, String> getDefaultMapParams() {
        return new HashMap<>();
    }

    public void getAsync(String url, Callback callback) {
        getAsync(url, null, callback);
    }

    public void getAsync(String url, Map<String, String> params, Callback callback) {
        // HttpUrl.Builder percent-encodes each parameter and appends it after any query already in
        // the URL; {page=2} on .../list gives .../list?page=2.
        HttpUrl.Builder builder = url(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get(), callback);
    }

    public void postAsync(String url, String json, Callback callback) {
        // json is sent exactly as given; callers serialise beans with toJson first.
        enqueue(new Request.Builder().url(url(url)).post(RequestBody.create(JSON, json)), callback);
    }

    public void patchAsync(String url, String json, Callback callback) {
        enqueue(new Request.Builder().url(url(url)).patch(RequestBody.create(JSON, json)), callback);
    }

    public void deleteAsync(String url, Callback callback) {
        enqueue(new Request.Builder().url(url(url)).delete(), callback);
    }

    /**
     * 有赞登录：the SSO form is built here from the user's own id.
     */
    public void YZpostAsync(String url, String account, Callback callback) {
        // The form carries a single field, open_user_id, set to account.
        RequestBody form = new FormBody.Builder().add("open_user_id", account).build();
        enqueue(new Request.Builder().url(url(url)).post(form), callback);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> JsonResult<T> fromJson(String json, Class<T> clazz) {
        try {
            if (clazz == null) {
                // No bean to fill (JsonResult<Void>): valid when the answer is a document with data.
                return new JsonResult<>(null, gson.fromJson(json, JsonObject.class).has("data"));
            }
            return new JsonResult<>(gson.fromJson(json, clazz));
        } catch (RuntimeException e) {
            // Any parse failure, such as malformed JSON or a type mismatch, is logged and comes
            // back as an invalid result with a null value, so callers check isResultValid instead
            // of catching.
            LogUtils.e("fromJson " + e);
            return new JsonResult<>(null);
        }
    }

    /**
     * Converts an untyped Gson map (the "attributes" of an included item) into a bean.
     */
    public <T> JsonResult<T> fromJson(Map<?, ?> attributes, Class<T> clazz) {
        try {
            // Going through a Gson tree binds the map's nested maps and numbers to the bean's
            // typed fields.
            return new JsonResult<>(gson.fromJson(gson.toJsonTree(attributes), clazz));
        } catch (RuntimeException e) {
            LogUtils.e("fromJson " + e);
            return new JsonResult<>(null);
        }
    }

    private HttpUrl url(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        // Only scheme, host and port are taken from the property; the request's path and query
        // stay as written, so a request for /v1/a?b=1 keeps /v1/a?b=1 on the override server.
        HttpUrl target = HttpUrl.parse(server);
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private void enqueue(Request.Builder builder, Callback callback) {
        if (!token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * valid is true when a bean was produced, or, for a null bean class, when the document has a
     * data member; in that second case getResult is null even though the result is valid.
     */
    public static class JsonResult<T> {
        private final T result;
        private final boolean valid;

        JsonResult(T result) {
            this(result, result != null);
        }

        JsonResult(T result, boolean valid) {
            this.result = result;
            this.valid = valid;
        }

        public boolean isResultValid() {
            return valid;
        }

        public T getResult() {
            return result;
        }
    }
}
