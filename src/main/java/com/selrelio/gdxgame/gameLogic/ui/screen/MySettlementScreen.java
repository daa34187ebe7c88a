/*
 * Shows the end-of-run settlement screen and handles what the player does next. init plays the win
 * music and builds the background, a score panel and a row of buttons. It records achievements and
 * the level's best star count. When auto-pop is on, it opens one gift dialog per earned star after
 * a 2-second delay. Each claim lowers giftNum and may reopen the dialog with a new item; video ads
 * can double a reward. Taps on named buttons reach MyInputListener, which picks the next screen,
 * and dispose restores the background music.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 游戏结算页面
 */
public class MySettlementScreen extends GScreen implements MyScreen {

    /**
     * Index of the role shown for purchase: the highest-index unpurchased role found by
     * initButton, or -1 when none is found or after any navigation tap.
     */
    public  static int  buyRoleID=-1;
    /**
     * Read by every navigation branch in touchUp; when true the lucky-draw screen is skipped and
     * the player goes straight to the target screen.
     */
    public static boolean isLuckGiftSuccess = false;
    private Group group_panel, group_button, group_icon, group;
    // 三星数。
    private int starNum;
    /**
     * effect sits on the map layer and holds the rank-over fireworks; it is cleared when a video
     * succeeds. effect1 lives inside group and holds the star and button particles.
     */
    private GEffectGroup effect, effect1;
    /**
     * Container for the whole gift dialog; it is removed and emptied after each claim and rebuilt
     * by initGift.
     */
    private Group group_gift;
    /**
     * Gift claims still to be shown, seeded from starNum in init.
     */
    private int giftNum;
    /**
     * type, info and num describe the item rolled by initIcon and are read later by the claim
     * handlers, so initIcon must run before any claim.
     */
    private MyReward.reward type;
    private String info;
    private int num;

