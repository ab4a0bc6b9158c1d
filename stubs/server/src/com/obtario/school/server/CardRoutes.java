/*
 * Part of the campus server stand-in: the endpoints of CardModule. A card of the store ("cards")
 * without an owner is unused and may be taken by a student or parent; status "1" is in use, "0"
 * reported lost.
 */
package com.obtario.school.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.array;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

final class CardRoutes {
    /** The card types the app sends, with their owner type and the type code stored. */
    private static final Map<String, String[]> TYPES = new HashMap<>();

    static {
        TYPES.put("student-card", new String[]{"student", "1"});
        TYPES.put("parent-card", new String[]{"parent", "2"});
    }

    private CardRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("POST", "/api/card", request -> {
            String number = str(request.attributes(), "card_num");
            String[] type = TYPES.get(str(request.attributes(), "type"));
            JsonObject user = request.data().getAsJsonObject("relationships").getAsJsonObject("user").getAsJsonObject("data");
            String ownerType = str(user, "type");
            String ownerId = str(user, "id");
            if (number == null || !number.matches("\\d{6,20}") || type == null || !type[0].equals(ownerType)
                    || store.find(ownerType + "s", ownerId) == null) {
                return error(412, "invalid card number, type or owner");
            }
            if (!mayManage(store, request.uid, ownerType, ownerId)) {
                return error(403, "not your card");
            }
            if (store.where("cards", "card_num", number).isEmpty()) {
                return error(404, "no such card");
            }
            JsonObject card = store.where("cards", "card_num", number).get(0);
            String owner = str(card, "owner_id");
            if (owner != null && !owner.isEmpty()) {
                return error(409, "card taken");
            }
            card.addProperty("owner_type", ownerType);
            card.addProperty("owner_id", ownerId);
            card.addProperty("type", type[1]);
            card.addProperty("status", "1");
            return ok(201, document(resource("cards", str(card, "id"), without(card, "id", "owner_type", "owner_id", "status"))));
        });

        server.on("PATCH", "/api/card", request -> {
            JsonObject card = store.find("cards", str(request.data(), "id"));
            String status = str(request.attributes(), "status");
            if (card == null) {
                return error(404, "no such card");
            }
            if (!"0".equals(status) && !"1".equals(status)) {
                return error(412, "status is 0 (lost) or 1 (in use)");
            }
            if (!mayManage(store, request.uid, str(card, "owner_type"), str(card, "owner_id"))) {
                return error(403, "not your card");
            }
            card.addProperty("status", status);
            return ok(200, document(resource("card", str(card, "id"), without(card, "id", "owner_type", "owner_id"))));
        });

        server.on("GET", "/api/class/{id}/students", request -> {
            String classId = request.param("id");
            if (store.find("classes", classId) == null) {
                return error(404, "class not found");
            }
            if (!teaches(store, request.uid, classId)) {
                return error(403, "not your class");
            }
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject student : store.where("students", "class_id", classId)) {
                JsonObject attributes = without(student, "id", "class_id", "school_id");
                int cards = 0;
                for (JsonObject card : store.where("cards", "owner_id", str(student, "id"))) {
                    cards += "student".equals(str(card, "owner_type")) ? 1 : 0;
                }
                attributes.addProperty("card_quantity", String.valueOf(cards));
                students.add(resource("student", str(student, "id"), attributes));
            }
            return ok(200, document(array(students)));
        });
    }

    /** Whether the signed-in user owns the card's owner: self, own child, or a student of own class. */
    static boolean mayManage(Store store, String uid, String ownerType, String ownerId) {
        JsonObject owner = store.find(ownerType + "s", ownerId);
        if (uid == null || owner == null) {
            return false;
        }
        if (!"student".equals(ownerType)) {
            return uid.equals(str(owner, "uid"));
        }
        for (JsonObject parent : store.where("parents", "uid", uid)) {
            for (JsonObject kinship : store.where("kinships", "parent_id", str(parent, "id"))) {
                if (ownerId.equals(str(kinship, "student_id"))) {
                    return true;
                }
            }
        }
        return teaches(store, uid, str(owner, "class_id"));
    }

    static boolean teaches(Store store, String uid, String classId) {
        for (JsonObject staff : store.where("staffs", "uid", uid)) {
            if (staff.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
                return true;
            }
        }
        return false;
    }
}
