/*
 * Root group of a triple-jump round that combines the map, ranking display, tables and award
 * stand. load creates each part if it is missing and loads it. loadFinish finishes the parts, adds
 * them as children, resets the round and opens the tables. The static State holds the current
 * phase, one of the four State_ constants.
 */
package com.fenmeno.cdzy.game_triplejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

public class Game_triplejump extends Group implements Disposable, LoadState
{

	private Map_triplejump map;
	private DrawRank dRank;
	private DrawLingJiangTai dLJT;
	private Tables tables;
	/**
	 * Static, so other classes can read the phase without a reference; loadFinish and restGame set
	 * it back to State_DuiZhen.
	 */
	public static int State;

	public static final int State_DuiZhen = 0, State_BiSai = 1,
			State_JieGuo = 2, State_LingJiang = 3;
	

	public int RunTurnIndex = 0;// 跑步的回合

	public Game_triplejump()
	{
	}

	@Override
	public void load()
	{
		// Lazy creation lets load run again on the same instance and reuse the parts.
		if (map == null)
			map = new Map_triplejump();
		map.load();

		if (dRank == null)
			dRank = new DrawRank(4);
		dRank.load();

		if (tables == null)
			tables = new Tables(4);
		tables.load();
		
		if (dLJT == null)
			dLJT = new DrawLingJiangTai();
		dLJT.load();
	}

	@Override
	public void loadFinish()
	{
		dRank.loadFinish();
		tables.loadFinish();
		map.loadFinish();
		dLJT.loadFinish();

		// Child order is draw order: map at the bottom, award stand on top.
		addActor(map);
		addActor(dRank);
		addActor(tables);
		addActor(dLJT);

		State = State_DuiZhen;

		// Reset runs before OpenTable, so the tables open on a fresh round.
		restGame();

		OpenTable();
	}

	/**
	 * 重置游戏
	 */
	public void restGame()
	{

		State = State_DuiZhen;

		map.rest();
		tables.rest();
		dRank.rest();

	}

	public void OpenDrawRank()
	{
		dRank.openDrawRank();
	}

	public void OpenTable()
	{
		tables.OpenTables();
	}
	
	public void OpenLingJiangTai()
	{
		dLJT.OpneLJT();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
	}

	@Override
	public void dispose()
	{
		map.dispose();
		tables.dispose();
		dRank.dispose();
		// After the parts are disposed, the remaining children are dropped and the group detaches
		// itself from its parent.
		dLJT.remove();
		dLJT.dispose();
		
		getChildren().clear();
		remove();
	}
}
