/*
 * Shows the lucky-draw dialog over a background and routes the player onward when it closes. The
 * screen reference, root group and flags are static, so the static helpers exitAction1 and buyGGLB
 * reach the live screen through me and group; init must have run first. Leaving slides the dialog
 * up 480 over 0.3 s and then switches screens. The destination comes from backID, unless a ranking
 * improvement sets isShowRanking. Each frame run checks two flags, which this class only clears,
 * and starts the delayed exit when either is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyLuckyDrawScreen extends GScreen implements MyScreen {
	
	/**
	 * Set in init. The default exit action calls setScreen on it.
	 */
	public static GScreen me;

	private static Group group;
	/**
	 * Chooses the destination: 0 and 3 go to the role screen, 1 to the normal map and 2 to MyRank.
	 * Any other value, including the default -1, starts no transition.
	 */
	public static int backID = -1;


	public static boolean isLuckGift;

	/**
	 * Set when "buyAll" takes the message-15 path.
	 */
	public static boolean isGuoGuanGift;

	public static boolean isLuckGiftBuySuccess;

	public static boolean isGuoGuanGiftFailOrSuccess;

	/**
	 * isShowRanking is static and init resets it, so each visit starts with it false.
	 */
	private static boolean isShowRanking;

	public void init() {
		backNum = 0;
		isShowRanking = false;
		me = this;
		group = new Group();
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
	}
	
	public void initBackGround() {
		MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.disabled);
		group.addActor(image_background);
	}
	
	public void initDialog() {
		// Dialog 3 is named "luckyDialog" so that exitAction1 and buyGGLB can find it with
		// findActor to animate it.
		MyLuckyDrawDialog luckyDialog = (MyLuckyDrawDialog) MyDialogFactory.getInstance().getDialog(3);
		luckyDialog.setName("luckyDialog");
		group.addActor(luckyDialog);
	}
	
	public void initMenuBar() {}
	
	public void run() {
		// Both flags are cleared before buyGGLB runs, so a single signal starts only one exit.
		if (isLuckGiftBuySuccess || isGuoGuanGiftFailOrSuccess) {
			isLuckGiftBuySuccess = false;
			isGuoGuanGiftFailOrSuccess = false;
			buyGGLB();
		}
	}
	
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Static form of exitAction, usable without an instance. A null action1 means switching to
	 * nextScreen after the slide; a non-null one replaces that switch.
	 */
	public static void exitAction1(final GScreen nextScreen, GSimpleAction action1) {
		
		GSimpleAction action2 = action1;
		
		final GScreen nextGScreen = nextScreen;
		
		// Moves the dialog 480 up (one screen height) over 0.3 s, with pow5In easing that starts
		// slow and speeds up.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		
		if (action2 == null) {
			action2 = new GSimpleAction() {
				public boolean act(float delta) {
					me.setScreen(nextGScreen);
					return true;
				}
			};
		}
		
		group.findActor("luckyDialog").addAction(Actions.sequence(action, action2));
		
	}
	
	public void exitAction(final GScreen nextScreen, GSimpleAction action1) {
		
		GSimpleAction action2 = action1;
		
		final GScreen nextGScreen = nextScreen;
		
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		
		if (action2 == null) {
			action2 = new GSimpleAction() {
				public boolean act(float delta) {
					me.setScreen(nextGScreen);
					return true;
				}
			};
		}
		
		group.findActor("luckyDialog").addAction(Actions.sequence(action, action2));
		
	}

	/**
	 * Waits 0.5 s, then runs the same backID routing as the cancel buttons. The full sequence is a
	 * 0.5 s wait, a 0.3 s slide and then the screen switch.
	 */
	public static void buyGGLB() {
		GSimpleAction action2 = new GSimpleAction() {
			public boolean act(float delta) {
				switch (backID) {
				case 0:
					if(isShowRanking){
						exitAction1(new MyRankingScreen() , null);
					}else{
						exitAction1(new MyRoleScreen(), null);
					}
					
					break;
				case 1:
					if(isShowRanking){
						exitAction1(new MyRankingScreen() , null);
					}else{
						exitAction1(new MyNormalMapScreen(), null);
					}
					break;
				case 2:
					if(isShowRanking){
						exitAction1(new MyRankingScreen() , null);
					}else{
						exitAction1(new MyRank(), null);
					}
					break;
				case 3 :
					if(isShowRanking){
						exitAction1(new MyRankingScreen() , null);
					}else{
						exitAction1(new MyRoleScreen(), null);
					}
					break;
				}
				return true;
			}
		};
		group.findActor("luckyDialog").addAction(Actions.sequence(Actions.delay(0.5f), action2));
	}
	
	public void exitAction(boolean isBack) {
		if (backNum < 1 && isBack) {
			backNum++;
		}
	}
	
	class MyInputListener extends InputListener {
		
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}
		
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				
				// Every named tap first checks the ranking. Example: stored 50, current 40 gives
				// rankingUpOld 50 and rankingUpNew 40, stores 40 and makes every exit go to the
				// ranking screen. Because the stored value is updated, later taps do not fire this
				// again.
				int generalRanking = MyUITools.getGeneralRanking();
				if (MyGamePlayData.generalRanking > generalRanking) {
					isShowRanking = true;

					MyRankingScreen.rankingUpNew = generalRanking;
					MyRankingScreen.rankingUpOld = MyGamePlayData.generalRanking;
					MyGamePlayData.generalRanking = generalRanking;
					MyRankingScreen.backID = backID;
					MyRankingScreen.isGeneralOrEndless = true;
				}

				if (index.equals("buyAll")) {
					GSound.playSound(61);
					// AB values 0 and 4 send message 10 only. Any other value flags the purchase
					// and sends message 15.
					if(GMain.payInter.getAB() == 0||GMain.payInter.getAB() == 4) {
						GMessage.send(10);
					} else {
						isGuoGuanGift = true;
						GMessage.send(15);
					}
				} else if (index.equals("undo") || index.equals("cancel")) {
					GSound.playSound(61);
					switch (backID) {
					case 0:
						if(isShowRanking){
							exitAction1(new MyRankingScreen() , null);
						}else{
							exitAction1(new MyRoleScreen(), null);
						}
						break;
					case 1:
						if(isShowRanking){
							exitAction1(new MyRankingScreen() , null);
						}else{
							exitAction1(new MyNormalMapScreen(), null);
						}
						break;
					case 2:
						if(isShowRanking){
							exitAction1(new MyRankingScreen() , null);
						}else{
							exitAction1(new MyRank(), null);
						}
						break;
					case 3 :
						if(isShowRanking){
							exitAction1(new MyRankingScreen() , null);
						}else{
							exitAction1(new MyRoleScreen(), null);
						}
						break;
					}
				}
			}
		
		}
	}

}
