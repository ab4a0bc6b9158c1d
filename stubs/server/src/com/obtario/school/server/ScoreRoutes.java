/*
 * Part of the campus server stand-in: ScoreModule's point change. Each kind of action is worth a fixed
 * number of points; an action on a target (an upvote of a record, a read ad…) counts once per user, a
 * repeat is worth 0. Store shape: point_changes {id, uid, type, identify, target_id, module, num}; the
 * parent's or staff's "credit" takes the points.
 */
package com.obtario.school.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.Store.str;

final class ScoreRoutes {
    private static final Map<String, Integer> POINTS = new HashMap<>();

    static {
        POINTS.put("add", 5);
        POINTS.put("commend", 2);
        POINTS.put("upvote", 1);
        POINTS.put("readpost", 1);
        POINTS.put("read_ad", 1);
        POINTS.put("deletepost", -5);
        POINTS.put("delete_commend", -2);
    }

    private ScoreRoutes() {
    }

    static void register(CampusServer server) {
        final Store store = server.store;

        server.on("GET", "/pointchange", request -> {
            String uid = request.query("uid");
            String type = request.query("type");
            String targetId = request.query("target_id");
            JsonObject person = LoginRoutes.first(store, "staff".equals(request.query("identify")) ? "staffs" : "parents", "uid", uid);
            if (person == null || !POINTS.containsKey(type)) {
                return error(404, "no such user or type");
            }
            int num = POINTS.get(type);
            if (targetId != null && !targetId.isEmpty()) {
                for (JsonObject change : store.where("point_changes", "uid", uid)) {
                    if (type.equals(str(change, "type")) && targetId.equals(str(change, "target_id"))) {
                        num = 0;
                    }
                }
            }
            JsonObject change = new JsonObject();
            for (String field : new String[]{"uid", "type", "identify", "target_id", "module"}) {
                change.addProperty(field, request.query(field));
            }
            change.addProperty("num", num);
            store.insert("point_changes", change);
            String credit = str(person, "credit");
            person.addProperty("credit", String.valueOf((credit == null ? 0 : Integer.parseInt(credit)) + num));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", num == 0 ? "已获得过该积分" : "积分更新");
            answer.addProperty("num", String.valueOf(num));
            return ok(200, answer);
        });
    }
}
