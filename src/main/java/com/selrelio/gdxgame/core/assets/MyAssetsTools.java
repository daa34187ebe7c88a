/*
 * Maps numeric image IDs from PAK_ASSETS to atlas regions and file paths. Each packNameStr row
 * gives a half-open ID range in columns 0 and 1 and a pack name in column 2, and imageNameStr
 * gives the file name for each ID. The region lookups find the pack first, then search that pack's
 * image atlas from GAssetsManager.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyAssetsTools {

	public static String getPackName(int ID) {
		String packName = null;
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
			// The bounds are parsed on every call, and the first row whose range holds the ID
			// wins. Example: a row {"0","10",…} covers IDs 0 to 9, so ID 10 falls to a later row.
			// When no row matches, the method returns null.
			if (ID >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && ID < Integer.parseInt(PAK_ASSETS.packNameStr[i][1])) {
				packName = PAK_ASSETS.packNameStr[i][2];
				break;
			}
		}
		return packName;
	}

	public static TextureRegion getRegion(int ID) {
		TextureRegion region = null;
		if (getPackName(ID) == null) {
			System.err.println("找不到" + getPackName(ID));
		} else {
			TextureAtlas atlas = GAssetsManager.getImagetAllAtlas(getPackName(ID));
			// 去掉扩展名后在图集中查找
			region = atlas.findRegion(PAK_ASSETS.imageNameStr[ID].substring(0, PAK_ASSETS.imageNameStr[ID].length() - 4));
		}

		return region;
	}

	public static TextureRegion getRegion(String name) {
		TextureRegion region;
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			if (name.equals(PAK_ASSETS.imageNameStr[i])) 
			{
				// The name must match an imageNameStr entry exactly, extension included; the first
				// match decides the ID. The method returns null when no entry matches.
				region = getRegion(i);
				return region;
			}
		}
		return null;
	}

	public static String getImagePath(int ID) {
		// This text is returned when no pack range holds the ID. imageNameStr[ID] is read first,
		// so an ID outside that array throws before any search.
		String path = "查无此图";
		String imageName = PAK_ASSETS.imageNameStr[ID];
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {

			int start = Integer.parseInt(PAK_ASSETS.packNameStr[i][0]);
			int end = Integer.parseInt(PAK_ASSETS.packNameStr[i][1]);

			if (ID >= start && ID < end) {
				// imageAll/juqingLoad1/Juqing1.png
				path = "imageAll/" + PAK_ASSETS.packNameStr[i][2] + "/" + imageName;
				break;
			}
		}
		return path;
	}

	public static String getImageOther(int ID) {
		String ImageOther;
		// Returns the bare file name with no pack lookup.
		ImageOther = PAK_ASSETS.imageNameStr[ID];
		return ImageOther;

	}
}
