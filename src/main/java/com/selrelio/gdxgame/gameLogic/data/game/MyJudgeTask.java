/*
 * Counts one run's level-task progress in an int array indexed by TaskType ordinal; setNum adds to
 * a count and getNum reads it back.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 一局中关卡任务的计数。
 */
public class MyJudgeTask {

	/** 关卡任务的种类：说明与单位 */
	public enum TaskType {
		shaguai("踩怪", "个"), flyCoin("收集飞币", "个"), jinbi("收集金卷", "个"), tongbi("收集铜卷", "个"),
		block("破坏障碍", "个"), yinbi("收集银卷", "个"), chuanhuoquan("穿过火圈", "个"), bonus("收集bonus", "个"),
		superhulu("收集超级葫芦", "个"), hulu("收集葫芦", "个"), duodaodan("躲避导弹", "个"), juli("奔跑", "米"),
		biaoxianfen("表现分达到", "分"), great("优秀", "次"), perfect("完美", "次"), boss("击败boss", "");

		private String info;
		private String company;

		private TaskType(String info, String company) {
			this.info = info;
			this.company = company;
		}

		public String getInfo() {
			return info;
		}

		/** 单位 */
		public String getCompany() {
			return company;
		}
	}

	/**
	 * One slot per TaskType in declaration order, so reordering the enum moves counts and icon
	 * numbers onto other tasks.
	 */
	private int[] nums = new int[TaskType.values().length];

	/** 任务计数加 num */
	public void setNum(TaskType type, int num) {
		// Adds rather than assigns: setNum(juli, 5) twice leaves 10.
		nums[type.ordinal()] += num;
	}

	public int getNum(TaskType type) {
		return nums[type.ordinal()];
	}

	/** 任务图标的编号（mapObjects 图集中的 "task" + 编号） */
	public static int exchange(TaskType type) {
		return type.ordinal();
	}
}
