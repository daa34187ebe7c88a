/*
 * Builds the screen shown before a level starts. It puts one static group on the map layer,
 * holding a background image, a prepare dialog from the dialog factory and a menu bar. A listener
 * on that group handles each touch-up by the name of the touched actor: it opens other screens or
 * the shop, or starts the level. Starting may first go through an interstitial ad or a gift panel,
 * whose callbacks only set isToRank. The level switch itself then happens in run(). Back
 * navigation pops the shared screen list, slides the dialog out and then returns to the previous
 * screen.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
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
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareScreen extends GScreen implements MyScreen
{
	/**
	 * Public and static, so it is shared by every instance; init replaces it and dispose removes
	 * and clears it.
	 */
	public static Group group;
	
	// Set by the ad/gift callbacks; the switch to the level happens in run()
	public boolean isToRank;
	
	public void init()
	{
		// Reset on each init so exitAction(boolean) honours one back press per visit.
		backNum = 0;
		
		group = new Group();
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// Requires list_screen to be non-empty; the ID is pushed only when it is not already on
		// top, so re-entering does not stack a duplicate.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		
		// At most one teaching prompt is shown: the first unmet step, checked in the order play
		// game, Xslb, first rank.
		if(!MyData.teach.isPlayGame())
		{
			MyData.teach.teach(584, 425);
		}
		else if(!MyData.teach.isXslb())
    	{
			MyData.teach.teach(579, 360);
    	}
		else if(!MyData.teach.isPlayFisrtRank())
		{
			MyData.teach.teach(655,360);
		}
	}

	public void initBackGround()
	{
		MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.disabled);
		group.addActor(image_background);
	}

	public void initMenuBar()
	{
		MyMenuBar menuBar = new MyMenuBar()
		{
			
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	public void initDialog()
	{
		// The name set next is what exitAction uses to find this dialog and slide it.
		MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory.getInstance().getDialog(14);
		gamePrepareDialog.setName("gamePrepareDialog");
		group.addActor(gamePrepareDialog);
	}
	
	public void run()
	{
		if(isToRank)
		{
			// The flag is cleared before toRank, so the switch happens only once even if run is
			// called again before the screen changes.
			isToRank = false;
			toRank();
		}
	}

	public void dispose()
	{
		
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction)
	{
		GSimpleAction actionTurn;
		// Both actions go into one sequence, so the screen switch runs only after the 0.3 second
		// slide of 480 units ends.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		if (turnAction == null)
		{
			actionTurn = new GSimpleAction()
			{
				public boolean act(float delta)
				{
					setScreen(nextScreen);
					return true;
				}
			};
		}
		else
		{
			actionTurn = turnAction;
		}

		group.findActor("gamePrepareDialog").addAction(Actions.sequence(action, actionTurn));
		
		// Found by the name set in initMenuBar; the cast needs that actor to still be in the
		// group.
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	private void toRank()
	{
		unload();
		// One power is spent only once the play-game teaching step is marked done.
		if(MyData.teach.isPlayGame())
			MyData.gameData.addPowers(-1);
		setScreen(new MyloadingScreen());
	}
	
	/**
	 * Shows a confirm dialog. Its toRank starts the level at once. Its toPay sends message 13, 14
	 * or 15 by giftType when isAddLB is set and getAB is non-zero, and sends nothing for any other
	 * giftType; otherwise it sends 3. The flag and record written afterwards make the giftCancel
	 * branch skip this dialog later.
	 */
	private void addCRJJ()
	{
		group.addActor(new MySureDialog1()
		{
			@Override
			public void toRank()
			{
				MyGamePrepareScreen.this.toRank();
			}

			@Override
			public void toPay()
			{
				GameSpecial.isCRJJ = true;
				if(GameSpecial.isAddLB && GMain.payInter.getAB() != 0)
				{
					switch(GameSpecial.giftType)
					{
					case 0:
						GMessage.send(13);
						break;
					case 1:
						GMessage.send(14);
						break;
					case 2:
						GMessage.send(15);
						break;
					}
				}
				else
				{
					GMessage.send(3);
				}
			}
		});
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	private void unload()
	{
		// Only spine assets whose json is loaded are unloaded.
		for (int i = 0; i < MyUITools.roleInset.length; i++)
		{
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i])+".json"))
			{
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
	}
	
	@Override
	public void exitAction(boolean isBack)
	{
		// Runs for any non-back exit, or for a back press while backNum is 0. First back: 0<1, so
		// it proceeds and backNum becomes 1. Second back: it is ignored.
		if (backNum<1 || !isBack)
	     {
			// Pops this screen. The action reads the new top only when it runs, after the slide.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
	    	 GSimpleAction action = new GSimpleAction()
	    	 {
				public boolean act(float delta)
				{
					MyUITools.goBack(MyGamePrepareScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
	    	 };

	    	 exitAction(null, action);
	    	 
	    	 if (isBack)
	    		 backNum++;
	    	 
	     }
	}
	
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button)
		{
			// Only pointer 0 is claimed on touch-down, so only that pointer receives touchUp.
			if(pointer == 0)	return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button)
		{
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Targets with no name are ignored.
			if(index == null || pointer>1)	return;
			System.out.println(index);
			if(index.equals("back"))
			{
				exitAction(true);
			}
			else if (index.equals("start"))
			{
				MyData.teach.removeTeach();
				// Needs at least one power; otherwise it shows a hint, plays a sound and stops.
				if(MyData.gameData.getPower()<1)
				{
					MyHit.hint("\u4f53\u529b\u4e0d\u8db3", Color.WHITE, 75);
					GSound.playSound(61);
					return;
				}
				// When getAB is non-zero, jifeiSuccess is false, isNoSdk is false and inGame is
				// true, the start waits behind an ad or a gift panel; otherwise the level starts
				// at once.
				if(GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess && !GameSpecial.isNoSdk && GameSpecial.inGame)
				{
					if(MyUITools.isNoAandAD())
					{
						// Success, fail and cancel all clear isIndiana and set isToRank, so run()
						// starts the level in every case.
						MyUITools.showInterstitialAd(new ShowAdCallBack(){
							@Override
							public void success()
							{
								MyIndiana.isIndiana = false;
								isToRank = true;
							}

							@Override
							public void fail()
							{
								MyIndiana.isIndiana = false;
								isToRank = true;
							}

							@Override
							public void cancel()
							{
								MyIndiana.isIndiana = false;
								isToRank = true;
							}
						});
						return;
					}
					// Set while the gift panel is shown; both gift callbacks clear it before
					// deferring the start.
					MyIndiana.isIndiana = true;
					MyGift g = new MyGift()
					{
						@Override
						public void sendSuccess()
						{
							MyIndiana.isIndiana = false;
							isToRank = true;
						}

						@Override
						public void sendFail()
						{
							MyIndiana.isIndiana = false;
							isToRank = true;
						}
						
					};
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(g.getGift(MyGift.gift.jsdlb));
				}
				else
				{
					toRank();
				}
				
			}
			else if(index.equals("power"))
			{
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			}
			else if(index.equals("gold"))
			{
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			}
			else if(index.equals("diamond"))
			{
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			}
			else if (index.equals("shop"))
			{
				GSound.playSound(61);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			}
			else if (index.equals("mission"))
			{
				setScreen(new MyTaskScreen());
			}
			else if (index.equals("role"))
			{
				GSound.playSound(61);
				setScreen(new MyRoleScreen());
			}
			else if (index.equals("pet"))
			{
				GSound.playSound(61);
				setScreen(new MyPetScreen());
			}
			else if(index.equals("mount"))
			{
				GSound.playSound(61);
				setScreen(new MyMountScreen());
			}
			else if(index.equals("treasure"))
			{
				GSound.playSound(61);
				setScreen(new MyTreasureScreen());
			}
			else if(index.equals("magic"))
			{
				GSound.playSound(61);
			}
			else if(index.equals("giftCancel") || index.equals("giftX"))
			{
				// Needs more than one power (power 1 does nothing). The first close shows the CRJJ
				// dialog, and later closes start the level directly.
				if(MyData.gameData.getPower()>1)
				{
					if(!MyData.gameData.isCRJJ())
						addCRJJ();
					else
						toRank();
				}
			}
			// Reached only when no branch returned early.
			super.touchUp(event, x, y, pointer, button);
		}
	}
	
}
