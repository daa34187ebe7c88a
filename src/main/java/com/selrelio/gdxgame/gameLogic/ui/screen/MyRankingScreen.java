/*
 * Shows a ranking result as two cards that slide in. The upper card holds the player's head, name
 * and score, plus a rank that counts down. The lower card holds a random head, a name from
 * MyUITools.getMyName(), a lower score and a rank one less than rankingUpNew. Callers set the
 * public static fields before the screen is created, and init reads them through initData and then
 * initDialog. The sure button fades in once the count ends, and its touch picks the next screen
 * from backID and slides both cards off before switching.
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
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen implements MyScreen {
    private Group group;
    private int rankingDown;
    private int scoreDown;
    /**
     * Selects how initData derives the scores: true sums the stored rank scores into scoreUp,
     * false keeps the scoreUp the caller set.
     */
    public static boolean isGeneralOrEndless = false;
    /**
     * The rank the upper card counts from; initDialog adds 200 to it, so the count starts 200
     * above the caller's value.
     */
    public static int rankingUpOld;
    public static int rankingUpNew;
    public static int generalRanking;
    public static int endlessRanking;
    public static int scoreUp;
    /**
     * Chooses the screen the sure button opens, from 0 to 5; other values leave the button without
     * effect.
     */
    public static int backID;

    public void init(){
        backNum = 0;
        GSound.playSound(63);
        GSound.playSound(27);
        group = new Group();

        initBackGround();
        // initData must run before initDialog, which builds the number sprites from the values
        // initData sets.
        initData();
        initDialog();

        group.addListener(new MyInputListener());

        GStage.addToLayer(GLayer.map,group);
    }

    private void initData(){
        if(isGeneralOrEndless){
            int score = 0;
            // Example: rank scores {1200, 800} give scoreUp 2000, and a random 750 gives scoreDown
            // 1250; any scoreUp the caller set is overwritten.
            for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
                score += MyData.gameData.getRankScore()[i];
            }
            scoreUp = score;
            scoreDown = scoreUp - GTools.getRandom(700, 900);
            rankingDown = rankingUpNew - 1;
        }else {
            // Here the gap is 50 to 150 instead of 700 to 900, and it is taken from the caller's
            // scoreUp.
            scoreDown = scoreUp - GTools.getRandom(50, 150);
            // Both branches put the lower card's rank one below rankingUpNew, for example 14 for
            // 15.
            rankingDown = rankingUpNew - 1;
        }
    }

    public void run() {
    }
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(567, 0, 0, 0,Touchable.disabled);
        group.addActor(image_background);
    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void initDialog() {
        Group group_up = new Group();
        group_up.setName("groupUp");
        Group group_down = new Group();
        group_down.setName("groupDown");

        GEffectGroup effect = new GEffectGroup();

        MyImage image_frameUp = new MyImage(MyAssetsTools.getRegion(471), 245, 145, 4);
        group_up.addActor(image_frameUp);
        MyImage image_frameDown = new MyImage(MyAssetsTools.getRegion(472), 600, 295, 4);
        group_down.addActor(image_frameDown);

        MyImage image_roleUp = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]), 160, 150, 4);
        group_up.addActor(image_roleUp);
        // The lower card's head comes from a random headRoleID index given by GTools.getRandom(0,
        // 7).
        MyImage image_roleDown = new MyImage(MyAssetsTools.getRegion(MyUITools.headRoleID[GTools.getRandom(0, 7)]), 510, 305, 4);
        group_down.addActor(image_roleDown);

        MyImage image_text = new MyImage(MyAssetsTools.getRegion(465), 245, 45, 4);
        group_up.addActor(image_text);
        MyImage image_arrowsUp = new MyImage(MyAssetsTools.getRegion(469), 230, -27, 4);
        group_up.addActor(image_arrowsUp);
        MyImage image_arrowsDown = new MyImage(MyAssetsTools.getRegion(470), 625, 410, 4);
        group_down.addActor(image_arrowsDown);

        final MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(32),424, 430, "sure", 4);
        // Starts fully transparent; the count-down action fades it in over one second when the
        // count finishes.
        button_sure.setColor(1,1,1,0);


        Label label_nameUp = new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(MyAssets.font,Color.BLACK));
        label_nameUp.setPosition(250, 105);
        group_up.addActor(label_nameUp);

        Label label_nameDown = new Label(MyUITools.getMyName(),new Label.LabelStyle(MyAssets.font,Color.BLACK));
        label_nameDown.setPosition(595, 260);
        group_down.addActor(label_nameDown);

        final GNumSprite num_scoreUp = new GNumSprite(MyAssetsTools.getRegion(466), scoreUp, "", -6, 0);
        num_scoreUp.setPosition(245, 130);
        group_up.addActor(num_scoreUp);
        GNumSprite num_scoreDown = new GNumSprite(MyAssetsTools.getRegion(466), scoreDown, "", -6, 0);
        num_scoreDown.setPosition(570, 285);
        group_down.addActor(num_scoreDown);

        MyImage image_symbol0 = new MyImage(MyAssetsTools.getRegion(468), 250, 175, 4);
        group_up.addActor(image_symbol0);
        MyImage image_symbol1 = new MyImage(MyAssetsTools.getRegion(468), 610, 328, 4);
        group_down.addActor(image_symbol1);

        final GNumSprite num_rankingUp = new GNumSprite(MyAssetsTools.getRegion(467), rankingUpOld, "", -3, 4);
        // Places the number half a sprite width past the symbol's midpoint, using the sprite's
        // width at its starting value.
        num_rankingUp.setPosition(image_symbol0.getX()+image_symbol0.getWidth()/2+num_rankingUp.getWidth()/2, image_symbol0.getY()+2);
        group_up.addActor(num_rankingUp);

        rankingUpOld += 200;

        // test1 is the whole distance to cover, and the action adds test1 times delta each frame,
        // so the count takes about one second whatever the distance. Example: a caller's 300
        // becomes 500 and rankingUpNew is 120, so test1 is 380; after 0.5 s the sprite shows 310,
        // and once it would show 120 or less it is set to 120.
        final float test1 = rankingUpOld - rankingUpNew;
        num_rankingUp.addAction(new GSimpleAction() {
            float test=0;
            boolean isOver =false;
            @Override
            public boolean act(float delta) {
                test += test1*(delta/1);
                num_rankingUp.setNum((int) (rankingUpOld-test));
                if(num_rankingUp.getNum()<=rankingUpNew){
                    num_rankingUp.setNum(rankingUpNew);
                    isOver=true;
                    button_sure.addAction(Actions.alpha(1, 1));
                }
                // Returning true removes the action, so the clamp and the fade run once.
                return isOver;
            }
        });

        GNumSprite num_rankingDown = new GNumSprite(MyAssetsTools.getRegion(467), rankingDown, "", -3, 4);
        num_rankingDown.setPosition(image_symbol1.getX()+image_symbol1.getWidth()/2+num_rankingDown.getWidth()/2, image_symbol1.getY()+2);
        group_down.addActor(num_rankingDown);

        // The upper card starts at y 100 and the lower card at -54; over 0.6 s they move to 60 and
        // 0.
        group_up.setY(100);
        group_down.setY(-54);
        group_up.addAction(Actions.moveBy(0, -40, 0.6f));
        group_down.addAction(Actions.moveBy(0, 54, 0.6f));
        MyParticleTools.getUIp(51).create(245, 145, effect);

        group.addActor(effect);
        group.addActor(group_down);
        group.addActor(group_up);
        // Added in this order, the upper card overlaps the lower card and the button is drawn on
        // top.
        group.addActor(button_sure);
    }

    public void exitAction(final GScreen nextScreen,GSimpleAction action1) {
        final GSimpleAction action2 = action1;
        final GScreen nextGScreen = nextScreen;
        // Only the upper card's slide carries the switch step; the lower card slides 500 units
        // right at the same time without one.
        Action action = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);
        GSimpleAction action_turn = null;
        if (action2 == null) {
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    setScreen(nextGScreen);
                    return true;
                }
            };
        }else{
            action_turn = action2;
        }
        group.findActor("groupUp").addAction(Actions.sequence(action,action_turn));
        group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
    }

    @Override
    public void exitAction(boolean isBack) {
        // Only counts a back request; it neither pops list_screen nor changes the screen.
        if(backNum< 1 || !isBack){
            if(isBack) backNum++;
        }
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first finger is followed, since touchUp reaches this listener only when
            // touchDown returned true.
            return pointer == 0;
        }

        /**
         * @param event	事件，监听别人或被别人监听
         * @param x	相对监听Actor的x坐标
         * @param y
         * @param pointer 多点触控ID
         * @param button
         */
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index == null) return;
            if (pointer > 1) return;
            if (index.equals("sure")) {
                GSound.playSound(61);
                // backID 0, 3 and 5 all lead to MyRoleScreen, 1 leads to MyNormalMapScreen, 2 to
                // MyRank and 4 to MyPropScreen; each case creates the next screen at once but
                // switches to it only after the slide.
                switch (backID) {
                    case 0:
                        exitAction(new MyRoleScreen(),null);
                        break;
                    case 1:
                        exitAction(new MyNormalMapScreen(),null);
                        break;
                    case 2:
                        exitAction(new MyRank(),null);
                        break;
                    case 3:
                        exitAction(new MyRoleScreen(),null);
                        break;
                    case 4:
                        exitAction(new MyPropScreen(),null);
                        break;
                    case 5:
                        exitAction(new MyRoleScreen(),null);
                        break;
                }
            }
        }
    }
}