    @Override
    public void init() {
        GMain.payInter.setGDT(1);
        // The track is always loaded and started, then paused when music is off.
        GSound.initMusic("win.mp3");
        GSound.playMusic(false);
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        // Resetting the counter means exitAction counts back presses made on this screen only.
        backNum=0;
        buyRoleID=-1;

        effect = new GEffectGroup();
        effect1 = new GEffectGroup();
        group = new Group();
        group_gift = new Group();

        initBackGround();  //背景
        initPanel();       //面板
        initButton();      //按钮操作
        // effect1 is added after the panel and buttons, so its particles draw on top of them.
        group.addActor(effect1);


        GStage.addToLayer(GLayer.map, effect);
        GStage.addToLayer(GLayer.map, group);
        // One listener on group catches touches from the panel and button-row actors. touchUp
        // dispatches on the name of the touched actor.
        group.addListener(new MyInputListener());
        MyData.achieventData.saveAchievementData(
                MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
        MyData.achieventData.saveAchievementData(
                MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
        // The achievement values above are persisted together under record slot 1.
        GRecord.writeRecord(1, MyData.achieventData);

        if (!MyData.teach.isPlayGame()) {
            MyData.teach.teach(435, 400);
        }
        // One gift per star; for example, a finished level with two passed tasks gives giftNum 2.
        giftNum = this.starNum;
        if (GameSpecial.autoPop) {
            // Under this ad condition any non-zero gift count collapses to one, and initGift then
            // adds the watch and skip buttons.
            if (MyUITools.isNoAandBestirAd() && giftNum > 0) {
                giftNum = 1;
            }
            // 礼包弹出前遮挡输入.
            final Actor test = new Actor();
            test.setBounds(0, 0, 848, 480);
            group.addActor(test);
            // After 2 seconds the gift dialog opens and the blocker is removed; returning true
            // ends the action after this single run.
            group.addAction(Actions.sequence(Actions.delay(2),
                    new GSimpleAction() {
                        public boolean act(float delta) {
                            initGift();
                            test.remove();
                            test.clear();
                            return true;
                        }

                    }));
        }

    }

    /**
     * Maps item-id ranges to a scale factor. For example, id 60 falls in 52–87 and gives 0.5; ids
     * outside 0–91 keep 1.
     */
    private float getScaleNum(int id) {
        float offx = 1;

        if (id >= 0 && id <= 9) {
            offx = 0.7f;
        }
        if (id >= 10 && id <= 21) {
            offx = 0.8f;
        }
        if (id >= 22 && id <= 51) {
            offx = 0.7f;
        }
        if (id >= 52 && id <= 87) {
            offx = 0.5f;
        }
        if (id >= 88 && id <= 91) {
            offx = 0.6f;
        }

        return offx;
    }

    // 结算界面奖品按钮.
    private void initButton1() {
        // The first call creates the field group; later calls detach and empty it so the buttons
        // are not stacked. This field is separate from the local group built in initButton.
        if (group_button == null) {
            group_button = new Group();
        } else {
            group_button.remove();
            group_button.clear();
        }
        MyImgButton button_getGift = new MyImgButton(
                MyAssetsTools.getRegion(67), 424, 400, "getGift", 4);
        button_getGift.setColor(1, 1, 1, 0);
        button_getGift.addListener(new MyInputListener() {
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The gift is consumed and the dialog torn down before the reward is granted.
                giftNum--;
                group_gift.remove();
                group_gift.clear();

                // Only on the last gift, and only when the conditions hold, is a video offered.
                // The roll is a percentage, so a videoRate of 30 offers it about 30% of the time.
                // Fail and cancel still grant the normal amount.
                if (giftNum == 0 && MyZP.ishaveZP && Math.random() * 100 < GameSpecial.videoRate && MyUITools.isNoAandAD()) {
                    MyUITools.showViodelAd(new ShowAdCallBack() {

                        @Override
                        public void success() {
                            FreeGift.freeAdCancel();

                            giftNum--;
                            group_gift.remove();
                            group_gift.clear();
                            effect.clearChildren();
                            // A successful video doubles the amount; for example, num 3 grants 6.
                            MyReward.addReward(type, num * 2);
                            MyHit.hint("获得" + info + "X" + num * 2,
                                    Color.WHITE, 25);
                        }

                        @Override
                        public void fail() {
                            MyReward.addReward(type, num);
                            MyHit.hint("获得" + info + "X" + num, Color.WHITE, 25);
                        }

                        @Override
                        public void cancel() {
                            MyReward.addReward(type, num);
                            MyHit.hint("获得" + info + "X" + num, Color.WHITE, 25);
                        }
                    }, 0);

                } else {
                    // Without a video the rolled reward is granted at once.
                    MyReward.addReward(type, num);
                    MyHit.hint("获得" + info + "X" + num, Color.WHITE, 25);
                    // After the last gift an extra gift pack may open on the top layer; otherwise
                    // the next dialog is built.
                    if (giftNum == 0) {
                        if (giftNum == 0 && !MyZhongGaoScreen.jifeiSuccess && !MyUITools.isNoAandAD()) {
                            GameSpecial.isCZorHH = 2;
                            GameSpecial.isShowNewLB = true;

                            GStage.addToLayer(GLayer.most,
                                    MyGift.getInstance().getGift(MyGift.gift.jsdlb));
                        }
                    } else {
                        // initGift calls initIcon again, which rolls a new item from the pool for
                        // the now-smaller giftNum. With three stars the pools run luckDrop0, then
                        // luckDrop1, then luckDrop2.
                        initGift();
                    }
                }

            }

            // Returning true for any pointer replaces the base pointer-0 check, so this button
            // always gets its touchUp.
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {


                return true;
            }
        });
        group_button.addActor(button_getGift);
        button_getGift.addAction(Actions.alpha(1, 0.3f, Interpolation.pow3Out));
        group_gift.addActor(group_button);
    }

    // 奖品图标.
    private void initIcon() {
        // Reused the same way as group_button: created once, then detached and emptied on each
        // rebuild.
        if (group_icon == null) {
            group_icon = new Group();
        } else {
            group_icon.remove();
            group_icon.clear();
        }
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(530), 424,
                120 + 21, 4);

        // The pool is chosen by the gifts left: 3 uses luckDrop0, 2 uses luckDrop1 and 1 uses
        // luckDrop2. Any other value leaves luckNums null.
        int[] luckDrop0 = {0, 1, 2, 3, };
        int[] luckDrop1 = {11, 14, 17, 20, };
        int[] luckDrop2 = {7, 88, 89, 90, 91, };
        int[] luckNums = null;

        switch (giftNum) {
            case 1:
                luckNums = luckDrop2;
                break;
            case 2:
                luckNums = luckDrop1;
                break;
            case 3:
                luckNums = luckDrop0;
                break;

            default:
                break;
        }

        MyLuck luck = MyLuck.getLuck(luckNums);
        // The icon's x position is shifted by getOffx1 for the rolled item's id.
        MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck
                .getImage() + ".png"), 424 + getOffx1(luck.getId()), 130, 4);
        GNumSprite num_magic = new GNumSprite(
                MyAssetsTools.getRegion(398), "x" + luck.getNum(), "x", -4, 4);
        num_magic.setPosition(424, 178);

        // The origin is centred so the scale below shrinks the icon about its middle.
        image_icon.setOrigin(image_icon.getWidth() / 2, image_icon.getHeight()
                / 2);
        // Fits the larger side into 75px. For example, a 150x100 icon gets min(0.5, 0.75) = 0.5
        // and shows at 75x50.
        image_icon.setScale(Math.min(75 / image_icon.getWidth(), 75
                / image_icon.getHeight()));
        group_icon.addActor(image_frame);
        group_icon.addActor(image_icon);
        group_icon.addActor(num_magic);

        // Stored for the claim handlers in initButton1 and addButtonk.
        type = luck.getType();
        num = luck.getNum();
        info = luck.getInfo();
        group_gift.addActor(group_icon);
    }

    // 结算界面礼包
    private void initGift() {
        // When no gifts remain, nothing is built.
        if (giftNum > 0) {
            GShapeSprite mengban = new GShapeSprite();
            // The dim rectangle reaches far past the 848x480 view on every side, so it still
            // covers the screen while the group scales up from 0.3.
            mengban.createRectangle(true, -568.16003f, -321.6f, 2832.3198f, 1603.2f);
            mengban.setColor(MyGamePlayData.mengBanColor);
            group_gift.addActor(mengban);

            MyImage image_base = new MyImage(MyAssetsTools.getRegion(440), 424,
                    212, 4);
            MyImage image_title = new MyImage(MyAssetsTools.getRegion(309), 424,
                    56, 4);
            SpineActor xa = new SpineActor(MyUITools.roleInset[3]);
            xa.setPosition(660, 264);
            xa.setAnimation(0, "animation", true);

            group_gift.addActor(image_base);
            group_gift.addActor(image_title);
            group_gift.addActor(xa);
            // The origin is at the centre of the 848x480 view, so the scale-in animation grows
            // from the middle.
            group_gift.setOrigin(424, 240);
            // initIcon must run before initButton1 so the reward fields are set. The button group
            // is added after the icon so it draws on top.
            initIcon();
            initButton1();
            GStage.addToLayer(GLayer.most, group_gift);
            group_gift.setScale(0.3f);
            group_gift.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

            // addButtonk adds to group_button, which initButton1 has just rebuilt, so this call
            // must come after it.
            if (giftNum==1&&MyUITools.isNoAandBestirAd()) {
              addButtonk();
            }
        }
    }

    /**
     * Adds a watch-video button and a skip button to the single-gift dialog. Skip grants the
     * normal reward. A successful video grants double; fail or cancel grants nothing and leaves
     * the dialog open.
     */
    public void addButtonk(){
        new MyImage(MyAssetsTools.getRegion(284), 555, 336, 4);

        MyImgButton button_getGift = new MyImgButton(MyAssetsTools.getRegion(291), 620, 400, "kan", 4);
        MyImgButton tiaoguo = new MyImgButton(MyAssetsTools.getRegion(296), 620, 446, "tiaoguo", 4);

        tiaoguo.addListener(new MyInputListener() {
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Skipping consumes the gift without calling initGift, so no further dialog
                // follows.
                giftNum--;
                group_gift.remove();
                group_gift.clear();

                MyReward.addReward(type, num);
                MyHit.hint("获得" + info + "X" + num, Color.WHITE, 25);

            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }
        });
        button_getGift.addListener(new MyInputListener() {
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                MyUITools.showViodelAd(new ShowAdCallBack() {

                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();

                        giftNum--;
                        group_gift.remove();
                        group_gift.clear();
                        effect.clearChildren();
                        MyReward.addReward(type, num * 2);
                        MyHit.hint("获得" + info + "X" + num * 2,
                                Color.WHITE, 25);
                    }

                    @Override
                    public void fail() {
                    }

                    @Override
                    public void cancel() {
                    }
                }, 0);


            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The click sound plays on press here, while the other buttons play theirs on
                // release.
                GSound.playSound(61);
                return true;
            }
        });
        group_button.addActor(button_getGift);
        // The skip button is added only when priceBlur is 0; the getGift button from initButton1
        // stays either way.
        if (GameSpecial.priceBlur == 0) {
            group_button.addActor(tiaoguo);
        }
    }

    @Override
    public void initBackGround() {
        // 背景.
        MyImage image_background = new MyImage(567, 0, 0, 0,
                Touchable.disabled);
        GStage.addToLayer(GLayer.bottom, image_background);
    }

    private void initPanel() {
        group_panel = new Group();
        // 面板背景.
        MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? 494
                : 506), 424, 230, 4);

        if (MyGamePlayData.isRankOver) {
            // Adds one to the daily normal count each time a finished-level settlement is built.
            MyData.dailyData.addNormalNum(1);
        }

        // 标题1.
        MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(478), 382,
                250 - (MyGamePlayData.isRankOver ? 40 : 30), 4);
        // 分数.
        GNumSprite num_score = new GNumSprite(
                MyAssetsTools.getRegion(393), MySettlementData.getScore(), "",
                -2, 0);
        num_score.setPosition(308, 241
                - (MyGamePlayData.isRankOver ? 40 : 30));
        // 金币收集数量.
        GNumSprite num_gold = new GNumSprite(
                MyAssetsTools.getRegion(393), MySettlementData.getGold(), "",
                -2, 0);
        num_gold.setPosition(512, 241
                - (MyGamePlayData.isRankOver ? 40 : 30));
        // 分割线.
        MyImage image_line = new MyImage(MyAssetsTools.getRegion(482), 436,
                270 - (MyGamePlayData.isRankOver ? 40 : 30), 4);

        if (MyGamePlayData.isRankOver) {
            MyParticleTools.getUIp(54).create(image_panelBackground.getX(),
                    image_panelBackground.getY(), effect);
            // act never returns true, so this runs every frame while the panel is on stage. Every
            // 10th frame it spawns a particle at a random spot in 30..818 x 30..450; at 60 fps
            // that is six bursts a second.
            group_panel.addAction(new GSimpleAction() {
                private int index;

                @Override
                public boolean act(float delta) {
                    index++;
                    if (index % 10 == 0) {
                        MyParticleTools.getUIp(0).create(
                                GTools.getRandom(30, 818),
                                GTools.getRandom(30, 450),
                                effect);
                    }
                    return false;
                }
            });
        }

        group_panel.addActor(image_panelBackground);
        group_panel.addActor(image_title1);
        group_panel.addActor(num_score);
        group_panel.addActor(num_gold);
        group_panel.addActor(image_line);
        // taskFinish must run before the star loop, because addTask is what increments starNum.
        taskFinish();
        // Draws one star per passed task: left, middle, right. Their sounds are staggered at 0,
        // 0.5 and 1 seconds. starNum is at most 3 because addTask runs three times.
        for (int i = 0; i < starNum; i++) {
            switch (i) {
                case 0: {
                    MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(503), 320, 122, 4);
                    MyParticleTools.getUIp(26).create(image_starLeft.getX(), image_starLeft.getY(), effect1);
                    group_panel.addActor(image_starLeft);
                    GSound.playSound(58);
                }
                break;
                case 1: {
                    MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(504), 415, 110, 4);
                    MyParticleTools.getUIp(26).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);
                    group_panel.addActor(image_starMiddle);
                    group_panel.addAction(Actions.sequence(Actions.delay(0.5f), new GSimpleAction() {
                        public boolean act(float delta) {
                            GSound.playSound(59);
                            return true;
                        }
                    }));
                }
                break;
                case 2: {
                    MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(505), 505, 125, 4);
                    MyParticleTools.getUIp(26).create(image_starRight.getX(), image_starRight.getY(), effect1);
                    group_panel.addActor(image_starRight);
                    group_panel.addAction(Actions.sequence(Actions.delay(1), new GSimpleAction() {
                        public boolean act(float delta) {
                            GSound.playSound(60);
                            return true;
                        }
                    }));
                }
                break;

                default:
                    break;
            }

        }
        group.addActor(group_panel);
    }

    // 任务完成情况.
    private void taskFinish() {
        // Debug print of the level id.
        System.out.println(MyGamePlayData.generalModeRankID+"=================");

        // The distance target is the level length minus 10. The score target adds 12 points per
        // target metre; for example, length 110 and base score 500 give 500 + 100*12 = 1700.
        addTask(0, "到达终点", "米", MyRank.generalModeTask.getLength() - 10,
                MySettlementData.isGourdLegendTask1finish());
        addTask(1, "分数达到", "分", (MyRank.generalModeTask.getScore()
                        + (MyRank.generalModeTask.getLength() - 10) * 12),
                MySettlementData.isGourdLegendTask2finish());
        addTask(2, MyRank.generalModeTask.getType().getInfo(),
                MyRank.generalModeTask.getType().getCompany(), MyRank.generalModeTask.getTarget(),
                MySettlementData.isGourdLegendTask3finish());


        // An unfinished level earns no stars and no gifts, though each row still shows whether its
        // task passed.
        if (!MyGamePlayData.isRankOver) {
            starNum = 0;
        }
        // The best star count is kept per level at index generalModeRankID - 1, so ids start at 1.
        // The record is written only when the count improves.
        if (MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] < this.starNum) {
            MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = this.starNum;
            GRecord.writeRecord(0, MyData.gameData);
        }

    }

    // 任务.
    private void addTask(int id, String name1, String name2, int num,
                         boolean ispass) {
        // 任务目标.
        MyImage image_goal = new MyImage(MyAssetsTools.getRegion(479), 310, id
                * 30
                + 290 - (MyGamePlayData.isRankOver ? 40 : 30), 4);
        // 目标文本标记.
        Label label_goal = new Label(name1,
                new Label.LabelStyle(MyAssets.font, MyUITools.color_text));

        // Rows are 30px apart; for example, id 2 on a finished level puts the goal image at y 2*30
        // + 290 - 40 = 310.
        label_goal.setFontScale(0.8f);
        label_goal.setPosition(330, id * 30 + 280
                - (MyGamePlayData.isRankOver ? 40 : 30));
        // 目标文本数量.
        GNumSprite num_goal = new GNumSprite(
                MyAssetsTools.getRegion(402), num, "", -2, 0);
        // The number follows the label's measured width, and the unit label follows the number's
        // width.
        num_goal.setPosition(
                label_goal.getX() + label_goal.getWidth() - 5, id * 30 + 282
                        - (MyGamePlayData.isRankOver ? 40 : 30));
        Label labe2 = new Label(name2,
                new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
        labe2.setFontScale(0.8f);
        labe2.setPosition(
                5 + (num_goal.getX() + num_goal.getNumImageWidth()), id
                        * 30 + 280 - (MyGamePlayData.isRankOver ? 40 : 30));
        // 目标是否完成.
        MyImage image_pass = new MyImage(MyAssetsTools.getRegion(ispass ? 502 : 501), 515, id * 30 + 290
                - (MyGamePlayData.isRankOver ? 40 : 30), 4);

        group_panel.addActor(image_goal);
        group_panel.addActor(label_goal);
        // The number is shown only when the target is above 1, but the unit label is placed as if
        // it were there.
        if (num > 1) {
            group_panel.addActor(num_goal);
        }
        group_panel.addActor(labe2);
        group_panel.addActor(image_pass);

        // Each passed task adds one star.
        if (ispass) {
            starNum++;
        }
    }

    private void initButton() {
        // This local group shadows the field of the same name used by the gift dialog.
        Group group_button = new Group();
        // 是否有未购买的角色.
        boolean isBuyRole = false;
        MyUItools.setALLRun();
        // Scans roles from 4 down to 0 and shows only the first unpurchased one found. It draws a
        // stage, six heart frames, two filled hearts, the role animation and a "1/max" level
        // label, then breaks out.
        for (int i = 4; i >= 0; i--) {
            if (!MyData.gameData.getRolePurchased()[i]) {
                // 角色展示框.
                MyImage image_stage = new MyImage(MyAssetsTools.getRegion(484), 200, 295, 4);
                group_button.addActor(image_stage);
                for (int j = 0; j < 6; j++) {
                    // 爱心框.
                    MyImage image_heartFrame = new MyImage(MyAssetsTools.getRegion(145), j * 28 + 125, 383, 4);
                    group_button.addActor(image_heartFrame);
                }
                for (int j = 0; j < 2; j++) {
                    // 爱心.
                    MyImage image_heart = new MyImage(MyAssetsTools.getRegion(146), j * 28 + 125, 383, 4);
                    group_button.addActor(image_heart);
                }
                // 角色.
                SpineActor spine_role = new SpineActor(MyUITools.roleInset[i]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.setPosition(190, 230);
                spine_role.addAnimation(1, State.withoutwing.name(), true,
                        0);
                group_button.addActor(spine_role);
                GNumSprite num_level = new GNumSprite(MyAssetsTools.getRegion(397), "1/"
                        + MyCharacter.roleData.get(i).getLevelMax(), "/", -2,
                        0);
                num_level.setPosition(200, 350);
                group_button.addActor(num_level);
                isBuyRole = true;
                buyRoleID=i;
                break;
            }
        }
        // 继续按钮.
        MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(39),
                isBuyRole ? 430 : 200, 400, "continue",
                4);
        group_button.addActor(button_continue);
        if (!isBuyRole) {
            // 变强按钮.
            MyImgButton button_stronger = new MyImgButton(
                    MyAssetsTools.getRegion(38), 430, 400,
                    "stronger", 4);
            // The stronger button gets a particle effect in effect1, which draws above the
            // buttons.
            MyParticleTools.getUIp(53).create(button_stronger.getX(),
                    button_stronger.getY(), effect1);
            group_button.addActor(button_stronger);
        } else {
            // 购买角色按钮.
            MyImgButton button_buyRole = new MyImgButton(MyAssetsTools.getRegion(66),
                    200, 400, "buyRole",
                    4);
            group_button.addActor(button_buyRole);
        }
        // 重试按钮.
        MyImgButton button_restart = new MyImgButton(MyAssetsTools.getRegion(40),
                650, 400, "restart", 4);
        group_button.addActor(button_restart);

        group.addActor(group_button);
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
        // Removing group first stops its listeners and the panel's endless particle action.
        group.remove();
        group.clear();
        // The tutorial is marked done only after a finished level and saved to record slot 3.
        if (!MyData.teach.isPlayGame() && MyGamePlayData.isRankOver) {
            MyData.teach.setPlayGame(true);
            GRecord.writeRecord(3, MyData.teach);
        }
        GStage.clearAllLayers();
        MyGameOver.gameOverRecord();
        // Swaps the win track back to the looping background music, paused again when music is
        // off.
        GSound.initMusic("bg.ogg");
        GSound.playMusic(true);
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        GMain.payInter.clearBanner();
    }

    /**
     * Gives the gift icon an x offset by item-id range. For example, id 30 gives -5 and id 60
     * gives 5; ids outside 0–91 give 0.
     */
    private float getOffx1(int id) {
        float offx = 0;

        if (id >= 0 && id <= 9) {

            offx = 0;
        }
        if (id >= 10 && id <= 21) {
            offx = -1;
        }
        if (id >= 22 && id <= 51) {
            offx = -5;
        }
        if (id >= 52 && id <= 87) {
            offx = 5;
        }
        if (id >= 88 && id <= 91) {
            offx = 0;
        }

        return offx;

    }

    /**
     * Only id 1 gives a non-zero offset (-30); every other id, including unlisted ones, gives 0.
     */
    private float getOffx(int id) {
        float offx = 0;
        switch (id) {
            case 0:
                offx = 0;
                break;
            case 1:
                offx = -30;
                break;
            case 2:
                offx = 0;
                break;
            case 3:
                offx = 0;
                break;
            case 4:
                offx = 0;
                break;

            default:
                break;
        }
        return offx;
    }

    /**
     * Only id 1 gives a non-zero offset (-20); every other id gives 0.
     */
    private float getOffy(int id) {
        float offy = 0;
        switch (id) {
            case 0:
                offy = 0;
                break;
            case 1:
                offy = -20;
                break;
            case 2:
                offy = 0;
                break;
            case 3:
                offy = 0;
                break;
            case 4:
                offy = 0;
                break;

            default:
                break;
        }
        return offy;
    }

    @Override
    public void initMenuBar() {
    }

    @Override
    public void initDialog() {
    }

    @Override
    public void exitAction(boolean isBack) {

        // Counts back presses, capped at 1; this method does no navigation itself.
        if (backNum<1&&isBack) {
            backNum++;
        }
    }

    /**
     * 输入监听.
     *
     */
    class MyInputListener extends InputListener {
        /**
         * Accepts only the first pointer, so touchUp runs for pointer 0 unless a subclass
         * overrides touchDown, as the gift buttons do.
         */
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            return pointer == 0;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            // The touched actor's name selects the action; unnamed actors are ignored.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                System.out.println(index);
                if (index.equals("continue")) {
                    GSound.playSound(61);
                    // backID records the chosen destination: 1 for continue, 3 for stronger, 2 for
                    // restart and 0 for buyRole. The lucky-draw screen replaces the destination
                    // only when AB is 3, neither success flag is set and isNoSdk is false.
                    MyLuckyDrawScreen.backID=1;
                     if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess
                            &&!isLuckGiftSuccess){
                         if (GameSpecial.isNoSdk){
                             setScreen(new MyNormalMapScreen());
                         }else{
                             setScreen(new MyLuckyDrawScreen());
                         }
                     }else {
                             setScreen(new MyNormalMapScreen());
                     }
                    buyRoleID=-1;

                } else if (index.equals("stronger")) {
                    GSound.playSound(61);
                    MyLuckyDrawScreen.backID=3;
                    if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess
                            &&!isLuckGiftSuccess){
                        if (GameSpecial.isNoSdk){
                            setScreen(new MyRoleScreen());
                        }else{
                            setScreen(new MyLuckyDrawScreen());
                        }
                    }else {
                            setScreen(new MyRoleScreen());
                    }


                    buyRoleID=-1;

                } else if (index.equals("restart")) {
                    GSound.playSound(61);
                    MyLuckyDrawScreen.backID=2;
                    // Restarting costs one power. With none, a hint is shown and the player is
                    // routed as if continue were pressed, with backID reset to 1.
                    if (MyData.gameData.getPower() < 1) {
                        MyHit.hint("体力不足", Color.WHITE, 25);
                        MyLuckyDrawScreen.backID=1;
                        if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess
                                &&!isLuckGiftSuccess){
                            if (GameSpecial.isNoSdk){
                                setScreen(new MyNormalMapScreen());
                            }else{
                                setScreen(new MyLuckyDrawScreen());
                            }
                        }else {
                          setScreen(new MyNormalMapScreen());
                        }
                    } else {
                        // The power is spent before the screen changes, and isReBegin is set for
                        // the restarted level.
                        MyData.gameData.addPowers(-1);
                        MyGamePlayData.isReBegin = true;
                        if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess
                                &&!isLuckGiftSuccess){
                            if (GameSpecial.isNoSdk){
                                setScreen(new MyRank());
                            }else{
                                setScreen(new MyLuckyDrawScreen());
                            }
                        }else {
                            setScreen(new MyRank());
                        }
                    }
                    buyRoleID=-1;

                } else if (index.equals("buyRole")) {
                    GSound.playSound(61);
                    MyLuckyDrawScreen.backID=0;
                    if (GMain.payInter.getAB() == 3&&!MyZhongGaoScreen.jifeiSuccess
                            &&!isLuckGiftSuccess){
                        if (GameSpecial.isNoSdk){
                            setScreen(new MyRoleScreen());
                        }else{
                            setScreen(new MyLuckyDrawScreen());
                        }
                    }else {
                        setScreen(new MyRoleScreen());
                    }
                }
                // After any named tap, entries after the normal-map entry are removed from the
                // screen list. Removal runs from the end so the indices stay valid. If the entry
                // is missing, indexOf gives -1 and every entry is removed.
                int test=MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyNoramlMap);
                for (int i = MyUITools.list_screen.size() - 1; i > test; i--) {
                    System.out.println(i+"--");
                    MyUITools.list_screen.remove(i);
                }

            }

        }
    }

}
