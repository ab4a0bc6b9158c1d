/*
 * Part of the campus server stand-in: the growth records (萌萌圈) of GrowthRecordModule: the class feed,
 * comment, reply, praise, cancel praise and delete.
 *
 * Store shape (field names as in jbean/JGrowthRecord):
 *   growth_records          {id, user_id, identity ("1" parent, "2" staff), class_id, school_id, scope,
 *                            content, create_time, activity_id, pictures: [url…], video: {thumb_url, video_url} (optional)}
 *   growth_record_comments  {id, growth_record_id, content, comment_user_id, comment_user_type, audit_status, is_hide}
 *   growth_record_replies   {id, comment_id, content, master_user_id, master_user_type, slave_user_id, slave_user_type}
 *   growth_record_praises   {id, record_id, praise_user_id, praise_user_identity}
 * Names, heads and counts are computed from the store when a record is read. feed() and
 * recordResource() build the answers for any list of records (the personal feed, a posted record).
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.CampusServer.page;
import static com.obtario.school.server.CampusServer.ref;
import static com.obtario.school.server.CampusServer.resource;
import static com.obtario.school.server.Store.str;
import static com.obtario.school.server.Store.without;

public final class GrowthRecordRoutes {
    public static final String COMMENT = "student_growth_record_comments";
    public static final String PRAISE = "student_growth_record_communication_praises";
    public static final String REPLY = "student_growth_record_comment_replies";

    private GrowthRecordRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/api/growth_record/class", request -> {
            String classId = request.query("class_id");
            String userId = request.query("user_id");
            String userType = request.query("user_type");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.where("growth_records", "class_id", classId)) {
                if (!"0".equals(str(record, "scope")) || isOwn(record, userId, userType)) {
                    records.add(record);
                }
            }
            return feed(store, request, records, userId, userType);
        });

        server.on("POST", "/api/growth_record/comment", request -> {
            JsonObject attributes = request.attributes();
            if (store.find("growth_records", str(attributes, "growth_record_id")) == null) {
                return error(404, "growth record not found");
            }
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"growth_record_id", "content", "comment_user_id", "comment_user_type"}) {
                comment.addProperty(field, str(attributes, field));
            }
            comment.addProperty("audit_status", "1");
            comment.addProperty("is_hide", "0");
            store.insert("growth_record_comments", comment);
            MessageRoutes.aboutRecord(store, str(comment, "growth_record_id"), "mmq", str(comment, "comment_user_id"),
                    str(comment, "comment_user_type"), str(comment, "content"));
            return ok(201, document(numbered(COMMENT, comment, commentAttributes(store, comment))));
        });

        server.on("POST", "/api/growth_record/reply", request -> {
            JsonObject attributes = request.attributes();
            if (store.find("growth_record_comments", str(attributes, "comment_id")) == null) {
                return error(404, "comment not found");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("comment_id", str(attributes, "comment_id"));
            reply.addProperty("content", str(attributes, "content"));
            reply.addProperty("master_user_id", str(attributes, "master_user_id"));
            reply.addProperty("master_user_type", str(attributes, "master_identity"));
            reply.addProperty("slave_user_id", str(attributes, "slave_user_id"));
            reply.addProperty("slave_user_type", str(attributes, "slave_identity"));
            store.insert("growth_record_replies", reply);
            return ok(201, document(numbered(REPLY, reply, replyAttributes(store, reply))));
        });

        server.on("POST", "/api/growth_record/praise", request -> {
            JsonObject attributes = request.attributes();
            String recordId = str(attributes, "record_id");
            if (store.find("growth_records", recordId) == null) {
                return error(404, "growth record not found");
            }
            if (praiseOf(store, recordId, str(attributes, "praise_user_id"), str(attributes, "praise_user_identity")) != null) {
                return error(409, "already praised");
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("record_id", recordId);
            praise.addProperty("praise_user_id", str(attributes, "praise_user_id"));
            praise.addProperty("praise_user_identity", str(attributes, "praise_user_identity"));
            store.insert("growth_record_praises", praise);
            MessageRoutes.aboutRecord(store, recordId, "praise", str(praise, "praise_user_id"),
                    str(praise, "praise_user_identity"), "");
            return ok(201, document(resource(PRAISE, str(praise, "id"), praiseAttributes(store, praise))));
        });

        server.on("DELETE", "/api/growth_record/{record_id}/delete", request -> {
            JsonObject praise = praiseOf(store, request.param("record_id"), request.query("user_id"), request.query("user_type"));
            if (praise == null) {
                return error(404, "praise not found");
            }
            store.remove("growth_record_praises", str(praise, "id"));
            JsonObject meta = new JsonObject();
            meta.addProperty("id", Integer.valueOf(str(praise, "id")));
            meta.addProperty("type", PRAISE);
            JsonObject answer = new JsonObject();
            answer.add("meta", meta);
            return ok(200, answer);
        });

        server.on("DELETE", "/api/growth_record/{record_id}/delete_record", request -> {
            JsonObject record = store.find("growth_records", request.param("record_id"));
            if (record == null) {
                return error(404, "growth record not found");
            }
            if (!isOwn(record, request.query("user_id"), request.query("user_type"))) {
                return error(403, "not your growth record");
            }
            store.remove("growth_records", str(record, "id"));
            for (JsonObject comment : store.where("growth_record_comments", "growth_record_id", str(record, "id"))) {
                store.remove("growth_record_comments", str(comment, "id"));
                for (JsonObject reply : store.where("growth_record_replies", "comment_id", str(comment, "id"))) {
                    store.remove("growth_record_replies", str(reply, "id"));
                }
            }
            for (JsonObject praise : store.where("growth_record_praises", "record_id", str(record, "id"))) {
                store.remove("growth_record_praises", str(praise, "id"));
            }
            return ok(200, new JsonObject());
        });
    }

    /**
     * A page (page[number], page[size]) of the records, newest first, as the viewer (user id and
     * type) sees them: {data, included}; 404 past the last page.
     */
    public static CampusServer.Response feed(Store store, CampusServer.Request request, List<JsonObject> records,
                                             String userId, String userType) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparing((JsonObject record) -> str(record, "create_time"))
                .thenComparing(record -> Long.valueOf(str(record, "id"))).reversed());
        List<JsonObject> page = page(request, sorted);
        if (page == null) {
            return error(404, "no more growth records");
        }
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonObject record : page) {
            data.add(recordResource(store, record, userId, userType, included));
        }
        JsonObject answer = document(data);
        answer.add("included", included);
        return ok(200, answer);
    }

    /** One record as a JGrowthRecord.DataBean for the viewer; its comments and praises go into included. */
    public static JsonObject recordResource(Store store, JsonObject record, String userId, String userType, JsonArray included) {
        String id = str(record, "id");
        JsonObject attributes = without(record, "id", "class_id", "school_id");
        JsonObject author = user(store, str(record, "user_id"), str(record, "identity"));
        JsonObject clazz = store.find("classes", str(record, "class_id"));
        JsonObject school = store.find("schools", str(record, "school_id"));
        attributes.addProperty("head_img", author == null ? "" : str(author, "headimg"));
        attributes.addProperty("relationship", nickname(store, str(record, "user_id"), str(record, "identity"), str(record, "class_id")));
        attributes.addProperty("class_name", clazz == null ? "" : str(clazz, "name"));
        attributes.addProperty("school_name", school == null ? "" : str(school, "name"));
        attributes.addProperty("is_send", isOwn(record, userId, userType));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.where("growth_record_comments", "growth_record_id", id)) {
            comments.add(ref(COMMENT, str(comment, "id")));
            included.add(resource(COMMENT, str(comment, "id"), commentAttributes(store, comment)));
        }
        JsonArray praises = new JsonArray();
        for (JsonObject praise : store.where("growth_record_praises", "record_id", id)) {
            praises.add(ref(PRAISE, str(praise, "id")));
            included.add(resource(PRAISE, str(praise, "id"), praiseAttributes(store, praise)));
        }
        attributes.addProperty("comment_count", String.valueOf(comments.size()));
        attributes.addProperty("praise_count", String.valueOf(praises.size()));
        attributes.addProperty("is_praise", praiseOf(store, id, userId, userType) != null);
        JsonObject relationships = new JsonObject();
        relationships.add("comments", document(comments));
        relationships.add("praises", document(praises));
        JsonObject data = resource("growth_record", id, attributes);
        data.add("relationships", relationships);
        return data;
    }

    /** The name shown for a user in a class: a parent as child name + relation (李小明妈妈), staff by name. */
    public static String nickname(Store store, String userId, String userType, String classId) {
        JsonObject user = user(store, userId, userType);
        if (user == null) {
            return "";
        }
        if ("2".equals(userType)) {
            return str(user, "name");
        }
        String name = str(user, "name");
        for (JsonObject kinship : store.where("kinships", "parent_id", userId)) {
            JsonObject student = store.find("students", str(kinship, "student_id"));
            if (student != null) {
                name = str(student, "name") + str(kinship, "relation");
                if (str(student, "class_id").equals(classId)) {
                    break;
                }
            }
        }
        return name;
    }

    static boolean isOwn(JsonObject record, String userId, String userType) {
        return userId != null && userId.equals(str(record, "user_id")) && String.valueOf(userType).equals(str(record, "identity"));
    }

    private static JsonObject user(Store store, String userId, String userType) {
        return store.find("2".equals(userType) ? "staffs" : "parents", userId);
    }

    private static String classOf(Store store, String recordId) {
        JsonObject record = store.find("growth_records", recordId);
        return record == null ? null : str(record, "class_id");
    }

    private static JsonObject praiseOf(Store store, String recordId, String userId, String userType) {
        for (JsonObject praise : store.where("growth_record_praises", "record_id", recordId)) {
            if (String.valueOf(userId).equals(str(praise, "praise_user_id"))
                    && String.valueOf(userType).equals(str(praise, "praise_user_identity"))) {
                return praise;
            }
        }
        return null;
    }

    private static JsonObject praiseAttributes(Store store, JsonObject praise) {
        JsonObject attributes = without(praise, "id", "record_id");
        JsonObject user = user(store, str(praise, "praise_user_id"), str(praise, "praise_user_identity"));
        attributes.addProperty("nickname", nickname(store, str(praise, "praise_user_id"), str(praise, "praise_user_identity"),
                classOf(store, str(praise, "record_id"))));
        attributes.addProperty("head_img", user == null ? "" : str(user, "headimg"));
        return attributes;
    }

    private static JsonObject commentAttributes(Store store, JsonObject comment) {
        JsonObject attributes = without(comment, "id");
        attributes.addProperty("nickname", nickname(store, str(comment, "comment_user_id"), str(comment, "comment_user_type"),
                classOf(store, str(comment, "growth_record_id"))));
        JsonArray replies = new JsonArray();
        for (JsonObject reply : store.where("growth_record_replies", "comment_id", str(comment, "id"))) {
            JsonObject item = replyAttributes(store, reply);
            item.addProperty("id", str(reply, "id"));
            replies.add(item);
        }
        attributes.add("reply_list", replies);
        return attributes;
    }

    /** A reply's attributes; its title reads "replier回复addressee". */
    private static JsonObject replyAttributes(Store store, JsonObject reply) {
        JsonObject attributes = without(reply, "id");
        JsonObject comment = store.find("growth_record_comments", str(reply, "comment_id"));
        String classId = comment == null ? null : classOf(store, str(comment, "growth_record_id"));
        attributes.addProperty("title", nickname(store, str(reply, "slave_user_id"), str(reply, "slave_user_type"), classId)
                + "回复" + nickname(store, str(reply, "master_user_id"), str(reply, "master_user_type"), classId));
        return attributes;
    }

    /** {"type", "id" as a number, "attributes"}: the comment and reply answers carry an int id. */
    private static JsonObject numbered(String type, JsonObject item, JsonObject attributes) {
        JsonObject data = resource(type, 0, attributes);
        data.addProperty("id", Integer.valueOf(str(item, "id")));
        return data;
    }
}
