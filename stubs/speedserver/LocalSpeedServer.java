/*
 * Serves fake speed-test endpoints over HTTPS on 127.0.0.1. start() builds a key store with
 * keytool, copies its certificate into a separate trust store and binds the server; then handle()
 * sends each request to a canned reply, a paced download or a paced upload count. stop() closes
 * the server and deletes the temporary folder.
 */
package speedserver;

// Local stand-in for the public speed-test servers, which can't be reached from tests. It serves
// the config and server-list XML, the two download files and the upload endpoint over HTTPS on
// 127.0.0.1, with a self-signed certificate made at start by the JDK's keytool. Tests trust that
// certificate (see trustStoreFile()); the app's own trust checks stay on.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalSpeedServer {
    private static final String ALIAS = "speedserver";
    /** Password of both key store files; they live only in a temporary folder. */
    private static final String PASSWORD = "speedserver";
    private static final int LARGE_FILE_SIZE = 4 * 1024 * 1024;
    private static final int SMALL_FILE_SIZE = 2 * 1024 * 1024;
    /**
     * Pace of each transfer, about 25 Mbps, so it lasts some time as on a real network and the
     * app's live rates can be seen.
     */
    private static final long BYTES_PER_MILLI = 3200;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final File directory;
    private final File trustStoreFile;
    private final byte[] randomBlock;

    private LocalSpeedServer(HttpsServer server, ExecutorService executor, File directory,
            File trustStoreFile) {
        this.server = server;
        this.executor = executor;
        this.directory = directory;
        this.trustStoreFile = trustStoreFile;
        this.randomBlock = new byte[64 * 1024];
        new Random().nextBytes(randomBlock);
    }

    /**
     * Makes the certificate, binds 127.0.0.1 on a free port and starts serving.
     */
    public static LocalSpeedServer start() throws Exception {
        File directory = Files.createTempDirectory("speedserver").toFile();
        File keyStoreFile = new File(directory, "speedserver.p12");
        File trustStoreFile = new File(directory, "speedserver-trust.p12");
        char[] password = PASSWORD.toCharArray();
        try {
            runKeytool(keyStoreFile);

            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                keyStore.load(in, password);
            }
            Certificate certificate = keyStore.getCertificate(ALIAS);

            // A trust store with the certificate only, no private key
            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry(ALIAS, certificate);
            try (OutputStream out = new FileOutputStream(trustStoreFile)) {
                trustStore.store(out, password);
            }

            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), null, new SecureRandom());

            HttpsServer server = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
            ExecutorService executor = Executors.newFixedThreadPool(8, runnable -> {
                Thread thread = new Thread(runnable, "local-speed-server");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            LocalSpeedServer speedServer = new LocalSpeedServer(server, executor, directory,
                    trustStoreFile);
            server.createContext("/", speedServer::handle);
            server.start();
            return speedServer;
        } catch (Exception e) {
            deleteFiles(directory);
            throw e;
        }
    }

    private int port() {
        return server.getAddress().getPort();
    }

    /**
     * "https://127.0.0.1:PORT", without a trailing slash; the value for speedtest.base.url.
     */
    public String baseUrl() {
        return "https://127.0.0.1:" + port();
    }

    /**
     * PKCS12 file holding only the certificate, for javax.net.ssl.trustStore.
     */
    public File trustStoreFile() {
        return trustStoreFile;
    }

    /**
     * Password of both files.
     */
    public String keyStorePassword() {
        return PASSWORD;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        deleteFiles(directory);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && "/speedtest-config.php".equals(path)) {
                // The client address and coordinates are fixed here whatever address the request
                // comes from, whereas the public service reports the caller's own.
                sendText(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<settings><client ip=\"127.0.0.1\" lat=\"40.0\" lon=\"-74.0\" isp=\"local\"/></settings>\n");
            } else if ("GET".equals(method) && "/speedtest-servers-static.php".equals(path)) {
                sendText(exchange, 200, serverList());
            } else if ("GET".equals(method) && "/speedtest/random4000x4000.jpg".equals(path)) {
                sendRandom(exchange, LARGE_FILE_SIZE);
            } else if ("GET".equals(method) && "/speedtest/random3000x3000.jpg".equals(path)) {
                sendRandom(exchange, SMALL_FILE_SIZE);
            } else if ("POST".equals(method) && "/speedtest/upload.php".equals(path)) {
                long size = 0;
                long start = System.nanoTime();
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        size += bytesRead;
                        pace(size, start);
                    }
                }
                sendText(exchange, 200, "size=" + size);
            } else {
                sendText(exchange, 404, "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private String serverList() {
        int port = port();
        String url = "http://127.0.0.1:" + port + "/speedtest/upload.php";
        // Unlike the long public list, this has exactly two entries, both on this server. They
        // differ only in id, name, coordinates and host, so distance-based choice sees one near
        // and one far entry.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<settings>\n<servers>\n"
                + "<server url=\"" + url + "\" lat=\"40.1\" lon=\"-74.1\" name=\"Local Near\""
                + " country=\"Local\" cc=\"LC\" sponsor=\"Local Stub\" id=\"1\""
                + " host=\"127.0.0.1:" + port + "\"/>\n"
                + "<server url=\"" + url + "\" lat=\"10.0\" lon=\"10.0\" name=\"Local Far\""
                + " country=\"Local\" cc=\"LC\" sponsor=\"Local Stub\" id=\"2\""
                + " host=\"localhost:" + port + "\"/>\n"
                + "</servers>\n</settings>\n";
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        String type = text.startsWith("<") ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void sendRandom(HttpExchange exchange, int size) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, size);
        long start = System.nanoTime();
        try (OutputStream out = exchange.getResponseBody()) {
            int left = size;
            while (left > 0) {
                int count = Math.min(left, randomBlock.length);
                out.write(randomBlock, 0, count);
                left -= count;
                pace(size - left, start);
            }
        }
    }

    /**
     * Sleeps until count bytes are due since start (System.nanoTime()).
     */
    private static void pace(long count, long start) throws IOException {
        // The public servers do not throttle like this. With integer division, one full 64 KiB
        // block (65536 bytes) is due after 65536 / 3200 = 20 ms, and the whole 4 MiB file after
        // 4194304 / 3200 = 1310 ms; a transfer already behind schedule does not sleep.
        long wait = count / BYTES_PER_MILLI - (System.nanoTime() - start) / 1_000_000L;
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
    }

    private static void runKeytool(File keyStoreFile) throws Exception {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        ProcessBuilder builder = new ProcessBuilder(keytool, "-genkeypair",
                "-alias", ALIAS,
                "-keyalg", "RSA",
                "-keysize", "2048",
                "-validity", "2",
                "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", keyStoreFile.getAbsolutePath(),
                "-storetype", "PKCS12",
                "-storepass", PASSWORD,
                "-keypass", PASSWORD);
        builder.redirectErrorStream(true);
        Process process = builder.start();
        process.getOutputStream().close();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(output);
        }
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException("keytool did not finish");
        }
        if (process.exitValue() != 0 || !keyStoreFile.isFile()) {
            throw new IOException("keytool failed (" + process.exitValue() + "): "
                    + output.toString(StandardCharsets.UTF_8));
        }
    }

    private static void deleteFiles(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        directory.delete();
    }
}
