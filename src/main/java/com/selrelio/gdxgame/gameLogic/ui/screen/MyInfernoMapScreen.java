/*
 * Builds and drives the scrollable inferno level map: a five-panel background, one entry button
 * per unlocked level with its earned stars, boss animations on every fifth level, star-gated
 * treasure boxes and two paid locks. init sums the saved stars into starNum, which the boxes and
 * unlock costs then read. The map, menu and button layers are assembled into one root group, and a
 * single MyInputListener on that root reacts to touches by the target actor's name. Saved progress
 * lives in MyData.gameData and is written back through GRecord whenever a box or lock changes it.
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
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyInfernoMapScreen extends GScreen {

    private Group group, group_map, group_box, group_static,group_boxOpen;
    /**
     * starNum is the total stars over all inferno levels; openRankID and openStarNum remember
     * which lock panel is open and how many stars it lacks, for the later yes-button handling.
     */
    private int starNum, openRankID, openStarNum, rewardType;

    /**
     * Map x of the last unlocked level, used once to scroll the map so that level is in view.
     */
    private float mapOffx ;
    private GEffectGroup effect;

    @Override
    public void init() {
        // backNum counts back presses; exitAction only navigates on the first one.
        backNum = 0;
        // Root group for the whole screen; its listener receives touch events bubbled up from
        // every descendant, which is how named buttons anywhere below it are handled.
        group = new Group();
        group.addListener(new MyInputListener());
        effect = new GEffectGroup();
        // Summed before initMap so box badges and claim markers can compare each box's requirement
        // against the total.
        for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
            starNum += MyData.gameData.getInfernoStar()[i];
        }
        // initMap needs effect to exist already, and initMenu must run before initLibao because
        // initLibao adds to group_static.
        initMap();
        initMenuBar();
        initMenu();
        initLibao();

        // Added after all map children, so the particles draw above the map.
        group_map.addActor(effect);
        // group_static is added last so the menu and buttons stay fixed above the scrolling map.
        group.addActor(group_static);
        GStage.addToLayer(GLayer.map,group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
        // The screen id is pushed only if it is not already on top of the stack, so re-entering
        // does not stack duplicates that exitAction would have to pop twice.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }
    }

    /**
     * Adds one bobbing treasure box at map coordinates (x, y); its texture shows the opened state,
     * and an unopened box shows either a star-requirement badge (not enough stars) or a bobbing
     * claim marker (enough stars).
     */
    private void addbx(Group group, float x, float y, final int starNeed, final int id) {
        MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id] ? 334 : 331), x, y, "bx" + id, 4);
        Action bxAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
        bx.addAction(bxAction);
        group.addActor(bx);
        if (!MyData.gameData.getInfernoBXopen()[id]) {
            // Example: the box needing 60 stars with starNum 45 shows the badge with 60; at
            // starNum 60 or more it shows the claim marker instead.
            if (starNeed > starNum) {
                MyImage starBase = new MyImage(MyAssetsTools.getRegion(332), x, 70 + y, 4);
                GNumSprite numStar = new GNumSprite(399, starNeed, 0, (byte) 4);
                numStar.setPosition(starBase.getX() - 7, starBase.getY());
                group.addActor(starBase);
                group.addActor(numStar);
            } else {
                MyImage lingqu = new MyImage(MyAssetsTools.getRegion(333), x, 20 + y, 4);
                Action lingquAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
                lingqu.addAction(lingquAction);
                group.addActor(lingqu);
            }
        }
        // The box's own listener opens the reward popup; the box's name "bx"+id also reaches the
        // root listener, where no branch matches it.
        bx.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int rewardID = 0;
                int rewardType = 0;
                // Boxes 0 and 1 reward characters (type 0) and box 2 a mount (type 1); rewardID
                // always equals id here.
                switch (id) {
                    case 0:
                        rewardID = 0;
                        rewardType = 0;
                        break;
                    case 1:
                        rewardID = 1;
                        rewardType = 0;
                        break;
                    case 2:
                        rewardID = 2;
                        rewardType = 1;
                        break;
                }
                // isGet is true only when the player has enough stars, so an unqualified tap just
                // previews the reward.
                showBoxOpen(starNeed<=starNum,rewardID,rewardType);

            }
        });
    }

    /**
     * Shows the reward popup on the top layer. With isGet true it also grants the reward, marks
     * the box opened and saves before the popup appears; with isGet false nothing is saved.
     */
    public void showBoxOpen(Boolean isGet,int rewardID,int rewardType) {
        if(group_boxOpen!=null) {
            // Reusing the group: clear drops the old children, actions and listeners, so the
            // endless particle action and listener added below are not stacked on each call.
            group_boxOpen.remove();
            group_boxOpen.clear();
        }else {
            group_boxOpen = new Group();
        }
        GSound.playSound(63);
        GEffectGroup effect = new GEffectGroup();
        // A listener that accepts the first pointer keeps touches from passing to the map
        // underneath.
        group_boxOpen.addListener(new MyInputListener());

        MyImage image_background=new MyImage(MyAssetsTools.getRegion(20),0,0,0);
        group_boxOpen.addActor(image_background);
        group_boxOpen.addActor(effect);
        int nameID = 0;
        String spineName=null;
        // rewardID selects which purchase flag is set and which name image and spine animation are
        // shown; an id outside 0..2 leaves nameID 0 and spineName null.
        switch (rewardID) {
            case 0:
                if(isGet==true) {
                    MyData.gameData.getRolePurchased()[1] = true;
                    MyData.gameData.getInfernoBXopen()[0] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.roleName[1];
                spineName = MyUITools.roleInset[1];
                break;
            case 1:
                if(isGet==true) {
                    MyData.gameData.getRolePurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[1] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.roleName[2];
                spineName = MyUITools.roleInset[2];
                break;
            case 2:
                if(isGet==true) {
                    MyData.gameData.getMountPurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[2] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.mountName[2];
                spineName = MyUITools.mountInset[2];
                break;
        }
        this.rewardType=rewardType;
        MyImage image_name = new MyImage(nameID, 424, 50, 4);
        // Name and spine start at scale 0 and grow to full size over 0.6 seconds with an
        // overshooting swing.
        image_name.setScale(0);
        image_name.setOrigin(image_name.getWidth() / 2, image_name.getHeight() / 2);
        image_name.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_boxOpen.addActor(image_name);

        SpineActor spine = new SpineActor(spineName);
        spine.setAnimation(0, "animation", true);
        spine.setPosition(424, 250);
        spine.setScale(0);
        spine.setOrigin(spine.getWidth() / 2, spine.getHeight() / 2);
        spine.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));

        group_boxOpen.addActor(spine);
        MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(32), 424, 440, "Sure", 4);
        button_get.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Confirming a granted reward sets the box flag again, saves, and rebuilds the
                // boxes so the opened texture replaces the claim marker.
                if(isGet==true) {
                    GSound.playSound(15);
                    MyHit.hint("恭喜获得" + getName(rewardID), Color.WHITE, 25);
                    MyData.gameData.getInfernoBXopen()[rewardID] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                    initBox();
                }
                group_boxOpen.remove();
                group_boxOpen.clear();

            }
        });
        // The confirm button starts fully transparent and fades in alongside the scale-in of the
        // reward.
        button_get.setColor(1, 1, 1, 0);
        button_get.addAction(Actions.alpha(1, 0.6f));
        group_boxOpen.addActor(button_get);
        MyParticleTools.getUIp(6).create(spine.getX(), spine.getY() - 20, effect);
        // Never finishes because act returns false; every 10th frame it spawns a particle at a
        // random point at least 30 px inside the 848x480 screen, until the group is cleared.
        group_boxOpen.addAction(new GSimpleAction() {
            private int index;

            @Override
            public boolean act(float delta) {
                index++;
                if (index % 10 == 0) {
                    MyParticleTools.getUIp(0).create(GTools.getRandom(30, 848 - 30), GTools.getRandom(30, 480 - 30), effect);
                }
                return false;
            }
        });
        GStage.addToLayer(GLayer.top, group_boxOpen);
    }

    /**
     * Besides returning the display name for a box id, sets the same purchase flag that
     * showBoxOpen sets for that id; an unknown id returns an empty string.
     */
    private String getName(int boxid){
        String name="";
        switch (boxid) {
            case 0:
                MyData.gameData.getRolePurchased()[1] = true;
                name="蝎子大王";
                break;
            case 1:
                MyData.gameData.getRolePurchased()[2] = true;
                name="金蛇夫人";
                break;
            case 2:
                MyData.gameData.getMountPurchased()[2] = true;
                name="业火麒麟";
                break;
            }
        return name;
    }

    /**
     * Builds the fixed overlay: a menu bar plus the star frame and star total, which drop in from
     * y -32 to y 448 with a bounce.
     */
    private void initMenu() {
        group_static = new Group();
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group_static.addActor(menuBar);

        MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(378), 80, -32, 4);
        image_starFrame.setName("starFrame");
        image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));

        GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(379), starNum, "", -3, 4);
        num_star.setName("starNum");
        num_star.setPosition(90, -32);
        num_star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));

        group_static.addActor(image_starFrame);
        group_static.addActor(num_star);
    }

    /**
     * The button group starts transparent and fades to full alpha over 0.3 seconds; the treasure
     * button and its particle are added only when getAB() is non-zero.
     */
    private void initLibao() {
        Group group_button=new Group();
        Action scaleAction=Actions.scaleTo(1, 1, 0.3f,Interpolation.swingIn);
        Action alphaAction=Actions.alpha(1, 0.3f,Interpolation.pow5In);
        Action groupAction=Actions.parallel(scaleAction,alphaAction);
        MyImgButton button_treasure =new MyImgButton(MyAssetsTools.getRegion(190),730,436,"treasure", 4);
        new MyImgButton(MyAssetsTools.getRegion(191),810,440,"shop", 4);

        group_button.setColor(1,1,1,0);
        group_button.addAction(groupAction);
        if (GMain.payInter.getAB() != 0) {
            MyParticleTools.getUIp(17).create(button_treasure.getX(), button_treasure.getY(),group_static);
            group_button.addActor(button_treasure);
        }
        group_static.addActor(group_button);
    }

    private void initMenuBar() {
        MyMenuBar group_menubar = new MyMenuBar() {
        };
        group.addActor(group_menubar);

    }

    /**
     * Builds the scrollable map in layers: background panels, level buttons with stars, level
     * numbers, bosses, locks and then the boxes, so later layers draw and receive touches above
     * earlier ones.
     */
    private void initMap() {
        group_map = new Group();
        int buttons[] = {327, 328, 329};
        int stars[] = {503, 504, 505};
        int bgname[] = {562, 563, 564, 565, 566};

        // Five panels each 848 wide give a map 4240 wide, the width passed to the move listener
        // below.
        for (int i = 0; i < 5; i++) {
            MyImage image_map = new MyImage(bgname[i], i * 848, 0, 0,Touchable.disabled);
            image_map.setCanDrawOutside(true);
            image_map.setTouchable(Touchable.enabled);
            group_map.addActor(image_map);
        }
        MyParticleTools.getUIp(47).create(0, 480, effect);

        for (int i = 0; i < 30; i++) {
            if (i == 0) {
                // Level 0 is always forced open, which also guarantees that the scroll search
                // below never reads index -1.
                MyData.gameData.getInfernoOpen()[i] = 1;
            }
            // The place entry's image name is a digit selecting the button texture from buttons.
            int buttonID = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            // Only unlocked levels get a button; the name "inferno"+i is what the root listener
            // parses to start level i+1.
            if (MyData.gameData.getInfernoOpen()[i] != 0) {
                MyImgButton button_enter = new MyImgButton(MyAssetsTools.getRegion(buttons[buttonID]), x, y, "inferno" + i, 0);
                button_enter.setCanDrawOutside(true);
                group_map.addActor(button_enter);

                for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
                    // Stars sit centred above the button at offsets -26, 0 and +26 for j = 0, 1,
                    // 2, with the middle one 5 px higher.
                    MyImage image_star = new MyImage(MyAssetsTools.getRegion(stars[j]), button_enter.getX() + button_enter.getWidth() / 2 + (j - 1) * 26, button_enter.getY() + (j == 1 ? 100 : 95), 4, true);
                    image_star.setOrigin(image_star.getWidth() / 2, image_star.getHeight() / 2);
                    image_star.setScale(0.3f);
                    group_map.addActor(image_star);
                }
            }
        }

        for (int i = 0; i < 30; i++) {
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(404), i + 1, "", -4, 4);
            num_rank.setPosition(x + 36, y + 10);
            // Numbers are skipped on every fifth level, where the boss animation is shown instead.
            if ((i + 1) % 5 != 0) {
                group_map.addActor(num_rank);
            }
        }

        // every fifth level is a boss level and shows its boss on the map
        for (int i = 0; i < 30; i++) {
            int x = 0;
            int y = 0;
            if (MyData.gameData.getInfernoOpen()[i] != 0 && (i + 1) % 5 == 0) {
                // Maps level index 4, 9, ..., 29 to boss 0 to 5, for example i = 14 gives (15 / 5)
                // - 1 = 2.
                int bossID = (i + 1) / 5 - 1;

                float scaleNum = 0;
                float offx = 0;
                float offy = 0;

                SpineActor actor = new SpineActor(MyUITools.bossSpine[bossID]);
                actor.setAnimation(0, "move", true);
                switch (bossID) {
                    case 0:
                        scaleNum = 0.5f;
                        x = 718;
                        y = 330;
                        offx = 30;
                        offy = 20;
                        break;
                    case 1:
                        scaleNum = 0.5f;
                        x = 1491;
                        y = 242;
                        offx = 35;
                        offy = 20;
                        break;
                    case 2:
                        scaleNum = 0.5f;
                        x = 2056;
                        y = 344;
                        offx = 30;
                        offy = 20;
                        break;
                    case 3:
                        scaleNum = 0.5f;
                        x = 2818;
                        y = 162;
                        offx = 30;
                        offy = 20;
                        break;
                    case 4:
                        scaleNum = 0.5f;
                        x = 3492;
                        y = 218;
                        offx = 40;
                        offy =30;
                        break;
                    case 5:
                        scaleNum = 0.5f;
                        x = 4112;
                        y = 167;
                        offx = 30;
                        offy = 20;
                        break;
                }
                actor.setScale(scaleNum);
                actor.setPosition(x + offx, y + offy);
                group_map.addActor(actor);
            }
        }

        for (int i = 0; i < 30; i++) {
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();

            // Levels 10 and 20 start new sections, guarded by getBigInfernoOpen()[1] and [2];
            // while locked they show a lock image, a particle named "particle"+i, and an invisible
            // 60x60 actor named "actor"+i.
            if ((i == 10 || i == 20)) {
                if (MyData.gameData.getBigInfernoOpen()[i / 10] == 0) {
                    MyImage image_suo = new MyImage(MyAssetsTools.getRegion(330), x + 38, y +30, 4, true);
                    image_suo.setName("lock" + i);

                    MyParticleTools.getUIp(3).create(x + 38, y + 34, group_map).setName("particle" + i);

                    // Added after the level button, so scene2d hit-testing (last child first)
                    // gives this actor the touch, opening the unlock panel instead of the level.
                    Actor actor = new Actor();
                    actor.setBounds(x, y, 60, 60);
                    actor.setTouchable(Touchable.enabled);
                    actor.setName("actor" + i);
                    group_map.addActor(actor);
                }
            }
        }

        group_map.addListener(MyUItools.getMoveListener(group_map,4240,848,15,true));
        initBox();
        group.addActor(group_map);
        // Finds the first locked level and scrolls to the one before it; if none of the first 31
        // entries is zero, mapOffx keeps its current value.
        for (int i = 0; i < 31; i++) {
            if (MyData.gameData.getInfernoOpen()[i] == 0) {
                mapOffx = MyData.infernoMapPlace.get(i-1).getX();
                break;
            }
        }
        // Clamped so the scroll never exceeds 3992 - 600 = 3392, which equals 4240 - 848: the
        // map's right edge then meets the screen's right edge.
        mapOffx= Math.min(3992, mapOffx);
        // Keeps the target level about 600 px from the left edge; for example mapOffx 1500 moves
        // the map to x -900, and anything under 600 leaves it at 0.
        group_map.addAction(Actions.moveTo(-Math.max(0, mapOffx-600), 0));
    }

    /**
     * Rebuilds the three boxes at their thresholds of 30, 60 and 90 stars and re-adds their group
     * on top of the map.
     */
    private void initBox() {
        if(group_box!=null) {
            group_box.remove();
            group_box.clear();
        }else {
            group_box = new Group();
        }
        addbx(group_box, 765, 105, 30, 0);
        addbx(group_box, 2238, 150, 60, 1);
        addbx(group_box, 3725, 215, 90, 2);
        group_map.addActor(group_box);

    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // Removes the root group, then clears every stage layer, which also takes down a reward
        // popup left on the top layer.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Shows the unlock dialog for the number of stars still missing; a negative count (enough
     * stars already) is shown as 0.
     */
    private void initUnlockPanel(int starNum) {
        if (starNum < 0) {
            starNum = 0;
        }
        Group group = new Group();
        group.setName("groupUnlockAll");
        Group group_unlock = new Group();
        // Origin at the screen centre so the panel shrinks towards the middle when closed.
        group_unlock.setOrigin(424, 240);
        group_unlock.setName("groupUnlock");
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);

        MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 255, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(441), 424, 96, 4);
        MyImage image_text = new MyImage(MyAssetsTools.getRegion(384), 424, 249, 4);
        GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(385), starNum, "", -4, 4);
        num_rank.setPosition(370, 203);
        // unlocking costs 5 diamonds per missing star
        GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(385), starNum * 5, "", -4, 4);
        num_cost.setPosition(385, 232);

        MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(47), 325, 365, "promptno", 4);
        MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(46), 540, 365, "promptyes", 4);
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 671, 95, "promptcancel", 4);

        group.addActor(mengban);
        group_unlock.addActor(image_background);
        group_unlock.addActor(image_title);
        group_unlock.addActor(image_text);
        group_unlock.addActor(num_rank);
        group_unlock.addActor(num_cost);
        group_unlock.addActor(button_cancel);
        group_unlock.addActor(button_no);
        group_unlock.addActor(button_yes);
        group.addActor(group_unlock);

        // Added to the root group so its buttons' names reach the root listener.
        this.group.addActor(group);

    }

    @Override
    public void exitAction(boolean isBack) {
        // A non-back exit always navigates; a back press only does so the first time, so repeated
        // back presses during the transition don't pop the stack again.
        if (backNum < 1 || !isBack) {
            // Pops this screen's id and goes to whichever screen is now on top of the stack.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
            if (isBack) {
                backNum++;
            }
        }
    }



    /**
     * Shared listener: the root instance dispatches on the touched actor's name, and subclasses
     * override it for box and popup buttons.
     */
    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // Only the first pointer is accepted, and scene2d delivers touchUp only to listeners
            // that accepted the matching touchDown.
            return pointer == 0;

        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                if (index.contains("inferno")) {
                    GSound.playSound(61);
                    // The text after the 7-character prefix is the 0-based index, so "inferno12"
                    // starts level 13.
                    MyGamePlayData.infernoRankID = Integer.parseInt(index.substring(7, index.length()))+1;
                    System.out.println("======"+MyGamePlayData.infernoRankID);
                    System.out.println(index.substring(7, index.length()));
                    setScreen(new MyGamePrepareScreen());
                }
                if (index.equals("back")) {
                    exitAction(true);

                } else if (index.equals("shop")) {
                    GSound.playSound(61);
                    MyShopDialog.positionID = 0;
                    setScreen(new MyShopScreen());

                } else if (index.equals("treasure")) {
                    GSound.playSound(61);
                    setScreen(new MyTreasureScreen());
                } else if (index.equals("mission")) {
                    setScreen(new MyTaskScreen());
                } else if (index.equals("power")) {
                    MyShopDialog.positionID = 3;
                    setScreen(new MyShopScreen());
                } else if (index.equals("gold")) {
                    MyShopDialog.positionID = 1;
                    setScreen(new MyShopScreen());
                } else if (index.equals("diamond")) {
                    MyShopDialog.positionID = 2;
                    setScreen(new MyShopScreen());
                } else if (index.equals("actor10")) {
                    GSound.playSound(61);
                    // Unlocking level 10 needs 28 stars; for example starNum 20 leaves 8 missing,
                    // so the panel shows 8 and a cost of 40.
                    openStarNum = 28 - starNum;
                    initUnlockPanel(openStarNum);
                    openRankID = 10;
                } else if (index.equals("actor20")) {
                    GSound.playSound(61);
                    openStarNum = 58 - starNum;
                    initUnlockPanel(openStarNum);
                    openRankID = 20;
                } else if (index.equals("promptno") || index.equals("promptcancel")) {
                    GSound.playSound(62);
                    Action hideAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction removeAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            // findActor searches descendants recursively, so the panel group is
                            // found beneath the root.
                            group.findActor("groupUnlockAll").remove();
                            return true;
                        }
                    };
                    group.findActor("groupUnlock").addAction(Actions.sequence(hideAction, removeAction));
                } else if (index.equals("promptyes")) {
                    // openStarNum is clamped to 0 here, as in the panel. If the player already
                    // holds enough stars the unlock costs nothing.
                    if (MyData.gameData.getDiamond() >= Math.max(0, openStarNum) * 5) {
                        MyData.gameData.addDiamonds(-(Math.max(0, openStarNum) * 5));
                        GSound.playSound(15);
                        MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
                        // openRankID / 10 turns 10 or 20 into the section flag index 1 or 2.
                        MyData.gameData.getBigInfernoOpen()[openRankID / 10] = 1;
                        GRecord.writeRecord(0, MyData.gameData);
                        // Removing the invisible blocker lets touches reach the level button
                        // beneath it.
                        group.findActor("actor" + openRankID).remove();

                        // The new effect group is added to the root, not to the scrolling map, so
                        // the map's x offset is added to turn the particle's map position into a
                        // screen position; the y needs no offset because initMap places the map at
                        // y 0.
                        float particleX=group_map.getX()+group.findActor("particle"+openRankID).getX();
                        float particleY=group.findActor("particle"+openRankID).getY();

                        effect = new GEffectGroup();
                        MyParticleTools.getUIp(4).create(particleX, particleY, effect);
                        group.addActor(effect);

                        group.findActor("particle" + openRankID).remove();
                        GSound.playSound(29);
                    } else {
                        GSound.playSound(61);
                        MyHit.hint("钻石不足", Color.WHITE, 75);
                        MyUITools.lockOfDG();
                    }
                    // The panel closes the same way whether the purchase succeeded or failed.
                    Action hideAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction removeAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            group.findActor("groupUnlockAll").remove();
                            return true;
                        }
                    };
                    group.findActor("groupUnlock").addAction(Actions.sequence(hideAction, removeAction));
                }
                super.touchUp(event, x, y, pointer, button);
            }
        }

    }
}
