/*
 * Runs a pick-one-of-eight lucky draw: eight face-down cards sit in a 4×2 grid, and tapping one
 * draws a random reward for it, passes it to MyReward.addReward, then flips the other seven to
 * show the gift list built in init. init fills that list, creates groupClick before getGroup fills
 * it, and slides the content in. getGroup builds the background, grid and buttons. MyInputListener
 * handles the single pick and chains timed actions that reveal the result and bring in the
 * buttons. For payInter.getAB() == 3 those actions also show a price label and then either an ad
 * or an extra gift panel.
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
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	private Group group;
	/**
	 * Holds the eight tappable cards and image_text; disabling its touch after the first pick is
	 * what stops a second pick.
	 */
	private GGroupEx groupClick;
	private MyImgButton button_buyAll, button_undo;
	/**
	 * button_y is created only when GameSpecial.addgetRightTop is set and is otherwise null, which
	 * is why every later add checks it first.
	 */
	private MyImage button_y, image_text;

	/**
	 * Seven gifts, one for each card left after the pick; initLibao reads entry id - 1 with id
	 * running 1..7.
	 */
	private ArrayList<luckGift> list_libao;

	@Override
	public void init() {
		list_libao = new ArrayList<MyLuckyDrawDialog.luckGift>();

		// Both branches build seven parallel entries from the same index, so the three arrays must
		// stay the same length.
		if (GMain.payInter.getAB() != 3) {
			int[] libaoIDS = { 457, 463, 213, 457, 215, 214, 463 };
			String[] names = { "金币", "钻石", "开局冲刺", "金币", "护盾", "终极冲刺", "钻石" };
			int[] libaoNum = { 2500, 100, 10, 2500, 5, 5, 100 };

			for (int i = 0; i < libaoIDS.length; i++) {
				luckGift gift = new luckGift(libaoIDS[i], libaoNum[i], names[i]);
				list_libao.add(gift);
			}
		} else {
			int[] libaoIDS = { 458, 463, 460, 214, 215, 216, 457 };
			String[] names = { "金币", "钻石", "体力", "终极冲刺", "护盾", "生命接力", "金币" };
			int[] libaoNum = { 3888, 400, 10, 10, 10, 10, 5000 };

			for (int i = 0; i < libaoIDS.length; i++) {
				luckGift gift = new luckGift(libaoIDS[i], libaoNum[i], names[i]);
				list_libao.add(gift);
			}
		}

		group = new Group();
		// groupClick must exist before getGroup runs, because getGroup adds the cards to it.
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());

		// The dialog starts 480 up while its inner group is moved down 480 over 0.3 s, so the
		// content slides in from the top and eases to a stop.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));

	}

	@Override
	public void exit() {
	}

	/**
	 * Target size in pixels for a revealed gift icon, set by initLibao just before it builds that
	 * card's grow action: 55 for gift ids 457 and 463, 65 otherwise.
	 */
	private int scaleNum;

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	/** 淡入动作 */
	private void addAphleAction(Actor actor) {
		// Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s.
		Action alphaOut = Actions.alpha(0, 0);
		Action deAction = Actions.delay(0.8f);
		Action alphaIn = Actions.alpha(1, 0.3f);
		actor.addAction(Actions.sequence(alphaOut, deAction, alphaIn));
	}

	/**
	 * Index 0..7 of the picked card, parsed from its name; the fill loop in touchUp skips it.
	 */
	private int clickId;

	/**
	 * Adds a full 848×480 catcher carrying touchActor's name; a tap on it bubbles to the dialog's
	 * listener as if touchActor had been tapped.
	 */
	private void touchAnyWhere(Actor touchActor) {
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.setName(touchActor.getName());
		group.addActor(actor);
		actor.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Claiming touchDown is required for this actor to receive the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
	}

	/**
	 * Plain holder for one gift: its region id, its count shown as "x" plus num, and its display
	 * name.
	 */
	class luckGift {
		private int id;
		private int num;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public String getName() {
			return name;
		}

		public luckGift(int id, int num, String name) {
			super();
			this.id = id;
			this.num = num;
			this.name = name;
		}

	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440),
				424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(374), 424,
				52, 4);
		image_text = new MyImage(MyAssetsTools.getRegion(375), 430, 330, 4);
		image_text.standOut(1.15f);

		// GameSpecial.button chooses the layout of the buy and undo buttons; in each case they
		// start fully transparent and fade in after the pick.
		switch (GameSpecial.button) {
		case 0:
			// AB values 0 and 4 use atlas regions for the buy button; other values use the
			// qblq.png texture.
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(57), 284,
						435, "buyAll", 4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"), 284, 435,
						"buyAll", 4);
			}
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(58), 564,
					435, "undo", 4);

			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 1:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(67), 588,
						421, "buyAll", 4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"), 588,
						421, "buyAll", 4);
			}
			// With addgetRightTop the undo button moves to x 200, leaving the right-top spot at x
			// 660 to button_y.
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(255),
					GameSpecial.addgetRightTop ? 200 : 655, 52, "undo", 4);

			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 2:
			if (GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4) {
				button_buyAll = new MyImgButton(
						MyAssetsTools.getRegion(57), 588,
						421, "buyAll", 4);
			} else {
				button_buyAll = new MyImgButton(
						GAssetsManager.getTextureRegion("qblq.png"), 588,
						421, "buyAll", 4);
			}
			button_undo = new MyImgButton(
					MyAssetsTools.getRegion(254),
					GameSpecial.addgetRightTop ? 190:655, 52, "undo", 4);
			
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			
			break;

		default:
			break;
				}
		
		// AB 3 replaces any buy button chosen above with the qblq.png one at 588,421. This button
		// keeps full alpha.
		if (GMain.payInter.getAB() == 3) {
			button_buyAll = new MyImgButton(
					GAssetsManager.getTextureRegion("qblq.png"), 588, 421,
					"buyAll", 4);
		}

		group.addActor(image_background);
		group.addActor(image_title);
		// The delayed fade applies only when GameSpecial.delay is set, and not to layout 0.
		if (GameSpecial.button != 0 && GameSpecial.delay)
			addAphleAction(button_undo);

		if (GameSpecial.addgetRightTop) {
			// button_y takes the buy button's name, so a tap on it reaches the dialog listener
			// named like the buy button.
			button_y = new MyImage(MyAssetsTools.getRegion(271), 660, 52,
					button_buyAll.getName(), 4, Touchable.enabled);
		}

		// Column i sits at x = 254 + 110·i, with row 0 at y 150 and row 1 at y 260. For i = 2,
		// card "2" is at 474,150 and card "6" at 474,260. Frames are named "frame0".."frame7" and
		// cards "0".."7"; touchUp and initLibao look them up by these names.
		for (int i = 0; i < 4; i++) {
			MyImage image2 = new MyImage(MyAssetsTools.getRegion(438), 254 + i
					* 110, 150, "frame" + i, 4, Touchable.disabled);
			image2.setOrigin(image2.getWidth() / 2, image2.getHeight() / 2);
			group.addActor(image2);
			MyImage image3 = new MyImage(MyAssetsTools.getRegion(438), 254 + i
					* 110, 260, "frame" + (i + 4), 4, Touchable.disabled);
			image3.setOrigin(image3.getWidth() / 2, image3.getHeight() / 2);
			group.addActor(image3);
			MyImage image = new MyImage(MyAssetsTools.getRegion(376), 254 + i
					* 110, 150, i + "", 4, Touchable.enabled);
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			groupClick.addActor(image);
			MyImage image1 = new MyImage(MyAssetsTools.getRegion(376), 254 + i
					* 110, 260, (i + 4) + "", 4, Touchable.enabled);
			image1.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			groupClick.addActor(image1);
		}
		// groupClick is added after the frames so the cards draw on top of them.
		group.addActor(groupClick);

		// image_text is added last to groupClick, so it draws above the cards.
		groupClick.addActor(image_text);

		return group;
	}

	private void initGroup() {
		groupClick = new GGroupEx();
	}

	/**
	 * Reveals gift list_libao[id - 1] on card i: it flips the card and its frame, then shows the
	 * gift's count and name.
	 */
	private void initLibao(int i, int id) {
		int n = -1;
		Object[] values = new Object[8];
		Random random = new Random();
		HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
		final MyImage image = (MyImage) group.findActor(i + "");
		do {
			// 生成一个0-7内的随机数
			int number = random.nextInt(8);
			// 如果map中还未存在该下标对应的礼包，则保存在values
			if (!hashMap.containsKey(number)) {
				n++;
				values[n] = number;
				// 将该下标对应的礼包保存到map
				hashMap.put(number, number);
			}

		} while (hashMap.size() != 8);
		// id is 1..7 from the fill loop, so this reads list entries 0..6 and each of the seven
		// other cards gets a different gift.
		final luckGift gift = list_libao.get(id - 1);
		if (gift.getId() == 457 || gift.getId() == 463) {
			scaleNum = 55;
		} else {
			scaleNum = 65;
		}
		// Waits 0.4 s, after the picked card has flipped, then squeezes the card to zero width
		// over 0.3 s. It swaps in the gift texture at scale 0, waits 0.3 s, and grows to scaleNum
		// pixels. For a 110-px-wide card with scaleNum 55, the target scale is 55/110 = 0.5.
		image.addAction(Actions.sequence(Actions.delay(0.4f),
				Actions.scaleTo(0, 1, 0.3f), new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						image.setScale(0);
						image.setTextureRegion(MyAssetsTools.getRegion(gift
								.getId()));
						return true;
					}
				}, Actions.delay(0.3f),
				Actions.scaleTo(scaleNum / image.getWidth(), scaleNum
						/ image.getHeight(), 0.3f)));
		// The frame follows the same timing but returns to full scale, so frame and icon finish
		// together.
		group.findActor("frame" + i).addAction(
				Actions.sequence(Actions.delay(0.4f),
						Actions.scaleTo(0, 1, 0.3f), Actions.delay(0.3f),
						Actions.scaleTo(1, 1, 0.3f)));

		GNumSprite num_magic = new GNumSprite(
				MyAssetsTools.getRegion(398), "x"
						+ gift.getNum(), "x", -4, 4);
		num_magic.setScale(0);
		num_magic.setPosition(image.getX(), image.getY() + 33);
		// The count appears 33 px above the card after 1 s. Once it has grown to 0.8, the gift
		// name is added 45 px below, centred on the card's x.
		num_magic.addAction(Actions.sequence(Actions.delay(1),
				Actions.scaleTo(0.8f, 0.8f, 0.3f), new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						Label label = new Label(gift.getName(),
								new Label.LabelStyle(MyAssets.font,
										Color.WHITE));
						label.setPosition(image.getX() - label.getWidth() / 2,
								image.getY() - 45);
						group.addActor(label);
						return true;
					}
				}));
		group.addActor(num_magic);

	}

	/**
	 * Only for price mode 2. The label sits 20 px left of centre on the 848-wide screen, 10 px
	 * below the top. Its alpha comes from priceBlur: 0 gives 0.2, 1 gives 1, 2 gives 0.5, and any
	 * other value keeps the default tint.
	 */
	private void addlabel() {
		if (GameSpecial.price == 2) {
			Label label = new Label("购买28元礼包，立即获得价值128元豪华大礼包一份。",
					new Label.LabelStyle(MyAssets.font,
							MyUITools.color_price));
			label.setPosition(424 - label.getWidth() / 2 - 20, 480
					- label.getHeight() - 10);
			group.addActor(label);
			switch (GameSpecial.priceBlur) {
			case 0:
				label.setColor(1, 1, 1, 0.2f);
				break;
			case 1:
				label.setColor(1, 1, 1, 1);
				break;
			case 2:
				label.setColor(1, 1, 1, 0.5f);
				break;
			}
		}
	}

	private void addLabel1() {
		if (GameSpecial.price == 2) {
			Label label;
			String lqOrgm = "领取";
			// The verb in the label text defaults to one word, becomes the other for AB 2, and for
			// AB 3 depends on GameSpecial.isButtonLinqu.
			if (GMain.payInter.getAB() == 2) {
				lqOrgm = "购买";
			}
			if (GMain.payInter.getAB() == 3) {
				if (GameSpecial.isButtonLinqu) {
					lqOrgm = "领取";
				} else {
					lqOrgm = "购买";
				}
			}
			// priceBlur 2 shows a short price text at 590,76. Values 0, 1 and any other value show
			// the long top-centred text, yellow for 1.
			switch (GameSpecial.priceBlur) {
			case 0:
				label = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4001234567",
						new Label.LabelStyle(MyAssets.font,
								MyUITools.color_price));
				label.setPosition(424 - label.getWidth() / 2, 480
						- label.getHeight() - 10);
				break;
			case 1:
				label = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4001234567",
						new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label.setPosition(424 - label.getWidth() / 2, 480
						- label.getHeight() - 10);
				break;
			case 2:
				label = new Label("仅需20元", new Label.LabelStyle(MyAssets.font,
						MyUITools.color_price));
				label.setPosition(590, 76);
				break;
			default:
				label = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4001234567",
						new Label.LabelStyle(MyAssets.font,
								MyUITools.color_price));
				label.setPosition(424 - label.getWidth() / 2, 480
						- label.getHeight() - 10);
				break;
			}

			group.addActor(label);
		}
	}

	/**
	 * Handles the single card pick for the whole dialog; taps anywhere inside bubble here and are
	 * dispatched by the target actor's name.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer claims touchDown, so only it receives touchUp.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		String luckName;

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			// Unnamed actors such as backgrounds and labels are ignored.
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			System.out.println(index);

			// Only the card names "0".."7" start a draw; other names pass through without action.
			if (index.equals("0") || index.equals("1") || index.equals("2")
					|| index.equals("3") || index.equals("4")
					|| index.equals("5") || index.equals("6")
					|| index.equals("7")) {
				GSound.playSound(63);
				image_text.setVisible(false);
				clickId = Integer.parseInt(index);
				// Disabled right away, so further taps on any card are ignored while the reveal
				// runs.
				groupClick.setTouchable(Touchable.disabled);

				final MyImage image = (MyImage) groupClick.findActor(index);
				final MyImage image_frame = (MyImage) group
						.findActor("frame" + index);

				// The picked card and its frame squeeze to zero width over 0.3 s; actionShow then
				// runs after a matching 0.3 s delay, at the midpoint of the flip.
				image.addAction(Actions.scaleTo(0, 1, 0.3f));
				image_frame.addAction(Actions.scaleTo(0, 1, 0.3f));

				// Runs once: it draws the reward, swaps the picked card's face and grows it back,
				// credits the reward and starts the ongoing particle bursts.
				GSimpleAction actionShow = new GSimpleAction() {

					@Override
					public boolean act(float delta) {
						// The draw is limited to these MyLuck indices; 12, 15 and 18 are left out.
						MyLuck luck = MyLuck.getLuck(new int[] { 0, 1, 2, 3, 4, 5, 6,
								7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20 });

						luckName = luck.getType().getName();
						if (GMain.payInter.getAB() == 3) {
							image.setTextureRegion(MyAssetsTools
									.getRegion(495));
						} else {
							image.setTextureRegion(MyAssetsTools.getRegion(luck
									.getImage()
									+ ".png"));
						}
						image.setScale(0);
						int scaleNum;
						// Gold and Diamond icons are sized to 55 px, everything else to 65 px.
						// Both axes are scaled by the width.
						switch (luck.getType()) {
						case Gold:
						case Diamond:
							scaleNum = 55;
							break;
						default:
							scaleNum = 65;
							break;
						}
						image.addAction(Actions.scaleTo(
								scaleNum / image.getWidth(),
								scaleNum / image.getWidth(), 0.3f));
						image_frame.setTextureRegion(MyAssetsTools
								.getRegion(439));
						image_frame.addAction(Actions.scaleTo(1, 1, 0.3f));

						final GNumSprite num_magic = new GNumSprite(
								MyAssetsTools
										.getRegion(398),
								"x" + luck.getNum(), "x", -4, 4);

						num_magic.setOrigin(num_magic.getWidth() / 2,
								num_magic.getHeight() / 2);
						num_magic.setPosition(image.getX(), image.getY() + 33);
						num_magic.setScale(0);
						num_magic.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f));
						// For AB 3 the count sprite is built but never shown, and the card uses
						// fixed region 495.
						if (GMain.payInter.getAB() != 3) {
							group.addActor(num_magic);
						}

						Collections.shuffle(list_libao);// 打乱

						final GEffectGroup effect = new GEffectGroup();
						MyParticleTools.getUIp(58).create(image.getX(),
								image.getY(), effect);
						group.addActor(effect);

						if (GMain.payInter.getAB() != 3) {
							// Inserting at index 0 makes the buy button the first child, so it
							// draws under everything else in the group.
							group.addActorAt(0, button_buyAll);
							group.addActor(button_undo);
							if (null != button_y) {
								group.addActor(button_y);
							}
						}
						if(GMain.payInter.getAB() == 0){
							if (GameSpecial.isLTParent) {
								Label itemHint = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用",
										new Label.LabelStyle(MyAssets.font, Color.YELLOW));
								itemHint.setPosition(424 - itemHint.getWidth() / 2 + 55,
										480 - itemHint.getHeight());
								itemHint.setFontScale(0.8f);
								group.addActor(itemHint);
							}
						}
						// 随机礼包之后的一些显示
						button_buyAll.addAction(Actions.alpha(1, 0.3f,
								Interpolation.fade));
						button_undo.addAction(Actions.alpha(1, 0.3f,
								Interpolation.fade));

						// Group.findActor searches child groups too, so this also reaches the
						// cards inside groupClick.
						for (int i = 0; i < 8; i++) {
							group.findActor("" + i).setTouchable(
									Touchable.disabled);
						}

						MyReward.addReward(luck.getType(), luck.getNum());
						GSound.playSound(15);
						MyHit.hint("恭喜您获得" + luck.getType() + "X" + luck.getNum(),
								Color.WHITE, 25);
						// Returning false keeps this action on the group for as long as the group
						// runs it. Every 10th frame it fires a particle at a random point between
						// x 30..818 and y 30..450, keeping bursts 30 px inside the 848×480 area.
						group.addAction(new GSimpleAction() {
							private int index;

							@Override
							public boolean act(float delta) {
								index++;
								if (index % 10 == 0) {
									MyParticleTools.getUIp(0).create(
											GTools.getRandom(30, 818), GTools
													.getRandom(30, 450), effect);
								}
								return false;
							}
						});
						return true;
					}
				};
				// 点击礼包后，给ui所有组件的动作
				image.addAction(Actions.sequence(Actions.delay(0.3f),
						actionShow, new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								// luckName was set by actionShow earlier in this same sequence, so
								// these steps must stay in order. For AB 3 the name is replaced by
								// a fixed title.
								if (GMain.payInter.getAB() == 3) {
									luckName = "超值礼包";
								}
								Label label = new Label(luckName,
										new Label.LabelStyle(MyAssets.font,
												Color.WHITE));
								label.setPosition(image.getX() - label.getWidth()
										/ 2, image.getY() - 45);
								group.addActor(label);
								return true;
							}
						}, Actions.delay(2), new GSimpleAction() {
									@Override
									public boolean act(float delta) {
										// Two seconds after the reveal the buttons are attached
										// again, which for AB 3 is the first time they are added.
										group.addActorAt(0, button_buyAll);
										group.addActor(button_undo);
										if (null != button_y) {
											group.addActor(button_y);
										}

										if (GMain.payInter.getAB() == 3) {
											addlabel();
											if (GameSpecial.hand) {
												MyParticleTools.getUIp(55)
														.create(button_buyAll
																.getX(),
																button_buyAll
																		.getY(),
																group);
											}
											// Depending on MyUITools.isNoAandAD, it either shows
											// an interstitial ad or sets the flags and adds the
											// gift panel to the top layer.
											if (MyUITools.isNoAandAD()) {
												MyUITools
														.showInterstitialAd(null);
											} else {
												GameSpecial.isCZorHH = 1;
												GameSpecial.isShowNewLB = true;
												MyLuckyDrawScreen.isLuckGift = true;
												GStage.addToLayer(
														GLayer.top,
														MyGift.getInstance()
																.getGift(
																		MyGift.gift.jsdlb));
											}
										}
										return true;
									}
								}));

				// 生成随机礼包
				int j = 0;
				// Gives each unpicked card a gift index counting up from 1. With clickId 3, cards
				// 0, 1 and 2 get 1, 2 and 3, and cards 4..7 get 4..7.
				for (int i = 0; i < 8; i++) {
					if (i != clickId) {
						j++;
						initLibao(i, j);
					}
				}
				// The hand pointer on the buy button appears at once for AB other than 3. For AB 3
				// it is added later, after the 2 s delay.
				if (GMain.payInter.getAB() != 3) {
					if (GameSpecial.hand) {
						MyParticleTools.getUIp(55)
								.create(button_buyAll.getX(),
										button_buyAll.getY(), group)
								.setRotation(-80);
					}
				}
			}
		}
	}

}
