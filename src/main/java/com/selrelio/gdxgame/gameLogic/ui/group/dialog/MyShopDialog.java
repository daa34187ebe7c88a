/*
 * Builds a shop panel that slides down into view, with a horizontally scrolling strip of offer
 * cards (indices 2 to 8) seen through a clipped window, left and right arrows, and, when
 * MyUITools.isNoAandBestirAd() is true, a rewarded-video button with a cooldown timer. init
 * creates the containers and getGroup fills them. One MyInputListener on the dialog reads the name
 * of the touched actor on touch-up: "left" and "right" scroll the strip, and digit names buy the
 * offer with that index. Offers are paid in diamonds, through MySureDialog, or through GMessage.
 * The static price and amount tables use the same digit index, and initGift rewrites several
 * entries in place when GameSpecial.isNoSdk is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyShopDialog extends MyGroup implements MyDialog {

    /**
     * Root container that slides in; it holds the background, title, clip window, arrows and video
     * block, and purchase confirmations are added to it too.
     */
    private Group group;
    /**
     * Strip holding every offer card; its x offset decides which cards show through clip_shop.
     */
    private Group group_shop;
    /**
     * Clips group_shop to the visible window set in getGroup.
     */
    private GClipGroup clip_shop;
    // 背景
    private static int gift_backgroud_image[] = {511, 511, 511};
    // 标题
    private static int gift_title_image[] = {514, 515, 516};
    // 礼物图片
    private static int gift_image[] = {0, 0, 458, 457, 461, 462, 463, 460, 459};
    // 钻石数目
    private static int diamondsNum[] = {0, 40, 40, 0, 0, 0, 0, 0, 0};
    // 礼物价格
    private static int price[] = {25, 30, 15, 130, 2, 6, 15, 20, 180};
    // 道具数目
    private static int propNum[] = {80, 80, 5000, 50000, 20, 65, 180, 10, 100};
    // 当前位置id
    private int gift_index;

    /**
     * Set on each getGroup call; when true, the clip window and cards move right to leave room for
     * the video block.
     */
    private boolean isAD;
    /**
     * Static start position read by the no-argument constructor and passed to getPosition.
     */
    public static int positionID;
    /**
     * Container for the video button and timer; addLookVideo removes and replaces it on each
     * rebuild.
     */
    private GGroupEx videoEx;
    public MyShopDialog() {
        getPosition(positionID);
    }

    public MyShopDialog(int i) {
        getPosition(i);
    }

    /**
     * The listener sits on the dialog itself, so touch-ups on any child bubble up to it. The
     * dialog is raised by 480 while the inner group moves down by 480 over 0.3 s, so the content
     * ends at its design position after sliding in from above.
     */
    @Override
    public void init() {
        initGroup();
        addActor(getGroup());
        addListener(new MyInputListener());
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
    }

    @Override
    public void exit() {

    }

    /**
     * Delegates to getPosition, so the same index-to-offset table applies.
     */
    public void setPosition(int i) {
        getPosition(i);
    }

    /**
     * Must run before getGroup, which fills these three containers.
     */
    private void initGroup() {
        group = new Group();
        group_shop = new Group();
        clip_shop = new GClipGroup();
    }

    /**
     * The clip window ends near the same right edge in both modes: 238 + 557 = 795 with the video
     * block, and 50 + 740 = 790 without it.
     */
    @Override
    public Group getGroup() {
        isAD = MyUITools.isNoAandBestirAd();
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(229), 424, 260, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(510), 424, 85, 4);
        clip_shop.setClip(isAD ? 238 : 50, 110, isAD ? 557 : 740, 340);
        clip_shop.setPosition(0, 0);
        // Cards 2 to 8 are placed 183 apart. Without the video block, card 8 sits at 150 + 6 × 183
        // = 1248, well outside the clip, and is reached only by scrolling.
        for (int i = 2; i < 9; i++) {
            initGift((isAD ? 333 : 150) + (i - 2) * 183, 286, i, group_shop);
        }

        clip_shop.addActor(group_shop);
        group.addActor(image_background);
        group.addActor(image_title);
        group.addActor(clip_shop);

        if(isAD ) {
            addLookVideo();
        }
        getButton();

        //引导中的商店
        if(isAD && MyData.teach.isMainQuest() && ! MyData.teach.isShop())
            addADtitle();

        return group;
    }
    /**
     * Holds the tutorial overlay; it stays null unless addADtitle ran, and the video button's
     * touch-up checks it to dismiss the overlay.
     */
    private GGroupEx gGroupEx;
    /**
     * Builds a tutorial overlay whose four invisible actors cover the whole 848 × 480 area except
     * a 60-unit square centred on (152,410), where addLookVideo places the video button. Actors
     * are touchable by default, so touches anywhere else land on the wall and do nothing.
     */
    public void addADtitle(){
        gGroupEx = new GGroupEx();
        float x = 152,y=410;
        MyImage imgImage = new MyImage(569,x,y, 4,Touchable.disabled);
        imgImage.setTouchable(Touchable.disabled);

        //自行制作一个透明的围墙
        Actor actor1 = new Actor();
        Actor actor2 = new Actor();
        Actor actor3 = new Actor();
        Actor actor4 = new Actor();
        // Band limits for y = 410: actor1 covers y 0 to 380, actor2 covers x 0 to 122 and actor3
        // covers x 182 to 848 in the band from 380 to 440, and actor4 covers y 440 to 480.
        actor1.setBounds(0,0,848,y-30);
        actor2.setBounds(0,y-30,x-30,60);
        actor3.setBounds(x+30,y-30,848-(x+30),60);
        actor4.setBounds(0,y+30,848,480-(y+30));

        gGroupEx.addActor(imgImage);
        gGroupEx.addActor(actor1);
        gGroupEx.addActor(actor2);
        gGroupEx.addActor(actor3);
        gGroupEx.addActor(actor4);


        SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[2]);
        rolePlayer.setPosition(630,150);

        gGroupEx.addActor(rolePlayer);

        MyImage base = new MyImage(371,754,280, 4);
        gGroupEx.addActor(base);
        base.setScaleX(0.5f);

        Label nameLabel = new Label("点击广告得好礼，每天可领取3次", new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
        nameLabel.setPosition(400,260);
        gGroupEx.addActor(nameLabel);
        group.addActor(gGroupEx);
    }

    /**
     * Called at build time, when the countdown runs out, and after a successful video. Each call
     * rebuilds the block from the current MyData.shopADtime.
     */
    private void addLookVideo() {
        // Drops the previous block so only one button and timer exist at a time.
        if(videoEx != null) {
            videoEx.remove();
            videoEx.clear();
        }
        videoEx = new GGroupEx();
        group.addActor(videoEx);

        MyImage base = new MyImage(304,148,255, 4);
        videoEx.addActor(base);

        MyImgButton kan = new MyImgButton(MyAssetsTools.getRegion(299),152,410,"", 4);
        videoEx.addActor(kan);

        MyImage shuaxin = new MyImage(289,128,345, 4);



        GNumSprite time = new GNumSprite(MyAssetsTools.getRegion(295),"0",":", 0, 4);
        time.setPosition(153,368);

        // Runs every frame without end. t is this block's own copy of MyData.shopADtime, reduced
        // by the frame delta and shown as hh:mm:ss.
        time.addAction(Actions.repeat(-1,Actions.run(new Runnable() {
            double t = MyData.shopADtime;
            @Override
            public void run() {
                t -= GStage.getDelta();
                time.setNum(secondToTime((long) t));
                // Once t falls below zero, the whole block is rebuilt, which also discards this
                // timer along with the old group.
                if(t < 0 ) {
                    addLookVideo();
                }
            }
        })));

        kan.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The first tap during the tutorial removes the overlay and saves the shop
                // tutorial step as done, under record slot 3.
                if(gGroupEx != null) {
                    gGroupEx.remove();
                    gGroupEx.clear();
                    MyData.teach.setShop(true );
                    GRecord.writeRecord(3, MyData.teach);
                }

                MyUITools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        MyData.gameData.addDiamond(10);
                        MyData.gameData.addPower(10);
                        MyData.gameData.addGold(888);
                        MyHit.hint("获得金币X888,钻石X10,体力X10", Color.WHITE, 25);

                        // Starts a 3600-second cooldown. The rebuild then sees a positive time and
                        // shows the timer with the button disabled.
                        MyData.shopADtime = 3600.0;
                        addLookVideo();
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {

                    }
                },1);

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }
        });

        // While the cooldown is positive, the button is greyed to 0.8 and made untouchable, and
        // the timer and refresh image are shown.
        if(MyData.shopADtime > 0 ) {
            videoEx.addActor(time);
            videoEx.addActor(shuaxin);
            kan.setColor(0.8f,0.8f,0.8f,1);
            kan.setTouchable(Touchable.disabled);
        }

        MyParticleTools.getUIp(52).create(152,410,videoEx).setRotation(180);

    }

    /**
     * Splits seconds into hours, minutes and seconds and pads each part below 10 with a zero. For
     * example, 3725 gives hour 1, remainder 125, then min 2 and sec 5, so "01:02:05".
     */
    private String secondToTime(long second){
        long time;
        long hour = second/3600;
        time = second % 3600;
        long min = time/60;
        time %= 60;
        String hour1="",min1="",time1="";
        if(hour<10) hour1="0";
        if(min<10)min1="0";
        if(time<10) time1="0";
        return hour1+hour+":"+min1+min+":"+time1+time;
    }
    /**
     * The names "left" and "right" are the keys MyInputListener matches to scroll the strip.
     */
    public void getButton() {
        MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(507), 35, 280, "left", 4);
        MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(508), 810, 280, "right", 4);

        group.addActor(button_left);
        group.addActor(button_right);

    }

    /**
     * Builds one offer card at (x, y) from table entry i, adds its actors to the given group, and
     * returns that group.
     */
    public Group initGift(int x, int y, int i, Group group) {

        // Any i above 1 uses background entry 2. The title is chosen by range: 2–3 use 0, 4–6 use
        // 1 (or 0 when isNoSdk), and 7–8 use 2.
        int backgroud_id = i, title_id = 0;

        if (i > 1) {
            backgroud_id = 2;
        }

        if (i > 1 && i < 4) {

            title_id = 0;

        } else if (i > 3 && i < 7) {

            title_id = 1;
            if (GameSpecial.isNoSdk) {
                title_id = 0;
            }
        } else if (i > 6) {

            title_id = 2;

        }


        // With isNoSdk, offers 4–6 become diamond-priced gold packs at 25, 45 and 65 for 10000,
        // 20000 and 30000. These values match what the listener charges in that mode. The static
        // tables are rewritten on every call.
        if (GameSpecial.isNoSdk) {
            gift_image[4] = 458;
            gift_image[5] = 457;
            gift_image[6] = 457;

            price[4] = 25;
            price[5] = 45;
            price[6] = 65;

            propNum[4] = 10000;
            propNum[5] = 20000;
            propNum[6] = 30000;
        }

        // 商城背景
        MyImage image_gift_backgroud = new MyImage(MyAssetsTools.getRegion(gift_backgroud_image[backgroud_id]), x, y - 36, 4);
        image_gift_backgroud.setTouchable(Touchable.enabled);

        // 超值标签
        MyImage image_gift_title = new MyImage(MyAssetsTools.getRegion(gift_title_image[title_id]), x, y - 135 - 22, 4);

        // 钻石
        MyImage image_gift_diamonds = new MyImage(MyAssetsTools.getRegion(509), x, y - 110, 4);

        // 钻石数字
        GNumSprite diamondsNumber = new GNumSprite(MyAssetsTools.getRegion(395), diamondsNum[i], "", 0, 4);
        diamondsNumber.setPosition(x + 30, y - 110);

        // 礼物图标
        MyImage image_gift = new MyImage(MyAssetsTools.getRegion(gift_image[i]), x, y - 20, 4);


        // 道具数量
        GNumSprite prop_Num = new GNumSprite(MyAssetsTools.getRegion(398), "X" + propNum[i], "X", -2, 4);
        prop_Num.setPosition(x + 4, y + 78);


        // 礼物价格标签
        MyImgButton button_price = new MyImgButton(MyAssetsTools.getRegion(512), x, y + 131, i + "", 4);


        // 礼物价格
        GNumSprite gift_price = new GNumSprite(MyAssetsTools.getRegion(394), price[i], "", -4, 4);
        gift_price.setPosition(x - 12, y + 119 + 16);

        // 元符
        MyImage image_yuan;
        // The currency icon uses region 118 for offers 2, 3, 7 and 8, and for every offer under
        // isNoSdk. These are the cases the listener charges in diamonds; all other offers get
        // region 513.
        if (i == 2 || i == 3 || i == 7 || i == 8 || GameSpecial.isNoSdk) {
            image_yuan = new MyImage(MyAssetsTools.getRegion(118), x + 30, y + 119 + 16, 4);
        } else {
            image_yuan = new MyImage(MyAssetsTools.getRegion(513), x + 18, y + 119 + 16, 4);
        }

        group.addActor(image_gift_backgroud);

        // Only i above 1 gets the title, gift icon and amount. The diamond icon and count are
        // shown only for i == 1.
        if (i > 1)
            group.addActor(image_gift_title);

        // 钻石图标与数量
        if (i == 1) {
            group.addActor(image_gift_diamonds);
            group.addActor(diamondsNumber);
        }

        if (i > 1) {
            group.addActor(image_gift);
            group.addActor(prop_Num);
        }


        group.addActor(button_price);

        MyParticleTools.getUIp(52).create(button_price.getX(), button_price.getY()-5, group);
        group.addActor(gift_price);
        group.addActor(image_yuan);

        group.addListener(MyUItools.getMoveListener(group, 1288, 740, 5, true));

        return group;
    }

    /**
     * Maps an entry point to a starting index and strip offset: 0 and 1 give index 0 at x 0, 2
     * gives index 1 at −184, and 3 gives index 3 at −552. Any other value leaves both unchanged.
     */
    public void getPosition(int i) {
        switch (i) {
            case 0:
                gift_index = 0;
                group_shop.setPosition(0, 0);
                break;
            case 1:
                gift_index = 0;
                group_shop.setPosition(0, 0);
                break;
            case 2:
                gift_index = 1;
                group_shop.setPosition(-184, 0);
                break;
            case 3:
                gift_index = 3;
                group_shop.setPosition(-552, 0);
                break;
        }
    }


    /**
     * Each step scrolls 186 units, so index 3 puts the strip at −558.
     */
    public void leftAndRightPosition(int i) {
        group_shop.setPosition(0 - i * 186, 0);
    }

    /**
     * 监听类
     *
     */
    class MyInputListener extends InputListener {

        /**
         * Accepts only the first pointer, so touchUp fires only for that finger.
         */
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            // The target is the deepest actor under the touch; its name, not its type, selects the
            // action. Unnamed actors do nothing.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {

                if (index.equals("left")) {
                    // 声音
                    GSound.playSound(61);
                    // Arrow steps keep gift_index within 0 to 3.
                    gift_index -= 1;
                    gift_index = Math.max(gift_index, 0);

                    leftAndRightPosition(gift_index);

                } else if (index.equals("right")) {
                    // 声音
                    GSound.playSound(61);
                    gift_index += 1;
                    gift_index = Math.min(3, gift_index);
                    leftAndRightPosition(gift_index);

                } else if (index.equals("0")) {
                    // 声音
                    GSound.playSound(61);
                    // When getAB() is 0, lbid is set before MySureDialog is constructed and added
                    // to group. Otherwise a GMessage is sent. Mappings: "0" uses lbid 0 or message
                    // 3, "1" uses 1 or 4, "4" uses 2 or 0, "5" uses 3 or 1, and "6" uses 4 or 2.
                    if (GMain.payInter.getAB() == 0) {
                        MySureDialog.lbid = 0;
                        group.addActor(new MySureDialog());
                    } else {
                        GMessage.send(3);
                    }



                } else if (index.equals("1")) {
                    // 声音
                    GSound.playSound(61);
                    if (GMain.payInter.getAB() == 0) {
                        MySureDialog.lbid = 1;
                        group.addActor(new MySureDialog());
                    } else {
                        GMessage.send(4);
                    }


                } else if (index.equals("2")) {
                    // 声音
                    GSound.playSound(61);

                    // Offer 2 trades 15 diamonds for 5000 gold and saves game data to record slot
                    // 0. A short balance only shows a hint and changes nothing.
                    if (MyData.gameData.getDiamond() >= 15) {

                        MyData.gameData.addDiamonds(-15);
                        MyData.gameData.addGolds(5000);
                        GRecord.writeRecord(0, MyData.gameData);
                        GSound.playSound(15);

                        MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
                    } else {

                        MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    }

                } else if (index.equals("3")) {
                    // 声音
                    GSound.playSound(61);

                    // Offer 3 trades 130 diamonds for 50000 gold, under the same balance check.
                    if (MyData.gameData.getDiamond() >= 130) {

                        MyData.gameData.addDiamonds(-130);
                        MyData.gameData.addGolds(50000);
                        GSound.playSound(15);

                        MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
                    } else {

                        MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    }

                } else if (index.equals("4")) {
                    // 声音
                    GSound.playSound(61);

                    // Under isNoSdk, offers 4–6 spend diamonds directly, matching the table values
                    // set in initGift. Otherwise they go to the payment path.
                    if (GameSpecial.isNoSdk) {
                        if (MyData.gameData.getDiamond() >= 25) {
                            MyData.gameData.addDiamonds(-25);
                            MyData.gameData.addGolds(10000);
                            GSound.playSound(15);

                            MyHit.hint("成功获得金币X10000", Color.WHITE, 75);
                        } else {
                            MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                        }


                    } else {
                        if (GMain.payInter.getAB() == 0) {
                            MySureDialog.lbid = 2;
                            group.addActor(new MySureDialog());
                        } else {
                            GMessage.send(0);
                        }

                    }


                } else if (index.equals("5")) {
                    // 声音
                    GSound.playSound(61);
                    if (GameSpecial.isNoSdk) {
                        if (MyData.gameData.getDiamond() >= 45) {
                            MyData.gameData.addDiamonds(-45);
                            MyData.gameData.addGolds(20000);
                            GSound.playSound(15);
                            MyHit.hint("成功获得金币X20000", Color.WHITE, 75);
                        } else {

                            MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                        }
                    } else {
                        if (GMain.payInter.getAB() == 0) {
                            MySureDialog.lbid = 3;
                            group.addActor(new MySureDialog());
                        } else {
                            GMessage.send(1);
                        }
                    }


                } else if (index.equals("6")) {

                    // 声音
                    GSound.playSound(61);
                    if (GameSpecial.isNoSdk) {
                        if (MyData.gameData.getDiamond() >= 65) {
                            MyData.gameData.addDiamonds(-65);
                            MyData.gameData.addGolds(30000);
                            GSound.playSound(15);

                            MyHit.hint("成功获得金币X30000", Color.WHITE, 75);

                        } else {

                            MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                        }

                    } else {

                        if (GMain.payInter.getAB() == 0) {
                            MySureDialog.lbid = 4;
                            group.addActor(new MySureDialog());
                        } else {
                            GMessage.send(2);
                        }


                    }


                } else if (index.equals("7")) {
                    // 声音
                    GSound.playSound(61);

                    // Offers 7 and 8 trade 20 and 180 diamonds for 10 and 100 power.
                    if (MyData.gameData.getDiamond() >= 20) {
                        MyData.gameData.addDiamonds(-20);
                        MyData.gameData.addPowers(10);
                        GSound.playSound(15);
                        MyHit.hint("成功获得体力X10", Color.WHITE, 75);
                    } else {
                        MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    }

                } else if (index.equals("8")) {
                    // 声音
                    GSound.playSound(61);

                    if (MyData.gameData.getDiamond() >= 180) {
                        MyData.gameData.addDiamonds(-180);
                        MyData.gameData.addPowers(100);
                        GSound.playSound(15);

                        MyHit.hint("成功获得体力X100", Color.WHITE, 75);
                    } else {
                        MyHit.hint("钻石不足", Color.WHITE, 75);
                    }
                }
            }
        }
    }
}
