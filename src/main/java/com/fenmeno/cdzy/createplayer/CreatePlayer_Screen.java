/*
 * Runs the character creation screen. load() queues five texture atlases on the shared asset
 * manager and creates the sex, skin, head, country and UI groups if they are missing, and
 * loadFinish() fetches the atlases, lets each group build its images, then puts the groups on the
 * shared stage and routes input to it. Choices live in the static SEX_ID, SKIN_ID, HEAD_ID and
 * COUNTRY_ID fields, which the child groups' touch handlers write. Children reach the atlases and
 * each other through cp_SCREEN, so the constructor must run before any child's loadFinish.
 * CreateNewPlayer copies the choices into the player's data row, saves and hands off to
 * NowLoading, while BackMainMenu hands off without saving, and both then dispose the groups.
 */
package com.fenmeno.cdzy.createplayer;

import RMS.MyRms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.sportdata.Shop_Data;

public class CreatePlayer_Screen implements Screen,LoadState,Disposable{
	public TextureAtlas talas;
	public TextureAtlas talas_gq;
	
	public TextureAtlas talas_head;
	public TextureAtlas talas_body;
	public TextureAtlas talas_clothes;
	
	public static int SEX_ID=0;
	public static int SKIN_ID=0;
	public static int HEAD_ID=0;
	public static int COUNTRY_ID=0;
	
	
	//界面的输入复用器
	public InputMultiplexer mulitiplexer;
	/**
	 * Set by the constructor, so the most recently built screen is the one every child group reads
	 * its atlas and sibling groups from.
	 */
	public static CreatePlayer_Screen cp_SCREEN;
	public CreatePlayer_Sex cp_sex;
	public CreatePlayer_Skin cp_Skin;
	public CreatePlayer_ChooseHead cp_chooseHead;
	private CreatePlayer_Country cp_Country;
	
	private CreatePlayer_UI cp_ui;
	
	public CreatePlayer_Screen(){
		cp_SCREEN=this;
	}
	
	/**
	 * Only queues the atlases; they can be read only after the asset manager finishes, which is
	 * why the children fetch regions in loadFinish and not here.
	 */
	public void load(){
		//创建输入复用器
		mulitiplexer=new InputMultiplexer();
		NowLoading.aManager.load("creatplayer/creatplayer.pack", TextureAtlas.class);
		NowLoading.aManager.load("gq/bannerL.pack", TextureAtlas.class);
		
		NowLoading.aManager.load("player/showhead.pack", TextureAtlas.class);
		NowLoading.aManager.load("player/showbody.pack", TextureAtlas.class);
		NowLoading.aManager.load("player/showclothes.pack", TextureAtlas.class);
		
		//加载性别选择的属性
		if (cp_sex==null) {
			cp_sex=new CreatePlayer_Sex();
		}
		cp_sex.load();
		
		if (cp_Skin==null) {
			cp_Skin=new CreatePlayer_Skin();
		}
		cp_Skin.load();
		
		if (cp_chooseHead==null) {
			cp_chooseHead=new CreatePlayer_ChooseHead();
		}
		cp_chooseHead.load();
		
		if (cp_Country==null) {
			cp_Country=new CreatePlayer_Country();
		}
		cp_Country.load();
		
		if (cp_ui==null) {
			cp_ui=new CreatePlayer_UI();
		}
		cp_ui.load();
	}

	@Override
	public void loadFinish() {
		//截取图集
		talas=NowLoading.aManager.get("creatplayer/creatplayer.pack", TextureAtlas.class);
		talas_gq=NowLoading.aManager.get("gq/bannerL.pack", TextureAtlas.class);
		
		talas_head=NowLoading.aManager.get("player/showhead.pack", TextureAtlas.class);
		talas_body=NowLoading.aManager.get("player/showbody.pack", TextureAtlas.class);
		talas_clothes=NowLoading.aManager.get("player/showclothes.pack", TextureAtlas.class);
		
		cp_sex.loadFinish();
		cp_Skin.loadFinish();
		cp_chooseHead.loadFinish();
		cp_Country.loadFinish();
		cp_ui.loadFinish();
		
		// Clearing drops whatever actors the previous screen left on the shared stage; cp_ui is
		// added first so its background is drawn beneath the selector groups added after it.
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(cp_ui);
		MyGdxGame.getGameStage().addActor(cp_sex);
		MyGdxGame.getGameStage().addActor(cp_Skin);
		MyGdxGame.getGameStage().addActor(cp_chooseHead);
		MyGdxGame.getGameStage().addActor(cp_Country);
		
		// Cleared first so that a repeated loadFinish does not register the stage with the
		// multiplexer twice.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		MyGdxGame.star_eff.setStar_Color(true);
	}
	
	/**
	 * 创建新的玩家
	 * */
	public void CreateNewPlayer(){
		//先设置玩家的数据
		SetPlayer();
		//从新设置下武器的ICON
		Shop_Data.SetShop_IconSex();
		
		//rms保存玩家数据
		MyRms.rms.save();
		
		// Runs only after SetPlayer and the save, so the stored data already holds the new choices
		// when the hand-off starts.
		NowLoading.NowLoadIng(5, 0);
		this.dispose();
	}
	
	/**
	 * 返回按钮
	 * */
	public void BackMainMenu(){
		NowLoading.NowLoadIng(1, 1);
		this.dispose();
	}
	
	/**
	 * 设置玩家数据
	 * */
	private void SetPlayer(){
		// Row 0 of npcExternal holds the player; for example, choosing the woman and the second
		// skin tone gives row values 1, 1, HEAD_ID, 0, COUNTRY_ID, with slot 3 always set to 0
		// whatever was chosen.
		NpcData.npcExternal[0][0]=SEX_ID;    //初始化角色性别
		NpcData.npcExternal[0][1]=SKIN_ID;   //肤色
		NpcData.npcExternal[0][2]=HEAD_ID;   //发色
		
		NpcData.npcExternal[0][3]=0;   //衣服颜色
		NpcData.npcExternal[0][4]=COUNTRY_ID;//国籍
		
		System.out.println("初始化角色性别为"+SEX_ID);
	}
	
	public void render(float delta) {
		// Nothing is acted on or drawn while NowLoading reports that loading is still in progress.
		if (NowLoading.getIsLoadFinish()) {
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
		}
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		// Requires loadFinish to have run, since each child's dispose uses images that are created
		// only in its loadFinish.
		cp_sex.dispose();
		cp_Skin.dispose();
		cp_chooseHead.dispose();
		cp_Country.dispose();
		cp_ui.dispose();
		mulitiplexer.clear();
		NowLoading.aManager.unload("creatplayer/creatplayer.pack");
	}

}
