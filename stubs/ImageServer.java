/*
 * Stand-in for the app's image server, which is not to be had: answers get_list_image.php
 * (NumberRows, country) from stubs/images.csv and serves the PNG files beside it.
 * Start from the project's root: java stubs/ImageServer.java [port]  (8080 by default, 0 for a
 * free one); it prints the port that it listens on.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ImageServer {

	static final Path Dir = Path.of("stubs");

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost",
				args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
		server.createContext("/get_list_image.php", ImageServer::listImages);
		server.createContext("/", ImageServer::image);
		server.start();
		System.out.println("ImageServer listening on port " + server.getAddress().getPort());
	}

	/** Rows of the asked country and rows with none, in id order, at most NumberRows. */
	static void listImages(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				params.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
			}
		}
		int rows = Integer.parseInt(params.getOrDefault("NumberRows", "0"));
		String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
		List<String> lines = Files.readAllLines(Dir.resolve("images.csv"));
		lines.remove(0);
		lines.sort((a, b) -> Integer.parseInt(a.split(",")[0]) - Integer.parseInt(b.split(",")[0]));
		StringJoiner json = new StringJoiner(",", "[", "]");
		int count = 0;
		for (String line : lines) {
			String[] f = line.split(",", -1); // id,file,country,rotation; empty is null
			if (count < rows && (f[2].isEmpty() || f[2].equals(params.get("country")))) {
				json.add("{\"id\":" + f[0] + ",\"img_src\":\"" + host + f[1] + "\",\"country\":"
						+ quote(f[2]) + ",\"rotation\":" + quote(f[3]) + "}");
				count++;
			}
		}
		send(ex, 200, "application/json", json.toString().getBytes(UTF_8));
	}

	static String quote(String value) {
		return value.isEmpty() ? "null" : "\"" + value + "\"";
	}

	static void image(HttpExchange ex) throws IOException {
		Path file = Dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
		if (Dir.equals(file.getParent()) && file.toString().endsWith(".png") && Files.isRegularFile(file)) {
			send(ex, 200, "image/png", Files.readAllBytes(file));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
