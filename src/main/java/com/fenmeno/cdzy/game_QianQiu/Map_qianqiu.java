/*
 * Draws and animates a ball event in three phases, picked by the static MapState_state. Phase 0 is
 * a fixed scene with the focused player. Phase 1 shows the ball flying on a parabola past three
 * layers of scrolling clouds. Phase 2 is a layered stadium where the ball drops, bounces once and
 * comes to rest by its marks. As LoadState requires, load() queues five atlases and creates the
 * player manager, and loadFinish() fetches the regions, seeds the clouds and adds the manager as a
 * child. act() and draw() branch on the phase, and updata_map1 moves the state to phase 2.
 */
package com.fenmeno.cdzy.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.SGD_GuanZhong;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.FUNC;

public class Map_qianqiu  extends Group implements Disposable,LoadState{
	/**
	 * Created in load(); act() and draw() use it only in phase 2.
	 */
	private SGD_GuanZhong SGD;
	
	private TextureAtlas atlas_PD, atlas_other, atlas_bj,atlas_mapQQ,atlas_mapLianQiu;
	private TextureRegion tx_mapQQ,tx_Map_lianqiu,tx_Map_lianqiu0;
	private TextureRegion tx_Map2_qq_kengL,tx_Map2_qq_kengS,tx_Map2_lianqiu0,tx_Map2_lianqiu3;
	// 背景
	private TextureRegion[] tx_bj;
	/**
	 * The values in map_bj index tx_bj. They default to 0, which is the only region tx_bj holds.
	 */
	private int[] map_bj;
	private TextureRegion[] tx_peoples;
	/**
	 * Only the length counts here: it is the number of crowd tiles laid side by side.
	 */
	private int[] map_people;
	/**
	 * Toggles between 0 and 1 in act(), so only the first two of the four crowd regions are shown.
	 */
	private int map_people_FarmeIndex;
	
	private TextureRegion tx_guidao;
	/**
	 * Only the length counts: six fence tiles.
	 */
	private int[] map_guidao;

	// 草坪
	private TextureRegion tx_cp0, tx_cp1;
	
