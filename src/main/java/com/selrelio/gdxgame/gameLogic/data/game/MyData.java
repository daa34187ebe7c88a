/*
 * Static hub for save data and config tables. readRecords loads records 0 to 3; for any record
 * that cannot be read it builds initial values and writes them back. run is called every frame: it
 * regenerates power and counts down the two video cooldowns, mirroring the remaining times into
 * gameData so the next save keeps them. The load methods parse JSON tables into static
 * collections, and most clear their collection first, so a reload replaces the data. The nested
 * classes only carry the parsed values.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyGRes;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask.TaskType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.data.record.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 游戏数据：存档（记录 0 到 3）以及 data/ 下的配置表。
 */
public class MyData {

	/** 体力恢复一点所需的秒数 */
	public static final int POWER_TIME = 300;
	/** 体力自然恢复的上限 */
	public static final int POWER_MAX = 10;

	/**
	 * Stays null until readRecords runs.
	 */
	public static MyGameData gameData;
	public static MyAchieventData achieventData;
	public static MyDailyTask dailyData;
	public static MyTeachGroup teach;
	/**
	 * Not assigned anywhere in this class.
	 */
	public static MyPlayerAbility playerAbility;

	/**
	 * A skill's position is its id, and MyCharacter's skill arrays index into this list.
	 */
	public static ArrayList<RoleSkill> roleSkillData = new ArrayList<RoleSkill>();
	public static ArrayList<MapPlace> generalModeMapPlace = new ArrayList<MapPlace>();
	public static ArrayList<MapPlace> infernoMapPlace = new ArrayList<MapPlace>();
	public static HashMap<Integer, GeneralModeTask> generalModeTaskData = new HashMap<Integer, GeneralModeTask>();
	public static HashMap<Integer, InfernoTask> infernoTaskTaskData = new HashMap<Integer, InfernoTask>();
	public static HashMap<Integer, PlotData> plotData = new HashMap<Integer, PlotData>();
	public static HashMap<Integer, BGData> bgData = new HashMap<Integer, BGData>();
	/** 地图物件表：0 地图图片，1 地图精灵；下标为物件 id */
	@SuppressWarnings("unchecked")
	public static Array<ObjData>[] objData = new Array[2];
	/** 物件块（金币阵型等），id 1 到 140 */
	public static HashMap<Integer, CoinLump> coinLumpData = new HashMap<Integer, CoinLump>();
	/** 转盘奖品：每项 {MyReward id, 数量, 权重} */
	public static ArrayList<int[]> lotteryData = new ArrayList<int[]>();
	/** 关卡用的背景和物件块：普通关卡为关卡 id，炼狱为 100 + 关卡 id，无尽为 0 */
	public static HashMap<Integer, DropRankID> dropRankIDData = new HashMap<Integer, DropRankID>();

	/**
	 * Kept in memory as remaining seconds, but saved in gameData as absolute millisecond
	 * deadlines.
	 */
	public static double shopADtime;// 商店看视频的冷却（秒）
	public static double petADtime;// 宠物看视频的冷却（秒）
	/**
	 * Keeps POWER_TIME until readRecords replaces it with the saved countdown.
	 */
	public static float runTime = POWER_TIME;// 下一点体力恢复的倒计时（秒）

	/**
	 * 启动时读取全部存档；没有存档（或存档读不出）的记录用初始值建立并写入。须在第一个界面用到 gameData 之前调用。
	 */
	public static void readRecords() {
		gameData = newGameData();
		if (!GRecord.readRecord(0, gameData)) {
			// A fresh default replaces the instance the failed read used, so the written record
			// holds only initial values, whatever that read left behind.
			gameData = newGameData();
			GRecord.writeRecord(0, gameData);
		}
		achieventData = new MyAchieventData();
		if (!GRecord.readRecord(1, achieventData)) {
			achieventData = new MyAchieventData();
			GRecord.writeRecord(1, achieventData);
		}
		dailyData = new MyDailyTask();
		if (!GRecord.readRecord(2, dailyData)) {
			dailyData = new MyDailyTask();
			GRecord.writeRecord(2, dailyData);
		}
		// All nine teaching flags start false.
		teach = new MyTeachGroup(false, false, false, false, false, false, false, false, false);
		if (!GRecord.readRecord(3, teach)) {
			teach = new MyTeachGroup(false, false, false, false, false, false, false, false, false);
			GRecord.writeRecord(3, teach);
		}
		// A saved countdown of 0 or less restarts from the full POWER_TIME.
		runTime = gameData.getTime() > 0 ? gameData.getTime() : POWER_TIME;
		long now = System.currentTimeMillis();
		// Converts the saved deadline back to seconds remaining. A deadline 90000 ms from now
		// gives 90.0, and a deadline already past gives 0.
		petADtime = Math.max(0, (gameData.getPetAdtime() - now) / 1000.0);
		shopADtime = Math.max(0, (gameData.getShopAdtime() - now) / 1000.0);
	}

