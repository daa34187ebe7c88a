/*
 * Collects static helpers for the play scene, sharing static state. rolePlayTime throttles role
 * voices across both voice tables, and shakeIndex tracks the background shake from frame to frame.
 * The drag listener holds its own per-touch state and clamps the group it moves. setALLRun undoes
 * the pause on the bottom, map and sprite layers and clears MyFail's pause flag.
 */
package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

/**
 * Helpers that act on the play scene: drag scrolling, role voices, the shake of a dying boss and
 * resuming the layers MyFail paused.
 */
public class MyUItools {
	/** Seconds until a role voice may play again; MyGameItem counts it down. */
	public static float rolePlayTime;

	private static final float ROLE_VOICE_TIME = 2;
	// 每个角色的语音: 开局 / 奖励
	private static final int[][] roleStartSound = { { 1, 2 }, { 69 }, { 56 }, { 19 }, { 12 } };
	private static final int[][] roleGameSound = { { 0 }, { 67, 68 }, { 56 }, { 18 }, { 12, 13 } };
	private static int shakeIndex;

	/**
	 * Drag-scrolls group along one axis within [-(contentLength - viewLength), 0], 0 being the
	 * group's home in its parent, whatever offset it has now; a drag moves it only once it passed
	 * threshold px.
	 */
	public static InputListener getMoveListener(final Group group, final float contentLength,
			final float viewLength, final float threshold, final boolean horizontal) {
		final float start = 0;
		// For example, content 1200 and view 848 give min -352. Content no longer than the view
		// gives min 0, so the group cannot move.
		final float min = start - Math.max(0, contentLength - viewLength);
		return new InputListener() {
			private float downPos, groupPos;
			private boolean moving;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				downPos = horizontal ? event.getStageX() : event.getStageY();
				// The position at touch down is kept, and each drag adds the finger's total travel
				// to it, so no rounding error builds up over many drag events.
				groupPos = horizontal ? group.getX() : group.getY();
				moving = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float d = (horizontal ? event.getStageX() : event.getStageY()) - downPos;
				// Once past the threshold, moving stays true for the rest of the touch. A finger
				// that comes back near its start then keeps scrolling instead of snapping still.
				if (!moving && Math.abs(d) < threshold) {
					return;
				}
				moving = true;
				// Clamped into [min, 0]; for example, groupPos -300 with d -100 gives -400, which
				// becomes -352 when min is -352.
				float pos = Math.max(min, Math.min(start, groupPos + d));
				if (horizontal) {
					group.setX(pos);
				} else {
					group.setY(pos);
				}
			}
		};
	}

	/** The role's opening voice (role choice, boss skill). */
	public static void playRoleSound(int roleId) {
		playVoice(roleStartSound, roleId);
	}

	/** The role's voice on a power-up in the run. */
	public static void playRoleGameSound(int roleId) {
		playVoice(roleGameSound, roleId);
	}

	private static void playVoice(int[][] sounds, int roleId) {
		// A voice still in its cooldown, or an unknown role, plays nothing. The cooldown is set
		// only when a voice actually plays.
		if (rolePlayTime > 0 || roleId < 0 || roleId >= sounds.length) {
			return;
		}
		int[] s = sounds[roleId];
		GSound.playSound(s[GTools.getRandom(0, s.length - 1)]);
		rolePlayTime = ROLE_VOICE_TIME;
	}

	/** Per frame: shakes the map's background while a boss dies (MyGamePlayData.slow). */
	public static void screenShake() {
		if (MyRank.playMap == null) {
			return;
		}
		if (MyGamePlayData.slow) {
			shakeIndex++;
			// Alternates between 4 and -4 on each call, so the shake speed follows the frame rate.
			MyRank.playMap.getMapbg().setY(shakeIndex % 2 == 0 ? -4 : 4);
		} else if (shakeIndex != 0) {
			// The background is reset once, when the shake ends, rather than being set on every
			// later frame.
			shakeIndex = 0;
			MyRank.playMap.getMapbg().setY(0);
		}
	}

	/** Resumes the layers MyFail.setPause stopped. */
	public static void setALLRun() {
		GStage.getLayer(GLayer.bottom).setPause(false);
		GStage.getLayer(GLayer.map).setPause(false);
		GStage.getLayer(GLayer.sprite).setPause(false);
		MyFail.isPause = false;
	}
}
