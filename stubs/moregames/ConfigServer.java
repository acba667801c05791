/*
 * Stand-in for the more-games config server at www.moregames.example, which can't be had here: a
 * small HTTP server on this machine that serves the XML it is given, with the JVM's HTTP proxy
 * pointed at it, so the game's fetch of that URL stays on this machine.
 */
package moregames;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {

	private final HttpServer server;
	private volatile String config;
	private volatile int requests;

	public ConfigServer(String xml) throws IOException {
		config = xml;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/html/index.xml", exchange -> {
			byte[] body = config.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
			requests++;
		});
		server.start();
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void serve(String xml) {
		config = xml;
	}

	/** How many configs have been sent. */
	public int requests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}
}
