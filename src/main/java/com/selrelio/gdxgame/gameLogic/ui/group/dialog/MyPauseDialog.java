/*
 * Pauses play and lays a dimming mask, a panel, a title and three named buttons over the 848 by
 * 480 scene on the UI layer, with each piece centred on x 424. A single listener on the dialog
 * reads the name of the touched actor to pick an action. "resumeGame" frees the dialog and
 * restores the running state. "returnMain" sets the shared prompt text and nests a MyPromptDialog
 * inside this dialog's group. init builds the overlay only when MyFail.isPause is not already set.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyPauseDialog  extends MyGroup implements MyDialog {
	/**
	 * Must be created before getGroup runs, because getGroup adds every piece to this field; the
	 * prompt dialog is added to it too.
	 */
	private Group group;
	@Override
	public void init() {
		// setPause runs before anything is built, so a second init during the same pause skips
		// building and adds no second overlay.
		if(!MyFail.isPause){
			MyFail.setPause();
			group = new Group();
			addActor(getGroup());
			addListener(new MyInputListener());
			GStage.addToLayer(GLayer.ui, this);
		}	
	}
	@Override
	public void exit() {
		
	}
	@Override
	public Group getGroup() {
				// 遮罩
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyGamePlayData.mengBanColor);
				// 背景
				MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 210, 4);
				// 标题
				MyImage image_title = new MyImage(MyAssetsTools.getRegion(456), 424, 95, 4);
				// These name strings are what touchUp compares against getName.
				MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion(77), 424, 175, "chaozhilb", 4);
				
				// 继续
				MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion(55), 424, 245, "resumeGame", 4);
				// 返回
				MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(56), 424, 315, "returnMain", 4);
				
				
				// Actors added later draw on top, so the mask goes first and the buttons go last.
				group.addActor(mengban);
				group.addActor(image_background);
				group.addActor(image_title);
				group.addActor(button_chaozhilb);
				group.addActor(button_resumeGame);
				group.addActor(button_returnMain);
				return group;
	}

	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, final int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, final int pointer, int button) {
			// The listener sits on the dialog, so the target is the deepest actor hit, such as a
			// button.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Touches on actors with no name, such as the panel image, do nothing.
			if (index == null || pointer > 1) {
				return;
			}
			System.out.println(tempActor.getName());
			if (index.equals("chaozhilb")) {
			
			}
			// 继续
			else if (index.equals("resumeGame")) {
				free();
				// The dialog is freed first. Then the status returns to ST_RUN, and setALLRun is
				// called last.
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
			}
			// 返回主菜单
			else if (index.equals("returnMain")) {
				// The text is static and is read when the prompt builds its label, so it must be
				// set before the prompt is created.
				MyPromptDialog.text = "是否返回主菜单？";
				MyPromptDialog myprompt = new MyPromptDialog();		
				// Nesting the prompt in this group draws it above the pause panel.
				group.addActor(myprompt);
	
			}
			else if (index.equals("yes")) {
			
			}	
						
		}

	}
	
	}
