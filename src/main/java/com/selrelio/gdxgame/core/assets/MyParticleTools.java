/*
 * Manages the game's particle systems from two tables. Each row gives a particle file, its maximum
 * particle count, and "yes" if it draws additively. The load methods queue every file as a texture
 * atlas in the "uiParticle" or "gameParticle" pack through GAssetsManager. The init methods then
 * build one GParticleSystem per row and record the file name in particleMap. All lookups go
 * through particleMap, so they return null for any name not yet initialized. getUIp and getGAp
 * take names from the PAK_ASSETS name arrays, not from these tables, so a name found there but not
 * in a table also yields null.
 */
package com.selrelio.gdxgame.core.assets;

import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

import java.util.HashMap;

public class MyParticleTools {
	/**
	 * Both the key and the value are the particle file name, so the map works as a set of
	 * initialized names.
	 */
	private static HashMap<String, String> particleMap = new HashMap<String, String>();
	// 每项: 粒子文件名, 最大数量, 是否加色混合
	private static String[][] UIPARTICLE = { { "UI_tili.px", "1","yes" }, { "UI_jinbi.px", "1","yes" }, { "UI_zuanshi.px", "1","yes" },
			{ "UI_jiahao.px", "3","no" },

			{ "UI_button_renwu.px", "1","yes" }, 
			{ "UI_button_xunbao.px", "1","no" },
			{ "UI_button_shangdian.px", "1","no" }, 
			{ "UI_button_jubaopen.px", "1","yes" },
			{ "UI_button_mibao.px", "1","yes" },
			{ "UI_button_cjlq.px", "10","no" },
			// 推广礼包
			{ "UI_libao_tongyong.px", "1","yes" }, // 处于商店内个主窗口
			{ "UI_button_kefu.px", "1","yes" },
			// 商城礼包
			// 豪华礼包
			{ "UI_buyprop_haohualibao.px", "1","yes" }, { "UI_buyprop_chaozhilibao.px", "1","yes" },
			{ "UI_buyprop_goumai.px", "1","yes" }, { "UI_buyprop.px", "1","yes" },

			{ "UI_button_begin.px", "1","yes" },

			// 关卡模式购买
			{ "ui_main_juqing.px", "1","yes" }, { "ui_main_tiaozhan.px", "1","yes" }, { "ui_main_wuxian.px", "1","yes" },
			// 角色进阶
			{ "UI_juese_jiesuo.px", "1","yes" }, { "UI_JinJie_JiNeng.px", "1","yes" }, { "UI_lVUP_button01.px", "1","no" },
			{ "UI_jinjie_light01.px", "1","yes" }, { "UI_LVUP_jindutiao.px", "1","yes" }, { "UI_lVUP_button02.px", "1","no" },
			{ "UI_LVUP_light01.px", "1","yes" }, { "UI_lVUP_SJL.px", "1","no" },
			{ "UI_shangcheng_button01.px", "1","no" }, { "UI_teach_jiesuan.px", "1","yes" },

			// 聚宝盆
			{ "UI_jubaopen_zhouka.px", "1","yes" }, { "UI_jubaopen_yueka.px", "1","yes" },

			{ "UI_fabao_bglight.px", "1","yes" },
			// 寻宝
			{ "UI_xunbao1.px", "1","yes" }, { "UI_xunbao2.px", "1","yes" }, { "UI_xunbao_button10.px", "1","no" },

			{ "UI_xunbao_frame.px", "1","yes" }, { "UI_xunbao10.px", "1","yes" },

			{ "UI_box_open1.px", "1","yes" }, 
		
			{ "UI_rankup_flash.px", "1","yes" },
			// 会话框
			{ "UI_qiandao_duihuakuang.px", "1","yes" },
			// 地图
			{ "UI_map_pao.px", "1","no" }, { "UI_map_pao1.px", "1","yes" }, 
			{ "UI_map_effect.px", "1","yes" }, { "UI_map_effect1.px", "1","yes" },
			{ "mapsuo1.px", "1","yes" },
			// 黄金点
			{ "Orangepointappear.px", "1","no" },
			// 激活效果
			{ "PK_FaGuang.px", "1","yes" }, { "mapsuo2.px", "1","yes" },

			{ "UI_chongwudan01.px", "1","yes" }, { "UI_chongwudan02.px", "1","yes" }, { "UI_chongwu_bg.px", "1","no" },
			// 洗点
			{ "UI_dexing.px", "1","yes" },
			// 胜利奖励
			{ "UI_shengli_button01.px", "1","no" }, { "UI_shengli_point01.px", "1","yes" },
			// 无限奔跑 开箱
			{ "UI_box_open.px", "1","yes" },
			// 通关奖励 特效
			{ "UI_tongguanJL_boom.px", "1","yes" },
			// 复活特效
			{ "UI_FuHuoAnNiu.px", "1","yes" },

			{ "UI_zanting_chaozhilibao.px", "1","no" }, { "UI_jifeidian_flash.px", "1","yes" },

			{ "UI_buyLuck.px", "1","yes" },

			{ "ChengJiu_JieSsuo.px", "1","yes" }, { "bombstar.px", "1","yes" }, { "ui_teach_finger.px", "1","no" },{ "jifeidianef.px", "1","yes" }, };

