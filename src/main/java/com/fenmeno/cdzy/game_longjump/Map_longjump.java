/*
 * Draws a horizontally scrolling stadium as a parallax stack, with each layer shifted by a fixed
 * fraction of the shared offset offMapX. The fractions run from 0.1 for the backdrop through 1.0
 * for the track to 1.3 for the near billboards. act() computes offMapX from the focused athlete's
 * run distance in upDataFocus and passes it on to the child PlayerManage_longjump. The athletes
 * draw between the track and the near billboards. load() queues the atlases and loadFinish()
 * fetches them, so the two must run in that order.
 */
package com.fenmeno.cdzy.game_longjump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.SGD_GuanZhong;
import com.fenmeno.cdzy.nowload.NowLoading;

public class Map_longjump extends Group implements Disposable, LoadState {
	//有关地图的信息
	private TextureAtlas atlas_PD,atlas_other,atlas_bj;
	private TextureRegion[] tx_map_PD,tx_map_AD,tx_map_AD1,tx_map_AD2;
	private TextureRegion tx_shexiangji,tx_guidao,tx_cp0,tx_cp1;
	private TextureRegion[] tx_peoples,tx_bj;
	private PlayerManage_longjump pManager;
	//------------------------------------------------------------------------------
	//地图信息
	public final static int mapOffH=60;
	/**
	 * Each value picks a tx_map_PD slot; six 800-pixel track tiles are laid side by side.
	 */
	private static int[] map_PD={0,1,1,1,2,3};
	/**
	 * (6-1)*800 = 4000, the largest scroll offset, at which the last tile sits exactly on screen.
	 */
	public static float mapW=(map_PD.length-1)*800;
	private static float offMapX=0;	
	
