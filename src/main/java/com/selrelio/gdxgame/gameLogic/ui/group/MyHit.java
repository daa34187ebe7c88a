/*
 * Shows a short message on the top layer, centred at x = 424 and the given height, with a particle
 * effect at the same point, then fades it out and discards it. hint() builds the group, schedules
 * a 3 s delay, an 11-step fade and a cleanup on the group itself, and returns at once.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

public class MyHit {
    /**
     * Static, so every hint on screen at the same time reads and lowers this one value. The
     * cleanup step sets it back to 1.
     */
    private static float alpha = 1.0f;

    public static void hint(String hintString, Color color, float y) {

        final GGroupEx hintGroup = new GGroupEx();

        Label hintLable = new Label(hintString, new Label.LabelStyle(MyAssets.font, Color.BLACK));

        MyImage base = new MyImage(387, 424, y, 4);
        // Offsetting by half the label's size centres the text on (424, y), the same point the
        // particle uses.
        hintLable.setPosition(424 - hintLable.getWidth() / 2, y - hintLable.getHeight() / 2);
        hintGroup.addActor(base);
        hintGroup.addActor(hintLable);

        final GEffectGroup gEffectGroup = new GEffectGroup();
        MyParticleTools.getUIp(1).create(424, y, gEffectGroup);

        GStage.addToLayer(GLayer.most, hintGroup);
        GStage.addToLayer(GLayer.most, gEffectGroup);
        Action actionDelay2 = Actions.delay(3);

        Action actionA = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {

                // Clamps to 1 before the first step.
                if (alpha >= 1) {
                    alpha = 1;
                }
                hintGroup.setColor(1, 1, 1, alpha);

                alpha -= 0.1;

                return true;
            }
        });

        Action actionA2 = Actions.delay(0.04f);

        // Eleven passes set alpha to 1.0, 0.9, and so on down to about 0.0, each followed by a
        // 0.04 s wait.
        Action repeat = Actions.repeat(11, Actions.sequence(actionA, actionA2));

        Action actionD = GSimpleAction
                .simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Resetting alpha before removal lets the next hint start fully opaque.
                        // The effect group was added to the layer on its own, not as a child of
                        // hintGroup, so it is freed here separately.
                        alpha = 1;
                        hintGroup.remove();
                        gEffectGroup.free();
                        hintGroup.clear();
                        return true;
                    }
                });

        SequenceAction sequence2 = Actions.sequence(actionDelay2, repeat, actionD);
        hintGroup.addAction(sequence2);
    }

}