	/**
	 * Uses the same three columns as UIPARTICLE. Counts go through Integer.parseInt, so they must
	 * be plain decimal digits, and any flag other than exactly "yes" means non-additive. Example:
	 * {"yancong_smoke2.px","20","no"} allows up to 20 particles and is not additive.
	 */
	private static final String[][] GAMEPARTICLE_NAME = {

			{ "anniu_chaojijuren.px", "1","no" }, { "beidongjineng.px", "2","yes" },

			{ "bgpoint.px", "1","yes" }, // 宝石 增加积分用

			{ "dandelion.px", "1","yes" }, // 一般效果

			{ "neon.px", "1","yes" }, // 一般效果

			{ "sakura.px", "1","yes" }, // 一般效果

			{ "big2S.px", "1","yes" },

			{ "big2S_RED.px", "1","yes" },

			{ "big2x2.px", "1","yes" },

			{ "big2x2_RED.px", "1","yes" },

			{ "big2x15.px", "1","yes" },

			{ "big2x15_RED.px", "1","yes" },

			// boss
			{ "bossbeijizhong.px", "1","yes" }, { "bossdeath.px", "1","yes" },
			// boss必杀技效果
			{ "bossfangjineng.px", "1","yes" },

			{ "bossjisha2.px", "1","no" }, { "bossskill033.px", "1","yes" },
			// 币的消失
			{ "coinDisappear.px", "1","yes" },
			// 进入关卡倒计时
			{ "countdown.px", "1","no" },
			// 道具变成宝石的幻化
			{ "daoju1.px", "1","yes" },

			{ "dianshiCJ.px", "1","yes" },

			{ "fly.px", "1","yes" },
			// 吃宝石加积分
			{ "flyS.px", "1","yes" },

			{ "flyx2.px", "1","yes" },

			{ "flyx15.px", "1","yes" },

			{ "get1k.px", "1","no" }, { "guankashengli1.px", "1","yes" }, { "guankashengli2.px", "1","no" }, { "jump2.px", "1","yes" },
			// 吸铁石
			{ "magnet.px", "1","yes" }, { "magnetS.px", "1","yes" },

			{ "missileFire.px", "1","yes" }, { "misslieLine.px", "1","yes" },
			// 终点
			{ "moveFog.px", "1","yes" }, { "paopao.px", "1","yes" },

			{ "shield.px", "1","yes" }, { "shieldClear.px", "1","yes" }, { "shieldS.px", "1","yes" }, { "shieldx2.px", "1","yes" },
			{ "shieldx15.px", "1","yes" }, { "space.px", "1","yes" }, { "space_BLUE.px", "1","yes" }, { "space1.px", "1","no" },
			{ "speed.px", "1","no" }, { "speedLine.px", "1","yes" },
			// 道具拾取粒子
			{ "tread.px", "1","yes" }, { "treadBig.px", "1","yes" },

			{ "UI_JieMianXiuGai_BaoXiang.px", "1","yes" }, { "UI_JieMianXiuGai_JianTou.px", "1","yes" },

			{ "ui_missiontext.px", "1","yes" },

			{ "UI_mubiaofenshu.px", "1","yes" },

			{ "UI_zhuahuobaoxiang.px", "1","yes" },

			{ "Ultramanchidaojv.px", "1","yes" }, { "anniu_dunpai.px", "1","no" }, { "anniu_ruyi.px", "1","no" },
			// 新技能
			{ "anniu_baodai.px", "1","no" },

			{ "anniu_molichongci.px", "1","no" },
			// 炉长
			{ "Luzhang_huoquan.px", "5","yes" },
			// 经纪人
			{ "jingji_beiji.px", "1","yes" }, { "jingji_gongji.px", "1","yes" },

			{ "yxz_3xing.px", "1","no" }, { "yancong_smoke.px", "1","no" }, { "yancong_smoke2.px", "20","no" },
			{ "Propattack.px", "1","yes" },

			{ "ULTRAMANDIANQIU.px", "6","yes" },
			{ "Ultramanguangxian.px", "1","yes" },

	};

  
	/**
	 * Unregistered names give null without consulting GParticleSystem; a registered name is passed
	 * on to GParticleSystem.getGParticleSystem.
	 */
	public static GParticleSystem getParticleSystem(String particleName) {
		String key = particleMap.get(particleName);
		return key == null ? null : GParticleSystem.getGParticleSystem(key);
	}

