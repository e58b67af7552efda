/*
 * Builds and draws a side-scrolling track scene as a scene2d Group. load() queues texture atlases
 * and creates the player manager, referee and spectators. loadFinish() picks one of two
 * ground/background atlas pairs at random, looks up the regions and adds the player manager as the
 * only child. Each act() passes the static scroll offset offMapX to the player manager, recomputes
 * it from the focus player's run distance, and steps the referee and the crowd animation. draw()
 * paints the layers back to front, each shifted by offMapX times its own parallax factor.
 */
package com.fenmeno.cdzy.game200racing;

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

public class Map200 extends Group implements Disposable, LoadState {
	/**
	 * Each entry picks one of the three tx_map_PD regions for an 800-px ground tile, so values
	 * must stay 0..2; there are 11 tiles.
	 */
	private static int[] map_PD = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2 };
	// 人物逻辑
	private PlayerManage200 pManager;
	// 观众
	private SGD_GuanZhong SGD;
	// 裁判
	public CaiPan cp;

	/**
	 * (11 - 1) * 800 = 8000, the largest scroll offset upDataFocus allows.
	 */
	public static float mapW = (map_PD.length - 1) * 800;
	public static final int mapOffH = 60;
	private TextureAtlas atlas_PD, atlas_other, atlas_bj;// 精灵
	private TextureRegion[] tx_map_PD, tx_map_AD, tx_map_AD1, tx_map_AD2, tx_peoples,
			tx_bj, tx_caiPan;// 纹理组
	private TextureRegion tx_guidao, tx_shexiangji, tx_cp0, tx_cp1, tx_sky;// 纹理

	/**
	 * All zeros, so each of the 21 far tiles uses tx_map_AD2[0].
	 */
	private int[][] map_AD_far = { new int[21], new int[21], new int[21],
			new int[21] };// 远景广告数量
	/**
	 * Nothing in this class assigns these indices, so they stay 0 and row 0 of each advert table
	 * is used.
	 */
	private int mapAD_down_ID;
	private int mapAD_up_ID;// 中景广告下标
	/**
	 * Values index tx_map_AD1, which holds three regions, so they must stay 0..2.
	 */
	private int[][] map_AD_up = {
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0,
					1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0,
					1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0,
					1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0,
					1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 } };

	// 近景广告
	private int[][] map_AD_down = { new int[31], new int[31], new int[31],
			new int[31] };

	// 轨道
	private int[] map_guidao = new int[26];
	// 人群
	private int[] map_people = { 0, 1, 2, 1, 2, 0, 1, 2, 0, 1, 2, 1, 2, 0, 2,
			0, 1, 2, 1, 2, 0, 2, 1, 2, 0 };
	// 背景
	private int[] map_bj = new int[3];

	public Map200() {
	}

	// 加载纹理
	@Override
	public void load() {
		// Both ground and both background atlases are queued because the choice between them is
		// only made in loadFinish.
		NowLoading.aManager
				.load("map/map" + 0 + ".pack", TextureAtlas.class);// 模块随机
		NowLoading.aManager
				.load("map/map" + 1 + ".pack", TextureAtlas.class);// 模块随机
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj" + 0 + ".pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj" + 1 + ".pack", TextureAtlas.class);
		pManager = new PlayerManage200();
		pManager.load();
		cp = new CaiPan();
		cp.load();
		SGD = new SGD_GuanZhong();
	}

	// 抠图完成
	@Override
	public void loadFinish() {
		// MathUtils.random(100) returns 0..100 inclusive, so 50 of its 101 values choose map0/bj0.
		atlas_other = NowLoading.aManager.get("ad/mapother.pack",
				TextureAtlas.class);
		// 随机选择地面与背景
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager.get("map/map0.pack",
					TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj0.pack",
					TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager.get("map/map1.pack",
					TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj1.pack",
					TextureAtlas.class);
		}

		tx_sky = atlas_bj.findRegion("sky");
		// Regions caipan1..caipan7 fill indices 0..6 and are handed to the referee through setCP
		// below.
		tx_caiPan = new TextureRegion[7];
		for (int i = 0; i < tx_caiPan.length; i++) {
			tx_caiPan[i] = atlas_other.findRegion("caipan" + (1 + i));
		}
		tx_map_PD = new TextureRegion[3];
		for (int i = 0; i < tx_map_PD.length; i++) {
			tx_map_PD[i] = atlas_PD.findRegion("map" + i);// 地面
		}

		tx_map_AD = new TextureRegion[1];// 近景
		for (int i = 0; i < tx_map_AD.length; i++) {
			tx_map_AD[i] = atlas_other.findRegion("ad0", i);
		}
		tx_map_AD1 = new TextureRegion[3];// 中景
		for (int i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion("ad1", i);
		}
		tx_map_AD2 = new TextureRegion[2];// 远景
		for (int i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion("ad2", i);
		}

		tx_shexiangji = atlas_other.findRegion("shexiangji");
		tx_guidao = atlas_other.findRegion("guidao");
		// 草坪
		tx_cp0 = atlas_other.findRegion("cp0");
		tx_cp1 = atlas_other.findRegion("cp1");
		tx_peoples = new TextureRegion[4];// 观众
		for (int i = 0; i < tx_peoples.length; i++) {
			tx_peoples[i] = atlas_bj.findRegion("g", i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");

		// Adding pManager as a child lets super.act tick it and super.draw, in drawMap_Player,
		// paint it.
		pManager.loadFinish();
		cp.loadFinish();
		cp.setCP(tx_caiPan);
		this.addActor(pManager);
	}

	// ****** 绘制函数 ******

	public void draw(SpriteBatch batch, float parentAlpha) {
		drawMap(batch, parentAlpha, getX(), getY());
		SGD.draw(batch, parentAlpha, 0, 0);
		// 绘制名字
		drawSportName(batch, parentAlpha);
	}

	private void drawSportName(SpriteBatch batch, float parentAlpha) {
		batch.draw(PublicRes.tx_sportName[1], 0, 80 + 370);
	}

	// 逻辑
	public void act(float delta) {
		// The player manager receives the offset from the previous frame, because upDataFocus
		// recomputes it afterwards.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		cp.act(delta);
		super.act(delta);
		// 人群帧动画，只在前两帧间切换
		peopleInedexTime += delta;
		// The crowd frame toggles between 0 and 1 every 0.1 s; tx_peoples has four regions, but
		// only the first two are shown.
		if (peopleInedexTime > 0.1f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex > 1) {
				map_people_FarmeIndex = 0;
			}
		}

		// 观众
		SGD.act(delta);
	}

	public void rest() {
		// Clearing player_j lets the next upDataFocus adopt a new focus player.
		offMapX = 0;
		px = 0;
		player_j = null;
		pManager.rest();
	}

	// 帧动画下标
	private int map_people_FarmeIndex = 0;
	float peopleInedexTime = 0;
	// 地图偏移
	private static float offMapX = 0;
	// 焦点角色
	private Player200 player_j;
	float px = 0;

	// 绘制地图
	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {
		// The sky is drawn at a fixed position and does not scroll.
		drawSky(batch, 0, 430);
		// 1.绘制背景
		drawMap_Bj(batch, x - offMapX * 0.1f, y + 480 - 66);
		// 2.绘制人群
		drawMap_People(batch, x - offMapX * 0.25f, y + mapOffH + 314);
		// 3.草坪
		drawMap_CaoPing(batch, 0, 0);
		// 4.远景广告
		drawMap_farGuanggao(batch, x - offMapX * 0.35f, y + mapOffH + 295);
		// 5.中景绘制
		drawMap_Middle(batch, x - offMapX * 0.85f, y + mapOffH + 188);
		// 6.轨道绘制
		drawMap_GuiDao(batch, x - offMapX * 0.89f, y + mapOffH + 188 - 4);
		// 7.中景地面
		drawMap_MiddlePaoDao(batch, x - offMapX, y + mapOffH);
		// 8.绘制玩家
		drawMap_Player(batch, parentAlpha, x, y);
		// 9.近景与广告绘制
		drawMap_NearGuanggao(batch, x - offMapX * 1.3f, y);
	}

	// 中景绘制
	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		// Tiles are laid end to end by adding up their widths. A tile wholly left of the screen is
		// skipped but still advances offx. Once a tile starts past 800, continue skips the width
		// step, so offx stops growing and every later tile is skipped too.
		float offx = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if (x + offx < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]]
					.getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]],
						x + offx, y);
			}
			offx += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	// 地面
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {

			// Ground tiles are 800 wide. At offMapX 8000, x is -8000: tile 9 lands at -800 and
			// tile 10 at 0, so only those two pass the test.
			if (i * 800 + x < -800) {
			} else {
				if (i * 800 + x > 800) {
					continue;
				}
				batch.draw(tx_map_PD[map_PD[i]], (i * 800) + x, y);
			}
		}
	}

	// 8.绘制玩家
	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x,
			float y) {
		// Group.draw paints the children here, so the players sit above the ground and below the
		// near layer.
		super.draw(batch, parentAlpha);
	}

	// 绘制裁判
	private void drawMap_CaiPan(SpriteBatch batch, float x, float y) {
		cp.draw(batch, x, y);
	}

	// 绘制广告
	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		// The referee moves with the near layer at 1.3 parallax, 380 px right of the layer origin.
		drawMap_CaiPan(batch, x + 380, y + 40);
		// 前面广告
		float offx = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (x + offx < -tx_map_AD[map_AD_down[mapAD_down_ID][i]]
					.getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offx, y);
			}
			offx += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	// 绘制远景广告
	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		// The far row is picked with mapAD_down_ID as well.
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (x + offx < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]]
					.getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]],
						x + offx, y);
			}
			offx += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	// 绘制草坪
	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		batch.draw(tx_cp0, x, y + 30);
		batch.draw(tx_cp1, x, y + 240);
	}

	// 绘制轨道
	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (x + offx < -tx_guidao.getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_guidao, x + offx, y);
			}
			offx += tx_guidao.getRegionWidth();
		}
		// The camera is centred on the focus player's x plus drawX, and is drawn only once a focus
		// player exists.
		if (player_j != null)
			// 绘制摄像机
			batch.draw(tx_shexiangji,
					-tx_shexiangji.getRegionWidth() / 2 + player_j.getX()
							+ player_j.drawX(), y - 5);
	}

	// 绘制人群
	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_people.length; i++) {
			if (x + offx < -tx_peoples[map_people_FarmeIndex].getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_peoples[map_people_FarmeIndex], x + offx, y);
			}
			offx += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	// 绘制背景
	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_bj.length; i++) {
			if (x + offx < -tx_bj[map_bj[i]].getRegionWidth()) {
			} else {
				if (x + offx > 800) {
					continue;
				}
				batch.draw(tx_bj[map_bj[i]], x + offx, y);
			}
			offx += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	// 绘制背景天空
	private void drawSky(SpriteBatch batch, float x, float y) {
		// Clamps y so the sky's top edge never drops below 480; with a region height of 40, y =
		// 430 becomes 440.
		if (y < -tx_sky.getRegionHeight() + 480) {
			y = -tx_sky.getRegionHeight() + 480;
		}
		batch.draw(tx_sky, x, y);
		// A second copy placed one region width to the right extends the sky.
		batch.draw(tx_sky, tx_sky.getRegionWidth() + x, y);
	}

	public void upDataFocus(Player200 player) {
		// The focus player is set only once, until rest(); px comes from it, while the threshold
		// comes from the player passed in.
		if (player_j == null) {
			player_j = player;
		}

		px = player_j.getRun_Meters();
		if (px > player.getRunToMapMove()) {
			// Each metre past the threshold scrolls mapW / 100 = 80 px; with a threshold of 10 and
			// px of 60, offMapX = 8000 * 50 / 100 = 4000. Below the threshold, the offset keeps
			// its last value.
			offMapX = (mapW * (px - player.getRunToMapMove())) / 100;
			// Offsets under 1 px snap to 0; the clamp to mapW applies only after 100 metres.
			if (offMapX < 1) {
				offMapX = 0;
			}
			if (px > 100 && offMapX > mapW) {
				offMapX = mapW;
			}
		}
	}

	public static float getMapOffX() {
		return offMapX;
	}

	@Override
	public void dispose() {
		// Clears the children and then detaches this group from its parent.
		pManager.dispose();
		this.getChildren().clear();
		this.remove();
	}
}
