package com.lanritor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in image server of stubs/ on a free port for a test class.
 */
class StubServer extends ExternalResource {

	static String url;

	Process process;

	@Override
	protected void before() throws IOException {
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ImageServer.java", "0").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		url = "http://localhost:" + line.substring(line.lastIndexOf(' ') + 1) + "/";
	}

	@Override
	protected void after() {
		process.destroy();
	}
}
