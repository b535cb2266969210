// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * What a handler answers. The JSON answers use the envelope the response beans read: Result
 * ("true"/"false"), errCode, errMsg and Message, plus Data or ResultData.
 */
public final class Reply {

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The JSON envelope; add more keys with {@link #with}. */
    public static final class Envelope extends LinkedHashMap<String, Object> {
        public Envelope with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** Thrown by a handler (or {@link Call#requireUser}) to answer at once. */
    public static final class Failure extends RuntimeException {
        final Object answer;

        public Failure(Object answer) {
            super(String.valueOf(answer));
            this.answer = answer;
        }
    }

    public static Envelope ok() {
        return new Envelope().with("Result", "true").with("errCode", "0").with("errMsg", "").with("Message", "");
    }

    /** Success with the payload under "Data". */
    public static Envelope data(Object data) {
        return ok().with("Data", data);
    }

    /** Success with the payload under "ResultData". */
    public static Envelope resultData(Object data) {
        return ok().with("ResultData", data);
    }

    public static Envelope fail(String message) {
        return fail("1", message);
    }

    public static Envelope fail(String errCode, String message) {
        return new Envelope().with("Result", "false").with("errCode", errCode).with("errMsg", message).with("Message", message);
    }

    /** errCode "100" is what the app treats as an expired login. */
    public static Envelope notLoggedIn() {
        return fail("100", "登录已过期，请重新登录");
    }

    public static Envelope unknownMethod(String method) {
        return fail("404", "未知的接口: " + method);
    }

    /** A plain HTTP answer, for example an error status. */
    public static Reply http(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** A file's bytes, typed by its extension; 404 when it is missing. */
    public static Reply file(File f) throws IOException {
        if (!f.isFile()) {
            return http(404, "not found");
        }
        return bytes(contentType(f.getName()), Files.readAllBytes(f.toPath()));
    }

    /** A file under stubs/server/data/files. */
    public static Reply dataFile(String relative) throws IOException {
        return file(new File(new File(Store.dir(), "data/files"), relative));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (n.endsWith(".ts")) return "video/mp2t";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** A 16x16 PNG of one colour (0xRRGGBB), for pictures the data has no file for. */
    public static Reply png(int rgb) {
        try {
            int size = 16;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return bytes("image/png", png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }
}
