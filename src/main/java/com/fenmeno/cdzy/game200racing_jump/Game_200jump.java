/*
 * Holds the hurdle race's map, NPC group, results table, ranking view and podium as children, and
 * tracks the race phase in a static field. load creates each part once and loads it. loadFinish
 * adds the parts in drawing order, resets everything to the matchup phase and opens the table. The
 * Open methods show individual views, and dispose releases the parts and detaches the group.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.SDX_Group;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

/**
 * 200m跨栏游戏的主界面
 *
 */
public class Game_200jump extends Group implements Disposable,LoadState{

    public static final int State_DuiZhen	=0;	// 对阵界面
    public static final int State_BiSai		=1;	// 比赛界面
    public static final int State_JieGuo	=2;	// 结果界面
    public static final int State_LingJiang	=3;	// 颁奖界面

    /**
     * Static, so it is shared by all instances and can be read without a reference; it holds one
     * of the four State_ constants.
     */
    public static int State=0;
    public Map_200jump map;

    public  SDX_Group sdx_g;//添加扫地僧NPC

    private Tables tables;
    private DrawRank dRank;
    private DrawLingJiangTai dLJT;

    public int RunTurnIndex=0;


    @Override
    public void load() {

        if(map==null)
            map=new Map_200jump();
        map.load();

        if(dRank==null)
            dRank=new DrawRank(2);// 2 ---跨栏跳
        dRank.load();

        if(tables==null)
            tables=new Tables(2);// 2 ---跨栏跳
        tables.load();

        if(dLJT==null)
            dLJT=new DrawLingJiangTai();
        dLJT.load();

        if(sdx_g==null)
            sdx_g=new SDX_Group();
        sdx_g.load();
    }

    @Override
    public void loadFinish() {
        dRank.loadFinish();
        tables.loadFinish();
        map.loadFinish();
        dLJT.loadFinish();
        sdx_g.loadFinish();


        // Later children draw on top, so the podium covers the ranking view, table and map.
        addActor(map);
        addActor(sdx_g);
        addActor(dRank);
        addActor(tables);
        addActor(dLJT);


        State=State_DuiZhen;
        // The reset runs after the parts are added, so each starts from its initial state before
        // the table opens.
        restGame();// rest初始化
        OpenTable();// open 表格
    }

    /**游戏重置重新开始*/
    public void restGame(){
        State=State_DuiZhen;
        // The podium and NPC group are not reset here.
        map.rest();
        tables.rest();
        dRank.rest();
    }

    /** 结果页开启 */
    public void OpenDrawRank(){
        dRank.openDrawRank();
    }
    /** 打开表格对象------------------------------------------ */
    public void OpenTable(){
        tables.OpenTables();
    }
    /** 领奖台开启------------------------------------------ */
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
        // The podium is detached explicitly, and the remaining children leave when the child list
        // is cleared.
        dLJT.remove();
        dLJT.dispose();
        getChildren().clear();
        remove();

    }

}
