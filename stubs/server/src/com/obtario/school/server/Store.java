/*
 * Part of the campus server stand-in: the in-memory store. Collections of JSON objects, each with a
 * string "id", seeded from every *.json file in stubs/server/data (an object of collection -> array).
 */
package com.obtario.school.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Where the seed files are; the build runs from the project's root. */
    public static final String DATA_DIR = System.getProperty("campus.data", "stubs/server/data");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long nextId = 1000;

    static Store seeded() {
        Store store = new Store();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(DATA_DIR), "*.json")) {
            for (Path file : files) {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        store.all(entry.getKey()).add(item.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("campus server: no seed data in " + DATA_DIR, e);
        }
        return store;
    }

    /** The live list of a collection (created empty when new). */
    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String collection, String id) {
        for (JsonObject item : all(collection)) {
            if (id != null && id.equals(str(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    /** The items whose field equals the value (compared as strings). */
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : all(collection)) {
            if (value != null && value.equals(str(item, field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** Adds the item under a new id and returns it. */
    public synchronized JsonObject insert(String collection, JsonObject item) {
        item.addProperty("id", String.valueOf(nextId++));
        all(collection).add(item);
        return item;
    }

    public synchronized boolean remove(String collection, String id) {
        JsonObject item = find(collection, id);
        return item != null && all(collection).remove(item);
    }

    /** A field as a string, or null when absent or JSON null. */
    public static String str(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A copy of the item without the named fields (for "attributes"). */
    public static JsonObject without(JsonObject item, String... fields) {
        JsonObject copy = item.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
