/*
 * Runs a distance-driven tutorial on top of the play screen. Each frame it reads how far the
 * player has run on the map. At fixed distances it pauses the game and shows a dimming layer, a
 * hint image, an obstacle picture, a bobbing hand and an invisible touch target. Touching the
 * target removes those pieces, resumes play through MyUItools.setALLRun and performs the taught
 * move (a squat press or a jump). Five one-shot flags make each step appear once, and the whole
 * sequence is bracketed by MyUITools.isTeachFinished being set false at the start and true when
 * the last target is released.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTeach extends GGroupEx {
	/**
	 * Both flags are reset to false at step 1; isShowSquat becomes true when step 2 appears and
	 * isShowJump when step 3 appears.
	 */
	public static boolean isShowJump, isShowSquat;
	/**
	 * One flag per step: each is set the first time its distance condition holds and is never
	 * cleared here, so each step shows at most once per instance.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	/**
	 * Created at step 1 and removed only when step 5's target is released.
	 */
	private Actor actorBg;
	@Override
	public void act(float delta) {
		super.act(delta);
		// Runs after the group's own actions so the distance thresholds are checked every frame.
		teach();
	}

	/**
	 * 教学
	 */
	private void teach() {
		// Fires only while the run distance is exactly 0, so it depends on act being called before
		// the player has moved.
		if (MyRank.playMap.getRunOverX() == 0 && !isAddTeach1) {// 引导1
			MyUITools.isTeachFinished=false;
			isShowJump=false;
			isShowSquat=false;
			isAddTeach1=true;
			actorBg = new Actor();
			// Covers the full 848x480 area used by every overlay. As a touchable scene2d actor
			// inside these bounds, it is what hit tests return across the whole screen instead of
			// actors beneath it.
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(actorBg);
		}
		
		if (MyRank.playMap.getRunOverX() >= 1110 && !isAddTeach2) {// 引导2
			
			isAddTeach2 = true;
			// Pauses first so the world stays still until the target is touched; setALLRun in
			// touchDown resumes it.
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			// 424, 240 is the centre of the 848x480 area.
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(369),424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(558),70, 278, 4);
			final Actor actor = new Actor();
			// The target spans x 30 to 140 and y 370 to 480, at the upper left in y-up scene2d
			// coordinates.
			actor.setBounds(30, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// The hand goes into this group rather than into rankUI, which is why touchDown
			// removes it with this group's removeActor.
			addActor(hand);
			
			// repeat(-1) loops forever: up 10 then down 10, 0.6 s per cycle, with a net movement
			// of zero so the hand returns to its start.
			Action action = Actions.sequence(Actions.repeat(
					-1,
					Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// touchDown returns true so this listener also receives the matching touchUp.
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					// The squat index is 1 while the finger is down and is set back to 0 in
					// touchUp, which imitates holding the squat control.
					MyRankUI.squatPressedIndex=1;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRankUI.squatPressedIndex=0;
					actor.remove();
					// Removing and then clearing drops the target's listeners and actions so it
					// cannot fire again.
					actor.clear();
				}
			});
			isShowSquat=true;	
		}
		if (MyRank.playMap.getRunOverX() >= 1808 && !isAddTeach3) {// 引导3
			isAddTeach3 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(368), 424, 240, 4);
			// The right-side layout (target at x 705 to 815) is reused unchanged by steps 4 and 5.
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),708, 340, 0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			MyImage hand = new MyImage(MyAssetsTools.getRegion(558), 781, 278, 4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();	
					// The jump is triggered at once on press, unlike the squat, which lasts as
					// long as the press.
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
			isShowJump=true;
		}
		// Step 4 repeats step 3 with the same images and position, but it does not touch
		// isShowJump.
		if (MyRank.playMap.getRunOverX() >= 2692 && !isAddTeach4) {// 引导4
			isAddTeach4 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(368), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),708, 340, 0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			MyImage hand = new MyImage(MyAssetsTools.getRegion(558), 781, 278, 4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});		
		}
		if (MyRank.playMap.getRunOverX() >= 2850 && !isAddTeach5) {// 引导5
			isAddTeach5 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			// Step 5 differs from step 4 only in its hint region and in what its touchUp does.
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(367), 424, 240, 4);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"),708, 340, 0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			MyImage hand = new MyImage(MyAssetsTools.getRegion(558), 781, 278, 4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.clear();
					// Removes the full-screen actor from step 1 and marks the tutorial finished;
					// this is the only place isTeachFinished becomes true.
					actorBg.remove();
					actor.remove();
					actorBg.clear();
					MyUITools.isTeachFinished=true;
				}
			});			
		}
	}
}
