/*
 * Builds the modal gift-pack popups and applies the rewards each pack grants to the saved game
 * data. getGift picks images, a Spine preview, buttons and a price line from the gift constant,
 * the GameSpecial switches and the variant returned by GMain.payInter.getAB(). It returns an outer
 * group holding a dimming mask and the animated popup. Taps reach MyInputListener, which reads the
 * tapped actor's name, then either sends a code through GMessage.send or plays a rewarded video,
 * and closes the popup with free(). The static group fields, isSend and the static add* reward
 * methods are shared by these steps, so free() and the listener always act on the most recently
 * built popup.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyGamePause;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyGift {
	
	/**
	 * Gift kinds accepted by getGift. A constant's name is appended to "giftBuy" to name its buy
	 * button, and the listener compares the text after that prefix with these names.
	 */
	public enum gift{ xylb, xrlb, czlb, hhlb, jslb, fhlb, scfh, tylb, ydfh, hllb, cwlb, zzlb, jsdlb, qtlb, bylb, hjlb, wzlb}
	/**
	 * group is the popup that scales in and out and carries the listener; group1 is the returned
	 * outer layer with the mask under group. Every getGift call replaces both, so free() and the
	 * listener only ever reach the latest popup.
	 */
	static private Group group, group1;
    /**
     * Particle layer placed under the base image; rebuilt on every getGift.
     */
    static private GEffectGroup effectGroup;
    /**
     * When true, closing with cancel or X also calls MyGamePause.daojishi().
     */
    static public boolean isGamePause; 
    /**
     * getInstance sets this to false before touching the holder. The holder's first load runs the
     * constructor, which sets it back to true. So after the first getInstance call it is true, and
     * after later calls it is false.
     */
    static public boolean isNotNew;
    /**
     * Reward summary written by addCZLB, addJSDLB, addHHLB, addXYLB, addZHIZUNLB and the video
     * revive success; none of the add methods displays it.
     */
    static public String hintText;
    /**
     * Set after a buy or the xylb claim. MyInputListener.touchDown then refuses every touch, so a
     * popup sends at most once until getGift resets this.
     */
    private boolean isSend;
    /**
     * Instance most recently constructed, by getInstance or a direct new. ss and sf call through
     * it.
     */
    public static MyGift me;
    /**
     * Becomes true after a rewarded-video revive succeeds. While it is false and isAd holds, the
     * fhlb popup uses the video layout instead of the paid one.
     */
    public boolean isAdFuHuo;
    
    /**
     * Lazy holder: INSTANCE is created the first time MyGiftHolder is used, which only happens
     * inside getInstance.
     */
    private static class MyGiftHolder { 
		private static final MyGift INSTANCE = new MyGift (); 
	}
	
	/**
	 * Every construction replaces me, including the one the holder performs.
	 */
	public MyGift (){
		isNotNew = true;
		me = this;
	}
	
	/**
	 * Returns the holder's single instance; the constructor runs only on the first call.
	 */
	public static final MyGift getInstance() {
		isNotNew = false;
		return MyGiftHolder.INSTANCE; 
	}
	
	
	//存档方法begin
	static public void addDiamond20(){
		MyData.gameData.addDiamond(20);
	}
	
	static public void addDiamond65(){
		MyData.gameData.addDiamond(65);
	}
	
	static public void addDiamond180() {
		MyData.gameData.addDiamond(180);
	}
	
	/**
	 * Grants a fixed bundle and unlocks the lowest-index role from 0 to 4 that is not yet
	 * purchased, at most one per call. Example: roles 0 and 1 are owned, so index 2 is set and the
	 * hint gains the new-role suffix. With all five owned, roleID stays -1 and no suffix is added.
	 */
	static public void addCZLB(){ 
		MyData.gameData.addDiamond(300);
	    MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        
        int roleID = -1;
        for (int i = 0; i < 5; i++) {
			if(!MyData.gameData.getRolePurchased()[i]){
				MyData.gameData.getRolePurchased()[i] = true;
				roleID = i;
				break;
			}
		}
        hintText = "获得钻石X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5" + ((roleID != -1)? ",并获得新角色" : "");
	}
	
	/**
	 * Grants the same items as addCZLB. When getAB() returns 0 only the items are granted.
	 * Otherwise roles 1 and 2 are both marked purchased, and the hint names only those that were
	 * unowned, because the hint is built before the flags are set.
	 */
	static public void addJSDLB() {
        MyData.gameData.addDiamond(300);
	    MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        if(GMain.payInter.getAB() == 0){
        	hintText = "获得钻石X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5";
        }else{
        	hintText = "获得钻石X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5"
        			+ (MyData.gameData.getRolePurchased()[1]? "" : ",刚燃")
        			+ (MyData.gameData.getRolePurchased()[2]? "" : "机敏");
        	
            MyData.gameData.getRolePurchased()[1] = true;
            MyData.gameData.getRolePurchased()[2] = true;
        }
    }
	
	/**
	 * Grants diamonds and fragments, then unlocks the first unowned mount among indices 1 and 2;
	 * index 0 is never checked. If both are owned, mountID stays -1 and the hint has no mount
	 * suffix.
	 */
	static public void addHHLB(){
        MyData.gameData.addDiamond(400);
        MyData.gameData.addRoleFrag(100);
        
        int mountID = -1;
        for (int i = 1; i < 3; i++) {
			if(!MyData.gameData.getMountPurchased()[i]){
				mountID = i;
				MyData.gameData.getMountPurchased()[i] = true;
				break;
			}
		}
        hintText = "获得钻石X400,进阶芯片X100" + ((mountID != -1)? ",并获得新坐骑" : "");
	}
	
	static public void addTYLB(){
		MyData.gameData.addItemShield(1);
        MyData.gameData.addDiamond(15);
        MyData.gameData.addGold(1500);
	}
	
	static public void addXYLB(){
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(6888);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
        MyData.gameData.addItemRelay(2);
        // Unlocks the lowest magic id from 0 to 29 not in getMagicHave(). It adds the id and
        // raises the magic size by one so the two stay in step. If all 30 are owned, nothing is
        // added and magicID stays -1.
        int magicID = -1;
        for (int i = 0; i < 30; i++) {
        	if(!MyData.gameData.getMagicHave().contains(i)){
        		magicID = i;
        		MyData.gameData.getMagicHave().add(i);
        		MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
        		break;
        	}
		}
        hintText = "获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2" + ((magicID != -1)? ",并获得新装备" : "");
	}
	
    static public void addSCFHLB(){
    	MyData.gameData.addItemShield(1);
        MyData.gameData.addItemDeathFly(1);
    }
    
    static public void addYDFHLB(){
    	MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addDiamond(10);
    }
	
    static public void addJGLB(){
    	MyData.gameData.addItemShield(2);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addDiamond(50);
    }
    
    static public void addGGLB(){
    	MyData.gameData.addDiamond(200);
        MyData.gameData.addGold(5000);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemDeathFly(5);
    }
    
    static public void addVIPSilver(){
    	MyData.gameData.setBuyWeek(true);
    	MyData.gameData.setWeekTime(15); 
    }
    
    static public void addVIPGold(){
    	MyData.gameData.setBuyMonth(true);
    	MyData.gameData.setMonthTime(30);
    }
    
    /**
     * This and addXMDJLB both set the same HDLB save flag, so either gift marks it.
     */
    static public void addHDLB(){
    	MyData.gameData.addItemShield(1);
    	MyData.gameData.addGold(1000);
    	MyData.gameData.addDiamond(50);
    	MyData.gameData.setGetHDLB(true);
    }
    
    static public void addXMDJLB(){
    	MyData.gameData.addGold(1000);
    	MyData.gameData.addItemDeathFly(3);
    	MyData.gameData.addItemRelay(3);
    	MyData.gameData.addItemShield(3);
    	MyData.gameData.setGetHDLB(true);
    }
    
    static public void addHUOLILB(){
    	MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(2888);
        MyData.gameData.addItemRelay(2);
        MyData.gameData.addItemDeathFly(5);
    }
    
    static public void addCHANGWANLB(){
    	MyData.gameData.addDiamond(250);
    	MyData.gameData.addGold(5888);
    	MyData.gameData.addItemOpenFly(10);
    	MyData.gameData.addItemShield(5);
    	MyData.gameData.addItemDeathFly(5);
    }
    
    /**
     * Grants the item bundle, then, unless getAB() returns 0, unlocks one extra in fixed priority:
     * role 3, else mount 1, else role 4, and appends its name to the hint. The three flags are
     * read before any change, so only one unlock happens per call. With all three owned, only
     * items are given. getGift's zzlb and jsdlb case 2 previews follow the same order.
     */
    static public void addZHIZUNLB(){
    	MyData.gameData.addDiamond(400);
    	MyData.gameData.addGold(8888);
    	MyData.gameData.addPower(10);
    	MyData.gameData.addItemRelay(10);
    	MyData.gameData.addItemShield(10);
    	MyData.gameData.addItemDeathFly(10);
    	boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
    	boolean isGetFC = MyData.gameData.getMountPurchased()[1];
    	boolean isGetDD = MyData.gameData.getRolePurchased()[4];
    	hintText = "获得400钻石,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
    	if(GMain.payInter.getAB() != 0){
    		if(!isGetJZ){
    			MyData.gameData.getRolePurchased()[3] = true;
    			hintText += ",赛罗超限";
    		}else if(!isGetFC){
    			MyData.gameData.getMountPurchased()[1] = true;
    			hintText += ",魔导陆行鸟";
    		}else if(!isGetDD){
    			MyData.gameData.getRolePurchased()[4] = true;
    			hintText += ",银河胜利";
    		}
    	}
    }
    
    static public void addQINGTONGLB(){
    	MyData.gameData.addDiamond(50);
    	MyData.gameData.addGold(888);
    	MyData.gameData.addItemRelay(1);
    	MyData.gameData.addItemDeathFly(1);
    }
    
    static public void addBAIYINGLB(){
    	MyData.gameData.addDiamond(100);
    	MyData.gameData.addGold(1888);
    	MyData.gameData.addItemRelay(1);
    	MyData.gameData.addItemDeathFly(3);
    }
    
    static public void addHUANGJINLB(){
    	MyData.gameData.addDiamond(250);
    	MyData.gameData.addGold(5888);
    	MyData.gameData.addItemOpenFly(8);
    	MyData.gameData.addItemShield(4);
    	MyData.gameData.addItemDeathFly(4);
    }
    
    static public void addWANGZHELB(){
    	MyData.gameData.addDiamond(300);
    	MyData.gameData.addGold(8888);
    	MyData.gameData.addItemShield(10);
    	MyData.gameData.addPower(8);
    	MyData.gameData.addItemDeathFly(8);
    	MyData.gameData.addItemRelay(4);
    }
    
	
	//存档方法end
    
    //显示特效
    private void addAphleAction(Actor actor){
		// Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it is fully
		// visible 1.1 s after the action starts.
		Action ac = Actions.alpha(0f, 0.0f);
		Action deac = Actions.delay(0.8f);
		Action ac2 = Actions.alpha(1f, 0.3f);
		actor.addAction(Actions.sequence(ac, deac, ac2));
	}
    
	//全屏透明actor，名字与购买按钮相同，点击任意位置即触发购买 begin//
	private void touchAnyWhere(Actor touchActor){
		// This Actor draws nothing and covers the whole 848 by 480 screen. The group listener
		// dispatches on the touched actor's name, so copying the buy button's name makes a touch
		// on it count as a buy. Actors added to group after it lie above it and get the hit first
		// when they are touchable.
		Actor touchA = new Actor();
		touchA.setBounds(0, 0, 848, 480);
		touchA.setName(touchActor.getName());
		group.addActor(touchA);
	}
	//全屏透明actor end//
	
	
	
	private boolean isAd;
	/**
	 * Each call replaces the static groups, resets isSend, and sets MyNormalMapScreen.isCanMove to
	 * false. A buy or close path sets it back to true.
	 */
	public Group getGift(gift giftType){
		// The listener reads isAd again when a buy is tapped, so it holds the value from the
		// latest getGift on this instance.
		isAd = MyUITools.isNoAandBestirAd();
		isSend = false;
		MyNormalMapScreen.isCanMove = false;
        group = new Group();
        group1 = new Group();
        effectGroup = new GEffectGroup();
        group.addListener(new MyInputListener());
        // Full-screen mask kept in group1 under the popup. It is not scaled, so it covers the
        // screen while group grows from zero.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        
        MyImage image_base = new MyImage(MyAssetsTools.getRegion(440), 424, 210, 4);
        MyImage image_panel = null, image_label = null, image_labelPrice = null, image_labelDescrible = null;
        MyImgButton button_buy = null, button_cancel = null, button_x = null;
        GNumSprite num_cost = null;
        SpineActor spine_role = null;
        Label label = null;
        
        //按礼包id索引的价格（元）
        float price[] = {2, 6, 15, 25, 30, MySwitch.isYiFen != 0 ? 0.01f : 0.1f, 15, 0.1f, 2, 8, 20, 10, 30, 14, 21, 28, 25, 5, 10, 20, 24};
        // Word inserted into the price text; set to the purchase word below for some getAB()
        // values.
        String lqOrgm = "领取";
        // Stays -1 for xylb and xrlb. Neither builds an image_label, so the price lookup that
        // needs id is never reached for them.
        int id = -1;
    	switch (giftType) {
		case czlb:{
			// Set before branching, so both czlb layouts mark it. Cancel and X reset it to false.
			MyCoverScreen.isShowCZLB = true;
			// With both switches on, the pack is shown as one of the newer packs chosen by
			// GameSpecial.giftType: 0, 1 and 2 give ids 13, 14 and 15, with the panel images of
			// hllb, cwlb and zzlb. The inner break leaves only the inner switch, and the break
			// after it leaves the czlb case, skipping the fallback. Any other giftType leaves id
			// at -1 and builds no panel or button.
			if(GameSpecial.isShowNewLB && GameSpecial.isAddLB){
				switch (GameSpecial.giftType) {
				case 0:
					id = 13;
					image_panel = new MyImage(MyAssetsTools.getRegion(280), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(276), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 1:
					id = 14;
					image_panel = new MyImage(MyAssetsTools.getRegion(279), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(277), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 2:
					id = 15;
					image_panel = new MyImage(MyAssetsTools.getRegion(281), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(278), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;

				default:
					break;
				}
				break;
			}
			id = 3;
			
			// roleNum defaults to 4 so the preview still has a role when all are owned. The cost
			// appears only when an unowned role was found. Example: role 0 is owned and role 1 is
			// not, so roleNum is 1 and role 1's buy cost is drawn rotated by -17 degrees.
			int roleNum = 4;
			int roleCostNum = 0;
			boolean isShowText = false;
			for (int i = 0; i < 5; i++) {
				if(!MyData.gameData.getRolePurchased()[i]){
					roleNum = i;
					roleCostNum = MyCharacter.roleData.get(roleNum).getBuyCost();
					isShowText = true;
					break;
				}
			}
			
			image_panel = new MyImage(MyAssetsTools.getRegion(247), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(248), 245, 150, 4);
			if(isShowText){
				image_labelPrice = new MyImage(MyAssetsTools.getRegion(249), 575, 330, 4);
				num_cost = new GNumSprite(MyAssetsTools.getRegion(264), roleCostNum, "", -4, 4);
				num_cost.setPosition(605, 342);
				num_cost.setRotation(-17);
			}
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[roleNum]);
			spine_role.setPosition(650, 250);
			spine_role.setAnimation(0, "animation", true);
			break;
		}
			
		case xylb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(452), 500, 168, 4);
			image_labelDescrible = new MyImage(MyAssetsTools.getRegion(453), 550, 315, 4);
			// The claim button is named "", so the group listener matches nothing on it. Its own
			// listener grants the items and closes the popup.
			button_buy = new MyImgButton(MyAssetsTools.getRegion(67), 555, 420, "", 4);
			spine_role = new SpineActor(MyUITools.roleInset[6]);
			spine_role.setScale(1.3f);
			spine_role.setFlip(true, false);
			spine_role.setPosition(650, 220);
			spine_role.setAnimation(0, "animation", true);
			// This listener's touchDown always accepts, so it does not check isSend. The touch
			// still bubbles to the group listener, which finds no matching name.
			button_buy.addListener(new MyInputListener(){
	    		@Override
	    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			GSound.playSound(15);
	    			return true;
	    		}
	            @Override
	    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	    			// Setting isSend blocks the group listener. The scale-out then removes and
	    			// clears both groups before ss() reports success through me.
	    			isSend = true;
            		MyNormalMapScreen.isCanMove = true;
            		MyData.gameData.addGold(100);
            		MyData.gameData.addItemDeathFly(1);
            		MyData.gameData.addItemOpenFly(1);
            		MyData.gameData.addItemShield(1);
            		MyHit.hint("恭喜你获得金币X100，终极冲刺X1，护盾X1,开局冲刺X1", Color.WHITE,25);
            		Action free = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
            		GSimpleAction action = new GSimpleAction(){
            			@Override
            			public boolean act(float delta) {
            				group.remove();
	            			group.clear();
	            			group1.remove();
	            			group1.clear();
	            			ss();
            				return true;
            			}
            	    };
            		group.addAction(Actions.sequence(free, action));
	    		}
	        });
			break;
		case hhlb:
			// Same newer-pack redirect as in czlb, with the same ids 13 to 15.
			if(GameSpecial.isShowNewLB && GameSpecial.isAddLB){
				switch (GameSpecial.giftType) {
				case 0:
					id = 13;
					image_panel = new MyImage(MyAssetsTools.getRegion(280), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(276), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 1:
					id = 14;
					image_panel = new MyImage(MyAssetsTools.getRegion(279), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(277), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;
				case 2:
					id = 15;
					image_panel = new MyImage(MyAssetsTools.getRegion(281), 500, 168, 4);
					image_label = new MyImage(MyAssetsTools.getRegion(278), 245, 150, 4);
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
					spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					break;

				default:
					break;
				}
				break;
			}
			id = 4;
			// Only mount slots 1 and 2 are checked. mountNum defaults to 2 so a preview exists
			// when both are owned, and the description image depends on which slot was picked.
			int mountNum = 2;
			int mountcostNum = 0;
			boolean isShowText1 = false;
			for (int i = 1; i < 3; i++) {
				if(!MyData.gameData.getMountPurchased()[i]){
					mountNum = i;
					mountcostNum = MyMount.mountData.get(mountNum).getBuyCost();
					isShowText1 = true;
					break;
				}
			}
			if(isShowText1){
				image_labelPrice = new MyImage(MyAssetsTools.getRegion(257), 575, 330, 4);
				image_labelDescrible = new MyImage(MyAssetsTools.getRegion(mountNum == 2 ? 270 : 253), 570, 300, 4);
				num_cost = new GNumSprite(MyAssetsTools.getRegion(264), mountcostNum, "", -4, 4);
				num_cost.setPosition(575, 335);
				num_cost.setRotation(-17);
			}
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.mountInset[mountNum]);
			spine_role.setPosition(600, 250);
			spine_role.setAnimation(0, "animation", true);
			break;
		case jsdlb:
		{
			if(GameSpecial.isShowNewLB && GameSpecial.isAddLB){
				// With GMessage.isGiftRandom on, giftType is overwritten by GTools.getRandom(1, 2)
				// before the layout is chosen. The listener later reads the same stored value when
				// sending.
				if(GMessage.isGiftRandom)
    			    GameSpecial.giftType = GTools.getRandom(1, 2);
				switch (GameSpecial.giftType) {
					case 0:
						id = 13;
						image_panel = new MyImage(MyAssetsTools.getRegion(280), 500, 168, 4);
						image_label = new MyImage(MyAssetsTools.getRegion(276), 245, 150, 4);
						button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
						spine_role = new SpineActor(MyUITools.roleInset[4]);
						spine_role.setScale(0.8f);
						spine_role.setPosition(640, 245);
						spine_role.setAnimation(0, "animation", true);
						break;
					case 1:
						id = 14;
						image_panel = new MyImage(MyAssetsTools.getRegion(279), 500, 168, 4);
						image_label = new MyImage(MyAssetsTools.getRegion(277), 245, 150, 4);
						button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
						spine_role = new SpineActor(MyUITools.roleInset[4]);
						spine_role.setScale(0.8f);
						spine_role.setPosition(640, 245);
						spine_role.setAnimation(0, "animation", true);
						break;
					case 2:
						id = 15;
						image_panel = new MyImage(MyAssetsTools.getRegion(281), 500, 168, 4);
						image_label = new MyImage(MyAssetsTools.getRegion(278), 245, 150, 4);
						button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
						// The preview follows addZHIZUNLB's grant order (role 3, then mount 1,
						// then role 4) and shows that item's regular cost. With getAB() 0, or when
						// all three are owned, it shows role 1 with no cost.
						boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
				    	boolean isGetFC = MyData.gameData.getMountPurchased()[1];
				    	boolean isGetDD = MyData.gameData.getRolePurchased()[4];
				    	if(GMain.payInter.getAB() == 0){
				    		spine_role = new SpineActor(MyUITools.roleInset[1]);
							spine_role.setScale(0.8f);
							spine_role.setPosition(640, 245);
							spine_role.setAnimation(0, "animation", true);
				    	}else{
				    		if(!isGetJZ){
				    			spine_role = new SpineActor(MyUITools.roleInset[3]);
								spine_role.setScale(0.8f);
								spine_role.setPosition(640, 245);
								spine_role.setAnimation(0, "animation", true);
								image_labelPrice = new MyImage(MyAssetsTools.getRegion(249), 518, 312, 4);
								num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
								num_cost.setPosition(538, 328);
				    		}else if(!isGetFC){
				    			spine_role = new SpineActor(MyUITools.mountInset[1]);
								spine_role.setPosition(680, 250);
								spine_role.setAnimation(0, "animation", true);
								image_labelPrice = new MyImage(MyAssetsTools.getRegion(257), 575, 330, 4);
								image_labelDescrible = new MyImage(MyAssetsTools.getRegion(253), 570, 290, 4);
								num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
								num_cost.setPosition(580, 346);
				    		}else if(!isGetDD){
				    			spine_role = new SpineActor(MyUITools.roleInset[4]);
								spine_role.setScale(0.8f);
								spine_role.setPosition(640, 245);
								spine_role.setAnimation(0, "animation", true);
								image_labelPrice = new MyImage(MyAssetsTools.getRegion(249), 518, 312, 4);
								num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
								num_cost.setPosition(538, 328);
				    		}else{
				    			spine_role = new SpineActor(MyUITools.roleInset[1]);
								spine_role.setScale(0.8f);
								spine_role.setPosition(640, 245);
								spine_role.setAnimation(0, "animation", true);
				    		}
				    	}
						break;
	
					default:
						break;
					}
				break;
			}
			// Fallback layout. With getAB() 0, or roles 1 and 2 both owned, a role preview is
			// shown. Otherwise a description image takes its place and spine_role stays null,
			// which the later null check allows.
			id = 16;
			image_panel = new MyImage(MyAssetsTools.getRegion(247), 500, 168, 4);
			if(GMain.payInter.getAB() == 0){
				spine_role = new SpineActor(MyUITools.roleInset[9]);
				spine_role.setPosition(660, 245);
				spine_role.setAnimation(0, "animation", true);
			}else{
				if(MyData.gameData.getRolePurchased()[1] && MyData.gameData.getRolePurchased()[2]){
					spine_role = new SpineActor(MyUITools.roleInset[9]);
					spine_role.setPosition(660, 245);
					spine_role.setAnimation(0, "animation", true);
				}else{
					image_labelDescrible = new MyImage(MyAssetsTools.getRegion(246), 680, 210, 4);
				}
			}
			image_label = new MyImage(MyAssetsTools.getRegion(248), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			break;
		}	
		case jslb:
			id = 6;
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[5]);
			spine_role.setFlipX(true);//x轴翻转
			spine_role.setScale(0.8f);
			spine_role.setPosition(630, 245);
			spine_role.setAnimation(0, "animation", true);
			break;
		case fhlb:
			id = 9;
			image_panel = new MyImage(MyAssetsTools.getRegion(258), 500, 168, 4);
			image_panel.setTouchable(Touchable.enabled);
			image_label = new MyImage(MyAssetsTools.getRegion(259), 245, 150, 4);
			// The price image is left out when GameSpecial.isLTParent is set.
			if(!GameSpecial.isLTParent)image_labelPrice = new MyImage(MyAssetsTools.getRegion(260), 545, 295, 4);
			
			// Video layout, used until one video revive succeeds on this instance. The label image
			// is hidden. When priceBlur is 0, the price image is replaced by a touchable image
			// named giftCancel, so tapping it closes the popup through the cancel branch.
			if(isAd && !isAdFuHuo){
				image_label.setVisible(false);
				if(GameSpecial.priceBlur == 0){
					image_labelPrice = new MyImage(MyAssetsTools.getRegion(296), 550, 480, 5);
					image_labelPrice.setTouchable(Touchable.enabled);
					image_labelPrice.setName("giftCancel"); 
				}
			}
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[9]);
			spine_role.setPosition(620, 250);
			spine_role.setAnimation(0, "animation", true);
			break;
		case scfh:
			id = 7;
			image_panel = new MyImage(MyAssetsTools.getRegion(250), 500, 168, 4);
			image_panel.setTouchable(Touchable.enabled);
			image_label = new MyImage(MyAssetsTools.getRegion(251), 245, 150, 4);
			if(!GameSpecial.isLTParent)image_labelPrice = new MyImage(MyAssetsTools.getRegion(260), 530, 295, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);; 
			spine_role = new SpineActor(MyUITools.roleInset[7]);
			spine_role.setPosition(630, 240);
			spine_role.setAnimation(0, "animation", true);
			break;
		case ydfh:
			id = 8;
			image_panel = new MyImage(MyAssetsTools.getRegion(268), 500, 168, 4);
			image_panel.setTouchable(Touchable.enabled);
			image_label = new MyImage(MyAssetsTools.getRegion(269), 245, 150, 4);
			if(!GameSpecial.isLTParent)image_labelPrice = new MyImage(MyAssetsTools.getRegion(260), 545, 295, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[8]);
			spine_role.setPosition(630, 220);
			spine_role.setAnimation(0, "animation", true);
			break;
		case tylb:
			id = 5;
			image_panel = new MyImage(MyAssetsTools.getRegion(262), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(MySwitch.isYiFen != 0 ? 263 : 251), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4); 
			spine_role = new SpineActor(MyUITools.roleInset[6]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(600, 260);
			spine_role.setAnimation(0, "animation", true);
			break;
		case xrlb:
			id = -1;
			image_panel = new MyImage(MyAssetsTools.getRegion(272), 500, 168, 4);
			// With ads on, the claim button plays a rewarded video and button_x grants the smaller
			// bundle directly. Both buttons are unnamed here, so only their own listeners act on
			// them.
			if(isAd){
				button_buy = new MyImgButton(MyAssetsTools.getRegion(299), 555, 420, "", 4);
				image_labelDescrible = new MyImage(MyAssetsTools.getRegion(284), 550, 315, 4);
				button_x = new MyImgButton(MyAssetsTools.getRegion(254), 670, 44, "", 4);
				button_x.addListener(new MyInputListener(){
		    		@Override
		    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		    			return true;
		    		}
		            @Override
		    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		    			MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
		    			addHDLB();
		    			MyNormalMapScreen.isCanMove = true;
		    			free();
		    		}
		        });
			}else{
				button_buy = new MyImgButton(MyAssetsTools.getRegion(67), 555, 420, "giftBuy" + giftType, 4);
			}
			button_buy.addListener(new MyInputListener(){
	    		@Override
	    		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    			return true;
	    		}
	            @Override
	    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	            	if(isAd){
	        			// Rewards arrive only in success. Fail and cancel leave the popup open
	        			// with nothing granted.
	        			MyUITools.showViodelAd(new ShowAdCallBack(){
        					@Override
        					public void success() {
        						FreeGift.freeAdCancel();
	                    		MyHit.hint("恭喜你获得钻石X100，金币X2000，护盾X2", Color.WHITE, 25);
	                    		MyData.gameData.addItemShield(2);
	                    		MyData.gameData.addGold(2000);
	                    		MyData.gameData.addDiamond(100);
	        					MyData.gameData.setGetHDLB(true);
	                    		MyNormalMapScreen.isCanMove = true;
	                    		free();
        					}
        					@Override
        					public void fail() {
        					}
        					@Override
        					public void cancel() {
        					}
	        			}, 0);
	        		}else{
	        			MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
	        			addHDLB();
	        		}
	    		}
	        });
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setPosition(640, 260);
			spine_role.setAnimation(0, "animation", true);
			break;
			
		case hllb:
			// Fixed layouts for the newer packs. Each id matches the GMessage code the listener
			// sends for that gift.
			id = 13;
			image_panel = new MyImage(MyAssetsTools.getRegion(280), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(276), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[5]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			// Track 1 layers the looping withwing animation over the looping track 0 animation,
			// with no delay.
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
			break;
		case cwlb:
			id = 14;
			image_panel = new MyImage(MyAssetsTools.getRegion(279), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(277), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[4]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			break;
		case zzlb:
			id = 15;
			image_panel = new MyImage(MyAssetsTools.getRegion(281), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(278), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
	    	boolean isGetFC = MyData.gameData.getMountPurchased()[1];
	    	boolean isGetDD = MyData.gameData.getRolePurchased()[4];
	    	if(GMain.payInter.getAB() == 0){
	    		spine_role = new SpineActor(MyUITools.roleInset[1]);
				spine_role.setScale(0.8f);
				spine_role.setPosition(640, 245);
				spine_role.setAnimation(0, "animation", true);
	    	}else{
	    		if(!isGetJZ){
	    			spine_role = new SpineActor(MyUITools.roleInset[3]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					image_labelPrice = new MyImage(MyAssetsTools.getRegion(249), 518, 312, 4);
					num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
					num_cost.setPosition(538, 328);
	    		}else if(!isGetFC){
	    			spine_role = new SpineActor(MyUITools.mountInset[1]);
					spine_role.setPosition(680, 250);
					spine_role.setAnimation(0, "animation", true);
					image_labelPrice = new MyImage(MyAssetsTools.getRegion(257), 575, 330, 4);
					image_labelDescrible = new MyImage(MyAssetsTools.getRegion(253), 570, 290, 4);
					num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
					num_cost.setPosition(580, 346);
	    		}else if(!isGetDD){
	    			spine_role = new SpineActor(MyUITools.roleInset[4]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
					image_labelPrice = new MyImage(MyAssetsTools.getRegion(249), 518, 312, 4);
					num_cost = new GNumSprite(MyAssetsTools.getRegion(264), MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
					num_cost.setPosition(538, 328);
	    		}else{
	    			spine_role = new SpineActor(MyUITools.roleInset[1]);
					spine_role.setScale(0.8f);
					spine_role.setPosition(640, 245);
					spine_role.setAnimation(0, "animation", true);
	    		}
	    	}
			break;
		case qtlb:
			id = 17;
			image_panel = new MyImage(MyAssetsTools.getRegion(239), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(240), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[1]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
			break;
		case bylb:
			id = 18;
			image_panel = new MyImage(MyAssetsTools.getRegion(234), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(241), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[3]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
			break;
		case hjlb:
			id = 19;
			image_panel = new MyImage(MyAssetsTools.getRegion(235), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(242), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[2]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
			break;
		case wzlb:
			id = 20;
			image_panel = new MyImage(MyAssetsTools.getRegion(238), 500, 168, 4);
			image_label = new MyImage(MyAssetsTools.getRegion(243), 245, 150, 4);
			button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 320, 410, "giftBuy" + giftType, 4);
			spine_role = new SpineActor(MyUITools.roleInset[5]);
			spine_role.setScale(0.8f);
			spine_role.setPosition(640, 245);
			spine_role.setAnimation(0, "animation", true);
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
			break;

		default:
			break;
		}
    	
    	// True for every gift except xrlb, xylb and the three revive gifts scfh, ydfh and fhlb;
    	// those keep their own buttons or get them in the next block.
    	boolean isNoExitCancel = (giftType != gift.xrlb && giftType != gift.xylb) && (giftType != gift.scfh && giftType != gift.ydfh && giftType != gift.fhlb);
    	if(isNoExitCancel){
	    	// GameSpecial.button picks the exit style. 0 adds a cancel button and keeps the buy
	    	// button from the switch. 1 and 2 replace the buy button and add an X at x 695 or 690,
	    	// or at 185 when addgetRightTop is set. Any other value adds no exit button.
	    	switch (GameSpecial.button) {
				case 0:
					button_cancel = new MyImgButton(MyAssetsTools.getRegion(58), 555, 410, "giftCancel", 4);
					break;
				case 1:
					button_buy = new MyImgButton(MyAssetsTools.getRegion(67), 555, 420, "giftBuy" + giftType, 4);
					button_x = new MyImgButton(MyAssetsTools.getRegion(255), GameSpecial.addgetRightTop ? 185 : 695, 44, "giftX", 4);
					break;
				case 2:
					button_buy = new MyImgButton(MyAssetsTools.getRegion(60), 555, 420, "giftBuy" + giftType, 4);
					button_x = new MyImgButton(MyAssetsTools.getRegion(254), GameSpecial.addgetRightTop ? 185 : 690, 50, "giftX", 4);
					break;
	
				default:
					break;
			}
	    	// With getAB() 3, the buy button is rebuilt once more, taking its image from
	    	// isButtonLinqu, whatever style was picked above.
	    	if(GMain.payInter.getAB() == 3)button_buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.isButtonLinqu ? 67 : 60), 555, 420, "giftBuy" + giftType, 4);
	    }
    	
    	MyImage image_progress = null;
    	// Revive gifts take their exit buttons from GameSpecial.button. Styles 1 and 2 also add a
    	// bar over the buy button; its width goes to MyRevive.failparLength for
    	// MyRevive.failparAction to animate.
    	if(giftType == gift.scfh || giftType == gift.ydfh || giftType == gift.fhlb){
    		switch (GameSpecial.button) {
    		case 0:
    			button_cancel = new MyImgButton(MyAssetsTools.getRegion(58), 555, 410, "giftCancel", 4);
    			break;
    		case 1:
    			if(isAd && giftType == gift.fhlb && !isAdFuHuo){
    				button_buy = new MyImgButton(MyAssetsTools.getRegion(300), 555, 420, "giftBuy" + giftType, 4);
    				button_x = new MyImgButton(MyAssetsTools.getRegion(254), 695, 44, "giftX", 4);
    				// When MyZP.ishaveZP holds, the X gets the buy name with probability videoRate
    				// percent. Math.random()*100 lies in [0, 100), so videoRate 30 does this in
    				// about 30 of every 100 popups, and a tap on that X then takes the buy branch.
    				if(MyZP.ishaveZP && Math.random()*100 < GameSpecial.videoRate)button_x.setName("giftBuy" + giftType);
    			}else{
    				button_buy = new MyImgButton(MyAssetsTools.getRegion(473), 555, 420, "giftBuy" + giftType, 4);
    				button_x = new MyImgButton(MyAssetsTools.getRegion(255), GameSpecial.addgetRightTop ? 185 : 695, 44, "giftX", 4);
    			}
    			image_progress = new MyImage(MyAssetsTools.getRegion(474), button_buy.getX(), button_buy.getY() + 19, 4);
				MyRevive.failparLength = image_progress.getWidth();
				image_progress.addAction(MyRevive.failparAction(image_progress));
    			// button_x is added here and again further down. scene2d's addActor first removes
    			// an actor from its old parent, so the second call moves it above the panel.
    			group.addActor(button_x);
    			break;
    		case 2:
    			if(isAd && giftType == gift.fhlb && !isAdFuHuo){
    				button_buy = new MyImgButton(MyAssetsTools.getRegion(300), 555, 420, "giftBuy" + giftType, 4);
    				button_x = new MyImgButton(MyAssetsTools.getRegion(255), 690, 50, "giftX", 4);
    				if(MyZP.ishaveZP && Math.random()*100 < GameSpecial.videoRate)button_x.setName("giftBuy" + giftType);
    			}else{
    				button_buy = new MyImgButton(MyAssetsTools.getRegion(473), 555, 420, "giftBuy" + giftType, 4);
    				button_x = new MyImgButton(MyAssetsTools.getRegion(254), GameSpecial.addgetRightTop ? 185 : 690, 50, "giftX", 4);
    			}
    			image_progress = new MyImage(MyAssetsTools.getRegion(474), button_buy.getX(), button_buy.getY() + 19, 4);
				MyRevive.failparLength = image_progress.getWidth();
				image_progress.addAction(MyRevive.failparAction(image_progress));
    			group.addActor(button_x);  
    			break;
    		default:
    			break;
    		}
    	}
    	
    	// Layer order: the mask in group1, then inside group the particles, base, optional
    	// full-screen touch actor, preview, panel, X, top-right button, images, buy button, bar,
    	// cancel and labels. Actors added later draw above and are hit first.
    	group1.addActor(mengban);
        // Particle effect 2 starts at the base image's position inside effectGroup, which is added
        // before the base so it draws beneath it.
        MyParticleTools.getUIp(2).create(image_base.getX(), image_base.getY(), effectGroup);
        group.addActor(effectGroup);
        group.addActor(image_base);
        
        // Runs after every reassignment of button_buy, so the touch actor copies the final
        // button's name.
        if(GameSpecial.isBuyALL)touchAnyWhere(button_buy);
        if(spine_role != null)group.addActor(spine_role);
        group.addActor(image_panel);
        
        if(button_x != null){
        	// With GameSpecial.delay, the X is invisible for 0.8 s and fully shown after 1.1 s.
        	if(GameSpecial.delay)addAphleAction(button_x);
        	group.addActor(button_x);
        }
        if(GameSpecial.addgetRightTop && (giftType != gift.xrlb && giftType != gift.xylb)){
    		// This top-right button carries the buy button's name, so the listener treats a tap on
    		// it as a buy. On the fhlb video layout it is removed straight away.
    		MyImgButton button_y = new MyImgButton(MyAssetsTools.getRegion(271), 695, 44, button_buy.getName(), 4);
    		group.addActor(button_y);
    		if(isAd && giftType == gift.fhlb && !isAdFuHuo)button_y.remove();
    	}
        if(image_label != null){
        	// GameSpecial.price decides what is shown: 0 draws the label image, 1 draws neither
        	// image nor text, and 2 draws a text label with price[id].
        	if(GameSpecial.price == 0){
        		group.addActor(image_label);
            }else if(GameSpecial.price == 1){
            	
            }else if(GameSpecial.price == 2){
              	if(GMain.payInter.getAB() == 2 || GMain.payInter.getAB() == 5)lqOrgm = "购买";
              	if(GMain.payInter.getAB() == 3 && !GameSpecial.isButtonLinqu)lqOrgm = "购买";
            	// priceBlur 1 only changes the colour, and 2 uses the short text. Example: czlb
            	// with id 3 and priceBlur 2 prints 25.0, since a float is concatenated with its
            	// decimal part. Entry 5 at 0.01 prints as 0.01.
            	switch (GameSpecial.priceBlur) {
				case 0:
        			label = new Label("点击" +lqOrgm+"立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
        			// Centred on the 848-wide screen and placed 10 units below the top of the
        			// 480-high screen.
        			label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
            		break;
            	case 1:
            		label = new Label("点击" +lqOrgm+"立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
        			label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
            		break;
            	case 2:
            		label = new Label("仅需" + price[id] + "元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
        			label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
            		break;

            	default:
        			label = new Label("点击" +lqOrgm+"立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
        			label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
            		break;
				}
            }
        }
        
        if(image_labelPrice != null)group.addActor(image_labelPrice);
        if(image_labelDescrible != null)group.addActor(image_labelDescrible);
        if(num_cost != null)group.addActor(num_cost);
        
        group.addActor(button_buy);
        if(image_progress != null)group.addActor(image_progress);
        if(button_cancel != null)group.addActor(button_cancel);
        if(label != null){
        	group.addActor(label);
        	// On the fhlb video layout, the price text is removed right after being added.
        	if(isAd && giftType == gift.fhlb && !isAdFuHuo)group.removeActor(label);
        }
        
        GEffectGroup effectGift = new GEffectGroup();
        // Particle effect 30 is centred on the screen and added last, so it draws above everything
        // in the popup.
        MyParticleTools.getUIp(30).create(424, 240, effectGift);
        // Extra item hint, shown only for getAB() 0 with isLTParent. It is shifted 55 right of
        // centre and drawn at 0.8 font scale.
        if(GMain.payInter.getAB() == 0 && GameSpecial.isLTParent){
        	Label itemHint = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
        	itemHint.setPosition(424 - itemHint.getWidth() / 2 + 55, 480 - itemHint.getHeight() - 10);
        	itemHint.setFontScale(0.8f);
        	group.addActor(itemHint);
        }
        group.addActor(effectGift);
        
        // The popup starts at zero scale about the screen centre (424, 240) and swings open over
        // 0.3 s; free() runs the reverse.
        group.setScale(0);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        group1.addActor(group);
        return group1;
	}
	
	/**
	 * Shrinks the latest popup over 0.3 s, then removes and clears both static groups. The removal
	 * is itself an action, so it happens only while group is still being acted on by its stage.
	 */
	static public void free(){
		Action free = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
		GSimpleAction action = new GSimpleAction(){
			@Override
			public boolean act(float delta) {
				group.remove();
            	group.clear();
            	group1.remove();
            	group1.clear();
				return true;
			}
	    };
		group.addAction(Actions.sequence(free, action));
	}
	
	
	/**
	 * An inner class, so it reads this instance's isAd, isAdFuHuo and isSend. Attached to group,
	 * it sees touches on any child by bubbling and dispatches on the name of event.getTarget().
	 */
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// scene2d sends touchUp only to listeners whose touchDown returned true. After a send,
			// or for any pointer but the first, taps are ignored, so the pointer <= 1 test below
			// only ever meets pointer 0.
			return !isSend && pointer == 0 ;
		}
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button){
        	Actor tempActor = event.getTarget();
        	String index = tempActor.getName();
        	// Targets without a name, such as the panel or preview, do nothing.
        	if(index != null && pointer <= 1){
        		if(index.contains("giftBuy")){
        		    // "giftBuy" has 7 characters, so substring(7) gives the gift name; for
        		    // example, "giftBuyczlb" gives "czlb". Every name built in this class puts the
        		    // prefix at the start.
        		    System.out.println(index.substring(7, index.length()));
        		    if(index.substring(7, index.length()).equals("scfh")){
        		    	GMessage.send(7);
        		    }else if(index.substring(7, index.length()).equals("ydfh")){
        		    	GMessage.send(8);
        		    }else if(index.substring(7, index.length()).equals("fhlb")){
        		    	// Video revive path. The popup closes at once below, while the reward
        		    	// waits for the callback. On success, isAdFuHuo is set so later fhlb
        		    	// popups from this instance skip the video layout. The callback then
        		    	// counts a revive, calls MyRank.revive.free(), grants addJGLB's bundle
        		    	// (which the hint describes) and revives. Fail and cancel set
        		    	// MyRevive.isStop.
        		    	if(isAd && !isAdFuHuo){
        		    		MyUITools.showViodelAd(new ShowAdCallBack() {
        	        			@Override
        	        			public void success() {
        	        				isAdFuHuo = true;
                            		FreeGift.freeAdCancel();
                            		MyData.gameData.addReviveNum();
                            		hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
                            		MyRank.revive.free();
                            		addJGLB();
                            		MyRevive.revive();
        	        			}
        	        			@Override
        	        			public void fail(){
        	        				MyRevive.isStop = true;
        	        			}
        	        			@Override
        	        			public void cancel(){
        	        				MyRevive.isStop = true;
        	        			}
        		    		}, 2);
        		    	}else{
        		    		GMessage.send(9);
        		    	}
        		    }else if(index.substring(7, index.length()).equals("czlb")){
        		    	// Here, and for hhlb and jsdlb below, the newer-pack mode follows
        		    	// GameSpecial.giftType as getGift did. A value outside 0 to 2 sends
        		    	// nothing but still closes the popup.
        		    	if(GameSpecial.isAddLB && GameSpecial.isShowNewLB)
        		    		switch(GameSpecial.giftType){
        		    		case 0: GMessage.send(13);break;
        		    		case 1: GMessage.send(14);break;
        		    		case 2: GMessage.send(15);break;
        		    	}
        		    	else GMessage.send(3);
        		    }else if(index.substring(7, index.length()).equals("hhlb")){
        		    	if(GameSpecial.isAddLB && GameSpecial.isShowNewLB)
        		    		switch(GameSpecial.giftType){
        		    		case 0: GMessage.send(13);break;
        		    		case 1: GMessage.send(14);break;
        		    		case 2: GMessage.send(15);break;
        		    	}
        		    	else GMessage.send(4);
        		    }else if(index.substring(7, index.length()).equals("jslb")){
        		    	GMessage.send(6);	
        		    }else if(index.substring(7, index.length()).equals("jsdlb")){
        		    	if(GameSpecial.isAddLB && GameSpecial.isShowNewLB)
        		    		switch(GameSpecial.giftType){
	        		    		case 0: GMessage.send(13);break;
	        		    		case 1: GMessage.send(14);break;
	        		    		case 2: GMessage.send(15);break;
        		    		}
        		    	else GMessage.send(16);
        		    }else if(index.substring(7, index.length()).equals("tylb")){
        		    	GMessage.send(5);
        		    }else if(index.substring(7, index.length()).equals("hllb")){
        		    	GMessage.send(13);
        		    }else if(index.substring(7, index.length()).equals("cwlb")){
        		    	GMessage.send(14);
        		    }else if(index.substring(7, index.length()).equals("zzlb")){
        		    	GMessage.send(15);	
        		    }else if(index.substring(7, index.length()).equals("qtlb")){
        		    	GMessage.send(17);	
        		    }else if(index.substring(7, index.length()).equals("bylb")){
        		    	GMessage.send(18);	
        		    }else if(index.substring(7, index.length()).equals("hjlb")){
        		    	GMessage.send(19);
        		    }else if(index.substring(7, index.length()).equals("wzlb")){
        		    	GMessage.send(20);
        		    }else if(index.substring(7, index.length()).equals("xrlb")){
        		    	GSound.playSound(15);
        		    	MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
        		    	addHDLB();
        		    }else if(index.substring(7, index.length()).equals("xmdjlb")){
        		    	GSound.playSound(15);
        		    	MyHit.hint("恭喜你获得终极冲刺X3，生命接力X3，护盾X3,金币X1000", Color.WHITE, 25);
        		    	addXMDJLB();
        		    }
        		    // Every buy branch ends here: a sound plays, isSend is set so later taps are
        		    // refused, the popup closes, and the map may move again.
        		    GSound.playSound(61);
        			isSend = true;
        			free();
        			MyNormalMapScreen.isCanMove = true;
        		}
    			// Handles cancel and X, including an image named giftCancel. Buy names never equal
    			// these, so the two branches never both run.
    			if(index.equals("giftCancel") || index.equals("giftX")){
    				GSound.playSound(62);
                	// Stops the revive, resumes through daojishi when isGamePause is set, and
                	// clears the cover-screen and new-pack flags so the next popup starts from its
                	// defaults.
                	MyRevive.isStop = true;
                	free();
                	if(isGamePause) MyGamePause.daojishi();
                	MyNormalMapScreen.isCanMove = true;
                	MyCoverScreen.isCanback = false;
                	MyCoverScreen.isShowCZLB = false;
                	GameSpecial.isShowNewLB = false;
                	GameSpecial.isCZorHH = 0;
    			}
            }
        }
	}
	
	public void sendSuccess(){
	}
	
	public void sendFail(){
	}
	
	/**
	 * Needs me to have been set by a constructor call first; otherwise me is null and this throws
	 * NullPointerException.
	 */
	public static void ss(){
        me.sendSuccess();
    }

    public static void sf(){
    	me.sendFail();
    }
	
}
