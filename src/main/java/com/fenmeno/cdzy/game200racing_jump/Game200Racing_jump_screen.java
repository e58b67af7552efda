/*
 * Screen for the 200 m hurdle event. load gathers the day's characters and prepares the race
 * group, menu, effects and tutorial. loadFinish puts them on the shared game stage and routes
 * input there, and render drives that stage once loading is done. The statics game100race and eff
 * give other classes in the package access to the screen and its effect layer. hide disposes the
 * race and menu and empties the stage.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.Eff;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.frame.FrameData;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_Sport;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;

/**
 *  200m跨栏跳游戏
 */
public class Game200Racing_jump_screen implements Screen,LoadState {

    /**
     * Set by the constructor, so it holds the most recently constructed screen.
     */
    public static Game200Racing_jump_screen game100race;

    public Game_200jump game;

    public InputMultiplexer mulitiplexer;

    public GameMenu gm;

    /**
     * Created only when null, so one instance is reused across loads.
     */
    public static Eff eff;	// 展示效果，例如点反馈时，飞出文字

    /**
     * IDs of every character whose appearance data must be loaded.
     */
    public int[] Load_players;

    public int[] players;

    public JiaoXue_Sport sp;//教学

    public Game200Racing_jump_screen(){
        game100race=this;
    }
    public void load() {

        // Run_Day is split into a month and a day; for example, 75 gives month 75/30%12=2 and day
        // 75%30=15.
        players=DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
        Load_players=DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
        // 测试---------
        for(int i=0;i<Load_players.length;i++){
            System.out.println("需要载入角色的 ID="+Load_players[i]);
        }

        mulitiplexer=new InputMultiplexer();

        // Components are kept between loads and only reloaded.
        if(game==null)
            game=new Game_200jump();
        game.load();

        if(gm ==null)
            gm =new GameMenu();
        gm.load();

        if(eff==null)
            eff=new Eff();
        eff.load();

        if(sp==null)
            sp=new JiaoXue_Sport(2);//2---- 200跨栏跳
        sp.load();
        // Each row copies the first four entries of that character's npcExternal row for
        // FrameData.
        int[][] data=new int[Load_players.length][4];
        for(int i=0;i<Load_players.length;i++){
            System.out.println("一个角色");
            for(int j=0;j<4;j++){
                data[i][j]=NpcData.npcExternal[Load_players[i]][j];
                System.out.print(" ,"+data[i][j]);
            }
            System.out.println();
        }

        FrameData.load(data);

    }
    public void loadFinish(){
        FrameData.loadFinish();

        gm.loadFinish();
        gm.setGameID(2);//2---- 200跨栏跳

        game.loadFinish();

        eff.loadFinish();

        sp.loadFinish();

        // Actors are added in drawing order, so the menu, tutorial and particles draw above the
        // race.
        MyGdxGame.getGameStage().addActor(game);
        MyGdxGame.getGameStage().addActor(eff);

        MyGdxGame.getGameStage().addActor(gm);
        MyGdxGame.getGameStage().addActor(sp);

        MyGdxGame.getGameStage().addActor(PublicRes.particle);

        // The stage is the only input processor.
        mulitiplexer.clear();
        mulitiplexer.addProcessor(MyGdxGame.getGameStage());
        Gdx.input.setInputProcessor(mulitiplexer);

        MyMusic.getMusic().PlayMusicForID(2);
    }
    @Override
    public void show() {

    }
    @Override
    public void render(float delta) {
        // The stage neither acts nor draws until the loading screen reports that it has finished.
        if (NowLoading.getIsLoadFinish()) {
            MyGdxGame.getGameStage().act();
            MyGdxGame.getGameStage().draw();
        }
    }
    @Override
    public void resize(int width, int height) {

    }
    @Override
    public void hide() {
        dispose();
    }
    @Override
    public void pause() {

    }
    @Override
    public void resume() {

    }
    @Override
    public void dispose() {

        System.out.println("200raceJump_Dispose");

        game.dispose();
        gm.dispose();

        mulitiplexer.clear();

        // Clearing the stage removes every actor that loadFinish added.
        MyGdxGame.getGameStage().clear();
    }


}
