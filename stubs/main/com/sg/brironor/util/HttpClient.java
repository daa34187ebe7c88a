// Stand-in for com.sg.brironor.util.HttpClient (vendor SDK utility): a form POST on a thread of its
// own, answering the request's success or fail.
package com.sg.brironor.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

	/** One request: its form body, and what to do with the answer. */
	public abstract static class Request {
		final String body;

		public Request(String body) {
			this.body = body;
		}

		public abstract void success(String result) throws Exception;

		/** errorCode is the HTTP status, or -1 when no answer came. */
		public abstract void fail(int errorCode);
	}

	/** POSTs request's body to url off the caller's thread; timeout in milliseconds. */
	public static void sendRequest(final Request request, final String url, final int timeout) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				String result = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = conn.getOutputStream()) {
						out.write(request.body.getBytes("UTF-8"));
					}
					code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						result = read(conn.getInputStream());
					}
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (result == null) {
					request.fail(code);
					return;
				}
				try {
					request.success(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "HttpClient").start();
	}

	static String read(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toString("UTF-8");
	}
}
