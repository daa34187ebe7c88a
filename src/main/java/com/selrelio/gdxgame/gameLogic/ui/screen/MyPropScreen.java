/*
 * Shows the prop screen as a group on the map layer that holds a background, a dialog from
 * MyDialogFactory and a menu bar, with one listener that routes touches by the touched actor's
 * name. The back button leaves through the animated exitAction and list_screen, while every other
 * button switches screens at once. Start may first show a gift and then reach the loading screen,
 * either through the gift's callbacks or through cancel and close buttons gated by the static
 * isStartLB.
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
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen implements MyScreen {
    private Group group;
    /**
     * Static, so its value carries over between instances of this screen; it lets giftCancel and
     * giftX lead to the loading screen.
     */
    public static boolean isStartLB;
    /**
     * 初始化
     */
    @Override
    public void init(){
        backNum =0;
        group = new Group();

        //添加按钮监听
        group.addListener(new MyInputListener());

        initBackGround();
        initDialog();
        // The menu bar is added last, so it draws above the dialog.
        initMenuBar();

        GStage.addToLayer(GLayer.map,group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;
        // Pushes the ID only when it is not already on top; the top is read first, so list_screen
        // must be non-empty.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
    }

    @Override
    public void initBackGround(){
        MyImage image_background = new MyImage(567,0,0,0, Touchable.disabled);
        group.addActor(image_background);
    }

    @Override
    public void initMenuBar(){
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }
    /**
     * 供选择的各种按钮层
     */
    @Override
    public void initDialog(){
        MyPropDialog propDialog = (MyPropDialog)MyDialogFactory.getInstance().getDialog(15);
        propDialog.setName("propDialog");
        group.addActor(propDialog);
    }

    @Override
    public void run() {
    }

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
        // The dialog slides 480 units up over 0.3 s with a pow5In ease, and the chosen step runs
        // only after that, so the screen switches when the slide ends.
        Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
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
        group.findActor("propDialog").addAction(Actions.sequence(action,action_turn));
        MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
        menuBar.exitAction();
    }
    private void toRank(){
        // Used by start and by the gift paths; it opens the loading screen directly, with no
        // slide.
        setScreen(new MyloadingScreen());
    }
    @Override
    public void exitAction(boolean isBack){
        // Back goes through once per init and raises backNum from 0 to 1; calls with isBack false
        // are never blocked.
        if(backNum<1||!isBack){
            // Pops this screen's entry now, so when the slide ends goBack receives the previous
            // screen as the new top.
            MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyPropScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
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
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // Only the first finger gets a touchUp, because scene2d sends it only to listeners
            // whose touchDown returned true.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();

            // Unnamed actors are ignored, since every branch below matches on the actor's name.
            if (index == null) return;
            if (pointer > 1) return;
            System.out.println(index);
            if (index.equals("back")) {	//返回
                exitAction(true);

            }else if (index.equals("power")) {//体力
            	// Apart from back, these branches call setScreen at once and skip the slide;
            	// positionID is static and is set before MyShopScreen is created: 3 for power, 1
            	// for gold, 2 for diamond, 0 for shop.
            	MyShopDialog.positionID = 3;
                setScreen(new MyShopScreen());
            }else if (index.equals("gold")) {//金币
            	MyShopDialog.positionID = 1;
                setScreen(new MyShopScreen());
            }else if (index.equals("diamond")) {//钻石
            	MyShopDialog.positionID = 2;
                setScreen(new MyShopScreen());
            }else if (index.equals("mission")) {//任务按钮
                setScreen(new MyTaskScreen());
            }else if (index.equals("role")) {//角色按钮
                GSound.playSound(61);
                setScreen(new MyRoleScreen());
            }else if (index.equals("shop")) { //进入商店
                GSound.playSound(61);
                MyShopDialog.positionID = 0;
                setScreen(new MyShopScreen());
            }else if (index.equals("pet")) { //进入宠物
                GSound.playSound(61);
                setScreen(new MyPetScreen());
            }else if (index.equals("mount")) {//进入坐骑
                GSound.playSound(61);
                setScreen(new MyMountScreen());
            }else if (index.equals("giftCancel")) {
                // Closing or cancelling the gift leads to the loading screen only after start has
                // set isStartLB; otherwise these touches do nothing here.
                if ( isStartLB ) toRank();
            }else if (index.equals("giftX")) {
                if ( isStartLB ) toRank();
            }else if (index.equals("start")) {// 开始游戏
                GSound.playSound(16);
                MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
                // The gift path runs only when getAB() is not 0, isNoSdk is false and inGame is
                // true; every other case goes straight to the loading screen.
                if(GMain.payInter.getAB()!=0&&!GameSpecial.isNoSdk&&GameSpecial.inGame){
                        if(MyUITools.isNoAandAD()){
                            toRank();
                            return;
                        }
                    // The flag is set first, so the gift's cancel and close buttons can also reach
                    // the loading screen.
                    isStartLB=true;
                        // Both outcomes of the gift call toRank, so its result does not change
                        // where start leads.
                        MyGift g = new MyGift(){
                            @Override
                            public void sendSuccess() {
                                toRank();
                            }

                            @Override
                            public void sendFail() {
                                toRank();
                            }
                        };
                    GameSpecial.isCZorHH=1;
                    GameSpecial.isShowNewLB=true;
                        // The gift joins this screen's group rather than a stage layer, so dispose
                        // removes it along with the group.
                        group.addActor(g.getGift(MyGift.gift.jsdlb));
                    }else{
                        toRank();
                    }
            }else if (index.equals("treasure")) {//百宝箱
                GSound.playSound(61);
                setScreen(new MyTreasureScreen());
            }
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
