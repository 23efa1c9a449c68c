package com.lanritor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the stand-in image server of stubs/ on a free port.
 */
class StubServer {

	static String url;

	static Process start() throws IOException {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ImageServer.java", "0").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		url = "http://localhost:" + line.substring(line.lastIndexOf(' ') + 1) + "/";
		return p;
	}
}
