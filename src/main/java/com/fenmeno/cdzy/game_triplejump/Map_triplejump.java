/*
 * Draws a side-scrolling stadium backdrop for the triple jump in parallax layers around the
 * athletes, and turns the focused athlete's running distance into one shared horizontal scroll
 * offset. load queues three atlases on the shared asset manager and creates the athlete manager
 * and the stadium foreground. loadFinish must run only after those atlases have finished loading:
 * it resolves the regions and attaches the manager as a child actor. Each frame, act pushes the
 * current offset to the athletes, recomputes it from the focused athlete, then advances the
 * children, crowd frames and foreground, and draw paints the layers from far to near. The offset
 * is static, so getMapOffX exposes it to other classes and rest sets it back to 0.
 */
package com.fenmeno.cdzy.game_triplejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.SGD_GuanZhong;
import com.fenmeno.cdzy.nowload.NowLoading;

public class Map_triplejump extends Group implements Disposable,LoadState{
	//加载图集//
	private TextureAtlas atlas_PD;
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_bj;
	//游戏主角管理//
	private PlayerManage_triplejump pManager;
	//管理主角,镜头聚焦 //
	private Player_triplejump player_j;
	
	/**
	 * Scrollable width of the track layer. The static block sets it from map_PD, and upDataFocus
	 * uses it as the largest offset.
	 */
	public static float mapW;
	/**
	 * Static, so every instance and every caller of getMapOffX reads the same scroll position.
	 */
	private static float offMapX =0;
	public final static int mapOffH=60;
	
	private int mapAD_up_ID,mapAD_down_ID;

	/**
	 * Track layout, one 800-pixel segment per entry. Each value is an index into tx_map_PD, so
	 * values must stay within 0..4.
	 */
	private static int[] map_PD = 	{0 ,1 ,1 ,1 ,2 ,3 ,4};
	static{
		// Example: 7 segments give (7-1)*800 = 4800. At that offset the last segment's left edge
		// lands at the group's x, so the scroll stops with the last segment filling the screen.
		mapW = (map_PD.length-1)*800;
	}
	
