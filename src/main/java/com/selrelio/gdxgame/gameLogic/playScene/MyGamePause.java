/*
 * Builds an abstract pause overlay that freezes play, shows a panel on the ui layer and, depending
 * on payInter's A/B value, shows a banner, an interstitial or a gift. The resume button drops the
 * panel and starts a static three-second countdown on the top layer. When the countdown ends, it
 * sets play running again and removes this group by its name, "gamePause". The menu button swaps
 * in a confirmation dialog. "Yes" records the game over and calls the subclass's toMean. "No"
 * restores the saved face value and rebuilds the pause panel.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyGamePause extends MyGroup {

    private GGroupEx pauseEx;
    private GGroupEx ifGoMeanEx;
    /**
     * Static because the static daojishi and its delayed action both reach it; each call to
     * daojishi replaces it with a new group.
     */
    private static GGroupEx daojishiEx;

    @Override
    public void init() {
        // The countdown's finishing action looks this name up on the ui layer to remove this
        // group, so the two must match.
        setName("gamePause");
        // If a pause is already recorded, init returns before building the UI or adding to the
        // stage, so this group is never shown.
        if (!MyFail.isPause) {
            MyFail.setPause();
        } else {
            return;
        }
        initUI();

        GStage.addToLayer(GLayer.ui, this);

        // With A/B value 0, a banner is shown only when kbz1 is 0, and an interstitial is always
        // requested.
        if (GMain.payInter.getAB() == 0) {
            if (GameSpecial.kbz1 == 0) {
                GMain.payInter.showBanner(0);
            }
            MyUITools.showInterstitialAd(null);
        } else {
            // For non-zero A/B values, either an interstitial is shown or, when jifeiSuccess is
            // false, the gift type is set to CZLB and the jsdlb gift is attached to this group.
            if (MyUITools.isNoAandAD()) {
                MyUITools.showInterstitialAd(null);
            } else if (GMain.payInter.getAB() != 0) {
                if (!MyZhongGaoScreen.jifeiSuccess) {
                    GameSpecial.isCZorHH = GameSpecial.CZLB;
                    GameSpecial.isShowNewLB = true;
                    addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
                }
            }
            // Non-zero A/B values can still get a banner, but only when isAD reports true and kbz1
            // is 0.
            if (GMain.payInter.isAD()) {
                if (GameSpecial.kbz1 == 0) {
                    GMain.payInter.showBanner(0);
                }
            }
        }

        // Called last, after the overlay and any ad or gift are in place.
        GMain.payInter.pause();
    }

    @Override
    public void exit() {
    }

    /**
     * Called from init and again by the dialog's "no" button; each call creates a fresh pauseEx
     * and fresh listeners.
     */
    private void initUI() {

        pauseEx = new GGroupEx();

        // 创建遮罩
        GShapeSprite mengban = new GShapeSprite();
        // The 848 by 480 rectangle is dimmed to half-opacity black; x positions of 424, half of
        // 848, centre the panel's pieces.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(0, 0, 0, 0.5f);

        // 创建背景
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(456), 424, 92, 4);

        // 继续游戏按钮
        MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion(55), 424, 265, "go", 4);
        // 返回主菜单
        MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(56), 424, 335, "menu", 4);

        pauseEx.addActor(mengban);
        pauseEx.addActor(image_background);
        pauseEx.addActor(image_title);
        pauseEx.addActor(button_resumeGame);
        pauseEx.addActor(button_returnMain);

        addActor(pauseEx);

        // Resume leaves this group on the ui layer; the countdown removes it after three seconds.
        // The banner is cleared under the same isAD and kbz1 test used to show it.
        button_resumeGame.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                pauseEx.remove();
                daojishi();
                if (GMain.payInter.isAD()) {
                    if (GameSpecial.kbz1 == 0) {
                        GMain.payInter.clearBanner();
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

        });

        // The pause panel is removed before the confirmation dialog is built, so only one of them
        // is visible at a time.
        button_returnMain.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                pauseEx.remove();
                ifGoMean();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

        });

    }

    /**
     * Static, so it can be called without a pause instance; it still removes "gamePause" from the
     * ui layer when it finishes.
     */
    public static void daojishi() {
        daojishiEx = new GGroupEx();
        // 创建遮罩
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));
        daojishiEx.addActor(mengban);


        // Particle effect 19 is created at the panel centre inside the countdown group; it is
        // final so the delayed action can free it.
        final GParticleSprite f1 = MyParticleTools.getGAp(19).create(424, 240, daojishiEx);

        GStage.addToLayer(GLayer.top, daojishiEx);

        // The sequence runs the delay first, so the game resumes only after three seconds.
        Action delay = Actions.delay(3);
        Action go = GSimpleAction
                .simpleAction(new
                                      GSimpleAction.GActInterface() {
                                          @Override
                                          public boolean run(float delta, Actor actor) {
                                              // Restores running status, resumes all actors, frees
                                              // the particle, removes and empties the countdown
                                              // group, then removes the pause group from the ui
                                              // layer.
                                              MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
                                              MyUItools.setALLRun();
                                              f1.free();
                                              daojishiEx.remove();
                                              daojishiEx.clear();
                                              GStage.getLayer(GLayer.ui).removeActor(GStage.getLayer(GLayer.ui).findActor("gamePause"));

                                              return true;
                                          }
                                      }

                );
        Action action = Actions.sequence(delay, go);
        daojishiEx.addAction(action);

    }

    /**
     * Holds the face value from before the dialog so "no" can put it back.
     */
    private MyConstant.MyInterface temp1;

    private void ifGoMean() {
        // Save the current face before switching to RenturnMainmenu; otherwise "no" could not
        // restore it.
        temp1 = MyGamePlayData.face;
        MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;

        ifGoMeanEx = new GGroupEx();

        // 创建遮罩
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));

        // 创建背景
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(441), 424, 92, 4);

        // 是否返回主菜单
        Label everyLabel = new Label("是否返回主菜单?",
                new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
        everyLabel.setFontScale(1.2f);
        everyLabel.setWrap(true);
        // The label is centred using the width it has at this point, and only afterwards widened
        // to 355. For a label widened to 335, x = 424 - 167.5 = 256.5.
        if (everyLabel.getWidth() > 200) {
            everyLabel.setWidth(335);
        }
        everyLabel.setPosition(424 - everyLabel.getWidth() / 2, 205);
        everyLabel.setWidth(355);

        MyImgButton no = new MyImgButton(47, 325, 340, "no", 4);
        MyImgButton yes = new MyImgButton(46, 540, 340, "yes", 4);

        // "Yes" resumes all actors and records the game over before toMean runs; the dialog group
        // is not removed here.
        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                MyUItools.setALLRun();
                MyGameOver.gameOverRecord();
                if (GMain.payInter.isAD()) {
                    if (GameSpecial.kbz1 == 0) {
                        GMain.payInter.clearBanner();
                    }
                }
                toMean();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

        });

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                ifGoMeanEx.remove();
                // "No" rebuilds the pause panel from scratch; face is restored from temp1.
                MyGamePlayData.face = temp1;
                initUI();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

        });

        ifGoMeanEx.addActor(mengban);
        ifGoMeanEx.addActor(image_background);
        ifGoMeanEx.addActor(image_title);
        ifGoMeanEx.addActor(everyLabel);
        ifGoMeanEx.addActor(yes);
        ifGoMeanEx.addActor(no);

        addActor(ifGoMeanEx);

    }

    /**
     * Supplied by subclasses to leave for the main menu; "yes" calls it after the game over is
     * recorded and the banner is handled.
     */
    public abstract void toMean();

}
