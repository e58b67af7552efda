/*
 * Draws a list of help topics, each a yellow title followed by its white description lines wrapped
 * to 470 pixels, with the blocks stacked downward and 25 pixels between them. After each frame the
 * total height is stored in MaxH. The next frame uses it to shift the first block up, so the
 * bottom of the list ends near the actor's y.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.MyFont;

public class RestMenu_Help_List extends Actor implements Disposable {
	/**
	 * Titles and help_txt rows pair by index; help_txt needs at least as many rows as there are
	 * titles, since the draw loop runs over help_type.length.
	 */
	private String[] help_type = {"训练菜单?", "周期跳转?", "日程表?", "预算?","赞助商?","装备?","商店?","能力?","雇佣?","成绩?"};
	private String[][] help_txt = { 
			{"比赛：扣除一定的体力值并进入比赛！", 
			"跳转：立即进行时间的跳转功能。","个人：可进行自我能力查询及雇佣教练的功能。",
			"装备：可进行套装或装备的佩带功能。","商店：可进行套装或配件等购买功能。（不能贩卖）",
			"财务：可进行预算与赞助商的明晰查询。","日程表：可进行当月日程安排进行详细信息查询。",
			"成绩：可进行个人成绩与称号明晰的查询。"}, 
			{"可对时间进行跳转，每跳转一天将自动回复少许体力值。在训练日跳转时每一天会增加一些经验值。"},
			{"可对本月的日程进行详细的信息查询，其中包括了查看本月的比赛项目，比赛奖金，排阵表等信息。"}, 
			{"可对本月的收入与支出进行明晰查询。例如：每雇佣一名教练都将产生一定的费用支出，每获得一个赞助商都将产生一定的收入等等。若每月结算帐户余额为0以下时将破产，导致游戏结束。"},
			{"可对已获得的赞助商进行信息查询，其中包括了赞助商的赞助时间，赞助费等等。想要获得赞助商吗？那就尽可能的去参加大型赛事，获得好的名次吧！"},
			{"可以对自身进行套装或配件的装备与卸载来获得能力的提高。前提是你必须拥有套装或配件喔！"},
			{"可以购买到套装或配件等道具，更换套装可以改变自身形象。前提是你必须拥有足够的Money！"}, 
			{"可以对自身的能力属性与所雇佣的教练等信息进行详细查询。请多多关注自身的属性成长喔！"},
			{"雇佣教练可对各属性能力进行经验加成，每一个属性下只可雇佣一名教练。雇佣的越多费用就越高喔！"},
			{"可查看到您的具体相关统计信息。在称号内可以任意进行称号改变，前提是你必须拥有此称号喔！"}
	};
	/**
	 * Total list height measured on the previous frame; on the very first frame it is 0, so that
	 * frame draws downward from getY().
	 */
	public float MaxH = 0;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float hight = 0;
		for (int i = 0; i < help_type.length; i++) {
			hight += drawList(batch, i, getX() + 0, getY() + MaxH - hight) + 25;
		}
		MaxH = hight;
		super.draw(batch, parentAlpha);
	}

	/**
	 * Returns the height this block used: 15 for the title, plus each line's wrapped height plus
	 * 4, so lines wrapping to 20 and 40 pixels give 15 + 24 + 44 = 83.
	 */
	private float drawList(SpriteBatch batch, int Index, float x, float y) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont(), help_type[Index] ,
				x, y, 470, Color.YELLOW, 1);
		float h = 15;
		for (int i = 0; i < help_txt[Index].length; i++) {
			MyFont.drawTextforLineLeft(batch, MyFont.getFont(), help_txt[Index][i],
					x, y - h, 470, Color.WHITE, 1);
			// Measured with the same 470 width used for drawing, so the advance matches the
			// rendered wrap.
			h += MyFont.getFont().getWrappedBounds(help_txt[Index][i], 470).height + 4;
		}
		return h;
	}

	@Override
	public void dispose() {
	}
}
