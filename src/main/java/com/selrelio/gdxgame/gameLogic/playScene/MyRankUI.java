/*
 * Builds and updates the in-run HUD and touch controls for one level, and scripts an optional
 * sequence in which a spine character called hama crosses the screen and leads into a MyIndiana
 * screen. init() must run first. It sets the goals, creates the MyRoleRun, adds the jump, squat or
 * hit buttons and touch zones, and calls initUI(), which picks widgets by MyGamePlayData.modeType
 * and playMode. It then adds this group to the sprite layer. Each frame, run() advances the role
 * while the status is ST_RUN, may start the hama sequence, and calls runUI(), which repeats the
 * same mode switch to refresh only the widgets that were built. Most state is read from or written
 * to statics on MyGamePlayData, MyRank and this class. Subclasses supply toMean(), which the pause
 * dialog calls.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction.GActInterface;
import com.selrelio.gdxgame.core.action.exAction.MyDelayAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPetSpine;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.GamePlayStatus;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.MapType;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.MyInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.PlayMode;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask.TaskType;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

public abstract class MyRankUI extends MyGroup {
	/**
	 * The task count shown by the inferno counter on the previous frame. runInfernoTaskNum
	 * compares against it to decide when the number should pop.
	 */
	private int tempNum;

//   二、跑图部分	
	private MyRoleRun roleRun;
	/**
	 * Returns null until init() has run, because initRoleRunMap is only called from there.
	 */
	public MyRoleRun getRoleRun() {
		return roleRun;
	}

	/**
	 * Runs before any touch listener is attached, because the jump zone's touchUp calls
	 * roleRun.setCanNotDown and needs roleRun to exist.
	 */
	private void initRoleRunMap() {

		roleRun = new MyRoleRun();

	}

