/*
 * Checks that buying a mount charges the price shown and refuses when the player is short of gold.
 * The Game reads the records and initializes GStage. The test then loads game assets, sounds,
 * animations and UI particles and pumps the manager to completion. Next it sets up the UI
 * particles and the game tables, and stubs GMain.payInter. Gold is set to one less than mount 0's
 * price and the dialog's "buy" button is tapped twice. The first tap must change nothing, and
 * after one more gold the second tap must buy the mount and leave 0.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

/** Buying charges the price the dialog shows, and refuses when the player has too little. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class},
		instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35)
public class BuyTest {
	public static class Host extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new Game() {
				@Override
				public void create() {
					MyData.readRecords();
					GStage.init(this);
				}
			});
		}
	}

	// Fires touchDown and then touchUp straight at the actor. This skips hit-testing and
	// coordinates, so only the actor's own listeners decide what happens. The stage is set on the
	// event so listeners that read it work.
	private static void tap(Actor actor) {
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent e = new InputEvent();
			e.setType(type);
			e.setStage(GStage.getStage());
			e.setPointer(0);
			actor.fire(e);
		}
	}

	@Test
	public void buyingAMountRefusesWhenGoldIsShort() {
		DeviceHost.attach(Robolectric.buildActivity(Host.class).create().get());
		MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
		MyAssets.loadGameAssets();
		MyAssets.loadSound(PAK_ASSETS.SOUND_NAME);
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyParticleTools.loadUIParticle();
		while (!GAssetsManager.update()) {
		}
		// UI particles are set up only after the pump, once their files are loaded. loadGameData
		// then fills tables such as MyMount.mountData.
		MyParticleTools.initUIparticle();
		MyAssets.loadGameData();
		// no channel features: every pay-interface query answers 0 / false / null
		GMain.payInter = (PayInterface) Proxy.newProxyInstance(PayInterface.class.getClassLoader(),
				new Class<?>[] { PayInterface.class }, (proxy, m, args) -> m.getReturnType() == int.class ? 0
						: m.getReturnType() == boolean.class ? false : null);
		int price = MyMount.mountData.get(0).getBuyCost();// mount 0 is sold for gold
		// Sets gold to exactly price − 1 whatever the record held. For example, with 1000 gold and
		// a price of 3000 it adds 1999, leaving 2999.
		MyData.gameData.addGolds(price - 1 - (int) MyData.gameData.getGold());
		MyMountDialog dialog = new MyMountDialog();
		GStage.addToLayer(GLayer.top, dialog);

		// The button is found by its actor name.
		tap(dialog.findActor("buy"));
		assertFalse(MyData.gameData.getMountPurchased()[0]);
		assertEquals(price - 1, MyData.gameData.getGold());

		MyData.gameData.addGolds(1);
		tap(dialog.findActor("buy"));
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		// The successful buy takes exactly the price, so gold ends at zero.
		assertEquals(0, MyData.gameData.getGold());
	}
}
