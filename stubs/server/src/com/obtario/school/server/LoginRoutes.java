/*
 * Part of the campus server stand-in: the endpoints of LoginModule (SMS code, code login, WeChat login
 * and binding, token refresh) and the user, parent, staff, student, class and school documents.
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/auth/code", request -> {
            String phone = request.query("phone");
            if (store.where("users", "phone", phone).isEmpty()) {
                return error(404, "user not found");
            }
            server.newCode(phone);
            return ok(201, new JsonObject());
        });

        server.on("POST", "/auth/codelogin", request -> {
            JsonObject attributes = request.attributes();
            String phone = str(attributes, "phone");
            if (!server.useCode(phone, str(attributes, "auth_code"))) {
                return error(401, "wrong auth code");
            }
            return ok(200, userDocument(server, store.where("users", "phone", phone).get(0)));
        });

        server.on("POST", "/auth/wxlogin", request -> {
            String openid = str(request.attributes(), "openid");
            if (openid == null || openid.isEmpty() || store.where("users", "openid", openid).isEmpty()) {
                return error(404, "openid is not bound to a phone");
            }
            return ok(200, userDocument(server, store.where("users", "openid", openid).get(0)));
        });

        server.on("POST", "/auth/wxbind", request -> {
            JsonObject attributes = request.attributes();
            String openid = str(attributes, "openid");
            String phone = str(attributes, "phone");
            if (openid == null || openid.isEmpty() || phone == null || phone.isEmpty()) {
                return error(412, "openid and phone are required");
            }
            if (store.where("users", "phone", phone).isEmpty()) {
                return error(404, "user not found");
            }
            if (!server.useCode(phone, str(attributes, "auth_code"))) {
                return error(404, "code not found");
            }
            JsonObject user = store.where("users", "phone", phone).get(0);
            String bound = str(user, "openid");
            if (bound != null && !bound.isEmpty() && !bound.equals(openid)) {
                return error(500, "user already bound");
            }
            user.addProperty("openid", openid);
            user.addProperty("nickname", str(attributes, "nickname"));
            user.addProperty("headimgurl", str(attributes, "headimgurl"));
            return ok(200, userDocument(server, user));
        });

        server.on("GET", "/auth/refresh", request -> {
            if (request.uid == null) {
                return error(401, "token expired");
            }
            return ok(200, document(ref("token", server.newToken(request.uid))));
        });

        server.on("GET", "/api/user/{uid}/parent", request -> {
            JsonObject parent = first(store, "parents", "uid", request.param("uid"));
            return parent == null ? error(404, "parent not found") : ok(200, parentDocument(store, parent));
        });

        server.on("GET", "/api/user/{uid}/staff", request -> {
            JsonObject staff = first(store, "staffs", "uid", request.param("uid"));
            return staff == null ? error(404, "staff not found") : ok(200, staffDocument(store, staff));
        });

        server.on("GET", "/api/student/{id}", request -> {
            JsonObject student = store.find("students", request.param("id"));
            return student == null ? error(404, "student not found") : ok(200, studentDocument(store, student));
        });

        server.on("GET", "/api/class/{id}", request -> {
            JsonObject clazz = store.find("classes", request.param("id"));
            if (clazz == null) {
                return error(404, "class not found");
            }
            JsonObject data = resource("class", Integer.valueOf(str(clazz, "id")), without(clazz, "id", "school_id"));
            data.addProperty("id", Integer.valueOf(str(clazz, "id")));
            JsonObject relationships = new JsonObject();
            relationships.add("school", document(ref("school", str(clazz, "school_id"))));
            JsonArray students = new JsonArray();
            for (JsonObject student : store.where("students", "class_id", str(clazz, "id"))) {
                students.add(ref("student", str(student, "id")));
            }
            relationships.add("students", document(students));
            JsonArray staffs = new JsonArray();
            for (JsonObject staff : store.all("staffs")) {
                if (staff.getAsJsonArray("class_ids").contains(clazz.get("id"))) {
                    staffs.add(ref("staff", str(staff, "id")));
                }
            }
            relationships.add("staffs", document(staffs));
            data.add("relationships", relationships);
            return ok(200, document(data));
        });

        server.on("GET", "/api/school/{id}", request -> {
            JsonObject school = store.find("schools", request.param("id"));
            if (school == null) {
                return error(404, "school not found");
            }
            JsonObject data = resource("school", 0, without(school, "id", "brief"));
            data.addProperty("id", Integer.valueOf(str(school, "id")));
            return ok(200, document(data));
        });
    }

    static JsonObject first(Store store, String collection, String field, String value) {
        return store.where(collection, field, value).isEmpty() ? null : store.where(collection, field, value).get(0);
    }

    /** The login answer: data is the token, included the user with its parent/staff flags. */
    static JsonObject userDocument(CampusServer server, JsonObject user) {
        JsonObject data = ref("token", server.newToken(str(user, "id")));
        JsonObject userRef = new JsonObject();
        userRef.addProperty("type", "user");
        userRef.addProperty("id", Integer.valueOf(str(user, "id")));
        JsonObject relationships = new JsonObject();
        relationships.add("user", document(userRef));
        data.add("relationships", relationships);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("uid", Integer.valueOf(str(user, "id")));
        attributes.addProperty("openid", str(user, "openid"));
        attributes.addProperty("wx_token", "");
        attributes.add("parent", user.get("parent"));
        attributes.add("staff", user.get("staff"));
        JsonObject included = new JsonObject();
        included.addProperty("id", Integer.valueOf(str(user, "id")));
        included.addProperty("type", "user");
        included.add("attributes", attributes);
        JsonArray includedList = new JsonArray();
        includedList.add(included);
        JsonObject document = document(data);
        document.add("included", includedList);
        return document;
    }

    static JsonObject parentDocument(Store store, JsonObject parent) {
        JsonObject data = resource("parent", str(parent, "id"), without(parent, "id", "uid"));
        JsonArray included = new JsonArray();
        JsonArray kinships = new JsonArray();
        for (JsonObject kinship : store.where("kinships", "parent_id", str(parent, "id"))) {
            kinships.add(ref("kinship", str(kinship, "id")));
            included.add(resource("kinship", str(kinship, "id"), without(kinship, "id")));
        }
        JsonObject relationships = new JsonObject();
        relationships.add("kinship", kinships);
        relationships.add("cards", cards(store, "parent", str(parent, "id"), included, false));
        data.add("relationships", relationships);
        JsonObject document = document(data);
        document.add("included", included);
        return document;
    }

    static JsonObject staffDocument(Store store, JsonObject staff) {
        JsonObject data = resource("staff", str(staff, "id"), without(staff, "id", "uid", "school_id", "class_ids"));
        JsonArray included = new JsonArray();
        JsonObject relationships = new JsonObject();
        relationships.add("school", ref("school", str(staff, "school_id")));
        JsonArray classes = new JsonArray();
        for (JsonElement classId : staff.getAsJsonArray("class_ids")) {
            classes.add(ref("class", classId.getAsString()));
        }
        relationships.add("classes", classes);
        relationships.add("cards", cards(store, "staff", str(staff, "id"), included, false));
        data.add("relationships", relationships);
        JsonObject document = document(data);
        document.add("included", included);
        return document;
    }

    static JsonObject studentDocument(Store store, JsonObject student) {
        JsonObject data = resource("student", 0, without(student, "id", "class_id", "school_id"));
        data.addProperty("id", Integer.valueOf(str(student, "id")));
        JsonArray included = new JsonArray();
        JsonObject relationships = new JsonObject();
        JsonArray schools = new JsonArray();
        schools.add(ref("school", str(student, "school_id")));
        relationships.add("schools", schools);
        JsonArray classes = new JsonArray();
        JsonObject clazz = store.find("classes", str(student, "class_id"));
        if (clazz != null) {
            classes.add(ref("class", str(clazz, "id")));
            JsonObject include = resource("class", 0, without(clazz, "id", "school_id"));
            include.addProperty("id", Integer.valueOf(str(clazz, "id")));
            included.add(include);
        }
        relationships.add("classes", classes);
        relationships.add("cards", cards(store, "student", str(student, "id"), included, true));
        data.add("relationships", relationships);
        JsonObject document = document(data);
        document.add("included", included);
        return document;
    }

    /** The owner's card refs; each card is also added to included (with a numeric id if asked). */
    private static JsonArray cards(Store store, String ownerType, String ownerId, JsonArray included, boolean numericId) {
        JsonArray refs = new JsonArray();
        for (JsonObject card : store.where("cards", "owner_id", ownerId)) {
            if (ownerType.equals(str(card, "owner_type"))) {
                refs.add(ref("card", str(card, "id")));
                JsonObject include = resource("card", str(card, "id"), without(card, "id", "owner_type", "owner_id"));
                if (numericId) {
                    include.addProperty("id", Integer.valueOf(str(card, "id")));
                }
                included.add(include);
            }
        }
        return refs;
    }
}