//   三、UI绘制部分	
	public static int glidePressedIndex;
	/**
	 * Input flags are public statics, so they keep their values across instances unless other code
	 * resets them. glidePressedIndex counts jump presses while the glide ability is owned and is
	 * cleared on release. glideOneTime becomes false on the first release. glideTime is set to 2
	 * only when it is 0 and no release has happened yet.
	 */
	public static boolean glideOneTime = true;
	public static float glideTime;
	/**
	 * Set to 1 while the squat zone is held in run status and back to 0 on release.
	 */
	public static int squatPressedIndex;
	/**
	 * hitLight follows the role's horizontal centre (see runHitImage). hitlightsSprite holds the
	 * last hit particle so it can be moved along with it.
	 */
	private MyImage hitLight;
	private GParticleSprite hitlightsSprite;
	private MyImage bossHpBase;
	private MyImage bossHpBar;

	private void initUI() {
		switch (MyGamePlayData.modeType) {
		case endLess:
			addEndLessMeanBase();
			addEndLessNum();
			addPause();
			addHistoryMaxDistace();
			addPower();
			addEndLessBaoxiang();
			addEndLessFont();
			initHp();
			break;
		case GourdLegend:
			addGenerlTaskMeanBase();
			addTaskMeanNum();
			addPause();
			addTaskLastDistance();
			initHp();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				addBossHP();
				break;
			default:
				break;
			}
			break;
		case inferno:
			addInfernoTask();
			addPause();
			initHp();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				addBossHP();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		effect = new GEffectGroup();
		addActor(effect);
	}

	private void runUI() {
		switch (MyGamePlayData.modeType) {
		case endLess:
			runEndLessNum();
			runHistoryMaxDistace();
			runPower();
			runEndLessFont();
			break;
		case GourdLegend:
			runTaskNum();
			runLastDistance();
			checkIndianaSuccess();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				runBoss();
				checkBossBeKill();
				break;
			default:
				break;
			}
			break;
		case inferno:
			runInfernoTaskNum();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				runBoss();
				checkBossBeKill();
				break;
			case AttackMode:
				runHitImage();
				addTeachAttack();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void run(float delta) {
		super.run(delta);
		if (roleRun != null && MyGamePlayData.playStatus == GamePlayStatus.ST_RUN) {
			roleRun.runRole(delta);
			addIndiana();
		}
		runUI();

		if (!MyData.teach.isPlayGame()) {
			if (findActor("squat") != null && MyTeach.isShowSquat) {
				findActor("squat").setVisible(true);
			} else if (findActor("squat") != null) {
				findActor("squat").setVisible(false);
			}
			if (MyTeach.isShowJump) {
				findActor("up").setVisible(true);
			} else {
				findActor("up").setVisible(false);
			}
		}
	}

	/**
	 * goal1 to goal3 are set by initGoal, and finish1 to finish3 by the per-frame counters. They
	 * are static, so modes that initGoal skips keep the values from an earlier run.
	 */
	public static int goal1;
	public static int goal2;
	public static int goal3;
	public static int finish1;
	public static int finish2;
	public static int finish3;
	public static MyImage roleSkillBase;
	public static MyImage roleSkillBase1;
	public static GEffectGroup effect;
	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;
	/**
	 * Holds one heart image per hit point and is rebuilt by resetHp.
	 */
	GGroupEx groupHp;
	private GNumSprite numSprite1;
	private GNumSprite numSprite2;
	private MyImage distancePar;
	private GNumSprite distanceLast;
	private MyImage powerBar;
	private GNumSprite numberPer;
	public static GParticleSprite jianTouSprite;
	public GGroupEx itemTitle;
	private GNumSprite historyMaxDistace;
	private GNumSprite fontNum1;
	private GNumSprite fontNum2;
	private GNumSprite fontNum3;
	private GNumSprite fontNum4;
	private MyImage taskImg;
	private MyImage taskdw;

	/**
	 * 初始化当前血量
	 */

	private void initHp() {
		// Only created in the three modes handled by initUI, so resetHp needs this call to have
		// run first.
		groupHp = new GGroupEx();
		addActor(groupHp);
		resetHp();
	}

	/**
	 * Clears and rebuilds the icons from MyGamePlayData.hp, so it can be called again after hp
	 * changes. Icons sit 40 px apart starting at x=30, so hp=3 gives x=30, 70 and 110. The y is
	 * 70, or 40 in inferno mode.
	 */
	public void resetHp() {
		float offy = 0;
		if (MyGamePlayData.modeType == ModeType.inferno)
			offy = 30;
		groupHp.clear();
		for (int i = 0; i < MyGamePlayData.hp; i++) {
			MyImage xue = new MyImage(MyAssets.mapObjectsAtlas.findRegion("hp"),
					i * 40 + 30, 70 - offy, 4);
			groupHp.addActor(xue);
		}
	}

	/**
	 * Loot is a spine actor that trails hama, created in addHamaAction and freed in
	 * checkIndianaSuccess.
	 */
	private SpineActor Loot;
	/**
	 * Each isAddYes flag makes sure a task's completion effect, or its finishNum increment,
	 * happens only once.
	 */
	private boolean isAddYes1, isAddYes2, isAddYes3;
	private boolean isAddIndianaSpine;

	/**
	 * Runs once after MyGamePlayData.isIndianaOver becomes true, guarded by isAddIndianaSpine. It
	 * plays a ResultTC animation, "Success" when MyIndiana.isGetIndianaBX is false and "fail"
	 * otherwise; the fail case also saves the PlunderedTreasure achievement. It shows a cry or
	 * smile expression under the role, and decides how hama leaves the screen. Finally it calls
	 * MyRank.gameItem.eatItem_rush(6).
	 */
	private void checkIndianaSuccess() {
		if (MyGamePlayData.isIndianaOver && !isAddIndianaSpine) {
			isAddIndianaSpine = true;
			// Loot is freed here because the result animation replaces it. Its act override only
			// reads hama, so nulling Loot stops nothing else.
			Loot.free();
			Loot = null;
			SpineActor hamaResultTC = new SpineActor("ResultTC");
			if (!MyIndiana.isGetIndianaBX) {
				hamaResultTC.setAnimation(0, "Success", false);
			} else {
				hamaResultTC.setAnimation(0, "fail", false);
				MyData.achieventData.saveAchievementData(
						AchievementType.PlunderedTreasure, 1);
			}

			hamaResultTC.setPosition(0, 130);
			// Both listeners remove their own actor. end() disposes the result animation, while
			// event() reacts partway through it.
			hamaResultTC.addStateListener(new AnimationStateAdapter() {

				@Override
				public void end(TrackEntry entry) {
					hamaResultTC.remove();
					hamaResultTC.clear();
				}

				@Override
				public void event(TrackEntry entry, Event event) {
					// Hama's exit is tied to the "clean" event in the animation data, not to the
					// animation's end, so it starts at that point in the clip. The role first gets
					// face 2, and changeFace is skipped while its name is "squat".
					if (event.getData().getName().equals("clean")) {
						MyGamePlayData.role.setFace(2);
						if (!MyGamePlayData.role.getName().equals("squat")) {
							MyGamePlayData.role.changeFace();
						}

						// When isGetIndianaBX is false, hama runs 1048 px to the right over 3 s at
						// double animation speed, then frees itself and nulls the field.
						if (!MyIndiana.isGetIndianaBX) {
							hama.setTimeScale(2f);

							Action move = Actions.moveBy(1048, 0, 3f);

							Action free = GSimpleAction
									.simpleAction(new GActInterface() {

										@Override
										public boolean run(float delta,
												Actor actor) {
											hama.free();
											hama = null;
											return true;
										}
									});
							hama.addAction(Actions.sequence(move, free));
						} else {
							// In the other case, particle 54 appears at hama's X and at its Y
							// minus half its spine height. Hama then shrinks to 1% over 0.2 s and
							// is freed.
							MyParticleTools
									.getGAp(54)
									.create(hama.getX(),
											hama.getY() - hama.spineHeight / 2,
											MyRankMap.group_particle1_stop);
							hama.setOrigin(hama.getX(),
									hama.getY() - hama.spineHeight / 2);
							Action sacle = Actions.scaleTo(0.01f, 0.01f, 0.2f,
									Interpolation.pow2In);
							Action free = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {

										@Override
										public boolean run(float delta,
												Actor actor) {
											hama.free();
											hama = null;
											return true;
										}
									});
							hama.addAction(Actions.sequence(sacle, free));
						}
					}
				}
			});
			addActor(hamaResultTC);

			// Overrides act to re-place itself after super.act on every frame, at the role's X and
			// getH() below the role's Y, so it tracks the moving role until its end listener
			// removes it.
			SpineActor expression = new SpineActor("expression") {
				public void act(float delta) {
					super.act(delta);

					setPosition( MyGamePlayData.role.getX(),
							MyGamePlayData.role.getY()
									- MyGamePlayData.role.getH());
				}
			};
			if (!MyIndiana.isGetIndianaBX)
				expression.setAnimation(0, "cry", false);
			else {
				expression.setAnimation(0, "smile", false);
			}
			expression.setPosition(MyGamePlayData.role.getX(), MyGamePlayData.role.getY()
					- MyGamePlayData.role.getH());
			expression.addStateListener(new AnimationStateAdapter() {

				@Override
				public void end(TrackEntry entry) {
					expression.remove();
					expression.clear();
				}

			});
			addActor(expression);
			
			// The rush is started with argument 6 once the result sequence has been set up.
			MyRank.gameItem.eatItem_rush(6);

		}
	}

	
	/**
	 * Trigger distances for each GourdLegend level, indexed by generalModeRankID-1, so IDs 1 to 30
	 * are valid. The threshold is (entry-50)*50. Level 1 gives (170-50)*50=6000, while a 0 entry
	 * gives -2500, which any non-negative run distance already passes.
	 */
	int []indianaOut=new int[]{170,158,150,266,0,513,262, 561,244,0,655, 454,187, 238,0,709, 896,599, 394,0,362,
			135,216,258,0,220,702, 480,344,0};
	/**
	 * Null before the sequence starts and again after either exit path frees it. Anonymous actors
	 * created here read it in their act methods.
	 */
	public MyPetSpine hama;

	/**
	 * Starts the hama sequence once per run, guarded by the static isAddIndiana. It only runs in
	 * GourdLegend outside bossMode, once getRunOverX() reaches the level's threshold from
	 * indianaOut.
	 */
	private void addIndiana() {
		if (MyGamePlayData.modeType == ModeType.GourdLegend
				&& MyGamePlayData.playMode != PlayMode.bossMode
				&& MyRank.playMap.getRunOverX() >= (indianaOut[MyGamePlayData.generalModeRankID - 1] - 50) * 50
				&& !MyGamePlayData.isAddIndiana) {
			MyGamePlayData.isAddIndiana = true;
			// act is skipped while the role is dead, so hama's scripted action sequence freezes
			// instead of running on.
			hama = new MyPetSpine("hamo") {
				public void act(float delta) {
					if (!MyGamePlayData.role.getDead()) {
						super.act(delta);
					}

				}
			};
			// The setup calls pass fixed values, and setNoCheckScreen(true) is given before the
			// actor is put on the sprite layer.
			hama.setAIType(0);
			hama.setPosition(948, 0);
			hama.setCanEat(false);
			hama.addCheck(false);
			hama.setNoCheckScreen(true);
			addHamaAction();
			GStage.addToLayer(GLayer.sprite, hama);
		}

	}

	/**
	 * Builds one action sequence from the current position, so all offsets are fixed when it is
	 * built. With x=948 and role width W, the steps run as follows. Move 364 px left over 2 s to
	 * 584. Laugh. Move -364+W+80 over 3 s to 300+W. Switch to double speed. Move 280 right over
	 * 1.5 s to 580+W. Return to normal speed. Move 350 left over 2 s to 230+W. Then hand off to
	 * toIndiana.
	 */
	private void addHamaAction() {
		Action moveAction1 = Actions.moveBy(
				-(hama.getX() - 220) / 2, 0,
				2f);
		// Runs once when the first move ends. It may show the plot, turns the role to face 0,
		// attaches Loot to hama, and adds a smile expression over the role and a cry expression
		// over hama. Each expression removes itself when its animation ends.
		Action laugh = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// The plot, which pauses the game, is only shown when isIndianaTeach() returns
				// false.
				if(!MyData.gameData.isIndianaTeach()){
				addPlot();
				}
				MyGamePlayData.role.setFace(0);
				if(!MyGamePlayData.role.getName().equals("squat"))
				MyGamePlayData.role.changeFace();
				// Loot's position is refreshed before super.act, at hama's X minus 30 and Y minus
				// 60, and only while hama is still set.
				Loot = new SpineActor("Loot") {
					public void act(float delta) {
						if (hama != null)
							setPosition(hama.getX() - 30, hama.getY() - 60);
						super.act(delta);
					}
				};
				Loot.setAnimation(0, "start", false);
				// When the one-shot "start" animation ends, a looping "loop" animation is set on
				// track 1.
				Loot.addStateListener(new AnimationStateAdapter() {
					@Override
					public void end(TrackEntry entry) {
						Loot.setAnimation(1, "loop", true);
					}

				});
				GStage.addToLayer(GLayer.sprite, Loot);
				// The role expression is placed at the role's horizontal centre and getH() below
				// its Y, refreshed every frame before the spine updates.
				SpineActor expressionRole = new SpineActor("expression") {
					public void act(float delta) {

						setPosition( MyGamePlayData.role.getX()
								+ MyGamePlayData.role.getW() / 2,
								MyGamePlayData.role.getY()
										- MyGamePlayData.role.getH());

						super.act(delta);
					}
				};
				expressionRole.setAnimation(0, "smile", false);
				expressionRole.addStateListener(new AnimationStateAdapter() {

					@Override
					public void end(TrackEntry entry) {
						expressionRole.remove();
						expressionRole.clear();
					}

				});
				GStage.addToLayer(GLayer.sprite, expressionRole);
				SpineActor expressionHama = new SpineActor("expression") {
					public void act(float delta) {
						setPosition(hama.getX()+ hama.spineWidth/2,hama.getY()-hama.spineHeight );

						super.act(delta);
					}
				};
				expressionHama.setAnimation(0, "cry", false);
				expressionHama.addStateListener(new AnimationStateAdapter() {

					@Override
					public void end(TrackEntry entry) {
						expressionHama.remove();
						expressionHama.clear();
					}

				});
				GStage.addToLayer(GLayer.sprite, expressionHama);

				return true;
			}
		});
		// Uses the role's width at build time, so a later width change does not move this target.
		Action moveAction2 = Actions.moveBy(
				-(hama.getX() - 220) / 2
						+ MyGamePlayData.role.getW() + 80, 0, 3f);
		// Switches hama to double animation speed for the run that follows, and shows a smile over
		// it.
		Action change1 = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				hama.setTimeScale(2f);
				SpineActor expressionHama = new SpineActor("expression") {
					public void act(float delta) {
						super.act(delta);
						setPosition(hama.getX()+ hama.spineWidth/2,hama.getY()-hama.spineHeight );
						
					}
				};
				expressionHama.setAnimation(0, "smile", false);
				expressionHama.addStateListener(new AnimationStateAdapter() {

					@Override
					public void end(TrackEntry entry) {
						expressionHama.remove();
						expressionHama.clear();
					}

				});
				GStage.addToLayer(GLayer.sprite, expressionHama);
				return true;
			}
		});
		// Moves back to the right, then change2 returns the animation speed to 1.
		Action moveAction3 = Actions.moveBy(280, 0, 1.5f);
		Action change2 = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				hama.setTimeScale(1f);
				return true;
			}
		});
		
		// The final move left, just before the hand-off.
		Action moveAction4 = Actions.moveBy(-350, 0, 2f);
		// Hands hama and a follow-up action to clsEffects with argument 15. The follow-up pauses
		// the game and constructs MyIndiana.
		Action toIndiana=GSimpleAction.simpleAction(new GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				Action change = GSimpleAction
						.simpleAction(new GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								MyFail.setPause();// 去偷宝箱
								 new MyIndiana();
								return true;
							}
						});
				MyRank.gameItem.clsEffects(hama, change, 15);
				return true;
			}
		});
		hama.addAction(Actions.sequence(moveAction1, laugh, moveAction2,
				change1, moveAction3, change2, moveAction4,toIndiana));

	}
	
	/**
	 * Pauses everything and shows plot entry -2 on the top layer. Play resumes when the plot calls
	 * change(), which runs MyUItools.setALLRun().
	 */
	private void addPlot() {
		MyFail.setPause();
		MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(-2)) {
			
			@Override
			public void change() {
				MyUItools.setALLRun();
			}
		};
		GStage.addToLayer(GLayer.top, plot);
		
	}

	@Override
	public void init() {

		// initGoal must run before initUI, because the counters built there format goal1 and goal2
		// into their text. itemTitle is added early, so widgets added later draw above it.
		initGoal();
		initRoleRunMap();
		itemTitle = new GGroupEx();
		addActor(itemTitle);
		// isOperation() swaps sides. When true, the jump button sits at x=708 and squat or hit at
		// x=0; when false, the positions are reversed. The invisible touch zones follow the same
		// swap.
		MyImgButton up = new MyImgButton(
				MyAssets.mapObjectsAtlas.findRegion("054"), MyAssets.mapObjectsAtlas.findRegion("054"),MyData.gameData.isOperation() ? 708 : 0, 340,
				"up", 0,false);
		MyImgButton squat = new MyImgButton(MyAssets.mapObjectsAtlas
				.findRegion("056"), MyAssets.mapObjectsAtlas.findRegion("056"),  MyData.gameData.isOperation() ? 0 : 708, 340,
				"squat", 0,false);
		MyImgButton hit = new MyImgButton(MyAssets.mapObjectsAtlas
				.findRegion("057"), MyAssets.mapObjectsAtlas.findRegion("057"), MyData.gameData.isOperation() ? 0 : 708, 340,
				"hit", 0,false);
		// Starts at the role's horizontal centre. runHitImage keeps it there every frame in
		// AttackMode.
		hitLight = new MyImage(MyAssets.mapObjectsAtlas.findRegion("jingji_a01"),
					MyGamePlayData.role.getX() + MyGamePlayData.role.getW()
						/ 2, MyGamePlayData.role.getY(), 1);

		
		Actor jumpActor = new Actor();
		Actor squatActor = new Actor();
		Actor hitActor = new Actor();
		// The 848-wide screen is split into two 424-wide halves from y=70, 410 high. Jump takes
		// the half on its button's side. Squat and hit share the other half, and only one of them
		// is added.
		if(MyData.gameData.isOperation()){
		 jumpActor.setBounds(424, 70,
				424, 410);
		 squatActor.setBounds(0, 70, 424,
					410);
		 hitActor.setBounds(0, 70, 424,
					410);}else{
		 jumpActor.setBounds(0, 70,
						424, 410);
			 squatActor.setBounds(424, 70,  424,
						410);
			 hitActor.setBounds(424, 70,  424,
						410);
		}	
		addActor(up);
		addActor(jumpActor);
		// AttackMode replaces the squat control with the hit control and the hitLight image.
		if(MyGamePlayData.playMode==PlayMode.AttackMode){
			addActor(hit);
			addActor(hitActor);
			addActor(hitLight);
		}else{
			addActor(squat);
			addActor(squatActor);
		}
		// Only the button images are hidden. The invisible zones stay active, so touches still
		// work.
		if (!MyData.gameData.isShowButton()) {
			up.setVisible(false);
			squat.setVisible(false);
			hit.setVisible(false);
		}
		// Runs after the controls are added, so the mode widgets draw above the buttons.
		initUI();
		jumpActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning false refuses the touch. Scene2d then sends this listener no touchUp
				// for that pointer, so the glide reset below only follows accepted presses.
				if (MyGamePlayData.playStatus != GamePlayStatus.ST_RUN
						|| MyGamePlayData.itemTime_rush > 0
						|| MyRank.playMap.isFlyEnd()
						|| MyGamePlayData.isDeathFlyTime) {
					return false;
				}

				MyGamePlayData.role.toJump();
				// With the glide ability, each press raises glidePressedIndex. The first press,
				// before any release, also sets glideTime to 2 when it is still 0.
				if (MyData.playerAbility.isCanGilde()) {
					glidePressedIndex++;
					if (glideTime == 0 && glideOneTime) {
						glideTime = 2f;
					}
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Releasing ends the press count and stops glideTime from being set again. If the
				// role is in its "glide" state, setCanNotDown(false) lets it descend.
				if (MyData.playerAbility.isCanGilde()) {
					glidePressedIndex = 0;
					glideOneTime = false;
				}

				if (MyGamePlayData.role.getName().equals("glide")) {
					roleRun.setCanNotDown(false);
				}
			}
		});

		squatActor.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Accepted only in ST_RUN with MyGamePlayData.go set. Otherwise touchUp is not
				// delivered, and squatPressedIndex stays as it was.
				if (MyGamePlayData.playStatus == GamePlayStatus.ST_RUN
						&& MyGamePlayData.go) {
					squatPressedIndex = 1;
					return true;
				}
				return false;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				squatPressedIndex = 0;

			}

		});
		hitActor.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Sets hitLightIndex to 10, which runHitImage then counts down by one per frame,
				// and spawns particle 31 at hitLight's centre. touchUp sets the index straight
				// back to 0.
				if (MyGamePlayData.playStatus == GamePlayStatus.ST_RUN) {
					MyGamePlayData.hitLightIndex = 10;
					hitlightsSprite = MyParticleTools.getGAp(31).create(hitLight.getX()+hitLight.getWidth()/2, hitLight.getY()-hitLight.getHeight()/2,
							MyRankMap.group_particle1_stop);
					return true;
				}
				return false;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				MyGamePlayData.hitLightIndex = 0;

			}

		});
		// The HUD itself goes on the sprite layer, so everything added above draws there.
		GStage.addToLayer(GLayer.sprite, this);
	}
	/**
	 * Keeps the attack lesson to once per instance.
	 */
	private boolean isTeachAttack;
	private void addTeachAttack() {
		// Only reached in inferno AttackMode, and fires on level 3 once getRunOverX() plus the
		// role's offset from x=220 reaches 530. It pauses play, covers the 848x480 screen with 80%
		// black, and shows two images with a touch area on the top layer. Pressing there fires a
		// hit as the normal zone does. Releasing resumes play and removes all of it.
		if (MyGamePlayData.infernoRankID == 3&&!isTeachAttack&&MyRank.playMap.getRunOverX()+(MyGamePlayData.role.getX() - 220) >= 530) {
			isTeachAttack=true;
			MyFail.setPause();

			// The overlay and images are added to this group, but the touch area goes to the top
			// layer, so it also has to be removed separately on release.
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848,
					480);
			mengban.setColor(0, 0, 0, 0.8f);
	
			MyImage jiaxeImage = new MyImage(370, 424, 240, 4);
			MyImage hit = new MyImage(MyAssets.mapObjectsAtlas.findRegion("057"),
					0,  340, 0);
			addActor(mengban);
			addActor(jiaxeImage);
			addActor(hit);
			Actor actor = new Actor();
			actor.setBounds(25, 375, 85, 80);
			GStage.addToLayer(GLayer.top, actor);
			actor.addListener(new InputListener() {

				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (MyGamePlayData.playStatus == GamePlayStatus.ST_RUN) {
						MyGamePlayData.hitLightIndex = 10;
						hitlightsSprite = MyParticleTools.getGAp(31).create(hitLight.getX()+hitLight.getWidth()/2, hitLight.getY()-hitLight.getHeight()/2,
								MyRankMap.group_particle1_stop);
						return true;
					}
					return false;

				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					// Everything is resumed and removed on release even if the press was refused,
					// because touchUp only arrives after an accepted touchDown.
					MyUItools.setALLRun();
					mengban.remove();
					jiaxeImage.remove();
					hit.remove();
					actor.remove();
					actor.clear();
					MyGamePlayData.face = MyInterface.GameRunning;
				}
			});
		}
	}

	/**
	 * 绘制UI
	 */

	private void addInfernoTask() {

		// Inferno shows one counter at a time. From right to left it reads: unit image at x=778,
		// then "/goal" in numSprite2, then the count in numSprite1, then the task icon. The icon
		// and unit come from getTaskType1(), and runInfernoTaskNum redoes this right-to-left
		// layout every frame because numSprite1's width changes with the number.
		MyImage danwei = new MyImage(MyAssets.mapObjectsAtlas.findRegion(getTaskDW(MyRank.infernoTask.getTaskType1())), 
				778, 22, 2);
		
		numSprite1 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"), finish1, "/",

				0, 4);
		numSprite1.setScale(1.2f);
		numSprite2 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("num1"), "/" + goal1,

				"/", 0, 6);
		
	
		// numSprite2 is placed from danwei's X and width. numSprite1 is placed left of
		// numSprite2's number width, offset by half its own, because its width changes with the
		// number.
		numSprite2.setPosition(danwei.getX()-danwei.getWidth()-3, 22);
		numSprite1.setPosition(
				numSprite2.getX() - numSprite2.getNumImageWidth()
						- numSprite1.getNumImageWidth() / 2, 31.5f);
		
		// The task icon region is named "task" plus the int value of MyJudgeTask.exchange for the
		// type.
		taskImg=new MyImage(MyAssets.mapObjectsAtlas.findRegion("task"+
		(int)MyJudgeTask.exchange(MyRank.infernoTask.getTaskType1())), numSprite1.getX()-numSprite1.getNumImageWidth()/2-5, 22, 2);
		
		addActor(danwei);
		addActor(numSprite2);
		addActor(taskImg);
		addActor(numSprite1);
	}

	private void addGenerlTaskMeanBase() {
		MyImage scoreBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("093"), 190, 30,
				4);
		
		MyImage taskBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("094"), 524, 30,
				4);
		MyImage taskImg=new MyImage(MyAssets.mapObjectsAtlas.findRegion("task"+
		(int)MyJudgeTask.exchange(MyRank.generalModeTask.getType())), 388, 21, 0);
		
		addActor(scoreBase);
		addActor(taskBase);
		addActor(taskImg);
		// Boss tasks get no unit image, because getTaskDW returns null for them. taskdw then stays
		// null, and addTaskMeanNum checks for that before placing numSprite2.
		if(getTaskDW(MyRank.generalModeTask.getType())!=null){
			taskdw=new MyImage(MyAssets.mapObjectsAtlas.findRegion(getTaskDW(MyRank.generalModeTask.getType())), 
					664, 21, 2);
			
			addActor(taskdw);
		}
	}

	/**
	 * Maps the kinds of task that count things to "taska", and juli, biaoxianfen, great and
	 * perfect to "taskb" to "taske". boss and any type not listed return null.
	 */
	private String getTaskDW(TaskType type) {
		String imgname=null;
		switch (type) {
		case shaguai:
		case flyCoin:
		case jinbi:
		case tongbi:
		case block:
		case yinbi:
		case chuanhuoquan:
		case bonus:
		case superhulu:
		case hulu:
		case duodaodan:	imgname="taska";break;
		case juli:imgname="taskb";break;
		case biaoxianfen:imgname="taskc";break;
		case great:imgname="taskd";break;
		case perfect:imgname="taske";break;
		case boss:imgname=null;break;
		default:
			break;
		}
		return imgname;
	}

	

	private void addEndLessMeanBase() {
		MyImage scoreImage = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("060"), 7, 6, 0);
		MyImage distanceImage = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("062"), 270, 6, 0);
		addActor(scoreImage);
		addActor(distanceImage);

	}

	private void initGoal() {
		if (MyGamePlayData.modeType == ModeType.GourdLegend) {
			goal2 = MyRank.generalModeTask.getTarget();
			// The score goal is the task score plus 12 for each length unit beyond 10. For
			// example, score 5000 and length 110 give 5000+100*12=6200. goal2 is the task's own
			// target.
			goal1 = MyRank.generalModeTask.getScore()+(MyRank.generalModeTask.getLength()-10)*12;
			
		}
		if (MyGamePlayData.modeType == ModeType.inferno) {
			goal1 = MyRank.infernoTask.getTarget1();
			goal2= MyRank.infernoTask.getTarget2();
			goal3= MyRank.infernoTask.getTarget3();

		}
	}

	private void addTaskMeanNum() {
		// Both counters draw "finish/goal" from the "061" digit region. Their text is replaced
		// every frame by runTaskNum.
		numSprite1 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"), finish1 + "/"
						+ goal1,

				"/", 0, 6);
		numSprite2 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"), finish2 + "/"
						+ goal2,

				"/", 0, 6);
		numSprite1.setPosition(325, 22);
		// numSprite2 is only moved left of the unit image when one exists. Boss tasks hide it
		// below instead.
		if(taskdw!=null)
		numSprite2.setPosition(taskdw.getX()-taskdw.getWidth()-3, 22);
	
		addActor(numSprite1);
		addActor(numSprite2);
		if (MyRank.generalModeTask.getType() == TaskType.boss)
			numSprite2.setVisible(false);
	}

	private void addTaskLastDistance() {
		MyImage distaceParBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("40"), 439, 445,
				4);
		distancePar = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("39"), 441, 446,
				4);
		distancePar.getTextureRegion().flip(false, false);
		// The head image is chosen by a region name built from role_playId.
		MyImage roleHead = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("h"
						+ (MyGamePlayData.role_playId + 35)), 270, 443,
				4);
		distanceLast = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("069"), 0, 0,
				(byte) 4);
		distanceLast.setPosition(460, 420);

		MyImage julizhongdian = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("120"), 347, 410,
				0);
		MyParticleTools.getGAp(57).create(464, 430,
				MyRankMap.group_particle1_stop);
		addActor(distaceParBase);
		addActor(distancePar);
		addActor(roleHead);
		addActor(julizhongdian);

		addActor(distanceLast);
	}

	private void runLastDistance() {
		// Clips the bar to the share of distance run out of length-11. For example, length 111
		// with distance 50 shows 50/100, half of the region width. The float cast stops integer
		// division from giving 0.
		distancePar.setClipArea(
				MyAssets.mapObjectsAtlas.findRegion("39").getRegionX(),
				MyAssets.mapObjectsAtlas.findRegion("39").getRegionY()
						- MyAssets.mapObjectsAtlas.findRegion("39")
								.getRegionHeight(),
				(float) MyGamePlayData.distance
						/ (MyRank.generalModeTask.getLength() - 11)
						* MyAssets.mapObjectsAtlas.findRegion("39")
								.getRegionWidth(),
				MyAssets.mapObjectsAtlas.findRegion("39").getRegionHeight());

		// Remaining distance is clamped at 0. The first frame it reads 0 triggers runRankOver, and
		// the isRankOver check keeps it from repeating once that flag is set.
		distanceLast.setNum(Math.max(0, MyRank.generalModeTask.getLength()
				- 11 - MyGamePlayData.distance));
		if (distanceLast.getNum() == 0 && !MyGamePlayData.isRankOver) {
			MyRank.gameItem.runRankOver();
		}
	}

	private boolean isFinish1, isFinish2, isFinish3;

	private void runTaskNum() {
		if (numSprite1 != null && numSprite2 != null) {
			// finish1 is the live settlement score, and finish2 is the judge-task count for this
			// level's task type. Both are static, so other code can read them.
			finish1 = MySettlementData.getScore();
			finish2 = MyRank.judgeTask.getNum(MyRank.generalModeTask.getType());
			numSprite1.setNum(finish1 + "/" + goal1);
			numSprite2.setNum(finish2 + "/" + goal2);
			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
			}

			// Each goal's check mark is added once, when its isFinish flag first latches. It
			// starts at three times its size and spins 3600 degrees while shrinking to normal size
			// in 0.5 s, with sound 26 and a particle burst at that counter.
			if (isFinish2 && !isAddYes2) {
				MyImage gouImage = new MyImage(
						MyAssets.mapObjectsAtlas.findRegion("118"), 640, 13,
						0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3);
				// Both animations run in parallel over the same 0.5 s, so the spin and the shrink
				// end together.
				Action action = Actions.parallel(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
						Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes2 = true;
				GSound.playSound(26);
				MyParticleTools.getGAp(59).create(424, 30,
						MyRankMap.group_particle1_stop);
			}
			if (isFinish1 && !isAddYes1) {
				MyImage gouImage = new MyImage(
						MyAssets.mapObjectsAtlas.findRegion("118"), 324, 13,
						0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3);
				Action action = Actions.parallel(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
						Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes1 = true;
				GSound.playSound(26);
				MyParticleTools.getGAp(58).create(190, 30,
						MyRankMap.group_particle1_stop);
			}

		}

	}

	private void runInfernoTaskNum() {
		if (numSprite1 != null) {
			finish1 = MyRank.judgeTask.getNum(MyRank.infernoTask
					.getTaskType1());
			finish2 = MyRank.judgeTask.getNum(MyRank.infernoTask
					.getTaskType2());
			finish3 = MyRank.judgeTask.getNum(MyRank.infernoTask
					.getTaskType3());
			boolean isadd=false;
			// Shows the first of the three stages whose count has not passed its goal. With
			// goal1=5, a count of 5 still shows "5/5", and a count of 6 moves on to stage 2.
			if (finish1 <= goal1) {
				numSprite1.setNum(finish1);
				numSprite2.setNum("/" + goal1);
				if(finish1!=tempNum)
					isadd=true;
				tempNum=finish1;
			} else if (finish2 <= goal2) {
				numSprite1.setNum(finish2);
				numSprite2.setNum("/" + goal2);
				if(finish2!=tempNum)
					isadd=true;
				tempNum=finish2;
			} else if (finish3 <= goal3) {
				numSprite1.setNum(finish3);
				numSprite2.setNum("/" + goal3);
				if(finish3!=tempNum)
					isadd=true;
				tempNum=finish3;
			} else {
				// When all three counts are past their goals, numSprite2 keeps its last "/goal3"
				// text.
				numSprite1.setNum(finish3);

			}
		
			// The pop also fires when the stage changes and the new stage's count differs from the
			// last one shown. It is skipped while an earlier pop is still running, so quick
			// changes inside 0.2 s do not restart it.
			if(isadd){
				// The scale is reset to 1.2 before each pop. Growing to 2 over 0.2 s and snapping
				// back keeps the resting scale constant.
				if (numSprite1.getActions().size==0) {
					numSprite1.clearActions();
					numSprite1.setScale(1.2f, 1.2f);
					Action action1 = Actions.scaleTo(2, 2, 0.2f,
							Interpolation.swingOut);
					Action action2 = Actions.scaleTo(1.2f, 1.2f, 0);
					numSprite1.addAction(Actions.sequence(action1, action2));
				}
				
			}
			
			// Re-laid out every frame, right to left, so the icon stays beside a number whose
			// width changes.
			numSprite1.setPosition(
					numSprite2.getX() - numSprite2.getNumImageWidth()
							- numSprite1.getNumImageWidth() / 2, 31.5f);
			taskImg.setPosition(numSprite1.getX()-numSprite1.getNumImageWidth()/2-5, 22);
			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
				 
			}
			
			if (finish3 >= goal3) {
				isFinish3 = true;
			}

			// Each stage adds to finishNum once, when it first reaches its goal. Stages one and
			// two play sound 34.
			if (isFinish1 && !isAddYes1) {
				isAddYes1 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(34);
			}

			if (isFinish2 && !isAddYes2) {
				isAddYes2 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(34);
			}
			// The third stage plays sound 30 and sets the status to ST_OVER, which also stops role
			// movement in run().
			if (isFinish3 && !isAddYes3) {
				isAddYes3 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(30);
				MyGamePlayData.playStatus = GamePlayStatus.ST_OVER;
			}
		}

	}

	private void addEndLessNum() {
		numSprite1 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"),
				MyGamePlayData.score, "/",

				0, 6);
		numSprite2 = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"),
				MyGamePlayData.distance, "/",

				0, 6);
		numSprite1.setPosition(220, 22);
		numSprite2.setPosition(484f, 22f);

		addActor(numSprite1);
		addActor(numSprite2);
	}

	private void runEndLessNum() {
		if (numSprite1 != null && numSprite2 != null) {
			numSprite1.setNum(MySettlementData.getScore());
			numSprite2.setNum(MyGamePlayData.distance);
		}
	}

	private void addPause() {
		MyImgButton pause = new MyImgButton(
				MyAssets.mapObjectsAtlas.findRegion("059"), MyAssets.mapObjectsAtlas.findRegion("059"), 787, 2, "pause", 0);
		// touchDown returns true so that touchUp is delivered. Only the release opens the pause
		// dialog, whose toMean forwards to this group's abstract toMean.
		pause.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				new MyGamePause() {

					@Override
					public void toMean() {
						MyRankUI.this.toMean();

					}

				};
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		addActor(pause);
	}

	/**
	 * Called through the pause dialog's toMean. Each subclass decides what it does.
	 */
	public abstract void toMean();

	private void addHistoryMaxDistace() {
		historyMaxDistace = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("069"),
				MyData.gameData.getMaxDistance(), 0, (byte) 6);
		historyMaxDistace.setPosition(788, 130);
		// The base image region is chosen by a name built from the historical best run's role ID.
		MyImage historyMaxDistaceBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("m"
						+ (MyData.gameData.getHistoryDistanceRoleId() + 127)),
				843, 98, 2);
		addActor(historyMaxDistaceBase);
		addActor(historyMaxDistace);
	}

	private void runHistoryMaxDistace() {
		if (historyMaxDistace != null) {
			// Shows the larger of the stored best and the current distance, so it rises live once
			// this run passes the record.
			historyMaxDistace.setNum(Math.max(MyData.gameData.getMaxDistance(),
					MyGamePlayData.distance));
		}
	}

	private void addPower() {
		MyImage powerBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("071"), 453, 446,
				4);
		MyImage powerLinght = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("072"), 309, 446,
				4);
		powerBar = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("070"), 453, 440,
				4);
		numberPer = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("069"), MyGamePlayData.power / 8, 0, (byte) 6);
		numberPer.setPosition(451f, 434f);
		MyImage percentage = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("073"), 471, 446,
				4);
		addActor(powerBase);
		addActor(powerBar);
		addActor(powerLinght);
		addActor(numberPer);
		addActor(percentage);

	}

	private void runHitImage() {
		hitLight.setPosition(
				MyGamePlayData.role.getX() + MyGamePlayData.role.getW() / 2,
				MyGamePlayData.role.getY());
		if (hitlightsSprite != null)
			hitlightsSprite.setPosition(hitLight.getX()+hitLight.getWidth()/2, hitLight.getY()-hitLight.getHeight()/2);
		if (MyGamePlayData.hitLightIndex > 0)
			MyGamePlayData.hitLightIndex--;
	}
	private void addBossHP() {

		bossHpBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bosshp1"), 453, 430,
				4);
		bossHpBar = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bosshp2"), 452, 431,
				4);

		addActor(bossHpBase);
		addActor(bossHpBar);
	}

	private void runBoss() {

		if (bossHpBar != null && bossHpBase != null) {

			// Both images follow the boss, 330 below its Y.
			bossHpBar.setPosition(MyGamePlayData.boss.getX(),
					MyGamePlayData.boss.getY() - 330);
			bossHpBase.setPosition(MyGamePlayData.boss.getX(),
					MyGamePlayData.boss.getY() - 330);
		}

		if (!MyGamePlayData.isBossBeKill) {
			// The bar's clip width is blood/max HP times its width. For example, 300 of 1200 shows
			// a quarter. It is left unchanged once the boss is marked killed.
			bossHpBar.setClipArea(
					MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
					MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionY()
							- MyAssets.mapObjectsAtlas.findRegion("bosshp2")
									.getRegionHeight(),
					(float) MyGamePlayData.boss.getBossBlood()
							/ MyGamePlayData.boss.getBossMaxHP()
							* bossHpBar.getWidth(), bossHpBar.getHeight());
		}

	}

	private void checkBossBeKill() {

		// Runs once, on the first frame the boss's blood is at or below 0, guarded by
		// isBossBeKill.
		if (MyGamePlayData.boss != null &&MyGamePlayData.boss.getBossBlood() <= 0 && !MyGamePlayData.isBossBeKill) {
			MyParticleTools
					.getGAp(14)
					.create(MyGamePlayData.boss.getCenterX(),
							MyGamePlayData.boss.getCenterY(),
							MyRankMap.group_particle1_stop);
			// A red full-screen overlay goes into MyRankMap.mengbanEx, and the slow flag and
			// GStage timers are set for the death effect.
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848,
					480);
			mengban.setColor(1, 0, 0, 1);
			MyRankMap.mengbanEx.addActor(mengban);
			MyGamePlayData.slow = true;
			GStage.bossDeathDelta = 0;
			GStage.delayTime = 0;
			Action aphleAction1 = GSimpleAction
					.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							mengban.setColor(1, 0, 0, 1);
							return true;
						}
					});
			Action aphleAction2 = GSimpleAction
					.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							mengban.setColor(1, 1, 1, 1);
							return true;
						}
					});
			// The map background flashes red then white, each held 0.05 s, three times, which
			// takes 0.3 s.
			Action delayAphle1 = Actions.delay(0.05f);
			Action delayAphle2 = Actions.delay(0.05f);
			MyRank.playMap
					.getMapbg()
					.addAction(
							Actions.repeat(
									3,
									Actions.sequence(aphleAction1, delayAphle1,
											aphleAction2, delayAphle2)));
			// The boss task count is set to 1 and play is paused, with scrolling at 1.5, until the
			// delayed clean-up runs.
			MyRank.gameItem.clearBossKill();
			MyGamePlayData.isBossBeKill = true;
			MyRank.judgeTask.setNum(TaskType.boss, 1);
			// ST_PAUSE stops run() from moving the role for the 0.4 s before the delayed clean-up
			// sets ST_RUN again.
			MyGamePlayData.playStatus = GamePlayStatus.ST_PAUSE;
			MyRank.playMap.setScorllSpeed(1.5f,false,false);
			// After 0.4 s this restores the saved scroll speed, plays the burst effect and sound,
			// frees and removes the boss and its bars, resumes ST_RUN, removes the overlay, and
			// clears the slow and timer state.
			Action delay = Actions.delay(0.4f);
			Action action1 = GSimpleAction
					.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(),false,false);
							MyParticleTools.getGAp(16).create(
									424, 240, MyRank.playMap);
							GSound.playSound(8);
							MyGamePlayData.boss.free();
							GStage.removeActor(GLayer.sprite,
									MyGamePlayData.boss);
							removeActor(bossHpBar);
							removeActor(bossHpBase);
							MyGamePlayData.playStatus = GamePlayStatus.ST_RUN;
							MyRankMap.mengbanEx.removeActor(mengban);
							mengban.remove();
							mengban.clear();
							MyGamePlayData.slow = false;
							GStage.bossDeathDelta =0;
							GStage.delayTime =0;
							return true;
						}
					});
			Action action = Actions.sequence(delay, action1);
			addAction(action);

		}
	}

	private void runPower() {
		// On the sky map, power drains by 4 each frame. The early return at 0 or below also skips
		// the display update, so the bar keeps its last value.
		if (MyGamePlayData.mapType == MapType.sky) {
			if (MyGamePlayData.power <= 0) return;
			MyGamePlayData.power -= 4;
		}
		// Power is capped at 600 with the fast-go-sky ability and at 800 without it.
		if (MyGamePlayData.power >= (MyData.playerAbility.isFastGoSky() ? 6 * 100
				: 8 * 100))
			MyGamePlayData.power = MyData.playerAbility.isFastGoSky() ? 6 * 100
					: 8 * 100;
		// The percentage is power/8, capped at 100, so 400 shows 50. With the 600 cap, the highest
		// value shown is 75.
		numberPer.setNum(Math.min(100, MyGamePlayData.power / 8));
		// The clip width uses the same power/8/100 share, so power 800 fills the bar.
		powerBar.setClipArea(
				MyAssets.mapObjectsAtlas.findRegion("070").getRegionX(),
				MyAssets.mapObjectsAtlas.findRegion("070").getRegionY()
						- MyAssets.mapObjectsAtlas.findRegion("070")
								.getRegionHeight(),
				(float) MyGamePlayData.power / 8 / 100
						* MyAssets.mapObjectsAtlas.findRegion("070")
								.getRegionWidth(),
				MyAssets.mapObjectsAtlas.findRegion("070").getRegionHeight());
	}

	private void addEndLessBaoxiang() {

		MyImage baoxiangBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao00"), 550, 10, 0);

		// Three arrow slots sit at x=519, 600 and 681, each an overlay on a base image. The
		// overlays and the particle are public statics, so other classes can toggle them.
		bxJianTou1 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao199"), 519, 28,
				0);
		bxJianTou2 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao199"), 600, 28,
				0);
		bxJianTou3 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao199"), 681, 28,
				0);
		MyImage jiantouBase1 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao200"), 519, 28,
				0);
		MyImage jiantouBase2 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao200"), 600, 28,
				0);
		MyImage jiantouBase3 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("bao200"), 681, 28,
				0);

		// Only the first overlay starts hidden. The particle is placed at the first arrow's
		// centre.
		bxJianTou1.setVisible(false);

		addActor(baoxiangBase);
		addActor(jiantouBase1);
		addActor(jiantouBase2);
		addActor(jiantouBase3);
		addActor(bxJianTou1);
		addActor(bxJianTou2);
		addActor(bxJianTou3);
		jianTouSprite = MyParticleTools.getGAp(56).create(
				bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
				bxJianTou1.getY() + bxJianTou1.getHeight() / 2,
				MyRankMap.group_particle1_stop);
	}

	public void addRoleAddition() {
		// Three pieces start past the right edge of the 848-wide screen and slide in over 0.3 s.
		// They stay 5 s, slide back over 0.5 s, and then remove themselves.
		MyImage roleAddition = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("roleAddition"), 1070, 155,
				2);
		GNumSprite goldAddition = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"),
				MyData.playerAbility.getGoldBonus(), "/",

				0, 4);
		GNumSprite scoreAddition = new GNumSprite(
				MyAssets.mapObjectsAtlas.findRegion("061"),
				MyData.playerAbility.getScoreBonus(), "/",

				0, 4);
		scoreAddition.setPosition(1022, 178);
		goldAddition.setPosition(1022, 204);
		// Each piece has its own action chain, so all three move in parallel and each removes only
		// itself.
		Action moveAction1 = Actions
				.moveTo(840, 155, 0.3f, Interpolation.pow2Out);
		Action moveAction2 = Actions
				.moveTo(792, 204, 0.3f, Interpolation.pow2Out);
		Action moveAction3 = Actions
				.moveTo(792, 178, 0.3f, Interpolation.pow2Out);
		Action delay1 = Actions.delay(5f);
		Action delay2 = Actions.delay(5f);
		Action delay3 = Actions.delay(5f);
		Action moveBack1 = Actions.moveTo(1070, 155, 0.5f);
		Action moveBack2 = Actions.moveTo(1022, 204, 0.5f);
		Action moveBack3 = Actions.moveTo(1022, 178, 0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				roleAddition.remove();
				roleAddition.clear();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				goldAddition.remove();
				goldAddition.clear();
				return true;
			}
		});
		Action remove3 = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				scoreAddition.remove();
				scoreAddition.clear();
				return true;
			}
		});
		Action action1 = Actions.sequence(moveAction1, delay1, moveBack1,
				remove1);
		Action action2 = Actions.sequence(moveAction2, delay2, moveBack2,
				remove2);
		Action action3 = Actions.sequence(moveAction3, delay3, moveBack3,
				remove3);
		roleAddition.addAction(action1);
		goldAddition.addAction(action2);
		scoreAddition.addAction(action3);

		addActor(roleAddition);
		addActor(goldAddition);
		addActor(scoreAddition);
	}

	public void addItemTitle(int type, MyPoolSprite s) {
		// Clearing first lets a new pickup replace any banner still on screen.
		if (itemTitle != null) {
			itemTitle.clear();
		}
		MyImage itemTitleBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("equipment41"), 640, 230,
				0);
		AtlasRegion regionIcon = null;
		String labelName = null;
		float offx = 0;
		switch (type) {
		case 0:
			String name = MyGamePlayData.wish.getWish().getImgName();
			// Type 0 shows the current wish. Its icon region name is the image name without its
			// last four characters, so a name like "icon.png" becomes "icon".
			regionIcon = MyAssets.mapObjectsAtlas.findRegion(name.substring(0, name.length()-4));
			labelName = MyGamePlayData.wish.getWish().getName();
			break;
		case 1:
			// Type 1 picks by the sprite's flag and name. Flags other than 10, 11 or 16, and
			// unmatched names, leave the icon and label null. The flying items move the label 10
			// px left.
			switch (s.getFlag()) {
			case 10:
			case 11:
			case 16:
				if (s.getName().equals("item1")
						|| s.getName().equals("flyitem1")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
					labelName = "飞行冲刺";
					offx = -10;
				}
				if (s.getName().equals("item2")
						|| s.getName().equals("flyitem2")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("015");
					labelName = "飞行冲刺";
					offx = -10;
				}
				if (s.getName().equals("item3")
						|| s.getName().equals("flyitem3")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
					labelName = "金币磁石";

				}
				if (s.getName().equals("item4")
						|| s.getName().equals("flyitem4")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
					labelName = "浮梯";

				}
				if (s.getName().equals("item5")
						|| s.getName().equals("flyitem5")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
					labelName = "护盾";

				}
				if (s.getName().equals("item6")
						|| s.getName().equals("flyitem6")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
					labelName = "点石成金";

				}
				if (s.getName().equals("item7")
						|| s.getName().equals("flyitem7")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
					labelName = "巨人神力";

				}
				if (s.getName().equals("item9")) {
					regionIcon = MyAssets.mapObjectsAtlas
							.findRegion("giftlight1");
					labelName = "奥特之光";

				}
				if (s.getName().equals("item8")) {
					regionIcon = MyAssets.mapObjectsAtlas
							.findRegion("giftball1");
					labelName = "闪电球";

				}
				break;
			}

			break;

		default:
			break;
		}

		// The banner parts are built at fixed positions inside itemTitle. The group then slides
		// from x=250 to 30 over 0.2 s, holds 1.5 s, slides back over 0.15 s, and clears itself.
		MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
		Label itemLabel = new Label(labelName, new LabelStyle(MyAssets.font,
				new Color(1, 1, 1, 1)));
		// Alignment 8 is libGDX's Align.left, so the label text grows to the right of its
		// position.
		itemLabel.setAlignment(8);
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx,
				238);
		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		// The banner's slide starts from x=250 on every call.
		itemTitle.setPosition(250, 0);
		Action moveAction1 = Actions
				.moveTo(30, 0, 0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250, 0,
				0.15f);
		Action remove = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveAction1, delay, moveAction2,
				remove);
		itemTitle.addAction(action);

	}
	public void addItemTitle(int id) {
		// Same banner as the other overload, but the icon and label come from a fixed id from 0 to
		// 9, and it slides in only to x=65. An unknown id leaves both null.
		if (itemTitle != null) {
			itemTitle.clear();
		}
		MyImage itemTitleBase = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("equipment41"), 640, 230,
				0);
		AtlasRegion regionIcon = null;
		String labelName = null;
		float offx = 0;
		// Ids 6 and 8 use the same icon with different labels.
		switch (id) {
		case 0:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
			labelName = "飞行冲刺";
			offx = -10;
			break;
		case 1:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
			labelName = "金币磁石";
			break;
		case 2:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
			labelName = "浮梯";
			break;
		case 3:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
			labelName = "防护盾";
			break;
		case 4:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
			labelName = "点石成金";
			break;
		case 5:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
			labelName = "巨大胶囊";
			break;
		case 6:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("equipment29");
			labelName = "复活";
			break;
		case 7:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("equipment33");
			labelName = "终极冲刺";
			break;
		case 8:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("equipment29");
			labelName = "生命接力";
			break;
		case 9:
			regionIcon = MyAssets.mapObjectsAtlas.findRegion("equipment34");
			labelName = "开局冲刺";
			break;

		default:
			break;
		}

		MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
		Label itemLabel = new Label(labelName, new LabelStyle(MyAssets.font,
				new Color(1, 1, 1, 1)));
		itemLabel.setAlignment(8);
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx,
				238);
		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250f, 0);
		Action moveAction1 = Actions.moveTo(65, 0,
				0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250f, 0,
				0.15f);
		Action remove = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveAction1, delay, moveAction2,
				remove);
		itemTitle.addAction(action);

	}
	
	private void addEndLessFont() {
		// Only in endless mode, and only when getAB() is non-zero. runEndLessFont checks the same
		// value before touching the counters.
		if (MyGamePlayData.modeType == ModeType.endLess&&GMain.payInter.getAB()!=0) {
			// The repeated cycle is MyDelayAction.delay(3, 3, 6) followed by one spawn attempt.
			// Because repeat(-1) is used, it loops for as long as this group acts.
			Action delay = MyDelayAction.delay(3, 3, 6);
			Action font=GSimpleAction.simpleAction(new GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					// The spawn happens when Math.random() is at most 0.3. The pooled image is
					// placed at screen x 948 plus getRunOverX(), which puts it in the scrolled
					// map's coordinates.
					if(!(Math.random()>0.3)){
					int id=GTools.getRandom(1, 4);
					MyPoolImage s = MyPoolImage.getInstance(
							MyAssets.mapObjectsAtlas.findRegion("sj7"),
							948 + MyRank.playMap.getRunOverX(),
							240, 4,null,32);
					// The switch gives the image a score equal to id for ids 1 to 4.
					switch (id) {
					case 1:s.setScore(1);break;
					case 2:s.setScore(2);break;
					case 3:s.setScore(3);break;
					case 4:s.setScore(4);break;
					default:
						break;
					}
					// Four 0.23 s steps of -50, +50, +50 and -50 px add up to zero, so the image
					// bobs around its start height.
					Action flying1=Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut);
					Action flying2=Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn);
					Action flying3=Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut);
					Action flying4=Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn);
					Action flying =Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3,
							flying4));
					// A zero-duration moveBy repeated forever shifts the image by the current
					// scroll speed minus 1.5 once per act. That speed is read when the action is
					// built.
					Action flyThingMove = Actions
							.repeat(-1,
									Actions.moveBy(MyRank.playMap
											.getCurScorllSpeed() - 1.5f, 0, 0));
					s.addAction(Actions.parallel(flyThingMove, flying));
					// The image is added to the map's group 0, not to this HUD, so it lives in the
					// map's coordinates.
					MyRank.playMap
					.getMap()
					.getGroup(0)
					.addActor(s);
					}
					return true;
				}
			});
			// The infinite spawn loop is attached to this HUD group.
			Action repeat = Actions.repeat(-1, Actions.sequence(delay, font));
			addAction(repeat);
			MyImage font1=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj1"), 530, 50, 0);
			MyImage font2=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj2"), 600, 50, 0);
			MyImage font3=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj3"), 670, 50, 0);
			MyImage font4=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj4"), 740, 50, 0);
			MyImage x1=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 562, 72, 0);
			MyImage x2=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 632, 72, 0);
			MyImage x3=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 702, 72, 0);
			MyImage x4=new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 772, 72, 0);
			
			// The four counters mirror MyGamePlayData.shujiaoFontNum1 to 4 and are refreshed each
			// frame by runEndLessFont.
			fontNum1=new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum1, 0, (byte) 4);
			fontNum1.setPosition(586, 82);
			fontNum2=new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum2, 0, (byte) 4);
			fontNum2.setPosition(656, 82);
			fontNum3=new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum3, 0, (byte) 4);
			fontNum3.setPosition(726, 82);
			fontNum4=new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum4, 0, (byte) 4);
			fontNum4.setPosition(796, 82);
			addActor(font1);
			addActor(font2);
			addActor(font3);
			addActor(font4);
			addActor(x1);
			addActor(x2);
			addActor(x3);
			addActor(x4);
			addActor(fontNum1);
			addActor(fontNum2);
			addActor(fontNum3);
			addActor(fontNum4);
		
		}
	}
	
private void runEndLessFont() {
	// The null checks cover runs where addEndLessFont built nothing.
	if(GMain.payInter.getAB()!=0){
		if(fontNum1!=null)
			fontNum1.setNum(MyGamePlayData.shujiaoFontNum1);
		if(fontNum2!=null)
			fontNum2.setNum(MyGamePlayData.shujiaoFontNum2);
		if(fontNum3!=null)
			fontNum3.setNum(MyGamePlayData.shujiaoFontNum3);
		if(fontNum4!=null)
			fontNum4.setNum(MyGamePlayData.shujiaoFontNum4);
	}
}
	/**
	 * Nothing is released here. Actors added to other layers, such as hama, Loot and the spawned
	 * images, are removed only by their own actions and listeners.
	 */
	@Override
	public void exit() {

	}

}
