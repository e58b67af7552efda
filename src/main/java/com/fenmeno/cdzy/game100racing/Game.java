/*
 * Holds the race scene's parts (a map, the player group and three overlay panels) as one Group,
 * whose load and loadFinish pass on to each part. load creates each part only if it is missing, so
 * a reused instance reloads the same objects. loadFinish then adds the parts as children, puts the
 * game into the matchup state and shows the table panel.
 */
package com.fenmeno.cdzy.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.SDX_Group;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

public class Game extends Group implements Disposable,LoadState {

	//地图
	public Map map; 
	//选手数据
	public SDX_Group sdx_g;
	//对战绘画
	private DrawRank dRank;
	//值日生台板
	private Tables tables;
	//领奖台绘画
	private DrawLingJiangTai dLJT;
	
	//游戏逻辑数据
	public static final int State_DuiZhen = 0,	//对阵界面
							State_BiSai = 1,	//比赛界面
							State_JieGuo = 2,	//结果界面
							State_LingJiang = 3;//领奖界面 + 结束界面
	/**
	 * Static, so the phase is shared by every Game and survives dispose. loadFinish and restGame
	 * set it back to State_DuiZhen.
	 */
	public static int State = 0;
	
	//当前比赛轮次
	public int RunTurnIndex = 0;
	
	
	
	
	
	
	
	@Override
	public void load() {
		if(this.map==null)this.map = new Map();
		this.map.load();
		if(this.dRank==null)this.dRank = new DrawRank(0);
		this.dRank.load();
		
		if(this.dLJT==null)this.dLJT = new DrawLingJiangTai();
		this.dLJT.load();
		
		if(this.tables==null)this.tables = new Tables(0);
		this.tables.load();	
		
		if(this.sdx_g==null)this.sdx_g = new SDX_Group();
		this.sdx_g.load();
	}
	
	
	@Override
	public void loadFinish() {
		this.dRank.loadFinish();
		this.tables.loadFinish();
		this.map.loadFinish();
		this.dLJT.loadFinish();
		this.sdx_g.loadFinish();
		// Add order is draw order: the map at the back, then the players, the matchup board, the
		// table panel, and the podium on top.
		addActor(this.map);
		addActor(this.sdx_g);
		addActor(this.dRank);
		addActor(this.tables);
		addActor(this.dLJT);
		State = State_DuiZhen;
		// restGame needs map, tables and dRank, which load must already have created.
		restGame();
		
		OpenTable();
			
	}
	/**
	 * 重置游戏
	 */
	public void restGame()
	{
		State = State_DuiZhen;
		this.map.rest();
		this.tables.rest();
		this.dRank.rest();
	}
	/**
	 * 显示 对阵表
	 */
	public void OpenDrawRank()
	{
		this.dRank.openDrawRank();
	}
	/**
	 * 显示 值日生台板
	 */
	public void OpenTable()
	{
		this.tables.OpenTables();
	}
	/**
	 * 显示 领奖台
	 */
	public void OpenLingJiangTai()
	{
		this.dLJT.OpneLJT();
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
		
		this.map.dispose();
		this.tables.dispose();
		this.dRank.dispose();
		
		// The podium is detached and disposed here. The clear below then drops the remaining
		// children from this group before it leaves its parent.
		this.dLJT.remove();
		this.dLJT.dispose();
		this.getChildren().clear();
		remove();
		
	}





}
