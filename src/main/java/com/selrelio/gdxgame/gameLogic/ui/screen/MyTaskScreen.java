/*
 * Builds the task screen the same way as the shop screen: one group on the map layer with a
 * background, the task dialog and a menu bar, recorded on MyUITools.list_screen. Back leaves for
 * the map once when MyTaskDialog.isGoBigMap is set. Otherwise it goes to the screen under this one
 * on the stack. The power, gold and diamond buttons open the shop at a chosen page by setting
 * MyShopDialog.positionID before the shop screen is made.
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
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Screen of the tasks: the task dialog above a menu bar. After the first look at the main quest
 * (MyTaskDialog.isGoBigMap) leaving goes to the map.
 */
public class MyTaskScreen extends GScreen implements MyScreen {
    /**
     * The dialog is not kept in a field; the exit finds it by the name set in initDialog.
     */
    private Group group;

    @Override
    public void init() {
        backNum = 0;
        group = new Group();
        initBackGround();
        initDialog();
        initMenuBar();
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);

        MyUITools.screenCurrentID = MyUITools.ScreenID.MyTask;
        // Skips the push when the task id is already on top, as after the shop pops itself on a
        // back and returns here.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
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
        MyTaskDialog taskDialog = (MyTaskDialog) MyDialogFactory.getInstance().getDialog(11);
        taskDialog.setName("taskDialog");
        group.addActor(taskDialog);
    }

    /**
     * Slides the task dialog out, then runs action, or switches to nextScreen when action is null.
     */
    public void exitAction(final GScreen nextScreen, GSimpleAction action) {
        Action action1 = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);
        GSimpleAction action_1 = action;
        if (action == null) {
            action_1 = new GSimpleAction() {
                public boolean act(float delta) {
                    setScreen(nextScreen);
                    return true;
                }
            };
        }
        // Looked up by the name given in initDialog, so both names must stay the same.
        group.findActor("taskDialog").addAction(Actions.sequence(action1, action_1));
        ((MyMenuBar) group.findActor("menuBar")).exitAction();
    }

    @Override
    public void exitAction(boolean isBack) {
        if (backNum < 1 || !isBack) {
            // The own id is popped on both branches below, including the one that goes to the map.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            if (MyTaskDialog.isGoBigMap) {
                // Cleared at once, so the map detour happens only for the first exit after the
                // flag is set; later exits go back by the stack.
                MyTaskDialog.isGoBigMap = false;
                // A new map screen is set directly; the stack, now without this screen, is not
                // read.
                exitAction(new MyNormalMapScreen(), null);
            } else {
                exitAction(null, new GSimpleAction() {
                    public boolean act(float delta) {
                        MyUITools.goBack(MyTaskScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                        return true;
                    }
                });
            }
            if (isBack) {
                backNum++;
            }
        }
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer's touches go on to touchUp.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                if (index.equals("back")) {
                    exitAction(true);
                } else if (index.equals("power")) {
                    // The shop dialog reads positionID when it is built, so the value must be set
                    // before MyShopScreen is constructed; 3 is also the page the shop's own power
                    // button picks.
                    MyShopDialog.positionID = 3;
                    // The task id stays on the stack, so a back from the shop returns here.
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
}
