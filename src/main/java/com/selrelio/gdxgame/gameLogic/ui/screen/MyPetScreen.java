/*
 * Shows the pet screen as one scene2d group on the map layer: a background, a menu bar and a
 * dialog from MyDialogFactory, with one listener on the group that routes touches by the touched
 * actor's name. init records the screen in MyUITools.list_screen, and the back path pops that
 * entry before returning to the previous one. Every exit slides the dialog away first and switches
 * screens only when the slide ends.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen implements MyScreen {
    private Group group;
    /**
     * 初始化
     */
    @Override
    public void init(){
        // Reset on each init so that one back press is allowed again.
        backNum = 0;
        group = new Group();
        // One listener on the parent catches touches that bubble up from every named child.
        group.addListener(new MyInputListener());
        initBackGround();
        initMenuBar();
        // Children draw in the order they are added, so the dialog sits above the menu bar and
        // both sit above the background.
        initDialog();
        GStage.addToLayer(GLayer.map,group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyPet;
        // Pushes the ID only if it is not already on top, so re-entering does not stack
        // duplicates; list_screen must be non-empty here, because its top is read first.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        if (!MyData.teach.isPlayFisrtRank()){
            MyData.teach.teach(146, 252);
        }

        //礼包
        if (GMain.payInter.getAB()==3&&!MyZhongGaoScreen.jifeiSuccess){
            GameSpecial.isCZorHH=1;
            GameSpecial.isShowNewLB=true;
            GStage.addToLayer(GLayer.most,MyGift.getInstance().getGift(MyGift.gift.jsdlb));
        }
        if(GMain.payInter.getAB()!=0 && MyUITools.isNoAandAD()) MyUITools.showInterstitialAd(null);
    }
    /**
     * 背景
     */
    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(567,0,0,0, Touchable.disabled);
        group.addActor(image_background);

    }
    /**
     * 供选择的各种按钮层
     */
    @Override
    public void initDialog() {
        MyPetDialog petDialog = (MyPetDialog)MyDialogFactory.getInstance().getDialog(12);
        petDialog.setName("petDialog");
        group.addActor(petDialog);
    }
    /**
     * 下方按钮布局
     */
    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }
    /**
     * 执行
     */
    @Override
    public void run() {
    }
    /**
     * 销毁
     */
    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }
    /**
     * 切换Screen动画
     */
    public void exitAction(final GScreen nextScreen,GSimpleAction action1) {
        final GSimpleAction action2 = action1;
        final GScreen nextGScreen = nextScreen;
        Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
        GSimpleAction action_turn = null;
        // A caller action, such as the back path's goBack step, replaces the default switch, and
        // nextScreen is then ignored.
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
        // The sequence delays the screen change until the 0.3 s slide ends, while the menu bar
        // runs its own exit at the same time.
        group.findActor("petDialog").addAction(Actions.sequence(action,action_turn));
        MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
        menuBar.exitAction();
    }
    @Override
    public void exitAction(boolean isBack){
        // Back is accepted once per init: the first back press raises backNum from 0 to 1 and
        // later back touches do nothing, so repeated taps cannot pop list_screen twice; calls with
        // isBack false are never blocked.
        if(backNum<1||!isBack){
            // Pops this screen's entry at once, so the action reads the previous screen as the top
            // when the slide ends.
            MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyPetScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
                    return true;
                }
            };
            exitAction(null,action);
            if(isBack) backNum++;
        }
    }
    /**
     * 内部类,add the Listener to group.
     */
    class MyInputListener extends InputListener{
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true only for pointer 0 means scene2d sends touchUp here only for the
            // first finger.
            return pointer == 0;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            // Unnamed actors, such as the background, are ignored.
            if (index == null) return;
            if (pointer > 1) return;
            if (index.equals("back")) {  //返回
                exitAction(true);
            }else if (index.equals("power")) {//体力
            	// positionID is static and is set before MyShopScreen is created: 3 for power, 1
            	// for gold and shop, 2 for diamond.
            	MyShopDialog.positionID = 3;
                exitAction(new MyShopScreen(),null);
            }else if (index.equals("gold")) {//金币
            	MyShopDialog.positionID = 1;
                exitAction(new MyShopScreen(),null);
            }else if (index.equals("diamond")) {//钻石
            	MyShopDialog.positionID = 2;
                exitAction(new MyShopScreen(),null);
            }else if (index.equals("treasure")) {//百宝箱
                exitAction(new MyTreasureScreen(),null);
                GSound.playSound(61);
            }else if (index.equals("mission")) {//任务按钮
                exitAction(new MyTaskScreen(),null);
            } else if (index.equals("shop")) { //去商店
            	MyShopDialog.positionID = 1;
                exitAction(new MyShopScreen(), null);
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