	/**
	 * The id indexes PAK_ASSETS.UIPARTICLE_NAME; that entry must exactly equal a file name
	 * registered by initUIparticle, or the result is null.
	 */
	public static GParticleSystem getUIp(int id) {
		String particleName = PAK_ASSETS.UIPARTICLE_NAME[id];
		return getParticleSystem(particleName);
	}

	/**
	 * Works like getUIp, but reads PAK_ASSETS.GAMEPARTICLE_NAME, whose entries are registered by
	 * initGAMEparticle.
	 */
	public static GParticleSystem getGAp(int id) {
		String particleName = PAK_ASSETS.GAMEPARTICLE_NAME[id];
		return getParticleSystem(particleName);
	}

	/**
	 * The name is registered before the system is built. This method keeps no reference to the new
	 * system, and calling it twice for one name builds a second GParticleSystem.
	 */
	public static void initParticles(String particleName, int maxParticles, boolean isAdditive, boolean isUIparticle) {
		particleMap.put(particleName, particleName);
		GParticleSystem ParticleSystem = new GParticleSystem(particleName, maxParticles, isUIparticle);
		ParticleSystem.setToAdditiveGroup(isAdditive);
	}

	public static void initUIparticle() {
		int max;
		boolean yes;
		// Example: {"UI_jiahao.px","3","no"} gives a maximum of 3 particles, no additive group,
		// and the UI flag set.
		for (int i = 0; i < UIPARTICLE.length; i++) {
			max = Integer.parseInt(UIPARTICLE[i][1]);
			// The comparison is case-sensitive, so "Yes" counts as false.
			yes = UIPARTICLE[i][2].equals("yes");
			initParticles(UIPARTICLE[i][0], max, yes, true);
		}
	}

	/**
	 * Only queues the atlases through GAssetsManager; initUIparticle builds the systems
	 * afterwards.
	 */
	public static void loadUIParticle() {
		for (int i = 0; i < UIPARTICLE.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(UIPARTICLE[i][0], "uiParticle");
		}
	}

	/**
	 * Passes false for the UI flag, which sets these systems apart from the UI ones built with
	 * true.
	 */
	public static void initGAMEparticle() {
		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			int max = Integer.parseInt(GAMEPARTICLE_NAME[i][1]);
			boolean yes = GAMEPARTICLE_NAME[i][2].equals("yes");
			initParticles(GAMEPARTICLE_NAME[i][0], max, yes, false);
		}
	}

	/**
	 * The pack name matches MyAssets.GAMEPARTICLE but is written here as a literal.
	 */
	public static void loadGAParticle() {
		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(GAMEPARTICLE_NAME[i][0], "gameParticle");
		}
	}

}
