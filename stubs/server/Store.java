// Part of the stand-in for the app's own server (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The server's data: tables of rows, seeded from stubs/server/data/*.json and changed by the
 * calls. Each data file is one JSON object whose keys are table names ("Accounts": [...],
 * "AuthKeys": {...}); a name may appear in one file only. Everything is kept as plain
 * java.util maps, lists, strings, numbers and booleans in one JVM-wide map, so test classes whose
 * sandboxes load this class again still see the same data. Use it under {@code synchronized
 * (Store.root())}; calls to handlers already are.
 */
public final class Store {

    static final String STATE = "standin.server.state";

    private Store() {
    }

    /** The JVM-wide state map (kept in the system properties, which every class loader sees). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        Properties p = System.getProperties();
        p.putIfAbsent(STATE, new HashMap<String, Object>());
        return (Map<String, Object>) p.get(STATE);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> root() {
        Map<String, Object> state = state();
        synchronized (state) {
            Object root = state.get("store");
            if (root == null) {
                root = new LinkedHashMap<String, Object>();
                state.put("store", root);
                ((Map<String, Object>) root).putAll(load());
            }
            return (Map<String, Object>) root;
        }
    }

    /** Puts every table back to the seed data. */
    public static void reset() {
        Map<String, Object> root = root();
        Map<String, Object> seed = load();
        synchronized (root) {
            root.clear();
            root.putAll(seed);
        }
    }

    /** A table of rows; created empty when no data file names it. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(String table) {
        return (List<Map<String, Object>>) root().computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** A table of key/value pairs; created empty when no data file names it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(String table) {
        return (Map<String, Object>) root().computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    /** The first row whose column equals value (compared as text), or null. */
    public static Map<String, Object> find(String table, String column, Object value) {
        for (Map<String, Object> row : list(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose column equals value (compared as text). */
    public static List<Map<String, Object>> findAll(String table, String column, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : list(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Next number of a counter (1, 2, ...), kept in the "Counters" table. */
    public static long nextId(String counter) {
        Map<String, Object> counters = map("Counters");
        long next = counters.containsKey(counter) ? ((Number) counters.get(counter)).longValue() + 1 : 1;
        counters.put(counter, next);
        return next;
    }

    static File dir() {
        return new File(System.getProperty("standin.dir", "stubs/server"));
    }

    private static Map<String, Object> load() {
        Map<String, Object> tables = new LinkedHashMap<>();
        File[] files = new File(dir(), "data").listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return tables;
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (tables.containsKey(e.getKey())) {
                        throw new IllegalStateException(f + ": table " + e.getKey() + " is already in another data file");
                    }
                    tables.put(e.getKey(), plain(e.getValue()));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
        return tables;
    }

    /** JSON to plain java.util values; whole numbers become Long, others Double. */
    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                m.put(x.getKey(), plain(x.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }
}
