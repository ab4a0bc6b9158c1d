/*
 * Part of the campus server stand-in: the endpoints of ContactModule (a parent's or staff member's
 * contacts, the IM account, a contact's IM user, the user's school's service line).
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;

final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        // The staff of the children's classes, each once.
        server.on("GET", "/api/parent/{id}/contacts", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject staff : store.all("staffs")) {
                for (JsonObject kinship : store.where("kinships", "parent_id", request.param("id"))) {
                    JsonObject student = store.find("students", str(kinship, "student_id"));
                    if (staff.getAsJsonArray("class_ids").contains(student.get("class_id"))) {
                        data.add(contact(store, "staff", staff, student, str(staff, "name")));
                        break;
                    }
                }
            }
            return ok(200, document(data));
        });

        // The parents of the staff member's classes' students.
        server.on("GET", "/api/staff/{id}/contacts", request -> {
            JsonObject staff = store.find("staffs", request.param("id"));
            if (staff == null) {
                return error(404, "staff not found");
            }
            JsonArray data = new JsonArray();
            for (JsonObject student : store.all("students")) {
                if (staff.getAsJsonArray("class_ids").contains(student.get("class_id"))) {
                    for (JsonObject kinship : store.where("kinships", "student_id", str(student, "id"))) {
                        JsonObject parent = store.find("parents", str(kinship, "parent_id"));
                        data.add(contact(store, "parent", parent, student, str(student, "name") + str(kinship, "relation")));
                    }
                }
            }
            return ok(200, document(data));
        });

        server.on("GET", "/api/user/{uid}/im_account", request -> {
            JsonObject account = LoginRoutes.first(store, "im_accounts", "uid", request.param("uid"));
            if (account == null) {
                return error(404, "no IM account");
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("username", str(account, "username"));
            attributes.addProperty("password", str(account, "password"));
            return ok(200, document(resource("im_account", str(account, "id"), attributes)));
        });

        server.on("GET", "/api/parent/contact/{id}", request -> imUser(store, store.find("staffs", request.param("id"))));
        server.on("GET", "/api/staff/contact/{id}", request -> imUser(store, store.find("parents", request.param("id"))));

        // The service line of the school of the user's staff record, or else of the user's first child.
        server.on("GET", "/api/custom_service", request -> {
            JsonObject staff = LoginRoutes.first(store, "staffs", "uid", request.uid);
            JsonObject parent = LoginRoutes.first(store, "parents", "uid", request.uid);
            JsonObject kinship = parent == null ? null : LoginRoutes.first(store, "kinships", "parent_id", str(parent, "id"));
            String schoolId = staff != null ? str(staff, "school_id")
                    : kinship != null ? str(store.find("students", str(kinship, "student_id")), "school_id") : null;
            JsonObject service = LoginRoutes.first(store, "services", "school_id", schoolId);
            if (service == null) {
                return error(404, "no service line");
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("im_username", str(service, "im_username"));
            attributes.addProperty("phone", str(service, "phone"));
            JsonObject data = new JsonObject();
            data.addProperty("type", "service");
            data.add("attributes", attributes);
            return ok(200, document(data));
        });
    }

    private static JsonObject contact(Store store, String type, JsonObject person, JsonObject student, String title) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("phone", str(person, "phone"));
        attributes.addProperty("student_id", str(student, "id"));
        attributes.addProperty("is_exist", LoginRoutes.first(store, "im_accounts", "uid", str(person, "uid")) != null);
        attributes.addProperty("headimg", str(person, "headimg"));
        attributes.addProperty("title", title);
        return resource(type, str(person, "id"), attributes);
    }

    /** The person's IM user; 403 when the person has no IM account. */
    private static CampusServer.Response imUser(Store store, JsonObject person) {
        if (person == null) {
            return error(404, "contact not found");
        }
        JsonObject account = LoginRoutes.first(store, "im_accounts", "uid", str(person, "uid"));
        if (account == null) {
            return error(403, "contact has no IM account");
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("im_username", str(account, "username"));
        attributes.addProperty("title", str(person, "name"));
        attributes.addProperty("headimg", str(person, "headimg"));
        return ok(200, document(resource("im_user", str(person, "id"), attributes)));
    }
}
