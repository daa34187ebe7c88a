/*
 * Builds the mount screen. init puts a background image, the mount dialog from the factory and a
 * menu bar into one group on the map layer. It then records the screen in the navigation history
 * and, depending on the pay interface, shows a gift pack or an interstitial ad. One listener on
 * the group dispatches released touches by the name of the touched actor: skill entries open a
 * skill info dialog, currency entries open the shop, and back or mission leave the screen. Leaving
 * goes through exitAction, which slides the dialog up before switching or going back, and dispose
 * removes the group and clears all layers.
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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyMountScreen extends GScreen implements MyScreen {
    /**
     * Root of every actor on this screen; the exit code finds the dialog and menu bar among its
     * children by the names set in init.
     */
    private Group group;

    @Override
    public void init() {
        // Reset so that the first back press after entering is honoured; exitAction(true) raises
        // it and ignores back presses once it is 1.
        backNum = 0;
        group = new Group();
        initBackGround();
        initDialog();
        initMenuBar();
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);

        MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
        // Appends this screen only when it is not already the last history entry, so re-entering
        // does not stack duplicates; the list must be non-empty here.
        if(MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        // The gift pack on the top layer is shown only when getAB returns 3 and jifeiSuccess is
        // false.
        if (GMain.payInter.getAB() == 3 && !MyZhongGaoScreen.jifeiSuccess) {
            GameSpecial.isCZorHH = 1;
            GameSpecial.isShowNewLB = true;
            GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
        }
        if (GMain.payInter.getAB() != 0) {
            if (MyUITools.isNoAandAD()) {
                MyUITools.showInterstitialAd(null);
            }
        }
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

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.disabled);
        group.addActor(image_background);

    }

    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);

    }

    @Override
    public void initDialog() {
        MyMountDialog mountDialog = (MyMountDialog) MyDialogFactory
                .getInstance().getDialog(20);
        mountDialog.setName("mountDialog");
        group.addActor(mountDialog);
    }

    public void exitAction(final GScreen nextScreen, GSimpleAction action) {
        final GSimpleAction action2 = action;
        final GScreen nextGScreen = nextScreen;
        // Moves the dialog 480 units up over 0.3 seconds; sharing one sequence with the follow-up
        // makes the screen change wait until the slide ends.
        Action action1 = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);
        GSimpleAction action_1 = action2;
        // Without a custom follow-up action, switch to the given screen
        if (action2 == null) {
            action_1 = new GSimpleAction() {
                public boolean act(float delta) {
                    setScreen(nextGScreen);
                    return true;
                }
            };
        }
        // The lookup needs the dialog to have been added under this name in initDialog, otherwise
        // findActor returns null.
        group.findActor("mountDialog").addAction(Actions.sequence(action1, action_1));
        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        menuBar.exitAction();
    }


    @Override
    public void exitAction(boolean isBack) {
        // A non-back exit proceeds every time; a back exit only while backNum is 0. Example: the
        // first back tap pops the history, schedules goBack and sets backNum to 1, so a second tap
        // during the slide does nothing.
        if (backNum < 1 || !isBack) {
            // The pop happens before the action runs, so the action's get on the last entry yields
            // the previous screen; this needs at least two entries.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            GSimpleAction action1 = new GSimpleAction() {
                public boolean act(float delta) {
                    MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }
            };
            exitAction(null, action1);
            if (isBack) {
                backNum++;
            }
        }
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // Returning true only for pointer 0 is what makes scene2d send the matching touchUp to
            // this listener.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {

            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            // Actors without a name are ignored.
            if (index != null && pointer <= 1) {
                System.out.println(index);
                if (index.contains("skill")) {
                    // The id is the text after the five-character "skill" prefix, so "skill3"
                    // gives 3.
                    int id = Integer.parseInt(index.substring(5, index.length()));
                    MySkillInfoDialog.setSkillID(id);
                    MySkillInfoDialog treasureIfoDialog = (MySkillInfoDialog) MyDialogFactory
                            .getInstance().getDialog(22);
                    group.addActor(treasureIfoDialog);
                    GSound.playSound(61);
                } else if (index.equals("back")) {
                    exitAction(true);
                } else if (index.equals("power")) {
                    // positionID is set before the shop screen is created, choosing the section it
                    // opens at: power 3, gold 1, diamond 2.
                    MyShopDialog.positionID = 3;
                    exitAction(new MyShopScreen(), null);
                } else if (index.equals("gold")) {
                    MyShopDialog.positionID = 1;
                    exitAction(new MyShopScreen(), null);
                } else if (index.equals("diamond")) {
                    MyShopDialog.positionID = 2;
                    exitAction(new MyShopScreen(), null);
                } else if (index.equals("upgrade")) {
                    // Compares the selected mount's stored level with that mount's maximum; at the
                    // cap a hint appears instead of the upgrade dialog.
                    if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
                        MyHit.hint("您已升至最高等级", Color.WHITE, 25);
                    } else {
                        group.addActor(MyDialogFactory.getInstance().getDialog(21));
                    }
                    GSound.playSound(61);
                } else if (index.equals("mission")) {
                    exitAction(new MyTaskScreen(), null);
                }
            }
        }
    }

}
