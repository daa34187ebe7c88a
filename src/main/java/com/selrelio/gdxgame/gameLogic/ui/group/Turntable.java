/*
 * Runs a lottery wheel overlay that scales in, spins a pointer on demand, and applies the result
 * to the player's game data. act() drives everything each frame. runCicle accelerates the pointer
 * after start() picks a target; once speed passes 1200 it queues a rotateTo that eases onto the
 * target, followed by a callback that updates the free and paid spin counters and grants the
 * prize. canRestart blocks new spins and closing while a spin is running.
 * GameSpecial.isFShowTurntable switches to a variant that always lands on one slot, has no close
 * button, and opens a gift group afterwards. Every ten seconds a random winner line is shown.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class Turntable extends Group {
    private Group LotteryGroup;

    private MyImage image_pointer;// 指针
    MyImgButton button_gold;
    MyImgButton button_gold_free;
    GNumSprite lotteryTime;// 抽奖次数
    private MyImage image_pointer_black;// 指针
    private Label infoLabel;// 中奖信息
    GShapeSprite mengban;
    /**
     * Set by start() to award id * 45, so each of the eight slots spans 45 degrees.
     */
    private float degree;// 待到达的角度
    private boolean isStart;// 自动启动
    /**
     * Loaded from getBossEndLessBallNum and changed by ballNums after each normal spin, clamped so
     * it never drops below 0.
     */
    private int ball_nums = 0;// 数量
    Array<MyImage> ball_arr = new Array<MyImage>();// 滚蛋对象
    private float speed = 40;// 初始速度
    private boolean canRestart = true;// 是否可重新开始
    /**
     * ballNums is indexed by award id (degree / 45); index maps getRandom's result to that id, for
     * example 0 to 2, 3 to 6 and 7 to 7.
     */
    private byte[] ballNums = {0, 1, -3, 2, 0, 3, -1, -2};
    private int[] index = {2, 3, 4, 6, 5, 1, 0, 7};
    String showInfo;
    private float acc = 300;// 加速度
    int getAwardID;
    /**
     * Starting at 9 means the first winner line appears about one second after opening; after that
     * time resets to 0, so later lines come about every ten seconds.
     */
    private float time = 9;

    public Turntable() {
        init();
    }

    public void init() {
        ball_nums = MyData.gameData.getBossEndLessBallNum();
        initLottery();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The spin is advanced before the timer, every frame, whether or not a spin is active.
        runCicle(delta);
        if (time > 10) {
            showUserLuck();
            time = 0;
        } else {
            time += delta;
        }
    }

    private void showUserLuck() {
        if (infoLabel != null)
            infoLabel.remove();
        // The number in the message is a fresh random 1000 to 9999 each time; any earlier label is
        // removed first so only one is shown.
        infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
        infoLabel.setPosition(424 - infoLabel.getWidth() / 2 + 15, 80);
        infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
        infoLabel.setFontScaleY(0.1f);
        // The Y scale grows by delta from 0.1 until it reaches 1, about 0.9 seconds; the label
        // then holds for 1 second and fades out over 1 second.
        infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            float yy = 0.1f;

            @Override
            public boolean run(float delta, Actor actor) {
                yy += delta;
                infoLabel.setFontScaleY(yy);
                return yy >= 1;
            }
        }), Actions.delay(1), Actions.alpha(0, 1)));
        LotteryGroup.addActor(infoLabel);
    }

    // 抽奖机
    private void initLottery() {
        // In the special mode the free counter is zeroed, so the free spin is always available
        // there.
        MyData.gameData.setDailyShowTurntable(1);

        if (GameSpecial.isFShowTurntable)
            MyData.gameData.setMoonFreeTurntable(0);

        LotteryGroup = new Group();
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        addActor(mengban);
        MyImgButton message = new MyImgButton(344, 140, 90, "", 4);
        message.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Uploading is offered only once, and only after getSpendRMB is above zero.
                if (MyData.gameData.isUpdataJCHD()) {
                    MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
                } else {
                    if (MyData.gameData.getSpendRMB() > 0) {
                        GMain.payInter.updataPlayer();
                    } else {
                        MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
                    }
                }
            }
        });
        LotteryGroup.addActor(message);
        MyImage title = new MyImage(346, 206, 18, 0);// 标题
        LotteryGroup.addActor(title);
        MyImage pointerBG = new MyImage(339, 236, 88, 0);// 指针背景
        LotteryGroup.addActor(pointerBG);
        if (GameSpecial.isFShowTurntable)
            image_pointer_black = new MyImage(337, 265, 117, 0);// 指针刻度
        else
            image_pointer_black = new MyImage(336, 265, 117, 0);// 指针刻度
        LotteryGroup.addActor(image_pointer_black);
        image_pointer = new MyImage(342, 424, 262, 4);// 指针
        // The pivot sits 109 units up the pointer image, so rotations turn it around the wheel hub
        // rather than the image centre.
        image_pointer.setOrigin(image_pointer.getWidth() / 2, 109);

        LotteryGroup.addActor(image_pointer);
        button_gold = new MyImgButton(341, 336, 190, "redPacket", 0);// 花钱按钮

        button_gold_free = new MyImgButton(340, 336, 190, "redPacket", 0);// 免费转一次
        LotteryGroup.addActor(button_gold);
        LotteryGroup.addActor(button_gold_free);

        // Both buttons share a position; the free one is added later and drawn over the paid one,
        // and it is hidden once the free counter is non-zero.
        if (MyData.gameData.getMoonFreeTurntable() != 0)
            button_gold_free.setVisible(false);

        // This invisible actor has button_gold's bounds and is added after both buttons, so
        // scene2d hit-tests it first and it receives the spin touches.
        Actor actor = new Actor();
        actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
        LotteryGroup.addActor(actor);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Touches are ignored during a spin. While the free counter is 0 the spin is free;
                // after that it needs getMoonTurntable of at least 1. Counters are only changed
                // when the spin finishes.
                if (canRestart) {
                    if (MyData.gameData.getMoonFreeTurntable() == 0) {// 当天没免费转过
                        start();// 开始抽奖
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {// 当天免费转过一次后出免费和收费两种情况
                        if (MyData.gameData.getMoonTurntable() >= 1) {// 收费转转
                            start();// 开始抽奖
                            GRecord.writeRecord(0, MyData.gameData);
                        } else {
                            GSound.playSound(61);
                            MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1, 1, 1, 1), 25);
                        }
                    }
                }
            }
        });
        lotteryTime = new GNumSprite(MyAssetsTools.getRegion(343), MyData.gameData.getMoonTurntable(), "", 0, 4);// 转盘次数
        lotteryTime.setPosition(410, 293);
        // The remaining paid count stays hidden until the free spin has been used.
        if (MyData.gameData.getMoonFreeTurntable() == 0) {
            lotteryTime.setVisible(false);
        }
        LotteryGroup.addActor(lotteryTime);

        // 关闭按钮
        MyImgButton button_cancle = new MyImgButton(350, 779, 29, "cancel", 0);
        button_cancle.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exitGroup();
            }
        });
        if (!GameSpecial.isFShowTurntable)
            LotteryGroup.addActor(button_cancle);

        addActor(LotteryGroup);
        // Grows from scale 0 to 1 in 0.3 seconds around (424, 240), the centre of the 848x480
        // area.
        LotteryGroup.setScale(0);
        LotteryGroup.setOrigin(424, 240);
        LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
    }

    /**
     * Speed restarts at 30, while the field default of 40 is only used if a spin never ran;
     * isStart hands control to runCicle.
     */
    private void start() {
        canRestart = false;
        isStart = true;
        speed = 30;
        int id1 = getRandom();
        int id = index[id1];
        degree = id * 45;
        getAwardID = id;
    }

    private void runCicle(float delta) {
        if (isStart)// 如果转
            if (speed > 1200) {// 速度达到最大
                if (GameSpecial.isFShowTurntable) {
                    showResultOfF(delta);
                } else {
                    showResult(delta);
                }
            } else {
                speed += acc * delta;// 达不到最大即继续加速
                image_pointer.rotateBy(speed * delta);
            }
    }

    private void showResultOfF(float delta) {
        // The acceleration phase adds roughly 2400 degrees. Reducing to 0..360 first keeps
        // rotateTo's start below its target (at least 743), so the pointer keeps turning forward
        // instead of winding back.
        image_pointer.setRotation(image_pointer.getRotation() % 360);// 取余
        SequenceAction action = Actions.sequence();
        // Here the target is always id 7: 315 + 1080 + 23 = 1418 degrees, reached over 15 seconds.
        action.addAction(Actions.rotateTo((degree + 1080) + 23, 15, Interpolation.exp5Out));// 转到的角度
        isStart = false;
        action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canRestart = true;
                // The paid count is decremented only if the free spin was already used before this
                // spin; the free counter is then incremented, so the first spin of the count costs
                // nothing.
                if (MyData.gameData.getMoonFreeTurntable() != 0)// 当天免费过一次，这时转盘为收费
                    MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
                MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);// 抽奖次数++
                lotteryTime.setNum(MyData.gameData.getMoonTurntable());// 抽奖次数

                button_gold_free.setVisible(false);
                lotteryTime.setVisible(true);
                GRecord.writeRecord(0, MyData.gameData);
                // exitGroup works here because canRestart was set to true at the start of this
                // callback.
                exitGroup();
                GameSpecial.isCZorHH = 1;
                GameSpecial.isShowNewLB = true;
                Group chaozhi = MyGift.getInstance().getGift(MyGift.gift.jsdlb);
                GStage.addToLayer(GLayer.sprite, chaozhi);
                return true;
            }
        }));
        image_pointer.addAction(action);
    }

    private void showResult(float delta) {
        image_pointer.setRotation(image_pointer.getRotation() % 360);
        SequenceAction action = Actions.sequence();
        // For example, id 2 gives 90 + 720 + 23 = 833 degrees, reached over 3 seconds.
        action.addAction(Actions.rotateTo((degree + 720) + 23, 3, Interpolation.exp5Out));// 转到的角度
        isStart = false;
        action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canRestart = true;
                // For id 2 this adds -3, so 2 balls become max(0, -1) = 0; ids 3, 4 and 6 add 2, 0
                // and -1.
                ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree / 45)]);
                if (MyData.gameData.getMoonFreeTurntable() != 0)// 当天免费过一次，这时转盘为收费
                    MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
                MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);// 抽奖次数++
                lotteryTime.setNum(MyData.gameData.getMoonTurntable());// 抽奖次数
                button_gold_free.setVisible(false);
                lotteryTime.setVisible(true);
                // Only ids 2, 3, 4 and 6 can come from getRandom in the normal mode, and each of
                // them has a case here.
                switch (getAwardID) {
                    case 2:
                        showInfo = "恭喜获得1000金币~";
                        MyData.gameData.addGolds(1000);
                        break;
                    case 3:
                        showInfo = "恭喜获得20钻石~";
                        MyData.gameData.addDiamonds(20);
                        break;
                    case 4:
                        showInfo = "恭喜获得10生命接力~";
                        MyData.gameData.addItemRelays(10);
                        break;
                    case 6:
                        showInfo = "恭喜获得1000金币~";
                        MyData.gameData.addGolds(1000);
                        break;
                    default:
                        break;
                }
                MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
                if (ballNums[(int) (degree / 45)] < 0 && ball_nums == 4) {
                }
                return true;
            }
        }));
        image_pointer.addAction(action);
    }

    /**
     * The normal mode draws 1 to 4 and returns 0 to 3, each equally likely, which index turns into
     * ids 2, 3, 4 or 6; the special mode always returns 7.
     */
    private int getRandom() {
        int randomNum = 0;
        if (GameSpecial.isFShowTurntable) {
            randomNum = 7;
        } else {
            int randNum = MathUtils.random(1, 4);
            switch (randNum) {
                case 1:
                    randomNum = 0;
                    break;
                case 2:
                    randomNum = 1;
                    break;
                case 3:
                    randomNum = 2;
                    break;
                case 4:
                    randomNum = 3;
                    break;
            }
        }
        return randomNum;
    }

    private void exitGroup() {
        // Closing is refused while a spin is running. Otherwise the wheel fades to alpha 0.1 over
        // 0.3 seconds, then this group and its mask are removed and cleared.
        if (canRestart) {
            LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
            Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    LotteryGroup.remove();
                    mengban.remove();
                    mengban.clear();
                    remove();
                    clear();
                    return true;
                }
            });
            addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
        }
    }
}
