/*
 * A pop-up settings dialog that shows toggles for sound, music, show, fluency and play mode, and
 * writes them back to MyData.gameData. init reads the stored flags, builds the actors and scales
 * the panel in. act redraws the toggles only after a flag has changed. One listener on the dialog
 * handles touches by target name: it flips a flag or, for "sure" and "cancel", scales the panel
 * out, then saves and frees the dialog. Every named touch also applies the flags right away
 * through setSettings.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MySettingDialog extends MyGroup implements MyDialog {

	private MyImage image_title, image_ShowBG_Green, image_fluencyOFF,
			image_MusicBG_Brown, image_showOFF, image_musicON, image_musicOFF,
			image_soundBG_Brown, image_ShowBG_Brown, image_mainBody,
			image_soundBG_Green, image_FluencyBG_Green, image_FluencyBG_Brown,
			image_soundON, image_playMode_left, image_soundOFF,
			image_MusicBG_Green, image_fluencyON, image_showON,image_playMode_right;
/**
 * Starts true so the first act call draws the toggles from the loaded flags; touchUp sets it again
 * and act clears it once redrawn.
 */
private boolean isSettingChanged = true;
	private MyImgButton button_sound, button_sure, button_show, button_playMode,
			button_music, button_fluency;

	private GGroupEx group_set;

	private Group group;

	/**
	 * Each flag is the negation of a stored game setting. isSoundOff maps to the music setting and
	 * isMusicOff to the sound setting, so isSoundOff drives the "music" row and isMusicOff the
	 * "sound" row.
	 */
	private boolean isSoundOff, isMusicOff, isPlayModeOff,
			 isFluencyOff,isShowOff;

	@Override
	public void init() {

		group = new Group();

		// group_set has to exist before getGroup adds the toggle actors to it.
		initGroup();

		// Loaded before getGroup, because the initial x position of each toggle button depends on
		// these flags.
		getSettings();

		this.addActor(getGroup());

		this.addListener(new MyInputListener());

		// The panel starts at zero scale and grows over 0.3 s. The origin (424, 240) is the centre
		// of the 848 by 480 area, so it grows out of the middle.
		group.setScale(0.0f);
		group.setOrigin(424.0f, 240.0f);
		group.addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f ,Interpolation.swingOut));

	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// Full-area rectangle tinted with mengBanColor. It is added to the dialog itself rather
		// than to group, so it stays full size while the panel scales in and out.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848.0f,
				480.0f);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(440), 424, 250, 4);
		image_title = new MyImage(MyAssetsTools.getRegion(323), 424,
				92, 4);
		image_mainBody = new MyImage(MyAssetsTools.getRegion(324),
				424, 235, 4);

		image_soundBG_Green = new MyImage(
				MyAssetsTools.getRegion(315), 340, 180 ,4);
		image_soundBG_Brown = new MyImage(
				MyAssetsTools.getRegion(316), 340, 180 ,4);
		image_soundON = new MyImage(MyAssetsTools.getRegion(314),
				323, 180 ,4);
		image_soundOFF = new MyImage(MyAssetsTools.getRegion(313),
				356, 180, 4);

		image_ShowBG_Green = new MyImage(
				MyAssetsTools.getRegion(315), 558, 180 ,4);
		image_ShowBG_Brown = new MyImage(
				MyAssetsTools.getRegion(316), 558, 180 ,4);
		image_showON = new MyImage(MyAssetsTools.getRegion(314),
				541, 180 ,4);
		image_showOFF = new MyImage(MyAssetsTools.getRegion(313),
				573, 180 ,4);

		image_MusicBG_Green = new MyImage(
				MyAssetsTools.getRegion(315), 340, 220 ,4);
		image_MusicBG_Brown = new MyImage(
				MyAssetsTools.getRegion(316), 340, 220 ,4);
		image_musicON = new MyImage(MyAssetsTools.getRegion(314),
				323, 220 ,4);
		image_musicOFF = new MyImage(MyAssetsTools.getRegion(313),
				355, 220 ,4);
		image_FluencyBG_Green = new MyImage(
				MyAssetsTools.getRegion(315), 558, 220 ,4);
		image_FluencyBG_Brown = new MyImage(
				MyAssetsTools.getRegion(316), 558, 220, 4);
		image_fluencyON = new MyImage(MyAssetsTools.getRegion(314),
				541, 220, 4);
		image_fluencyOFF = new MyImage(MyAssetsTools.getRegion(313),
				573, 220 ,4);

		image_playMode_right = new MyImage(
				MyAssetsTools.getRegion(317), 460, 300,  4);
		image_playMode_left = new MyImage(
				MyAssetsTools.getRegion(318), 460, 300,  4);

		button_sure = new MyImgButton(MyAssetsTools.getRegion(32),
				424, 365, "sure",  4);
		// The starting x is only provisional: act moves every toggle to 320 or 357 (539 or 576) on
		// the first frame, since isSettingChanged starts true.
		button_sound = new MyImgButton(
				MyAssetsTools.getRegion(325), isMusicOff ? 305
						: 357, 180, "sound",  4);
		button_show = new MyImgButton(
				MyAssetsTools.getRegion(325), isShowOff ? 524
						: 576, 180, "show",  4);
		button_music = new MyImgButton(
				MyAssetsTools.getRegion(325), isSoundOff ? 305
						: 357, 220, "music",  4);
		button_fluency = new MyImgButton(
				MyAssetsTools.getRegion(325), isFluencyOff ? 524
						: 576, 220, "fluency",  4);
		button_playMode = new MyImgButton(
				MyAssetsTools.getRegion(326), 457, 298, "mode",
				4);
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(23), 670, 92, "cancel",  4);

		this.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(image_mainBody);

		// Within each row the brown and green backgrounds sit at the same spot, and act shows only
		// one of them. The button is added after both so it draws on top.
		group_set.addActor(image_soundBG_Brown);
		group_set.addActor(image_soundBG_Green);
		group_set.addActor(button_sound);

		group_set.addActor(image_ShowBG_Brown);
		group_set.addActor(image_ShowBG_Green);
		group_set.addActor(button_show);
		
		group_set.addActor(image_MusicBG_Brown);
		group_set.addActor(image_MusicBG_Green);
		group_set.addActor(button_music);

		group_set.addActor(image_FluencyBG_Brown);
		group_set.addActor(image_FluencyBG_Green);
		group_set.addActor(button_fluency);

		group_set.addActor(image_playMode_right);
		group_set.addActor(image_playMode_left);
		group_set.addActor(button_playMode);

		group.addActor(group_set);
		group.addActor(button_sure);
		return group;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (isSettingChanged) {

			// In each row, flag true shows brown, the OFF image and the knob at the left x. For
			// example, isMusicOff true puts button_sound at x 320, and false puts it at 357.
			image_soundBG_Brown.setVisible(isMusicOff);
			image_soundBG_Green.setVisible(!isMusicOff);
			image_soundON.setVisible(!isMusicOff);
			image_soundOFF.setVisible(isMusicOff);
			button_sound.setPosition(isMusicOff ? 320 : 357, 180);
			
			image_ShowBG_Brown.setVisible(isShowOff);
			image_ShowBG_Green.setVisible(!isShowOff);
			image_showON.setVisible(!isShowOff);
			image_showOFF.setVisible(isShowOff);
			button_show.setPosition(isShowOff ? 539 : 576, 180);
			
			image_MusicBG_Brown.setVisible(isSoundOff);
			image_MusicBG_Green.setVisible(!isSoundOff);
			image_musicON.setVisible(!isSoundOff);
			image_musicOFF.setVisible(isSoundOff);
			button_music.setPosition(isSoundOff ? 320 : 357, 220);

			image_FluencyBG_Brown.setVisible(isFluencyOff);
			image_FluencyBG_Green.setVisible(!isFluencyOff);
			image_fluencyON.setVisible(!isFluencyOff);
			image_fluencyOFF.setVisible(isFluencyOff);
			button_fluency.setPosition(isFluencyOff ? 539 : 576, 220);

			// Play mode has no knob movement; only the left or the right picture is shown.
			image_playMode_left.setVisible(isPlayModeOff ? true : false);
			image_playMode_right.setVisible(isPlayModeOff ? false : true);

			isSettingChanged = false;
		}
	}

	private void initGroup() {
		group_set = new GGroupEx();
	}

	private void setSettings() {
		// Each stored value is the inverse of its off flag. Music playback is then paused or
		// resumed to match the music setting straight away.
		MyData.gameData.setMusic(!isSoundOff);
		MyData.gameData.setSound(!isMusicOff);
		MyData.gameData.setShowButton(!isShowOff);
		MyData.gameData.setFluency(!isFluencyOff);
		MyData.gameData.setOperation(!isPlayModeOff);

		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}else{
			GSound.playMusic(true);
		}
	}

	private void getSettings() {
		isSoundOff = !MyData.gameData.isMusic();
		isMusicOff = !MyData.gameData.isSound();
		isShowOff = !MyData.gameData.isShowButton();
		isFluencyOff = !MyData.gameData.isFluency();
		isPlayModeOff = !MyData.gameData.isOperation();
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is claimed. Scene2d sends touchUp only for touches whose
			// touchDown returned true, so other pointers are ignored.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();

			String index = tempActor.getName();

			// Touches on unnamed actors change nothing and skip setSettings.
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			System.out.println(index);

			// Set for any named target, so act refreshes on the next frame.
			isSettingChanged = true;

			if (index.equals("sure") || index.equals("cancel")) {

				// Closing runs as a sequence: scale out over 0.3 s, then one action that applies
				// the settings, frees the dialog and writes MyData.gameData to record slot 0.
				// Returning true ends that action after a single run.
				Action scaleOutAction = Actions.scaleTo(0.0f, 0.0f, 0.3f ,Interpolation.swingIn);

				GSimpleAction settingsAction = new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						setSettings();
						
						MySettingDialog.this.free();
						
						GRecord.writeRecord(0, MyData.gameData);

						return true;
					}
				};

				group.addAction(Actions.sequence(scaleOutAction,
						settingsAction));
				GSound.playSound(62);
			} else if (index.equals("sound")) {

				// Each toggle just inverts its flag and plays click sound 61. setSettings below
				// then applies the change at once, not only on "sure".
				isMusicOff = isMusicOff ? false : true;
				GSound.playSound(61);
			} else if (index.equals("music")) {

				isSoundOff = isSoundOff ? false : true;
				GSound.playSound(61);
			}

			else if (index.equals("show")) {

				isShowOff = isShowOff ? false : true;
				GSound.playSound(61);
			}  else if (index.equals("fluency")) {

				isFluencyOff = isFluencyOff ? false : true;
				GSound.playSound(61);
			} else if (index.equals("mode")) {

				isPlayModeOff = isPlayModeOff ? false : true;
				GSound.playSound(61);
			}
			// Runs for every named target, "cancel" included, so closing with cancel keeps any
			// toggles already made.
			setSettings();
		}
	}
}
