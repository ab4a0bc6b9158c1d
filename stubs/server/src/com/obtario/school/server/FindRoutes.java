/*
 * Part of the campus server stand-in: the shop's sign-in (ContactModule.loginYouZan posts the form
 * open_user_id, the user's parent or staff id, to /sso/open/login). Each sign-in is kept in the
 * "youzan_logins" collection; the answer's data holds the shop's access token and cookie.
 */
package com.obtario.school.server;

import com.google.gson.JsonObject;

import java.util.UUID;

import static com.obtario.school.server.CampusServer.document;
import static com.obtario.school.server.CampusServer.error;
import static com.obtario.school.server.CampusServer.ok;
import static com.obtario.school.server.Store.without;

final class FindRoutes {
    private FindRoutes() {
    }

    static void register(final CampusServer server) {
        final Store store = server.store;

        server.on("POST", "/sso/open/login", request -> {
            String account = request.form().get("open_user_id");
            if (store.find("parents", account) == null && store.find("staffs", account) == null) {
                return error(404, "open user not found");
            }
            JsonObject login = new JsonObject();
            login.addProperty("open_user_id", account);
            login.addProperty("access_token", UUID.randomUUID().toString());
            login.addProperty("cookie_key", "open_cookie_" + account);
            login.addProperty("cookie_value", UUID.randomUUID().toString());
            store.insert("youzan_logins", login);
            return ok(200, document(without(login, "id", "open_user_id")));
        });
    }
}
