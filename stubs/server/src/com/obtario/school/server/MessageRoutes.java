/*
 * Part of the campus server stand-in: the endpoints of MessageModule (message lists by type, the
 * red-point counts, one growth record) and the hook that makes a message for a receiver.
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.page;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

public final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        // Newest first; the page read is marked read.
        server.on("GET", "/api/user/{uid}/type/{type}/message", request -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject message : store.where("messages", "uid", request.param("uid"))) {
                if (request.param("type").equals(str(message, "type"))) {
                    all.add(message);
                }
            }
            Collections.reverse(all);
            List<JsonObject> page = page(request, all);
            if (page == null) {
                return error(404, "no messages");
            }
            JsonArray data = new JsonArray();
            for (JsonObject message : page) {
                message.addProperty("read", true);
                data.add(resource("message", str(message, "id"), without(message, "id", "uid", "read")));
            }
            return ok(200, document(data));
        });

        // The unread count of each type: {"mmq":1,"notice":2}.
        server.on("GET", "/api/user/{uid}/message_red_point/count", request -> {
            JsonObject counts = new JsonObject();
            for (JsonObject message : store.where("messages", "uid", request.param("uid"))) {
                if (!message.get("read").getAsBoolean()) {
                    String type = str(message, "type");
                    counts.addProperty(type, counts.has(type) ? counts.get(type).getAsInt() + 1 : 1);
                }
            }
            return ok(200, counts);
        });

        // One growth record (store shape of GrowthRecordRoutes) as the viewer sees it, with its
        // comments, replies and praises in included.
        server.on("GET", "/api/growth_record/id", request -> {
            JsonObject record = store.find("growth_records", request.query("id"));
            if (record == null) {
                return error(404, "growth record not found");
            }
            String userId = request.query("user_id");
            String userType = request.query("user_type");
            JsonObject attributes = without(record, "id", "class_id", "school_id");
            attributes.addProperty("relationship", name(store, str(record, "user_id"), str(record, "identity")));
            attributes.addProperty("is_send", userId.equals(str(record, "user_id")) && userType.equals(str(record, "identity")));
            attributes.addProperty("is_praise", false);
            JsonArray included = new JsonArray();
            JsonArray comments = new JsonArray();
            for (JsonObject comment : store.where("growth_record_comments", "growth_record_id", str(record, "id"))) {
                JsonObject item = without(comment, "id");
                item.addProperty("nickname", name(store, str(comment, "comment_user_id"), str(comment, "comment_user_type")));
                JsonArray replies = new JsonArray();
                for (JsonObject reply : store.where("growth_record_replies", "comment_id", str(comment, "id"))) {
                    JsonObject replyItem = reply.deepCopy();
                    replyItem.addProperty("title", name(store, str(reply, "slave_user_id"), str(reply, "slave_user_type"))
                            + "回复" + name(store, str(reply, "master_user_id"), str(reply, "master_user_type")));
                    replies.add(replyItem);
                }
                item.add("reply_list", replies);
                comments.add(ref("student_growth_record_comments", str(comment, "id")));
                included.add(resource("student_growth_record_comments", str(comment, "id"), item));
            }
            JsonArray praises = new JsonArray();
            for (JsonObject praise : store.where("growth_record_praises", "record_id", str(record, "id"))) {
                JsonObject item = without(praise, "id");
                item.addProperty("nickname", name(store, str(praise, "praise_user_id"), str(praise, "praise_user_identity")));
                if (userId.equals(str(praise, "praise_user_id")) && userType.equals(str(praise, "praise_user_identity"))) {
                    attributes.addProperty("is_praise", true);
                }
                praises.add(ref("student_growth_record_communication_praises", str(praise, "id")));
                included.add(resource("student_growth_record_communication_praises", str(praise, "id"), item));
            }
            attributes.addProperty("comment_count", String.valueOf(comments.size()));
            attributes.addProperty("praise_count", String.valueOf(praises.size()));
            JsonObject relationships = new JsonObject();
            relationships.add("comments", document(comments));
            relationships.add("praises", document(praises));
            JsonObject data = resource("growth_record", str(record, "id"), attributes);
            data.add("relationships", relationships);
            JsonArray list = new JsonArray();
            list.add(data);
            JsonObject answer = document(list);
            answer.add("included", included);
            return ok(200, answer);
        });
    }

    private static String name(Store store, String userId, String userType) {
        JsonObject user = store.find("1".equals(userType) ? "parents" : "staffs", userId);
        return user == null ? "" : str(user, "name");
    }

    /**
     * A message for the owner of the growth record about another user's comment or reply ("mmq") or
     * praise ("praise"); none when the owner acts on the own record.
     */
    public static JsonObject aboutRecord(Store store, String recordId, String type, String actorId, String actorType, String content) {
        JsonObject record = store.find("growth_records", recordId);
        if (record == null || (actorId.equals(str(record, "user_id")) && actorType.equals(str(record, "identity")))) {
            return null;
        }
        String title = name(store, actorId, actorType) + ("praise".equals(type) ? "赞了你的成长记录" : "评论了你的成长记录");
        return send(store, str(record, "user_id"), str(record, "identity"), type, title, content, recordId);
    }

    /**
     * Makes an unread message for the user (user_type "1" parent, "2" staff, as the app sends them)
     * about a resource: type "mmq" (a comment or reply on a growth record), "find", "notice",
     * "leave_record" or "school_news". The routes that write call it; returns null for an unknown user.
     */
    public static JsonObject send(Store store, String userId, String userType, String type, String title,
                                  String content, String resourceId) {
        JsonObject user = store.find("1".equals(userType) ? "parents" : "staffs", userId);
        if (user == null) {
            return null;
        }
        JsonObject message = new JsonObject();
        message.addProperty("uid", str(user, "uid"));
        message.addProperty("type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("resource_id", resourceId);
        message.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        message.addProperty("read", false);
        return store.insert("messages", message);
    }
}
