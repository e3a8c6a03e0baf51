// Stand-in for the content servers that the app names (bcs.duapp.com for the channel, picture and
// clip lists, stream.example for guides and replays): it serves the files under one folder, for GET
// and POST alike, the path URL-decoded and the query ignored. The hosts file beside it points those
// names at this machine, where it listens on 127.0.0.1:80.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class ContentServer implements HttpHandler {
	private final File root;

	private ContentServer(File root) {
		this.root = root;
	}

	/**
	 * Serves the folder named by the property content.dir (stubs/data by default); a server that
	 * already listens on the port is left to serve it.
	 */
	public static synchronized void start() throws IOException {
		File root = new File(System.getProperty("content.dir", "stubs/data"));
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", new ContentServer(root));
			server.setExecutor(Executors.newCachedThreadPool(runnable -> {
				Thread thread = new Thread(runnable, "content-server");
				thread.setDaemon(true);
				return thread;
			}));
			server.start();
		} catch (BindException e) {
			// Started before, in this JVM or by another class loader.
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try (InputStream body = exchange.getRequestBody()) {
			// The request body is read out before the reply, so a POST body is consumed even
			// though it is ignored.
			body.readAllBytes();
		}
		File file = new File(root, exchange.getRequestURI().getPath());
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] data = Files.readAllBytes(file.toPath());
		String name = file.getName();
		exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html; charset=utf-8"
				: name.endsWith(".xml") ? "text/xml; charset=utf-8"
				: name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8");
		// A length of 0 would make HttpServer send a chunked body, so an empty file is answered
		// with -1, meaning no body.
		exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
