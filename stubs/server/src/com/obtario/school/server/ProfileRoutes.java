/*
 * Part of the campus server stand-in: the endpoints of MeModel (profile, name, photo, relation),
 * MyBabyInfoModel (student patches), CityModule (the user's region) and RelativeModule (a student's
 * kinships, adding a parent, setting the primary, deleting).
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/parent/{id}", request -> {
            JsonObject parent = store.find("parents", request.param("id"));
            return parent == null ? error(404, "parent not found") : ok(200, LoginRoutes.parentDocument(store, parent));
        });

        server.on("PATCH", "/api/parent", request -> {
            JsonObject parent = store.find("parents", str(request.data(), "id"));
            if (parent == null) {
                return error(404, "parent not found");
            }
            String name = str(request.attributes(), "name");
            if (name != null && name.trim().isEmpty()) {
                return error(422, "name is required");
            }
            return patch("parent", parent, request.attributes());
        });

        server.on("PATCH", "/api/staff", request -> {
            JsonObject staff = store.find("staffs", str(request.data(), "id"));
            return staff == null ? error(404, "staff not found") : patch("staff", staff, request.attributes());
        });

        server.on("PATCH", "/api/student", request -> {
            JsonObject student = store.find("students", str(request.data(), "id"));
            return student == null ? error(404, "student not found") : patch("student", student, request.attributes());
        });

        server.on("GET", "/api/Home/User/setUserRegion", request -> {
            JsonObject user = store.find("users", request.uid);
            if (user == null) {
                return error(401, "not logged in");
            }
            user.addProperty("region_id", request.query("region_id"));
            return ok(200, document(resource("user", request.uid, without(user, "id"))));
        });

        server.on("GET", "/api/student/{id}/kinships", request -> {
            JsonArray kinships = new JsonArray();
            for (JsonObject kinship : store.where("kinships", "student_id", request.param("id"))) {
                kinships.add(resource("kinships", str(kinship, "id"), without(kinship, "id")));
            }
            return ok(200, document(kinships));
        });

        server.on("PATCH", "/api/kinship", request -> {
            JsonObject kinship = store.find("kinships", str(request.data(), "id"));
            if (kinship == null) {
                return error(404, "kinship not found");
            }
            if ("1".equals(str(request.attributes(), "is_primary"))) {
                // a student has one primary relative
                for (JsonObject other : store.where("kinships", "student_id", str(kinship, "student_id"))) {
                    other.addProperty("is_primary", "0");
                }
            }
            return patch("kinship", kinship, request.attributes());
        });

        server.on("DELETE", "/api/kinship/{id}", request ->
                store.remove("kinships", request.param("id")) ? ok(200, new JsonObject()) : error(404, "kinship not found"));

        server.on("POST", "/api/parent", request -> {
            JsonObject attributes = request.attributes();
            String phone = str(attributes, "phone");
            String studentId = str(request.data().getAsJsonObject("relationships").getAsJsonObject("student")
                    .getAsJsonObject("data"), "id");
            if (phone == null || phone.trim().isEmpty()) {
                return error(422, "phone is required");
            }
            if (store.find("students", studentId) == null) {
                return error(404, "student not found");
            }
            // a phone that is already a parent's gets the new kinship; a new phone becomes a user who can log in
            JsonObject parent = LoginRoutes.first(store, "parents", "phone", phone);
            if (parent == null) {
                JsonObject user = new JsonObject();
                user.addProperty("phone", phone);
                user.addProperty("parent", 1);
                user.addProperty("staff", 0);
                user.addProperty("openid", "");
                store.insert("users", user);
                parent = new JsonObject();
                parent.addProperty("uid", str(user, "id"));
                parent.addProperty("name", str(attributes, "name"));
                parent.addProperty("sex", "");
                parent.addProperty("phone", phone);
                parent.addProperty("headimg", str(attributes, "headimg"));
                parent.addProperty("lang", "zh");
                parent.addProperty("obtario_id", "");
                parent.addProperty("credit", "0");
                store.insert("parents", parent);
            }
            JsonObject kinship = new JsonObject();
            kinship.addProperty("parent_id", str(parent, "id"));
            kinship.addProperty("student_id", studentId);
            kinship.addProperty("relation", str(attributes, "relation"));
            kinship.addProperty("is_primary", "0");
            store.insert("kinships", kinship);
            JsonObject added = new JsonObject();
            for (String field : new String[]{"name", "phone", "headimg"}) {
                added.add(field, parent.get(field));
            }
            return ok(201, document(resource("parents", str(parent, "id"), added)));
        });
    }

    /** Writes the given attributes into the item and answers 200 with it. */
    private static CampusServer.Response patch(String type, JsonObject item, JsonObject attributes) {
        for (Map.Entry<String, JsonElement> entry : attributes.entrySet()) {
            item.add(entry.getKey(), entry.getValue());
        }
        return ok(200, document(resource(type, str(item, "id"), without(item, "id"))));
    }
}
