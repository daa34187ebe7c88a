/*
 * Plays six CG segments in order on one Spine actor and then opens MyCoverScreen. Looping
 * background music starts in init, along with a pulsing touch prompt and an invisible full-screen
 * actor whose touchDown sets isTurn. run counts frames in temp and only acts on isTurn once 50
 * frames have passed since the last switch. Each switch moves index to the next entry of name, and
 * after the sixth segment it changes screen. If nobody taps, run sets isTurn itself after a
 * timeout. init also marks the CG as played in the game data.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;

//CG动画界面
public class MyCGScreen extends GScreen implements MyScreen {

    SpineActor spineActor;
    private int temp;
    private boolean isTurn;
    private int index = 0;
    /**
     * index selects from this array: entry 0 is started in init and entries 1 to 5 are started by
     * run, so index 6 means every segment has played.
     */
    private String[] name = {"A_begin", "A_end", "B_begin", "B_end", "C_begin", "C_end"};
    MyImage touch;

    @Override
    public void init() {
        MyCoverScreen.isShowMusic = true;
        GSound.initMusic("bg.ogg");
        GSound.playMusic(true);

        touch = new MyImage(GAssetsManager.getTextureRegion("touch.png"), 424, 450, 4);
        // A count of -1 repeats forever: alpha goes to 0.5 in 0.3s and back to 1 in 0.3s, giving a
        // 0.6s pulse.
        touch.addAction(Actions.repeat(-1,
                Actions.sequence(Actions.alpha(0.5f, 0.3f), Actions.alpha(1, 0.3f))));
        spineActor = new SpineActor("CG");
        spineActor.setAnimation(0, "A_begin", false);
        spineActor.setPosition(424, 240);
        GStage.addToLayer(GLayer.top, spineActor);
        GStage.addToLayer(GLayer.most, touch);
        Actor actor = new Actor();
        // The bounds cover the whole 848x480 screen so a tap anywhere counts; touchDown returns
        // true to claim the touch.
        actor.setBounds(0, 0, 848, 480);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isTurn = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
        GStage.addToLayer(GLayer.most, actor);

        MyData.gameData.setPlayCg(true);
    }

    @Override
    public void run() {
        temp++;
        // A tap is remembered in isTurn but only acted on here, so a tap at frame 20 switches the
        // segment at frame 50, and any further taps before then collapse into that one switch.
        if (temp >= 50) {
            if (isTurn) {
                isTurn = false;
                temp = 0;
                index++;
                // When index reaches 6 no segment remains, so the screen changes instead of
                // reading past the end of name.
                if (index <= 5)
                    spineActor.setAnimation(0, name[index], false);
                else {
                    setScreen(new MyCoverScreen());
                }
            } else {
                // 未点击时自动切换：begin段等待更久
                if (index == 0 || index == 2 || index == 4) {
                    // A timeout only sets isTurn, so the switch itself happens on the next run
                    // call through the branch above, which also resets temp to 0.
                    if (temp >= 600) {
                        isTurn = true;
                    }
                } else {
                    if (temp >= 300) {
                        isTurn = true;
                    }
                }
            }
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void initBackGround() {
    }

    @Override
    public void initMenuBar() {
    }

    @Override
    public void initDialog() {
    }

    @Override
    public void exitAction(boolean isBack) {
    }

}
