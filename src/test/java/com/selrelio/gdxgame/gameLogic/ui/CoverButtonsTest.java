/*
 * Checks the cover's side buttons and the dialogs and pages they open, with the channel setting
 * moreGame on for every test. Most checks tap fixed screen points and look for an actor name or
 * hint text in host.visible. Android effects are read through Robolectric: the dial intent, the
 * toast and the alert dialog. The turntable test routes the game's HTTP through a local HttpServer
 * set as the default proxy, so the posted form can be compared as text. Statics shared with the
 * game code, such as Unity.defaultPayResult and ShuJiaFont.shujiafontY, are set or read directly.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ProxySelector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.DeviceHost;

/** The notice, hotline, turntable with its prize form, rebate, collect-letters and more-games buttons, and the letters list. */
public class CoverButtonsTest extends GameCase {

	/** The channel setting moreGame is on for these games. */
	@Before
	@Override
	public void toCover() {
		// This is set before super.toCover, so the game started there already has it.
		SGPay.overrides.setProperty("moreGame", "1");
		super.toCover();
	}

	/** What a spin of the turntable may give. */
	private static long prizes() {
		// Sums the three values a spin may raise, so any prize shows as a rise.
		return MyData.gameData.getGold() + MyData.gameData.getDiamond() + MyData.gameData.getItem_relay();
	}

	@Test
	public void theNoticeOpensFromTheMenuAndCloses() {
		host.tap(645, 430);
		host.frames(30);
		assertTrue(seen("text @424,235"));
		host.tap(767, 56);
		host.frames(30);
		assertFalse(seen("text @"));
	}

	@Test
	public void theHotlineOpensFromTheHubAndDials() {
		go(695, 70, "MyDisplayScreen");
		host.tap(800, 306);
		host.frames(30);
		assertTrue(seen("connect @524,405"));
		DeviceHost.tap(host.app, 524, 405);
		DeviceHost.frame(host.app);
		Intent dial = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	/**
	 * The first spin is free and raises prizes(). A second spin only shows the hint that a
	 * purchase earns one. After a shop purchase, the cover's turntable offers its form, and the
	 * first submission, with an empty name, is refused by a toast.
	 */
	@Test
	public void theTurntableSpinsOnceFreeAndAfterAPurchaseItsFormPostsGameAndChannel() throws Exception {
		host.tap(140, 435);
		host.frames(30);
		long prizes = prizes();
		host.tap(396, 216);
		host.frames(500);
		assertTrue(prizes() > prizes);
		host.tap(396, 216);
		assertTrue(seen("消费任意一次即可获得一次抽奖机会"));
		host.tap(839, 55);
		host.frames(30);
		go(695, 70, "MyDisplayScreen");
		go(513, 25, "MyShopScreen");
		// The purchase tap runs with pay result 0. The static is set to 1 right after, so the
		// later steps and other tests see 1.
		Unity.defaultPayResult = 0;
		host.tap(516, 417);
		host.frames(5);
		Unity.defaultPayResult = 1;
		go(58, 28, "MyDisplayScreen");
		go(58, 28, "MyCoverScreen");
		host.frames(40);
		host.tap(480, 411); // the day's sign-in shows on the way back; its claim closes it
		host.frames(30);
		host.tap(140, 435);
		host.frames(30);
		StringBuilder posted = new StringBuilder();
		// Port 0 lets the system pick a free port. The handler keeps the request URI and the UTF-8
		// body, then answers "ok" with a matching length of 2.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			posted.append(x.getRequestURI()).append(' ').append(new String(x.getRequestBody().readAllBytes(), "UTF-8"));
			x.sendResponseHeaders(200, 2);
			x.getResponseBody().write("ok".getBytes());
			x.close();
		});
		server.start();
		ProxySelector old = ProxySelector.getDefault();
		// With the local server as the only proxy, requests for the game's server host arrive here
		// with absolute URIs, so the expected text begins with the full address.
		ProxySelector.setDefault(ProxySelector.of(server.getAddress()));
		try {
			host.tap(140, 90);
			host.frames(2);
			host.type("", "13812345678");
			host.click("提交");
			assertEquals("姓名格式错误", ShadowToast.getTextOfLatestToast());
			host.tap(140, 90);
			host.frames(2);
			host.type("Tom", "13812345678");
			host.click("提交");
			// Polls until the game sets isUpdataJCHD, for at most 200 passes of 10 ms and one
			// frame, so the request has arrived before the compare.
			for (int i = 0; i < 200 && !MyData.gameData.isUpdataJCHD(); i++) {
				Thread.sleep(10);
				host.frames(1);
			}
		} finally {
			// Restored in finally, so a failed step does not leave the proxy or the server in
			// place for later tests.
			ProxySelector.setDefault(old);
			server.stop(0);
		}
		assertEquals("http://switch.example:8080/WebTest/AddUserInfo gameName=Torvera&channelId=qihu&phone=13812345678&name=Tom",
				posted.toString());
	}

	/**
	 * The rebate page's first claim and the collect-letters page's first letter are both refused,
	 * and no diamonds are paid.
	 */
	@Test
	public void theRebateAndTheCollectLettersPagesRefuseWhatIsNotReached() {
		long diamond = MyData.gameData.getDiamond();
		host.tap(310, 440);
		host.frames(30);
		host.tap(585, 150);
		assertTrue(seen("还没达到要求哦"));
		assertFalse(MyData.gameData.getFanliGet()[0]);
		host.tap(645, 85);
		host.frames(30);
		host.tap(220, 440);
		host.frames(30);
		host.tap(585, 150);
		assertTrue(seen("还没收集到这个字哦"));
		assertEquals(diamond, MyData.gameData.getDiamond());
	}

	/** A tap on a row rebuilds the letters list where it was scrolled; a drag down still brings its first row back. */
	@Test
	public void theLettersListScrollsBackUpAfterARowIsTapped() {
		host.tap(220, 440);
		host.frames(30);
		host.drag(300, 380, 300, 130);
		host.tap(585, 351);
		host.frames(30);
		// After dragging up and tapping a row, the list keeps its scroll of -219 in the shared
		// static instead of going back to 0.
		assertEquals(-219, ShuJiaFont.shujiafontY, 0);
		host.drag(300, 130, 300, 380);
		host.tap(585, 150);
		assertEquals(0, ShuJiaFont.shujiafontY, 0);
	}

	@Test
	public void withItsChannelSettingOnMoreGamesShowsAndOpensThePage() {
		assertTrue(seen("moreGame @47,375"));
		host.tap(47, 375);
		host.frames(2);
		// The more-games page opens as an Android dialog, whose title is read through its
		// Robolectric shadow. Closing it leaves no dialog.
		assertEquals("更多游戏", shadowOf((AlertDialog) host.dialog()).getTitle());
		host.click("关闭");
		assertNull(host.dialog());
	}
}
