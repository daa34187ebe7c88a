/*
 * Builds an info strip for the selected role: background, quality image, name image, a row of
 * hearts and a level label, then drops it in by starting 480 below and moving up 480 over 0.6 s
 * with bounceOut. init reads screenId, and images are created only when it is 0, so setScreenId
 * matters only if called before init. The init steps must run in order, because the name is placed
 * from the quality image and the hearts from the name.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup{
	private int roleID;   //人物id 
	private MyCharacter character;  //实体人物
	private MyImage image_roleQuality;   //人物品质图片
	private MyImage image_roleName;  //人物名称
	private MyImage image_heart;  //爱心
	
	private int roleLev;  //人物等阶
	private int roleLevel;   //人物等级
	
	private int backgroundId;  //背景图片Id
	private int qualityId;   //品质
	private int nameId;  //名字
	private int heartNums;   //爱心数量
	private int screenId;  //画面区分id  
	
	@Override
	public void init() {
		roleID = MyData.gameData.getRoleSelectId();   //获取ID 
		character = MyCharacter.roleData.get(roleID);   //获取人物属性根据roleID
		initBackground();  //创建背景
		initRoleQuality();  //创建品质
		initRoleName();   //创建名字  
		initHeart();   //创建爱心 	
		initRoleLevel();   //创建等级及其各条属性  
		setY(-480);    //初始位置
		addAction(Actions.moveBy(0,480,0.6f,Interpolation.bounceOut));   //动作
	}

	@Override
	public void exit() {
	}
	
	public void setScreenId(int screenId){
		this.screenId = screenId;
	}
	
	public void setQualityId(int qualityId){
		this.qualityId = qualityId;
	}
	
	public void setNameId(int nameId){
		this.nameId = nameId;
	}

	/**
	 * Heart count is getHpMin plus one for each threshold in getHpLevAdd that the level reaches.
	 * For example, hpMin 3 with thresholds {5,10,20} at level 12 gives 5.
	 */
	public void setHeartNums(MyCharacter character) {
		this.heartNums = character.getHpMin();  //最小血量
		int lev[] = character.getHpLevAdd();
		int temp = 0;
		for(int i = 0; i < lev.length;i++){
			if(character.getLev()>= lev[i]){
				temp++;
			}
		}
		this.heartNums += temp;
	}
	
	private void initBackground(){
		MyImage image_background = null;
		if(screenId == 0){
			image_background = new MyImage(MyAssetsTools.getRegion(532),450 ,85, 4);
		}
		addActor(image_background);
	}
	
	/**
	 * Reads the advance stage for roleID, caches it in roleLev and returns it as the index into
	 * MyUITools.roleLev.
	 */
	private int getRoleLev() {
		roleLev =  MyData.gameData.getRoleAdvance()[roleID];
		return roleLev;
	}

	private void initRoleQuality(){
		if(screenId == 0){
			image_roleQuality = new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 285, 90, 4);
		}
		addActor(image_roleQuality);
	}
	
	private void initRoleName(){
		if(screenId == 0){
			image_roleName = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]), 
					image_roleQuality.getX()+ image_roleQuality.getWidth()/2 + MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2, 
					85, 4);  //名字X坐标 = 品质的X + 品质的Width/2 + 名字的Width/2
		}
		addActor(image_roleName);  
	}
	
	private void initHeart(){
		setHeartNums(character); 
		if(screenId == 0){
			heartNums = this.heartNums;
			// Hearts are spaced 28 px apart, starting from the name image's x plus half its width,
			// so initRoleName must have run first.
			for(int i = 0; i < heartNums; i++){
				image_heart = new MyImage(MyAssetsTools.getRegion(146), 
						image_roleName.getX() + image_roleName.getWidth()/2 + 28*i,
						75, 4);
				addActor(image_heart); 
			}
		}
	}
	
	private void initRoleLevel(){
		roleLevel = character.getLev(); 
		if(screenId == 0){
			// The level comes from the role's character data, not from its advance stage, which
			// picks the quality image.
			Label label_level = new Label("等级:" + roleLevel + "级" , new Label.LabelStyle(MyAssets.font, Color.GREEN)); 
			label_level.setPosition(460, 92);  //X为移动后位置
			addActor(label_level);
		}
		
	}

	
	
}
