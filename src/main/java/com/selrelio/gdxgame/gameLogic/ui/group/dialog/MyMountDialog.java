/*
 * A libGDX scene2d dialog for browsing, buying, selecting and upgrading mounts. init clears the
 * static groups, then getGroup lays out the background, cost and buy/upgrade buttons and calls
 * initRole (a clipped carousel of six head images plus a spine preview), initSkills and initShape
 * (a radar chart). One MyInputListener on the dialog gets every child's touches and dispatches on
 * the target actor's name ("buy", "use", "mountCancel", "Sure", "headRole0".."headRole2", "test").
 * The current mount is the static mountID, shared with the static group, group_shape,
 * list_headRole and ability. Whenever mountID changes, changeButton, initShape and initSkills are
 * re-run, and run refreshes the level label every frame.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 坐骑对话框
 *
 */
public class MyMountDialog extends MyGroup implements MyDialog {
    /**
     * group is the dialog's content root and group_shape holds the radar chart. They are static so
     * the static initShape can rebuild the chart, and initGroup replaces both each time the dialog
     * opens.
     */
    private static Group group, group_shape;

    /**
     * Cleared on touchDown and set once the pointer has moved 20 px horizontally. touchUp reads it
     * to choose between a tap that selects a head and a drag that snaps the strip.
     */
    private static boolean isDragged;

    /**
     * Re-read every frame in run from the saved level array for the current mountID.
     */
    private int mountLevel;

    /**
     * 坐骑id
     */
    public static int mountID;

    /**
     * group_role is the strip of heads moved inside the clip. group_mount is the full-screen
     * overlay reused by showMount, and group_skill holds the skill icons, rebuilt per mount.
     */
    private Group group_role, group_mount, group_skill;
    /**
     * Holds the six heads in id order 0–5. Heads i and i+3 carry the same name suffix, so the
     * listener maps both copies to mount index i.
     */
    private static ArrayList<MyHeadRole> list_headRole;

    /**
     * button_use is a touchable image rather than a button. Its name switches between "use" and
     * "mountCancel", and that name is what the listener dispatches on.
     */
    private MyImage image_name, button_use, image_costType;
    private MyImgButton button_buy, button_upgrade;
    private GNumSprite num_lev, num_cost;

    private SpineActor spine_role;

    /**
     * Mirrors the saved purchase flag for the current mountID and is recomputed on every
     * changeButton call.
     */
    private boolean isGetMount;

    /**
     * Region ids for the six heads. The second half repeats the first, so the strip shows three
     * mounts twice and can wrap seamlessly.
     */
    private static int[] headSmall = {114, 115, 113, 114, 115, 113};

    /**
     * Slots 0–5 are radar radii in pixels, slots 6 and 7 hold raw score and gold values, and slots
     * 8 and 9 are always 0. Only slots 0–5 are drawn here.
     */
    public static float[] ability = new float[10];
    /**
     * Screen coordinates of the six radar vertices. The first loop of initShape fills them and the
     * triangle loop reads them.
     */
    private static float[][] position = new float[6][2];

    /**
     * Particle effects placed at the buy and upgrade buttons. changeButton keeps their visibility
     * equal to their button's.
     */
    private GParticleSprite particle_buy, particle_upgrade;

    /**
     * Rebuilds the groups, mounts the content and installs the listener on the dialog itself, so
     * events from any child bubble up to one handler.
     */
    @Override
    public void init() {
        // Must run before getGroup, since getGroup and its helpers add actors to group and
        // group_shape.
        initGroup();

        addActor(getGroup());
        addListener(new MyInputListener());
        // The dialog is raised 480 while the content slides down 480 over 0.3 s, so the net offset
        // ends at zero and the content drops in from above.
        setY(480);
        //入场动作
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
    }

    /**
     * Replacing both static groups discards whatever a previously opened dialog built into them.
     */
    private void initGroup() {
        group = new Group();
        group_shape = new Group();
    }

    @Override
    public void exit() {
    }

