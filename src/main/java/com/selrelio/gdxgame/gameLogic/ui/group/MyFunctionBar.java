/*
 * Builds and animates a group of menu buttons around the screen edges, together with the particle
 * effects attached to them. init() runs initButtons(), which creates the buttons and puts those
 * that slide in from each side into three lists. It then starts their entrance actions and adds to
 * the group only the buttons that the GameSpecial and MyData flags allow. Every frame, act() moves
 * each particle onto the child actor it belongs to, which it finds by name. exitAction() replays
 * the entrances in reverse from the same lists, so it must come after init().
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup {

    /**
     * Static, so every instance shares it and each run of initButtons() replaces it. A bare Actor
     * draws nothing, so this one only carries the name "tiyanlb" and a fixed 93 × 82 rectangle.
     */
    public static Actor actor_xiangyaolb;

    /**
     * Filled in initButtons() and read again by exitAction(), which moves each member back by the
     * same distance and with the same timing as its entrance.
     */
    private ArrayList<SpineActor> list_rightButton; // 右边按钮组

    private ArrayList<MyImgButton> list_leftButton; // 左边按钮组

    /**
     * Holds the buttons that slide left by 185 on entry. It can include buttons that are never
     * added to the group; those still get their actions queued.
     */
    private ArrayList<MyImgButton> list_addLibao; // 右侧礼包

    private GParticleSprite particle_cornucopia;
    private GParticleSprite particle_magic;
    private GParticleSprite particle_start;
    private GParticleSprite particle_huolilb;
    private GParticleSprite particle_changwanlb;
    private GParticleSprite particle_zhizunlb;
    private GParticleSprite particle_customer;
    private GParticleSprite particle_jiaoselb;
    /**
     * Static, so a value left by an earlier instance survives. For that reason act() also checks
     * that a child named "freelilb" exists before following it.
     */
    public static GParticleSprite particle_freelilb;
    public static SpineActor button_xiangyaolb;

    @Override
    public void init() {
        initButtons();

    }

    @Override
    public void exit() {
    }

    @Override
    public void act(float deltaTime) {
        // Particles do not follow their buttons by themselves. Each frame they copy the position
        // and x scale of the child with the matching name, so they track the slide and scale
        // actions. For each particle that initButtons() creates and this method follows, the
        // button with that name is added in the same branch, so findActor finds it.
        if (particle_cornucopia != null) {
            particle_cornucopia
                    .setPosition(findActor("cornucopia").getX(), findActor("cornucopia").getY());
            particle_cornucopia.setScale(findActor("cornucopia").getScaleX());
        }

        if (particle_magic != null) {
            particle_magic.setPosition(findActor("treasure").getX(), findActor("treasure").getY());
            particle_magic.setScale(findActor("treasure").getScaleX());
        }

        if (particle_start != null) {
            particle_start
                    .setPosition(findActor("startgame").getX(), findActor("startgame").getY());
            particle_start.setScale(findActor("startgame").getScaleX());
        }

        // Once isGetFreeLB() is true the particle is no longer moved, even if it still exists.
        if (!MyData.gameData.isGetFreeLB()) {
            if (particle_freelilb != null && findActor("freelilb") != null) {
                particle_freelilb
                        .setPosition(findActor("freelilb").getX(), findActor("freelilb").getY());
                particle_freelilb.setScale(findActor("freelilb").getScaleX());
            }
        }

        if (particle_huolilb != null) {
            particle_huolilb
                    .setPosition(findActor("huolilb").getX(), findActor("huolilb").getY());
            particle_huolilb.setScale(findActor("huolilb").getScaleX());
        }

        if (particle_changwanlb != null) {
            particle_changwanlb
                    .setPosition(findActor("changwanlb").getX(), findActor("changwanlb").getY());
            particle_changwanlb.setScale(findActor("changwanlb").getScaleX());
        }

        if (particle_zhizunlb != null) {
            particle_zhizunlb
                    .setPosition(findActor("zhizunlb").getX(), findActor("zhizunlb").getY());
            particle_zhizunlb.setScale(findActor("zhizunlb").getScaleX());
        }

        if (particle_jiaoselb != null) {
            particle_jiaoselb.setPosition(findActor("juesedalibao").getX(),
                    findActor("juesedalibao").getY());
            particle_jiaoselb.setScale(findActor("juesedalibao").getScaleX());
        }

        // Children and their actions are updated only after the particles have been placed, so the
        // particles use the button positions from the previous frame.
        super.act(deltaTime);
    }

    /**
     * 初始化按钮
     */
    private void initButtons() {
        // All three lists are recreated here, so a second init() drops the old references.
        // exitAction() needs them to exist.
        list_leftButton = new ArrayList<>();
        list_addLibao = new ArrayList<>();
        list_rightButton = new ArrayList<>();

        // Left-column buttons start at x = -45 and end at x = 55 after the +100 move below.
        MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(533), -45, 110, "character", 4);
        MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(534), -45, 190, "pet", 4);
        MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(535), -45, 270, "mount", 4);

        // One effect group collects every particle. It is added as the last child, after the start
        // button, so the particles are drawn over all the buttons.
        GEffectGroup effect = new GEffectGroup();

        // 聚宝盆
        MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(537), -45, 360, "cornucopia", 4);
        // Created at the button's starting position. act() then keeps it on the button as the
        // button moves.
        particle_cornucopia = MyParticleTools.getUIp(12)
                .create(button_cornucopia.getX(), button_cornucopia.getY(), effect);

        MyImgButton freelb = new MyImgButton(MyAssetsTools.getRegion(301), 150, 115, "freelilb", 4);
        freelb.standOut(1.15f);

        list_leftButton.add(button_character);
        // Without pets (isBANHAO) the pet button is neither slid in nor added to the group.
        if (!GameSpecial.isBANHAO) {
            list_leftButton.add(button_pet);
        }

        list_leftButton.add(button_mount);
        list_leftButton.add(button_cornucopia);

        // The list order sets the stagger: item i takes 0.2 + 0.1·i seconds. With the pet button
        // the four take 0.2, 0.3, 0.4 and 0.5 s; without it, mount moves up to 0.3 s.
        for (int i = 0; i < list_leftButton.size(); i++) {
            MyImgButton button = list_leftButton.get(i);
            // Both pivot coordinates use half the width, and the pivot is set before scaling so
            // the growth starts from that point.
            button.setOrigin(button.getWidth() / 2,
                    button.getWidth() / 2);

            // Scale starts at zero, so the button cannot be seen until the scale action grows it
            // to 1 while it moves.
            button.setScale(0);

            Action actionMoveX = Actions.moveBy(100,
                    0, 0.2f + i * 0.1f,
                    Interpolation.swingOut);
            Action actionScaleTo = Actions.scaleTo(1, 1, 0.2f + i * 0.1f,
                    Interpolation.swingOut);

            // parallel runs the move and the scale together over the same duration and easing.
            button.addAction(Actions.parallel(actionMoveX, actionScaleTo));
        }

        // The right-side Spine button starts at (898, 430) and ends at x = 798 after the -100 move
        // below. Its animation loops.
        button_xiangyaolb = new SpineActor("TYLB");
        button_xiangyaolb.setPosition(898, 430);
        button_xiangyaolb.setAnimation(0, "animation", true);
        actor_xiangyaolb = new Actor();
        actor_xiangyaolb.setBounds(755, 384, 93, 82);
        actor_xiangyaolb.setName("tiyanlb");

        // This is the only member of the right list, so its entrance takes 0.3 s.
        list_rightButton.add(button_xiangyaolb);

        for (int i = 0; i < list_rightButton.size(); i++) {
            SpineActor button = list_rightButton.get(i);
            button.setOrigin(button.getWidth() / 2,
                    button.getWidth() / 2);

            button.setScale(0);

            Action actionMoveX = Actions.moveBy(-100,
                    0, 0.3f + i * 0.1f,
                    Interpolation.swingOut);
            Action actionScaleTo = Actions.scaleTo(1, 1, 0.3f + i * 0.1f,
                    Interpolation.swingOut);

            button.addAction(Actions.parallel(actionMoveX, actionScaleTo));
        }

        // Starts at x = 985 and slides to 800. It is in none of the lists, so exitAction() leaves
        // it in place.
        MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(542), 985, 306, "customer", 4);
        button_customer.setOrigin(button_customer.getWidth() / 2,
                button_customer.getWidth() / 2);

        button_customer.addAction(Actions.moveBy(-185,
                0, 0.3f,
                Interpolation.swingOut));
        particle_customer = MyParticleTools.getUIp(13)
                .create(button_customer.getX(), button_customer.getY(), effect);

        // Buttons at x = 980 end at 795, and those at 880 end at 695, after the -185 move.
        MyImgButton button_huolilb = new MyImgButton(MyAssetsTools.getRegion(273), 980, 180, "huolilb", 4);
        MyImgButton button_changwanlb = new MyImgButton(MyAssetsTools.getRegion(275), 980, 260, "changwanlb", 4);
        MyImgButton button_zhizunlb = new MyImgButton(MyAssetsTools.getRegion(274), 980, 340, "zhizunlb", 4);
        MyImgButton button_jueselb = new MyImgButton(MyAssetsTools.getRegion(541), 980, 110, "juesedalibao", 4);

        MyImgButton button_qtlb = new MyImgButton(MyAssetsTools.getRegion(244), 880, 110, "qtlb", 4);
        MyImgButton button_bylb = new MyImgButton(MyAssetsTools.getRegion(245), 880, 180, "bylb", 4);
        MyImgButton button_hjlb = new MyImgButton(MyAssetsTools.getRegion(236), 880, 260, "hjlb", 4);
        MyImgButton button_wzlb = new MyImgButton(MyAssetsTools.getRegion(237), 880, 340, "wzlb", 4);

        list_addLibao.add(button_qtlb);
        list_addLibao.add(button_bylb);
        list_addLibao.add(button_hjlb);
        list_addLibao.add(button_wzlb);
        // With isAddLB the three extra buttons sit between wzlb and juesedalibao in the list. That
        // pushes juesedalibao's entrance from 0.3 + 0.4 = 0.7 s to 0.3 + 0.7 = 1.0 s.
        if (GameSpecial.isAddLB) {
            list_addLibao.add(button_huolilb);
            list_addLibao.add(button_changwanlb);
            list_addLibao.add(button_zhizunlb);
        }
        list_addLibao.add(button_jueselb);

        for (int i = 0; i < list_addLibao.size(); i++) {
            MyImgButton button = list_addLibao.get(i);
            button.setOrigin(button.getWidth() / 2,
                    button.getWidth() / 2);

            Action actionMoveX = Actions.moveBy(-185,
                    0, 0.3f + i * 0.1f,
                    Interpolation.swingOut);

            button.addAction(actionMoveX);
        }

        // The three extra buttons and their particles need both isAddLB and !isNoSdk. Under
        // isAddLB alone they are listed and animated but never added, and their particles stay
        // null, which act() skips.
        if (GameSpecial.isAddLB && !GameSpecial.isNoSdk) {
            addActor(button_huolilb);
            addActor(button_changwanlb);
            addActor(button_zhizunlb);

            particle_huolilb = MyParticleTools.getUIp(37)
                    .create(button_huolilb.getX(), button_huolilb.getY(), effect);
            particle_changwanlb = MyParticleTools.getUIp(37)
                    .create(button_changwanlb.getX(), button_changwanlb.getY(), effect);
            particle_zhizunlb = MyParticleTools.getUIp(37)
                    .create(button_zhizunlb.getX(), button_zhizunlb.getY(), effect);
        }

        if (!GameSpecial.isNoSdk) {
            addActor(button_qtlb);
            addActor(button_bylb);
            addActor(button_hjlb);
            addActor(button_wzlb);
        }

        // Starts at y = -46 and bounces up 480 to y = 434 over 0.6 s. exitAction() finds it by the
        // name "startgame" and drops it 480 again.
        MyImgButton button_startgame = new MyImgButton(MyAssetsTools.getRegion(25), 422, -46, "startgame", 4);
        button_startgame.setOrigin(button_startgame.getWidth() / 2,
                button_startgame.getWidth() / 2);

        button_startgame.addAction(Actions.moveBy(0,
                480, 0.6f,
                Interpolation.bounceOut));

        // juesedalibao and customer are added in every case. Under isNoSdk, juesedalibao and
        // cornucopia are hidden further down rather than left out.
        addActor(button_character);
        if (!GameSpecial.isBANHAO) {
            addActor(button_pet);
        }
        addActor(button_mount);
        addActor(button_cornucopia);
        addActor(button_jueselb);
        addActor(button_customer);

        // Both conditions must hold for the button and its particle to appear. Otherwise
        // particle_freelilb keeps whatever value it had, since it is static.
        if (!MyData.gameData.isGetFreeLB() && MyUITools.isNoAandBestirAd()) {
            addActor(freelb);
            particle_freelilb = MyParticleTools.getUIp(37)
                    .create(freelb.getX() + 100, freelb.getY(), effect);
        }

        // The Spine button and its rectangle are added or left out together, and under isNoSdk
        // both are also hidden.
        if (!MyData.gameData.isGetTYLB()) {
            addActor(button_xiangyaolb);
            addActor(actor_xiangyaolb);
        }

        if (GameSpecial.isNoSdk) {
            actor_xiangyaolb.setVisible(false);
            button_xiangyaolb.setVisible(false);
            button_jueselb.setVisible(false);
            button_cornucopia.setVisible(false);
        }

        addActor(button_startgame);

        particle_start = MyParticleTools.getUIp(10)
                .create(button_startgame.getX(), button_startgame.getY(), effect);
        addActor(effect);

    }

    /**
     * Needs initButtons() to have run, or the lists are null. Move and scale are added as separate
     * actions that run side by side. Durations mirror the entrance with swingIn instead of
     * swingOut; for example, the first left button returns 100 to x = -45 in 0.2 s.
     */
    public void exitAction() {
        for (int i = 0; i < list_leftButton.size(); i++) {
            MyImgButton button = list_leftButton.get(i);

            button.addAction(Actions
                    .moveBy(-100, 0, 0.2f + i * 0.1f, Interpolation.swingIn));
            button.addAction(Actions
                    .scaleTo(0, 0, 0.2f + i * 0.1f, Interpolation.swingIn));
        }
        for (int i = 0; i < list_addLibao.size(); i++) {
            MyImgButton button = list_addLibao.get(i);

            button.addAction(
                    Actions.moveBy(185, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
        }
        for (int i = 0; i < list_rightButton.size(); i++) {
            SpineActor button = list_rightButton.get(i);
            button
                    .addAction(
                            Actions.moveBy(100, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
            button.addAction(
                    Actions.scaleTo(0, 0, 0.3f + i * 0.1f, Interpolation.swingIn));
        }
        // findActor returns null when no child is named "startgame", which is only the case before
        // init().
        Actor button_startgame = findActor("startgame");
        button_startgame.addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
    }
}
