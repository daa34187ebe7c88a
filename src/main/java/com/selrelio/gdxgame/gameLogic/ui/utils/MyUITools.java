/*
 * Holds the game's shared constants and helpers: static lookup tables for roles, mounts, pets and
 * bosses, the screen enum, and navigation that builds a new screen for a given ID. It also
 * computes per-level stat growth, produces leaderboard positions, tracks the consecutive login-day
 * streak and routes ad and gift requests through GMain.payInter. Every member is static, so values
 * such as whatDay, the ranking caches and the screen-ID fields are shared by all callers.
 * judgeWhatDay and the ranking methods read MyData.gameData, which must already be loaded when
 * they are called.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.GetName;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyGamePrepareScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTaskScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyTreasureScreen;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class MyUITools {

    // ///////////////////////////////////////重要参数//////////////////////////////
    /**
     * 游戏分辨率
     */
    public static final int SCREEN_WIDTH = 848;
    public static final int SCREEN_HEIGHT = 480;
    // ////////////////////////////////////////游戏说明///////////////////////////////////////////////
    public static final String gameName = "游戏名称: 奥特曼疯狂跑酷";// 游戏名称
    public static final String gameType = "游戏类型: 跑酷类";// 游戏类型
    public static final String gameProducer = "开发公司: 示例游戏工作室";// 开发公司
    public static final String contactNums = "客服电话: 4000000000";// 联系方式
    public static final String gameHelp = "下铲: 点击下铲按钮人物下铲。\n"
            + "跳跃: 点击跳跃按钮人物跳跃。\n"
            + "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n"
            + "       段跳。\n"
            + "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n"
            + "       需要拥有滑翔技能)。\n"
            + "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n"
            + "      段跳(角色需要拥有三段跳技能)。\n"
            + "道具: 点击道具图标,使用道具。\n" + "暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n"
            + "       菜单。";// 游戏说明
    public static final String rewardGet = "已领取";// 已领取
    public static final String gameReturnMain = "是否返回主菜单？";// 返回主菜单
    public static boolean isRole;
    public static final float dragFlag = 20;
    public static final float dragFlag1 = 5;
    /**
     * Ad-type codes 0 to 3; the shown code does not read them itself.
     */
    public static final int AD_GUOGUAN = 0;
    public static final int AD_SHOP = 1;
    public static final int AD_FUHUO = 2;
    public static final int AD_LUCKY = 3;

    /**
     * Dialog IDs are unique across 0 to 23; DIALOG_CUSTOMER takes 23 even though it is declared
     * between 8 and 9, so a new dialog needs 24 or higher to avoid a clash.
     */
    public static final int DIALOG_HELP_AND_ABOUT = 0;// 帮助
    public static final int DIALOG_PAUSE = 1;// 暂停对话框
    public static final int DIALOG_PROMPT = 2;// 确定框
    public static final int DIALOG_LUCKYDRAW = 3;//转盘
    public static final int DIALOG_HEADCHOICE = 4;//选择头像
    public static final int DIALOG_NOTICE = 5;// 公告
    public static final int DIALOG_SETTING = 6;// 设置
    public static final int DIALOG_TREASUREIFO = 7;// 秘宝信息
    public static final int DIALOG_SHOP = 8;// 商店

    public static final int DIALOG_CUSTOMER = 23;//客服
    public static final int DIALOG_ROLEUPGRADE = 9;// 角色升级
    public static final int DIALOG_SIGNIN = 10;// 签到
    public static final int DIALOG_Task = 11;// 任务
    public static final int DIALOG_PET = 12;// 宠物
    public static final int DIALOG_MAGIC = 13;// 魔法
    public static final int DIALOG_GAMEPREPARE = 14;// 游戏准备界面
    public static final int DIALOG_PROP = 15;// 道具
    public static final int DIALOG_ROLE = 16;// 人物
    public static final int DIALOG_MAGICBOOK = 17;// 魔法书
    public static final int DIALOG_FRAGMENT = 18;// 碎片
    public static final int DIALOG_ADVANCE = 19;// 进阶
    public static final int DIALOG_MOUNT = 20;// 坐骑
    public static final int DIALOG_MOUNTUPGRADE = 21;//坐骑升级
    public static final int DIALOG_SKILLINFO = 22;//技能弹框信息

    public static final Color color_price = new Color(1, 1, 1, 0.6f);
    public static final Color color_text = new Color(150f / 255, 246f / 255,
            255f, 1);

    public static boolean isTeachFinished;
    // ///////////////////////////////////////颜色////////////////////////////////////////////////////

    public static final Color color_text1 = new Color(119f / 255, 217f / 255,
            28f / 255, 1);
    public static final Color color_text2 = new Color(169f / 255, 64f / 255,
            101f / 255, 1);
    public static final Color color_text3 = new Color(254f / 255, 246f / 255,
            109f / 255, 1);
    public static final Color color_text4 = new Color(186f / 255, 90f / 255,
            48f / 255, 1);
    public static final Color color_text5 = new Color(180f / 255, 160f / 255,
            211f / 255, 1);
    public static final Color color_text6 = new Color(250f / 255, 235f / 255,
            150f / 255, 1);
    public static final Color color_text7 = new Color(145f / 255, 79f / 255,
            106f / 255, 1);
    public static final Color color_text8 = new Color(11f / 255, 66f / 255,
            182f / 255, 1);
    public static final Color color_text9 = new Color(150f / 255, 246f / 255,
            255f, 1);
    public static final Color color_text10 = new Color(80f / 255, 143f / 255,
            246f / 255, 1);

    public static final Color color_text11 = new Color(17f / 255, 228f / 255,
            253f / 255, 1);

    public static final Color color_number = new Color(225f / 255, 225f / 255,
            8f / 255, 1);// 数字的颜色 金币上的数字

    public static final Color color_blue = new Color(81f / 255, 77f / 255,
            143f / 255, 1);// 数字蓝色

    public static final Color color_point = new Color(0f / 255, 255f / 255,
            198f / 255, 1);// 点的颜色

    public static final Color color_triangle = new Color(0f / 255, 255f / 255,
            246f / 255, 0.6f);// 三角形护罩的颜色

    public static final Color color_magic = new Color(249f / 255,124f / 255,41f / 255, 1);// 魔法上数字的颜色

    // //////////////////////////////////界面枚举////////////////////////////////////////////////////////
    public static ScreenID screenCurrentID;
    public static ScreenID screenLastID;
    public static ScreenID screenTempID;
    /**
     * Mutable shared screen-history state that any caller can change; the shown methods neither
     * read nor write it.
     */
    public static ArrayList<ScreenID> list_screen = new ArrayList<ScreenID>();
    public static int screenIndex;

    /**
     * goBack handles only some of these values; the rest fall through to its default branch and
     * leave the current screen unchanged.
     */
    public enum ScreenID {
        MyZhongGao, // 闪动广告
        MyLoading, // 加载界面
        MyCover, // 主菜单
        Mydisplay, // 开场动画
        MyRole, // 英雄界面
        MyShop, // 商店
        MyPet, // 宠物
        MyTreasure, // 秘宝
        MyCornucopia, // 聚宝盆
        MyTask, // 任务
        MyNoramlMap, // 角斗场
        MyGamePrepare, // 游戏准备
        MyProp, // 道具
        MySignIn, // 签到
        MyMount,
        MyMagic,
        MyFragment,
        MyInferno,
        MyMagicBook,
        MyRank;
    }

    /**
     * 通过GBK区位码随机生成2到6个汉字组成的名字
     */
    public static final String getRandomName() {
        int hightPos;
        int lowPos;
        // Math.random() * 5 lies in [0, 5), so the cast gives 0 to 4 and the name has 2 to 6
        // characters.
        int count = (int) (Math.random() * 5) + 2;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String str = null;
            Random rd = new Random();
            // The high byte is 176 plus 0 to 38, so it ranges over 176 to 214; the low byte is 161
            // plus 0 to 92, so it ranges over 161 to 253. Math.abs has no effect because
            // nextInt(bound) never returns a negative value.
            hightPos = (176 + Math.abs(rd.nextInt(39)));
            lowPos = (161 + Math.abs(rd.nextInt(93)));

            byte[] b = new byte[2];
            // byteValue wraps values above 127 to negative bytes but keeps the same bit pattern,
            // which is what the GBK decoder reads.
            b[0] = (new Integer(hightPos).byteValue());
            b[1] = (new Integer(lowPos).byteValue());
            try {
                // Java charset lookup ignores case, so "GBk" resolves to GBK; if decoding fails,
                // str stays null and "null" is appended to the name.
                str = new String(b, "GBk");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append(str);
        }
        System.out.println(sb.toString());
        return sb.toString();
    }

    /**
     * Both branches call GetName.getUserName(), so the random draw does not change the result.
     */
    public static final String getMyName() {
        String name = "";
        int count = new Random().nextInt(10);
        if (count > 5) {

            name = GetName.getUserName();
        } else {
            name = GetName.getUserName();
        }

        return name;
    }

    /**
     * 返回到指定界面
     */
    public static final void goBack(GScreen screen, ScreenID screenID) {
        // Each call builds a fresh screen instance rather than reusing an earlier one, so a screen
        // returned to this way starts again from its constructor.
        switch (screenID) {
            case MyMount:
                screen.setScreen(new MyMountScreen());
                break;
            case Mydisplay:
                screen.setScreen(new MyDisplayScreen());
                break;
            case MyRole:
                screen.setScreen(new MyRoleScreen());
                break;
            case MyPet:
                screen.setScreen(new MyPetScreen());
                break;
            case MyCover:
                screen.setScreen(new MyCoverScreen());
                break;
            case MyTask:
                screen.setScreen(new MyTaskScreen());
                break;
            case MyNoramlMap:
                screen.setScreen(new MyNormalMapScreen());
                break;
            case MyGamePrepare:
                screen.setScreen(new MyGamePrepareScreen());
                break;
            case MyProp:
                screen.setScreen(new MyPropScreen());
                break;
            case MyShop:
                screen.setScreen(new MyShopScreen());
                break;
            case MyTreasure:
                screen.setScreen(new MyTreasureScreen());
                break;
            case MyInferno:
                screen.setScreen(new MyInfernoMapScreen());
                break;
            case MyCornucopia:
                screen.setScreen(new MyCornucopiaScreen());
                break;
            default:
                break;
        }
    }

    /**
     * Role name, inset, belong and base-stat arrays are indexed by the same role ID from 0 to 4;
     * adding a role means extending each of them in the same order.
     */
    public static final String[] roleString = {"捷德", "刚燃", "机敏", "赛罗超限", "银河胜利"};

    public static final String[] mountStrings = {"极速光轮", "魔导陆行鸟", "究极神兵"};
    /**
     * Ten entries: indexes 5 to 9 repeat 0 to 4, mirroring roleSpine so that an offset of 5 stays
     * in bounds.
     */
    public static final String[] roleInset = { // 插图
            "renwu01", "renwu02", "renwu03", "renwu04", "renwu05", "renwu01",
            "renwu02", "renwu03", "renwu04", "renwu05"};

    public static final int[] clothes = {122, 123, 121, 120, 124}; // 插图的服装命名

    /**
     * The first five entries serve the default look and the second five the dressed look;
     * getRoleName picks between them with an offset of 5.
     */
    public static final String[] roleSpine = { // 英雄身体Spine动画
            "qiwa", "xiezidawang", "shejing", "jinggangwa", "hudie", "qiwa",
            "xiezidawang", "shejing", "jinggangwa", "hudie"};

    public static final String[] mountSpine = { // 坐骑身体Spine动画
            "hulu", "xiongmao",  "qilin"
    };

    public static final String[] bossSpine = { // 怪物身体Spine动画
            "BOSS1_konglong", "boss02", "boss03", "boss04", "boss05", "boss06"
    };

    /**
     * Aligned by index with bossSpine; 1 marks a flying boss, so boss02, boss03 and boss06 fly.
     */
    public static final int[] bossFly = { // 怪物是否飞行
            0, 1, 1, 0, 0, 1
    };

    public static final String[] mountInset = { // 坐骑插图
            "zuoqi1", "zuoqi2", "zuoqi3"};

    /**
     * petInset, petName and petNames all have six entries and share a pet index.
     */
    public static final int[] petInset = {419, 418, 420, 423, 421, 422
    }; // 宠物插图

    public static final int[] petName = {413, 416, 414, 412, 417, 415
    };

    public static final String[] petNames = {"加恩", "杰顿", "卡尼贡", "哈乃次郎",
            "艾雷王", "托塔斯王"};// 宠物名字

    public static final int[] petLevel = {428, 427, 426, 425, 424};

    public static final int[] roleName = {100, 95, 96, 98, 99};
    public static final int[] mountName = {101, 102, 103};
    public static final int[] roleLev = {148, 149, 150, 152};
    public static int[] mountLev = {};

    /**
     * Rows are role IDs. Columns as read by the getters: 0 magnet, 1 fly coin, 2 big, 3 rush, 4
     * escalator, 5 hunt.
     */
    public static final float[][] roleBase = {{3, 20, 4, 3, 2, 100}, // 人物的基础属性
            {4, 30, 5, 4, 3, 200}, {5, 40, 3, 3, 2.5f, 200},
            {2.5f, 35, 5, 3, 3, 300}, {3, 50, 4, 2.5f, 5, 300},};


    /**
     * Same column layout as roleBase with one row per mount; column 5 is not read, because
     * getMountHunt returns fixed values.
     */
    public static final float[][] mountBase = {{5, 50, 2, 3, 2, 100}, // 坐骑的基础属性
            {3, 30, 5, 4.5f, 3, 150}, {4, 45, 5, 5, 5, 200},};

    public static final int[] wishIcons = {206, 204, 208, 207, 210, 205, 209,
            217, 218, 219, 220, 221, 222, 223};

    public static final int[] roleBelong = {91, 90, 92, 93, 94};

    public static final int[] headRoleID = {104, 105, 106, 107, 109, 110, 111,
            112};

    /**
     * IDs 0 to 4 fall through to one branch that adds 5 to the index when the role is dressed; for
     * example, dressed role 2 gives roleSpine[7]. Any other ID gives roleSpine[0] without reading
     * the dressed flag.
     */
    public static final String getRoleName(int id) {
        String s = "";
        switch (id) {
            case 0:

            case 1:

            case 2:

            case 3:

            case 4:
                boolean has = MyData.gameData.getRoleDressed()[id];
                s = roleSpine[id + (has ? 5 : 0)];
                break;
            default:
                s = roleSpine[0];
                break;
        }
        return s;
    }

    /**
     * Same as getRoleName but always returns the undressed entry; IDs outside 0 to 4 give
     * roleSpine[0].
     */
    public static final String getRoleName1(int id) {
        String s = "";
        switch (id) {
            case 0:

            case 1:

            case 2:

            case 3:

            case 4:
                s = roleSpine[id];
                break;
            default:
                s = roleSpine[0];
                break;
        }
        return s;
    }




    /////////////////////////////////////人物增长的属性////////////////////////////////////////////////////////

    /**
     * 吸附
     */
    public static final float getMagnet(int roleID, int lev) {
        float ability = 0;
        // Type 1 with a cycle of 6: at level 8, 8/6=1 and 8%6=2≥1, so addTimes is 2 and the magnet
        // is base plus 0.2.
        int addTimes = getAddTime(1, lev, 6);
        ability = roleBase[roleID][0] + 0.1f * addTimes;
        return ability;
    }

    public static final float getMountMagnet(int roleID, int lev) {
        float ability = 0;
        // Mounts use a 5-level cycle with types 1 to 5, so each mount stat gains one step every
        // five levels, at staggered positions in the cycle.
        int addTimes = getAddTime(1, lev, 5);
        ability = mountBase[roleID][0] + 0.1f * addTimes;
        return ability;
    }

    /**
     * 飞币
     */
    public static final float getFlyCoin(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(2, lev, 6);
        ability = roleBase[roleID][1] + 1 * addTimes;
        return ability;
    }


    public static final float getMountFlyCoin(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(2, lev, 5);
        ability = mountBase[roleID][1] + 1 * addTimes;
        return ability;
    }

    /**
     * 魔法
     */
    public static final float getBig(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(3, lev, 6);
        ability = roleBase[roleID][2] + 0.1f * addTimes;
        return ability;
    }

    public static final float getMountBig(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(3, lev, 5);
        ability = mountBase[roleID][2] + 0.1f * addTimes;
        return ability;
    }

    /**
     * 滑翔
     */
    public static final float getEscalator(int roleID, int lev) {
        float ability = 0;
        // Reads column 4 of roleBase with growth type 4.
        int addTimes = getAddTime(4, lev, 6);
        ability = roleBase[roleID][4] + 0.1f * addTimes;
        return ability;
    }

    public static final float getMountEscalator(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(4, lev, 5);
        ability = mountBase[roleID][4] + 0.1f * addTimes;
        return ability;
    }

    /**
     * 三段跳
     */
    public static final float getRush(int roleID, int lev) {
        float ability = 0;
        // Reads column 3 of roleBase with growth type 5, so the column index and growth type
        // differ here.
        int addTimes = getAddTime(5, lev, 6);
        ability = roleBase[roleID][3] + 0.1f * addTimes;
        return ability;
    }

    public static final float getMountRush(int roleID, int lev) {
        float ability = 0;
        int addTimes = getAddTime(5, lev, 5);
        ability = mountBase[roleID][3] + 0.1f * addTimes;
        return ability;
    }

    /**
     * 出生血量
     */
    //lv 品级
    public static final int getHp(int hpmin, int[] hplvAdd, int lv) {
        // Adds one heart for each threshold in hplvAdd that lv reaches, so the order of thresholds
        // does not matter; for example, hpmin 3 with thresholds {2,5,8} at lv 5 gives 5. An empty
        // array returns hpmin.
        int heartNums = hpmin;
        int temp = 0;

        for (int i = 0; i < hplvAdd.length; i++) {
            if (lv >= hplvAdd[i]) {
                temp++;
            }
        }
        return heartNums + temp;
    }


    /**
     * hunt属于特例，每次增长10
     */
    public static final float getHunt(int roleID, int lev) {
        float ability = 0;
        // Type 6 with a cycle of 6: the remainder is at most 5 and never reaches 6, so hunt grows
        // by 10 only every sixth level (lev/6 steps).
        int addTimes = getAddTime(6, lev, 6);
        ability = roleBase[roleID][5] + 10 * addTimes;
        return ability;
    }

    public static final float getMountHunt(int roleID, int lev) {
        // Ignores lev and returns 100, 150 or 200 for mount IDs 0 to 2; any other ID returns 0.
        float ability = 0;
        switch (roleID) {
            case 0:
                ability = 100;
                break;
            case 1:
                ability = 150;
                break;
            case 2:
                ability = 200;
                break;
        }
        return ability;
    }

    /**
     * 任务金币
     */
    public static final float getGold(int roleID, int lev) {
        float ability = 0;
        // The remainder of lev/2 is 0 or 1 and never reaches type 3, so the gold bonus is lev/2;
        // level 7 gives 3.
        int addTimes = getAddTime(3, lev, 2);
        ability = 0 + 1 * addTimes;
        return ability;
    }

    /**
     * 任务分数
     */
    public static final float getScore(int roleID, int lev) {
        float ability = 0;
        // Type 1 with a cycle of 2 adds one for odd levels, so the score bonus rounds lev/2 up;
        // level 7 gives 4.
        int addTimes = getAddTime(1, lev, 2);
        ability = 0 + 1 * addTimes;
        return ability;
    }

    /**
     * Counts increments for one stat: one per full cycle of dividend levels, plus one more once
     * the position inside the current cycle reaches type. Giving each stat a different type
     * staggers the level at which each one rises.
     */
    private static final int getAddTime(int type, int lev, int dividend) {
        int temp = lev / dividend;
        int temp1 = lev % dividend;
        if (temp1 >= type)
            return temp + 1;
        else
            return temp;
    }

    /**
     * Caches for the two ranking methods: time and time1 count calls, and data and data1 hold the
     * total rank from the first call.
     */
    static int data = 0;
    static int time = 0;
    static int data1 = 0;
    static int time1 = 0;

    /*
     * * 排名机器人的总排名
     */
    public static final int getGeneralRanking() {
        // The player's ranking score is the sum of every entry in the saved rank-score array.
        int score = 0;
        for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
            score += MyData.gameData.getRankScore()[i];
        }
        System.out.println(score + "=============score");
        time++;
        int scoreStart = 10000000;// 设置初始分数
        int rankAll = 0;// 排名
        int rankOffset = 0;
        // Walks down from 10,000,000 in random steps from GTools.getRandom(700, 900); rankAll
        // counts the steps, about 12,500 if the draws average 800.
        do {
            rankAll++;
            int levelFlag = GTools.getRandom(700, 900);// 每关的分数
            scoreStart -= levelFlag;
            // rankOffset counts the steps the remaining score can still pay strictly; once a draw
            // is too large it is skipped, but a later smaller draw can still count.
            if (score - levelFlag > 0) {
                score -= levelFlag;
                rankOffset++;
            }
        } while (scoreStart > 0);
        // Only the first call keeps its own step count; later calls reuse it, so the total stays
        // fixed while rankOffset is redrawn with fresh random steps.
        if (time == 1) {
            data = rankAll;
        } else {
            rankAll = data;
        }

        // A higher score gives a larger offset and therefore a better (smaller) position, clamped
        // to at least 1.
        int generalRanking = rankAll - rankOffset;
        if (generalRanking < 1) {
            generalRanking = 1;
        }
        return generalRanking;
    }

    /*
     * * 无尽模式的排名
     */
    public static final int getEndlessRanking(int score) {
        // Same scheme as getGeneralRanking, using the caller's score, a start of 1,000,000, steps
        // from GTools.getRandom(50, 150), and its own cache in time1 and data1.
        time1++;
        int scoreStart = 1000000;// 设置初始分数
        int rankAll = 0;// 排名
        int rankOffset = 0;
        do {
            rankAll++;
            int levelFlag = GTools.getRandom(50, 150);// 每关的分数
            scoreStart -= levelFlag;
            if (score - levelFlag > 0) {
                score -= levelFlag;
                rankOffset++;
            }
        } while (scoreStart > 0);
        if (time1 == 1) {
            data1 = rankAll;
        } else {
            rankAll = data1;
        }

        int generalRanking = rankAll - rankOffset;
        if (generalRanking < 1) {
            generalRanking = 1;
        }
        return generalRanking;
    }

    public static int whatDay;


    /*
     * 判断登录天数
     */
    public static final boolean judgeWhatDay() {
        // The streak starts from the saved landing-day count and is compared against the saved
        // first-landing year, month and day.
        int getDay = MyData.gameData.getLandingDays();
        int year = MyData.gameData.getFirstlandingYear();
        int month = MyData.gameData.getFirstlandingMounth();
        int day = MyData.gameData.getFirstlandingDay();

        // A gap of two or more days, or checkDay's 100 for gaps over its month window, resets the
        // streak to 0. A gap of one day extends it. A gap of 0 or less keeps the gift marked as
        // taken today.
        if (checkDay(Calendar.getInstance(), year, month, day) >= 2) {
            getDay = 0;
            MyData.gameData.setTakenGiftToday(false);
        } else if (checkDay(Calendar.getInstance(), year, month, day) > 0) {
            getDay++;
            MyData.gameData.setTakenGiftToday(false);
        } else {
            MyData.gameData.setTakenGiftToday(true);
        }
        // The streak is capped at 8.
        if (getDay > 8) {
            getDay = 8;
        }
        MyData.gameData.setLandingDays(getDay);
        whatDay = MyData.gameData.getLandingDays();
        return MyData.gameData.isTakenGiftToday();

    }

    /**
     * Returns the day gap between the given date and the current one, or 100 when the year or
     * month gap is 2 or more. Month lengths come from the stored month, with month 2 counted as 28
     * days.
     */
    public static final int checkDay(Calendar c, int year, int month, int day) {
        int temp = 0;
        int al = 100;
        int nowYear = 0;
        int nowMonth = 0;
        int nowDay = 0;
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based stored month.
        nowYear = c.get(Calendar.YEAR);// 获取当前的年
        nowMonth = c.get(Calendar.MONTH) + 1;// 获取当前月
        nowDay = c.get(Calendar.DATE);// 获取当前号数
        temp = nowYear - year;// 得到年的差值
        // Across a year boundary the month gap still works: stored month 12 day 31 and current
        // month 1 day 1 of the next year give 1*12+1-12=1 month, then 1*31+1-31=1 day.
        if (temp < 2) {
            int before_MOnth = month;
            int before_Day = day;
            temp = temp * 12 + nowMonth - before_MOnth;// 得到月的差值

            // With a month gap of 1, the day gap can run past a month; for example, stored month 3
            // day 1 and current month 4 day 30 give 31+30-1=60.
            if (temp < 2) {
                if (before_MOnth == 1 || before_MOnth == 3 || before_MOnth == 5
                        || before_MOnth == 7 || before_MOnth == 8
                        || before_MOnth == 10 || before_MOnth == 12) {
                    temp = temp * 31 + nowDay - before_Day;
                } else if (before_MOnth == 4 || before_MOnth == 6||before_MOnth == 8
                        ||before_MOnth == 9||before_MOnth == 11) {
                    temp = temp * 30 + nowDay - before_Day;
                } else {
                    // 2月按28天计算
                    temp = temp * 28 + nowDay - before_Day;

                }

                al = temp;
            }
        }
        // If the current date is earlier than the stored one, the gap can be negative, and
        // judgeWhatDay treats that like the same day.
        return al;

    }




	/*
     * 教学判断
	 */

    public static final boolean isTeachFinish() {
        // Returns the shared static flag, which other code sets.
        return isTeachFinished;
    }

    /**
     * 调用插屏广告
     *
     * @param back
     */
    public static void showInterstitialAd(ShowAdCallBack back) {
        System.out.println("---插屏广告---");
        // Logs, then delegates to the platform interface; a null callback is passed by lockOfDG.
        GMain.payInter.showInterstitialAd(back);
    }

    /**
     * 调用视频广告
     */
    public static void showViodelAd(ShowAdCallBack back, int which) {
        GMain.payInter.showViodelAd(back, which);
    }

    /**
     * 判断是否弹出广告且不在A区域
     *
     * @return
     */
    public static boolean isNoAandAD() {
        // True only when the platform allows pop-up ads and reports a non-zero AB value.
        boolean GG = GMain.payInter.isPopAd() && GMain.payInter.getAB() != 0;

        return GG;
    }

    /**
     * Logs and returns the shared GameSpecial.bestirAd flag.
     */
    public static boolean isNoAandBestirAd() {
        System.out.println(GameSpecial.bestirAd + "====bestirAd");
        return GameSpecial.bestirAd;
    }

    public static void lockOfDG() {
        // Does nothing when getAB() is 0. Inside this branch isNoAandAD reduces to isPopAd().
        if (GMain.payInter.getAB() != 0) {
            if (isNoAandAD()) {
                showInterstitialAd(null);
            } else {
                // Without a pop-up ad, sets both GameSpecial flags before building the jsdlb gift
                // and adding it to the top layer.
                GameSpecial.isCZorHH = 1;// 自定义礼包
                GameSpecial.isShowNewLB = true;// 自定义礼包
                GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
            }
        }
    }
}