    /**
     * num_lev is null until initRole has built it, hence the guard below.
     */
    @Override
    public void run(float delta) {
        super.run(delta);

        mountLevel = MyData.gameData.getMountLev()[mountID];

        if (num_lev != null) {
            // Shown as level/max, for example "3/10" for level 3 of a mount whose maximum is 10.
            // Reading the level every frame makes the label follow upgrades and mount switches
            // without an explicit refresh.
            num_lev.setNum(mountLevel + "/" + MyMount.mountData.get(mountID).getLevelMax());
        }
    }

    /**
     * Resolves the starting mount from the saved selection, builds the static widgets into group,
     * and returns that same group.
     */
    @Override
    public Group getGroup() {
        mountID = MyData.gameData.getMountSelectId();
        // -1 is the value stored by the "mountCancel" branch, meaning no mount is in use, so the
        // dialog falls back to showing mount 0.
        if (mountID == -1)
            mountID = 0;
        MyMount mount = MyMount.mountData.get(mountID);

        //背景
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(229), 424, 260, 4);

        //标题
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(144), 424, 82, 4);

        //属性背景
        MyImage image_attribute = new MyImage(MyAssetsTools.getRegion(230), 655, 210, 4);
        // The origin is centred so the 0.76 scale shrinks the panel around its own middle.
        image_attribute.setOrigin(image_attribute.getWidth() / 2, image_attribute.getHeight() / 2);
        image_attribute.setScale(0.76f);

        //升级按钮
        button_upgrade = new MyImgButton(MyAssetsTools.getRegion(62), 655, 420, "upgrade", 4);

        // The icon is picked by currency, region 117 when the cost is in gold and 118 for anything
        // else. changeButton repeats this choice after each mount switch.
        image_costType = new MyImage(MyAssetsTools.getRegion(mount.getBuyCostType() == MyReward.reward.Gold ? 117 : 118), 630, 380, 4);
        num_cost = new GNumSprite(MyAssetsTools.getRegion(401),
                MyMount.mountData.get(mountID).getBuyCost(), "", -3, 0);
        // The cost number sits 20 px right of the icon and is centred vertically on the icon's y.
        num_cost.setPosition(image_costType.getX() + 20, image_costType.getY() - num_cost.getHeight() / 2);

        //购买按钮
        button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 655, 420, "buy", 4);

        group.addActor(image_background);
        group.addActor(image_title);
        group.addActor(button_upgrade);
        // Draw order follows addActor order, so each particle is created right after its button
        // and renders over it.
        particle_upgrade = MyParticleTools.getUIp(39).create(button_upgrade.getX(), button_upgrade.getY(), group);

        group.addActor(button_buy);
        particle_buy = MyParticleTools.getUIp(39).create(button_buy.getX(), button_buy.getY(), group);
        group.addActor(image_costType);
        group.addActor(num_cost);

        group.addActor(image_attribute);

        // Order matters: initRole ends in changeButton, which needs the buttons, cost widgets and
        // particles created above. initShape adds the chart last so it draws over image_attribute.
        initRole();
        initSkills();
        initShape();

        return group;
    }

    /**
     * 技能道具显示
     */
    public void initSkills() {
        // The first call creates the group. Later calls detach and empty it, so switching mounts
        // does not stack old icons.
        if (group_skill == null) {
            group_skill = new Group();
        } else {
            group_skill.remove();
            group_skill.clear();
        }
        int[] tempSkills = MyMount.mountData.get(mountID).getLvSkill0();
        ArrayList<Integer> skills = new ArrayList<>();
        for (int i = 0; i < tempSkills.length; i++) {
            skills.add(tempSkills[i]);
        }
        // skillNum counts only skills whose image name is not "0", so hidden skills leave no gap.
        // The icons form two columns 60 px apart with 60 px rows; the fourth shown skill (skillNum
        // 3) lands at x 142, y 258.
        int skillNum = -1;
        for (int i = 0; i < tempSkills.length; i++) {
            if (!"0".equals(MyData.roleSkillData.get(tempSkills[i]).getImgName())) {
                skillNum++;
                int skillOffsetX = (skillNum % 2) == 0 ? 0 : 60;
                MyImgButton button_skill = new MyImgButton(MyAssetsTools.getRegion(MyData.roleSkillData.get(tempSkills[i]).getImgName() + ".png"),
                        skillOffsetX + 82, (skillNum / 2) * 60 + 198, "skill" + tempSkills[i], 4);
                button_skill.setOrigin(button_skill.getWidth() / 2, button_skill.getHeight() / 2);
                button_skill.setScale(0.7f);
                group_skill.addActor(button_skill);
            }
        }
        // Re-added on every rebuild, which also puts it above actors added earlier.
        group.addActor(group_skill);
    }

    /**
     * 角色
     */
    /*角色头像横向间距100*/
    private void initRole() {
        // Builds the name, level label, use button and spine preview, plus six heads in a clipped
        // strip and an invisible drag area. It then shifts the strip so the current mount's head
        // sits at x 268.
        GClipGroup clip_role = new GClipGroup();
        group_role = new Group();

        // Replaced on every initRole call. It is static so MyHeadRole's static helpers and the
        // listener share it.
        list_headRole = new ArrayList<MyHeadRole>();

        //名字
        image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.mountName[mountID]), 105, 140, 4);
        image_name.setX(image_name.getWidth() / 2 + 105 + 23);

        MyImage image_level = new MyImage(MyAssetsTools.getRegion(147), 320, 150, 4);
        // Starts as "level/", and run overwrites it with level/max on the first frame.
        num_lev = new GNumSprite(MyAssetsTools.getRegion(397), MyData.gameData.getMountLev()[mountID] + "/", "/", 0, 0);
        num_lev.setPosition(image_level.getX() + 25, image_level.getY() - 8);

        //使用
        button_use = new MyImage(MyAssetsTools.getRegion(31), 445, 345, 4);
        // This name is what the listener's "use" branch matches, and changeButton may rename it to
        // "mountCancel".
        button_use.setName("use");
        button_use.setTouchable(Touchable.enabled);

        spine_role = new SpineActor(MyUITools.mountInset[mountID]);
        spine_role.setPosition(300, 280);
        spine_role.setAnimation(0, "animation", true);

        for (int i = 0; i < 6; i++) {
            // Heads start at x 85, 185, … 585 with y 395. MyHeadRole.act later lifts those with x
            // in (0, 500] to y 415.
            MyHeadRole image = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), i * 100 + 85, 395, 4);
            image.setID(i);
            image.setTouchable(Touchable.enabled);
            // Heads 3–5 get the names of heads 0–2, so any mount index parsed from a head name is
            // 0, 1 or 2.
            image.setName("headRole" + (i > 2 ? (i - 3) : i));

            list_headRole.add(image);

            group_role.addActor(image);
        }

        group.addActor(spine_role);

        // An invisible 400×235 touch area over the preview named "test". Pressing it makes the
        // centred head the drag reference.
        Actor actor = new Actor();
        actor.setBounds(70, 135, 400, 235);
        actor.setName("test");
        actor.setTouchable(Touchable.enabled);

        group.addActor(actor);

        // The clip window spans x 130–420, so roughly three heads are visible at once.
        clip_role.setClip(130, 346, 290, 150);
        clip_role.addActor(group_role);

        group.addActor(image_name);
        group.addActor(image_level);
        group.addActor(num_lev);

        group.addActor(button_use);

        group.addActor(clip_role);

        // Slides every head by 268 minus the current head's x, with duration 0. For mountID 1 the
        // head at 185 gets +83, which puts heads 0–5 at 168, 268, … 668, all inside the wrap
        // bounds.
        MyHeadRole.moveList(268 - list_headRole.get(mountID).getX(), 0, list_headRole, 0);

        // Relies on button_buy, image_costType, num_cost and both particles already built by
        // getGroup.
        changeButton();
    }

    /**
     * A carousel head whose act wraps and scales it by x position. The listener identifies the
     * selected head as the one whose scaleX is exactly 1.
     */
    static class MyHeadRole extends MyImage {
        int id;
        boolean isRefresh;

        public void setIsRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public void setID(int id) {
            this.id = id;
        }

        public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
            super(region, x, y, anchor);
        }

        /**
         * Lays the heads out while dragging. Only touchx1, offx and selectId affect the result:
         * head selectId goes to the pointer's x and the others sit offx apart on either side.
         */
        public static void getHeadChoice(ArrayList<MyHeadRole> list, float touchx, float touchy, float touchx1, float touchy1,
                                         float x, float y, float offx, String selectId) {

            // selectId comes from a head name's digit or from mountID, so it is 0–2 here.
            int id = Integer.parseInt(selectId);

            // With selectId "0" and the pointer at 250, heads 0–5 go to 250, 350, … 750, and on
            // its next act head 5 wraps from 750 to 150.
            for (int i = 0; i < id; i++) {
                list.get(i).setX(touchx1 - (id - i) * offx);

            }
            // The bound of 6 assumes the list holds exactly the six heads built in initRole.
            for (int j = id; j < 6; j++) {
                list.get(j).setX((j - id) * offx + touchx1);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The origin is re-centred each frame so scaling always happens around the head's
            // middle.
            setOrigin(getWidth() / 2, getHeight() / 2);
            // Wraps heads around the 600-px strip so the six heads at 100-px spacing form an
            // endless loop. Changing the 65/670 bounds or the spacing breaks the loop.
            if (getX() < 65) {
                setX(getX() + 600);
            }
            if (getX() > 670) {
                setX(getX() - 600);
            }
            // Only x strictly between 220 and 300 gives full size, and both other branches set
            // 0.7. Because the window is 80 px wide and heads are 100 px apart, at most one head
            // is full size when evenly spaced.
            if (getX() > 220 && getX() < 300) {
                setScale(1);
            } //头像缩放处理
            else if (getX() > 150 && getX() <= 220 || getX() >= 300 && getX() < 380) {
                setScale(0.7f);

            } else {
                setScale(0.7f);
            }

            // Every branch sets y 415, so heads with x in (0, 500] move from 395 to 415, and heads
            // beyond 500 keep their previous y.
            if (getX() > 0 && getX() <= 500 ) {
                if (getX() <= 268)
                    setY(415);
                else if (getX() - 268 > 268) {
                    setY(415);
                } else {
                    setY(415);
                }
            }
        }

        /**
         * Adds the same moveBy to each head so spacing is kept. With the duration 0 used
         * throughout this file, the shift takes effect on the heads' next act.
         */
        public static void moveList(float offx, float offy, ArrayList<MyHeadRole> list, float duration) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addAction(Actions.moveBy(offx, offy, duration));
            }
        }
    }

    /**
     * 初始化雷达图
     */
    public static void initShape() {

        // Rebuilds the radar: empties group_shape, recomputes ability from the current mount's
        // level, places six vertices around (658, 206), then draws a dot at each and six triangles
        // fanning from (653, 194).
        if (group_shape != null) {
            group_shape.remove();
            group_shape.clear();
        }

        // Read on every call, so a level change shows on the next rebuild.
        int lev = MyData.gameData.getMountLev()[mountID];

        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    // Each radius is 85 × stat ÷ divisor, so a stat equal to its divisor reaches
                    // 85 px; a magnet value of 3.5 gives 85 × 0.5 = 42.5 px.
                    ability[i] = 85 * (MyUITools.getMountMagnet(mountID, lev) / 7f);
                    break;
                case 1:
                    ability[i] = 85 * (MyUITools.getMountFlyCoin(mountID, lev) / 100f);
                    break;
                case 2:
                    ability[i] = 85 * (MyUITools.getMountBig(mountID, lev) / 7f);
                    break;
                case 3:
                    ability[i] = 85 * (MyUITools.getMountEscalator(mountID, lev) / 7f);
                    break;
                case 4:
                    ability[i] = 85 * (MyUITools.getMountRush(mountID, lev) / 7f);
                    break;
                case 5:
                    ability[i] = 85 * (MyUITools.getMountHunt(mountID, lev) / 450f);
                    break;
                case 6:
                    // Slots 6 and 7 are stored unscaled with -1 as the first argument and are not
                    // drawn by this method.
                    ability[i] = MyUITools.getScore(-1, lev);
                    break;
                case 7:
                    ability[i] = MyUITools.getGold(-1, lev);
                    break;
                case 8:
                    ability[i] = 0;
                    break;
                case 9:
                    ability[i] = 0;
                    break;
            }
        }


        for (int i = 0; i < 6; i++) {
            // The +5/−2 shift moves every vertex off the nominal centre (653, 208) to (658, 206).
            float x = 0, y = 0;
            x += 5;
            y -= 2;
            switch (i) {
                case 0:
                    // Vertices are 60° apart. Vertices 0 and 1 sit at y − r·√3/2, vertices 3 and 4
                    // at y + r·√3/2, and 2 and 5 level with the centre. For r = 85 the diagonal
                    // offsets are ±42.5 in x and about ±73.6 in y.
                    x += 653 - ability[i] / 2;
                    y += (float) (208 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 1:
                    x += 653 + ability[i] / 2;
                    y += (float) (208 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 2:
                    x += 653 + ability[i];
                    y += 208;
                    break;

                case 3:
                    x += 653 + ability[i] / 2;
                    y += (float) (208 + ability[i] * Math.sqrt(3) / 2);
                    break;

                case 4:
                    x += 653 - ability[i] / 2;
                    y += (float) (208 + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 5:
                    x += 653 - ability[i];
                    y += 208;
                    break;
            }

            position[i][0] = x;
            position[i][1] = y;
            GShapeSprite shape_point = new GShapeSprite();
            shape_point.setColor(MyUITools.color_point);
            // Each dot is a filled circle of radius 2.5 at its vertex.
            shape_point.createCircle(true, x, y, 2.5f);
            group_shape.addActor(shape_point);
        }


        for (int i = 0; i < 6; i++) {
            GShapeSprite shape_triangle = new GShapeSprite();
            shape_triangle.setColor(MyUITools.color_triangle);
            // Triangle i joins the fixed apex (653, 194) to vertices i and i+1, with vertex 5
            // wrapping to vertex 0. The six together fill the polygon.
            shape_triangle.createTriangle(true, 653, 194, position[i][0], position[i][1],
                    position[(i + 1) > 5 ? 0 : (i + 1)][0], position[(i + 1) > 5 ? 0 : (i + 1)][1]);
            group_shape.addActor(shape_triangle);
        }


        // Adds to the static group, so initGroup and getGroup must have run before this.
        group.addActor(group_shape);

    }

    /*辅助函数，坐骑改变时button的变化*/
    public void changeButton() {
        //判断是否购买

        if (MyData.gameData.getMountPurchased()[mountID]) {
            // The purchase flag is read from saved data for the current mountID.
            isGetMount = true;
        } else {
            isGetMount = false;
        }

        // An owned mount shows the use or cancel button and upgrade. An unowned one shows buy,
        // with the cost icon and number refreshed for the new mount.
        if (isGetMount) {
            button_buy.setVisible(false);
            image_costType.setVisible(false);
            num_cost.setVisible(false);
            button_use.setVisible(true);
            // When the shown mount is the one in use, the button becomes a cancel button named
            // "mountCancel", and tapping it clears the selection to -1.
            if (MyData.gameData.getMountSelectId() != mountID) {
                button_use.setTextureRegion(MyAssetsTools.getRegion(31));
                button_use.setName("use");
            } else {
                button_use.setTextureRegion(MyAssetsTools.getRegion(22));//取消使用
                button_use.setName("mountCancel");
            }

            button_upgrade.setVisible(true);

        } else {
            image_costType.setTextureRegion(MyAssetsTools.getRegion(
                    MyMount.mountData.get(mountID).getBuyCostType() == MyReward.reward.Gold ? 117 : 118));
            button_buy.setVisible(true);
            image_costType.setVisible(true);
            num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
            num_cost.setVisible(true);
            button_use.setVisible(false);
            button_upgrade.setVisible(false);
        }

        // The particles copy their button's visibility, so only the visible one of buy and upgrade
        // has an effect.
        particle_buy.setVisible(button_buy.isVisible());
        particle_upgrade.setVisible(button_upgrade.isVisible());
    }

    /**
     * 展示新坐骑
     *
     * @param mountID
     */
    public void showMount(int mountID) {

        // Builds the celebration overlay on the top layer after a purchase, using the parameter
        // rather than the static field. Group.clear also removes the old listeners and actions, so
        // reuse does not accumulate them.
        if (group_mount != null) {
            group_mount.remove();
            group_mount.clear();
        } else {
            group_mount = new Group();
        }
        GEffectGroup effect = new GEffectGroup();
        // The overlay gets its own listener because it lives on another layer, and that listener
        // is what handles its "Sure" button.
        group_mount.addListener(new MyInputListener());
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(20), 0, 0, 0);
        group_mount.addActor(image_background);
        group_mount.addActor(effect);

        //名字
        MyImage image_mountName = new MyImage(MyUITools.mountName[mountID], 424, 50, 4);
        // Scale 0 plus the centred origin lets the name grow from its middle to full size with a
        // 0.6 s swing.
        image_mountName.setScale(0);
        image_mountName.setOrigin(image_mountName.getWidth() / 2, image_mountName.getHeight() / 2);
        image_mountName.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_mount.addActor(image_mountName);

        SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
        spine_mount.setAnimation(0, "animation", true);
        spine_mount.setPosition(424, 235);
        spine_mount.setScale(0);
        spine_mount.setOrigin(spine_mount.getWidth() / 2, spine_mount.getHeight() / 2);
        spine_mount.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_mount.addActor(spine_mount);

        /*音效*/
        GSound.playSound(15);

        /*提示*/
        MyHit.hint("恭喜获得新坐骑", Color.WHITE, 25);

        //按钮
        MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(32), 424, 405, "Sure", 4);
        // Starts fully transparent and fades in over the same 0.6 s as the other entrances.
        button_get.setColor(1, 1, 1, 0);
        button_get.addAction(Actions.alpha(1, 0.6f));
        group_mount.addActor(button_get);

        /*坐骑特效*/
        MyParticleTools.getUIp(6).create(spine_mount.getX(), spine_mount.getY() - 20, effect);

        // Returning false means this action never finishes. Every 10th act call spawns a particle
        // at a random point in (30–818, 30–450) until "Sure" clears the group, which also removes
        // this action.
        group_mount.addAction(new GSimpleAction() {
            private int index;

            @Override
            public boolean act(float delta) {

                index++;

                if (index % 10 == 0) {
                    MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818),
                            GTools.getRandom(30, 450), effect);
                }

                return false;
            }
        });

        // Placed on the top layer so the overlay covers the dialog.
        GStage.addToLayer(GLayer.top, group_mount);
    }

    /**
     * 输入监听
     */
    class MyInputListener extends InputListener {
        boolean isCanTouch = true;//可以进行touch判断

        /**
         * The reference head chosen when a press starts on "test". Locals of the same name shadow
         * it in each method, so this.tempActor always means the field.
         */
        Actor tempActor;
        /**
         * touchx/touchy hold the gesture's start point, and touchx1/touchy1 hold the latest drag
         * point.
         */
        float touchx, touchy, touchx1, touchy1;
        /**
         * The mount index, as a string, that getHeadChoice anchors under the pointer.
         */
        String temp;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer starts a gesture.
            if (pointer == 0) {
                isCanTouch = false;

                touchx = x;
                touchy = y;

                isDragged = false;

                Actor tempActor = event.getTarget();

                String index = tempActor.getName();
                if (index != null && pointer <= 1) {
                    if (index.equals("headRole0") || index.equals("headRole1") || index.equals("headRole2")) {
                        // "headRole" is 8 characters long, so this takes the single digit after
                        // it; for example "headRole2" gives "2".
                        temp = index.substring(8, 9);
                        return true;
                    } else if (index.equals("test")) {
                        // For a press on the "test" area, keeps the head whose scale is 1
                        // as the drag reference. Its x is then used as the drag origin.
                        for (int i = 0; i < list_headRole.size(); i++) {
                            if (list_headRole.get(i).getScaleX() == 1) {
                                this.tempActor = list_headRole.get(i);
                            }
                        }
                        // For a press on "test", the anchor is the current mount. touchx is
                        // replaced by the centred head's x, so the 20 px threshold then measures
                        // the pointer against that head rather than the press point.
                        temp = mountID + "";
                        touchx = this.tempActor.getX();
                        touchy = this.tempActor.getY();

                    }
                    // Returning true for any named target lets this listener receive the drag and
                    // release. Unnamed targets return false.
                    return true;
                }
            }
            return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);

            touchx1 = x;
            touchy1 = y;

            // Moves of less than 20 px from touchx are ignored, so a jittery tap still counts as a
            // tap.
            if (Math.abs(touchx1 - touchx) < 20)
                return;

            isDragged = true;

            Actor tempActor = event.getTarget();

            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                if (index.equals("headRole0") || index.equals("headRole1") || index.equals("headRole2")) {
                    // The pressed head, or the centred head for "test", follows the pointer. The
                    // x/y arguments are passed but do not affect the layout.
                    MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(), tempActor.getY(), 100, temp);
                } else if (index.equals("test")) {
                    MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, this.tempActor.getX(), this.tempActor.getY(), 100, temp);
                }
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // A failed purchase clears isrefresh to skip the refresh at the end. A drag clears
            // isHeadRole because its refresh runs later in a delayed action.
            boolean isrefresh = true;
            boolean isHeadRole = true;

            Actor tempActor = event.getTarget();
            // Releases on the drag area are treated as releases of the reference head.
            if ("test".equals(tempActor.getName()))
                tempActor = this.tempActor;

            String index = tempActor.getName();

            float temp = tempActor.getX();

            // slot is the head's index on the 100 px grid starting at 85, and offset is how far
            // past that slot it sits. At x 317, offset is 32 and slot is 2; at x 347, offset is
            // 47.
            int offset = (int) Math.abs((temp - 85) % 100), slot = (int) ((temp - 85) / 100), slotBase = slot;

            if (index != null && pointer <= 1) {
                if (index.equals("buy")) {
                    GSound.playSound(61);
                    MyMount tempMount = MyMount.mountData.get(mountID);
                    if (tempMount.getBuyCostType() == MyReward.reward.Gold) {
                        System.out.println(MyData.gameData.getGold() + "===" + tempMount.getBuyCost());
                        // Buys when the balance covers the cost; a balance of 500 against a cost
                        // of 500 leaves 0 and succeeds. The purchase then records a GetMount
                        // achievement, writes record 1 and opens the overlay.
                        if (MyData.gameData.getGold() - tempMount.getBuyCost() >= 0) {
                            MyData.gameData.addGolds(-tempMount.getBuyCost());
                            MyData.gameData.setMountPurchased(mountID, true);
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
                            GRecord.writeRecord(1, MyData.achieventData);
                            showMount(mountID);
                        } else {
                            MyHit.hint("金币不足", new Color(Color.WHITE), 25);
                            MyUITools.lockOfDG();
                            isrefresh = false;
                        }
                    } else if (tempMount.getBuyCostType() == MyReward.reward.Diamond) {
                        if (MyData.gameData.getDiamond() - tempMount.getBuyCost() >= 0) {
                            MyData.gameData.addDiamonds(-tempMount.getBuyCost());
                            MyData.gameData.setMountPurchased(mountID, true);
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
                            GRecord.writeRecord(1, MyData.achieventData);
                            showMount(mountID);
                        } else {
                            MyHit.hint("钻石不足", new Color(Color.WHITE), 25);
                            MyUITools.lockOfDG();
                            isrefresh = false;
                        }
                    }
                }
                //使用坐骑
                else if (index.equals("use")) {
                    // Re-selecting the mount already in use does nothing. Otherwise the selection
                    // is stored and record 0 is written.
                    if (mountID != MyData.gameData.getMountSelectId()) {
                        GSound.playSound(61);
                        MyData.gameData.setMountSelectId(mountID);
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                }
                //取消坐骑
                else if (index.equals("mountCancel")) {
                    // -1 means no mount, and getGroup maps it back to 0 the next time the dialog
                    // opens.
                    MyData.gameData.setMountSelectId(-1);
                    GRecord.writeRecord(0, MyData.gameData);
                    GSound.playSound(62);
                } else if (index.equals("Sure")) {
                    GSound.playSound(61);
                    // Clearing the overlay also drops its endless particle action.
                    group_mount.remove();
                    group_mount.clear();
                } else if ((index.equals("headRole0") || index.equals("headRole1") || index.equals("headRole2") || index.equals("test"))) {
                    //点击头像切换非拖动前提

                    if (!isDragged) {
                        // Tapping the head of the mount already shown returns early, skipping the
                        // refresh. That includes a tap on the drag area, whose reference head is
                        // the current mount.
                        if (index.substring(8, index.length()).equals(mountID + "")) {
                            return;
                        }
                        // Moves the tapped head straight to the centre x of 268; a head at 385
                        // shifts by −117.
                        MyHeadRole.moveList((268 - temp), 0, list_headRole, 0);
                        GSound.playSound(61);
                    } else {
                        //拖动后处理

                        MyHeadRole.moveList(offset > 40 ? ((slotBase + 1) * 100 + 85 - temp) : (slotBase * 100 + 85 - temp), 0, list_headRole, 0);
                        GSound.playSound(61);
                    }
            /*按touch则使用以下方法，按drag则使用另一方法*/
                    if (!isDragged) {
                        // The tapped head's digit becomes the mount. The preview fades out over
                        // 0.5 s, then a one-shot action (returning true) swaps the spine and fades
                        // it back in.
                        mountID = Integer.parseInt(index.substring(8, 9));
                        System.out.println("roleid=" + mountID);
                        image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
                        Action actionAlpha = Actions.alpha(0f, 0.5f);
                        GSimpleAction action = new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {

                                spine_role.setSpine(MyUITools.mountInset[mountID]);
                                spine_role.setAnimation(0, "animation", true);
                                spine_role.addAction(Actions.alpha(1, 0.5f));
                                return true;
                            }
                        };
                        spine_role.addAction(Actions.sequence(actionAlpha, action));

                        isCanTouch = true;
                    } else {
                        // After a drag, the new mount is chosen 0.1 s later, once the snap has
                        // applied and act has rescaled the heads. The full-size head decides; if
                        // none is full size, mountID stays unchanged.
                        isHeadRole = false;
                        Action action1 = Actions.delay(0.1f);
                        GSimpleAction action2 = new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                for (int i = 0; i < list_headRole.size(); i++) {
                                    if (list_headRole.get(i).getScaleX() == 1) {
                                        mountID = Integer.parseInt(list_headRole.get(i).getName().substring(8, 9));
                                        System.out.println("roleID" + mountID);
                                        break;
                                    }
                                }
                                System.out.println("roleid==" + mountID);
                                image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));
                                Action actionAlpha = Actions.alpha(0f, 0.5f);
                                GSimpleAction action = new GSimpleAction() {
                                    @Override
                                    public boolean act(float delta) {

                                        spine_role.setSpine(MyUITools.mountInset[mountID]);
                                        spine_role.setAnimation(0, "animation", true);
                                        spine_role.addAction(Actions.alpha(1, 0.5f));
                                        return true;
                                    }
                                };
                                spine_role.addAction(Actions.sequence(actionAlpha, action));

                                isCanTouch = true;
                                changeButton();
                                initShape();
                                initSkills();
                                return true;
                            }
                        };

                        Action action = Actions.sequence(action1, action2);
                        // Runs on the dialog itself, so the delayed selection proceeds with the
                        // dialog's own act.
                        MyMountDialog.this.addAction(action);

                    }
                }
                // Taps and button presses refresh the buttons, chart and skills here. Drags have
                // already deferred this to the delayed action.
                if (isrefresh && isHeadRole) {
                    changeButton();
                    initShape();
                    initSkills();
                }
                isCanTouch = true;
            }
        }
    }

}
