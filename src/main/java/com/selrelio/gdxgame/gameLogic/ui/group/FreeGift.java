/*
 * Abstract pop-up for two gift kinds selected by the gt enum. The constructor fills a private
 * inner group with the panel and buttons, then scales it in from the screen centre. The ad button
 * grants a doubled reward only after a completed video, through lookAd. The close button either
 * offers a video by chance or grants a single reward, and the skip button always grants a single
 * reward. Subclasses provide getLibao and libaoX, which run after the panel is freed. Separately,
 * the static hintADCancel shows one overlay on the most layer, held in aDCancel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 免费礼包、幸运礼包
 */
public abstract class FreeGift extends GGroupEx {
	
	public FreeGift( gt type) {
		
		// group has an initializer in its field declaration, so it is non-null here. Origin
		// (424,240) is the centre of the 848x480 screen, so the scale animation grows from there.
		group.setOrigin(424, 240);
		initCenter(type);
		switch (type) {
		case mflb:
		case xylb:
			initButtonC(type);
		break;

		default:
			break;
		}
		addActor(group);
		// Snaps to scale 0 and then grows to 1 over 0.3 s with swingOut, which briefly overshoots.
		group.addAction(
				Actions.sequence(
						Actions.scaleTo(0, 0), 
						Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)
						));
	}

	/**
	 * The mask is added to this group rather than to the inner group, so it appears without
	 * scaling. The base image is used only for xylb, and the mflb panel is moved to (424,220).
	 */
	public void initCenter(gt type){
		GShapeSprite mengban = new GShapeSprite(); 
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_base = new MyImage(MyAssetsTools.getRegion(440), 424f, 210f,4);
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(type.getPanelName()), 496f, 165f,4);
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[0]);
		spine_role.setPosition(640, 245);
		spine_role.setAnimation(0, "animation", true);
		addActor(mengban);
		// This if has no braces, so it covers only the next line; the panel and role are added for
		// both kinds.
		if(type == gt.xylb)
		group.addActor(image_base);
		group.addActor(image_panel);
		group.addActor(spine_role);
		MyImage Describle = new MyImage(MyAssetsTools.getRegion(type.getDescrible()), 660, 268,4);
		if(type == gt.mflb){
			image_panel.setPosition(424, 220);
		}
		
	}
	
	public void initButtonC(final gt type){
		TextureRegion kbutton = MyAssetsTools.getRegion(299);
		MyImgButton button_K= new MyImgButton( kbutton, 555f, 400f,"",4);
		group.addActor(button_K);
		MyImgButton button_X = new MyImgButton( MyAssetsTools.getRegion(254), 680f, 64f,"",4);
		// Fully transparent at first, then fades in over 0.3 s after a 1 s delay.
		button_X.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1), Actions.alpha(1, 0.3f)));
		MyImgButton tiaoguo = new MyImgButton(MyAssetsTools.getRegion(296), 565, 450,"",5);
		
		group.addActor(button_X);
		// The skip button is attached only when priceBlur is 0; otherwise it gets its listener but
		// is never on stage to receive input.
		if(GameSpecial.priceBlur == 0)group.addActor(tiaoguo);
		tiaoguo.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				addReward(1,type);
				free();
				libaoX();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		
		button_X.addListener(new MyInputListener() {		
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				// When ishaveZP is set and, for example, videoRate is 30, a roll in [0,100) below
				// 30 shows the ad, roughly 30% of taps. In that path fail and cancel still free
				// the panel and call getLibao but grant nothing. The other path grants a single
				// reward and calls libaoX.
				if(MyZP.ishaveZP&& Math.random()*100 < GameSpecial.videoRate){
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						free();
						getLibao();
						addReward(2,type);
					}
					
					@Override
					public void fail() {
						free();
						getLibao();
						
					}
					
					@Override
					public void cancel() {
						free();
						getLibao();
						
					}
				}, 3);

				}else{
				addReward(1,type);
				free();
				libaoX();
				}

				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		
		button_K.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {//免费
				// This button always goes through a video, and lookAd decides the result from the
				// callback.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					
					@Override
					public void success() {
						lookAd(type,true);						
					}
					
					@Override
					public void fail() {
						lookAd(type,false);
					}
					
					@Override
					public void cancel() {
						lookAd(type,false);
					}
				}, 3);
					
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		
		
	}
	
	/**
	 * Removes any earlier cancel overlay first. Only a finished ad frees the panel, calls getLibao
	 * and grants double; after a fail or cancel the panel stays open.
	 */
	public void lookAd(gt type,boolean isFinish){
		
		freeAdCancel();
		if(isFinish){
			free();
			getLibao();
			addReward(2,type);
		}
	}
	/**
	 * A single shared overlay reference; hintADCancel passes the previous one to free() before
	 * replacing it.
	 */
	public static GGroupEx aDCancel;
	
	 public static void freeAdCancel(){
		if (aDCancel != null) {					
			aDCancel.free();					
		} 
	}
	 public static void hintADCancel(){
		freeAdCancel(); 
		aDCancel = new GGroupEx();
		final MyImage image_panel = new MyImage(MyAssetsTools.getRegion(288), 362, 155, 4);
		final GShapeSprite gs = new GShapeSprite();
		
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(MyGamePlayData.mengBanColor);
		
		// touchDown returns true so that this listener also receives touchUp, which removes both
		// the mask and the panel image.
		gs.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				image_panel.remove();
				gs.remove();
				image_panel.clear();
				gs.clear();
			}
		});
		// Auto-dismiss: after 5 s the simple action removes the mask and the image, and returning
		// true ends it. The aDCancel group itself stays on the layer until freeAdCancel runs.
		Action delay = Actions.delay(5);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				gs.remove();
				image_panel.remove();
				return true;
			}
		});
		
		image_panel.addAction(Actions.sequence(delay, action));
		aDCancel.addActor(gs);
		aDCancel.addActor(image_panel);
		GStage.addToLayer(GLayer.most, aDCancel);
	}
	
	/**
	 * getLibao follows the ad paths and libaoX follows the single-reward paths.
	 */
	public abstract void getLibao();//接口 1   
	public abstract void libaoX();//接口 2
	
	private Group group = new Group();
	
	 /**
	  * contns multiplies every amount: 1 for close or skip, 2 after an ad. For example, mflb with
	  * 2 gives 1776 gold, 40 diamonds, 2 relays and 2 shields and sets the HDLB flag; xylb with 2
	  * gives 200 gold, 2 death-fly, 2 open-fly and 4 shields.
	  */
	 public void addReward(int contns, gt type){
		switch (type) {
		case mflb:
			MyData.gameData.setGetHDLB(true); 
			MyData.gameData.addGold(contns*888);  
			MyData.gameData.addDiamond(contns*20);   
			MyData.gameData.addItemRelays(contns*1);
			MyData.gameData.addItemShield(contns*1);  
			
			MyHit.hint("获得钻石X" + contns*20 + ",金币X" + contns*888 + ",护盾X" +  contns*1 + ",生命接力X" +  contns*1, Color.WHITE, 25);
			break;
		
		case xylb:			
			MyData.gameData.addGold(contns * 100);
			MyData.gameData.addItemDeathFly(contns * 1);
			MyData.gameData.addItemOpenFly(contns * 1);
			MyData.gameData.addItemShield(contns * 2);
			
			MyHit.hint("获得金币X" + contns * 100  +  ",护盾X" + contns * 2 + ",开局冲刺X" + contns * 1 
					+ ",终极冲刺X" + contns * 1, Color.WHITE, 25); 
			
			break;
		default:
			break;
		}
		
	}


	/**
	 * panelName names the panel region and Describle the description region used by initCenter;
	 * the fourth constructor argument is stored as buttonName.
	 */
	public enum gt{
		mflb("免费礼包", "guanggao7.png", "guanggao10.png", "guanggao1.png"),
		xylb("幸运礼包", "public012.png", "guanggao10.png", "guanggao1.png");
		private String gName;     
		private String panelName;
		private String Describle;
		private String  buttonName;
		
		private gt(String gName, String panelName, String Describle,String price) {
			this.gName = gName;
			this.panelName = panelName;
			this.Describle = Describle;
			this.buttonName = price;
		};
		public String getgName() {
			return gName;
		}
		public String getPanelName() {
			return panelName;
		}
		public String getDescrible() {
			return Describle;
		}
		public String getButtonName() {
			return buttonName;
		}
		
	}



	    

}
