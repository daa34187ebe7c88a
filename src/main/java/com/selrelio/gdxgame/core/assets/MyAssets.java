/*
 * Batches asset loading for the game. Thin loops pass each name in an array, in order, to
 * GAssetsManager or GAnimationManager. loadGameAssets chains these steps: the texture atlases
 * listed in PAK_ASSETS, one atlas per image pack, the UI and game particle atlases through
 * MyParticleTools, and the Spine data for roles and mounts. loadGameData reads the named config
 * files into the static state of MyData and the other data classes, then derives the player's
 * rankings. getParticle returns the names that occur in only one of two arrays.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.LinkedList;

/**
 * Implementing PAK_ASSETS lets the class use its tables, such as TEXTUREATLAS_NAME and
 * packNameStr, without qualifying them.
 */
public class MyAssets implements PAK_ASSETS {
	/**
	 * The same value is written as a literal in MyParticleTools.loadUIParticle, and "gameParticle"
	 * is written the same way in loadGAParticle.
	 */
	public final static String UIPARTICLE = "uiParticle";
	public final static String GAMEPARTICLE = "gameParticle";
	// ==============================================================================
	// 通用字库
	public static BitmapFont font;
	public static TextureAtlas mapObjectsAtlas;

	/**
	 * An empty array does nothing, and a null array throws NullPointerException when its length is
	 * read.
	 */
	public static void loadAnimation(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAnimationManager.load(fileName[i]);
		}
	}

	public static void unloadAnimation(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAnimationManager.unload(fileName[i]);
		}
	}

	/**
	 * Each particle file is loaded as a texture atlas inside the given pack.
	 */
	public static void loadParticle(String[] fileName, String packName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(fileName[i], packName);
		}
	}

	public static void loadSound(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadSound(fileName[i]);
		}
	}

	public static void loadAtlas(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadTextureAtlas(fileName[i]);
		}
	}

	private void unloadAtlas(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.unloadTextureAtlas(fileName[i]);
		}
	}

	/**
	 * Each entry is a pack name from column 2 of packNameStr, not an image file name;
	 * loadGameAssets passes it getImageAll().
	 */
	private static void loadImageAllAtlas(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadImageAllAtlas(fileName[i]);
		}
	}

	private void unloadImageAllAtlas(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.unloadImageAllAtlas(fileName[i]);
		}
	}

	/**
	 * 加载具体的图片
	 */
	private static void loatTexture(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadTexture(fileName[i]);
		}
	}

	/**
	 * 加载Spine
	 */
	public static void loadSpine(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadSpine(fileName[i]);
		}
	}

	/**
	 * 卸载具体的图片
	 */
	private void unloatTexture(String[] fileName) {
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.unloadTexture(fileName[i]);
		}

	}

	/**
	 * MyAssetsTools.getPackName reads columns 0 and 1 of each row as a half-open ID range for that
	 * pack, so this method keeps only the name column.
	 */
	private static String[] getImageAll() {
		String[] nameString = new String[packNameStr.length];
		for (int i = 0; i < nameString.length; i++) {
			nameString[i] = packNameStr[i][2];
		}

		return nameString;
	}

	/**
	 * 动态加载
	 */
	public static void loadSpineTexture(int[] fileName) {
		// Each int indexes PAK_ASSETS.SPINE_NAME rather than naming a file; an index outside that
		// array throws ArrayIndexOutOfBoundsException, and the entries after it are not loaded.
		int len = fileName.length;
		for (int i = 0; i < len; i++) {
			GAssetsManager.loadSpineTextureAtlas(PAK_ASSETS.SPINE_NAME[fileName[i]]);
		}
	}

	/**
	 * 加载游戏中内常用的资源
	 */
	public static void loadGameAssets() {
		// 加载纹理
		loadAtlas(TEXTUREATLAS_NAME);
		// Loads one atlas per image pack, using the pack names from getImageAll.
		loadImageAllAtlas(getImageAll());
		// 加载粒子 (MyParticleTools.initUIparticle/initGAMEparticle use them once loading is done)
		MyParticleTools.loadUIParticle();
		MyParticleTools.loadGAParticle();
		// Ten roles each get a Spine skeleton named by MyUITools.roleSpine and an atlas named by
		// MyUITools.getRoleName1, so roleSpine needs at least ten entries.
		for (int i = 0; i < 10; i++) {
			GAssetsManager.loadSpine(MyUITools.roleSpine[i]);
			GAssetsManager.loadSpineTextureAtlas(MyUITools.getRoleName1(i));
		}

		// Mounts use the same name for the Spine data and its atlas, and mountSpine needs at least
		// three entries.
		for (int i = 0; i < 3; i++) {
			GAssetsManager.loadSpine(MyUITools.mountSpine[i]);
			GAssetsManager.loadSpineTextureAtlas(MyUITools.mountSpine[i]);
		}
	}

	/**
	 * 这些配置文件都加载到了内存
	 */

	public static void loadGameData() {

		MyData.loadGeneralModeMapPlaceData("GeneralModeMap");

		MyData.loadInfernoMapPlaceData("InfernoMap");

		MyOpenWish.loadOpenWish("openWish");

		MyPet.loadPetData("petData");

		MyData.loadRoleSkillData("skill");

		MyMainQuest.loadMainQuestData("zhuxian");

		MyAchieventData.loadAchievementData("chengjiu");

		MyCharacter.loadCharacterData("a");

		MyMount.loadMountData("mount");

		MyLuck.loadLuckData("luck");

		MyClothe.loadClotheData("yifu");

		MyData.loadGeneralModeTaskData("task");
		
		MyData.loadObjData(1);
		MyData.loadObjData(0);
	
		MyData.loadInfernoTaskData("infernoTask");
		
		MyData.loadBG("bg");

		MyData.loadPlot("plot");

		// Coin lump files are named by number, "1" through "140"; i + "" turns each index into
		// that name.
		for (int i = 1; i < 141; i++) {
			MyData.loadCoinLumpData(i + "");
		}
		MyData.loadLotteryData("lottery");

		MyData.loadDropRankIDData("dropRankID");
		MyData.loadGeneralModeTaskData("task");
		MyData.loadInfernoTaskData("infernoTask");

		// The rankings are derived only after every loader above has run; the endless ranking
		// comes from the maximum score held in MyData.gameData.
		MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
	}

	/**
	 * 
	 * @param arr1
	 * @param arr2
	 * @return 只出现在其中一个数组中的元素
	 */
	public static String[] getParticle(String[] arr1, String[] arr2) {
		// list holds the names seen in only one array so far, and inList holds the names found in
		// both, so later repeats of those names are not added back.
		LinkedList<String> list = new LinkedList<String>();
		LinkedList<String> inList = new LinkedList<String>();
		String[] temp;
		// Swaps the arrays so that arr1 is the shorter one; when the lengths are equal, nothing is
		// swapped. Survivors from arr1 come first in the result.
		if (arr1.length > arr2.length) {
			temp = arr1;
			arr1 = arr2;
			arr2 = temp;
		}
		for (String name : arr1) {
			if (list.contains(name) == false) {
				list.add(name);
			}
		}
		// Example: with arr1 {a,b} and arr2 {b,c,d}, list starts as [a,b]. b moves to inList,
		// leaving [a]. c and d are then appended, so the result is {a,c,d}.
		for (String name : arr2) {
			if (list.contains(name) == true) {
				inList.add(name);
				list.remove(name);
			} else {
				// A name absent from the shorter array that appears twice in the longer one is
				// added on its first occurrence and moved to inList on its second.
				if (inList.contains(name) == false) {
					list.add(name);
				}
			}
		}

		return list.toArray(new String[0]);
	}

}
