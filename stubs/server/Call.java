// Part of the stand-in for the app's own server (see StandInServer).
package server;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: {@code GET <base>APIService.aspx/?method=..&v=..&timestamp=..&req=..}, the same
 * four as parts of a multipart POST, or a plain GET of a path. req is read back the way
 * network.CourseTask wrote it (URL-safe Base64 of the GBK bytes of a JSON text).
 */
public final class Call {

    /** One multipart part: text or a file's bytes. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String host;
    public final String path;
    /** The method string, null for a plain GET of a file. */
    public final String method;
    public final String v;
    public final String timestamp;
    /** The decoded req JSON: an object as a map; an array is kept under the key "" . */
    public final Map<String, Object> req;
    /** Query parameters as sent. */
    public final Map<String, String> query;
    /** Multipart parts by name (the file name is split off the name). */
    public final Map<String, Part> parts;

    Call(String host, String path, Map<String, String> query, Map<String, Part> parts) {
        this.host = host;
        this.path = path;
        this.query = query;
        this.parts = parts;
        this.method = first("method");
        this.v = first("v");
        this.timestamp = first("timestamp");
        this.req = decodeReq(first("req"));
    }

    private String first(String key) {
        if (query.containsKey(key)) {
            return query.get(key);
        }
        Part p = parts.get(key);
        return p == null ? null : p.text();
    }

    /** A payload value as text ("" values stay ""), or null when absent. */
    public String param(String key) {
        Object o = req.get(key);
        if (o == null) {
            return null;
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    public int intParam(String key, int fallback) {
        String s = param(key);
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A payload array (what JsonParams.putArray sent), or null. */
    @SuppressWarnings("unchecked")
    public List<Object> listParam(String key) {
        Object o = req.get(key);
        return o instanceof List ? (List<Object>) o : null;
    }

    /**
     * The account of UserGroupId when UserAuthKey is a key one of its logins got, else null.
     */
    public Map<String, Object> user() {
        String id = param("UserGroupId");
        String key = param("UserAuthKey");
        if (id == null || id.isEmpty() || key == null || key.isEmpty()) {
            return null;
        }
        if (!id.equals(String.valueOf(Store.map("AuthKeys").get(key)))) {
            return null;
        }
        return Store.find("Accounts", "UserGroupId", id);
    }

    /** Like user(), but answers "login expired" (errCode 100) when there is none. */
    public Map<String, Object> requireUser() {
        Map<String, Object> u = user();
        if (u == null) {
            throw new Reply.Failure(Reply.notLoggedIn());
        }
        return u;
    }

    // ---- parsing

    static Call parse(String host, String rawPath, String rawQuery, String contentType, InputStream body) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        readForm(rawQuery, query);
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] bytes = readAll(body);
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) {
                readParts(bytes, m.group(1), parts);
            }
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(bytes, StandardCharsets.UTF_8), query);
        }
        return new Call(host, rawPath, query, parts);
    }

    private static void readForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void readParts(byte[] body, String boundary, Map<String, Part> out) {
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(text.substring(start, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] data = new byte[next - headerEnd - 4];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                String n = name.group(1);
                out.put(n, new Part(n, file.find() ? file.group(1) : null, data));
            }
            pos = next + 2;
        }
    }

    /** The reverse of network.CourseTask: URL-safe Base64, GBK, JSON. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> decodeReq(String req) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (req == null || req.isEmpty()) {
            return m;
        }
        String json = new String(Base64.getUrlDecoder().decode(req.trim().replace('+', '-').replace('/', '_')), Charset.forName("GBK"));
        if (json.isEmpty()) {
            return m;
        }
        Object o = Store.plain(JsonParser.parseString(json));
        if (o instanceof Map) {
            m.putAll((Map<String, Object>) o);
        } else {
            m.put("", o);
        }
        return m;
    }

    /** The forward coding, for tests and tools that build a req by hand. */
    public static String encodeReq(String json) {
        return Base64.getUrlEncoder().encodeToString(json.getBytes(Charset.forName("GBK")));
    }
}
