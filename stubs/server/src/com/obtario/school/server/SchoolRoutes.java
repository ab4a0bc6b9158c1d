/*
 * Part of the campus server stand-in: SchoolModule's endpoints: the school's banner (the ad slots of
 * JBanner), the red points of the school tab, the school's brief and its news.
 *
 * Store shape: banners {id, school_id, slot (index_index, index_focus_img1, open_page_img), adv_id,
 * var1_img, var2_url, show_interval, show_count}; news {id, school_id, title, img, content, create_time};
 * the brief is the school's "brief".
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.page;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/banner", request -> {
            String schoolId = request.query("school_id");
            List<JsonObject> banners = store.where("banners", "school_id", schoolId);
            if (banners.isEmpty()) {
                return error(404, "no banner");
            }
            JsonObject slots = new JsonObject();
            for (JsonObject banner : banners) {
                slots.add(str(banner, "slot"), without(banner, "id", "school_id", "slot"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("ad_school_id", schoolId);
            result.add("ad_data", slots);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.add("result", result);
            return ok(200, answer);
        });

        server.on("GET", "/api/school/{id}/red_point", request -> {
            JsonObject news = new JsonObject();
            news.addProperty("title", "学校新闻");
            news.addProperty("messageNumber", store.where("news", "school_id", request.param("id")).size());
            JsonObject categories = new JsonObject();
            categories.add("SchoolNews", news);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.add("$categories", categories);
            return ok(200, answer);
        });

        server.on("GET", "/api/school/{id}/brief/", request -> {
            JsonObject school = store.find("schools", request.param("id"));
            if (school == null) {
                return error(404, "school not found");
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("content", str(school, "brief"));
            return ok(200, document(numbered("school_brief", school, attributes)));
        });

        server.on("GET", "/api/school/{id}/news/list", request -> {
            List<JsonObject> all = new ArrayList<>(store.where("news", "school_id", request.param("id")));
            all.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            List<JsonObject> page = page(request, all);
            if (page == null) {
                return error(404, "no more news");
            }
            JsonArray data = new JsonArray();
            for (JsonObject news : page) {
                data.add(numbered("news", news, without(news, "id", "school_id", "content")));
            }
            return ok(200, document(data));
        });

        server.on("GET", "/api/school/news/detail/{id}", request -> {
            JsonObject news = store.find("news", request.param("id"));
            if (news == null) {
                return error(404, "news not found");
            }
            return ok(200, document(numbered("news", news, without(news, "id", "school_id", "img"))));
        });
    }

    /** {"type", "id" as a number, "attributes"}. */
    private static JsonObject numbered(String type, JsonObject item, JsonObject attributes) {
        JsonObject data = resource(type, 0, attributes);
        data.addProperty("id", Integer.valueOf(str(item, "id")));
        return data;
    }
}
