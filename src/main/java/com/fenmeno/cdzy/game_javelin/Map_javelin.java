/*
 * Draws the scrolling javelin stadium as a scene2d Group: sky, three cloud layers, buildings,
 * crowd, grass, ad strips, track and ground tiles, each shifted by its own fraction of a shared
 * horizontal offset so nearer layers move faster. load() queues three atlases and creates the
 * player manager; loadFinish() must run once the asset manager has finished, resolving regions,
 * seeding clouds and adding the player manager as a child. Each act() hands the current offsets to
 * the player manager, then recomputes them from the focused player's run distance and flight
 * height. The offsets are static, so every instance shares them and getMapOffX/getMapOffY expose
 * them to other classes.
 */
package com.fenmeno.cdzy.game_javelin;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.SGD_GuanZhong;
import com.fenmeno.cdzy.nowload.NowLoading;

/**
 * 标枪的地图类
 * 
 */
public class Map_javelin extends Group implements Disposable, LoadState {
	/**
	 * Each cloud layer holds 10 rows of {x, y, region index}, filled by initCloud().
	 */
	private float[][] cloud_0;
	private float[][] cloud_1;
	private float[][] cloud_2;

	// 地图偏移
	private static float offMapX;
	/**
	 * Vertical scroll; only ever raised by upDataFocus and not cleared by rest().
	 */
	private static float offMapY;
	// 地图的最大的x
	public static float mapW;
	// 地图的偏移量
	public static final int mapOffH = 60;

	// 资源
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_PD;
	private TextureAtlas atlas_bj;
	private TextureRegion[] tx_map_PD;
	private TextureRegion[] tx_map_AD;
	private TextureRegion[] tx_map_AD1;
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_cp0;
	private TextureRegion tx_cp1;
	private TextureRegion tx_guidao;
	private TextureRegion[] tx_bj;
	private TextureRegion[] tx_peoples;
	private TextureRegion tx_shexiangji;

	private TextureRegion[] tx_cloud_0;
	private TextureRegion[] tx_cloud_1;
	private TextureRegion[] tx_cloud_2;
	private TextureRegion tx_sky;
	// 地图坐标数组
	// 地图的坑道
	private static int[] map_PD;
	// 地图的广告资源(远)
	private int[][] map_AD_far = new int[4][26];
	// 底部广告上
	private int[][] map_AD_up;
	// 底部广告下
	private int[][] map_AD_down;
	// 底部坑道背景
	private int[] map_guidao;
	// 底部人群
	private int[] map_people;

	private int[] map_bj;
	/**
	 * 随机人群的前景
	 */
	private int map_people_FarmeIndex;
	/**
	 * 随机人群的前景刷新时间
	 */
	float peopleInedexTime;

	static {
		// 0=地面草皮
		map_PD = new int[] { 0, 1, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
				4, 4, 4, 4, };
		// The map has 20 ground tiles 800 px wide, so the offset limit is 19 * 800 = 15200, the
		// left edge of the last tile.
		mapW = (map_PD.length - 1) * 800;
		offMapX = 0;
		offMapY = 0;

	}

	private int mapAD_up_ID;
	private int mapAD_down_ID;
	// 玩家管理
	private PlayerManage_javelin pManager;
	// 玩家
	private Player_javelin player_j;
	float px;
	float py;

	private SGD_GuanZhong SGD;

