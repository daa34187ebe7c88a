/*
 * Runs a two-step avatar setup: pick one of eight head pictures, confirm to see it with the name,
 * then confirm again to save it. Both steps live in one sliding group, with the second step's
 * widgets placed 480 below the first's. The listener attached in init reads the name of each
 * touched actor and dispatches on it, moving the highlight frame, sliding the group by 480 either
 * way, or writing the record and leaving the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyHeadChoiceDialog extends MyGroup implements MyDialog {

    private MyImgButton button_head, button_sure, button_sure1;
    private GGroupEx group_dialog;
    private MyImage image_frame;
    /**
     * The index 0–7 of the selected head picture. It starts at 0, which matches the frame's
     * starting spot on the first button.
     */
    private int headId;
    private Label label_Name;

    @Override
    public void init() {
        // Clears the teaching-finished flag while this dialog is open.
        MyUITools.isTeachFinished = false;
        addActor(getGroup());
        addListener(new MyInputListener());
    }

    @Override
    public void exit() {

    }

    @Override
    public Group getGroup() {
        Group group = new Group();
        group_dialog = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        // A full-screen 848 × 480 mask drawn beneath the dialog content.
        mengban.createRectangle(true,0,0, 848,480);
        mengban.setColor( MyGamePlayData.mengBanColor);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(307), 424, 92, 4);
        MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(306), 424, 572, 4);
        MyImage image_headHint = new MyImage(MyAssetsTools.getRegion(308), 424, 765, 4);
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
        MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(440), 424, 730, 4);

        // The selection frame starts over head 0 at (260, 175); the listener moves it when another
        // head is touched.
        image_frame = new MyImage(MyAssetsTools.getRegion(310), 260, 175, 4);
        MyImage image_frame1 = new MyImage(MyAssetsTools.getRegion(310), 424, 695, 4);
        button_sure = new MyImgButton(MyAssetsTools.getRegion(32), 424, 365, "sure", 4);
        button_sure1 = new MyImgButton(MyAssetsTools.getRegion(32), 424, 845, "sure1", 4);
        group.addActor(mengban);
        group_dialog.addActor(image_background);
        group_dialog.addActor(image_background1);
        group_dialog.addActor(image_title);
        group_dialog.addActor(image_title1);
        group_dialog.addActor(button_sure);
        group_dialog.addActor(button_sure1);
        group_dialog.addActor(image_headHint);
        // Builds two rows of four buttons named "0"–"7": column i holds head i in the top row (y
        // 175) and head i+4 in the bottom row (y 285), 110 apart from x 260.
        for (int i = 0; i < 4; i++) {
            group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(530), 260 + i * 110, 175, 4));
            group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(530), 260 + i * 110, 285, 4));
            group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i]), 260 + i * 110, 175, "" + i, 4));
            group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i + 4]), 260 + i * 110, 285, "" + (i + 4), 4));
        }

        group.addActor(group_dialog);
        // The frames are added after the head buttons so they draw on top of them.
        group_dialog.addActor(image_frame);
        group_dialog.addActor(image_frame1);
        return group;

    }

    class MyInputListener extends InputListener
    {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // touchUp is delivered only for touches whose touchDown returned true, so only the
            // first pointer drives this dialog.
            if (pointer == 0)
                return true;
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            // Touches on unnamed actors, such as backgrounds, do nothing.
            if (index == null || pointer > 1) return;
            System.out.println(index);
            // The head button on the second step goes back: the group slides up 480, then the
            // button is removed so the next confirm can add a fresh one.
            if (index.equals("head")) {
                Action action1 = Actions.moveBy(0, 480, 0.3f);
                Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        group_dialog.removeActor(button_head);
                        return true;
                    }
                });
                Action action = Actions.sequence(action1, action2);
                group_dialog.addAction(action);
            } else if (index.equals("0") || index.equals("1") || index.equals("2") || index.equals("3") || index.equals("4") ||
                    index.equals("5") || index.equals("6") || index.equals("7")) {
                headId = Integer.parseInt(index);
                // Heads 4–7 sit in the bottom row at column headId − 4. For head 6, that is x =
                // 260 + 2 × 110 = 480, y = 285.
                image_frame.setPosition(260 + ((headId > 3) ? (headId - 4) : headId) * 110, (headId > 3) ? 285 : 175);
            } else if (index.equals("sure")) {
                // A new head button showing the chosen picture is built at the second step's spot
                // (424, 695) on each confirm.
                button_head = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[headId]), 424, 695, "head", 4);
                // The name label is created only the first time through.
                if(label_Name==null) {
                    label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
                    label_Name.setName("name1");
                    label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
                }
                // Sliding down by 480 brings the second step's widgets (y 572–845) to where the
                // first step's were (y 92–365).
                group_dialog.addAction(Actions.moveBy( 0, -480, 0.3f ));
                group_dialog.addActor(button_head);
            } else if (index.equals("sure1")) {
                // Frees the dialog, then saves the chosen head and the fixed name "你" ("you") into
                // record slot 0.
                free();
                MyData.gameData.setPlayerHeadId(headId);
                MyData.gameData.setPlayerName("你");
                GRecord.writeRecord(0, MyData.gameData);
                // If the player has not yet played, the teaching guide starts at (696, 75).
                if(!MyData.teach.isPlayGame()) {
                    MyData.teach.teach(696, 75);
                }
            } else if (index.equals("name") || index.equals("name1")) {
                // Replaces the name label with one built from the current name, centred on x 424
                // at y 775.
                group_dialog.removeActor(label_Name);
                label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
                label_Name.setName("name1");
                label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
            }
        }
    }
}
