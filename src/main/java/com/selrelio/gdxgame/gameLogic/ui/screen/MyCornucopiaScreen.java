/*
 * Builds the cornucopia screen for the weekly and monthly packs inside one Group on the map layer.
 * That group holds a background, a menu bar, two panels that slide in with particles, and two
 * buttons whose texture and name depend on purchase state and pay settings. A single listener on
 * the group acts on the name of whatever actor was touched. Those names lead to buying, claiming
 * rewards, opening the shop or task screen, or going back. Static fields keep the button group,
 * the tap areas and the price labels, so buyVIPSilver, buyVIPGold and refreshLabel can update the
 * screen from outside after a purchase. Leaving always goes through exitAction(GScreen,
 * GSimpleAction), which slides the panels out and fades the buttons before the screen changes.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

//聚宝盆主界面
public class MyCornucopiaScreen extends GScreen implements MyScreen {
    /**
     * Holds every actor of this screen. Touches on any child bubble up to the listener added in
     * init, and dispose removes and clears it.
     */
    private Group group;

    /**
     * Static so refreshLabel can hide them; they are only created when GameSpecial.price is 2, so
     * they may be null.
     */
    public static Label label1, label2;

    private GParticleSprite particle_week;
    private GParticleSprite particle_month;

    /**
     * Invisible tap areas covering the left and right halves (424x424 each). They are named "week"
     * and "month" so that tapping a panel acts like tapping its buy button.
     */
    static Actor actorWeek, actorMonth;

    /**
     * Static and reused by every instance of the screen, so initButton detaches and empties it
     * before filling it again.
     */
    static Group group_button;

    @Override
    public void init() {
        backNum = 0;// 确定Android返回到主页面进行计数
        group = new Group();

        initBackGround(); // 初始化背景
        initMenuBar(); // 初始化图标栏
        initPanel();
        initButton();
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);

        // The screen ID is pushed only if it is not already on top, so re-entering does not stack
        // duplicates; list_screen must be non-empty here because its last element is read.
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyCornucopia;
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.disabled);
        group.addActor(image_background);

        // The tap areas exist only when GameSpecial.isBuyALL is set, and only for packs not yet
        // bought.
        if (GameSpecial.isBuyALL) {// 展示购买
            if (!MyData.gameData.isBuyWeek()) {
                actorWeek = new Actor();
                actorWeek.setBounds(0, 0, 424, 424);
                actorWeek.setTouchable(Touchable.enabled);
                actorWeek.setName("week");
                group.addActor(actorWeek);
            }
            if (!MyData.gameData.isBuyMonth()) {
                actorMonth = new Actor();
                actorMonth.setBounds(424, 0, 424, 424);
                actorMonth.setTouchable(Touchable.enabled);
                actorMonth.setName("month");
                group.addActor(actorMonth);
            }
        }
    }

    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {

        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    private void initPanel() {
        Group group_panel = new Group();
        GEffectGroup effect = new GEffectGroup();
        // The panels start off screen at x -295 and 1115 and move 500 toward the centre in 0.3s,
        // ending at 205 and 615; exitAction moves them 500 back out.
        MyImage image_week = new MyImage(MyAssetsTools.getRegion(372), -295, 245, 4);
        image_week.setName("imageWeek");
        MyImage image_month = new MyImage(MyAssetsTools.getRegion(373), 1115, 245, 4);
        image_month.setName("imageMonth");
        image_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
        image_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
        group_panel.addActor(image_week);
        group_panel.addActor(image_month);
        // The particles are created at the panels' starting positions and given the same move, so
        // they follow the panels in and out.
        particle_week = MyParticleTools.getUIp(35).create(image_week.getX(), image_week.getY(), effect);
        particle_month = MyParticleTools.getUIp(34).create(image_month.getX(), image_month.getY(), effect);
        particle_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
        particle_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
        group_panel.addActor(effect);
        group.addActor(group_panel);
    }

    private void initButton() {
        if (group_button == null)
            group_button = new Group();
        else {
            group_button.remove();
            group_button.clear();
        }
        // Week button: bought and claimed gives region 68 named weekGot, and bought but unclaimed
        // gives 67 named weekGet. Unbought is always named week and takes 67 or 60 from
        // isButtonLinqu when AB is 3, else 67 when GameSpecial.button is 1, else 60 at price 2 and
        // otherwise 33. The listener acts on these names.
        MyImage button_week;
        if (MyData.gameData.isBuyWeek()) {// 购买
            if (MyData.gameData.isWeekGet()) {
                button_week = new MyImage(MyAssetsTools.getRegion(68), 201, 430, "weekGot", 4);
            } else {
                button_week = new MyImage(MyAssetsTools.getRegion(67), 201, 430, "weekGet", 4);
            }
        } else {
            if (GMain.payInter.getAB() == 3) {
                button_week = new MyImage(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu ? 67 : 60), 201, 430, "week", 4);
            } else {
                if (GameSpecial.button == 1) {
                    button_week = new MyImage(MyAssetsTools.getRegion(67), 201, 430, "week", 4);
                } else {
                    if (GameSpecial.price == 2)
                        button_week = new MyImage(MyAssetsTools.getRegion(60), 201, 430, "week", 4);
                    else
                        button_week = new MyImage(MyAssetsTools.getRegion(33), 201, 430, "week", 4);
                }
            }
        }
        // Same choice as the week button, with the fallback region 34 in place of 33.
        MyImage button_month;
        if (MyData.gameData.isBuyMonth()) {// 购买
            if (MyData.gameData.isMonthGet()) {
                button_month = new MyImage(MyAssetsTools.getRegion(68), 670, 430, "monthGot",
                        4);
            } else {
                button_month = new MyImage(MyAssetsTools.getRegion(67), 670, 430, "monthGet",
                        4);
            }
        } else {
            if (GMain.payInter.getAB() == 3) {
                button_month = new MyImage(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu ? 67 : 60), 670,
                        430, "month", 4);
            } else {
                if (GameSpecial.button == 1) {
                    button_month = new MyImage(MyAssetsTools.getRegion(67), 670, 430, "month",
                            4);
                } else {
                    if (GameSpecial.price == 2)
                        button_month = new MyImage(MyAssetsTools.getRegion(60), 670, 430, "month",
                                4);
                    else
                        button_month = new MyImage(MyAssetsTools.getRegion(34), 670, 430, "month",
                                4);
                }
            }
        }
        button_week.setTouchable(Touchable.enabled);
        button_month.setTouchable(Touchable.enabled);
        group_button.addActor(button_week);
        group_button.addActor(button_month);

        // Adding these particles to group_button makes them fade in and out with the buttons.
        MyParticleTools.getUIp(39).create(button_week.getX(), button_week.getY(), group_button);
        MyParticleTools.getUIp(39).create(button_month.getX(), button_month.getY(), group_button);

        // The group starts fully transparent and fades in over 0.3s; its name lets exitAction find
        // it for the fade-out.
        group_button.setColor(1, 1, 1, 0);
        group_button.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
        group_button.setName("buttonGroup");

        // The verb in the labels is chosen here: AB 2 uses the buy wording, AB 3 picks buy or
        // claim from isButtonLinqu, and any other AB keeps the claim wording.
        String lqOrgm = "领取";
        if (GMain.payInter.getAB() == 2) {
            lqOrgm = "购买";
        } else if (GMain.payInter.getAB() == 3) {
            if (GameSpecial.isButtonLinqu) {
                lqOrgm = "领取";
            } else {
                lqOrgm = "购买";
            }
        }
        // priceBlur picks the label style: 0 uses the price colour, 1 uses yellow, 2 uses short
        // price-only text at other positions, and any other value is yellow only when AB is 5.
        if (GameSpecial.price == 2) {
            switch (GameSpecial.priceBlur) {
                case 0:
                    label1 = new Label("点击" + lqOrgm + "立即支付10元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label2 = new Label("点击" + lqOrgm + "立即支付30元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label1.setFontScale(0.8f);
                    label1.setPosition(32, 459);
                    label2.setFontScale(0.8f);
                    label2.setPosition(470, 459);
                    break;
                case 1:
                    label1 = new Label("点击" + lqOrgm + "立即支付10元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                    label2 = new Label("点击" + lqOrgm + "立即支付30元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                    label1.setFontScale(0.8f);
                    label1.setPosition(32, 459);
                    label2.setFontScale(0.8f);
                    label2.setPosition(470, 459);
                    break;
                case 2:
                    label1 = new Label("仅需10元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label2 = new Label("仅需30元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    label1.setFontScale(0.8f);
                    label1.setPosition(50, 400);
                    label2.setFontScale(0.8f);
                    label2.setPosition(530, 394);
                    break;
                default:
                    label1 = new Label("点击" + lqOrgm + "立即支付10元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font,
                                    GMain.payInter.getAB() == 5 ? Color.YELLOW : MyUITools.color_price));
                    label2 = new Label("点击" + lqOrgm + "立即支付30元，客服电话：4001234567",
                            new Label.LabelStyle(MyAssets.font,
                                    GMain.payInter.getAB() == 5 ? Color.YELLOW : MyUITools.color_price));
                    label1.setFontScale(0.8f);
                    label1.setPosition(32, 459);
                    label2.setFontScale(0.8f);
                    label2.setPosition(470, 459);
                    break;
            }
            // A label is added only for a pack not yet bought, so bought packs show none even
            // though both labels exist.
            if (!MyData.gameData.isBuyWeek()) {
                group_button.addActor(label1);
            }
            if (!MyData.gameData.isBuyMonth()) {
                group_button.addActor(label2);
            }
        }
        group.addActor(group_button);
        if (GameSpecial.hand) {
            // The hand particles go into group rather than group_button, so they do not take part
            // in the button fade.
            GParticleSprite hand1 = MyParticleTools.getUIp(55).create(button_week.getX(), button_week.getY(), group);
            GParticleSprite hand2 = MyParticleTools.getUIp(55).create(button_month.getX(), button_month.getY(), group);
            hand1.setRotation(-80);
            hand2.setRotation(-80);
        }
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer is claimed; returning true is what makes touchUp arrive for
            // this touch.
            if (pointer == 0)
                return true;
            else
                return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the deepest actor hit, so its name decides the action; unnamed actors
            // give null and nothing happens.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                System.out.println(index);
                if (index.equals("week")) {
                    GSound.playSound(61);
                    // With AB 0 a confirm dialog is shown, using lbid 5 for week and 6 for month;
                    // otherwise message 11 or 12 is sent instead.
                    if (GMain.payInter.getAB() == 0) {
                        MySureDialog.lbid = 5;
                        group.addActor(new MySureDialog());
                    } else {
                        GMessage.send(11);
                    }
                } else if (index.equals("weekGot")) {
                } else if (index.equals("weekGet")) {
                    GSound.playSound(63);
                    // Swapping the texture to 68 and renaming the button to weekGot makes a second
                    // tap fall into the empty weekGot branch, so the reward is given once. The
                    // flag and record also persist the claim: 58 diamonds, 588 gold and 2 role
                    // fragments.
                    MyImage imgButton = (MyImage) tempActor;
                    imgButton.setTextureRegion(MyAssetsTools.getRegion(68));
                    imgButton.setName("weekGot");

                    MyData.gameData.setWeekGet(true);
                    MyData.gameData.addDiamonds(58);
                    MyData.gameData.addGolds(588);
                    MyData.gameData.addRoleFrags(2);
                    GSound.playSound(15);
                    MyHit.hint("恭喜你成功领取钻石*58,金币*588,进阶能量环*2", new Color(Color.WHITE), 75);
                    GRecord.writeRecord(0, MyData.gameData);

                } else if (index.equals("month")) {
                    if (GMain.payInter.getAB() == 0) {
                        MySureDialog.lbid = 6;
                        group.addActor(new MySureDialog());
                    } else {
                        GMessage.send(12);
                    }
                } else if (index.equals("monthGot")) {
                } else if (index.equals("monthGet")) {
                    GSound.playSound(63);
                    // Same claim flow as the week pack, granting 100 diamonds, 1888 gold and 5
                    // role fragments.
                    MyImage imgButton = (MyImage) tempActor;
                    imgButton.setTextureRegion(MyAssetsTools.getRegion(68));
                    imgButton.setName("monthGot");

                    MyData.gameData.setMonthGet(true);
                    MyData.gameData.addDiamonds(100);
                    MyData.gameData.addGolds(1888);
                    MyData.gameData.addRoleFrags(5);
                    GSound.playSound(15);
                    MyHit.hint("恭喜你成功领取钻石*100,金币*1888,进阶能量环*5", new Color(Color.WHITE), 75);
                    GRecord.writeRecord(0, MyData.gameData);

                } else if (index.equals("back")) {
                    // 点击返回按钮

                    exitAction(false);

                } else if (index.equals("mission")) {
                    exitAction(new MyTaskScreen(), null);
                } else if (index.equals("power")) {
                    // positionID is set before the switch so the shop screen can pick it up; gold
                    // and diamond use 1 and 2.
                    MyShopDialog.positionID = 3;
                    exitAction(new MyShopScreen(), null);
                } else if (index.equals("gold")) {
                    MyShopDialog.positionID = 1;
                    exitAction(new MyShopScreen(), null);
                } else if (index.equals("diamond")) {
                    MyShopDialog.positionID = 2;
                    exitAction(new MyShopScreen(), null);
                }
            }
        }
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
        // Removing and clearing the group also drops the listener; clearAllLayers then empties the
        // whole stage.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Slides both panels and their particles back out, fades the button group over 0.3s, then runs
     * action_turn. When action1 is null, action_turn switches to nextScreen; otherwise action1
     * runs and nextScreen is ignored. The actors named imageWeek, imageMonth, buttonGroup and
     * menuBar must exist, so init must have run.
     */
    public void exitAction(GScreen nextScreen, GSimpleAction action1) {
        // 点击按钮-过场处理
        final GSimpleAction action2 = action1;
        final GScreen nextGScreen = nextScreen;
        Action action = Actions.alpha(0, 0.3f, Interpolation.pow5In);

        GSimpleAction action_turn;
        if (action2 == null) {
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    // Returning true ends the action after its first call, so setScreen runs once.
                    setScreen(nextGScreen);// 切换界面
                    return true;
                }
            };
        } else
            action_turn = action2;

        group.findActor("imageWeek").addAction(Actions.moveBy(-500.0f, 0, 0.3f, Interpolation.pow5In));
        group.findActor("imageMonth").addAction(Actions.moveBy(500.0f, 0, 0.3f, Interpolation.pow5In));
        particle_week.addAction(Actions.moveBy(-500.0f, 0, 0.3f, Interpolation.pow5In));
        particle_month.addAction(Actions.moveBy(500.0f, 0, 0.3f, Interpolation.pow5In));
        // The sequence holds the screen change until the 0.3s fade has finished.
        group.findActor("buttonGroup").addAction(Actions.sequence(action, action_turn));

        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        menuBar.exitAction();

    }

    /**
     * Called after a week purchase: the button still named week becomes the unclaimed weekGet
     * button, and the panel tap area is disabled so it can no longer start a purchase. findActor
     * needs a button named week in group_button.
     */
    public static void buyVIPSilver() {
        MyImage imgButton = (MyImage) group_button.findActor("week");
        imgButton.setTextureRegion(MyAssetsTools.getRegion(67));
        imgButton.setName("weekGet");
        if (actorWeek != null) {
            actorWeek.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Same as buyVIPSilver for the month button and its tap area.
     */
    public static void buyVIPGold() {
        MyImage imgButton = (MyImage) group_button.findActor("month");
        imgButton.setTextureRegion(MyAssetsTools.getRegion(67));
        imgButton.setName("monthGet");
        if (actorMonth != null) {
            actorMonth.setTouchable(Touchable.disabled);
        }
    }

    public static void refreshLabel() {
        // The null checks cover screens built with a price other than 2, where no labels were
        // created.
        if (MyData.gameData.isBuyWeek() && label1 != null) {
            label1.setVisible(false);
        }
        if (MyData.gameData.isBuyMonth() && label2 != null) {
            label2.setVisible(false);
        }
    }

    @Override
    public void initDialog() {
    }

    @Override
    public void exitAction(boolean isBack) {
        // Both the back button and the Android back key leave only on the first press, since
        // backNum then becomes 1 and later presses are ignored until init resets it.
        if (backNum < 1) {
            // This screen's ID is popped first, so the action reads the screen that was below it;
            // list_screen therefore needs at least two entries.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyCornucopiaScreen.this,
                            MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }
            };

            // Passing the action as action1 means the null nextScreen is never used; the slide-out
            // runs first, then goBack.
            exitAction(null, action);

            backNum++;
        }
    }

}
