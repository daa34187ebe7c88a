/*
 * Builds and runs the game's main menu screen. init puts every actor into one root group on the
 * map layer: the background, the animated characters, the mode buttons and the collapsible bottom
 * menu. It also does the once-per-day bookkeeping on the saved data. A single MyInputListener on
 * the root group routes each touch by the name of the touched actor. run keeps the particle
 * effects on top of the moving mode buttons every frame. Leaving the screen plays exit animations
 * and switches screens only when the title's drop finishes. Static flags carry state across visits
 * to this screen, such as how many times the popup has run and whether the start ad has been
 * shown.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.ChongZhi;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.ShuJiaFont;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public class MyCoverScreen extends GScreen implements MyScreen{
	/**
	 * Static, so it outlives each screen instance; when true, init leaves the current background
	 * music untouched instead of loading and playing it again.
	 */
	public static boolean isShowMusic;//是否已在播放主页背景音乐
	private MyImgButton button_menu;
	private MySignInDialog signInDialog;
	private GParticleSprite particle_normal;
	private GParticleSprite particle_inferno;
	private GParticleSprite particle_endless;
	/**
	 * Cleared when the player has no name yet, which stops init from showing the gift popup on top
	 * of the head choice dialog.
	 */
	private boolean isShowDialog ;//显示对话框
	/**
	 * group is the root of every actor on this screen, and touches on any child bubble up to its
	 * listener. group_menu is the bottom panel that the "menu" button scales in and out.
	 * group_spine holds the character animations.
	 */
	private Group group,group_menu,group_spine;
	/**
	 * Full-screen overlay shown while the activation code prompt is open; it is removed on every
	 * outcome of that prompt.
	 */
	private GShapeSprite mengban;
	
	public static boolean isShowCZLB;
	/**
	 * Static count of qualifying visits. See the trace in init for when the gift popup appears.
	 */
	public static int showNum;	                    // 显示次数
	ArrayList<MyImgButton> list_button;
	/**
	 * Set once the popup block in init runs; while true, the back key no longer opens the exit
	 * prompt. Being static, it stays set for later instances.
	 */
	public static boolean isCanback;					//屏蔽返回键退出
	/**
	 * Keeps the start-of-game interstitial ad to one showing per process.
	 */
	public static boolean isStartGameAd=false;
	public static boolean isTan=false;
	
	@Override
	public void init() {
		isShowDialog = true;//显示免费礼包等窗口
		backNum = 0 ;
		isShowMenu = true;
		group = new Group();
		
		if(!isShowMusic){                         //进入主页播放背景音乐
			GSound.initMusic("bg.ogg");	
			GSound.playMusic(true);			
		}
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic(); //音乐设置关闭时暂停背景音乐
		}
		
		// Children draw in the order they are added, so the background goes first, then the
		// characters, then the buttons built in initDialog.
		initBackGround();
		initSpine();
		initDialog();
	
		// Runs on the first visit of a day, once the tutorial game has been played. days is
		// counted from the stored last login date, so it must be computed before the three setters
		// below overwrite that date.
		if(!MyUITools.judgeWhatDay()&&MyData.teach.isPlayGame()){//判断是否是今天第一次访问游戏
			int days=MyUITools.checkDay(Calendar.getInstance(),MyData.gameData.getFirstlandingYear(),MyData.gameData.getFirstlandingMounth(),MyData.gameData.getFirstlandingDay());
			MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));						//记录登陆日期
			// Calendar.MONTH is zero-based, so adding 1 stores the month as 1 to 12.
			MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);			//记录登陆日期
			MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));							//记录登陆日期
			MySignInDialog.day = MyData.gameData.getLandingDays();
			// The dialog is always obtained, but it is only added to the screen when isBANHAO is
			// false.
			signInDialog=(MySignInDialog) MyDialogFactory.getInstance().getDialog(10);      // 签到对话框
			if(!GameSpecial.isBANHAO){
				group.addActor(signInDialog);
			}
			
			MyData.dailyData.clearData();									//清除每日统计数据	
			// Card days drop by the number of days elapsed. For example, 10 days left and days = 3
			// gives 7. With days = 12 it gives -2, which is clamped to 0 and clears the bought
			// flag. The daily claim flag is reset either way.
			if(MyData.gameData.getMonthTime()>0){ //金卡剩余天数
				int monthTime=MyData.gameData.getMonthTime()-days;
				if(monthTime<=0){
					monthTime=0;
					MyData.gameData.setBuyMonth(false);
				}
				MyData.gameData.setMonthTime(monthTime);
				MyData.gameData.setMonthGet(false);
			}
			if(MyData.gameData.getWeekTime()>0){ //银卡剩余天数
				int weekTime=MyData.gameData.getWeekTime()-days;
				if(weekTime<=0){
					weekTime=0;
					MyData.gameData.setBuyWeek(false);
				}
				MyData.gameData.setWeekTime(weekTime);
				MyData.gameData.setWeekGet(false);
			}
			if(MyData.gameData.getMoonFreeTurntable()!=0){//重置免费转盘
				MyData.gameData.setMoonFreeTurntable(0);
			}
			MyData.gameData.setPetTimes((byte)0);       //重置宠物次数
			MyData.gameData.setLookVideoStall(0);
			MyData.gameData.setGetFreeLB(false);    //是否能领取新的免费礼包
			// Saved at once, into slot 0, so the daily resets persist even if the player leaves
			// before anything else is saved.
			GRecord.writeRecord(0, MyData.gameData);
 		}
				
		// An empty player name means first play: the head choice dialog is shown and the gift
		// popup below is suppressed.
		if(MyData.gameData.getPlayerName().equals("")){
			isShowDialog=false;
			group.addActor(new MyHeadChoiceDialog());
		
		}
		// One listener on the root is enough, because touch events on child actors bubble up to it
		// with the child as the event target.
		group.addListener(new MyInputListener()); 
		GStage.addToLayer(GLayer.map, group);

		// Resets the screen navigation history so that this screen is its only entry.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
		MyUITools.screenIndex = 0;
		MyUITools.list_screen.clear();
		MyUITools.list_screen.add(MyUITools.screenCurrentID);
		for(int i = 0;i < MyUITools.list_screen.size();i++){
			System.out.println(MyUITools.list_screen.get(i));
		}
		MyData.dailyData.addLandingNum(1);//记录登录次数
		
		//可以显示弹窗时
		if(GMain.payInter.getAB() != 0&&isShowDialog){
			// Trace from showNum = 0. The first visit only increments it to 1. The second visit
			// skips because showNum == 1, then increments it to 2. From the third visit on, the
			// gift is added unless one of the early-return checks hits.
			if(showNum!=1){
				if(showNum>1){
					//如果是开关接口,不再弹出
					if(GMain.payInter.getAB() == 4||MyUITools.isNoAandAD()){
						// This return leaves init early, so showNum, isCanback, the pending
						// payment replay and the start ad below are all skipped on this visit.
						return;
					}else{
						//弹出礼包
						GameSpecial.isCZorHH=1;
						GameSpecial.isShowNewLB=true;
						group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
					}
				}
			}
			showNum++;
			
			isCanback=true;
		}
		// Static flag, so this branch runs only on the first init in the process.
		if(!isTan){
			isTan=true;
			if(MyUITools.isNoAandAD()){
				if(!MyData.gameData.isGetHDLB()){
					if(MyZP.ishaveZP){
					}
				}
			}
		}
		if(GameSpecial.isHuaWei){
			// Each stored value is parsed as a pay index and reported as a successful payment. Its
			// key is deleted afterwards whether or not parsing succeeded, because a non-numeric
			// value's exception is swallowed.
			Map<String, String> sp = GMain.payInter.getSharedPreferences();
			Set<String> keys = sp.keySet();
			for(String key : keys){
				System.out.println("key====="+key);
				try {
					GMessage.payIndex=Integer.valueOf(sp.get(key));
					GMessage.sendSuccess();
				} catch (Exception e) {
				}
				GMain.payInter.delete(key);
			}
		}
		//开始游戏时展示插屏广告
		if(MyZP.startgame&&!isStartGameAd){
			if(MyUITools.isNoAandAD()){
				isStartGameAd=true;
				MyUITools.showInterstitialAd(null);
			}
			
		}
	}

	@Override
	public void run() {
		// The mode buttons move and scale through actions, so each frame copies a button's
		// position and scale onto its particle effect to keep the effect attached. The names
		// looked up here must match the names given when the buttons are constructed. Particles
		// are null for locked modes and are skipped.
		if(particle_endless!=null){
			particle_endless.setPosition(group.findActor("endless").getX(),group.findActor("endless").getY());
			particle_endless.setScale(group.findActor("endless").getScaleX());
		}
		if(particle_normal!=null){
			particle_normal.setPosition(group.findActor("normal").getX(),group.findActor("normal").getY());
			particle_normal.setScale(group.findActor("normal").getScaleX());
		}
		if(particle_inferno!=null){
			particle_inferno.setPosition(group.findActor("inferno").getX(),group.findActor("inferno").getY());
			particle_inferno.setScale(group.findActor("inferno").getScaleX());
		}
	}

	@Override
	public void dispose() {
		// Detaches and empties the root group, then clears every stage layer, which also drops the
		// overlay that initKey adds directly to the map layer.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		MyImage image_map0 = new MyImage(568, 0, 0, 0,Touchable.enabled);	
		group.addActor(image_map0);
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void initDialog() {
		//设置按钮
		group_menu = new Group();
		
		list_button = new ArrayList<MyImgButton>();
		GEffectGroup effect = new GEffectGroup();
		
		MyImgButton button_normal = new MyImgButton(MyAssetsTools.getRegion(183), 945,70, "normal", 4);
		// All mode particles are created into one shared GEffectGroup; it is added right after the
		// three mode buttons, so the effects draw over those buttons.
		particle_normal = MyParticleTools.getUIp(43).create(button_normal.getX(), button_normal.getY(), effect);
		
		// A mode counts as unlocked when isGeneralMapOpen passes. Locked modes get a different
		// image and no particle, which leaves the particle field null.
		MyImgButton button_inferno = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(3) ? 184 : 187), 925, 160, "inferno", 4);
		if(isGeneralMapOpen(3))
			particle_inferno = MyParticleTools.getUIp(44).create(button_inferno.getX(), button_inferno.getY(), effect);
		
		MyImgButton button_endless = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(5) ? 185 : 188), 905, 250, "endless", 4);
		if(isGeneralMapOpen(5)) 
			particle_endless = MyParticleTools.getUIp(45).create(button_endless.getX(), button_endless.getY(), effect);
		
		MyImgButton button_pk = new MyImgButton(MyAssetsTools.getRegion(186), 879, 340, "pk", 4);
				
		list_button.add(button_normal);
		list_button.add(button_inferno);
		list_button.add(button_endless);
		list_button.add(button_pk);
		
		// When isBANHAO is set, only the normal mode button stays visible. The particle for normal
		// is always created, so it needs no null check, unlike the other two.
		if(GameSpecial.isBANHAO){
			button_inferno.setVisible(false);
			button_endless.setVisible(false);
			button_pk.setVisible(false);
			particle_normal.setVisible(false);
			// 未解锁的模式没有粒子
			if(particle_inferno!=null)
				particle_inferno.setVisible(false);
			if(particle_endless!=null)
				particle_endless.setVisible(false);
		}
		
		// Staggered intro: button i starts at scale 0 and slides 250 px left over 0.3 + 0.1·i
		// seconds. That gives durations of 0.3, 0.4, 0.5 and 0.6 s, so the buttons land one after
		// another.
		for(int i = 0;i < list_button.size();i++){
			MyImgButton button = list_button.get(i);
			button.setOrigin(button.getWidth()/2,button.getWidth()/2);
			button.setScale(0);
			Action action = moveBy(-250, 0, 0.3f+(i*0.1f), Interpolation.swingOut);
			Action action1 = scaleTo(1, 1, 0.3f+(i*0.1f), Interpolation.swingOut);
			button.addAction(parallel(action, action1));
		}		
		// Starts below the screen at y -35; the 480 px rise below brings it to y 445.
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(175), 50, -35, "back", 4);
		
		button_menu = new MyImgButton(MyAssetsTools.getRegion(177), 779, -76, "menu", 0);
		button_menu.setOrigin(button_menu.getWidth()/2,button_menu.getHeight()/2);
		// Starts at -90 degrees; each menu toggle rotates it by 180 in one direction or the other.
		button_menu.setRotation(-90);
		
		// The title starts at y -130, tilted 25 degrees. It drops to y 102, then wobbles by -45,
		// +35, -25, +15 and -5 degrees. Those add up to -25, so it ends level at 0.
		final MyImage image_title = new MyImage(570, 169, -130, 4,Touchable.enabled);	
		MyImage zg=new MyImage("zhonggao2.png",104, 394, 0, 0);
		image_title.setName("title");
		image_title.setRotation(25);
		image_title.setOrigin(image_title.getWidth()/2, image_title.getHeight()/2);
		
		Action action_down = moveTo(169, 102, 0.3f, Interpolation.circleIn);
		// act returns true, so this action finishes on its first frame, after queuing the wobble
		// sequence once the drop completes.
		GSimpleAction action_rolate1 = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				image_title.addAction(sequence(rotateBy(-45, 0.1f),rotateBy(35, 0.1f), rotateBy(-25, 0.1f), rotateBy(15, 0.1f), rotateBy(-5, 0.1f)));
				return true;
			}
		};
		image_title.addAction(sequence(action_down,action_rolate1));
		
		// Positioned from button_menu's starting coordinates, 200 px left and 25 px up, before any
		// animation moves them. The frame then rises with group_menu.
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(176), button_menu.getX() - 200, button_menu.getY() + 25, 4);      	
		MyImgButton button_help = new MyImgButton(MyAssetsTools.getRegion(178), 435, -50, "help", 4);
		MyImgButton button_key = new MyImgButton(MyAssetsTools.getRegion(179), 505, -48, "key", 4);	
		MyImgButton button_announcement = new MyImgButton(MyAssetsTools.getRegion(181), 645, -50, "announcement", 4);
		MyImgButton button_set = new MyImgButton(MyAssetsTools.getRegion(182), 575, -50, "set", 4);
		

		group_menu.addActor(image_frame);
		group_menu.addActor(button_help);
		if(!GameSpecial.isBANHAO)
			group_menu.addActor(button_key);
		group_menu.addActor(button_set);
		group_menu.addActor(button_announcement);
		
		// The origin sits at the menu button, so scaling group_menu to 0 collapses the panel
		// toward that button.
		group_menu.setOrigin(button_menu.getX(),button_menu.getY());
		// The menu button, back button and menu panel all rise 480 px together, with the same
		// duration and easing, so they stay aligned.
		button_menu.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
		button_back.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
		group_menu.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
		
		group.addActor(button_normal);
		group.addActor(button_inferno);
		group.addActor(button_endless);
		group.addActor(effect);
		if(!GameSpecial.isBANHAO)
			group.addActor(button_pk);
		group.addActor(button_back);
		
		if(GameSpecial.isMoreGame){
			MyImgButton button_moreGame = new MyImgButton(MyAssetsTools.getRegion(74), 47, -105, "moreGame", 4);
			button_moreGame.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
			group.addActor(button_moreGame);
		}
		group.addActor(button_menu);
		group.addActor(image_title);
		if(GMain.payInter.getAB() == 0)group.addActor(zg);
		group.addActor(group_menu);
		
		// The extra buttons exist only when getAB() is non-zero, which is also the condition for
		// the popup block in init.
		if(GMain.payInter.getAB() != 0){
			MyImgButton button_collectFont = new MyImgButton(MyAssetsTools.getRegion(519), 220, -40, "collectFont", 4);
			button_collectFont.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
			
			MyImgButton button_reward = new MyImgButton(MyAssetsTools.getRegion(520), 310, -40, "reward", 4);
			button_reward.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
			
			MyImgButton button_turntable = new MyImgButton(MyAssetsTools.getRegion(335), 140, -45, "turntable", 4);
			button_turntable.addAction(moveBy(0, 480, 0.6f,Interpolation.bounceOut));
			group.addActor(button_collectFont);
			group.addActor(button_reward);
			group.addActor(button_turntable);
			
			
			
			if(GameSpecial.isNoSdk)button_reward.setVisible(false);
		
		}
		
	}

	/********************************************** 成员变量声明****************************************************/
	private boolean isShowMenu;
	/**********************************************实现功能函数*******************************************************/
	
	private void initSpine() {
		group_spine = new Group();
		SpineActor 	spine_ledi = new SpineActor(MyUITools.roleInset[0]);
		spine_ledi.setOrigin(spine_ledi.getWidth() / 2, spine_ledi.getHeight() / 2);
		spine_ledi.setScale(1.1f);
		spine_ledi.setPosition(285, 275);
		spine_ledi.setAnimation(0, "animation", true);
		
		SpineActor spine_kufei = new SpineActor(MyUITools.roleInset[2]);
		spine_kufei.setOrigin(spine_kufei.getWidth() / 2, spine_kufei.getHeight() / 2);
		spine_kufei.setPosition(425, 125);
		spine_kufei.setScale(0.8f);
		spine_kufei.setAnimation(0, "animation", true);
		
		SpineActor spine_duoduo = new SpineActor(MyUITools.roleInset[4]);
		spine_duoduo.setOrigin(spine_duoduo.getWidth() / 2, spine_duoduo.getHeight() / 2);
		spine_duoduo.setPosition(135, 315);
		spine_duoduo.setRotation(20);
		spine_duoduo.setScale(0.8f);
		spine_duoduo.setAnimation(0, "animation", true);
		
		SpineActor spine_xiaoai = new SpineActor(MyUITools.roleInset[1]);
		spine_xiaoai.setOrigin(spine_ledi.getWidth() / 2, spine_ledi.getHeight() / 2);
		spine_xiaoai.setScale(0.7f);
		spine_xiaoai.setPosition(455, 300);
		spine_xiaoai.setRotation(-20);
		spine_xiaoai.setAnimation(0, "animation", true);
		
		group_spine.addActor(spine_duoduo);
		group_spine.addActor(spine_kufei);
		group_spine.addActor(spine_xiaoai);
		group_spine.addActor(spine_ledi);
		
		// The group starts at y 500 with scale 0. It moves down 520 and then up 20, ending at y 0
		// after 0.3 s, while it scales to 1 over 0.6 s.
		group_spine.setOrigin(310, 240);
		group_spine.setScale(0);
		group_spine.setPosition(0, 500);	
		Action mo1 = moveBy(0, -520,0.15f,Interpolation.sineOut);
		Action mo2 = moveBy(0, 20,0.15f,Interpolation.sineIn);
		Action moAction = sequence(mo1,mo2);
		group_spine.addAction(parallel(moAction,scaleTo(1, 1, 0.6f, Interpolation.pow2Out)));
		group.addActor(group_spine);
	}
	
	/**
	 * Posts the hint to the render thread with Gdx.app.postRunnable. This lets it be called from
	 * the text input callback in initKey, which libGDX may invoke off that thread.
	 */
	public static void hint(final String hintStr,final Color color,final float y){ // 提示
		Gdx.app.postRunnable(new Runnable(){ // 调用渲染空间的资源
			@Override
			public void run() {
				MyHit.hint(hintStr, color, y);
			}			
		});
	}
	private void initKey() {
		// The overlay is 848×480 and touchable, so it swallows touches on the menu while the code
		// prompt is open. It is added to the map layer rather than to group, so MyInputListener
		// never sees touches on it.
		mengban= new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		Input.TextInputListener lisener=new Input.TextInputListener() {
			@Override
			public void input(String text) {
				// checkNum gives a negative value for an invalid code, or otherwise a reward
				// index. Each index can be redeemed once, as tracked by isGiftGet and setGiftGet.
				int group = GSecretUtil.checkNum(text);
				System.out.println(group+"====grooup");
				if(group < 0) {//无效激活码
					hint("激活码不正确",new Color(1, 1, 1, 1), 25);
					mengban.remove();
					mengban.clear();
				}else{
					if(GSecretUtil.isGiftGet(group)) {//已经兑换该奖励
						hint("激活码已兑换",new Color(1, 1, 1, 1), 25);
						mengban.remove();
						mengban.clear();
					}else{
						if(group == 0){
							MyData.gameData.addGold(5888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addRoleFrag(50);
							hint("恭喜获得5888金币、护盾X1、终极冲刺X1、芯片X50",Color.WHITE, 25);
						}else if(group == 1){
							MyGift.addDiamond20();
							hint("恭喜获得钻石X20",Color.WHITE, 25);
						}else if(group == 2){
							MyData.gameData.addDiamond(65);
							hint("恭喜获得钻石X65",Color.WHITE, 25);
						}else if(group == 3){
							MyData.gameData.addDiamond(180);
							hint("恭喜获得钻石X180",Color.WHITE, 25);
						}else if(group == 4){
							MyGift.addCZLB();
							hint("恭喜获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色",Color.WHITE, 25);
						}else if(group == 5){
							MyGift.addHHLB();
							hint("恭喜获得钻石X400,芯片X100 并获得新坐骑",Color.WHITE, 25);
						}else if(group == 6){
							MyGift.addTYLB();
							hint("恭喜获得护盾X1,钻石X15,金币X1500",Color.WHITE, 25);
						}else if(group == 7){
							MyGift.addXYLB();
							hint("恭喜获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝",Color.WHITE, 25);
						}else if(group == 8){
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addDiamond(20);
							hint("恭喜获得护盾X1,终极冲刺X1,钻石20",Color.WHITE, 25);
						}else if(group == 9){
							MyData.gameData.addItemDeathFly(1);
							MyData.gameData.addItemRelay(1);
							MyData.gameData.addDiamond(30);
							hint("恭喜获得终极冲刺X1,生命接力X1,钻石X30",Color.WHITE, 25);
						}else if(group == 10){
							MyGift.addJGLB();
							hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,钻石X50",Color.WHITE, 25);
						}else if(group == 11){
							MyGift.addGGLB();
							hint("恭喜获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10",Color.WHITE, 25);
						}else if(group == 12){
							MyData.gameData.setBuyWeek(true);
							MyData.gameData.setWeekTime(15);
							hint("恭喜获得超值银卡",Color.WHITE, 25);
						}else if(group == 13){
							MyData.gameData.setBuyMonth(true);
							MyData.gameData.setMonthTime(30);
							hint("恭喜获得超值金卡",Color.WHITE, 25);
						}else if(group == 14){
							MyData.gameData.addRoleFrag(10);	
							hint("恭喜获得进阶能量环X10",Color.WHITE, 25);
						}else if(group == 15){
							MyData.gameData.addRoleFrag(999);	
							hint("恭喜获得进阶能量环X999",Color.WHITE, 25);
						}else if(group == 16){
							MyData.gameData.addDiamond(10000);	
							hint("恭喜获得钻石X10000",Color.WHITE, 25);
						}else if(group == 17){
							// Adds 20 to each of the first 30 entries of the fragment array, so
							// that array must have at least 30 elements.
							for (int i = 0; i < 30; i++) {
								MyData.gameData.getFragmentHave()[i]+=20;
							}
							hint("恭喜获得所有法宝碎片各20个",Color.WHITE, 25);
						}else if(group == 18){
							MyData.gameData.addGold(9999);
							hint("恭喜获得金币X9999",Color.WHITE, 25);
						}else if(group == 19){
							MyData.gameData.addGold(1888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemDeathFly(1);
							hint("恭喜获得金币X1888,护盾X1,终极冲刺X1",Color.WHITE, 25);
						}else if(group == 20){
							MyData.gameData.addGold(2888);
							MyData.gameData.addItemShield(1);
							MyData.gameData.addItemRelay(1);
							hint("恭喜获得金币X2888,护盾X1,生命接力X1",Color.WHITE, 25);
						}else if(group == 21){
							MyData.gameData.addGold(3888);
							MyData.gameData.addItemShield(2);
							MyData.gameData.addItemDeathFly(1);
							hint("恭喜获得金币X3888,护盾X2,终极冲刺X1",Color.WHITE, 25);
						}else if(group == 22){
							MyData.gameData.addItemShield(20);
							MyData.gameData.addItemRelay(20);
							MyData.gameData.addItemDeathFly(20);
							MyData.gameData.addItemOpenFly(20);
							hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20",Color.WHITE, 25);
						}else if(group == 23){
							MyData.gameData.addDiamond(300);
							MyData.gameData.addGold(5000);
							hint("恭喜获得钻石X300,金币X5000",Color.WHITE, 25);
						}else if(group == 24){
							MyData.gameData.addGold(999);
							MyData.gameData.addRoleFrag(100);
							hint("恭喜获得金币X999,进阶能量环X100",Color.WHITE, 25);
						}else if(group == 25){
							MyData.gameData.addDiamond(50);
							MyData.gameData.addRoleFrag(100);
							hint("恭喜获得钻石X50,进阶能量环X100",Color.WHITE, 25);
						}else if(group == 26){
							MyData.gameData.addGold(2000);
							// Grants the lowest index from 0 to 29 that is not yet in
							// getMagicHave, and bumps the size counter to match. If all 30 are
							// owned, only the gold is given.
							for (int i = 0; i < 30; i++) {
								if(!MyData.gameData.getMagicHave().contains(i)){
									MyData.gameData.getMagicHave().add(i);
									MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
									break;
								}
							}
							hint("恭喜获得2000金币,装备X1",Color.WHITE, 25);
						}else if(group == 27){
							MyData.gameData.addDiamond(15);
							for (int i = 0; i < 30; i++) {
								if(!MyData.gameData.getMagicHave().contains(i)){
									MyData.gameData.getMagicHave().add(i);
									MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
									break;
								}
							}
							hint("恭喜获得5钻石,秘宝X1",Color.WHITE, 25);
						}else if(group == 28){
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemOpenFly(10);
							hint("恭喜获得芯片X50,开局冲刺X10",Color.WHITE, 25);
						}else if(group == 29){
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemRelay(5);
							hint("恭喜获得获得芯片X50,生命接力X5",Color.WHITE, 25);
						}else if(group == 30){
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得芯片X50,终极冲刺X5",Color.WHITE, 25);
						}else if(group == 31){
							MyData.gameData.addRoleFrag(50);
							MyData.gameData.addItemShield(10);
							hint("恭喜获得芯片X50,开局护盾X10",Color.WHITE, 25);
						}else if(group == 32){
							MyData.gameData.addDiamond(150);
							MyData.gameData.addGold(2888);
							MyData.gameData.addItemRelay(2);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得钻石X150,开局金币X2888,生命接力x2,终极冲刺x5",Color.WHITE, 25);
						}else if(group == 33){
							MyData.gameData.addDiamond(250);
							MyData.gameData.addGold(5888);
							MyData.gameData.addItemOpenFly(10);
							MyData.gameData.addItemShield(5);
							MyData.gameData.addItemDeathFly(5);
							hint("恭喜获得钻石X250,开局金币X5888,开局冲刺x10,护盾X5,终极冲刺x5",Color.WHITE, 25);
						}else if(group == 34){
							MyData.gameData.addDiamond(400);
							MyData.gameData.addGold(8888);
							MyData.gameData.addPower(10);
							MyData.gameData.addItemDeathFly(10);
							MyData.gameData.addItemShield(10);
							MyData.gameData.addItemRelay(10);
							hint("恭喜获得钻石X400,开局金币X8888,体力x10,终极冲刺x10,护盾X10,生命接力x10",Color.WHITE, 25);
						}
						// Reached for every non-negative, unclaimed index, including one that
						// matches no branch above. The index is marked claimed and the data saved
						// either way.
						mengban.remove();
						mengban.clear();
						GSecretUtil.setGiftGet(group);
						GRecord.writeRecord(0, MyData.gameData);						
					}									
				}
				
			}
			
			@Override
			public void canceled() {
				// Cancelling only removes the overlay; nothing is granted or marked.
				mengban.remove();
				mengban.clear();
			}
		};
	
		// getTextInput opens the platform input dialog and returns at once; the result arrives
		// later through the listener.
		Input input=Gdx.input;
		input.getTextInput
		(lisener, "激活码兑换", "", "请输入激活码");
	}
	
	/**
	 * Counts the entries of getRankOpen() that equal 1 and requires the count to be strictly
	 * greater than rankID. For example, with rankID 3, three open ranks gives false and four gives
	 * true.
	 */
	private boolean isGeneralMapOpen(int rankID) {
		boolean result = true;
		int rankOpenNum = 0;
		int[] rankOpen = MyData.gameData.getRankOpen();
		for(int i = 0;i < rankOpen.length;i++){
			if(rankOpen[i] == 1){
				rankOpenNum++;
			}
		}
		if(rankOpenNum <= rankID){
			result = false;
		}
		return result;
	}
	
	/**
	 * Holds a reward type paired with an amount; both constructors leave its fields as given.
	 */
	class Gift{
		MyReward.reward rewardType;
		int rewardNum;
		
		
		public MyReward.reward getRewardType() {
			return rewardType;
		}
		public void setRewardType(MyReward.reward rewardType) {
			this.rewardType = rewardType;
		}
		public int getRewardNum() {
			return rewardNum;
		}
		public void setRewardNum(int rewardNum) {
			this.rewardNum = rewardNum;
		}
		public Gift() {
			
		};
		public Gift(MyReward.reward rewardType, int rewardNum) {
			this.rewardType = rewardType;
			this.rewardNum = rewardNum;
		}
		
		
		
	}
	/**
	 * Reverses the intro animations. The moveBy and scaleTo added separately to each mode button
	 * run at the same time. The screen switch is chained after the title's 0.6 s drop, so it
	 * happens only after the exit animation has played.
	 */
	private void exitAction(final GScreen nextScreen) {
		for (int i = 0; i < list_button.size(); i++) {
			MyImgButton button = list_button.get(i);
			button.addAction(moveBy(250, 0, 0.3f+(i*0.1f), Interpolation.swingIn));
			button.addAction(scaleTo(0, 0, 0.3f+(i*0.1f), Interpolation.swingIn));
			
		}
				
		final MyImgButton button_back = (MyImgButton) group.findActor("back");
		button_back.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
		if(GameSpecial.isMoreGame){
			// "moreGame" is looked up only under the same flag that created it in initDialog.
			MyImgButton button_moreGame = (MyImgButton) group.findActor("moreGame");
			button_moreGame.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));			
		}
		
		button_menu.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
		group_menu.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
		
		group_spine.addAction(moveBy(600, 0, 0.6f, Interpolation.swingIn));
		group_spine.addAction(scaleTo(0, 0, 0.6f, Interpolation.swingIn));
		
		Action action = moveBy(0, -480, 0.6f, Interpolation.pow5In);
		GSimpleAction action_turn = new GSimpleAction(){
			@Override
			public boolean act(float delta) {
				// setScreen runs from inside the title's action once its drop ends. nextScreen was
				// built when the button was released.
				setScreen(nextScreen);
				return true;
			}
		};
		group.findActor("title").addAction(sequence(action,action_turn));
	}	
	/**
	 * When GameSpecial.isExit is set, exiting is handed to the pay interface. Otherwise a confirm
	 * prompt named "promptDialog" is shown, and that name is what the back-key check looks for.
	 * Neither parameter is read.
	 */
	public void exitAction(GScreen nextScreen, GSimpleAction action) {
		if(GameSpecial.isExit){
			GMain.payInter.exit();
			return;
		}
		
		MyPromptDialog.text = "是否退出游戏?";
		MyPromptDialog dialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
		dialog.setName("promptDialog");
		group.addActor(dialog);
	}
	@Override
	public void exitAction(boolean isBack) {
		// The back key opens the prompt only when no prompt is already open, the tutorial is
		// finished, sign-in is not in progress and isCanback is false.
		if(group.findActor("promptDialog") == null && MyUITools.isTeachFinished && !MySignInDialog.isSignin &&!isCanback){
			exitAction(null, null);
		}
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// In libGDX an InputListener only receives touchUp for a pointer whose touchDown
			// returned true, so only the first finger can trigger these buttons.
			return (pointer == 0);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed targets, such as the background and the characters, fall through without any
			// action.
			if(index == null || pointer > 1) return;
			
			if(index.equals("menu")){	
				GSound.playSound(61);
				// isShowMenu starts true in init, so the first press collapses the panel and
				// rotates the button by 180 degrees.
				isShowMenu = !isShowMenu;
				if (isShowMenu) {
					group_menu.addAction(scaleTo(1, 1, 0.2f));
					button_menu.addAction(rotateBy(-180, 0.2f));
				}else{
					group_menu.addAction(scaleTo(0, 0, 0.2f));
					button_menu.addAction(rotateBy(180, 0.2f));
				}
				GSound.playSound(61);
			}
			
			else if(index.equals("back")){
				exitAction(null, null);
				GSound.playSound(61);
			}
			
			else if(index.equals("help")){
				group.addActor(MyDialogFactory.getInstance().getDialog(0));
				GSound.playSound(61);
			}
			
			else if(index.equals("key")){
				initKey();
				GSound.playSound(61);
			}

			else if(index.equals("set")){
				group.addActor(MyDialogFactory.getInstance().getDialog(6));
				GSound.playSound(61);
			}
			
			else if(index.equals("customer")){
				// The static origin is set before the dialog is fetched from the factory.
				MyCustomerDialog.originX = 574;
				MyCustomerDialog.originY = 440;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(61);
			}
			
			else if(index.equals("announcement")){
				group.addActor(MyDialogFactory.getInstance().getDialog(5));
				GSound.playSound(61);
			}
			
			else if(index.equals("normal")){
				// Sets the static mode, map and screenID first, then starts the exit animation.
				// The new MyDisplayScreen is only shown when that animation ends.
				MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
				MyGamePlayData.mapType = MyConstant.MapType.ground;
				MyDisplayScreen.screenID = 0;
				exitAction(new MyDisplayScreen());
				GSound.playSound(61);
			}
			
			else if(index.equals("inferno")){
				// Locked modes show a hint instead; the unlock rule is the same as the one that
				// chose the button image in initDialog.
				if(isGeneralMapOpen(3)){
					MyGamePlayData.modeType = MyConstant.ModeType.inferno;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 1;
					exitAction(new MyDisplayScreen());
				}else{
					MyHit.hint("闯关模式解锁第3关后解锁", Color.WHITE, 25);
				}
				GSound.playSound(61);
			}
			
			else if(index.equals("endless")){
				if(isGeneralMapOpen(5)){
					MyGamePlayData.modeType = MyConstant.ModeType.endLess;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyDisplayScreen.screenID = 2;
					exitAction(new MyDisplayScreen());
				}else{
					MyHit.hint("闯关模式解锁第5关后解锁", Color.WHITE, 25);
				}
				GSound.playSound(61);
			}
			
			else if(index.equals("pk")){
				GSound.playSound(61);
				MyHit.hint("暂未开启", Color.WHITE, 25);
			}
			
			else if(index.equals("moreGame")){
				GSound.playSound(61);
				GMain.payInter.moreGame();
			}
			
			else if(index.equals("collectFont")){
				GSound.playSound(61);
				group.addActor(new ShuJiaFont());
			}
			
			else if(index.equals("reward")){
				GSound.playSound(61);
				group.addActor(new ChongZhi());
			}
			
			else if(index.equals("turntable")){
				GSound.playSound(61);
				group.addActor(new Turntable());
			}
			
			else if(index.equals("openHongbao")){
				GSound.playSound(61);
			}
		}
	}
}
