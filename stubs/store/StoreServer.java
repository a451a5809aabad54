/*
 * Stand-in for the store servers, for runs on this machine only: one small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every host by path. The app's fixed server addresses reach it
 * through the JVM's proxy setting. Each answer is computed from the request and the catalogue files
 * beside it (models.txt, products.txt and the product files).
 */
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StoreServer {

	public static final File CATALOGUE = new File("stubs/store");
	private static final Charset EUC_KR = Charset.forName("EUC-KR");
	private static final int PAID_CODE = 2;
	private static final int NOT_SERVED = 100;

	private final File m_dir;
	private final Map<String, String> m_models = new HashMap<>();
	/** pid to columns: pid, AID, package, versionCode, version, title, contentType, price, file[, cover] */
	private final Map<String, String[]> m_products = new LinkedHashMap<>();
	private final Set<String> m_bought = new HashSet<>();
	/** Notifications received: the pid, the MDN header and the body of each. */
	private final java.util.List<String> m_notified = new java.util.concurrent.CopyOnWriteArrayList<>();
	private HttpServer m_server;
	private volatile int m_failStatus = 0;
	/** Bytes of a file sent before each pause of 100 ms, so that progress can be watched. */
	private volatile int m_chunk = 8192;

	public StoreServer(File dir) throws IOException {
		m_dir = dir;
		for (String[] row : rows("models.txt"))
			m_models.put(row[0], row[1]);
		for (String[] row : rows("products.txt"))
			m_products.put(row[0], row);
	}

	private Iterable<String[]> rows(String name) throws IOException {
		java.util.List<String[]> rows = new java.util.ArrayList<>();
		for (String line : Files.readAllLines(new File(m_dir, name).toPath(), StandardCharsets.UTF_8))
			if (!line.isEmpty() && !line.startsWith("#"))
				rows.add(line.split("\t"));
		return rows;
	}

	/** Starts on a free loopback port and returns it. */
	public int start() throws IOException {
		m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 16);
		m_server.createContext("/", this::handle);
		m_server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		m_server.start();
		return m_server.getAddress().getPort();
	}

	public void stop() {
		m_server.stop(0);
	}

	/** A test's own call: the product counts as bought by this phone. */
	public void markBought(String pid) {
		m_bought.add(pid);
	}

	/** Every request is answered with this HTTP status while it is not 0. */
	public void failWith(int status) {
		m_failStatus = status;
	}

	public java.util.List<String> notified() {
		return m_notified;
	}

	public void setChunk(int bytes) {
		m_chunk = bytes;
	}

	/** The product whose pid, file or cover image name is given, or null. */
	public String[] product(String key) {
		for (String[] p : m_products.values())
			if (p[0].equals(key) || java.util.Arrays.asList(p).subList(8, p.length).contains(key))
				return p;
		return null;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String path = uri.getPath();
			Map<String, String> q = query(uri.getRawQuery());
			if (m_failStatus != 0)
				send(ex, m_failStatus, new byte[0]);
			else if (path.endsWith("/scproxy.omp"))
				send(ex, 200, proxy(hex(q.get("REQ"))));
			else if (path.endsWith("/buy.jsp"))
				send(ex, 200, buy(base(ex), q).getBytes(StandardCharsets.UTF_8));
			else if (path.endsWith("/dd.jsp"))
				send(ex, 200, dd(base(ex), q.get("P")).getBytes(EUC_KR));
			else if (path.endsWith("/dlm.omp"))
				send(ex, 200, meta(base(ex), q.get("PD")).getBytes(StandardCharsets.UTF_8));
			else if (path.endsWith("/getDD"))
				send(ex, 200, (m_products.containsKey(q.get("PID")) ? dd(base(ex), q.get("PID"))
						: "<setError><code>404</code><msg>no such product</msg></setError>").getBytes(EUC_KR));
			else if (path.endsWith("/getBtvDD.omp") || path.endsWith("/getMelonDD.omp"))
				mediaDD(ex, q.get("PID"));
			else if (path.endsWith("/service.jsp"))
				send(ex, 200, bell(base(ex), ex.getRequestBody().readAllBytes()).getBytes(StandardCharsets.US_ASCII));
			else if (path.endsWith("/provision.jsp"))
				send(ex, 200, ("<result><code>" + (m_products.containsKey(q.get("P")) ? 0 : NOT_SERVED)
						+ "</code></result>").getBytes(StandardCharsets.UTF_8));
			else if (path.startsWith("/file/"))
				file(ex, path.substring("/file/".length()));
			else if (path.endsWith("/notify.jsp") || path.endsWith("Notify.omp")) {
				m_notified.add(q.get("P") + " " + ex.getRequestHeaders().getFirst("MDN") + " "
						+ new String(ex.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII));
				send(ex, 200, "900 SUCCESS".getBytes(StandardCharsets.US_ASCII));
			} else
				send(ex, 404, new byte[0]);
		} catch (RuntimeException e) {
			send(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** scheme://host:port of the request, taken from its absolute request line (proxy form). */
	private static String base(HttpExchange ex) {
		URI uri = ex.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() + ":" + uri.getPort() : ex.getRequestHeaders().getFirst("Host");
		return "http://" + host;
	}

	// ----- scproxy.omp: binary protocol of shared/protocol ----------------------------------

	private byte[] proxy(byte[] req) {
		Reader r = new Reader(req);
		int command = r.integer(2);
		Writer w = new Writer();
		if (command == 0x6320) {
			r.text(28); // MDN
			r.text(4); // device code
			String model = r.text(20);
			String code = m_models.get(model);
			w.integer(0x6321, 2);
			w.integer(code == null ? 1000 : 0, 2);
			if (code != null) {
				w.text(code, 4);
				w.text("N", 1);
			}
		} else if (command == 0x4022) {
			r.text(12); // MDN
			r.text(4); // device code
			r.text(20); // DM type
			r.text(28); // MAC address
			String os = r.text(30);
			w.integer(0x4023, 2);
			w.integer(0, 2);
			w.integer(m_products.size(), 4);
			for (String[] p : m_products.values()) {
				w.text("N", 1);
				w.text(p[0], 10);
				w.text(p[1], 10);
				w.text(p[2], 128);
				w.integer(Integer.parseInt(p[3]), 4);
				w.text(p[5], 256);
				w.text(p[4], 7);
				w.integer((int) new File(m_dir, p[8]).length(), 4);
				w.text(os, 200);
				w.text("0", 1);
			}
		} else {
			w.integer(command + 1, 2);
			w.integer(1000, 2);
		}
		return w.bytes();
	}

	// ----- the Downloader's app path -----------------------------------------------------------

	private String buy(String base, Map<String, String> q) {
		String pid = q.get("P");
		String[] p = m_products.get(pid);
		int code;
		if (p == null)
			code = 1;
		else if (Integer.parseInt(p[7]) == 0)
			code = String.valueOf(q.get("B")).startsWith("FREE") ? 0 : PAID_CODE;
		else
			code = m_bought.contains(pid) ? 0 : PAID_CODE;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><result><code>").append(code).append("</code>");
		if (code == 0)
			sb.append("<dd_url>").append(base).append("/INTF/dd.jsp?P=").append(pid).append("</dd_url>");
		return sb.append("</result>").toString();
	}

	private String dd(String base, String pid) {
		String[] p = m_products.get(pid);
		return "<?xml version=\"1.0\" encoding=\"euc-kr\"?><product><name>" + p[5] + "</name>"
				+ "<installNotifyURI>" + base + "/INTF/notify.jsp?P=" + pid + "</installNotifyURI>"
				+ "<mediaObject><name>" + p[5] + "</name><size>" + new File(m_dir, p[8]).length() + "</size>"
				+ "<type>" + type(p[8]) + "</type><objectID>" + pid + "</objectID>"
				+ "<objectURI><server>" + base + "/file/" + p[8] + "</server></objectURI></mediaObject></product>";
	}

	/** E-book meta data: its error code, and the URL of its cover image. */
	private String meta(String base, String pid) {
		String[] p = m_products.get(pid);
		if (p == null || p.length < 10)
			return "<RESPONSE><ERROR_CODE><![CDATA[404]]></ERROR_CODE></RESPONSE>";
		return "<RESPONSE><ERROR_CODE><![CDATA[0]]></ERROR_CODE><TITLE><![CDATA[" + p[5] + "]]></TITLE>"
				+ "<IMG_URL><![CDATA[" + base + "/file/" + p[9] + "]]></IMG_URL></RESPONSE>";
	}

	/**
	 * Ringtone request in DLBellProt's layout: command "2100" (4), MDN (12), song type (2), song id
	 * (10), bill key (20). Answers command + result (4, "0000" or "1030" for no such song) + URL.
	 */
	private String bell(String base, byte[] body) {
		Reader r = new Reader(body);
		String command = r.text(4);
		r.text(12); // MDN
		r.text(2); // song type
		String[] p = m_products.get(r.text(10));
		return command + (p == null ? "1030" : "0000" + base + "/file/" + p[8]);
	}

	/** Video and MP3 descriptors answer in headers: ResultCode, a one-time password and the URL. */
	private void mediaDD(HttpExchange ex, String pid) throws IOException {
		String[] p = m_products.get(pid);
		if (p == null) {
			ex.getResponseHeaders().set("ResultCode", "404");
		} else {
			ex.getResponseHeaders().set("ResultCode", "000");
			ex.getResponseHeaders().set("OTP", Integer.toHexString((pid + ex.getRequestHeaders().getFirst("X-MDN")).hashCode()));
			ex.getResponseHeaders().set("DLURL", base(ex) + "/file/" + p[8]);
		}
		send(ex, 200, new byte[0]);
	}

	/** Sends a product file, from the Range start when one is asked, paced in chunks. */
	private void file(HttpExchange ex, String name) throws IOException {
		if (product(name) == null) {
			send(ex, 404, new byte[0]);
			return;
		}
		byte[] data = Files.readAllBytes(new File(m_dir, name).toPath());
		int from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes="))
			from = Integer.parseInt(range.substring(6, range.indexOf('-')));
		if (from > 0)
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		ex.getResponseHeaders().set("Content-Type", type(name));
		// images go out chunked, with no length, as from an image server that makes them
		ex.sendResponseHeaders(from > 0 ? 206 : 200, name.endsWith(".png") ? 0 : data.length - from);
		try (OutputStream os = ex.getResponseBody()) {
			for (int i = from; i < data.length; i += m_chunk) {
				os.write(data, i, Math.min(m_chunk, data.length - i));
				os.flush();
				Thread.sleep(100);
			}
		} catch (InterruptedException | IOException e) {
			// the client went away
		}
	}

	private static String type(String name) {
		return name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".epub") ? "application/epub+zip"
				: name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".wgt") ? "application/x-widget-app"
				: "application/octet-stream";
	}

	// ----- helpers --------------------------------------------------------------------------------

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** Reads big-endian integers and zero-padded text fields in wire order. */
	private static class Reader {
		private final byte[] m_buf;
		private int m_pos;

		Reader(byte[] buf) {
			m_buf = buf;
		}

		int integer(int len) {
			int v = 0;
			for (int i = 0; i < len; i++)
				v = (v << 8) | (m_buf[m_pos++] & 0xFF);
			return v;
		}

		String text(int len) {
			String s = new String(m_buf, m_pos, len, EUC_KR);
			m_pos += len;
			int end = s.indexOf('\0');
			return (end < 0 ? s : s.substring(0, end)).trim();
		}
	}

	private static class Writer {
		private final ByteArrayOutputStream m_out = new ByteArrayOutputStream();

		void integer(int v, int len) {
			for (int i = len - 1; i >= 0; i--)
				m_out.write(v >>> (8 * i));
		}

		void text(String s, int len) {
			byte[] b = s.getBytes(EUC_KR);
			byte[] field = new byte[len];
			System.arraycopy(b, 0, field, 0, Math.min(len, b.length));
			m_out.write(field, 0, len);
		}

		byte[] bytes() {
			return m_out.toByteArray();
		}
	}
}
