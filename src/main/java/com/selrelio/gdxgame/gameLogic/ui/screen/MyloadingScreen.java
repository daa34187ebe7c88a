/*
 * Shows a loading screen, then moves on to the rank screen after a wait. init builds one group and
 * puts it on the top stage layer. The group holds randomly chosen background images, a randomly
 * chosen Spine character, a progress label and a rotating tip label. init also records the
 * previous screen id and marks this screen as current. Each run call updates the asset manager and
 * advances a simulated progress value; the screen switches only when the assets are finished and
 * that value has reached 2.0. dispose takes the group off the stage and clears every layer.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 加载界面
 */
public class MyloadingScreen extends GScreen {

    // 人物spine格式动画
    private SpineActor spine_role;

    // 过场状态辅助变量
    private int progressNum1 = 1;
    // 进度条
    private float progressNum = 0.0f;// 进度百分比
    /**
     * label_load starts with empty text; label_progressNum shows the percentage built in run.
     */
    private Label label_load, label_progressNum;

    /**
     * Element type code for background pieces drawn as images; init skips elements of any other
     * type.
     */
    private static final byte BG_IMAGE = 0;
    // 背景
    private static int[] bgid = new int[]{
            0,
            1,
            2,
    };

    /**
     * Ten entries indexed by the random 0 to 9 from initSpine; each of the five names appears
     * twice, so each name has the same two-in-ten chance.
     */
    private static String[] roles = new String[]{"qiwa", "xiezidawang", "shejing", "jinggangwa", "hudie","qiwa", "xiezidawang", "shejing", "jinggangwa", "hudie"};

    private Group group;
    /**
     * Index into roles chosen by initSpine; the local id declared in init is a separate variable
     * used for the background.
     */
    private int id;

    @Override
    public void init() {
        GMain.payInter.setGDT(0);
        // banner广告显示
        if (GameSpecial.kbz1 == 1) {
            GMain.payInter.showBanner(0);
        }
        group = new Group();
        // 随机背景
        int temp = GTools.getRandom(0, 2);
        // This local id, separate from the field, picks the background data entry.
        int id = bgid[temp];
        MyData.BGData bg = MyData.bgData.get(id);
        for (int i = 0; i < bg.bgElement.length; i++) {
            int type = bg.bgElement[i].type;
            int loopLength = bg.bgElement[i].loopLength;
            int loopNum = bg.bgElement[i].loopNum;
            float x = bg.bgElement[i].x;
            float y = bg.bgElement[i].y;
            String imageName = bg.bgElement[i].imageName;
            MyPoolImage img;
            switch (type) {
                case BG_IMAGE:
                    // Each element is repeated loopNum times, and each copy is shifted left by
                    // loopLength: x 100, loopLength 400 and loopNum 3 place copies at 100, -300
                    // and -700.
                    for (int j = 0; j < loopNum; j++) {
                        TextureRegion aRegion = MyAssetsTools.getRegion(imageName + ".png");

                        img = MyPoolImage.getInstance(aRegion, x - j * loopLength, y, 0, null, 0);
                        group.addActor(img);
                    }
                    break;
                default:
                    break;
            }
        }
        // 初始化spine
        initSpine();
        // --->>屏幕资源加载<<----
        // 设置上次屏幕为当前屏幕
        MyUITools.screenLastID = MyUITools.screenCurrentID;
        // 设置当前屏幕为loading屏幕
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyLoading;

        loadAsset();

        // The group goes onto the stage only after it is fully built, including the Spine actor
        // and labels from initSpine.
        GStage.addToLayer(GLayer.top, group);
    }

    public void initSpine() {
        // Math.random() is below 1, so the cast gives 0 to 9, which is always a valid index into
        // the ten roles.
        id = (int) (Math.random() * 10);
        spine_role = new SpineActor(roles[id]);
        spine_role.setPosition(760, 426);
        spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
        spine_role.setScale(0.8f);
        spine_role.setAnimation(0, "move", true);

        label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        // Centred on x 424, half of the 848-wide area also used by the tips label and the mask.
        label_load.setPosition(424 - label_load.getWidth() / 2, 420);

        label_progressNum = new Label("" + progressNum, new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_progressNum.setPosition(20, 440);
        // 遮罩(创建后未加入group)
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);

        group.addActor(spine_role);
        group.addActor(label_load);
        group.addActor(label_progressNum);
        group.addActor(tips());

    }

    /**
     * Builds a label showing a random tip near the top right, then swaps in a new random tip every
     * 4.5 seconds for as long as the label runs its actions. Each pick is independent, so the same
     * tip can appear twice in a row.
     */
    public static Label tips() {
        //贴士数组
        final String[] Strings = {"升级后的奥特曼会更加强大！", "奥特曼使用巨人神力后可以摧毁碰到的一切敌人！", "机敏自带三段跳，太牛了！", "银河胜利会“花式飞行”，空中滑翔超帅！", "把一组金币全部吃完，会有额外得分！",
                "金币升级角色等级可以有效帮助过关哦！", "50钻石抽宠物有可能获得稀有的五星宠物！", "争取全部三颗星过关才够碉堡！", "刚燃拥有一层护盾，实在是太硬了！",
                "角色复活时会有大量金币可获得哦！", "抓住偷宝箱的贝利亚，会有意外惊喜哟！", "看准时机才能成功抢夺宝物。"};
        final Label sLabel = new Label(Strings[(int) (GTools.getRandom(0, Strings.length - 1))]
                , new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
        // Right-aligns the text 10 pixels from the 848 edge using its minimum width; the same step
        // is repeated after every text change because the width changes.
        sLabel.setPosition(848 - sLabel.getMinWidth() - 10, 440);
        Action delay = Actions.delay(4.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                sLabel.setText(Strings[(int) (GTools.getRandom(0, Strings.length - 1))]);
                sLabel.setPosition(848 - sLabel.getMinWidth() - 10, 440);
                return true;
            }
        });
        // A repeat count of -1 loops the delay-then-change sequence forever.
        sLabel.addAction(Actions.repeat(-1, Actions.sequence(delay, action)));

        return sLabel;
    }

    private void loadAsset() {
    }

    @Override
    public void run() {

        // Lets the asset manager keep loading on every frame, before the progress check below.
        GAssetsManager.update();
        if (label_load != null && label_progressNum != null) {
            progressNum1 += 3;
            // Rises 0.018 per frame and is shown halved as a percentage. After 50 frames it is
            // 0.9, displayed as 45%; reaching 2.0, shown as 100%, takes about 112 frames.
            progressNum += 0.018f;

            // Wraps the counter back to 1 once it passes the width of label_load.
            if (progressNum1 > label_load.getWidth()) {
                progressNum1 = 1;
            }
            label_progressNum.setText("加载中" + (int) ((progressNum * 100) / 2) + "%");

        }

        // Both conditions must hold: fast asset loading still waits for the simulated bar, and a
        // full bar still waits for the assets.
        if (GAssetsManager.isFinished() && progressNum >= 2.0f) {
            // 加载完成后切换屏幕
            this.setScreen(new MyRank());
        }

    }

    @Override
    public void dispose() {
        // Detaches the group before clearing its children, then empties every stage layer.
        group.remove();
        group.clear();
        GStage.clearAllLayers();

    }

    @Override
    public void exitAction(boolean isBack) {
        // Counts at most one back press in the inherited backNum; later presses are ignored, and
        // no screen change happens here.
        if (backNum < 1) {
            if (isBack) {
                backNum++;
            }
        }

    }

}
