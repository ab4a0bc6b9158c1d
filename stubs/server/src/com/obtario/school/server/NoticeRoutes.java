/*
 * Part of the campus server stand-in: the endpoints of NoticeModule. A notice goes from a staff member
 * to organizations (a class, or the whole school) and, by to_group, to their parents (0), staff (1) or
 * both (2). A teacher's notice waits for the principal's audit (audit_status "0"; "1" passed, "2"
 * rejected); a principal's is passed at once. A passed notice makes a "notice" message for each
 * recipient. Read state is kept per recipient, a parent's deletion per student.
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.page;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;

final class NoticeRoutes {
    private static final String PENDING = "0";
    private static final String PASSED = "1";
    private static final String REJECTED = "2";

    private NoticeRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/parent/{parent_id}/student/{student_id}/notices", request -> {
            if (!isChild(store, request.param("parent_id"), request.param("student_id"))) {
                return error(404, "student not found");
            }
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : store.all("notices")) {
                if (reachesStudent(store, notice, request.param("student_id"))) {
                    notices.add(notice);
                }
            }
            return list(request, notices);
        });

        server.on("GET", "/api/staff/{id}/notices", request -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : store.all("notices")) {
                if (PASSED.equals(str(notice, "audit_status"))
                        && recipients(store, notice).containsKey("staff:" + request.param("id"))) {
                    notices.add(notice);
                }
            }
            return list(request, notices);
        });

        server.on("GET", "/api/staff/{id}/notices/audit", request -> {
            JsonObject staff = store.find("staffs", request.param("id"));
            List<JsonObject> notices = new ArrayList<>();
            if (isPrincipal(staff)) {
                for (JsonObject notice : store.where("notices", "school_id", str(staff, "school_id"))) {
                    if (PENDING.equals(str(notice, "audit_status"))) {
                        notices.add(notice);
                    }
                }
            }
            return list(request, notices);
        });

        server.on("GET", "/api/staff/{id}/notices/mine", request ->
                list(request, store.where("notices", "staff_id", request.param("id"))));

        server.on("GET", "/api/parent/{parent_id}/student/{student_id}/notice/{id}", request -> {
            JsonObject notice = store.find("notices", request.param("id"));
            if (notice == null || !isChild(store, request.param("parent_id"), request.param("student_id"))
                    || !reachesStudent(store, notice, request.param("student_id"))) {
                return error(404, "notice not found");
            }
            return detail(store, notice, "parent:" + request.param("parent_id"));
        });

        server.on("GET", "/api/staff/{staff_id}/notice/{id}", request -> {
            JsonObject notice = store.find("notices", request.param("id"));
            JsonObject staff = store.find("staffs", request.param("staff_id"));
            if (notice == null || staff == null || !str(staff, "school_id").equals(str(notice, "school_id"))) {
                return error(404, "notice not found");
            }
            return detail(store, notice, "staff:" + request.param("staff_id"));
        });

        server.on("GET", "/api/staff/{ID}/available_notice_org", request -> {
            JsonObject staff = store.find("staffs", request.param("ID"));
            if (staff == null) {
                return error(404, "staff not found");
            }
            JsonArray data = new JsonArray();
            for (JsonObject org : availableOrgs(store, staff)) {
                JsonObject attributes = new JsonObject();
                attributes.addProperty("name", str(org, "name"));
                data.add(resource("organization", str(org, "id"), attributes));
            }
            return ok(200, document(data));
        });

        server.on("GET", "/api/notice/{ID}/to", request -> {
            JsonObject notice = store.find("notices", request.param("ID"));
            if (notice == null) {
                return error(404, "notice not found");
            }
            Map<String, String> recipients = recipients(store, notice);
            JsonArray readBy = notice.getAsJsonArray("read_by");
            List<JsonObject> contacts = new ArrayList<>();
            int read = 0;
            for (Map.Entry<String, String> recipient : recipients.entrySet()) {
                String[] user = recipient.getKey().split(":");
                JsonObject attributes = new JsonObject();
                attributes.addProperty("read", readBy.contains(new JsonPrimitive(recipient.getKey())));
                attributes.addProperty("name", recipient.getValue());
                JsonObject contact = resource("notice_to", user[1], attributes);
                JsonObject relationships = new JsonObject();
                relationships.add("user", document(ref(user[0], user[1])));
                contact.add("relationships", relationships);
                contacts.add(contact);
                read += attributes.get("read").getAsBoolean() ? 1 : 0;
            }
            List<JsonObject> shown = page(request, contacts);
            JsonObject meta = new JsonObject();
            meta.addProperty("total", String.valueOf(contacts.size()));
            meta.addProperty("read", String.valueOf(read));
            meta.addProperty("unread", String.valueOf(contacts.size() - read));
            JsonObject body = document(Store.array(shown == null ? new ArrayList<>() : shown));
            body.add("meta", meta);
            return ok(200, body);
        });

        server.on("POST", "/api/notice", request -> {
            JsonObject data = request.data();
            JsonObject attributes = data.getAsJsonObject("attributes");
            JsonObject relationships = data.getAsJsonObject("relationships");
            JsonObject staff = store.find("staffs", str(relationships.getAsJsonObject("from").getAsJsonObject("data"), "id"));
            String title = str(attributes, "title");
            if (staff == null || title == null || title.trim().isEmpty()) {
                return error(412, "staff and title are required");
            }
            JsonArray orgIds = new JsonArray();
            for (JsonElement to : relationships.getAsJsonObject("to").getAsJsonArray("data")) {
                orgIds.add(str(to.getAsJsonObject(), "id"));
            }
            if (orgIds.size() == 0) {
                return error(412, "no organization");
            }
            List<String> available = new ArrayList<>();
            for (JsonObject org : availableOrgs(store, staff)) {
                available.add(str(org, "id"));
            }
            for (JsonElement orgId : orgIds) {
                if (!available.contains(orgId.getAsString())) {
                    return error(403, "organization not available");
                }
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("title", title);
            notice.addProperty("content", str(attributes, "content"));
            notice.addProperty("important", attributes.has("important") && attributes.get("important").getAsBoolean());
            notice.add("images", attributes.has("images") ? attributes.get("images") : new JsonArray());
            notice.addProperty("to_group", attributes.get("to_group").getAsInt());
            notice.addProperty("staff_id", str(staff, "id"));
            notice.addProperty("school_id", str(staff, "school_id"));
            notice.add("org_ids", orgIds);
            notice.addProperty("audit_status", isPrincipal(staff) ? PASSED : PENDING);
            notice.addProperty("create_at", System.currentTimeMillis() / 1000);
            notice.add("read_by", new JsonArray());
            notice.add("deleted_for", new JsonArray());
            store.insert("notices", notice);
            if (isPrincipal(staff)) {
                announce(store, notice);
            }
            JsonObject result = new JsonObject();
            result.addProperty("title", title);
            result.addProperty("content", str(notice, "content"));
            result.addProperty("to_group", str(notice, "to_group"));
            JsonArray created = new JsonArray();
            created.add(resource("notice", str(notice, "id"), result));
            return ok(201, document(created));
        });

        server.on("PATCH", "/api/notice", request -> {
            JsonObject data = request.data();
            JsonObject notice = store.find("notices", str(data, "id"));
            JsonObject auditor = store.find("staffs",
                    str(data.getAsJsonObject("relationships").getAsJsonObject("auditor").getAsJsonObject("data"), "id"));
            if (notice == null) {
                return error(404, "notice not found");
            }
            if (!isPrincipal(auditor) || !str(auditor, "school_id").equals(str(notice, "school_id"))
                    || !PENDING.equals(str(notice, "audit_status"))) {
                return error(403, "not allowed to audit");
            }
            boolean pass = data.getAsJsonObject("attributes").get("pass").getAsBoolean();
            notice.addProperty("audit_status", pass ? PASSED : REJECTED);
            notice.addProperty("auditor_id", str(auditor, "id"));
            if (pass) {
                announce(store, notice);
            }
            return ok(200, document(ref("notice", str(notice, "id"))));
        });

        server.on("DELETE", "/api/staff/{staff_id}/notice/{notice_id}", request -> {
            JsonObject notice = store.find("notices", request.param("notice_id"));
            if (notice == null) {
                return error(404, "notice not found");
            }
            if (!request.param("staff_id").equals(str(notice, "staff_id"))) {
                return error(403, "only the sender may withdraw");
            }
            store.remove("notices", str(notice, "id"));
            return ok(200, new JsonObject());
        });

        server.on("DELETE", "/api/student/{student_id}/notice/{notice_id}", request -> {
            JsonObject notice = store.find("notices", request.param("notice_id"));
            if (notice == null || !reachesStudent(store, notice, request.param("student_id"))) {
                return error(404, "notice not found");
            }
            notice.getAsJsonArray("deleted_for").add(request.param("student_id"));
            return ok(200, new JsonObject());
        });
    }

    /** One page of notices, newest first, as JNoticeList. */
    private static CampusServer.Response list(CampusServer.Request request, List<JsonObject> notices) {
        List<JsonObject> sorted = new ArrayList<>(notices);
        sorted.sort((a, b) -> Long.compare(b.get("create_at").getAsLong(), a.get("create_at").getAsLong()));
        List<JsonObject> shown = page(request, sorted);
        JsonArray data = new JsonArray();
        if (shown != null) {
            for (JsonObject notice : shown) {
                data.add(resource("notice", str(notice, "id"), attributes(notice)));
            }
        }
        return ok(200, document(data));
    }

    /** The notice as JNoticeDetail; the reader, if a recipient, has now read it. */
    private static CampusServer.Response detail(Store store, JsonObject notice, String reader) {
        JsonArray readBy = notice.getAsJsonArray("read_by");
        if (recipients(store, notice).containsKey(reader) && !readBy.contains(new JsonPrimitive(reader))) {
            readBy.add(reader);
        }
        JsonObject attributes = attributes(notice);
        attributes.addProperty("create_at", str(notice, "create_at"));
        attributes.addProperty("sendor_name", str(store.find("staffs", str(notice, "staff_id")), "name"));
        JsonObject data = resource("notice", str(notice, "id"), attributes);
        JsonObject relationships = new JsonObject();
        relationships.add("from", document(ref("staff", str(notice, "staff_id"))));
        data.add("relationships", relationships);
        return ok(200, document(data));
    }

    private static JsonObject attributes(JsonObject notice) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("title", str(notice, "title"));
        attributes.addProperty("content", str(notice, "content"));
        attributes.addProperty("important", notice.get("important").getAsBoolean() ? "1" : "0");
        attributes.addProperty("audit_status", str(notice, "audit_status"));
        attributes.addProperty("create_at", notice.get("create_at").getAsLong());
        attributes.add("images", notice.get("images"));
        return attributes;
    }

    private static boolean isChild(Store store, String parentId, String studentId) {
        for (JsonObject kinship : store.where("kinships", "parent_id", parentId)) {
            if (studentId.equals(str(kinship, "student_id"))) {
                return true;
            }
        }
        return false;
    }

    static boolean isPrincipal(JsonObject staff) {
        if (staff != null) {
            for (JsonElement position : staff.getAsJsonArray("positions")) {
                if ("principal".equals(str(position.getAsJsonObject(), "position"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A class's organization for each of the staff's classes, and the ones the staff holds a position in. */
    private static List<JsonObject> availableOrgs(Store store, JsonObject staff) {
        List<String> positions = new ArrayList<>();
        for (JsonElement position : staff.getAsJsonArray("positions")) {
            positions.add(str(position.getAsJsonObject(), "org_id"));
        }
        List<JsonObject> orgs = new ArrayList<>();
        for (JsonObject org : store.all("organizations")) {
            String classId = str(org, "class_id");
            if (positions.contains(str(org, "id"))
                    || (classId != null && staff.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId)))) {
                orgs.add(org);
            }
        }
        return orgs;
    }

    /** A passed notice that reaches the student's parents and that they have not deleted. */
    private static boolean reachesStudent(Store store, JsonObject notice, String studentId) {
        JsonObject student = store.find("students", studentId);
        return student != null && PASSED.equals(str(notice, "audit_status"))
                && notice.get("to_group").getAsInt() != 1
                && !notice.getAsJsonArray("deleted_for").contains(new JsonPrimitive(studentId))
                && covers(store, notice, str(student, "school_id"), str(student, "class_id"));
    }

    /** Whether one of the notice's organizations holds the class (or the whole school). */
    private static boolean covers(Store store, JsonObject notice, String schoolId, String classId) {
        for (JsonElement orgId : notice.getAsJsonArray("org_ids")) {
            JsonObject org = store.find("organizations", orgId.getAsString());
            if (org != null && schoolId.equals(str(org, "school_id"))
                    && (str(org, "class_id") == null || str(org, "class_id").equals(classId))) {
                return true;
            }
        }
        return false;
    }

    /** A "notice" message about the passed notice for each of its recipients. */
    private static void announce(Store store, JsonObject notice) {
        for (String recipient : recipients(store, notice).keySet()) {
            String[] user = recipient.split(":");
            MessageRoutes.send(store, user[1], "parent".equals(user[0]) ? "1" : "2", "notice",
                    str(notice, "title"), str(notice, "content"), str(notice, "id"));
        }
    }

    /** The notice's recipients, "parent:ID" or "staff:ID" to name, in a stable order. */
    private static Map<String, String> recipients(Store store, JsonObject notice) {
        Map<String, String> recipients = new LinkedHashMap<>();
        int toGroup = notice.get("to_group").getAsInt();
        if (toGroup != 1) {
            for (JsonObject student : store.all("students")) {
                if (covers(store, notice, str(student, "school_id"), str(student, "class_id"))) {
                    for (JsonObject kinship : store.where("kinships", "student_id", str(student, "id"))) {
                        JsonObject parent = store.find("parents", str(kinship, "parent_id"));
                        recipients.put("parent:" + str(parent, "id"), str(parent, "name"));
                    }
                }
            }
        }
        if (toGroup != 0) {
            for (JsonObject staff : store.all("staffs")) {
                for (JsonElement classId : staff.getAsJsonArray("class_ids")) {
                    if (covers(store, notice, str(staff, "school_id"), classId.getAsString())) {
                        recipients.put("staff:" + str(staff, "id"), str(staff, "name"));
                    }
                }
            }
        }
        return recipients;
    }
}
