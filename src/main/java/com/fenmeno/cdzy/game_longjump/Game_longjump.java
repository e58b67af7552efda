/*
 * Holds the long-jump screen's map, ranking, tables and award podium as children and drives their
 * shared lifecycle. load creates each part once and loads it. loadFinish must follow load because
 * it uses those parts: it finishes them, adds them in draw order with the map at the back and the
 * podium in front, resets the game and opens the tables. The static State records the match phase.
 */
package com.fenmeno.cdzy.game_longjump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.rank.DrawLingJiangTai;
import com.fenmeno.cdzy.rank.DrawRank;
import com.fenmeno.cdzy.tables.Tables;

public class Game_longjump extends Group implements Disposable, LoadState {

    public int RunTurnIndex = 0;

    private Map_longjump map;


    private DrawRank dRank;

    private DrawLingJiangTai dLJT;

    private Tables tables;

    //状态
    public static final int State_DuiZhen = 0;
    public static final int State_BiSai = 1;
    public static final int State_JieGuo = 2;
    public static final int State_LingJiang = 3;

    /**
     * Static, so every instance and other classes share one phase value; restGame puts it back to
     * State_DuiZhen.
     */
    public static int State = State_DuiZhen;
    @Override
    public void load() {
        // The null checks make repeated loads reuse the same parts, but load is still called on
        // each part every time.
        if(map == null)
        {
            map = new Map_longjump();
        }
        map.load();

        if(dRank == null)
        {
            dRank = new DrawRank(3);
        }
        dRank.load();

        if(tables == null)
        {
            tables = new Tables(3);
        }
        tables.load();

        if(dLJT == null)
        {
            dLJT = new DrawLingJiangTai();
        }
        dLJT.load();
    }

    @Override
    public void loadFinish() {
        dRank.loadFinish();
        tables.loadFinish();
        map.loadFinish();
        dLJT.loadFinish();

        addActor(map);
        addActor(dRank);
        addActor(tables);
        addActor(dLJT);

        State = State_DuiZhen;

        restGame();

        OpenTable();

    }

    /**
     * Resets the map, tables and ranking, and returns State to the first phase.
     */
    public void restGame()
    {
        State = State_DuiZhen;
        map.rest();

        tables.rest();

        dRank.rest();
    }
    /**
     * 打开排名界面
     */
    public void OpenDrawRank()
    {
        dRank.openDrawRank();
    }

    public void OpenTable()
    {
        tables.OpenTables();
    }
    /**
     * 打开颁奖台
     */
    public void OpenLingJiangTai()
    {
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
    public void dispose()
    {
        map.dispose();
        tables.dispose();
        dRank.dispose();
        // The podium is detached from its parent before disposal, the remaining children are
        // dropped when the list is cleared, and finally this group removes itself from its own
        // parent.
        dLJT.remove();
        dLJT.dispose();

        getChildren().clear();
        remove();
    }
}