	/** 新存档：数组长度与 MyGameData.read 读取的长度一致 */
	private static MyGameData newGameData() {
		// Both arrays have 30 slots. The first five roles and the first three mounts start at
		// level 1.
		int[] roleLev = new int[30];
		int[] mountLev = new int[30];
		for (int i = 0; i < 5; i++) {
			roleLev[i] = 1;
		}
		for (int i = 0; i < 3; i++) {
			mountLev[i] = 1;
		}
		boolean[] rolePurchased = new boolean[30];
		// Only role 0 starts out owned.
		rolePurchased[0] = true;
		// the first normal and inferno levels are open from the start
		int[] rankOpen = new int[100];
		int[] infernoOpen = new int[100];
		rankOpen[0] = 1;
		infernoOpen[0] = 1;
		// The arguments are positional and must follow MyGameData's constructor order; power
		// starts at POWER_MAX.
		return new MyGameData(POWER_MAX, 0, 20, 1000, true, true, true, true, false, 0, 0, 0, 0, 0, roleLev,
				rolePurchased, new int[30], 0, new boolean[30], new boolean[30], new ArrayList<Integer>(), -1, 0, -1,
				mountLev, new boolean[30], "", 0, false, 0, 0, 0, "", 0, 0, 0, false, new int[100], rankOpen,
				new int[100], new int[10], new int[100], infernoOpen, new int[100], new int[10], new boolean[10], 0,
				0, 0, 0, new int[] { -1, -1, -1 }, 0, new ArrayList<Integer>(), new int[100], false, false, 0, 0,
				false, false, false, 0, false, 0, 0, false, 0, new int[10], 0, new boolean[20], 0, false, false,
				false, false, (byte) 0, 0, 0, false, 0);
	}

	/**
	 * 每帧调用：体力不满时倒计时恢复体力，并让看视频的冷却走下去。剩余时间随下一次写记录 0 保存。
	 */
	public static void run(float delta) {
		// At full power the timer is held at the full period, so regeneration after spending power
		// starts a fresh 300 s wait.
		if (gameData.getPower() >= POWER_MAX) {
			runTime = POWER_TIME;
		} else {
			runTime -= delta;
			// At most one point comes back per frame, and any overshoot is dropped. With 0.01 s
			// left and a delta of 0.02, the timer goes back to 300, not 299.99.
			if (runTime <= 0) {
				runTime = POWER_TIME;
				gameData.addPowers(1);
			}
		}
		// Rounded up, so 0.2 s left is saved as 1 and never as 0. A saved 0 would mean a full
		// period on the next start.
		gameData.setTime((int) Math.ceil(runTime));
		long now = System.currentTimeMillis();
		if (petADtime > 0) {
			petADtime -= delta;
			// The deadline is rebuilt from the current time every frame. Once the cooldown drops
			// to 0 or below, updates stop and the saved deadline lies in the past, which
			// readRecords turns into 0.
			gameData.setPetAdtime(now + (long) (petADtime * 1000));
		}
		if (shopADtime > 0) {
			shopADtime -= delta;
			gameData.setShopAdtime(now + (long) (shopADtime * 1000));
		}
	}

	/** 读取 data/ 下的 json 配置表 */
	public static JsonValue readJson(String fileName) {
		// fileName is given without its extension; .json is appended before GRes resolves the data
		// path.
		return new JsonReader().parse(GRes.readTextFile(GRes.getDataPath(fileName + ".json")));
	}

