// Stand-in for the app's server (REST API at api.vendor.example + file server): the entry point.
package stubs.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's REST paths and api/file/read on 127.0.0.1 from an in-memory store seeded from
 * data.json. Point the app at it with -Dsiter.server=http://127.0.0.1:PORT/ .
 *
 * <pre>java -cp gson.jar:classes stubs.server.ApiServer [--port N] [--data stubs/server/data.json] [--no-stdin]</pre>
 * Prints "ApiServer listening on http://127.0.0.1:PORT/" once ready; stops when stdin closes
 * (unless --no-stdin) or when killed. Requests are logged to stderr.
 */
public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private ApiServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh store read from data. */
    public static ApiServer start(int port, Path data) throws IOException {
        Store store = Store.load(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", new Api(store));
        http.start();
        return new ApiServer(http, pool, store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last verification code "sent" to a phone number or e-mail address, or null. */
    public String lastCode(String to) {
        synchronized (store) {
            Store.Code c = store.lastCode(to);
            return c == null ? null : c.code();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        Path data = Path.of("stubs/server/data.json");
        boolean watchStdin = true;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> data = Path.of(args[++i]);
                case "--no-stdin" -> watchStdin = false;
                default -> {
                    System.err.println("usage: ApiServer [--port N] [--data path/to/data.json] [--no-stdin]");
                    System.exit(2);
                }
            }
        }
        ApiServer server;
        try {
            server = start(port, data);
        } catch (IOException | RuntimeException e) {
            System.err.println("ApiServer: cannot start with data " + data + ": " + e);
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("ApiServer listening on " + server.url());
        System.out.flush();
        if (!watchStdin) {
            Thread.currentThread().join();   // until killed
        }
        // A parent that dies closes our stdin: stop with it.
        InputStream in = System.in;
        byte[] buf = new byte[256];
        while (in.read(buf) >= 0) { /* ignore input */ }
        System.exit(0);
    }
}
