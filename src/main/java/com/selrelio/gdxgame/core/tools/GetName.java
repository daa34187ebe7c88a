/*
 * Makes a random player name from two fixed character tables: one surname character, then one or
 * two given-name characters, so every name has two or three characters.
 */
package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;

/**
 * 随机玩家名: a surname followed by one or two given-name characters.
 */
public class GetName {
	private static final String SURNAME = "赵钱孙李周吴郑王冯陈卫蒋沈韩杨朱秦许何吕张孔曹严金魏陶姜谢邹柏窦章苏潘葛范彭鲁马方任袁柳唐";
	private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉兰萍红鹏飞宇浩然子轩梓涵雨欣";

	public static String getUserName() {
		StringBuilder name = new StringBuilder();
		// MathUtils.random(n) is inclusive of n, so length - 1 keeps the index inside the string.
		name.append(SURNAME.charAt(MathUtils.random(SURNAME.length() - 1)));
		int count = GTools.getRandom(1, 2);
		for (int i = 0; i < count; i++) {
			name.append(GIVEN.charAt(MathUtils.random(GIVEN.length() - 1)));
		}
		return name.toString();
	}
}
