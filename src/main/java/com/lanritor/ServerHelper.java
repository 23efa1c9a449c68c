/*
 * Builds a form-encoded body from name and value pairs and sends it in one POST, turning every
 * outcome into a MessServer.
 */
package com.lanritor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts the parameters added to it to a script of the image server, whose address is the system
 * property server.url (this machine by default). The callers' flags have no effect.
 */
public class ServerHelper {

	private static final String ServerURL = "http://localhost:8080/";

	/**
	 * Pairs stay for the life of the instance, so each request sends every pair added so far.
	 */
	private final StringBuilder _params = new StringBuilder();

	public void AddParameterForDataUpdate(String name, String value, boolean flag1, boolean flag2) {
		if (_params.length() > 0) {
			_params.append('&');
		}
		// Adding NumberRows 20 and then country en gives NumberRows=20&country=en.
		_params.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	public MessServer GetStringResultWithParams(String script, boolean flag1, boolean flag2) {
		try {
			// The property is read on each call, so it can change between requests; the base must
			// end in a slash because the script name is appended to it.
			URL url = new URL(System.getProperty("server.url", ServerURL) + script);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(_params.toString().getBytes(StandardCharsets.UTF_8));
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return new MessServer(MessType.ResultError, "HTTP " + conn.getResponseCode());
			}
			try (InputStream in = conn.getInputStream()) {
				return new MessServer(MessType.ResultOK,
						new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			// Failures such as a refused connection become an error that carries the exception's
			// text.
			return new MessServer(MessType.ResultError, e.toString());
		}
	}
}
