/*
 * Turns a numeric dialog id into a newly built dialog group, using a single factory instance held
 * in a nested holder class. getDialog makes a new object on every call, so two calls with the same
 * id give two separate dialogs. Ids 7, 13, 17 and 18, and any value outside 0 to 23, match no case
 * and return null, so callers must check the result before using it.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPauseDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPromptDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPropDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySettingDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

public class MyDialogFactory {
    /**
     * Private, so the only instance is the one created in the holder.
     */
    private MyDialogFactory() {

    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * exactly once, and the JVM's class initialisation makes this thread-safe.
     */
    public final static MyDialogFactory getInstance() {
        return MyDialogFactoryHolder.INSTANCE;
    }

    /**
     * 生成dialog
     */
    public MyGroup getDialog(int id) {
        // Stays null when the id matches no case below.
        MyGroup group = null;

        // The ids are not contiguous: the gaps at 7, 13, 17 and 18 fall through to default.
        switch (id) {
            case 0:// 界面帮助页面
                group = new MyHelpAndAboutDialog();
                break;

            case 1:// 角色暂停页面
                group = new MyPauseDialog();
                break;

            case 2:// 提示页面
                group = new MyPromptDialog();
                break;

            case 3:// 抽奖页面
                group = new MyLuckyDrawDialog();
                break;

            case 4:// 头像更换页面
                group = new MyHeadChoiceDialog();
                break;

            case 5:// 公告页面
                group = new MyNoticeDialog();
                break;

            case 6:// 设置界面
                group = new MySettingDialog();
                break;

            case 8:// 商城界面
                group = new MyShopDialog();
                break;

            case 9:// 角色升级界面
                group = new MyRoleUpgradeDialog();
                break;

            case 10:// 签到界面
                group = new MySignInDialog();
                break;

            case 11:// 任务界面
                group = new MyTaskDialog();
                break;

            case 12:// 宠物界面
                group = new MyPetDialog();
                break;

            case 14:// 游戏准备界面
                group = new MyGamePrepareDialog();
                break;

            case 15:// 神器界面
                group = new MyPropDialog();
                break;

            case 16:// 角色选择界面
                group = new MyRoleDiaog();
                break;

            case 19: //角色进阶界面
                group = new MyAdvanceDialog();
                break;

            case 20: //坐骑界面
                group = new MyMountDialog();
                break;

            case 21: //坐骑进阶界面
                group = new MyMountUpgradeDialog();
                break;

            case 22:// 技能界面
                group = new MySkillInfoDialog() ;
                break ;

            // Id 23 builds a MyCustomerDialog.
            case 23:
                group = new MyCustomerDialog() ;
                break ;

            // Unmatched ids return the null set above.
            default:
                break;
        }
        return group;
    }

    // 静态内部类，单例对象建立方法
    private static class MyDialogFactoryHolder {
        /**
         * Created when the holder class first loads, which happens on the first getInstance call.
         */
        private static final MyDialogFactory INSTANCE = new MyDialogFactory();
    }
}
