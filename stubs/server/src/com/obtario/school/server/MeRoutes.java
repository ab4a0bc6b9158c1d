/*
 * Part of the campus server stand-in: the me side's endpoints, MeModel.logout (ends the user's tokens)
 * and FeedbackModule.postFeedback (keeps the suggestion). Store shape: suggestions {id, content,
 * timestamp, user_type, user_id}.
 */
package com.obtario.school.server;

import com.google.gson.JsonObject;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

final class MeRoutes {
    private MeRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/auth/logout", request -> {
            if (request.uid == null) {
                return error(401, "not logged in");
            }
            server.dropTokens(request.uid);
            return ok(200, new JsonObject());
        });

        server.on("POST", "/api/suggenstion", request -> {
            JsonObject attributes = request.attributes();
            String content = str(attributes, "content");
            if (content == null || content.trim().isEmpty()) {
                return error(422, "content is required");
            }
            JsonObject user = request.data().getAsJsonObject("relationships").getAsJsonObject("user").getAsJsonObject("data");
            String type = str(user, "type");
            if (store.find("parent".equals(type) ? "parents" : "staffs", str(user, "id")) == null) {
                return error(404, "user not found");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("content", content);
            suggestion.addProperty("timestamp", str(attributes, "timestamp"));
            suggestion.addProperty("user_type", type);
            suggestion.addProperty("user_id", str(user, "id"));
            store.insert("suggestions", suggestion);
            return ok(201, document(resource("feedbacks", str(suggestion, "id"), without(suggestion, "id", "user_type", "user_id"))));
        });
    }
}
