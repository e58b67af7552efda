/*
 * Assembles the javelin event from a map, a rank board, match tables and an award podium, all
 * built for game id 5. load creates each part only once but reloads every part on each call, and
 * loadFinish must run after it. loadFinish adds the parts as children, resets them and opens the
 * tables first.
 */
package com.fenmeno.cdzy.game_javelin;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

public class Game_javelin extends Group implements Disposable,LoadState{

	/**
	 * Shared by every instance through the class; it is reset to State_DuiZhen by loadFinish and
	 * restGame.
	 */
	public static int State=Game_javelin.State_DuiZhen;
	
	public static final int State_DuiZhen=0;
	public static final int State_BiSai=1;
	public static final int State_JieGuo=2;
	public static final int State_LingJiang=3;
	
	private Map_javelin map;
	private Tables tables;
	public int RunTurnIndex=0;
	
	private DrawRank dRank;
	
	private DrawLingJiangTai dLJT;
	
	public Game_javelin()
	{
	}
	
	public void load() {
		// Only construction is guarded by the null check; map.load() runs on every call.
		if(map==null)map=new Map_javelin();map.load();
		if(dRank==null)dRank=new DrawRank(5);dRank.load();
		if(tables==null)tables=new Tables(5);tables.load();
		if(dLJT==null)dLJT=new DrawLingJiangTai();dLJT.load();
	}

	public void loadFinish() {
		dRank.loadFinish();tables.loadFinish();map.loadFinish();
		dLJT.loadFinish();
		// Child order sets draw order: the map is drawn first, and the podium last, on top.
		addActor(map);addActor(dRank);addActor(tables);addActor(dLJT);
		
		State=State_DuiZhen;
		restGame();
		// Each round begins by showing the match tables.
		OpenTable();
	}
	
	public void restGame()
	{
		State=State_DuiZhen;
		
		map.rest();
		tables.rest();
		dRank.rest();
		
	}
	
	public void OpenDrawRank()
	{
		System.out.println
		("标枪打开积分榜---------------------------------------");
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
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	public void act(float delta) {
		super.act(delta);
	}
	
	@Override
	public void dispose() 
	{
		
		// The podium is detached before it is disposed; then all children are cleared and the
		// group leaves its parent.
		map.dispose();tables.dispose();dRank.dispose();dLJT.remove();dLJT.dispose();
		
		getChildren().clear();
		remove();
		
	}
}
