/*
 * Part of the campus server stand-in: the endpoints of AskForLeaveModule (leave lists by role,
 * detail, asking as a parent or as staff, agreeing or refusing, cancelling). A record is a student's
 * (asked by a parent) or a staff member's; status "0" is pending, "1" agreed, "2" refused, and a
 * list's status filter ("0", "12") names the statuses it takes. Asking makes a "leave_record" message for
 * the approvers, agreeing or refusing one for the asker.
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.page;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;

final class LeaveRoutes {
    private static final String RECORDS = "leave_records";

    private LeaveRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/leave_records/parent/{parent_id}", request ->
                list(store, request, store.where(RECORDS, "parent_id", request.param("parent_id"))));

        server.on("GET", "/api/leave_records/staff/{staff_id}", request -> {
            JsonObject staff = store.find("staffs", request.param("staff_id"));
            if (staff == null) {
                return error(404, "staff not found");
            }
            String type = request.query("resource_type");
            String status = request.query("status");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.all(RECORDS)) {
                boolean student = "student".equals(str(record, "user_type"));
                boolean own = !student && str(staff, "id").equals(str(record, "user_id"));
                boolean school = str(staff, "school_id").equals(str(record, "school_id"));
                boolean inClass = inClass(staff, record);
                boolean wanted = "my".equals(type) ? own
                        : "class_students".equals(type) ? inClass
                        : "school_students".equals(type) ? student && school
                        : "school_staffs".equals(type) && !student && !own && school;
                if (wanted && (status == null || status.contains(str(record, "status")))) {
                    records.add(record);
                }
            }
            return list(store, request, records);
        });

        server.on("POST", "/api/leave_record/parent", request -> {
            JsonObject parent = LoginRoutes.first(store, "parents", "uid", request.uid);
            if (parent == null) {
                return error(401, "not signed in as a parent");
            }
            JsonObject attributes = request.attributes();
            return ask(store, attributes, "student", str(attributes, "student_id"), str(parent, "id"));
        });

        server.on("POST", "/api/leave_record/staff", request -> {
            JsonObject attributes = request.attributes();
            return ask(store, attributes, "staff", str(attributes, "staff_id"), null);
        });

        server.on("GET", "/api/leave_record/{id}", request -> {
            JsonObject record = store.find(RECORDS, request.param("id"));
            if (record == null) {
                return error(404, "leave record not found");
            }
            JsonObject user = user(store, record);
            JsonObject asker = record.has("parent_id") ? store.find("parents", str(record, "parent_id")) : user;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", str(user, "name"));
            attributes.addProperty("phone", str(asker, "phone"));
            JsonArray included = new JsonArray();
            included.add(resource(str(record, "user_type"), str(user, "id"), attributes));
            JsonObject body = document(resource("leave_record", str(record, "id"), fields(record, "start_time", "end_time", "message")));
            body.add("included", included);
            return ok(200, body);
        });

        server.on("PATCH", "/api/leave_record/{id}", request -> {
            JsonObject record = store.find(RECORDS, request.param("id"));
            if (record == null) {
                return error(404, "leave record not found");
            }
            String status = str(request.attributes(), "status");
            record.addProperty("status", status);
            boolean student = record.has("parent_id");
            MessageRoutes.send(store, str(record, student ? "parent_id" : "user_id"), student ? "1" : "2", "leave_record",
                    str(user(store, record), "name") + ("1".equals(status) ? "的请假已同意" : "的请假已拒绝"),
                    str(record, "message"), str(record, "id"));
            return ok(204, new JsonObject());
        });

        server.on("DELETE", "/api/leave_record/{id}", request ->
                store.remove(RECORDS, request.param("id")) ? ok(204, new JsonObject()) : error(404, "leave record not found"));
    }

    /** A page of the records, newest first, with each record's student or staff member in included. */
    private static CampusServer.Response list(Store store, CampusServer.Request request, List<JsonObject> records) {
        Collections.reverse(records);
        List<JsonObject> shown = page(request, records);
        if (shown == null) {
            return error(404, "no leave records");
        }
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject record : shown) {
            JsonObject item = resource("leave_record", str(record, "id"), fields(record));
            JsonObject relationships = new JsonObject();
            relationships.add("user", document(ref(str(record, "user_type"), str(record, "user_id"))));
            item.add("relationships", relationships);
            data.add(item);
            JsonObject user = user(store, record);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", str(user, "name"));
            attributes.addProperty("photo", str(user, "headimg"));
            JsonObject include = resource(str(record, "user_type"), str(user, "id"), attributes);
            if (!included.contains(include)) {
                included.add(include);
            }
        }
        JsonObject body = document(data);
        body.add("included", included);
        return ok(200, body);
    }

    /** Files a record unless one of the same person's pending or agreed records overlaps it. */
    private static CampusServer.Response ask(Store store, JsonObject attributes, String userType, String userId, String parentId) {
        String start = str(attributes, "start_time");
        String end = str(attributes, "end_time");
        for (JsonObject other : store.where(RECORDS, "user_id", userId)) {
            if (userType.equals(str(other, "user_type")) && !"2".equals(str(other, "status"))
                    && start.compareTo(str(other, "end_time")) <= 0 && str(other, "start_time").compareTo(end) <= 0) {
                return error(500, "Time off conflict");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("user_type", userType);
        record.addProperty("user_id", userId);
        if (parentId != null) {
            record.addProperty("parent_id", parentId);
        }
        for (String field : new String[]{"school_id", "leave_type", "start_time", "end_time", "message"}) {
            record.addProperty(field, str(attributes, field));
        }
        record.add("class_id", attributes.getAsJsonArray("class_id"));
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        record.addProperty("status", "0");
        store.insert(RECORDS, record);
        for (JsonObject staff : store.where("staffs", "school_id", str(record, "school_id"))) {
            // A principal approves the school's students' and other staff's records, a teacher the class's students'.
            if (NoticeRoutes.isPrincipal(staff) ? "student".equals(userType) || !userId.equals(str(staff, "id")) : inClass(staff, record)) {
                MessageRoutes.send(store, str(staff, "id"), "2", "leave_record", str(user(store, record), "name") + "请假",
                        str(record, "message"), str(record, "id"));
            }
        }
        JsonObject data = resource("leave_record", 0, fields(record, "start_time", "end_time", "message"));
        data.addProperty("id", Integer.valueOf(str(record, "id")));
        JsonObject relationships = new JsonObject();
        relationships.add("user", document(ref(userType, userId)));
        data.add("relationships", relationships);
        return ok(200, document(data));
    }

    /** Whether the record is a student's of one of the staff member's classes. */
    private static boolean inClass(JsonObject staff, JsonObject record) {
        boolean inClass = false;
        for (JsonElement classId : record.getAsJsonArray("class_id")) {
            inClass |= "student".equals(str(record, "user_type")) && staff.getAsJsonArray("class_ids").contains(classId);
        }
        return inClass;
    }

    private static JsonObject user(Store store, JsonObject record) {
        return store.find("student".equals(str(record, "user_type")) ? "students" : "staffs", str(record, "user_id"));
    }

    /** leave_type, status and create_time of the record, and the other fields named. */
    private static JsonObject fields(JsonObject record, String... more) {
        JsonObject attributes = new JsonObject();
        for (String field : new String[]{"leave_type", "status", "create_time"}) {
            attributes.addProperty(field, str(record, field));
        }
        for (String field : more) {
            attributes.addProperty(field, str(record, field));
        }
        return attributes;
    }
}
