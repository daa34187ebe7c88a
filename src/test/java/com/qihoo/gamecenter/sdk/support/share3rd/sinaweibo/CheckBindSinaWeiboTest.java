/*
 * Drives CheckBindSinaWeibo end to end against a TLS server run inside the test. setUp swaps the
 * JVM-wide default proxy selector and HTTPS socket factory, so every HTTPS request tunnels through
 * a loopback ServerSocket. serve answers one tunnel on a background thread. check polls the
 * Robolectric main looper until the check reports back or starts an activity. tearDown puts the
 * globals back and resets Matrix.bindStatus.
 */
package com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The Weibo bind check against a stand-in of 360's relation server on 127.0.0.1 (reached as
 * relation.gamebox.360.cn through a local proxy, with a test certificate for that name). The JDK's
 * own TLS serves both ends, so Robolectric's Conscrypt provider is off.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CheckBindSinaWeiboTest {
	/**
	 * Taken when the test object is built, before setUp replaces the defaults, so tearDown can
	 * restore them.
	 */
	private final ProxySelector oldProxies = ProxySelector.getDefault();
	private final SSLSocketFactory oldTls = HttpsURLConnection.getDefaultSSLSocketFactory();
	private ServerSocket server;
	private SSLContext tls;
	private volatile String asked;
	private Activity activity;
	private String answer;

	@Before
	public void setUp() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// One keystore gives the server its key and the client its trust, so the client accepts
		// the server's certificate.
		ks.load(getClass().getResourceAsStream("/relation.p12"), "testpass".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, "testpass".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		tmf.init(ks);
		tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		server = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
		final Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getLocalSocketAddress());
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// Every URI, HTTPS included, goes to the loopback server as an HTTP proxy, so an
				// HTTPS request arrives as a CONNECT tunnel.
				return Collections.singletonList(proxy);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, java.io.IOException e) {
			}
		});
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		ProxySelector.setDefault(oldProxies);
		HttpsURLConnection.setDefaultSSLSocketFactory(oldTls);
		server.close();
		// bindStatus is static, so it is reset to keep the tests independent.
		Matrix.bindStatus = "cancel";
	}

	/** Serves one request through the proxy's CONNECT tunnel with body as the server's reply. */
	private void serve(final String body) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (Socket plain = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(plain.getInputStream(), "UTF-8"));
					// Skips the CONNECT request's headers up to the blank line.
					while (!in.readLine().isEmpty()) {
					}
					// After this reply the client starts TLS on the same socket.
					plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
					// Wraps the accepted socket in TLS; server mode makes this end answer the
					// client's handshake.
					SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(plain, null, plain.getPort(), false);
					s.setUseClientMode(false);
					in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
					// Keeps the request line for the path assertion.
					asked = in.readLine();
					while (!in.readLine().isEmpty()) {
					}
					byte[] b = body.getBytes("UTF-8");
					OutputStream out = s.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n")
							.getBytes("UTF-8"));
					out.write(b);
					out.flush();
					s.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Runs the check and waits (main looper idled) for its answer or the page it opens. */
	private String check() throws InterruptedException {
		// Cleared because one test calls check twice.
		answer = null;
		new CheckBindSinaWeibo(activity).run(activity, new Intent(), new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				answer = data;
			}
		});
		long end = System.currentTimeMillis() + 20000;
		// Stops on an answer, on a started activity, or after 20 seconds. The main looper is idled
		// between polls so work posted to it runs. Null comes back when no answer arrived.
		while (answer == null && shadowOf(activity).peekNextStartedActivity() == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer;
	}

	@Test
	public void boundAccountGivesItsStatus() throws Exception {
		serve("{\"errno\":0,\"data\":{\"status\":1,\"bindurl\":\"https://bind.example/\"}}");
		// The reply's bindurl is dropped from the answer; only the status is passed on.
		assertEquals("{\"errno\":0,\"data\":{\"status\":1}}", check());
		assertTrue(asked, asked.startsWith("GET /11/sinaweibo/gettoken?appid="));
	}

	@Test
	public void unboundAccountOpensBindPageAndReportsIt() throws Exception {
		String unbound = "{\"errno\":0,\"data\":{\"status\":-11,\"bindurl\":\"https://bind.example/\"}}";
		for (String status : new String[] { "bindsuc", "cancel" }) {
			Matrix.bindStatus = status;
			serve(unbound);
			// Here the wait ends on the started bind page; the answer is checked only after that
			// page has been created below.
			check();
			Intent page = shadowOf(activity).getNextStartedActivity();
			assertEquals("https://bind.example/", page.getStringExtra("weibo_bind_url"));
			assertEquals(2071, page.getIntExtra("function_code", 0));
			Robolectric.buildActivity(ContainerActivity.class, page).create();
			// The answer follows Matrix.bindStatus as set before the check: bindsuc gives the ok
			// answer with status 1, and cancel gives errno -3.
			assertEquals(status.equals("bindsuc") ? "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"status\":1}}"
					: "{\"errmsg\":\"cancel\",\"errno\":-3}", answer);
		}
	}

	@Test
	public void noReplyGivesError() throws Exception {
		// With the socket closed, the proxy connection fails and the check reports errno 400.
		server.close();
		assertEquals("{\"errno\":400,\"errmsg\":\"http request exception\"}", check());
	}
}
