/*
 * Stand-in for the web sites that cannot be reached here (ASOS and the suppliers' shops): serves
 * the files below stubs/site/ over http on 8080 and https on 8443 (self-signed keystore site.p12).
 * A folder gives its index.html; a path with no file answers 302 to "/". Run from the project
 * root: java stubs/SiteStub.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SiteStub {
	private static final Path SITE = Paths.get("stubs", "site");

	public static void main(String[] args) throws Exception {
		char[] password = "stubpass".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/site.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", SiteStub::serve);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
		System.out.println("site stub: http 8080, https 8443");
	}

	private static void serve(HttpExchange exchange) throws IOException {
		Path file = SITE.resolve(exchange.getRequestURI().getPath().substring(1));
		if (Files.isDirectory(file)) {
			file = file.resolve("index.html");
		}
		if (!Files.isRegularFile(file)) {
			exchange.getResponseHeaders().set("Location", "/");
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		exchange.getResponseHeaders().set("Content-Type",
				file.toString().endsWith(".jpg") ? "image/jpeg" : "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
