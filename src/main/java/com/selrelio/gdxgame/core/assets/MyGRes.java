/*
 * Builds file paths under "data/coin/" and "texture/coin/" by plain concatenation, and loads a
 * coin image as a vertically flipped region.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * @Description: 我的资源。
 */

public class MyGRes extends GRes {

    private static final String FILE_PATH_DATA_CION = "data/coin/";
    private static final String FILE_PATH_TEXTURE_CION = "texture/coin/";

    /**
     * 获取coin data文件路径。
     */
    public static String getDataCoinPath(String fileName) {
        // No separator is added, so the fileName "1" gives "data/coin/1".
        return FILE_PATH_DATA_CION + fileName;
    }

    /**
     * 获取coin texture文件路径。
     */
    public static String getTextureCoinPath(String fileName) {
        return FILE_PATH_TEXTURE_CION + fileName;
    }

    /**
     *@Description: 加载coin的texture。
     *@param textureName: 图片名称。
     *@return: 返回coin的textureRegion。
     */
    public static TextureRegion loadCoinTexture(String textureName) {
        // Each call creates a new Texture that this class neither caches nor disposes; it stays
        // reachable only through the returned region.
        Texture texture = new Texture(GRes.openFileHandle(MyGRes.getTextureCoinPath(textureName)));
        TextureRegion coinRegion = new TextureRegion(texture);
        // Flips the region vertically, so it draws upside down compared with an unflipped region
        // of the same texture.
        coinRegion.flip(false, true);
        return coinRegion;
    }

}
