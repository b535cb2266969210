// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * Downloads: the HLS playlists and segments of the lesson videos (issue 11), on any of the hosts.
 * A lesson's video lives under vod/&lt;id&gt;, the lesson's TsTopUrl: vod/&lt;id&gt;/low.m3u8 lists
 * &lt;uuid&gt;/outputN.ts (the form the app's Downloader reads for download type 1), and
 * vod/&lt;id&gt;/mid/output.m3u8 and vod/&lt;id&gt;/high/output.m3u8 (MidPath, HighPath) list
 * outputN.ts. The first request under vod/&lt;id&gt;/ makes these files, SEGMENTS small MPEG-TS
 * segments each, in a folder of the server's own; they are then served from there, so a file
 * removed from that folder answers 404.
 */
public final class DownloadMethods implements Area {

    /** Segments per playlist; the app's Downloader counts a video done only above ten. */
    public static final int SEGMENTS = 12;

    private static final int PACKETS_PER_SEGMENT = 16;

    @Override
    public void register(Map<String, Handler> m) {
        m.put("/vod/", call -> {
            String[] parts = call.path.split("/");
            if (call.path.contains("..") || parts.length < 4) {
                return Reply.http(404, "not found: " + call.path);
            }
            videoDir(parts[2]);
            return Reply.file(new File(root(), call.path));
        });
    }

    /** The folder of vod/&lt;id&gt;, made with its playlists and segments if it is not there. */
    public static File videoDir(String id) throws IOException {
        File dir = new File(new File(root(), "vod"), id);
        synchronized (DownloadMethods.class) {
            if (!dir.isDirectory()) {
                String uuid = UUID.nameUUIDFromBytes(("vod/" + id).getBytes(StandardCharsets.UTF_8)).toString();
                write(new File(dir, "low.m3u8"), playlist(uuid + "/"));
                write(new File(dir, "mid/output.m3u8"), playlist(""));
                write(new File(dir, "high/output.m3u8"), playlist(""));
                for (int i = 0; i < SEGMENTS; i++) {
                    write(new File(dir, uuid + "/output" + i + ".ts"), segment(i));
                    write(new File(dir, "mid/output" + i + ".ts"), segment(i));
                    write(new File(dir, "high/output" + i + ".ts"), segment(i));
                }
            }
        }
        return dir;
    }

    /** One folder for the whole JVM (kept with the server's state). */
    private static File root() {
        Map<String, Object> state = Store.state();
        synchronized (state) {
            Object dir = state.get("vodDir");
            if (dir == null) {
                try {
                    dir = Files.createTempDirectory("standin-vod").toFile().getAbsolutePath();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                state.put("vodDir", dir);
            }
            return new File((String) dir);
        }
    }

    private static byte[] playlist(String prefix) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append("#EXTINF:10.0,\n").append(prefix).append("output").append(i).append(".ts\n");
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** 188-byte transport packets: sync byte, a PID, the segment number, stuffing. */
    private static byte[] segment(int index) {
        byte[] b = new byte[188 * PACKETS_PER_SEGMENT];
        for (int p = 0; p < PACKETS_PER_SEGMENT; p++) {
            int o = p * 188;
            b[o] = 0x47;
            b[o + 1] = 0x01;
            b[o + 2] = 0x00;
            b[o + 3] = (byte) (0x10 | (p & 0x0f));
            b[o + 4] = (byte) index;
            for (int i = o + 5; i < o + 188; i++) {
                b[i] = (byte) 0xff;
            }
        }
        return b;
    }

    private static void write(File f, byte[] bytes) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
    }
}
