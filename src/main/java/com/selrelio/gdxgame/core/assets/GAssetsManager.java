/*
 * Wraps one lazily made AssetManager in static calls that map asset names to paths under the
 * game's folders. Callers may queue assets with the load calls and call update until it answers
 * true, while every get also works alone by loading its asset synchronously. A get must use the
 * same path and type as its load, since the path alone names the asset in the manager.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.utils.SkeletonDataLoader;
import com.esotericsoftware.spine.utils.SkeletonDataLoader.SkeletonDataParameter;

/**
 * The game's libGDX AssetManager. load* queue an asset (update() loads a step of the queue);
 * the get* answer it, loading it first when it is not loaded yet. Image atlases and the font are
 * loaded flipped for the y-down stage; spine atlases are not (the skeleton flips itself).
 */
public class GAssetsManager {
	private static final String IMAGE_ALL_PATH = "imageAll/";
	/**
	 * One shared parameter asks the atlas loader to flip every region vertically; all image
	 * atlases here use it.
	 */
	private static final TextureAtlasParameter FLIP = new TextureAtlasParameter(true);
	private static AssetManager manager;

	private static AssetManager manager() {
		if (manager == null) {
			InternalFileHandleResolver resolver = new InternalFileHandleResolver();
			manager = new AssetManager(resolver);
			// AssetManager has no loader for spine's SkeletonData, so one is registered with the
			// same internal resolver.
			manager.setLoader(SkeletonData.class, new SkeletonDataLoader(resolver));
		}
		return manager;
	}

	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		if (!manager().isLoaded(path, type)) {
			// manager is used directly here because manager() above has already created it;
			// finishLoadingAsset blocks the calling thread until this asset is ready.
			manager.load(path, type, parameter);
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, type);
	}

	private static void unload(String path) {
		// Unloading only what is loaded makes a repeated unload do nothing; an asset still in the
		// queue is not loaded yet and is left there.
		if (manager().isLoaded(path)) {
			manager.unload(path);
		}
	}

	private static String atlasPath(String name) {
		return PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas";
	}

	private static String spineJsonPath(String name) {
		return GRes.getSpinePath(name) + ".json";
	}

	private static String spineAtlasPath(String name) {
		return GRes.getSpinePath(name) + ".atlas";
	}

	private static String particlePath(String file, String pack) {
		return (pack.equals(PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_UIPARTICLE]) ? PAK_ASSETS.UIPARTICLE_PATH : PAK_ASSETS.GAMEPARTICLE_PATH) + file;
	}

	public static void loadTextureAtlas(String name) {
		manager().load(atlasPath(name), TextureAtlas.class, FLIP);
	}

	public static void unloadTextureAtlas(String name) {
		unload(atlasPath(name));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return get(atlasPath(name), TextureAtlas.class, FLIP);
	}

	/** Queues the image pack atlas imageAll/&lt;pack&gt;.atlas (a packNameStr name). */
	public static void loadImageAllAtlas(String pack) {
		manager().load(IMAGE_ALL_PATH + pack + ".atlas", TextureAtlas.class, FLIP);
	}

	public static void unloadImageAllAtlas(String pack) {
		unload(IMAGE_ALL_PATH + pack + ".atlas");
	}

	public static TextureAtlas getImagetAllAtlas(String pack) {
		return get(IMAGE_ALL_PATH + pack + ".atlas", TextureAtlas.class, FLIP);
	}

	/** Queues the skeleton spine/&lt;name&gt;.json with its atlas spine/&lt;name&gt;.atlas. */
	public static void loadSpine(String name) {
		// The atlas path goes in the parameter, so the skeleton loader loads that atlas along with
		// the skeleton.
		manager().load(spineJsonPath(name), SkeletonData.class, new SkeletonDataParameter(spineAtlasPath(name)));
	}

	public static void unloadSpine(String name) {
		unload(spineJsonPath(name));
	}

	public static SkeletonData getSkeletonData(String name) {
		// A new parameter on each call is fine: it is only used when the skeleton still has to
		// load.
		return get(spineJsonPath(name), SkeletonData.class, new SkeletonDataParameter(spineAtlasPath(name)));
	}

	public static void loadSpineTextureAtlas(String name) {
		manager().load(spineAtlasPath(name), TextureAtlas.class);
	}

	/**
	 * Queues the particle effect file of pack ("uiParticle" from UIparticle/, else gameParticle/),
	 * its images taken from the atlas textureAtlas/&lt;pack&gt;.atlas.
	 */
	public static void loadParticleEffectAsTextureAtlas(String file, String pack) {
		// loadTextureAtlas calls manager() first, so the field is set before it is used directly
		// below.
		loadTextureAtlas(pack);
		ParticleEffectParameter parameter = new ParticleEffectParameter();
		parameter.atlasFile = atlasPath(pack);
		manager.load(particlePath(file, pack), ParticleEffect.class, parameter);
	}

	public static ParticleEffect getParticleEffect(String file, String pack) {
		ParticleEffectParameter parameter = new ParticleEffectParameter();
		// The parameter names the atlas the effect's images come from and only matters when the
		// effect still has to load.
		parameter.atlasFile = atlasPath(pack);
		return get(particlePath(file, pack), ParticleEffect.class, parameter);
	}

	/** Queues sound/&lt;name&gt;. */
	public static void loadSound(String name) {
		manager().load(PAK_ASSETS.SOUND_PATH + name, Sound.class);
	}

	public static Sound getSound(String name) {
		return get(PAK_ASSETS.SOUND_PATH + name, Sound.class, null);
	}

	/** Queues a standalone image, kept at the assets root under its own name. */
	public static void loadTexture(String name) {
		manager().load(name, Texture.class);
	}

	public static void unloadTexture(String name) {
		unload(name);
	}

	/** The whole standalone image name (e.g. "touch.png"), flipped for the y-down stage. */
	public static TextureRegion getTextureRegion(String name) {
		// The loaded Texture is shared; each call wraps it in a new region, so flipping this copy
		// leaves other callers' regions alone.
		TextureRegion region = new TextureRegion(get(name, Texture.class, null));
		region.flip(false, true);
		return region;
	}

	/** The font font/&lt;name&gt;, loaded at once, flipped for the y-down stage. */
	public static BitmapFont getBitmapFont(String name) {
		BitmapFontParameter parameter = new BitmapFontParameter();
		// flip makes the glyphs draw upright with y running down.
		parameter.flip = true;
		return get(PAK_ASSETS.FONT_PATH + name, BitmapFont.class, parameter);
	}

	/** Loads a step of the queue; true when the queue is done. */
	public static boolean update() {
		// Each call does one bounded step of loading; call it every frame until it answers true.
		return manager().update();
	}

	public static boolean isFinished() {
		return manager().isFinished();
	}

	public static boolean isLoaded(String path) {
		return manager().isLoaded(path);
	}

	/** Loading progress of the queue, 0 to 100. */
	public static float getProgress() {
		// AssetManager reports 0 to 1, so 0.45 becomes 45.
		return manager().getProgress() * 100;
	}
}
