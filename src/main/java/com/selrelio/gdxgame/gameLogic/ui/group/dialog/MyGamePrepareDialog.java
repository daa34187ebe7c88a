/*
 * Builds the pre-level dialog that slides in from above, showing the current level's number, three
 * goals, rewards and the chosen mount, role and pet, plus the action buttons. init picks normal or
 * inferno mode from MyGamePlayData.modeType, loads the matching task record and sets the global
 * play mode, then calls getGroup. getGroup fills the shared content group in a fixed layering
 * order: backgrounds, then the panel, then the characters, then the buttons. Most builders branch
 * on isNormalOrInferno, so that flag and the task fields must be set before any of them runs.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareDialog extends MyGroup implements MyDialog {

    /**
     * Only one of task and task1 is loaded per init: task in normal mode, task1 in inferno mode;
     * the other stays null.
     */
    private MyData.GeneralModeTask task;
    private MyData.InfernoTask task1;
    private Group group, group_panel;
    /**
     * Filled only in normal mode by initPanel; in inferno mode both stay 0 and their number
     * sprites are never shown.
     */
    private int score, ranking;
    private GEffectGroup effect;
    /**
     * True only when the mode type is GourdLegend; every mode-dependent branch in this class reads
     * it.
     */
    private boolean isNormalOrInferno;

    @Override
    public void init() {
        group = new Group();
        effect = new GEffectGroup();
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
            isNormalOrInferno = true;
        } else {
            isNormalOrInferno = false;
        }

        // Every normal level whose ID is a multiple of 5 (5, 10, 15…) is a boss level; any other
        // ID is a regular level.
        if (isNormalOrInferno) {
            task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
            if (MyGamePlayData.generalModeRankID % 5 == 0) {
                MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
            } else {
                MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
            }
        } else {
            task1 = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
            MyGamePlayData.playMode = task1.getPlayMode();
        }
        // group and the mode fields must already be set, because getGroup adds into the group
        // field and reads task or task1.
        addActor(getGroup());
        // The dialog is raised by 480 and its content slides down by 480 over 0.3 s, so the
        // content ends at the dialog's resting y of 0.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
        // Added after the content, so the effect layer draws above everything else in the group.
        group.addActor(effect);
    }

    @Override
    public void exit() {

    }

    @Override
    public Group getGroup() {
        // Adds into the group field created by init rather than a new group, and the helper calls
        // at the end set the draw order: panel, then characters, then buttons.
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(229), 424, 260, 4);
        MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(233), 204, 256, 4);
        group.addActor(image_background);
        group.addActor(image_background1);
        if (isNormalOrInferno) {
            MyImage image_ranking = new MyImage(MyAssetsTools.getRegion(224), 205, 433, 4);
            group.addActor(image_ranking);
        }
        MyImage image_title;
        // Screen 0 gets title region 192; any other screen gets 193.
        if (MyDisplayScreen.screenID == 0) {
            image_title = new MyImage(MyAssetsTools.getRegion(192), 424, 82, 4);
        } else {
            image_title = new MyImage(MyAssetsTools.getRegion(193), 424, 82, 4);
        }
        group.addActor(image_title);

        MyImage image_describle = new MyImage(MyAssetsTools.getRegion(189), 200, 150, 4);
        group.addActor(image_describle);
        initPanel();
        initRole();
        initButton();
        return group;
    }

    private void initButton() {
        Group group_button = new Group();
        MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(190), 810, 225, "treasure", 4);
        MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(191), 810, 145, "shop", 4);
        MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(26), 504, 362, "mount", 4);
        MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(27), 580, 363, "role", 4);
        MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(28), 656, 362, "pet", 4);
        MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(25), 580, 420, "start", 4);
        // The treasure button and its particles appear only when getAB() returns nonzero.
        if(GMain.payInter.getAB()!=0){
            group_button.addActor(button_treasure);
            MyParticleTools.getUIp(17).create(button_treasure.getX(), button_treasure.getY(), group_button);
        }
        // The shop button and its particle effect always appear.
        group_button.addActor(button_shop);
        MyParticleTools.getUIp(16).create(button_shop.getX(), button_shop.getY(), group_button);
        // Normal mode shows the mount and role buttons, and the pet button unless isBANHAO is set.
        // Inferno mode shows image 485 over that area instead.
        if (isNormalOrInferno) {
            group_button.addActor(button_mount);
            group_button.addActor(button_role);
            if (!GameSpecial.isBANHAO) {
                group_button.addActor(button_pet);
            }
        } else {
            MyImage image_suo = new MyImage(MyAssetsTools.getRegion(485), 580, 360, 4);
            group_button.addActor(image_suo);
        }

        group_button.addActor(button_start);
        // The start particles get their own effect group added after the start button, so they
        // draw on top of it.
        GEffectGroup effectStart = new GEffectGroup();
        MyParticleTools.getUIp(10).create(button_start.getX(), button_start.getY(), effectStart);
        group_button.addActor(effectStart);
        group.addActor(group_button);
    }

    private void initRole() {
        Group group_role = new Group();
        //判断是无尽还是普通挑战
        int mountID = -1;
        int roleID;
        int petID = -1;
        // In inferno mode the mount, role and pet come from the task. In normal mode they come
        // from the saved selections. An ID of -1 means that slot is left empty.
        if (!isNormalOrInferno) {
            mountID = task1.getMountID();
            System.out.println("setMountID" + mountID);
        } else {
            mountID = MyData.gameData.getMountSelectId();
        }
        if (mountID != -1) {
            SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
            spine_mount.setScale(0.8f);
            spine_mount.setPosition(460, 250);
            spine_mount.setAnimation(0, "animation", true);
            group_role.addActor(spine_mount);
        }

        if (!isNormalOrInferno) {
            roleID = task1.getRoleID();
        } else {
            roleID = MyData.gameData.getRoleSelectId();
        }
        if (roleID != -1) {
            MyUItools.playRoleSound(roleID);
            SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
            spine_role.setPosition(578f, 260);
            spine_role.setScale(0.8f);
            spine_role.setAnimation(0, "animation", true);
            group_role.addActor(spine_role);
            // Track 1 layers a looping wing or no-wing animation over the base animation on track
            // 0, chosen by the role's dressed flag.
            if (MyData.gameData.getRoleDressed()[roleID]) {
                spine_role.addAnimation(1, State.withwing.name(), true, 0);
            } else {
                spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
            }
        }

        if (!isNormalOrInferno) {
            petID = task1.getPetID();
            System.out.println("setPetID" + petID);
        } else {
            if(MyData.gameData.getPetSelectId()!=-1){
                // Saved pet selections come in groups of six per pet picture, so a selection of 13
                // shows pet 2. Without a selection, petID stays -1.
                petID = MyData.gameData.getPetSelectId() / 6;
            }
        }
        System.out.println(petID + "petid" + isNormalOrInferno);
        if (petID != -1) {
            MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petID]), 725, 260, 4);
            image_pet.setScale(0.8f);
            // The pet waits 0.5 s, then bobs forever (count -1): up 5 over 0.7 s, down 5 over 0.7
            // s, pause 0.1 s, which is a 1.5 s cycle.
            Action action = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
            image_pet.addAction(action);
            group_role.addActor(image_pet);
        }
        group.addActor(group_role);

    }


    private void initPanel() {
        if (isNormalOrInferno) {
            // Normal-mode score is the sum of all saved rank scores. score starts at 0 and
            // accumulates into the field, so this relies on one initPanel call per dialog.
            for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
                score += MyData.gameData.getRankScore()[i];
            }
            ranking = MyGamePlayData.generalRanking;
        }
        String rankid;
        // group_panel must exist before addTask and addReward run, since both add into it.
        group_panel = new Group();
        if (isNormalOrInferno) {
            rankid = "" + MyGamePlayData.generalModeRankID;
        } else {
            rankid = "" + MyGamePlayData.infernoRankID;
        }
        Label label_rankID = new Label(rankid, new Label.LabelStyle(MyAssets.font, MyUITools.color_text10));
        // Subtracting half the label's size centres the level number on point (203, 122).
        label_rankID.setPosition(203 - label_rankID.getWidth() / 2, 122 - label_rankID.getHeight() / 2);

        addTask();
        addReward();
        GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(401), ranking, "", -4, 4);
        num_ranking.setPosition(149, 434);
        GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(401), score, "", -4, 4);
        num_score.setPosition(279, 434);

        group_panel.addActor(label_rankID);
        // The ranking and score sprites are always built but are attached only in normal mode.
        if (isNormalOrInferno) {
            group_panel.addActor(num_ranking);
            group_panel.addActor(num_score);
        }
        group.addActor(group_panel);
    }

    private void addTask() {
        if (isNormalOrInferno) {
            // The distance goal is the level length minus 10 in metres ("reach the finish"). For
            // length 510, the goal is 500 m, and the score goal below becomes the task score plus
            // 500 × 12 = 6000.
            addTask(0, "到达终点", "米", task.getLength() - 10);
            addTask(1, "分数达到", "分", task.getScore() + (task.getLength() - 10) * 12);
            System.out.println(task.getType().getInfo());
            addTask(2, task.getType().getInfo(), task.getType().getCompany(), task.getTarget());
        } else {
            addTask(0, task1.getTaskType1().getInfo(), task1.getTaskType1().getCompany(), task1.getTarget1());
            addTask(1, task1.getTaskType2().getInfo(), task1.getTaskType2().getCompany(), task1.getTarget2());
            addTask(2, task1.getTaskType3().getInfo(), task1.getTaskType3().getCompany(), task1.getTarget3());
        }
    }

    private void addTask(int id, String name1, String name2, int num) {
        Label label = new Label(name1, new Label.LabelStyle(MyAssets.font, MyUITools.color_text11));
        // Rows stack 32 apart starting at y 185, so goals 0, 1 and 2 sit at 185, 217 and 249.
        label.setPosition(115, id * 32 + 185);
        GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(402), num, "", -3, 0);
        // The number follows the goal text and the unit follows the number, each 2 units apart, so
        // the widths of the earlier pieces decide where the later ones go.
        numSprite.setPosition(label.getX() + label.getWidth() + 2, label.getY());
        Label labe2 = new Label(name2, new Label.LabelStyle(MyAssets.font, MyUITools.color_text11));
        labe2.setPosition(numSprite.getX() + numSprite.getNumImageWidth() + 2, numSprite.getY());
        group_panel.addActor(label);
        // A unit label is attached only when its text is non-empty.
        if (!labe2.getText().equals("")) {
            group_panel.addActor(labe2);
        }
        // The target number is shown only when it is above 1, so targets of 0 or 1 show as text
        // alone.
        if (num > 1) {
            group_panel.addActor(numSprite);
        }
    }


    private void addReward() {
        if (isNormalOrInferno) {
            // Normal mode always shows the same three reward pictures.
            addReward(0, (100), 0);
            addReward(1, (200), 0);
            addReward(2, (300), 0);
        } else {
            addInfernoReward();
        }
    }

    /**
     * IDs 0–1 and 10–39 map to 0.7, 2–5 to 0.8, 150 to 0.6, and all others to 1.0. The result is
     * then multiplied by 0.8, so ID 3 gives 0.64 and ID 150 gives 0.48.
     */
    private float getScaleNum(int luckType){
        float scaleNum = 1.0f;
        if(luckType>=0&&luckType<=1){
            scaleNum = 0.7f;
        }
        if(luckType>=2&&luckType<=5){
            scaleNum = 0.8f;
        }
        if(luckType>=10&&luckType<=39){
            scaleNum = 0.7f;
        }
        if(luckType==150){
            scaleNum = 0.6f;
        }
        return scaleNum*0.8f;
    }
    private void addInfernoReward() {
        // Slots 0 and 1 take their picture, scale and count from the task's two reward types. Slot
        // 2 is always picture shop19 with count 50 and scale getScaleNum(1) = 0.56.
        for (int i = 0; i < 3; i++) {
            float scaleNum = -1f;
            String imageName = null;
            int rewardNum = 0;
            switch (i) {
                case 0:
                    imageName = task1.getRewardType1().getImageName() + ".png";
                    scaleNum = getScaleNum(task1.getRewardType1().getID());
                    rewardNum = task1.getRewardNum1();
                    task1.getRewardType1();
                    break;
                case 1:
                    imageName = task1.getRewardType2().getImageName() + ".png";
                    scaleNum = getScaleNum(task1.getRewardType2().getID());
                    rewardNum = task1.getRewardNum2();
                    task1.getRewardType2();
                    break;
                case 2:
                    imageName = "shop19.png";
                    scaleNum = getScaleNum(1);
                    rewardNum = 50;
                    break;
            }
            System.out.println(imageName + "==imageName");
            // Slots are 90 apart, with the third nudged 10 right, giving x = 110, 200 and 300.
            MyImage image = new MyImage(MyAssetsTools.getRegion(imageName), 110 + 90 * i + (i == 2 ? 10 : 0), 355, 4);
            // Centring the origin makes setScale shrink the picture about its middle instead of
            // its corner.
            image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            image.setScale(scaleNum);
            group_panel.addActor(image);
            // The count is drawn as "x" followed by the number, placed 30 above the picture's
            // position and scaled to 0.7.
            GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(398), "x" + rewardNum, "x", -4, 4);
            num_diamond1.setPosition(image.getX(), image.getY() + 30);
            num_diamond1.setScale(0.7f);
            group_panel.addActor(num_diamond1);
        }


    }

    private void addReward(int id, int rewardNum, int type) {
        int[] imageID = {457, 463, 464};
        // Reward x positions are 127 + 104 × id, with the third pulled 12 left, giving 127, 231
        // and 323.
        MyImage image = new MyImage(MyAssetsTools.getRegion(imageID[id]), 127 + 104 * id + (id == 2 ? -12 : 0), 380, 4);
        image.setScale(0.6f);
        group_panel.addActor(image);
    }
}
