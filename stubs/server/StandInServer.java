// Stand-in for the app's own server (https://api.example/..., http://api.exam-service.example/...
// and the other .example hosts), which can't be had: it answers the APIService.aspx calls and the
// file requests from the seed data in stubs/server/data and from what the calls post to it.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on port 80 (http) and 443 (https, certificate stubs/server/standin.p12 for the hosts
 * below) of one loopback address and dispatches each call by its method string to the handlers
 * that the area classes register.
 * <p>
 * Host names: the test JVM runs with {@code -Djdk.net.hosts.file=<build dir>/standin-hosts};
 * start() picks a loopback address of its own (127.x.y.z from the process id, so test runs of
 * several builds on one machine do not meet) and writes that file, naming the .example hosts at
 * it. With {@code -Dstandin.address=127.0.0.1} it uses that address and writes nothing (the
 * committed stubs/server/hosts maps the hosts there for a run by hand).
 * <p>
 * start() is idempotent for the whole JVM: the address and the data live in a JVM-wide place
 * (see Store), so a test class whose Robolectric sandbox loads these classes again reuses the
 * running server and the same data.
 */
public final class StandInServer {

    public static final String[] HOSTS = {
            "api.example", "api.exam-service.example", "apiwebsite.example",
            "images.examsite.example", "www.examsite.example", "vod.examsite.example"};

    private static final Map<String, Handler> handlers = new HashMap<>();
    private static final Gson gson = new Gson();

    private StandInServer() {
    }

    /** Starts the server once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        Map<String, Object> state = Store.state();
        synchronized (state) {
            if (state.get("address") != null) {
                return;
            }
            try {
                register();
                Store.root();
                String address = bind();
                state.put("address", address);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
    }

    /** Puts all stored data back to the seed data (accounts, answers, orders, ...). */
    public static void reset() {
        Store.reset();
    }

    /**
     * True when no request is being answered and none ended in the last millis: tests wait for
     * this before a reset, so a late request of the previous test does not meet the new data.
     */
    public static boolean quiet(long millis) {
        Map<String, Object> state = Store.state();
        AtomicLong busy = (AtomicLong) state.computeIfAbsent("busy", k -> new AtomicLong());
        AtomicLong last = (AtomicLong) state.computeIfAbsent("last", k -> new AtomicLong());
        return busy.get() == 0 && System.nanoTime() - last.get() > millis * 1_000_000L;
    }

    /** The loopback address the hosts resolve to, or null before start(). */
    public static String address() {
        return (String) Store.state().get("address");
    }

    private static void register() {
        Area[] areas = {
                new AccountMethods(), new QuestionMethods(), new AnswerMethods(), new CourseMethods(),
                new VideoMethods(), new DownloadMethods(), new OrderMethods(), new MeMethods(),
                new SignLiveMethods()};
        for (Area a : areas) {
            a.register(handlers);
        }
    }

    private static String bind() throws Exception {
        String fixed = System.getProperty("standin.address");
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        boolean writeHosts = fixed == null && hostsFile != null
                && !new File(hostsFile).getCanonicalPath().equals(new File(Store.dir(), "hosts").getCanonicalPath());
        long pid = ProcessHandle.current().pid();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        SSLContext ssl = sslContext();
        for (int attempt = 0; ; attempt++) {
            String address = fixed != null || !writeHosts ? (fixed != null ? fixed : "127.0.0.1")
                    : "127." + (1 + (pid >> 16 & 0x3f)) + "." + (pid >> 8 & 0xff) + "." + ((pid + attempt) & 0xff);
            InetAddress ip = InetAddress.getByAddress(InetAddress.getByName(address).getAddress());
            HttpServer http;
            HttpsServer https;
            try {
                http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
            } catch (BindException e) {
                if (writeHosts && attempt < 50) {
                    continue;
                }
                throw e;
            }
            try {
                https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
            } catch (BindException e) {
                http.stop(0);
                if (writeHosts && attempt < 50) {
                    continue;
                }
                throw e;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", StandInServer::serve);
            https.createContext("/", StandInServer::serve);
            http.setExecutor(pool);
            https.setExecutor(pool);
            http.start();
            https.start();
            if (writeHosts) {
                StringBuilder sb = new StringBuilder(address);
                for (String h : HOSTS) {
                    sb.append(' ').append(h);
                }
                sb.append("\n127.0.0.1 localhost\n");
                File f = new File(hostsFile);
                if (f.getParentFile() != null) {
                    f.getParentFile().mkdirs();
                }
                Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.US_ASCII));
            }
            return address;
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(Store.dir(), "standin.p12"))) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        // The first TLS provider: under Robolectric that is Conscrypt, which it installs ahead of
        // the JDK's (whose EC set-up then fails).
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static void serve(HttpExchange ex) throws IOException {
        AtomicLong busy = (AtomicLong) Store.state().computeIfAbsent("busy", k -> new AtomicLong());
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            ((AtomicLong) Store.state().computeIfAbsent("last", k -> new AtomicLong())).set(System.nanoTime());
            busy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Call call = Call.parse(host == null ? "" : host.replaceAll(":\\d+$", ""), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            synchronized (Store.root()) {
                answer = dispatch(call);
            }
        } catch (Reply.Failure f) {
            answer = f.answer;
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            answer = Reply.http(500, sw.toString());
        }
        Reply reply = answer instanceof Reply ? (Reply) answer
                : Reply.bytes("application/json; charset=utf-8",
                (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Object dispatch(Call call) throws Exception {
        if (call.path.contains("APIService.aspx")) {
            Handler h = call.method == null ? null : handlers.get(call.method);
            try {
                return h == null ? Reply.unknownMethod(call.method) : h.handle(call);
            } catch (Reply.Failure f) {
                return f.answer;
            }
        }
        String best = null;
        for (String key : handlers.keySet()) {
            if (key.startsWith("/") && call.path.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        if (best != null) {
            return handlers.get(best).handle(call);
        }
        File f = new File(new File(Store.dir(), "data/files"), call.path);
        if (!call.path.contains("..") && f.isFile()) {
            return Reply.file(f);
        }
        if (call.path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
            return Reply.png(0x9e9e9e);
        }
        return Reply.http(404, "not found: " + call.path);
    }

    /** Runs the server by hand: {@code java -Dstandin.address=127.0.0.1 ... server.StandInServer}. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on " + address() + " ports 80 and 443");
        Thread.currentThread().join();
    }
}