	//新地图编辑//
	private TextureRegion[] tx_map_PD;
	/**
	 * Far advert rows. Every entry is 0, so each of the 26 tiles uses tx_map_AD2[0].
	 */
	private int[][] map_AD_far = {new int[26]
			,new int[26]
			,new int[26]
			,new int[26]};
	private TextureRegion[] tx_map_AD;
	/**
	 * Middle advert layouts, one row per layout, picked by mapAD_up_ID. Values index tx_map_AD1,
	 * which holds 3 regions, so only 0..2 are valid.
	 */
	private int[][] map_AD_up = {new int[]{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			new int[]{0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,1,2},
			new int[]{0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,1,2},
			new int[]{0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,1,2}};
	private TextureRegion[] tx_map_AD1;
	/**
	 * Near advert rows. Every entry is 0, which matches tx_map_AD's single region.
	 */
	private int[][] map_AD_down = {new int[26]
			,new int[26]
			,new int[26]
			,new int[26]};
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_shexiangji;
	private int[] map_guidao = {0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0};
	private TextureRegion tx_guidao;
	
	private int[] map_people = {0,1,2,1,2,0,1,2,0,0,1,2,1,2,0,1,2,0};
	private TextureRegion[] tx_peoples;
	private int[] map_bj = {0,0,0};
	private TextureRegion[] tx_bj;
	private TextureRegion tx_cp0,tx_cp1;
	
	//场次前景//
	private SGD_GuanZhong SGD;
	
	public Map_triplejump(){

	}

	/**
	 * Only queues the atlases; nothing can be drawn until the asset manager finishes and
	 * loadFinish has run.
	 */
	public void load(){
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		
		pManager=new PlayerManage_triplejump();
		pManager.load();
		
		SGD=new SGD_GuanZhong();
	}
	
	/**
	 * Region arrays are sized to match the index values used in the layout tables above.
	 */
	public void loadFinish(){
		atlas_PD = NowLoading.aManager.get("map/map0.pack", TextureAtlas.class);
		atlas_other = NowLoading.aManager.get("ad/mapother.pack", TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get("ad/bj0.pack", TextureAtlas.class);
		
		tx_map_PD = new TextureRegion[5];
		tx_map_PD[0] = atlas_PD.findRegion("map5");
 		tx_map_PD[1] = atlas_PD.findRegion("map1");
 		tx_map_PD[2] = atlas_PD.findRegion("map8");
 		tx_map_PD[3] = atlas_PD.findRegion("map7");
 		tx_map_PD[4] = atlas_PD.findRegion("map9");
		
		tx_map_AD = new TextureRegion[1];
		for(int i=0;i<tx_map_AD.length;i++)
			tx_map_AD[i] = atlas_other.findRegion("ad0",i);
		
		tx_map_AD1 = new TextureRegion[3];
		for(int i=0;i<tx_map_AD1.length;i++)
			tx_map_AD1[i] = atlas_other.findRegion("ad1",i);
		
		tx_map_AD2 = new TextureRegion[2];
		for(int i=0;i<tx_map_AD2.length;i++)
			tx_map_AD2[i] = atlas_other.findRegion("ad2",i);
		
		tx_shexiangji = atlas_other.findRegion("shexiangji");
		tx_guidao = atlas_other.findRegion("guidao");
		
		tx_cp0 = atlas_other.findRegion("cp0");
		tx_cp1 = atlas_other.findRegion("cp1");
		
		tx_peoples = new TextureRegion[4];
		for(int i=0;i<tx_peoples.length;i++)
			tx_peoples[i] = atlas_bj.findRegion("g",i);
		
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");

		pManager.loadFinish();
		// As a child, the manager is advanced by super.act and painted by super.draw in
		// drawMap_Player.
		addActor(pManager);
	}
	
	
	
	/**
	 * Clearing player_j makes the next upDataFocus latch onto the manager's current focus athlete
	 * again.
	 */
	public void rest(){
		offMapX = 0;
		px=0;
		player_j = null;
		pManager.rest();
	}
	
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawMap(batch,parentAlpha,getX(),getY());
		SGD.draw(batch, parentAlpha,0,0);

		//绘制场次名称//
		drawSportName(batch,parentAlpha);
	}
	
	private void drawSportName(SpriteBatch batch,float parentAlpha){
		batch.draw(PublicRes.tx_sportName[4], 0, 450);
	}
	
	/**
	 * Athletes get the offset from the previous frame before upDataFocus computes the new one, so
	 * positions lag the scroll by one frame.
	 */
	public void act(float delta) {
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());//跟随角色//
		
		super.act(delta);
		
		//观众动画只在前两帧之间切换//
		peopleInedexTime += delta;
		// Example: at 60 fps, 0.1 s is about 6 frames per crowd frame. The index alternates
		// between 0 and 1, so tx_peoples[2] and [3] are loaded but never shown.
		if(peopleInedexTime>0.1f){
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if(map_people_FarmeIndex > 1)
				map_people_FarmeIndex =0;
		}
		SGD.act(delta);
	}

	float peopleInedexTime;

