/*
 * Keeps two static caches: files holds each parsed animation JSON, and animations holds the
 * Animation objects built from it under "file/name". A file must be loaded before getAnimation or
 * getArea asks for it, and unload drops its JSON and every animation built from it.
 */
package com.selrelio.gdxgame.core.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

import java.util.HashMap;

/**
 * 帧动画管理: reads the frame-animation files under animation/ (plain JSON: the atlas of the
 * frames and, per animation, its frame regions, seconds per frame, loop flag and hit area). The
 * frames are taken from the atlas the first time an animation is asked for, so a file may be
 * loaded before its atlas has finished loading.
 */
public class GAnimationManager {
	/** 文件名 -> 动画定义 */
	private static final HashMap<String, JsonValue> files = new HashMap<String, JsonValue>();
	/** 文件名/动画名 -> 动画 */
	private static final HashMap<String, Animation<TextureRegion>> animations = new HashMap<String, Animation<TextureRegion>>();

	/** 加载动画文件 */
	public static void load(String fileName) {
		// Loading a file again replaces its JSON but keeps the animations already built from the
		// old one.
		files.put(fileName, new JsonReader().parse(GRes.openFileHandle(PAK_ASSETS.ANIMATION_PATH + fileName)));
	}

	/** 卸载动画文件 */
	public static void unload(String fileName) {
		files.remove(fileName);
		// The "/" in the prefix keeps unloading "a" from dropping the animations of a file named
		// "ab".
		animations.keySet().removeIf(key -> key.startsWith(fileName + "/"));
	}

	private static JsonValue getDefine(String fileName, String animationName) {
		return files.get(fileName).get("animations").get(animationName);
	}

	/** 获取动画, building it from the atlas regions on first use. */
	public static Animation<TextureRegion> getAnimation(String fileName, String animationName) {
		String key = fileName + "/" + animationName;
		Animation<TextureRegion> animation = animations.get(key);
		if (animation == null) {
			// getTextureAtlas finishes loading the atlas on the spot when needed, so the first
			// getAnimation of a file may block.
			TextureAtlas atlas = GAssetsManager.getTextureAtlas(files.get(fileName).getString("atlas"));
			JsonValue define = getDefine(fileName, animationName);
			Array<TextureRegion> frames = new Array<TextureRegion>(TextureRegion.class);
			for (String frame : define.get("frames").asStringArray()) {
				frames.add(atlas.findRegion(frame));
			}
			// duration defaults to 0.1 seconds per frame and loop to true, so ten frames with
			// neither key play for one second and repeat.
			animation = new Animation<TextureRegion>(define.getFloat("duration", 0.1f), frames,
					define.getBoolean("loop", true) ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
			animations.put(key, animation);
		}
		return animation;
	}

	/** 碰撞区域 {x, y, w, h} relative to the sprite position, or null when the animation has none. */
	public static float[] getArea(String fileName, String animationName) {
		JsonValue area = getDefine(fileName, animationName).get("area");
		return area == null ? null : area.asFloatArray();
	}
}
