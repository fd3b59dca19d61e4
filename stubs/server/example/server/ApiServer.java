/*
 * Replacement, for tests and the start, of the two servers the app calls and that can't be had
 * here: the registration server (register.php, HTTPS on 127.0.0.1:443 with the build's
 * self-signed target/stub-tls.p12, which the tests trust) and the scores feed (resultpoola.php,
 * HTTP on 127.0.0.1:80); stubs/hosts points api.example and scores.example at them.
 */
package example.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both servers start listening in the constructor, so start() returns a live instance and stop()
 * ends both at once. register parses the url-encoded body and requires pn_id and device_id. It
 * then stores the remaining fields under device_id in devices and answers new or updated. scores
 * rereads the CSV on each request, skips # and blank lines, and sends every field as a string.
 * Points are twice the wins plus the no-results, so 3 won and 1 n/r gives 7.
 */
public class ApiServer {
	/** Registered devices: device id to its pn_id, phone and parent_id. */
	public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
	private final Path teams;
	private final HttpServer server;
	private final HttpsServer secureServer;

	private ApiServer(Path teams) throws IOException {
		this.teams = teams;
		SSLContext tls;
		try (InputStream in = Files.newInputStream(Path.of("target", "stub-tls.p12"))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, "changeit".toCharArray());
			KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509");
			managers.init(keys, "changeit".toCharArray());
			tls = SSLContext.getInstance("TLS");
			tls.init(managers.getKeyManagers(), null, null);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/projects/worldcup/rest/resultpoola.php", this::scores);
		server.start();
		secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		secureServer.setHttpsConfigurator(new HttpsConfigurator(tls));
		secureServer.createContext("/projects/worldcup/rest/register.php", this::register);
		secureServer.start();
	}

	/** Starts both servers, reading the teams from stubs/teams.csv. */
	public static ApiServer start() throws IOException {
		return new ApiServer(Path.of("stubs", "teams.csv"));
	}

	public void stop() {
		server.stop(0);
		secureServer.stop(0);
	}

	private void register(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		if (!"POST".equals(exchange.getRequestMethod()) || !form.containsKey("pn_id")
				|| !form.containsKey("device_id")) {
			reply(exchange, 400, "{\"error\":\"a POST with pn_id and device_id is required\"}");
			return;
		}
		String deviceId = form.remove("device_id");
		boolean isNew = devices.put(deviceId, form) == null;
		JSONObject answer = new JSONObject(form);
		try {
			answer.put("device_id", deviceId).put("status", isNew ? "new" : "updated");
		} catch (JSONException e) {
			throw new IOException(e);
		}
		reply(exchange, 200, answer.toString());
	}

	/** Each pool by points, then net run rate; pool A first. */
	private void scores(HttpExchange exchange) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(teams)) {
			if (!line.startsWith("#") && !line.isBlank()) {
				rows.add(line.split(","));
			}
		}
		rows.sort(Comparator.comparing((String[] r) -> r[1])
				.thenComparing(r -> -points(r))
				.thenComparing(r -> -Double.parseDouble(r[5])));
		JSONArray data = new JSONArray();
		try {
			for (String[] r : rows) {
				int won = Integer.parseInt(r[2]), lost = Integer.parseInt(r[3]),
						noResult = Integer.parseInt(r[4]);
				data.put(new JSONObject().put("team", r[0])
						.put("matches", String.valueOf(won + lost + noResult))
						.put("won", r[2]).put("lost", r[3]).put("n/r", r[4])
						.put("point", String.valueOf(points(r))).put("nrr", r[5]));
			}
			reply(exchange, 200, new JSONObject().put("data", data).toString());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static int points(String[] r) {
		return 2 * Integer.parseInt(r[2]) + Integer.parseInt(r[4]);
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
