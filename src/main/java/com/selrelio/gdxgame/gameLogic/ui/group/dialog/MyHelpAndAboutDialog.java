/*
 * Builds an in-game modal dialog with a dimming layer, a background panel, a title, two tab
 * images, a close button and two content groups, one holding help text and one holding game info.
 * init creates the panel group, fills it through getGroup, then pops it in with a scale animation.
 * One listener on the dialog reads the name of the touched actor. It switches tabs by swapping
 * textures and toggling which content group is visible, or scales the panel out and frees the
 * dialog. The listener relies on the fields that getGroup assigns, so it only works after init has
 * run.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 *游戏内： 帮助&关于弹窗
*/
public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {

	/**
	 * group is the animated panel, and group_help and group_about are the two tab contents,
	 * exactly one of which is visible at a time.
	 */
	private Group group,group_about,group_help;
	private MyImage image_help,image_about;
	private MyImage image_title;

	@Override
	public void init() {
		me = this;
		group = new Group();
		// getGroup adds children to the group created just above, so it must run after that
		// assignment. It also adds the dimming layer directly to this dialog before the panel, so
		// the layer draws beneath the panel.
		addActor(getGroup());
		// Touches on child actors bubble up to this listener, where event.getTarget() identifies
		// which child was hit.
		addListener(new MyInputListener());
		
		// Scaling starts at 0 around (424, 240), the center of the 848x480 area, so the panel
		// grows out from the screen center.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public Group getGroup() {
		group_about = new Group();
		group_help = new Group();
		
		// The dimming rectangle is full-screen size and belongs to the dialog, not the panel, so
		// it stays at full size while the panel scales.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,
				480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440),
				424, 250, 4);
		
		//弹窗标题
		image_title = new MyImage(MyAssetsTools.getRegion(311), 424, 92, 4);
		//帮助描述
		Label label_help = new Label("下铲: 点击下铲按钮人物下铲。\n跳跃: 点击跳跃按钮人物跳跃。\n二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n       段跳。\n滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔"
				+ "(角色\n       需要拥有滑翔技能)。\n三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n      段跳(角色需要拥有三段跳技能)。\n道具: 点击道具图标,使用道具。\n暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n       菜单。",new Label.LabelStyle(MyAssets.font, com.badlogic.gdx.graphics.Color.BLACK));
		//关于介绍	
		Label label_gameName = new Label("游戏名称: 奥特曼疯狂跑酷", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_gameType = new Label("游戏类型: 跑酷类", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_producer = new Label("开发公司: 示例游戏网络科技有限公司", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_contactNums = new Label("客服电话: 4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_versionNums = new Label(" version : 1.0.0", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		Label label_explain = new Label("本游戏版权归样例网络科技有限公司所有,\n游戏中的文字、图片等内容均为游戏版权所有者\n的个人态度或立场，炫彩互动（中国电信）对此\n不承担任何法律责任。", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		
		//加入组，设置静态位置
		label_help.setPosition(190, 135);

		label_gameName.setPosition(210, 155);
		label_gameType.setPosition(210, 180);
		label_contactNums.setPosition(210, 205);
		label_producer.setPosition(210, 230);
		label_explain.setPosition(210, 255);
		
		// The help tab is shown first, which matches the initial title region 311 and tab regions
		// 312 and 322.
		group_help.setVisible(true);
		group_about.setVisible(false);
		//标签按钮
		image_help = new MyImage(312, 659, 200, 4);
		image_help.setName("ghelp");
		image_help.setTouchable(Touchable.enabled);
		image_about = new MyImage(322, 659, 315, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);
		
		//关闭按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23),
				670,
				92,
				"cancel", 4);
		//加入
		group_help.addActor(label_help);
		
		group_about.addActor(label_gameName);
		group_about.addActor(label_gameType);
		// The disclaimer label is shown only when GameSpecial.isDXParent is set.
		if(GameSpecial.isDXParent)
			group_about.addActor(label_explain);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_about);
		group.addActor(image_help);	
		group.addActor(button_cancel);
		// The content groups are added after the background and tab images, so their text draws on
		// top of the panel.
		group.addActor(group_about);
		group.addActor(group_help);
		//返回组
		return group;
	}
	
	/**
	 * 触摸事件监听
	 */
	class MyInputListener extends InputListener {

		// 手指接触
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 is accepted on touch down, and since scene2d sends touchUp only for
			// accepted touches, multi-touch taps are ignored.
			return pointer == 0;
		}

		// 接触结束
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Actors without a name, such as labels or the background, fall through here and do
			// nothing.
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(index);
			// Each tab branch sets the title and both tab images together so that all three
			// reflect the selected tab, then swaps visibility and plays the tap sound.
			if (index.equals("ghelp")) {
				//弹窗标题
				image_title.setTextureRegion(MyAssetsTools.getRegion(311));
				image_help.setTextureRegion(MyAssetsTools.getRegion(312));
				image_about.setTextureRegion(MyAssetsTools.getRegion(322));
				
				group_help.setVisible(true);
				group_about.setVisible(false);
				GSound.playSound(61);
			} else if (index.equals("about")) {
				//弹窗标题
				image_title.setTextureRegion(MyAssetsTools.getRegion(320));
				image_about.setTextureRegion(MyAssetsTools.getRegion(321));
				image_help.setTextureRegion(MyAssetsTools.getRegion(319));
				
				group_help.setVisible(false);
				group_about.setVisible(true);
				GSound.playSound(61);
			} else if (index.equals("cancel")) {
				// Closing reverses the opening animation: the panel scales to 0 over 0.3s, and
				// only after that does the sequence run the free action.
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction freeAction = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								MyHelpAndAboutDialog.this.free();
								// Returning true finishes the action right after the single call
								// to free.
								return true;
							}
				};
				group.addAction(Actions.sequence(action, freeAction));
				
				GSound.playSound(62);
			}
		}
	}
}
