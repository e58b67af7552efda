/*
 * Draws a side-scrolling 200 m race track as a scene2d Group built from parallax layers: sky,
 * background, crowd, lawn, far and middle boards, a rail with a camera, track tiles, the players
 * and near boards with the referee. load queues the atlases on NowLoading.aManager and creates the
 * player manager, referee and SGD_GuanZhong; loadFinish must run once the asset manager has
 * finished, and it picks one of two track and background atlas sets at random. Each act passes the
 * current scroll to the player manager and then recomputes it from the focused player's run
 * meters. The scroll offMapX and the length mapW are static, so every instance shares them, and
 * other code reads the scroll through getMapOffX.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.CaiPan;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.SGD_GuanZhong;
import com.fenmeno.cdzy.nowload.NowLoading;

public class Map_200jump extends Group implements Disposable, LoadState {
	/**
	 * Added to the y of the crowd, far board, middle board, rail and track layers.
	 */
	public static final int mapOffH = 60;//地面整体与下方的高度差

	// 地面
	private static int[] map_PD = { 0, 1, 1, 1, 1, 1, 1, 1,  
			1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 2 };
	public static int[] map_KL = { 0, 0, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 1,
		1, 0, 0, 0, 0 };
	/**
	 * Set in the static block to (21 - 1) * 800 = 16000, the upper bound of offMapX. At that value
	 * the last 800-px track tile starts at x = 0.
	 */
	public static float mapW;
	/**
	 * Horizontal scroll in pixels. Each layer multiplies it by its own factor to get the parallax.
	 */
	private static float offMapX ;
	private TextureAtlas atlas_PD;//地面图集
	private TextureAtlas atlas_bj;//背景图集
	private TextureAtlas atlas_other;//静态图集

	// 广告
	private int[][] map_AD_far = { new int[21], new int[21], new int[21],
			new int[21] };
	/**
	 * Each entry indexes tx_map_AD1 (0..2). Only row mapAD_up_ID is drawn, and nothing in this
	 * class assigns that field, so it stays at its default of 0.
	 */
	private int[][] map_AD_up;
	/**
	 * Every entry is 0, so each near board draws tx_map_AD[0].
	 */
	private int[][] map_AD_down;
	private int mapAD_down_ID;
	private int mapAD_up_ID;
	// 导轨
	private int[] map_guidao;
	// 人
	private int[] map_people;
	/**
	 * act cycles this between 0 and 1, so drawMap_People only ever uses tx_peoples[0] and
	 * tx_peoples[1].
	 */
	private int map_people_FarmeIndex;
	float peopleInedexTime;
	// 背景
	private int[] map_bj;

	// 其他图片
	private TextureRegion tx_sky;// 天空
	private TextureRegion[] tx_map_PD;
	private TextureRegion[] tx_map_AD;
	private TextureRegion[] tx_map_AD1;
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_guidao;// 导轨
	private TextureRegion tx_shexiangji;// 摄像机
	private TextureRegion tx_cp0;// cp
	private TextureRegion tx_cp1;// cp
	private TextureRegion[] tx_caiPan;
	private TextureRegion[] tx_peoples;
	private TextureRegion[] tx_bj;

	// 裁判
	public CaiPan cp;

	// 地图上球员
	private PlayerManage_200jump pManager;
	private Player_200jump player_j;

	float px;
	private SGD_GuanZhong SGD;

	public Map_200jump() {
		map_AD_up = new int[][] {
				{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0,
						1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0,
						0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
				{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0,
						1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0,
						0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
				{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0,
						1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0,
						0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
				{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0,
						1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0,
						0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 } };
		map_AD_down = new int[][] { new int[60], new int[60], new int[60],
				new int[60] };
		// Only the length is read: 38 rail segments, each one tx_guidao wide.
		map_guidao = new int[38];
		map_people = new int[] { 0, 1, 2, 1, 2, 0, 1, 2, 0, 1,
				2, 1, 2, 0, 1, 2, 1, 2, 0, 2,
				0, 1, 2, 1, 2, 2, 0, 2, 0, 1,
				2, 1, 2, 0, 1, 2, 1, 2, 0, 1,
				0, 1 };
		map_bj = new int[] { 0, 0, 0, 0 };
		map_people_FarmeIndex = 0;
		peopleInedexTime = 0;
		px=0;
	}

	@Override
	public void load() {
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("map/map1.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj1.pack", TextureAtlas.class);
		pManager = new PlayerManage_200jump();
		pManager.load();
		cp = new CaiPan();
		cp.load();
		SGD = new SGD_GuanZhong();
	}

	@Override
	public void loadFinish() {
		atlas_other = NowLoading.aManager.get("ad/mapother.pack",
				TextureAtlas.class);
		// MathUtils.random(100) returns 0..100 inclusive, so map0/bj0 win 50 of the 101 values and
		// map1/bj1 win the other 51.
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager
					.get("map/map0.pack", TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj0.pack",
					TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager
					.get("map/map1.pack", TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj1.pack",
					TextureAtlas.class);
		}

		tx_sky = atlas_bj.findRegion("sky");
		tx_caiPan = new TextureRegion[7];
		for (int i = 0; i < tx_caiPan.length; i++) {
			// Regions are looked up by the names caipan1 to caipan7.
			tx_caiPan[i] = atlas_other.findRegion("caipan" + (i + 1));
		}
		tx_map_PD = new TextureRegion[3];
		for (int i = 0; i < tx_map_PD.length; i++) {
			tx_map_PD[i] = atlas_PD.findRegion("map" + i);
		}
		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
			// The two-argument findRegion matches a region by name plus its atlas index, not by a
			// suffixed name.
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
		tx_shexiangji = atlas_other.findRegion("shexiangji");
		tx_guidao = atlas_other.findRegion("guidao");
		tx_cp0 = atlas_other.findRegion("cp0");
		tx_cp1 = atlas_other.findRegion("cp1");
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			tx_peoples[i] = atlas_bj.findRegion("g", i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");
		pManager.loadFinish();
		cp.loadFinish();
		cp.setCP(tx_caiPan);
		// As a child, the manager is drawn by super.draw in drawMap_Player and acted by super.act.
		this.addActor(pManager);
	}

	/**
	 * Clearing player_j makes the next upDataFocus adopt a new focus player.
	 */
	public void rest() {
		offMapX = 0;
		px=0;
		player_j = null;
		pManager.rest();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawMap(batch, parentAlpha, getX(), getY());
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	}

	/**
	 * 绘画项目名称
	 */
	private void drawSportName(SpriteBatch batch, float parentAlpha) {
		batch.draw(PublicRes.tx_sportName[2], 0, 450);
	}

	@Override
	public void act(float delta) {
		// The manager gets last frame's offMapX, and only afterwards does upDataFocus compute this
		// frame's value.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		cp.act(delta);
		super.act(delta);
		peopleInedexTime += delta;
		// After more than 0.1 s has built up, the timer restarts at 0 and the crowd frame flips.
		if (peopleInedexTime > 0.1f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex > 1) {
				map_people_FarmeIndex = 0;
			}
		}

		SGD.act(delta);
	}

	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {
		// Parallax factors: background 0.1, crowd 0.25, far boards 0.35, middle 0.85, rail 0.89,
		// track 1, near 1.3. With offMapX = 1000 the track shifts by -1000, the crowd by -250 and
		// the near boards by -1300. Draw order sets the depth.
		drawSky(batch, 0, 430);
		drawMap_Bj(batch, x - offMapX * 0.1f, 480 + y - 66);
		drawMap_People(batch, x - offMapX * 0.25f, 314 + mapOffH + y);
		drawMap_CaoPing(batch, 0, 0);
		drawMap_farGuanggao(batch, x - offMapX * 0.35f, 295 + mapOffH + y);
		drawMap_Middle(batch, x - offMapX * 0.85f, 188 + mapOffH + y);
		drawMap_GuiDao(batch, x - offMapX * 0.89f, 184 + mapOffH + y);
		drawMap_MiddlePaoDao(batch, x - offMapX, mapOffH + y);
		
		drawMap_Player(batch, parentAlpha, x, y);
		drawMap_NearGuanggao(batch, x - offMapX * 1.3f, y);
	}

	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		float offx = 0;
		// Pieces outside [-width, 800] are skipped, but offx still advances, so the pieces after
		// them keep their positions.
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if (x + offx < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]]
					.getRegionWidth() || x + offx > 800) {
			} else {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + offx, y);
			}
			offx += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Tile i sits at i * 800 + x. With offMapX = 1000, tile 0 at -1000 is skipped, while
			// tile 1 at -200 and tile 2 at 600 are drawn.
			if (i * 800 + x < -800 || i * 800 + x > 800) {
			} else {
				batch.draw(tx_map_PD[map_PD[i]], i * 800 + x, y);
			}
		}
	}

	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x,
			float y) {
		// This draws the children, meaning the players, after the track and before the near layer,
		// so the near boards cover them.
		super.draw(batch, parentAlpha);
	}

	private void drawMap_CaiPan(SpriteBatch batch, float x, float y) {
		cp.draw(batch, x, y);
	}

	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		// The referee is drawn before the near boards, so the boards overlap it. It sits 380 px
		// into the near layer and scrolls at 1.3.
		drawMap_CaiPan(batch, 380 + x, 40 + y);
		float offx = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (x + offx < -tx_map_AD[map_AD_down[mapAD_down_ID][i]]
					.getRegionWidth() || x + offx > 800) {
			} else {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offx,
						y);
			}
			offx += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		// The row is chosen by mapAD_down_ID. All entries are 0, so each piece is tx_map_AD2[0].
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (x + offx < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]]
					.getRegionWidth() || x + offx > 800) {
			} else {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + offx,
						y);
			}
			offx += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		// The lawn ignores offMapX and stays fixed on screen.
		batch.draw(tx_cp0, x, 30 + y);
		batch.draw(tx_cp1, x, 240 + y);
	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (x + offx < -tx_guidao.getRegionWidth() || x + offx > 800) {
			} else {
				batch.draw(tx_guidao, x + offx, y);
			}
			offx += tx_guidao.getRegionWidth();
		}
		if(player_j!=null){
		// The camera is centred on the focused player's x plus drawX, so it follows the player
		// rather than the rail scroll, and it is drawn only once a focus exists.
		batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth()/2+
				player_j.getX()+player_j.drawX(), y-5);}
	}

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_people.length; i++) {
			if (x + offx < -tx_peoples[map_people_FarmeIndex].getRegionWidth()
					|| x + offx > 800) {
			} else {
				batch.draw(tx_peoples[map_people_FarmeIndex], x + offx,
						y);
			}
			offx += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_bj.length; i++) {
			if (x + offx < -tx_bj[map_bj[i]].getRegionWidth() || x + offx > 800) {
			} else {
				batch.draw(tx_bj[map_bj[i]], x + offx, y);
			}
			offx += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	private void drawSky(SpriteBatch batch, float x, float y) {
		// Raises y when needed so that the sky's top edge stays at or above screen height 480.
		if (y < -tx_sky.getRegionHeight() + 480) {
			y = -tx_sky.getRegionHeight() + 480;
		}
		batch.draw(tx_sky, 0, y);
		// Two copies sit side by side at fixed positions; the sky does not scroll.
		batch.draw(tx_sky, tx_sky.getRegionWidth() + 0, y);
	}

	public void upDataFocus(Player_200jump player) {
		// The first player passed in stays the focus until rest. Later arguments only supply the
		// getRunToMapMove threshold.
		if (player_j == null) {
			player_j = player;
		}
		px = player_j.getRun_Meters();
		if (px > player.getRunToMapMove()) {
			// With mapW = 16000, threshold 10 and px = 60, offMapX = 16000 * 50 / 200 = 4000.
			// Until px passes the threshold, offMapX keeps its previous value.
			offMapX = mapW * (px - player.getRunToMapMove()) / 200;
			// Anything below 1 px snaps to 0.
			if (offMapX < 1) {
				offMapX = 0;
			}
			// The clamp to mapW applies only once px is past 200.
			if (px > 200 && offMapX > mapW) {
				offMapX = mapW;
			}
		}
	}

	public static float getMapOffX() {
		return offMapX;
	}

	static {
		mapW = (map_PD.length - 1) * 800;
		offMapX = 0;
	}

	@Override
	public void dispose() {
		// Children are cleared and the group is detached from its parent. The atlases belong to
		// NowLoading.aManager and are not disposed here.
		pManager.dispose();
		getChildren().clear();
		remove();
	}
}
