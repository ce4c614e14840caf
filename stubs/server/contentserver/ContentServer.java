/*
 * Stand-in for the app's content servers (ringtones.example, wallpaper-api.example, data.example and
 * LookClient's host): a static-file server on this machine that serves <root>/<Host header>/<path> over
 * HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443, 404 for what is not there. The root is the system
 * property "content.root" (default: the sample content in stubs/content); the certificate is the
 * self-signed one the build makes (system property "content.keystore"). Tests and the start command
 * start it in-process; the test JVM reaches it through stubs/hosts.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer implements HttpHandler {
    private final File root;

    private ContentServer(File root) {
        this.root = root;
    }

    /** Starts both listeners once per JVM (a JVM-wide mark: each Robolectric sandbox loads this class anew). */
    public static synchronized void start() throws Exception {
        if (System.getProperty("content.server.started") != null) return;
        ContentServer handler = new ContentServer(new File(System.getProperty("content.root", "stubs/content")));
        InetSocketAddress local = new InetSocketAddress("127.0.0.1", 80);
        HttpServer http = HttpServer.create(local, 0);
        http.createContext("/", handler);
        http.start();

        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("content.keystore", "target/content-server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.start();
        System.setProperty("content.server.started", "true");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        File file = new File(new File(root, host), exchange.getRequestURI().getPath());
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null || type.startsWith("text/") ? "text/plain; charset=utf-8" : type);
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
