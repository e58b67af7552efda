/*
 * Global static progress for the new-player tutorials, plus a table of tutorial messages keyed by
 * string id. Each tutorial has a step index and a boolean flag that starts true. initJiaoXueData
 * puts every pair back to step 0 and true. getString_index is how callers turn a step id such as
 * "110" into its message text.
 */
package com.fenmeno.cdzy.jiaoxue;

public class JiaoXue_data {

	/**
	 * Each tutorial's step counter starts at 0 and pairs with the boolean on the following line;
	 * the same layout repeats for every tutorial below.
	 */
	public static int JiaoXue_RestMenu_Index = 0;// 新手教学的进度
	public static boolean isJiaoXue_RestMenu = true;

	public static int JiaoXue_100_Index = 0;
	public static boolean isJiaoXue_100 = true;

	public static int JiaoXue_200_Index = 0;
	public static boolean isJiaoXue_200 = true;

	public static int JiaoXue_200Jump_Index = 0;
	public static boolean isJiaoXue_200_jump = true;

	public static int JiaoXue_Jump_Index = 0;
	public static boolean isJiaoXue_Jump = true;

	public static int JiaoXue_Jump3_Index = 0;
	public static boolean isJiaoXue_Jump3 = true;

	public static int JiaoXue_BiaoQiang_Index = 0;
	public static boolean isJiaoXue_BiaoQiang = true;

	public static int JiaoXue_QianQiu_Index = 0;
	public static boolean isJiaoXue_QianQiu = true;

	public static boolean isJiaoXueScreen_MainMenuToRestMenu = false;
	/**
	 * Each row is {id, message}. The ids skip some numbers (for example 103, 106, 113), so a
	 * lookup of a missing id gets null.
	 */
	public static String[][] st_jx = {
			{ "101", "我是您的私人助理卡芙琳！今后就由我来对您进行私人指导吧！" },
			{ "102", "在非比赛日期间，您可以使用菜单各项功能来进行管理与查询。" },
			{ "104", "今天没有什么事情做，点下“跳转”按钮进行时间跳转吧！" },
			{ "105", "请点击“跳转”键进行时间跳转。" },
			{ "107", "今天是比赛日噢！我们来具体看看详细比赛内容吧！请点击“日程表”进行查询！" },
			{ "108", "请点击“日程表”查询详细比赛内容。" },
			{ "110", "今天是金麦杯百米冲刺PK赛，项目为100米冲刺！总共有2个名额参赛噢" },
			{ "111", "如果您能在比赛中获得第1名的话，将获得500元的奖金噢！" },
			{ "112", "现在请点击返回，我们赶紧去报名参加比赛吧！" },
			{ "114", "现在请点击“比赛”按钮去争夺第一名吧！" },
			{ "115", "每参加一项比赛会扣除一定体力值，体力值不足情况下是无法进入比赛噢！参加金麦杯百米冲刺PK赛会扣除1点体力，请点击比赛按钮选择确认吧！" },
			{ "117", "是否要进入100米冲刺赛的教学？" },
			{ "119", "比赛结束或每一天的跳转时，您都会收获到一定的经验值，经验值将自动分配到您的各项属性中噢！" },
			{ "120", "每跳转一天，系统都将自动回复少许体力！" },
			{ "121", "今天的比赛已经结束了，现在请点击“跳转”按钮并确认进入!" },
			{ "124", "在每个月第一天时，将是结算日。系统会自动算出您的收入与支出并完成结算！" },
			{ "126", "一定要注意您的结算单噢！若每个月结算时资金帐户为0元以下时，您将会彻底破产并导致游戏结束噢！" },
			{ "127", "中途想要查看您的结算单，可点击“财务”—>“预算”进行查看！" },
			{ "128", "好啦！大致的情况我已经说明完毕了，您再有任何问题随时找我吧！" } };

	/**
	 * Linear search over st_jx comparing column 0. It stops at the first match, so with a
	 * duplicate id the earlier row wins. For example, "111" returns the seventh row's text, and
	 * "103" returns null.
	 */
	public static String getString_index(String st_index) {
		String str = null;
		for (int i = 0; i < st_jx.length; i++) {
			// The argument is the receiver of equals, so passing a null st_index throws
			// NullPointerException rather than returning null.
			if (st_index.equals(st_jx[i][0])) {
				str = st_jx[i][1];
				break;
			}
		}
		return str;
	}

	/**
	 * 初始化教学教程
	 */
	public static void initJiaoXueData() {

		// Resets only the index/flag pairs. isJiaoXueScreen_MainMenuToRestMenu and the message
		// table are not touched here.
		JiaoXue_RestMenu_Index = 0;
		isJiaoXue_RestMenu = true;

		JiaoXue_100_Index = 0;
		isJiaoXue_100 = true;

		JiaoXue_200_Index = 0;
		isJiaoXue_200 = true;

		JiaoXue_200Jump_Index = 0;
		isJiaoXue_200_jump = true;

		JiaoXue_Jump_Index = 0;
		isJiaoXue_Jump = true;

		JiaoXue_Jump3_Index = 0;
		isJiaoXue_Jump3 = true;

		JiaoXue_BiaoQiang_Index = 0;
		isJiaoXue_BiaoQiang = true;

		JiaoXue_QianQiu_Index = 0;
		isJiaoXue_QianQiu = true;

	}
}