	/**
	 * Layers are scaled by different factors of the offset: buildings 0.1, crowd 0.25, far adverts
	 * 0.35, middle adverts 0.85, rail 0.89, track 1.0 and near adverts 1.3. Nearer layers
	 * therefore move faster, and the near adverts are drawn after the athletes so they cover them.
	 */
	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {
		drawMap_Bj(batch,x-offMapX*0.1f,480+y-66);//背景大楼//
		drawMap_People(batch,x-offMapX*0.25f,y+mapOffH+308+6); //观众//
		// The lawn is drawn at a fixed position and does not scroll.
		drawMap_CaoPing(batch,0,0);//草坪//
		drawMap_farGuanggao(batch,x-offMapX*0.35f,y+mapOffH+295);//远处广告//
		drawMap_Middle(batch,x-offMapX*0.85f,y+mapOffH+188);//中间广告//
		drawMap_GuiDao(batch,x-offMapX*0.89f,y+mapOffH+188-4);//摄像机轨道//
		drawMap_MiddlePaoDao(batch,x-offMapX,y+mapOffH); //跑道//
		
		drawMap_Player(batch,parentAlpha,x,y);
		
		drawMap_NearGuanggao(batch,x-offMapX*1.3f,y);
	}

	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		// 画距离摄像机中间近景广告画面//
			float offx = 0;
			for(int i=0;i<map_AD_up[mapAD_up_ID].length;i++){
				// Tiles that end left of the screen or start right of x=800 are skipped. Widths
				// come from the regions themselves, so tiles of different sizes butt together.
				if(x+offx<-tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth())
					;
				else if(x+offx>800)
					;
				else
					batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x+offx, y);
				// The running offset advances even for skipped tiles, so visible tiles stay where
				// they belong in the row.
				offx+=tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
			}
	}
	
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		// 画距离摄像机中间近景地面画面//
				for(int i = 0;i<map_PD.length;i++){
					// Example: at x=-1000, segment 0 (-1000) and segment 3 (1400) are skipped,
					// while segment 1 (-200) and segment 2 (600) are drawn.
					if(i*800+x<-800)
						;
					else if(i*800+x>800)
						;
					else
						batch.draw(tx_map_PD[map_PD[i]], i*800+x, y);
				}
	}

	private void drawMap_Player(SpriteBatch batch, float parentAlpha,float x,float y) {
		// Draws the child actors, meaning the athlete manager, between the track and the near
		// adverts.
		super.draw(batch, parentAlpha);
	}


	private void drawMap_NearGuanggao(SpriteBatch batch,  float x, float y) {
		// 画距离摄像机最近的广告画面//
		float offx = 0;
		for(int i=0;i<map_AD_down[mapAD_down_ID].length;i++){
			if(x+offx<-tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth())
				;
			else if(x+offx>800)
				;
			else
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x+offx, y);
			offx+=tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	
	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		// 画距离摄像机中间远处广告画面//
		float offx = 0;
		for(int i=0;i<map_AD_far[mapAD_down_ID].length;i++){
			if(x+offx<-tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth())
				;
			else if(x+offx>800)
				;
			else
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x+offx, y);
			offx+=tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	
	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		// 画草坪//
		batch.draw(tx_cp0, x, y+30);
		batch.draw(tx_cp1,x,y+240);
	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		// 画摄像机轨道//
				float offx = 0;
				for(int i=0;i<map_guidao.length;i++){
					if(x+offx<-tx_guidao.getRegionWidth())
						;
					else if(x+offx>800)
						;
					else
						batch.draw(tx_guidao, x+offx, y);
					offx+=tx_guidao.getRegionWidth();
				}
				// The camera sprite is centred on the focused athlete's drawn x and rides the rail
				// row instead of scrolling with it.
				if(player_j!=null){
					//画摄像机画面//
					batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth()/2+player_j.getX()+player_j.drawX(), y-5);
				}
	}

	private int map_people_FarmeIndex =0;

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		// 画观众//
				float offx = 0;
				for(int i=0;i<map_people.length;i++){
					if(x+offx<-tx_peoples[map_people_FarmeIndex].getRegionWidth())
						;
					else if(x+offx>800)
						;
					else
						batch.draw(tx_peoples[map_people_FarmeIndex], x+offx, y);
					offx+=tx_peoples[map_people_FarmeIndex].getRegionWidth();
				}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		// 画背景大楼//
				float offx = 0;
				for(int i=0;i<map_bj.length;i++){
					if(x+offx<-tx_bj[map_bj[i]].getRegionWidth())
						;
					else if(x+offx>800)
						;
					else
						batch.draw(tx_bj[map_bj[i]], x+offx, y);
					offx+=tx_bj[map_bj[i]].getRegionWidth();
				}
	}
	
	float px;
	//自动检测聚焦对象//
	public void upDataFocus(Player_triplejump player) {
		// The first athlete passed in is latched. Later calls read distance from that latched
		// athlete but take the start-of-scroll threshold from the argument.
		if(player_j==null)
			player_j = player;
		px = player_j.getRun_Meters();
		if(px > player.getRunToMapMove()){
			// The remaining distance to 60 metres is spread over mapW. Example: with a threshold
			// of 10 and px=40, 4800*30/60 = 2400.
			offMapX=mapW*(px-player.getRunToMapMove())/60;//终点为60米//
			// Offsets below 1 snap to 0, so a tiny positive value never shifts the layers.
			if(offMapX<1)//防止回抽-1//
				offMapX = 0;
			// The clamp to mapW applies only after 60 metres. Before that, the formula alone
			// decides the offset.
			if(px > 60 && offMapX > mapW)
				offMapX = mapW;
		}
	}
	
	/**
	 * Static accessor for the shared offset; it returns the value from the last upDataFocus or
	 * rest.
	 */
	public static float getMapOffX(){
		return offMapX;
	}

	
	@Override
	public void dispose() {
		// Disposes the manager, then drops all children and detaches this group from its parent.
		pManager.dispose();
		
		
		this.getChildren().clear();
		this.remove();//清空游戏中一切信息//
	}

	

}
