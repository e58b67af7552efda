/*
 * Holds this event's map, table, rank view and podium and drives their loading, reset and opening.
 * load creates each piece once and loads it. loadFinish finishes them, adds them as children,
 * resets them and opens the table. The static State holds the current phase, one of the four
 * constants.
 */
package com.fenmeno.cdzy.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

public class Game_qianqiu extends Group implements Disposable,LoadState{
	public static final int State_DuiZhen=0;
	public static final int State_BiSai=1;
	public static final int State_JieGuo=2;
	public static final int State_LingJiang=3;
	private Map_qianqiu map;
	private Tables tables;
	private DrawRank dRank;
	private DrawLingJiangTai dLJT;	
	public int RunTurnIndex=0;
	public static int State=State_DuiZhen;
	public Game_qianqiu (){
		
	}
	@Override
	public void load() {
		// Each piece is created only when null, so repeated load calls reuse the same objects.
		if(map==null){
			map=new Map_qianqiu();
             		}
		map.load();
		if(dRank==null){
			dRank=new DrawRank(6);
		}
		dRank.load();
		if(tables==null){
			tables=new Tables(6);
		}
		tables.load();
		if(dLJT==null){
			dLJT=new DrawLingJiangTai();
		}
		dLJT.load();
	}

	@Override
	public void loadFinish() {
        dRank.loadFinish();
        tables.loadFinish();
        map.loadFinish();
        dLJT.loadFinish();
        // Children draw in the order they are added, so the podium draws over the table, the table
        // over the rank view, and all of them over the map.
        addActor(map);
		addActor(dRank);
        addActor(tables);
        addActor(dLJT);
        State=State_DuiZhen;
        restGame();
        OpenTable();
	}
	public void restGame(){
		State=State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}
	public void OpenDrawRank(){
		dRank.openDrawRank();
	}
	public void OpenTable(){
		tables.OpenTables();
	}
	public void OpenLingJiangTai(){
		dLJT.OpneLJT();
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
		// The podium is detached before it is disposed. Then every child is cleared and the group
		// removes itself from its parent.
		dLJT.remove();
		dLJT.dispose();
		getChildren().clear();
		remove();
	}

}