	public Map_javelin() {
		mapAD_up_ID = 0;
		mapAD_down_ID = 0;
		// Values index tx_map_AD1, which has 3 regions, so they must stay 0–2; mapAD_up_ID is 0,
		// so only the 15-entry first row is drawn.
		map_AD_up = new int[][] { { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1,
				2 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 1, 2, }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, }, { 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, } };
		// Values index tx_map_AD, which has a single region, so every entry must stay 0.
		map_AD_down = new int[][] { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, }, { 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, } };
		map_guidao = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		map_people = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		// Values index tx_bj, which has one region.
		map_bj = new int[] { 0, 0, 0 };

		map_people_FarmeIndex = 0;
		peopleInedexTime = 0;
		px = 0;
		py = 0;
	}

	/**
	 * 加载
	 */
	public void load() {
		// These paths must match the ones read back in loadFinish().
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		// pManager is created only here, so load() must run before loadFinish(), act(), rest() or
		// dispose(), all of which dereference it.
		pManager = new PlayerManage_javelin();
		pManager.load();
		SGD = new SGD_GuanZhong();

	}

	public void loadFinish() {
		atlas_PD = NowLoading.aManager.get("map/map0.pack", TextureAtlas.class);
		atlas_other = NowLoading.aManager.get("ad/mapother.pack",
				TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get("ad/bj0.pack", TextureAtlas.class);

		// 设置地图皮肤
		tx_map_PD = new TextureRegion[5];
		tx_map_PD[0] = atlas_PD.findRegion("map5");
		tx_map_PD[1] = atlas_PD.findRegion("map1");
		tx_map_PD[2] = atlas_PD.findRegion("map10");
		tx_map_PD[3] = atlas_PD.findRegion("map11");
		tx_map_PD[4] = atlas_PD.findRegion("map12");

		// 设置贴片1
		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
			tx_map_AD[i] = atlas_other.findRegion("ad0", i);
		}
		// 设置贴片1
		tx_map_AD1 = new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion("ad1", i);
		}
		// 设置背景前贴片贴片1
		tx_map_AD2 = new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion("ad2", i);
		}

		// 摄像机
		tx_shexiangji = atlas_other.findRegion("shexiangji");
		// 走道
		tx_guidao = atlas_other.findRegion("guidao");
		// 平地下层草皮
		tx_cp0 = atlas_other.findRegion("cp0");
		// 平地上层草皮
		tx_cp1 = atlas_other.findRegion("cp1");
		// 群众
		tx_peoples = new TextureRegion[4];
		// Four crowd frames are loaded, but act() only cycles map_people_FarmeIndex between 0 and
		// 1.
		for (int i = 0; i < 4; i++) {
			tx_peoples[i] = atlas_bj.findRegion("g", i);
		}
		// 背景前楼
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");
		// 天空背景
		tx_sky = atlas_bj.findRegion("sky");
		// 远层云彩
		tx_cloud_0 = new TextureRegion[3];
		tx_cloud_1 = new TextureRegion[3];
		tx_cloud_2 = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			tx_cloud_0[i] = atlas_bj.findRegion("cl0", i);
			tx_cloud_1[i] = atlas_bj.findRegion("cl1", i);
			tx_cloud_2[i] = atlas_bj.findRegion("cl2", i);
		}
		// Runs after the cloud regions are filled because each cloud stores an index into those
		// arrays.
		initCloud();
		pManager.loadFinish();
		// As a child, the player manager is drawn by super.draw in drawMap_Player and acted by
		// super.act in act().
		addActor(pManager);
	}

	/**
	 * MathUtils.random(a, b) and random(2) are inclusive, so region indices are 0–2, matching the
	 * three regions per layer; they are stored as floats and cast back when drawn.
	 */
	private void initCloud() {
		cloud_0 = new float[10][3];
		cloud_1 = new float[10][3];
		cloud_2 = new float[10][3];
		for (int i = 0; i < 10; i++) {
			cloud_0[i][0] = MathUtils.random(0, 1200);
			cloud_0[i][1] = MathUtils.random(240, 1600);
			cloud_0[i][2] = MathUtils.random(2);

			cloud_1[i][0] = MathUtils.random(0, 850);
			cloud_1[i][1] = MathUtils.random(240, 1600);
			cloud_1[i][2] = MathUtils.random(2);

			cloud_2[i][0] = MathUtils.random(0, 850);
			cloud_2[i][1] = MathUtils.random(240, 1600);
			cloud_2[i][2] = MathUtils.random(2);
		}
	}

	public void rest() {

		// Only the horizontal offset is reset; clearing player_j lets the next upDataFocus latch
		// the focus player again.
		offMapX = 0;
		px = 0;
		player_j = null;
		pManager.rest();

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The whole scene is shifted down by offMapY, so it sinks as the focused player's flight
		// height rises.
		drawMap(batch, parentAlpha, getX(), getY() - offMapY);
		this.SGD.draw(batch, parentAlpha, 0, -offMapY);

		drawSportName(batch,parentAlpha);
		
	}

	private void drawSportName(SpriteBatch batch, float parentAlpha) {
		batch.draw(PublicRes.tx_sportName[5], 0, 450);
		
	}

	@Override
	public void act(float delta) {
		// Players receive the offsets computed on the previous frame, because upDataFocus
		// recomputes them afterwards.
		pManager.upDataForMap(offMapX, offMapY);
		upDataFocus(pManager.getPlayerFoucs());
		super.act(delta);
		// person—index 刷新
		peopleInedexTime += delta;
		// Once more than 0.3 s has accumulated, the crowd frame flips between 0 and 1.
		if (peopleInedexTime > 0.3f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex > 1) {
				map_people_FarmeIndex = 0;
			}
		}
		this.SGD.act(delta);
	}

	/**
	 * Layers are drawn back to front, and each offMapX factor sets how fast a layer scrolls: with
	 * offMapX = 1000, far clouds move 20 px, ground tiles 1000 px and the foreground ads 1300 px.
	 */
	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {
		// 天空层
		drawSky(batch, 0, 0.20f * y);
		// 远层云彩
		drawCloud_2(batch, x - offMapX * 0.02f, 0.22f * y);

		drawCloud_1(batch, x - offMapX * 0.03f, 0.3f * y);
		// 近层云彩
		drawCloud_0(batch, x - offMapX * 0.1f, 0.35f * y);

		// 前排楼房
		drawMap_Bj(batch, x - offMapX * 0.1f, 480f + y - mapOffH - 6);
		// 底部群众背景
		drawMap_People(batch, x - offMapX * 0.25f, mapOffH + y + 314);
		// 草皮层
		drawMap_CaoPing(batch, x - 0f, y + 0f);
		// 底部远广告
		drawMap_farGuanggao(batch, x - offMapX * 0.35f, mapOffH + y + 295);

		// 底部中广告
		drawMap_Middle(batch, x - offMapX * 0.85f, mapOffH + y + 188);
		// 底部轨道
		drawMap_GuiDao(batch, x - offMapX * 0.89f, mapOffH + y + 188 - 4);
		// 底部中坑道
		drawMap_MiddlePaoDao(batch, x - offMapX * 1.0f, mapOffH + y);

		// The player manager's children are drawn here, between the ground tiles and the
		// foreground ads.
		drawMap_Player(batch, parentAlpha, x, y);
		// 前景广告在临近前景
		drawMap_NearGuanggao(batch, x - offMapX * 1.3f, y);

	}

	/**
	 * Each strip tile is drawn only if it overlaps the 0–800 screen span, but offx always advances
	 * by the tile width so later tiles keep their positions.
	 */
	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if (!(x + offx < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]]
					.getRegionWidth())
					&& !(x + offx > 800)) {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + offx, y);
			}
			offx += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}

	}

	/**
	 * Tile i starts at i * 800 + x and is drawn when that edge lies in -800..800; with x = -1600,
	 * tiles 1 to 3 are drawn.
	 */
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {

		for (int i = 0; i < map_PD.length; i++) {
			if (!(i * 800 + x < -800) && !(i * 800 + x > 800))
				batch.draw(tx_map_PD[map_PD[i]], i * 800 + x, y);

		}

	}

	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x,
			float y) {
		// Draws the group's children; x and y are not used.
		super.draw(batch, parentAlpha);
	}

	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (!(x + offx < -tx_map_AD[map_AD_down[mapAD_down_ID][i]]
					.getRegionWidth())
					&& !(x + offx > 800)) {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offx, y);
			}
			offx += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}

	}

	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		// The far strip picks its row with mapAD_down_ID, the same index the near strip uses.
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (!(x + offx < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]]
					.getRegionWidth())
					&& !(x + offx > 800)) {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + offx,
						y);
			}
			offx += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}

	}

	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		batch.draw(tx_cp0, x, y);
		// The upper grass sits 240 px above the lower one, and neither scrolls horizontally.
		batch.draw(tx_cp1, x, 240 + y);

	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (!(x + offx < -tx_guidao.getRegionWidth()) && !(x + offx > 800)) {
				batch.draw(tx_guidao, x + offx, y);
			}
			offx += tx_guidao.getRegionWidth();
		}
		// Centres the camera sprite on the focused player's screen x (getX() + drawX()), 5 px
		// below the track.
		if (player_j != null) {// 画摄像机
			batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth() / 2
					+ player_j.getX() + player_j.drawX(), y - 5);
		}
	}

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_people.length; i++) {
			if (!(x + offx < -tx_peoples[map_people_FarmeIndex].getRegionWidth())
					&& !(x + offx > 800)) {
				batch.draw(tx_peoples[map_people_FarmeIndex], x + offx, y);
			}
			offx += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_bj.length; i++) {
			if (!(x + offx < -tx_bj[map_bj[i]].getRegionWidth())
					&& !(x + offx > 800)) {
				batch.draw(tx_bj[map_bj[i]], x + offx, y);
			}
			offx += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	private void drawSky(SpriteBatch batch, float x, float y) {

		// Clamps y so the sky's top edge never drops below 480; with a 1024 px sky, y stays at or
		// above -544.
		if (y < -tx_sky.getRegionHeight() + 480) {
			y = -tx_sky.getRegionHeight() + 480;
		}

		batch.draw(tx_sky, 0, y);
		batch.draw(tx_sky, tx_sky.getRegionWidth() + 0, y);

	}

	private void drawCloud_0(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_0.length; i++) {
			// Cloud positions do not wrap; the parallax offset only slides the fixed set.
			batch.draw(tx_cloud_0[(int) (cloud_0[i][2])], cloud_0[i][0] + x,
					cloud_0[i][1] + y);

		}

	}

	private void drawCloud_1(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_1.length; i++) {
			batch.draw(tx_cloud_1[(int) (cloud_1[i][2])], cloud_1[i][0] + x,
					cloud_1[i][1] + y);

		}

	}

	private void drawCloud_2(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_2.length; i++) {
			batch.draw(tx_cloud_2[(int) (cloud_2[i][2])], cloud_2[i][0] + x,
					cloud_2[i][1] + y);

		}

	}

	/**
	 * The player is latched on the first call after rest(), and the argument is then used only for
	 * its scroll threshold. Scrolling starts once run meters pass getRunToMapMove(), at mapW / 190
	 * px per meter: with threshold 10 and px 29, offMapX = 15200 * 19 / 190 = 1520. Values under 1
	 * snap to 0, and past 20 m the offset is capped at mapW. Above a height of 160, offMapY = py -
	 * 160, so py 400 gives 240.
	 */
	public void upDataFocus(Player_javelin player) {

		if (player_j == null) {
			player_j = player;
		}
		px = player_j.getRun_Meters();
		py = player_j.getFly_();
		if (px > player.getRunToMapMove()) {
			offMapX = mapW * (px - player.getRunToMapMove()) / 190f;
			if (offMapX < 1) {
				offMapX = 0;
			}
			if (px > 20 && offMapX > mapW) {
				offMapX = mapW;
			}
		}

		if (py > 160) {
			offMapY = py - 160;
		}

	}

	public static float getMapOffX() {
		return offMapX;
	}

	public static float getMapOffY() {
		return offMapY;
	}

	@Override
	public void dispose() {
		// The atlases belong to NowLoading.aManager and are not disposed here.
		pManager.dispose();
		this.getChildren().clear();
		remove();
	}
}
