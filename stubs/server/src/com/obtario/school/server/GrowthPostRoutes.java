/*
 * Part of the campus server stand-in: posting a growth record (pictures or a video) and the personal
 * feed of GrowthRecordModule. Records are stored and answered in the shape of GrowthRecordRoutes.
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.Store.str;

final class GrowthPostRoutes {
    private GrowthPostRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("POST", "/api/growth_record/add", request -> {
            JsonObject attributes = request.attributes();
            String userId = str(attributes, "user_id");
            String identity = str(attributes, "identity");
            if (store.find("2".equals(identity) ? "staffs" : "parents", userId) == null) {
                return error(404, "user not found");
            }
            JsonObject record = new JsonObject();
            for (String field : new String[]{"user_id", "identity", "class_id", "school_id", "scope", "content"}) {
                record.addProperty(field, str(attributes, field));
            }
            record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.addProperty("activity_id", "");
            record.add("pictures", attributes.getAsJsonArray("pictures"));
            if (attributes.has("video")) {
                record.add("video", attributes.getAsJsonObject("video"));
            }
            store.insert("growth_records", record);
            return ok(201, document(GrowthRecordRoutes.recordResource(store, record, userId, identity, new JsonArray())));
        });

        server.on("GET", "/api/growth_record/person", request -> {
            String userId = request.query("user_id");
            String userType = request.query("user_type");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.where("growth_records", "user_id", userId)) {
                if (GrowthRecordRoutes.isOwn(record, userId, userType)) {
                    records.add(record);
                }
            }
            return GrowthRecordRoutes.feed(store, request, records, userId, userType);
        });
    }
}
