/*
 * Game200 is the root group of the race. load creates the map, rank view, tables, podium and
 * SDX_Group on first use and calls each one's load. loadFinish completes them and adds them as
 * children. It then resets the game and opens the tables. The static State holds the current
 * phase.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.SDX_Group;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

/**
 * 200米
 */
public class Game200 extends Group implements Disposable, LoadState {

	/**
	 * 游戏阶段：对阵，比赛，结果，领奖
	 */
	public static int State = 0;
	public static final int State_DuiZhen = 0, State_BiSai = 1, State_JieGuo = 2, State_LingJiang = 3;

	public Map200 map;

	private DrawRank dRank;
	private Tables tables;

	public SDX_Group sdx_g;

	private DrawLingJiangTai dLJT;

	public int RunTurnIndex = 0;

	public Game200() {

	}

	@Override
	public void load() {
		// The null checks let load run again and reuse the existing objects.
		if (map == null) {
			map = new Map200();
		}
		map.load();

		if (dRank == null) {
			dRank = new DrawRank(1);
		}
		dRank.load();

		if (tables == null) {
			tables = new Tables(1);
		}
		tables.load();

		if (dLJT == null) {
			dLJT = new DrawLingJiangTai();
		}
		dLJT.load();

		// dLJT is already non-null here, so this block only calls dLJT.load() a second time.
		if (dLJT == null) {
			dLJT = new DrawLingJiangTai();
		}
		dLJT.load();

		if (sdx_g == null) {
			sdx_g = new SDX_Group();
		}
		sdx_g.load();
	}

	public void loadFinish() {
		dRank.loadFinish();
		tables.loadFinish();
		map.loadFinish();
		dLJT.loadFinish();
		sdx_g.loadFinish();

		// The order of addition sets the draw order: the map goes behind, and the podium is drawn
		// on top.
		addActor(map);

		addActor(sdx_g);
		addActor(dRank);
		addActor(tables);

		addActor(dLJT);

		State = State_DuiZhen;

		// restGame resets map, tables and rank. The matchup tables are then opened as the first
		// screen.
		restGame();
		OpenTable();
	}

	/**
	 * 打开排名结果
	 */
	public void OpenDrawRank() {
		dRank.openDrawRank();
	}

	/**
	 * 打开表格
	 */
	public void OpenTable() {
		tables.OpenTables();
	}

	/**
	 * 打开领奖台
	 */
	public void OpenLingJiangTai() {
		dLJT.OpneLJT();
	}

	public void restGame() {
		State = State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void dispose() {
		map.dispose();
		tables.dispose();
		dRank.dispose();

		// The podium is detached before disposal. The remaining children are cleared, then the
		// group detaches itself.
		dLJT.remove();
		dLJT.dispose();

		getChildren().clear();
		remove();
	}

}
