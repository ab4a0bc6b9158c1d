/*
 * Part of the campus server stand-in: the endpoints of CalendarModule. Attendance rules are time
 * slots per school, kind (student/staff) and weekday ("attendance_times"); a slot's status comes from
 * the person's card swipes that day ("swipe_records"), unless a manager changed it
 * ("attendance_changes").
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;

final class CalendarRoutes {
    /** The seven statuses: normal, late, left early, no swipe, leave, absent, made up. */
    static final List<String> CODES = Arrays.asList("0001", "0002", "0003", "0004", "0005", "0006", "0007");

    private CalendarRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/attendance/personal/student/{id}",
                request -> personal(store, "student", request.param("id"), request.query("school_id"), request.query("date")));

        server.on("GET", "/api/attendance/personal/staff/{id}",
                request -> personal(store, "staff", request.param("id"), request.query("school_id"), request.query("date")));

        server.on("GET", "/api/students_attendances", request -> {
            JsonObject clazz = store.find("classes", request.query("class_id"));
            if (clazz == null) {
                return error(404, "class not found");
            }
            return counts(store, "student", str(clazz, "school_id"),
                    store.where("students", "class_id", str(clazz, "id")), request.query("date"));
        });

        server.on("GET", "/api/staffs_attendances", request -> counts(store, "staff", request.query("school_id"),
                store.where("staffs", "school_id", request.query("school_id")), request.query("date")));

        server.on("PATCH", "/api/student_attendance", request -> {
            JsonObject attributes = request.attributes();
            JsonObject manager = store.find("staffs", str(attributes, "student_manager_id"));
            JsonObject student = store.find("students", str(attributes, "student_id"));
            String classId = str(attributes, "class_id");
            if (manager == null || student == null || !str(manager, "uid").equals(request.uid)
                    || !classId.equals(str(student, "class_id"))
                    || !manager.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
                return error(403, "only the class's teacher changes a student's attendance");
            }
            return change(store, "student", str(student, "id"), str(student, "school_id"), attributes);
        });

        server.on("PATCH", "/api/staff_attendance", request -> {
            JsonObject attributes = request.attributes();
            JsonObject manager = store.find("staffs", str(attributes, "staff_manager_id"));
            JsonObject staff = store.find("staffs", str(attributes, "staff_id"));
            if (manager == null || staff == null || !str(manager, "uid").equals(request.uid)
                    || !isPrincipal(manager)
                    || !str(manager, "school_id").equals(str(staff, "school_id"))) {
                return error(403, "only the school's principal changes a staff member's attendance");
            }
            return change(store, "staff", str(staff, "id"), str(staff, "school_id"), attributes);
        });
    }

    static boolean isPrincipal(JsonObject staff) {
        for (JsonElement position : staff.getAsJsonArray("positions")) {
            if ("principal".equals(str(position.getAsJsonObject(), "position"))) {
                return true;
            }
        }
        return false;
    }

    /** The school's slots for the kind of person that apply on the date's weekday, by start time. */
    static List<JsonObject> slots(Store store, String kind, String schoolId, String date) {
        String weekday = String.valueOf(LocalDate.parse(date).getDayOfWeek().getValue());
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject slot : store.where("attendance_times", "school_id", schoolId)) {
            if (kind.equals(str(slot, "owner_type")) && slot.getAsJsonArray("weekdays").contains(new JsonPrimitive(weekday))) {
                slots.add(slot);
            }
        }
        slots.sort((a, b) -> str(a, "start_time").compareTo(str(b, "start_time")));
        return slots;
    }

    /** The person's swipes of the date that fall to slot i: from its start to the next slot's start. */
    static List<JsonObject> swipes(Store store, String kind, String id, String date, List<JsonObject> slots, int i) {
        List<JsonObject> swipes = new ArrayList<>();
        for (JsonObject swipe : store.where("swipe_records", "owner_id", id)) {
            String time = str(swipe, "time");
            if (kind.equals(str(swipe, "owner_type")) && date.equals(str(swipe, "date"))
                    && (i == 0 || time.compareTo(str(slots.get(i), "start_time")) >= 0)
                    && (i == slots.size() - 1 || time.compareTo(str(slots.get(i + 1), "start_time")) < 0)) {
                swipes.add(swipe);
            }
        }
        return swipes;
    }

    /** A manager's change if any; else normal with a swipe by the slot's end, late with a later one, no swipe. */
    static String status(Store store, String kind, String id, String date, List<JsonObject> slots, int i) {
        JsonObject changed = changeOf(store, kind, id, date, str(slots.get(i), "id"));
        if (changed != null) {
            return changed.getAsJsonArray("codes").get(0).getAsString();
        }
        List<JsonObject> swipes = swipes(store, kind, id, date, slots, i);
        for (JsonObject swipe : swipes) {
            if (str(swipe, "time").compareTo(str(slots.get(i), "end_time")) <= 0) {
                return "0001";
            }
        }
        return swipes.isEmpty() ? "0004" : "0002";
    }

    static JsonObject changeOf(Store store, String kind, String id, String date, String slotId) {
        for (JsonObject change : store.where("attendance_changes", "owner_id", id)) {
            if (kind.equals(str(change, "owner_type")) && date.equals(str(change, "date"))
                    && slotId.equals(str(change, "attendance_time_id"))) {
                return change;
            }
        }
        return null;
    }

    /** One person's slots of the day, each with its status and swipes (JPersonAttendance). */
    static CampusServer.Response personal(Store store, String kind, String id, String schoolId, String date) {
        JsonObject person = store.find(kind + "s", id);
        List<JsonObject> slots = slots(store, kind, schoolId, date);
        if (person == null || !str(person, "school_id").equals(schoolId) || slots.isEmpty()) {
            return error(404, "no attendance rule for this day");
        }
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("time_name", str(slot, "time_name"));
            attributes.addProperty("start_time", str(slot, "start_time"));
            attributes.addProperty("end_time", str(slot, "end_time"));
            attributes.addProperty("status", status(store, kind, id, date, slots, i));
            JsonArray refs = new JsonArray();
            for (JsonObject swipe : swipes(store, kind, id, date, slots, i)) {
                refs.add(ref("swipe_record", str(swipe, "id")));
                JsonObject swipeAttributes = new JsonObject();
                swipeAttributes.addProperty("create_time", date + " " + str(swipe, "time"));
                swipeAttributes.addProperty("device_location", str(swipe, "device_location"));
                swipeAttributes.addProperty("img", str(swipe, "img"));
                included.add(resource("swipe_record", str(swipe, "id"), swipeAttributes));
            }
            JsonObject relationships = new JsonObject();
            relationships.add("swipe_record", document(refs));
            JsonObject item = resource("attendance_time", str(slot, "id"), attributes);
            item.add("relationships", relationships);
            data.add(item);
        }
        JsonObject body = document(data);
        body.add("included", included);
        return ok(200, body);
    }

    /** Per slot of the day: how many of the people have each status, and who (JStaffAttendance). */
    static CampusServer.Response counts(Store store, String kind, String schoolId, List<JsonObject> people, String date) {
        List<JsonObject> slots = slots(store, kind, schoolId, date);
        if (slots.isEmpty()) {
            return error(404, "no attendance rule for this day");
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonObject slot = slots.get(i);
            JsonArray groups = new JsonArray();
            for (String code : CODES) {
                JsonArray refs = new JsonArray();
                for (JsonObject person : people) {
                    if (code.equals(status(store, kind, str(person, "id"), date, slots, i))) {
                        refs.add(ref(kind, str(person, "id")));
                    }
                }
                JsonObject group = document(refs);
                group.addProperty("type", code);
                group.addProperty("total", String.valueOf(refs.size()));
                groups.add(group);
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("total", String.valueOf(people.size()));
            attributes.addProperty("attendance_label", str(slot, "start_time") + "-" + str(slot, "end_time"));
            attributes.addProperty("attendance_time_id", str(slot, "id"));
            attributes.addProperty("attendance_time_name", str(slot, "time_name"));
            JsonObject item = resource(kind + "s_attendance", str(slot, "id"), attributes);
            item.add("relationships", groups);
            data.add(item);
        }
        JsonArray included = new JsonArray();
        for (JsonObject person : people) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", str(person, "name"));
            attributes.addProperty("photo", str(person, "headimg"));
            included.add(resource(kind, str(person, "id"), attributes));
        }
        JsonObject body = document(data);
        body.add("included", included);
        return ok(200, body);
    }

    /** Sets the person's status codes for a slot of the date, replacing an earlier change. */
    static CampusServer.Response change(Store store, String kind, String id, String schoolId, JsonObject attributes) {
        String date = str(attributes, "date");
        String slotId = str(attributes, "attendance_time_id");
        boolean applies = false;
        for (JsonObject slot : slots(store, kind, schoolId, date)) {
            applies |= str(slot, "id").equals(slotId);
        }
        if (!applies) {
            return error(404, "no such time slot on this day");
        }
        JsonArray codes = attributes.getAsJsonArray("attendance_status_code_list");
        for (JsonElement code : codes) {
            if (!CODES.contains(code.getAsString())) {
                return error(412, "unknown status " + code);
            }
        }
        if (codes.size() == 0) {
            return error(412, "no status");
        }
        JsonObject old = changeOf(store, kind, id, date, slotId);
        if (old != null) {
            store.remove("attendance_changes", str(old, "id"));
        }
        JsonObject change = new JsonObject();
        change.addProperty("owner_type", kind);
        change.addProperty("owner_id", id);
        change.addProperty("date", date);
        change.addProperty("attendance_time_id", slotId);
        change.add("codes", codes);
        change.addProperty("manager_id", str(attributes, kind + "_manager_id"));
        store.insert("attendance_changes", change);
        return new CampusServer.Response(204, "");
    }
}
