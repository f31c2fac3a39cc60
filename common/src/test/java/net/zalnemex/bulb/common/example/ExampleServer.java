package net.zalnemex.bulb.common.example;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the example webapp (src/test/webapp) in embedded Jetty with JSP on 127.0.0.1, under the context path
 * /example. The webapp is laid out anew in target/example-webapp, with the library's log4j-dynamic.properties in
 * WEB-INF/classes; the logs go to its WEB-INF/logs/example/. Run from common/: mvn -q test-compile exec:exec
 */
public class ExampleServer {
	public static Path root;
	public static String base;
	private static Server shared;

	public static Server start(int port) throws Exception {
		root = Paths.get("target/example-webapp").toAbsolutePath();
		if (Files.exists(root)) {
			try (Stream<Path> old = Files.walk(root)) {
				old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		Path src = Paths.get("src/test/webapp");
		try (Stream<Path> files = Files.walk(src)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path to = root.resolve(src.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(to);
				} else {
					Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		Files.createDirectories(root.resolve("WEB-INF/classes"));
		// as a deployed webapp would hold it, for DynamicLoadLog4j
		Files.copy(ExampleServer.class.getResourceAsStream("/log4j-dynamic.properties"),
				root.resolve("WEB-INF/classes/log4j-dynamic.properties"));

		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		WebAppContext webapp = new WebAppContext(root.toString(), "/example");
		// the library's classes (its TLD and META-INF/resources) sit on the class path, not in WEB-INF
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/common/target/classes/?");
		webapp.setTempDirectory(new File("target/example-work"));
		server.setHandler(webapp);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/example/";
		return server;
	}

	/** One server on a free port for all tests in this JVM. */
	public static synchronized String shared() throws Exception {
		if (shared == null) {
			shared = start(0);
		}
		return base;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("example: " + base);
		server.join();
	}
}
