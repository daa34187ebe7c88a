/*
 * Starts the whole game through GameHost under Robolectric with shadowed graphics. The first test
 * checks the screen order and saved data across two starts. The second checks that the prize form
 * refuses a bad name or phone and sends a good one through a local ServerSocket set as the default
 * HTTP proxy.
 */
package com.selrelio.fkpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.ShadowAndroidGraphics;
import host.ShadowGLES20;
import host.start.GameHost;

/** The start, and the prize form, with the game as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class GameStartTest {

	@Test
	public void firstStartPlaysTheCgAndASecondStartReadsTheRecordsBack() {
		GameHost first = GameHost.start(null);
		assertTrue(first.until("MyCGScreen", 6000));
		assertEquals("[LogoScreen, MyZhongGaoScreen, MyCGScreen]", first.screens.toString());
		first.toCover();
		assertEquals(2, MyData.gameData.getPlayerHeadId());

		// Set to 0 in memory only, so the later assertion of 2 shows the second start read the
		// value back from the records.
		MyData.gameData.setPlayerHeadId(0);
		GameHost second = GameHost.start(null);
		assertTrue(second.until("MyCoverScreen", 6000));
		assertEquals("[LogoScreen, MyZhongGaoScreen, MyCoverScreen]", second.screens.toString());
		assertEquals(2, MyData.gameData.getPlayerHeadId());
		assertEquals("你", MyData.gameData.getPlayerName());
	}

	@Test
	public void prizeFormRefusesABadNameOrPhoneAndPostsAGoodOne() throws Exception {
		GameHost host = GameHost.start(null);
		host.toCover();
		final ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		final StringBuilder asked = new StringBuilder();
		new Thread(() -> {
			try (Socket s = server.accept()) {
				InputStream in = s.getInputStream();
				byte[] b = new byte[4096];
				// Reads until the name field has arrived; the body holds the phone before the
				// name.
				while (asked.indexOf("&name=") < 0) {
					asked.append(new String(b, 0, in.read(b), "UTF-8"));
				}
				OutputStream out = s.getOutputStream();
				out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes("UTF-8"));
				out.flush();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		ProxySelector old = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// An HTTP proxy receives the full URL in the request line, which is why the
				// assertion expects POST followed by an absolute URL.
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getLocalSocketAddress()));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, java.io.IOException e) {
			}
		});
		try {
			// Each attempt reopens the form and runs two frames before typing the name and phone.
			GMain.payInter.updataPlayer();
			host.frames(2);
			host.type("1", "13812345678");
			host.click("提交");
			// The bad name and the bad phone each give their own toast, and the sent flag stays
			// false after both.
			assertEquals("姓名格式错误", ShadowToast.getTextOfLatestToast());
			GMain.payInter.updataPlayer();
			host.frames(2);
			host.type("张三", "12345");
			host.click("提交");
			assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
			assertFalse(MyData.gameData.isUpdataJCHD());
			GMain.payInter.updataPlayer();
			host.frames(2);
			host.type("张三", "13812345678");
			host.click("提交");
			// Runs frames for up to 200 × 10 ms, about two seconds, until the sent flag is set.
			for (int i = 0; i < 200 && !MyData.gameData.isUpdataJCHD(); i++) {
				Thread.sleep(10);
				host.frames(1);
			}
		} finally {
			// Put back even when a step fails, so later tests use the normal proxy setting.
			ProxySelector.setDefault(old);
			server.close();
		}
		assertTrue(asked.toString(), asked.toString().startsWith("POST http://switch.example:8080/WebTest/AddUserInfo"));
		assertTrue(asked.toString().contains("&phone=13812345678&name=%E5%BC%A0%E4%B8%89"));
		// Reloads the records, so the last check sees the saved flag and not only the in-memory
		// one.
		MyData.readRecords();
		assertTrue(MyData.gameData.isUpdataJCHD());
	}
}
