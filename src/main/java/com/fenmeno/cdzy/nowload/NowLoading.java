/*
 * Loading screen driven by static state. NowLoadIng stores the target state and data, resets
 * progress, runs the matching init call on the game and switches to screen 3. Each render then
 * polls the shared AssetManager and moves a progress value toward 1. Once loading and progress are
 * both complete, it runs the matching finish call and switches to the target state. A NowLoading
 * must be constructed before NowLoadIng is called, because that call uses the static Load the
 * constructor creates.
 */
package com.fenmeno.cdzy.nowload;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenmeno.cdzy.MyGdxGame;

public class NowLoading implements Screen{
	
	public static AssetManager aManager;
	private Stage stage;
	
	private static Load load;
	
	private static boolean isFinishLoad = true;
	private static int goState = -1;
	private static int Data = 0;
	
	private static float waitTime = 0;
	
	private static float loadCount = 0;
	
	public NowLoading(){
		aManager = new AssetManager();
		
		load = new Load();
		// Fixed 800x480 stage, matching the coordinates Load draws at.
		stage = new Stage(800, 480, false);
		stage.addActor(load);
	}
	
	@Override
	public void show() {
	}
	
	/**
	 * 开始加载资源
	 * @param GAME_STATE 加载后 要去的地方
	 */
	public static void NowLoadIng(int GAME_STATE, int data){
		load.init();
		isFinishLoad = false;
		goState = GAME_STATE;
		Data = data;
		waitTime = 3;
		loadCount = 0;
		loadAss();
		MyGdxGame.myGdx.setGameSCREEN(3, data);
	}
	
	/**
	 * 加载资源
	 */
	private static void loadAss(){
		// Only states 1, 2, 5 and 6 trigger an init call; any other value queues nothing here.
		switch(goState){
		case 1:MyGdxGame.myGdx.initMenu(Data);break;
		case 2:MyGdxGame.myGdx.initGame(Data);break;
		case 5:MyGdxGame.myGdx.initRestMenu(Data);break;
		case 6:MyGdxGame.myGdx.initCreatPlayer();break;
		}
	}
	
	/**
	 * 加载完成后的处理
	 */
	private static void loadFinish(){
		switch(goState){
		case 1:MyGdxGame.myGdx.finishMenu();break;
		case 2:MyGdxGame.myGdx.finishGame(Data);break;
		case 5:MyGdxGame.myGdx.finishRestMenu();break;
		case 6:MyGdxGame.myGdx.finishCreatPlayer();break;
		}
	}
	
	/**
	 * 是否加载完
	 * @return 是或否
	 */
	public static boolean getIsLoadFinish(){
		return isFinishLoad;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(!isFinishLoad){
			// update() advances the queued loading and returns true only once every queued asset
			// is done.
			if(aManager.update()){
				isFinishLoad = true;
			}
		}
		
		// Progress climbs 0.03 per frame to about 0.81 whether or not loading has ended, then
		// holds. After loading ends it steps 0.02 per frame and is clamped, so the exact == 1 test
		// below can be reached.
		if(loadCount<0.81){
			loadCount += 0.03;
		}else{
			if(isFinishLoad && loadCount<1){
				loadCount += 0.02;
				if(loadCount>1){
					loadCount = 1;
				}
			}
		}
		
		load.setLoad_count(loadCount);
		stage.act();
		stage.draw();
		
		
		if(loadCount == 1 && isFinishLoad){
			loadFinish();
			MyGdxGame.myGdx.setGameSCREEN(goState, Data);
		}
		
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
