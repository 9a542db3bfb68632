// Stand-in for the web-mail administration server used by RdbmsRemoteService,
// for local runs and tests. Accounts live in memory only.
// Run: java stubs/WebMailServer.java <port>   (then use host 127.0.0.1:<port>)
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class WebMailServer implements HttpHandler {
	// user@vdomain -> {pass, uid, modifiedtime}
	private final Map accounts = new HashMap();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/web_email/m/", new WebMailServer());
		server.start();
	}

	@SuppressWarnings("unchecked")
	public synchronized void handle(HttpExchange ex) throws IOException {
		// the service URL-encodes the values in GB2312, so they are decoded the same way
		String query = ex.getRequestURI().getRawQuery();
		String user = param(query, "user");
		String vdomain = param(query, "vdomain");
		String key = user + "@" + vdomain;
		String[] account = new String[] { param(query, "pass"), param(query, "uid"),
				param(query, "modifiedtime") };
		String path = ex.getRequestURI().getPath();
		String answer;
		int status = 200;
		if (!path.matches("/web_email/m/u(add|mod|search|del)\\.php")) {
			status = 404;
			answer = "error: unknown page " + path;
		} else if (user.length() == 0 || vdomain.length() == 0) {
			answer = "error: user and vdomain are required";
		} else if (path.equals("/web_email/m/usearch.php")) {
			String[] found = (String[]) accounts.get(key);
			answer = found == null ? "not found " + key
					: "found " + key + " uid=" + found[1] + " modifiedtime=" + found[2];
		} else if (path.equals("/web_email/m/uadd.php")) {
			answer = accounts.putIfAbsent(key, account) == null ? "added " + key
					: "error: " + key + " exists";
		} else if (path.equals("/web_email/m/umod.php")) {
			answer = accounts.replace(key, account) != null ? "modified " + key : "not found " + key;
		} else {
			answer = accounts.remove(key) != null ? "deleted " + key : "not found " + key;
		}
		byte[] body = (answer + "\n").getBytes("GB2312");
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=GB2312");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String param(String query, String name) throws IOException {
		if (query != null) {
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++) {
				if (pairs[i].startsWith(name + "=")) {
					return URLDecoder.decode(pairs[i].substring(name.length() + 1), "GB2312");
				}
			}
		}
		return "";
	}
}
