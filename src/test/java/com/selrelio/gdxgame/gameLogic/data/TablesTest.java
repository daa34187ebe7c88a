/*
 * Loads the shipped data tables and checks the counts and keys the game looks up. It also checks
 * that every icon name exists among PAK_ASSETS.imageNameStr and that the rules which read the
 * tables behave. Every test first reads records and then loads the tables with loadAll. The later
 * tests check that role attributes grow with level and advance, that initPlayerAbility adds onto
 * existing values, and that luck draws follow their weights.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.math.MathUtils;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyAttributes;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.game.MyPlayerAbility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The shipped tables load with the counts the game indexes, and the rules that read them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TablesTest {

	/**
	 * Records are read before the tables are loaded.
	 */
	private static void loadAll() {
		Application app = RuntimeEnvironment.getApplication();
		Gdx.files = new DefaultAndroidFiles(app.getAssets(), app, false);
		MyData.readRecords();
		MyAssets.loadGameData();
	}

	/**
	 * Image names are listed with their ".png" extension, which is why the callers append it.
	 */
	private static boolean isImage(String name) {
		return Arrays.asList(PAK_ASSETS.imageNameStr).contains(name);
	}

	@Test
	public void shippedTablesHoldWhatTheGameIndexes() {
		loadAll();
		assertEquals(5, MyCharacter.roleData.size());
		assertEquals(5, MyClothe.clotheData.size());
		assertEquals(36, MyPet.petData.size());
		assertEquals(3, MyMount.mountData.size());
		assertEquals(30, MyData.infernoMapPlace.size());
		assertEquals(140, MyData.coinLumpData.size());
		// Ranks 1 to 30 must each have general and inferno tasks, and drop entries under both rank
		// and 100 + rank.
		for (int rank = 1; rank <= 30; rank++) {
			assertNotNull(MyData.generalModeTaskData.get(rank));
			assertNotNull(MyData.infernoTaskTaskData.get(rank));
			assertNotNull(MyData.dropRankIDData.get(rank));
			assertNotNull(MyData.dropRankIDData.get(100 + rank));
			// Each inferno map place's image name must be a number; parseInt throws otherwise,
			// which fails the test.
			Integer.parseInt(MyData.infernoMapPlace.get(rank - 1).getImgName());
		}
		for (int id : new int[] { 0, 1, 2 }) {
			assertNotNull(MyData.bgData.get(id));
		}
		assertNotNull(MyData.plotData.get(-1));
		assertNotNull(MyData.plotData.get(-2));
		// Wish ids are bytes 0 to 26.
		for (byte id = 0; id <= 26; id++) {
			assertTrue(isImage(MyOpenWish.openWish.get(id).getImgName()));
		}
		// the highest luck id the dialogs draw from is 91; every icon is an image of the game
		assertEquals(91, MyLuck.getLuck(new int[] { 91 }).getId());
		for (int i = 0; i <= 91; i++) {
			MyLuck luck = MyLuck.getLuck(new int[] { i });
			assertTrue(isImage(luck.getImage() + ".png"));
		}
		// skill arrays reach the entries MyAdvanceDialog reads (role 0: 2/3/4, others 4/5/6)
		for (int r = 0; r < 5; r++) {
			MyCharacter c = MyCharacter.roleData.get(r);
			int base = r == 0 ? 2 : 4;
			// Each skill array must be long enough for the index read from it. For role 0 that
			// means lengths of at least 3, 4 and 5; for the other roles at least 5, 6 and 7.
			assertTrue(c.getSkill1().length > base && c.getSkill2().length > base + 1 && c.getSkill3().length > base + 2);
			assertEquals(6, c.getAdvance().length);
			// The minimum hp plus one step per entry of the level table must not exceed the
			// maximum.
			assertTrue(c.getHpMin() + c.getHpLevAdd().length <= c.getHpMax());
			for (int s : c.getSkill3()) {
				String img = MyData.roleSkillData.get(s).getImgName();
				// "0" stands for a skill with no image.
				assertTrue(img.equals("0") || isImage(img + ".png"));
			}
		}
		assertEquals(0, MyCharacter.roleData.get(0).getBuyCost());// the first role is owned from the start
	}

	@Test
	public void roleAbilityGrowsWithLevelAndAdvance() {
		loadAll();
		// Role 1 at level 1 with no advance, against level 60 with advance 3.
		MyAttributes low = MyCharacter.getCharacter(1, 1, 0);
		MyAttributes high = MyCharacter.getCharacter(1, 60, 3);
		assertTrue(high.getHp() > low.getHp());
		assertTrue(high.getMagnetTime() > low.getMagnetTime());
		assertTrue(high.isCanJumpFour() && !low.isCanJumpFour());
		MyPlayerAbility ability = new MyPlayerAbility();
		com.badlogic.gdx.utils.Array<MyAttributes> parts = new com.badlogic.gdx.utils.Array<MyAttributes>();
		parts.add(low);
		parts.add(MyPet.getPet(0));
		ability.initPlayerAbility(parts);
		ability.initPlayerAbility(parts);// adds to what is there
		// After two calls each attribute holds twice the sum of the parts.
		assertEquals(2 * (low.getMagnetTime() + MyPet.getPet(0).getMagnetTime()), ability.getMagnetTime(), 1e-4);
	}

	@Test
	public void luckFollowsItsWeights() {
		loadAll();
		// A fixed seed makes the 7000 draws repeat exactly from run to run.
		MathUtils.random.setSeed(7);
		int[] ids = { 0, 4 };// weights 30 and 5
		int first = 0;
		for (int i = 0; i < 7000; i++) {
			int id = MyLuck.getLuck(ids).getId();
			assertTrue(id == 0 || id == 4);
			if (id == 0) {
				first++;
			}
		}
		// Weights 30 and 5 give id 0 a share of 30/35 = 6/7, which is 6000 of 7000 draws, with 150
		// allowed either way.
		assertEquals(6000, first, 150);
	}
}