	/**
	 * All-zero rows, so every far billboard uses region ad2 index 0.
	 */
	private int[][] map_AD_far={
			new int[26],
			new int[26],
			new int[26],
			new int[26]};
	/**
	 * Values index tx_map_AD1, which holds three regions (0 to 2). Only row mapAD_up_ID is drawn,
	 * and it keeps its default of 0 in this class.
	 */
	private int[][] map_AD_up={
			{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
	};
	/**
	 * Values index tx_map_AD, which has a single region, so every entry must stay 0.
	 */
	private int[][] map_AD_down={
			new int[26],
			new int[26],
			new int[26],
			new int[26],
	};
	/**
	 * Only the lengths of these arrays matter: each one sets how many copies of its tile are
	 * drawn.
	 */
	private int[] map_guidao=new int[26];
	private int[] map_people=new int[26];
	private int[] map_bj=new int[3];
	
	/**
	 * Toggles between 0 and 1, so only frames g0 and g1 of the four loaded crowd frames are shown.
	 */
	private int map_people_FarmeIndex=0;	
	float peopleInedexTime=0;
	
	private int mapAD_up_ID;
	private int mapAD_down_ID;
	
	//玩家获得镜头焦点
	private Player_longjump player_j;
	/**
	 * Run distance of the focused athlete, refreshed every act().
	 */
	float px=0;
	
	private SGD_GuanZhong SGD;
	
	public Map_longjump(){		
	}
	/* (non-Javadoc)
	 * @see com.fenmeno.cdzy.app.LoadState#load()
	 */
	@Override
	public void load() {
		// Queued only; the atlases are fetched by name in loadFinish, so the paths must match.
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		
		pManager=new PlayerManage_longjump();
			
		pManager.load();
		
		SGD=new SGD_GuanZhong();
	}
/* (non-Javadoc)
 * @see com.fenmeno.cdzy.app.LoadState#loadFinish()
 */
@Override
public void loadFinish() {
	atlas_PD= NowLoading.aManager.get("map/map0.pack", TextureAtlas.class);
	atlas_other= NowLoading.aManager.get("ad/mapother.pack", TextureAtlas.class);
	atlas_bj= NowLoading.aManager.get("ad/bj0.pack", TextureAtlas.class);
	
	// Slot order maps map_PD values 0 to 3 onto these regions.
	tx_map_PD=new TextureRegion[4];
	tx_map_PD[0]=atlas_PD.findRegion("map5");
	tx_map_PD[1]=atlas_PD.findRegion("map1");
	tx_map_PD[2]=atlas_PD.findRegion("map6");
	tx_map_PD[3]=atlas_PD.findRegion("map7");
	
	tx_map_AD=new TextureRegion[1];
	for(int i=0;i<tx_map_AD.length;i++){
		tx_map_AD[i]=atlas_other.findRegion("ad0", i);
	}
	tx_map_AD1=new TextureRegion[3];
	for(int i=0;i<tx_map_AD1.length;i++){
		tx_map_AD1[i]=atlas_other.findRegion("ad1", i);
	}
	tx_map_AD2=new TextureRegion[2];
	for(int i=0;i<tx_map_AD2.length;i++){
		tx_map_AD2[i]=atlas_other.findRegion("ad2", i);
	}
	tx_shexiangji=atlas_other.findRegion("shexiangji");
	
	tx_guidao=atlas_other.findRegion("guidao");
	tx_cp0=atlas_other.findRegion("cp0");
	tx_cp1=atlas_other.findRegion("cp1");
	
	tx_peoples=new TextureRegion[4];
	for(int i=0;i<4;i++){
		tx_peoples[i]=atlas_bj.findRegion("g", i);
	}
	tx_bj=new TextureRegion[1];
	tx_bj[0]=atlas_bj.findRegion("bj");
	
	pManager.loadFinish();	
	addActor(pManager);
}

public void rest(){

	// The offset is static, so it must be zeroed here or a new round would start scrolled;
	// clearing player_j makes the next upDataFocus pick the focus again.
	offMapX=0;
	px=0;
	player_j=null;
	
	pManager.rest();	
}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		//绘制地图		
		drawMap(batch, parentAlpha, getX(), getY());
		// The SGD layer is drawn at the screen origin after the map, and the event title on top of
		// both.
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	
	}
private void drawSportName(SpriteBatch batch,float parentAlpha){
	// Index 3 of the shared title table, drawn at a fixed screen position.
	batch.draw(PublicRes.tx_sportName[3], 0, 450);
}
	@Override
	public void act(float delta) {
		//更新地图信息
		pManager.upDataForMap(offMapX);		
		// The players get the previous frame's offset, because upDataFocus recomputes it
		// afterwards.
		upDataFocus(pManager.getPlayerFoucs());
	
		super.act(delta);
		
		// Every frame past 0.1 s flips the crowd frame, about ten flips a second.
		peopleInedexTime+=delta;
		if(peopleInedexTime>0.1f){
			peopleInedexTime=0;
			map_people_FarmeIndex++;
			if(map_people_FarmeIndex>1){
				map_people_FarmeIndex=0;
			}
		}
		
		SGD.act(delta);
		
	}
//----------------------------------------------------------
	//绘制地图信息
//----------------------------------------------------------	
	public void drawMap(SpriteBatch batch,float parentAlpha,float x,float y){	
		//-------------------------------------------------------------------
		/*****前段    x,y = 裁剪框的坐标**********/
		drawMap_Bj(batch, x-offMapX*0.1f, y+480-66);		
		//人物观众群		
		drawMap_People(batch, x-offMapX*0.25f, y+mapOffH+314);
		//草坪
		
		drawMap_CaoPing(batch, 0, 0);		
		//远处的广告牌		
		drawMap_farGuanggao(batch, x-offMapX*0.35f, y+mapOffH+295);
		
		
		//-------------------------------------------------------------------
		drawMap_Middle(batch, x-offMapX*0.85f, y+mapOffH+188);
		// The rail sits 4 pixels under the middle billboards and scrolls slightly faster; the
		// camera sprite follows the focused athlete.
		drawMap_GuiDao(batch, x-offMapX*0.89f, y+mapOffH+188-4);
		/**跑道地图**/
		drawMap_MiddlePaoDao(batch,x-offMapX,y+mapOffH);
		
		// The athletes and prompts are drawn here, so the near billboards drawn next cover them.
		drawMap_Player(batch, parentAlpha, x, y);
		//-------------------------------------------------------------------
		/*****后段*******************************/
		drawMap_NearGuanggao(batch, x-offMapX*1.3f, y);
	}
	//**********************
	//**一下是画图 函数****
	//**********************
	private void drawMap_Middle(SpriteBatch batch,float x,float y){
		float offx=0;
		// Tiles are laid left to right by cumulative width, and any tile wholly outside the
		// 800-pixel view is skipped; for example, a 200-wide tile at -250 is not drawn.
		for(int i=0;i<map_AD_up[mapAD_up_ID].length;i++){
			if(x+offx<-tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth()
					||x+offx>800){}else
			{
			batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x+offx, y);
			}
			// The offset advances whether or not the tile was drawn, so the tiles after it keep
			// their places.
			offx+=tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}
	
private void drawMap_MiddlePaoDao(SpriteBatch batch,float x,float y){
	for(int i=0;i<map_PD.length;i++){
		// With getX()=0 and offMapX=1000, tile 0 is at -1000 and skipped, tile 1 at -200 and tile
		// 2 at 600 are drawn, and tile 3 at 1400 is skipped.
		if(i*800+x<-800||i*800+x>800){}else{
			batch.draw(tx_map_PD[map_PD[i]], i*800+x, y);			
			}
	}
}

private void drawMap_Player(SpriteBatch batch,float parentAlpha,float x,float y){
	// Group.draw renders the children, that is, PlayerManage_longjump.
	super.draw(batch, parentAlpha);
}
	private void drawMap_NearGuanggao(SpriteBatch batch,float x,float y){
		float offx=0;
		for(int i=0;i<map_AD_down[mapAD_down_ID].length;i++){
			if(x+offx<-tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth()
					||x+offx>800){}else
			{
			
			batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x+offx, y);
			}
			offx+=tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	private void drawMap_farGuanggao(SpriteBatch batch,float x,float y){
		float offx=0;
		// The far row is chosen by mapAD_down_ID, the same index as the near row.
		for(int i=0;i<map_AD_far[mapAD_down_ID].length;i++){
			if(x+offx<-tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth()
					||x+offx>800){}else
			{
			batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x+offx, y);
			}
			offx+=tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	private void drawMap_CaoPing(SpriteBatch batch,float x,float y){
		// The grass is drawn at fixed screen positions and does not scroll.
		batch.draw(tx_cp0, x, y+30);
		batch.draw(tx_cp1, x, y+240);
	}
	private void drawMap_GuiDao(SpriteBatch batch,float x,float y){
		float offx=0;
		for(int i=0;i<map_guidao.length;i++){
			//裁剪绘图
			if(x+offx<-tx_guidao.getRegionWidth()
					||x+offx>800){}else
			{
			batch.draw(tx_guidao, x+offx, y);
			
			}
			offx+=tx_guidao.getRegionWidth();			
		}
		if(player_j!=null){
		// Centred on the athlete's x plus drawX(), 5 pixels below the rail, and only once a focus
		// has been assigned.
		batch.draw(tx_shexiangji,-tx_shexiangji.getRegionWidth()/2+player_j.getX()+player_j.drawX(),y-5);
		}
	}
	private void drawMap_People(SpriteBatch batch,float x,float y){
		float offx=0;
		for(int i=0;i<map_people.length;i++){
			if(x+offx<-tx_peoples[map_people_FarmeIndex].getRegionWidth()
					||x+offx>800){}else
			{
			// Every crowd copy uses the same frame, so the whole crowd animates together.
			batch.draw(tx_peoples[map_people_FarmeIndex], x+offx, y);
			}
			offx+=tx_peoples[map_people_FarmeIndex].getRegionWidth();	
		}		
	}
	private void drawMap_Bj(SpriteBatch batch,float x,float y){
		float offx=0;
		for(int i=0;i<map_bj.length;i++){
			if(x+offx<-tx_bj[map_bj[i]].getRegionWidth()
					||x+offx>800){}else
			{
			batch.draw(tx_bj[map_bj[i]], x+offx, y);
			}
			offx+=tx_bj[map_bj[i]].getRegionWidth();	
		}
	}
	
	/**
	 * If player_j is null the focus is taken from the argument, and it stays fixed until rest().
	 */
	public void upDataFocus(Player_longjump player){
		if(player_j==null){
			player_j=player;
		}
		// px comes from player_j, while the threshold comes from the argument passed in.
		px=player_j.getRun_Meters();
		if(px>player.getRunToMapMove()){
			// Fifty meters past the threshold scroll the full map; for example, 10 m past it gives
			// 4000*10/50 = 800. At or below the threshold the previous offset is kept.
			offMapX=mapW*(px-player.getRunToMapMove())/50;
			if(offMapX<1){
				offMapX=0;
			}
			// The clamp to mapW only applies once px exceeds 40.
			if(px>40){
				if(offMapX>mapW){
				offMapX=mapW;
				}
			}
		}
	}
	/**
	 * A static accessor, so other classes can read the scroll without a reference to the map.
	 */
	public static float getMapOffX(){
		return offMapX;
	}
	@Override
	public void dispose() {
		// Releases the athlete manager, detaches all children and removes this group from its
		// parent.
		pManager.dispose();
		getChildren().clear();
		remove();
	}



	
}
