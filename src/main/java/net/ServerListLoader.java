package net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the client position and the list of speed-test servers, then sets finished. The caller
 * creates the maps and resets the fields before start().
 */
public final class ServerListLoader extends Thread {
    /**
     * Server id to upload URL, for example "http://host:8080/speedtest/upload.php".
     */
    public HashMap<Integer, String> serverUrls;
    /**
     * Server id to [latitude, longitude, name, country, sponsor, host]. The host (host:port) is
     * the key the caller keeps in its seen set.
     */
    public HashMap<Integer, List<String>> serverDetails;
    public double latitude;
    public double longitude;
    /**
     * Volatile: the caller polls it from another thread. Every other field is written before it,
     * so reading true makes those writes visible.
     */
    public volatile boolean finished;

    static final String TAG = "server_list_loader";
    /**
     * System property that points both addresses at another base, for example
     * "https://127.0.0.1:43210".
     */
    static final String BASE_URL_PROPERTY = "speedtest.base.url";
    static final String DEFAULT_BASE_URL = "https://www.speedtest.net";
    static final String CONFIG_PATH = "/speedtest-config.php";
    static final String SERVERS_PATH = "/speedtest-servers-static.php";

    /**
     * Whitespace is required after the name, so <clients> and a bare <client> do not match.
     */
    private static final Pattern CLIENT = Pattern.compile("<client\\s[^>]*>");
    private static final Pattern SERVER = Pattern.compile("<server\\s[^>]*>");
    /**
     * Only double-quoted values are read. Entities such as &amp; are kept as written.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*\"([^\"]*)\"");

    @Override
    public final void run() {
        try {
            String base = baseUrl();
            // Client position
            Matcher client = CLIENT.matcher(fetch(base + CONFIG_PATH));
            // Only the first client element is used. Without one, latitude and longitude keep
            // their reset values.
            if (client.find()) {
                HashMap<String, String> attributes = attributes(client.group());
                // Both are parsed before either is set, so a bad value keeps 0.0 for both.
                double clientLatitude = Double.parseDouble(attributes.get("lat"));
                double clientLongitude = Double.parseDouble(attributes.get("lon"));
                latitude = clientLatitude;
                longitude = clientLongitude;
            }
            // Server list
            Matcher server = SERVER.matcher(fetch(base + SERVERS_PATH));
            // An exception on one server stops the rest of the list; servers already added stay in
            // the maps.
            while (server.find()) {
                addServer(attributes(server.group()));
            }
            Log.i(TAG, "run: " + serverUrls.size() + " servers");
        } catch (Exception e) {
            Log.i(TAG, "run: " + e);
        } finally {
            // Set in finally, so a polling caller always sees the end, even after a failed fetch
            // or an Error.
            finished = true;
        }
    }

    private void addServer(HashMap<String, String> attributes) {
        ArrayList<String> details = new ArrayList<>();
        details.add(attributes.get("lat"));
        details.add(attributes.get("lon"));
        details.add(attributes.get("name"));
        details.add(attributes.get("country"));
        details.add(attributes.get("sponsor"));
        details.add(attributes.get("host"));
        // A missing or non-numeric id throws here and ends the whole run. Any other missing
        // attribute becomes a null entry.
        Integer id = Integer.valueOf(attributes.get("id"));
        // A repeated id overwrites the earlier entry in both maps.
        serverUrls.put(id, attributes.get("url"));
        serverDetails.put(id, details);
    }

    static String baseUrl() {
        // Both paths are appended to the same base, so the property redirects both requests.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Reads the whole body of a GET as UTF-8 text, with the platform's default TLS checks.
     */
    static String fetch(String address) throws Exception {
        URLConnection connection = new URL(address).openConnection();
        // Waits at most 10 s to connect and 15 s for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try (InputStream inputStream = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                body.write(buffer, 0, bytesRead);
            }
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    static HashMap<String, String> attributes(String element) {
        HashMap<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(element);
        while (matcher.find()) {
            // If an attribute name repeats, the last value wins.
            attributes.put(matcher.group(1), matcher.group(2));
        }
        return attributes;
    }
}