	/**
	 * Indexed by the values stored in the map_AD_* rows.
	 */
	private TextureRegion[] tx_map_AD, tx_map_AD1,tx_map_AD2; // 广告牌
	// 跑道贴图
	private TextureRegion[] tx_map_PD;
	// 中层广告
	private int[][] map_AD_up = {
			{ 1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			{ 1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			{ 1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			{ 1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
	};
	/**
	 * Selects the row of map_AD_up that drawMap_Middle lays out. Row values index tx_map_AD1,
	 * which has three regions, so they must stay within 0 to 2.
	 */
	private int mapAD_up_ID;
	// 远景广告
		private int[][] map_AD_far = {
				{ 0,0,0,0,0,0,0,0,0,0,0,0, },
				{ 0,0,0,0,0,0,0,0,0,0,0,0, },
				{ 0,0,0,0,0,0,0,0,0,0,0,0, },
				{ 0,0,0,0,0,0,0,0,0,0,0,0, },
		};
		/**
		 * Selects the row for both the far and near ad strips. Far values index tx_map_AD2 (two
		 * regions) and near values index tx_map_AD (one region), so near entries must stay 0.
		 */
		private int mapAD_down_ID;
		// 近景广告
		private int[][] map_AD_down = {
				{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 },
				{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 },
				{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 },
				{ 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 },
		};
		// 跑道
		private static  int[] map_PD = {
				4, 4, 4, 4,4
		};

		// 天空
		private TextureRegion tx_sky; // 天空
		// 云朵3层
		private float[][] cloud_0, cloud_1, cloud_2; // 近，中，远
		/**
		 * Each cloud_N row holds x, y and a region index from 0 to 2 into the matching tx_cloud_N
		 * array.
		 */
		private TextureRegion[] tx_cloud_0, tx_cloud_1, tx_cloud_2;
		/**
		 * Pixels per act() call for the near layer; the middle layer moves at 0.5x and the far
		 * layer at 0.3x. The speed is not scaled by delta.
		 */
		float cloudSpeed;
		
		/**
		 * Collects delta until 0.1 s has passed, then advances the crowd frame.
		 */
		private float peopleInedexTime;
		// 地图状态
		public static int MapState_state = 0;
		public static final int MapState_0 = 0,MapState_1=1, MapState_2 = 2;
		// 地图总宽度
		public static float mapW = (map_PD.length - 1) * 800;
		/**
		 * Vertical offset added to the track, fence, ad and crowd rows in phase 2.
		 */
		public final static int mapOffH = 60;
		
		/**
		 * Static and read through the getters. drawMap uses it as a parallax shift, 0.1x for the
		 * background and 0.25x for the crowd.
		 */
		private static float offMapX = 0, offMapY = 0;

		/**
		 * 运动员管理器
		 */
		private PlayerManage_qianqiu pManager;
		
		/**
		 * Landing sub-step: 0 is falling, 1 is bouncing, 2 is at rest.
		 */
		private int step_map2;
		/**
		 * Ball position and heading in the sky phase.
		 */
		private float qq_offx, qq_offy,qq_angle;
		/**
		 * Landing point in phase 2. It starts at (80, 480) and falls to y = 140.
		 */
		private float qq_map2_offx, qq_map2_offy;
		/**
		 * Bounce offset, measured from the landing point.
		 */
		private float qq_map2_moveX, qq_map2_moveY;
		/**
		 * Only sets counters and start positions. Textures exist only after loadFinish().
		 */
		public Map_qianqiu(){

			
			map_guidao=new int[6];
			 map_people=new int[7];
			 map_bj=new int[3];
			 map_people_FarmeIndex=0;
			 
			 step_map2=0;
			 qq_offx=0;qq_offy=0;
			 qq_angle=0;
			qq_map2_offx=80;	qq_map2_offy=480;
				qq_map2_moveX=0;qq_map2_moveY=0;
				
				
				peopleInedexTime=0;
				cloudSpeed=12;
		}

	@Override
	public void load() {
		// Queued on the shared asset manager. Loading must complete before loadFinish() calls
		// get().
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		NowLoading.aManager.load("map/mapqq.pack", TextureAtlas.class);	
		NowLoading.aManager.load("ad/lianqiu.pack", TextureAtlas.class);	
	
		pManager=new PlayerManage_qianqiu();
		// Queues the manager's assets in the same pass; its loadFinish() is called from this
		// class's loadFinish().
		pManager.load();
		SGD=new SGD_GuanZhong();
	}

	@Override
	public void loadFinish() {

		// 获取加载资源
		atlas_PD = NowLoading.aManager.get("map/map0.pack", TextureAtlas.class);
		atlas_other = NowLoading.aManager.get("ad/mapother.pack", TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get("ad/bj0.pack", TextureAtlas.class);
		atlas_mapQQ = NowLoading.aManager.get("map/mapqq.pack", TextureAtlas.class);
		atlas_mapLianQiu = NowLoading.aManager.get("ad/lianqiu.pack", TextureAtlas.class);
		

		
		// The order matters because map_PD values index this array; 4 selects "map12".
		tx_map_PD = new TextureRegion[5];
		tx_map_PD[0] = atlas_PD.findRegion("map5");
		tx_map_PD[1] = atlas_PD.findRegion("map1");	
		tx_map_PD[2] = atlas_PD.findRegion("map10");
		tx_map_PD[3] = atlas_PD.findRegion("map11");
		tx_map_PD[4] = atlas_PD.findRegion("map12");
		
		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
			// findRegion(name, index) fetches the indexed frame of a numbered region sequence.
			tx_map_AD[i] = atlas_other.findRegion("ad0", i);
		}
		tx_map_AD1 = new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion("ad1", i);
		}
		tx_map_AD2 = new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion("ad2", i);
		}
		tx_guidao = atlas_other.findRegion("guidao");
		tx_cp0 = atlas_other.findRegion("cp0");
		tx_cp1 = atlas_other.findRegion("cp1");
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			tx_peoples[i] = atlas_bj.findRegion("g", i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");
		tx_sky = atlas_bj.findRegion("sky");
		tx_cloud_0 = new TextureRegion[3];
		tx_cloud_1 = new TextureRegion[3];
		tx_cloud_2 = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			tx_cloud_0[i] = atlas_bj.findRegion("cl0", i);
			tx_cloud_1[i] = atlas_bj.findRegion("cl1", i);
			tx_cloud_2[i] = atlas_bj.findRegion("cl2", i);
		}
		tx_mapQQ=atlas_mapQQ.findRegion("map");	
		tx_Map_lianqiu=atlas_mapLianQiu.findRegion("lianqiu");	
		tx_Map_lianqiu0=atlas_mapLianQiu.findRegion("lianqiuS");	
		tx_Map2_lianqiu0=atlas_mapLianQiu.findRegion("lq",0);	
		tx_Map2_lianqiu3=atlas_mapLianQiu.findRegion("lq",3);	
		// Taken from PublicRes, so those regions must already be set when this runs.
		tx_Map2_qq_kengL=PublicRes.tx_QianQiu_KengL;
		tx_Map2_qq_kengS=PublicRes.tx_QianQiu_KengS;
		
		// Fills the cloud arrays before phase 1 first draws them.
		initCloud();
		pManager.loadFinish();
		// As a child, the manager is reached by super.act() and by super.draw() in drawMap_Player.
		addActor(pManager);		
	}

	private void initCloud(){
		// Allocated once; rest() reuses the same arrays.
		if (cloud_0 == null) {
			cloud_0 = new float[10][3];
			cloud_1 = new float[10][3];
			cloud_2 = new float[10][3];
		}

		for (int i = 0; i < 10; i++) {
			cloud_0[i][0] = MathUtils.random(0, 1200);
			cloud_0[i][1] = MathUtils.random(-100, 800);
			// random(2) returns 0, 1 or 2, one for each of the three cloud regions.
			cloud_0[i][2] = MathUtils.random(2);

			cloud_1[i][0] = MathUtils.random(0, 850);
			cloud_1[i][1] = MathUtils.random(0, 800);
			cloud_1[i][2] = MathUtils.random(2);

			cloud_2[i][0] = MathUtils.random(0, 850);
			cloud_2[i][1] = MathUtils.random(0, 1600);
			cloud_2[i][2] = MathUtils.random(2);
		}
	}
	
	/**
	 * Puts the phase, sub-step, ball positions and clouds back to their start values, then resets
	 * the manager.
	 */
	public void rest() {
		MapState_state = MapState_0;
		step_map2=0;
		qq_offx=0;qq_offy=0;
	 qq_angle=0;
		qq_map2_offx=80;	qq_map2_offy=480;
			qq_map2_moveX=0;qq_map2_moveY=0;
		initCloud();
		pManager.rest();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	switch (MapState_state) {
		case MapState_0:
			drawMap(batch, parentAlpha, getX(), getY());
			break;
		case MapState_1:
			drawMap_1(batch, parentAlpha, getX(), getY());
			break;			
		case MapState_2:
			drawMap_2(batch, parentAlpha, getX(), getY());
			// Drawn at the origin after the stadium, so it sits on top.
			SGD.draw(batch, parentAlpha, 0, 0);
			break;
		default:
			break;
		}
	// Drawn last in every phase, at the top-left corner (y = 480 - 30 = 450).
	drawSportName(batch, parentAlpha);
	}

	private void drawSportName(SpriteBatch batch, float parentAlpha){
		batch.draw(PublicRes.tx_sportName[6], 0, 480-30);
	}
	
	@Override
	public void act(float delta) {
		// While the menu is open, nothing updates: no children, no crowd frames, no phase change.
		if(GameMenu.isOpen == false){
		super.act(delta);
		peopleInedexTime+=delta;
		// Leftover time is dropped on reset, so the frame rate decides how much longer than 0.1 s
		// each frame lasts.
		if (peopleInedexTime>0.1f){
			peopleInedexTime=0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex>1){
				map_people_FarmeIndex=0;
			}
		}
		switch (MapState_state) {
		case MapState_0:
			updata_map();
			break;
		case MapState_1:
			updata_map1();
			break;		
		case MapState_2:
			updata_map2();
			SGD.act(delta);
			break;
	
		default:
			break;
		}
		}
	}


	private void updata_map(){
	}

	private void updata_map1(){
		for (int i = 0; i < 10; i++) {
			cloud_0[i][0] -= cloudSpeed;
			// A near cloud more than 300 px off the left edge comes back at a random x from 800 to
			// 1200, keeping its y and region.
			if (cloud_0[i][0] < -300) {
				cloud_0[i][0] = MathUtils.random(800, 1200);
			}
			cloud_1[i][0] -= cloudSpeed * 0.5f;
			if (cloud_1[i][0] < -200) {
				cloud_1[i][0] = MathUtils.random(800, 1600);
			}
			cloud_2[i][0] -= cloudSpeed * 0.3f;
			if (cloud_2[i][0] < -200) {
				cloud_2[i][0] = MathUtils.random(800, 1200);
			}
		}		
		// Keeps the previous point so the heading can be measured from it.
		float x=qq_offx,y=qq_offy;
		qq_offx+=5;
		// 抛物线轨迹，顶点在 (400, 360)
		qq_offy=-0.0015f*((qq_offx-400)*(qq_offx-400))+330+30;
		// The heading from the previous point to the new one; drawMap_LianQiuFly uses it as the
		// rotation.
		qq_angle=(float) FUNC.getAngle(x, y, qq_offx, qq_offy);
		float offx= qq_offx;
		float offy=qq_offy;
		// At 5 px per call from 0, this takes 221 calls.
		if (qq_offx>1100){
			MapState_state=2;
		}
	}

	private void updata_map2(){
		switch (step_map2) {
		case 0:
			// From (80, 480), each call adds 8 to x and takes 10 from y. After 34 calls y is
			// exactly 140, so the ball lands at (352, 140).
			if (qq_map2_offy>140){
				qq_map2_offx+=8;
				qq_map2_offy-=10;			
				
				if (qq_map2_offy<=140){
					qq_map2_offy=140;
					step_map2=1;
					MyMusic.getMusic().playSound(22);		
				}
			}
			break;
		case 1:
			qq_map2_moveX+=5;
			// 落地后的弹跳
			qq_map2_moveY=-0.004938272f*((qq_map2_moveX-90)*(qq_map2_moveX-90))+40;
			// The bounce ends at the first negative value: near moveX 180 (float rounding), or
			// else at 185.
			if (qq_map2_moveY<0){
				qq_map2_moveY=0;
				step_map2=2;
				MyMusic.getMusic().playSound(22);	
			}
			break;
		case 2:

			break;
		}
	}
	public void drawMap(SpriteBatch batch, float parentAlpha,float x,float y) {
	
		// 天空
		drawSky(batch, 0, 0.2f*y);
		drawMap_Bj(batch, x-offMapX*0.1f, 480+y-66);
		drawMap_People(batch, x-offMapX*0.25f, mapOffH+y+314);
		batch.draw(tx_mapQQ, 0,0);
		drawMap_Player(batch, parentAlpha,x, y);
	}
	/**
	 * Draws the sky twice side by side, then clouds from far to near, then the ball on top.
	 */
	private void drawMap_1(SpriteBatch batch, float parentAlpha,float x,float y) {
		batch.draw(tx_sky, 0, 0);
		batch.draw(tx_sky, tx_sky.getRegionWidth(), 0);
		drawCloud_2( batch,  x,y);
		drawCloud_1(batch, x,y);
		drawCloud_0( batch,  x,y);
		
		drawMap_LianQiuFly( batch,  qq_offx,qq_offy);
	}
	/**
	 * Layers are drawn back to front, so each call covers the ones before it.
	 */
	private void drawMap_2(SpriteBatch batch, float parentAlpha,float x,float y) {
		// 天空
		drawSky(batch, 0, 0.2f*y);
		drawMap_Bj(batch, x, 480+y-66);
		drawMap_People(batch, x, y+mapOffH+314);
		// 草坪
		drawMap_CaoPing(batch, x==0?-0:x-0, y==0?0:y+0);
		// 广告牌
		drawMap_farGuanggao(batch, x, y+mapOffH+295);
		// 广告牌
		drawMap_Middle(batch, x, y+mapOffH+188);
		// 拦网
		drawMap_GuiDao(batch, x, y+mapOffH+188-4);
		
		
		// 跑道
		drawMap_MiddlePaoDao(batch, x, y+mapOffH);
		// 乾球
		drawMap_qianQiu_2(batch, 0,0);
			// 广告牌
		drawMap_NearGuanggao(batch, x, y);
		
		
	}


	/**
	 * 乾球总
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_qianQiu_2(SpriteBatch batch, float x,float y){
		// Drawn before the ball so the ball appears over its marks.
		drawMap_QianQiu_Keng( batch,  x,y);
		switch (step_map2) {
		case 0:
			
			// Half the region size is subtracted so (offx, offy) is the centre. The ball is tilted
			// -60 degrees about that centre while it falls.
			batch.draw(tx_Map_lianqiu0, 
					x+qq_map2_offx-(tx_Map_lianqiu0.getRegionWidth() / 2),
					y+qq_map2_offy- (tx_Map_lianqiu0.getRegionHeight()  / 2),
					 tx_Map_lianqiu0.getRegionWidth() / 2,
					 tx_Map_lianqiu0.getRegionHeight() / 2,
					tx_Map_lianqiu0.getRegionWidth(),
					tx_Map_lianqiu0.getRegionHeight(), 1.0f, 1.0f, -60);	
			
			break;
		case 1:
			
			batch.draw(tx_Map2_lianqiu0, x+qq_map2_moveX-(tx_Map2_lianqiu0.getRegionWidth() / 2)+qq_map2_offx, 
					y+qq_map2_moveY-(tx_Map2_lianqiu0.getRegionHeight() / 2)+qq_map2_offy);
			break;
			
		case 2:	
			
			batch.draw(tx_Map2_lianqiu3, x+qq_map2_moveX-(tx_Map2_lianqiu3.getRegionWidth() / 2)+qq_map2_offx, 
					y+qq_map2_moveY-(tx_Map2_lianqiu3.getRegionHeight() / 2)+qq_map2_offy);
			break;
		default:
			break;
		}
	
		
	}
	/**
	 * 乾球坑
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_QianQiu_Keng(SpriteBatch batch, float x,float y){
		
			// The large mark sits at the landing point from step 1 on. From step 2, the small mark
			// sits at the bounce end, about 180 px to the right.
			if (step_map2>0){	
			batch.draw(tx_Map2_qq_kengL, x-(tx_Map2_qq_kengL.getRegionWidth() / 2)+qq_map2_offx, 
					y-(tx_Map2_qq_kengL.getRegionHeight() / 2)+qq_map2_offy);

			if (step_map2>1){
				batch.draw(tx_Map2_qq_kengS, x+qq_map2_moveX-(tx_Map2_qq_kengS.getRegionWidth() / 2)+qq_map2_offx, 
						y+qq_map2_moveY-(tx_Map2_qq_kengS.getRegionHeight() / 2)+qq_map2_offy);
			}
			}
	}

	/**
	 * 中层广告
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		// offx grows by each tile's width even for tiles that are skipped, so later tiles keep
		// their place. A tile is drawn only if its left edge lies between minus its width and 800.
		float offx = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if (!(x + offx < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]]
					.getRegionWidth())) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]],
							x + offx, y);
				}
			}
			offx += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}
	
	/**
	 * 中层的跑道
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Track tiles are 800 wide, and a tile is drawn only when its left edge is between
			// -800 and 800.
			if (!(i * 800 + x < -800)) {
				if (!(i * 800 + x > 800)) {
					batch.draw(tx_map_PD[map_PD[i]], i * 800
							+ x, y);
				}
			}
		}
	}
	
	/**
	 * 中层运动员
	 * @param batch
	 * @param parentAlpha
	 * @param x
	 * @param y
	 */
	private void drawMap_Player(SpriteBatch batch, float parentAlpha,float x, float y) {
		// The focused player draws itself with the ball region; super.draw() then draws the
		// children, including pManager.
		pManager.getPlayerFoucs().drawQianQiu_map0(batch,tx_Map_lianqiu0, x,y);
		super.draw(batch, parentAlpha);
	}

	/** 近景广告板块
	 * 
	 * 
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (!(x + offx < -tx_map_AD[map_AD_down[mapAD_down_ID][i]]
					.getRegionWidth())) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x
							+ offx, y);
				}
			}
			offx += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	

	/** 远景广告板块
	 * 
	 * 
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (!(x + offx < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]]
					.getRegionWidth())) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x
							+ offx, y);
				}
			}
			offx += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	
	/**
	 * 草坪
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawMap_CaoPing(SpriteBatch spriteBatch, float x, float y) {
		spriteBatch.draw(tx_cp0, x, y);
		// The second grass region is stacked 240 px above the first.
		spriteBatch.draw(tx_cp1, x, 240 + y);
	}
	

	/**
	 * 拦网绘制
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawMap_GuiDao(SpriteBatch spriteBatch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (!(x + offx < -tx_guidao.getRegionWidth())) {
				if (!(x + offx > 800)) {
					spriteBatch.draw(tx_guidao, x + offx, y);
				}
			}
			offx += tx_guidao.getRegionWidth();
		}
	}	

	/**
	 * 观众绘制
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawMap_People(SpriteBatch spriteBatch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_people.length; i++) {
			// Culling and spacing use the width of the current animation frame.
			if (!(x + offx < -tx_peoples[map_people_FarmeIndex].getRegionWidth())) {
				if (!(x + offx > 800)) {
					spriteBatch.draw(tx_peoples[map_people_FarmeIndex], x + offx, y);
				}
			}
			offx += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}	

	/**
	 * 背景
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawMap_Bj(SpriteBatch spriteBatch, float x, float y) {
		float offx = 0;

		for (int i = 0; i < map_bj.length; i++) {
			if (!(x + offx < -tx_bj[map_bj[i]].getRegionWidth())) {
				if (!(x + offx > 800)) {
					spriteBatch.draw(tx_bj[map_bj[i]], x + offx, y);
				}
			}
			offx += tx_bj[map_bj[i]].getRegionWidth();
		}
	}	
	
	/**
	 * 天空
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawSky(SpriteBatch spriteBatch, float x, float y) {
		// Clamps y to at least 480 - height, so the sky's top edge never drops below the top of
		// the screen.
		y=y<-tx_sky.getRegionHeight()+480?-tx_sky.getRegionHeight()+480:y;
		spriteBatch.draw(tx_sky, 0, y);
		
		// A second copy to the right covers screens wider than one sky region.
		spriteBatch.draw(tx_sky, tx_sky.getRegionWidth()+0 , y);
	}
	
	/**
	 * 云
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawCloud_0(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < cloud_0.length; i++) {
			// The third column is stored as a float and is cast back to an index.
			spriteBatch.draw(tx_cloud_0[(int) cloud_0[i][2]],
					cloud_0[i][0] + x, cloud_0[i][1] + y);
		}
	}
	
	/**
	 * 云
	 * @param spriteBatch
	 * @param x
	 * @param y
	 */
	private void drawCloud_1(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < cloud_1.length; i++) {
			spriteBatch.draw(tx_cloud_1[(int) cloud_1[i][2]],
					cloud_1[i][0] + x, cloud_1[i][1] + y);
		}
	}
	  
	
	private void drawCloud_2(SpriteBatch spriteBatch, float x, float y) {
		for (int i = 0; i < cloud_2.length; i++) {
			spriteBatch.draw(tx_cloud_2[(int) cloud_2[i][2]],
					cloud_2[i][0] + x, cloud_2[i][1] + y);
		}
	}
	/**
	 * 飞行中的球
	 * @param spriteBatch
	 */
	private void drawMap_LianQiuFly(SpriteBatch spriteBatch, float x, float y) {
			// Centred on (x, y) and rotated by qq_angle about its centre.
			spriteBatch.draw(tx_Map_lianqiu, x-(tx_Map_lianqiu.getRegionWidth() / 2), y
					- (tx_Map_lianqiu.getRegionHeight()  / 2),
					tx_Map_lianqiu.getRegionWidth() / 2,
					tx_Map_lianqiu.getRegionHeight() / 2,
					tx_Map_lianqiu.getRegionWidth(),
					tx_Map_lianqiu.getRegionHeight(), 1.0f, 1.0f, qq_angle);			
		}
	/**
	 * 获取地图在X方向的偏移量
	 * @return
	 */
	public static float getMapOffX() {
		return (float)offMapX;
	}
	
	public static float getMapOffY() {
		return (float)offMapY;
	}
	@Override
	public void dispose() {
		// Disposes the manager, detaches all children, then removes this group from its parent.
		pManager.dispose();
		getChildren().clear();
		remove();
	}



	
}
