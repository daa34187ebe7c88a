/*
 * Shows a vertically flipped splash image centred at (424, 240), then counts frames in run. Each
 * frame it also subtracts the stage delta from MyZP.loadMinTime. On the tenth frame it unzips
 * resources for GMain.version, and from the fiftieth frame on it switches to MyZhongGaoScreen.
 * dispose loads the bitmap font into MyAssets.font and sets up the UI particles.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.Util;

//定义中告版LOGO界面
public class LogoScreen extends GScreen {
    int index;
    TextureRegion region;
    Texture texture;

    @Override
    public void init() {
        texture = new Texture(Gdx.files.internal("zhonggao.jpg"));
        region = new TextureRegion(texture);
        region.flip(false, true);
        GStage.addToLayer(GLayer.ui, new MyImage(region, 424, 240, 4));

        GameSpecial.initCloudNew();
    }

    @Override
    public void run() {
        // index counts run calls, so the two checks below are frame counts, not seconds: the unzip
        // happens once, at exactly 10, while the switch fires on any call at 50 or later.
        index++;
        MyZP.loadMinTime -= GStage.getDelta();
        // 第10帧时解压资源到本地
        if (index == 10) {
            Util.unzipToLocal(GMain.version);
        }
        if (index >= 50)
            setScreen(new MyZhongGaoScreen());
    }

    @Override
    public void dispose() {
        MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
        MyParticleTools.initUIparticle();
    }

    @Override
    public void exitAction(boolean isBack) {
    }

}
