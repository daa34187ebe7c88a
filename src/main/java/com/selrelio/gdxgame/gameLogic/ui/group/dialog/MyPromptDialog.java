/*
 * Shows a confirmation box whose message comes from the static text field, with yes, no and close
 * buttons. It grows in from the centre over 0.3 s. While it is open, MyNormalMapScreen.isCanMove
 * is false, and every answer sets it back to true. Yes on the cover screen frees the dialog at
 * once and calls GMain.payInter.exit(). Any other yes, and any no or close, shrinks the panel over
 * 0.3 s before freeing the dialog. Yes and the other two buttons play different sounds.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog{
	/**
	 * Static, so callers set it before constructing the dialog; each new dialog shows the value
	 * that was set last.
	 */
	public static  String text;
	private Group group;
	private Label label_text;
	public static int starNum;
	public static int rankId;
	public static boolean isMapClock;
	
	/** 缩放动作 */
	@Override
	public void init() {
		// Cleared on open and set back to true in both the yes branch and the no/close branch of
		// touchUp.
		MyNormalMapScreen.isCanMove = false;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The group starts at scale 0 around (424, 240), the centre of the 848 by 480 area, and
		// reaches full size in 0.3 s with a swingOut overshoot.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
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
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(441), 424, 92, 4);
		// 描述文字
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_text.setFontScale(1.2f);
		label_text.setWrap(true);
		// Text whose natural width is over 200 is narrowed to 335 before centring on x 424, so its
		// left edge is 424 − 167.5 = 256.5. Shorter text is centred on its own width.
		if (label_text.getWidth() > 200) {
			label_text.setWidth(335);
		}
		label_text.setPosition(424 - label_text.getWidth() / 2, 205);
		// This width is set after positioning, so the left edge computed above is kept while
		// wrapping uses 355.
		label_text.setWidth(355);				
		//no
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(47), 325, 340, "promptno", 4);
		//yes
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(46), 540, 340, "promptyes", 4);
		// 关闭
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 645, 110, "promptcancel", 4);
		button_cancel.setPosition(670, 92);
		
		// The mask goes on the dialog itself rather than on the scaled group, so it stays full
		// size while the panel scales in and out.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		return group;
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer starts a touch sequence.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index == null || pointer > 1) {
				return;
			}
			System.out.println(index);
			// promptyes
			if (index.equals("promptyes")) {
				// On the cover screen there is no shrink animation, and the exit call follows free
				// directly.
				if(MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover){
					free();
					GMain.payInter.exit();
				}else{		
						Action action = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.swingIn);
						// Returning true ends this action on its first step. Because it comes
						// after the shrink in a sequence, free runs only once the scale reaches 0.
						GSimpleAction action1=new GSimpleAction(){
							@Override
							public boolean act(float delta) {MyPromptDialog.this.free();
								return true;
							}					
						};
						group.addAction(Actions.sequence(action,action1));							
					}
				// Sound 61 plays and movement is re-enabled on both yes paths.
				GSound.playSound(61);
				MyNormalMapScreen.isCanMove = true;
			}
			// promptno promptcancel 退出
			else if (index.equals("promptno") ||index.equals("promptcancel")) {		
				// Same shrink-then-free as the yes path, but with sound 62.
				Action action = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.swingIn);
				GSimpleAction action1=new GSimpleAction(){
					@Override
					public boolean act(float delta) {MyPromptDialog.this.free();
								return true;
					}					
				};
				group.addAction(Actions.sequence(action,action1));
				GSound.playSound(62);	
				MyNormalMapScreen.isCanMove = true;
			}		
		}

	}
	
}
