/*
 * Exposes a dialog's content as a scene2d Group.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

public interface MyDialog {

    Group getGroup();

}