	private static ArrayList<MapPlace> loadMapPlace(String fileName) {
		ArrayList<MapPlace> list = new ArrayList<MapPlace>();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			// Each entry is an array of x, y and image name.
			list.add(new MapPlace(v.getInt(0), v.getInt(1), v.getString(2)));
		}
		return list;
	}

	public static void loadGeneralModeMapPlaceData(String fileName) {
		generalModeMapPlace = loadMapPlace(fileName);
	}

	public static void loadInfernoMapPlaceData(String fileName) {
		infernoMapPlace = loadMapPlace(fileName);
	}

	public static void loadRoleSkillData(String fileName) {
		roleSkillData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			// Each entry is an array of image name, info, attribute name and value; the id is the
			// entry's position.
			roleSkillData.add(new RoleSkill(roleSkillData.size(), v.getString(0), v.getString(1), v.getString(2),
					v.getFloat(3)));
		}
	}

	public static void loadGeneralModeTaskData(String fileName) {
		generalModeTaskData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			GeneralModeTask task = new GeneralModeTask();
			// Element 0 is the level key, and a repeated key overwrites the earlier task.
			task.length = v.getInt(1);
			task.score = v.getInt(2);
			// valueOf throws IllegalArgumentException for any name that is not a TaskType
			// constant.
			task.type = TaskType.valueOf(v.getString(3));
			task.target = v.getInt(4);
			generalModeTaskData.put(v.getInt(0), task);
		}
	}

	public static void loadInfernoTaskData(String fileName) {
		infernoTaskTaskData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			InfernoTask task = new InfernoTask();
			task.roleID = v.getInt(1);
			task.mountID = v.getInt(2);
			task.petID = v.getInt(3);
			task.playMode = MyConstant.PlayMode.valueOf(v.getString(4));
			// Element 5 holds the three task types, element 6 the three targets and element 7 the
			// rewards.
			JsonValue types = v.get(5);
			JsonValue targets = v.get(6);
			task.taskType1 = TaskType.valueOf(types.getString(0));
			task.taskType2 = TaskType.valueOf(types.getString(1));
			task.taskType3 = TaskType.valueOf(types.getString(2));
			task.target1 = targets.getInt(0);
			task.target2 = targets.getInt(1);
			task.target3 = targets.getInt(2);
			JsonValue rewards = v.get(7);
			// The reward array alternates type and amount: type, num, type, num.
			task.rewardType1 = MyReward.reward.valueOf(rewards.getString(0));
			task.rewardNum1 = rewards.getInt(1);
			task.rewardType2 = MyReward.reward.valueOf(rewards.getString(2));
			task.rewardNum2 = rewards.getInt(3);
			infernoTaskTaskData.put(v.getInt(0), task);
		}
	}

	public static void loadObjData(int id) {
		Array<ObjData> list = new Array<ObjData>();
		// The table is named obj plus id. id must be 0 or 1, since objData has exactly two slots.
		for (JsonValue v = readJson("obj" + id).child; v != null; v = v.next) {
			ObjData obj = new ObjData();
			obj.name = v.getString(0);
			obj.flag = v.getInt(1);
			// A JSON null in slot 2 becomes a null area.
			obj.area = v.get(2).isNull() ? null : v.get(2).asIntArray();
			obj.score = v.getInt(3);
			list.add(obj);
		}
		// Replaces that table as a whole rather than merging into it.
		objData[id] = list;
	}

	public static void loadBG(String fileName) {
		bgData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			BGData bg = new BGData();
			// Each background is keyed by its id field; the elements are kept in file order.
			JsonValue es = v.get("elements");
			bg.bgElement = new BGElement[es.size];
			for (int i = 0; i < es.size; i++) {
				JsonValue e = es.get(i);
				BGElement element = new BGElement();
				element.type = e.getInt(0);
				element.imageName = e.getString(1);
				element.x = e.getFloat(2);
				element.y = e.getFloat(3);
				element.loopLength = e.getInt(4);
				element.loopNum = e.getInt(5);
				bg.bgElement[i] = element;
			}
			bgData.put(v.getInt("id"), bg);
		}
	}

	public static void loadPlot(String fileName) {
		plotData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			PlotData plot = new PlotData();
			JsonValue es = v.get("elements");
			plot.plotElement = new PlotElement[es.size];
			for (int i = 0; i < es.size; i++) {
				JsonValue e = es.get(i);
				PlotElement element = new PlotElement();
				// Both the image type and the position are narrowed to bytes.
				element.imgtype = (byte) e.getInt(0);
				element.imgname = e.getString(1);
				element.weizhi = (byte) e.getInt(2);
				element.name = e.getString(3);
				element.font = e.getString(4);
				plot.plotElement[i] = element;
			}
			plotData.put(v.getInt("id"), plot);
		}
	}

	public static void loadCoinLumpData(String fileName) {
		// Reads from the coin data path through MyGRes rather than readJson. One file holds one
		// lump, and the map is never cleared here.
		JsonValue root = new JsonReader().parse(GRes.readTextFile(MyGRes.getDataCoinPath(fileName + ".json")));
		CoinLump lump = new CoinLump();
		lump.length = root.getInt("length");
		JsonValue objs = root.get("objs");
		lump.objs = new int[objs.size][];
		for (int i = 0; i < objs.size; i++) {
			lump.objs[i] = objs.get(i).asIntArray();
		}
		// The file name is the key, so it must be numeric or parseInt throws
		// NumberFormatException. Loading the same name again replaces that lump.
		coinLumpData.put(Integer.parseInt(fileName), lump);
	}

	public static void loadLotteryData(String fileName) {
		lotteryData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			// Every entry is kept as its raw int array, in file order.
			lotteryData.add(v.asIntArray());
		}
	}

	public static void loadDropRankIDData(String fileName) {
		dropRankIDData.clear();
		for (JsonValue v = readJson(fileName).child; v != null; v = v.next) {
			DropRankID drop = new DropRankID();
			// Each entry is an array of key, background id and lump ids; a repeated key overwrites
			// the earlier entry.
			drop.bg = v.getInt(1);
			drop.lumps = v.get(2).asIntArray();
			dropRankIDData.put(v.getInt(0), drop);
		}
	}

	/** 地图上关卡按钮的位置 */
	public static class MapPlace {
		/**
		 * Fields are set only in the constructor, so a MapPlace never changes after loading.
		 */
		private int x;
		private int y;
		private String imgName;

		public MapPlace(int x, int y, String imgName) {
			this.x = x;
			this.y = y;
			this.imgName = imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 技能：图标名为"0"的是只有说明的属性加成 */
	public static class RoleSkill {
		private int id;
		private String imgName;
		private String info;
		private String attr;
		private float value;

		public RoleSkill(int id, String imgName, String info, String attr, float value) {
			this.id = id;
			this.imgName = imgName;
			this.info = info;
			this.attr = attr;
			this.value = value;
		}

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getInfo() {
			return info;
		}

		/** 把这个技能的加成加到 attributes 上 */
		public void addTo(MyAttributes attributes) {
			// Forwards to MyAttributes.add, so an attribute name that add does not know adds
			// nothing.
			attributes.add(attr, value);
		}
	}

	/** 普通关卡：长度、分数目标和关卡任务 */
	public static class GeneralModeTask {
		private int length;
		private int score;
		private TaskType type;
		private int target;

		public int getLength() {
			return length;
		}

		public int getScore() {
			return score;
		}

		public TaskType getType() {
			return type;
		}

		public int getTarget() {
			return target;
		}
	}

	/** 炼狱关卡：指定的角色、坐骑、宠物，三个任务和两种奖励 */
	public static class InfernoTask {
		private int roleID;
		private int mountID;
		private int petID;
		private MyConstant.PlayMode playMode;
		private TaskType taskType1, taskType2, taskType3;
		private int target1, target2, target3;
		private MyReward.reward rewardType1, rewardType2;
		private int rewardNum1, rewardNum2;

		public int getRoleID() {
			return roleID;
		}

		public int getMountID() {
			return mountID;
		}

		public int getPetID() {
			return petID;
		}

		public MyConstant.PlayMode getPlayMode() {
			return playMode;
		}

		public TaskType getTaskType1() {
			return taskType1;
		}

		public TaskType getTaskType2() {
			return taskType2;
		}

		public TaskType getTaskType3() {
			return taskType3;
		}

		public int getTarget1() {
			return target1;
		}

		public int getTarget2() {
			return target2;
		}

		public int getTarget3() {
			return target3;
		}

		public MyReward.reward getRewardType1() {
			return rewardType1;
		}

		public MyReward.reward getRewardType2() {
			return rewardType2;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}
	}

	/** 剧情：依次显示的对话 */
	public static class PlotData {
		public PlotElement[] plotElement;
	}

	public static class PlotElement {
		public byte imgtype;// 0 角色 1 宠物
		public String imgname;// roleInset / petInset 的下标
		public byte weizhi;// 0 左 1 右
		public String name;
		public String font;
	}

	/** 加载界面的背景 */
	public static class BGData {
		public BGElement[] bgElement;
	}

	public static class BGElement {
		public int type;
		public String imageName;
		public float x;
		public float y;
		public int loopLength;
		public int loopNum;
	}

	/** 地图物件 */
	public static class ObjData {
		public String name;// 0 表：mapObjects 图集中的图片名；1 表：mapObjects.json 中的动画名
		public int flag;// 物件种类
		public int[] area;// 相对中心的碰撞框 x, y, w, h；null 为整张图
		public int score;
	}

	/** 物件块：长度（像素）和物件 {表, 物件 id, x, y} */
	public static class CoinLump {
		/**
		 * Each row of objs holds four ints.
		 */
		public int length;
		public int[][] objs;
	}

	/** 关卡的背景 id 和可用的物件块 id */
	public static class DropRankID {
		public int bg;
		public int[] lumps;
	}
}
