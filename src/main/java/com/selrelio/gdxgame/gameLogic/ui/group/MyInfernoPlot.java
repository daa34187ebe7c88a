/*
 * Shows a plot as a series of screens over a half-transparent black cover, one
 * PlotData.plotElement per tap, and calls the subclass's change() after the last one. index counts
 * the taps taken so far and playIndex marks the element on screen. act() moves playIndex one step
 * toward index, and runplot() rebuilds the inner group for it. Past the last element the group
 * removes and clears itself before change() runs.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyInfernoPlot extends GGroupEx {
    private MyData.PlotData plotData;

    /**
     * Both are bytes, so element positions span 0 to 127. playIndex starts at -1, so the first
     * act() shows element 0 without a tap.
     */
    private byte index;
    private byte playIndex;

    /**
     * Set by act() and cleared by runplot(), so each element is built once rather than every
     * frame.
     */
    private boolean isPlay;

    private GGroupEx groupEx;

    public MyInfernoPlot(MyData.PlotData data) {

        this.plotData = data;

        GShapeSprite mengban = new GShapeSprite();
        // Covers 848 × 480, the same area as the tap catcher below.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));
        addActor(mengban);

        groupEx = new GGroupEx();
        addActor(groupEx);

        index = 0;
        playIndex = -1;
    }

    private void runplot() {
        if (isPlay) {
            isPlay = false;
            // Reached when the tap on the last element brings playIndex to the array length, for
            // example 3 for a three-element plot. change() runs after the group has left its
            // parent.
            if (playIndex >= plotData.plotElement.length) {
                remove();
                clear();
                change();
            } else {
                // Clearing drops the previous element's actors, including its tap catcher, so only
                // one catcher listens at a time.
                groupEx.clear();
                byte imgtype = plotData.plotElement[playIndex].imgtype;
                String imgname = plotData.plotElement[playIndex].imgname;
                byte weizhi = plotData.plotElement[playIndex].weizhi;
                String name = plotData.plotElement[playIndex].name;
                String font = plotData.plotElement[playIndex].font;

                // imgtype 0 picks a Spine actor from roleInset; any other value picks an image
                // from petInset. imgname must parse as an integer within that array's range.
                // weizhi 0 places it on the left, any other value on the right.
                if (imgtype == 0) {
                    SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
                    if (weizhi == 0) {
                        rolePlayer.setPosition(250, 270);
                    } else {
                        rolePlayer.setPosition(630, 270);
                    }
                    groupEx.addActor(rolePlayer);
                } else {
                    MyImage pet = new MyImage(MyUITools.petInset[Integer.parseInt(imgname)], 0, 0, 0);
                    pet.setScale(1.5f);
                    if (weizhi == 0) {
                        pet.setPosition(80, 200);
                    } else {
                        pet.setPosition(600, 200);
                    }
                    groupEx.addActor(pet);
                }

                MyImage base = new MyImage(371, 424, 385, 4);
                groupEx.addActor(base);

                Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font, new Color(0xFF6600FF)));
                nameLabel.setPosition(72, 356);
                Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font, Color.BLACK));
                fonLabel.setPosition(72, 383);
                fonLabel.setWrap(true);
                // 10 is libGDX Align top (2) plus left (8), so the wrapped text, at most 690 wide,
                // is aligned to the top-left.
                fonLabel.setAlignment(10);
                fonLabel.setWidth(690);

                groupEx.addActor(nameLabel);

                groupEx.addActor(fonLabel);

                // full-screen catcher: a tap advances to the next plot element
                Actor actor = new Actor();
                actor.setBounds(0, 0, 848, 480);
                // Added last, so it sits above the images and labels and gets the touches first.
                groupEx.addActor(actor);
                actor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Claiming only pointer 0 means touchUp, and so a step, comes only from
                        // the first finger.
                        return pointer == 0;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // The next element is built on the following act(), not here.
                        index++;
                    }
                });
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Several taps in one frame raise index by more than one. playIndex then catches up one
        // element per frame, showing each in turn.
        if (playIndex != index) {
            isPlay = true;
            playIndex++;
        }
        runplot();
    }

    public abstract void change();

}
