/*
 * Builds and scrolls a layered side-view race track: load() queues texture atlases on
 * NowLoading.aManager, and loadFinish() must run after they finish loading to fetch regions and
 * attach the PlayerManage actor. Each act() passes the current scroll offset to the players,
 * recomputes that offset from the focused player's run distance, and steps the crowd animation.
 * draw() paints the layers back to front, each shifted by its own fraction of the static offMapX,
 * so nearer layers move faster. rest() clears the offset and the focused player for a new race.
 */
package com.fenmeno.cdzy.game100racing;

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

public class Map extends Group implements Disposable, LoadState {
	public static final int mapOffH = 60;
	/**
	 * Indices into tx_map_PD, one tile per 800 pixels: tile 0 first, tile 2 last, tile 1 between.
	 */
	private static final int[] map_PD = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2 };
	/**
	 * Full scroll distance: (11 - 1) * 800 = 8000, the furthest offMapX can reach.
	 */
	public static float mapW = ((map_PD.length - 1) * 800);
	/**
	 * Static, so every Map instance and getMapOffX() callers share one scroll offset.
	 */
	private static float offMapX = 0;
	private final int[][] map_AD_far = { new int[21], new int[21], new int[21], new int[21], };
	/**
	 * Each value indexes tx_map_AD1, which holds three regions, so values must stay within 0..2;
	 * the row is chosen by mapAD_up_ID.
	 */
	private final int[][] map_AD_up = {
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			new int[] { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 } };
	/**
	 * All-zero rows index tx_map_AD's single region; drawMap_farGuanggao also picks its map_AD_far
	 * row with mapAD_down_ID.
	 */
	private final int[][] map_AD_down = { new int[31], new int[31], new int[31], new int[31], };
	private int mapAD_up_ID;
	private int mapAD_down_ID;
	/**
	 * Only the length is read: drawMap_GuiDao draws tx_guidao 26 times end to end.
	 */
	private final int[] map_guidao = new int[26];
	/**
	 * Only the length (35) is read; every slot draws the same current animation frame.
	 */
	private final int[] map_people = { 0, 1, 2, 1, 2, 0, 1, 2, 0, 1, 2, 1, 2, 0, 0, 1, 2, 1, 2, 0, 1, 2, 0, 1, 2, 1, 2, 0, 2, 0, 1, 2, 1, 2, 0 };
	private final int[] map_bj = new int[3];
	private int map_people_FarmeIndex = 0;
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_PD;
	private TextureAtlas atlas_bj;
	/*天空背景*/
	private TextureRegion tx_sky;
	/*彩屏*/
	public CaiPan cp;
	private TextureRegion[] tx_caiPan;
	/*人*/
	private TextureRegion[] tx_peoples;
	/*远动背景*/
	private TextureRegion[] tx_bj;
	private TextureRegion[] tx_map_PD;
	private TextureRegion[] tx_map_AD;
	private TextureRegion[] tx_map_AD1;
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_shexiangji;
	private TextureRegion tx_guidao;
	private TextureRegion tx_cp0, tx_cp1;
	private PlayerManage pManager;

	private Player player_j;

	@Override
	public void load() {
		NowLoading.aManager.load("map/map0.pack", TextureAtlas.class);
		NowLoading.aManager.load("map/map1.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/mapother.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj0.pack", TextureAtlas.class);
		NowLoading.aManager.load("ad/bj1.pack", TextureAtlas.class);
		pManager = new PlayerManage();
		pManager.load();
		SGD = new SGD_GuanZhong();
		cp = new CaiPan();
		cp.load();
	}

	@Override
	public void loadFinish() {
		// The aManager.get calls need the assets queued in load() to have finished loading.
		atlas_other = NowLoading.aManager.get("ad/mapother.pack", TextureAtlas.class);
		// MathUtils.random(100) returns 0 to 100 inclusive, so map0/bj0 is chosen for 50 of 101
		// values, otherwise map1/bj1; the track and background sets always come from the same
		// pair.
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager.get("map/map0.pack", TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj0.pack", TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager.get("map/map1.pack", TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get("ad/bj1.pack", TextureAtlas.class);
		}
		tx_sky = atlas_bj.findRegion("sky");
		tx_caiPan = new TextureRegion[7];
		int i = 0;
		for (i = 0; i < tx_caiPan.length; i++) {
			tx_caiPan[i] = atlas_other.findRegion("caipan" + (i + 1));
		}
		tx_map_PD = new TextureRegion[3];
		for (i = 0; i < tx_map_PD.length; i++) {
			tx_map_PD[i] = atlas_PD.findRegion("map" + i);
		}
		tx_map_AD = new TextureRegion[1];
		for (i = 0; i < tx_map_AD.length; i++) {
			// Indexed lookup, so regions named "ad0" are told apart by their atlas index.
			tx_map_AD[i] = atlas_other.findRegion("ad0", i);
		}
		tx_map_AD1 = new TextureRegion[3];
		for (i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion("ad1", i);
		}
		tx_map_AD2 = new TextureRegion[2];
		for (i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion("ad2", i);
		}
		tx_shexiangji = atlas_other.findRegion("shexiangji");
		tx_guidao = atlas_other.findRegion("guidao");
		tx_cp0 = atlas_other.findRegion("cp0");
		tx_cp1 = atlas_other.findRegion("cp1");
		// Four frames are fetched, but act() only ever sets the frame index to 0 or 1.
		tx_peoples = new TextureRegion[4];
		for (i = 0; i < 4; i++) {
			tx_peoples[i] = atlas_bj.findRegion("g", i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion("bj");
		pManager.loadFinish();
		cp.loadFinish();
		cp.setCP(tx_caiPan);
		// The players become this Group's children, which drawMap_Player draws through super.draw.
		addActor(pManager);
	}

	public Map() {
	}

	public void rest() {
		offMapX = 0;
		px = 0;
		// Clearing the focused player lets the next upDataFocus call adopt a new one.
		player_j = null;
		pManager.rest();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// SGD and the sport name are drawn after the whole map, so they sit on top of every map
		// layer.
		drawMap(batch, parentAlpha, getX(), getY());
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	}

	private void drawSportName(SpriteBatch batch, float parentAlpha) {
		batch.draw(PublicRes.tx_sportName[0], 0, 450);
	}

	float peopleInedexTime;

	@Override
	public void act(float delta) {
		// Players are updated with the previous frame's offset, before upDataFocus recalculates it
		// below.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		cp.act(delta);
		super.act(delta);
		peopleInedexTime += delta;
		// The crowd frame flips between 0 and 1 every 0.1 seconds of accumulated delta.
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
		drawSky(batch, 0, 480 - 50);
		// Parallax factors grow from back (0.1) to front (1.3); at offMapX = 800 the background
		// shifts 80 pixels, the track 800 and the near advert row 1040.
		drawMap_Bj(batch, x - (offMapX * 0.1f), 480 + y - 66);
		drawMap_People(batch, x - (offMapX * 0.25f), y + mapOffH + 254 + 50 + 10);
		drawMap_CaoPing(batch, 0, 0);
		drawMap_farGuanggao(batch, x - (offMapX * 0.35f), y + mapOffH + 235 + 50 + 10);
		drawMap_Middle(batch, x - (offMapX * 0.85f), y + mapOffH + 128 + 50 + 10);
		drawMap_GuiDao(batch, x - (offMapX * 0.89f), y + mapOffH + 128 + 50 - 4 + 10);
		drawMap_MiddlePaoDao(batch, x - (offMapX * 1f), y + mapOffH);
		// Players are drawn after the track but before the near adverts, so the near row covers
		// them.
		drawMap_Player(batch, parentAlpha, x, y);
		drawMap_NearGuanggao(batch, x - (offMapX * 1.3f), y);
	}

	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			// A tile is skipped when its right edge lies left of 0 or its left edge lies right of
			// 800; offx still advances so later tiles keep their positions.
			if (!(x + offx < -(tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + offx, y);
				}
			}
			offx += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Track tiles are all assumed 800 wide, so one whose left edge is below -800 ends
			// before 0.
			if (!(i * 800 + x < -800)) {
				if (!(i * 800 + x > 800)) {
					batch.draw(tx_map_PD[map_PD[i]], i * 800 + x, y);
				}
			}
		}
	}

	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x, float y) {
		super.draw(batch, parentAlpha);
	}

	private void drawMap_CaiPan(SpriteBatch batch, float x, float y) {
		cp.draw(batch, x, y);
	}

	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		// cp is drawn before the near advert row, at a fixed 380, 40 offset, and scrolls with it.
		drawMap_CaiPan(batch, x + 380, y + 40);
		float offx = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (!(x + offx < -(tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offx, y);
				}
			}
			offx += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (!(x + offx < -(tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + offx, y);
				}
			}
			offx += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		batch.draw(tx_cp0, x, y + 30);
		batch.draw(tx_cp1, x, y + 240);
	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (!(x + offx < -(tx_guidao.getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_guidao, x + offx, y);
				}
			}
			offx += tx_guidao.getRegionWidth();
		}
		if (player_j != null) {
			// Centers tx_shexiangji on the focused player's x plus drawX, 5 pixels below the rail
			// row.
			batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth() / 2 + player_j.getX() + player_j.drawX(), y - 5);
		}
	}

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_people.length; i++) {
			if (!(x + offx < -(tx_peoples[map_people_FarmeIndex].getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_peoples[map_people_FarmeIndex], x + offx, y);
				}
			}
			offx += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float offx = 0;
		for (int i = 0; i < map_bj.length; i++) {
			if (!(x + offx < -(tx_bj[map_bj[i]].getRegionWidth()))) {
				if (!(x + offx > 800)) {
					batch.draw(tx_bj[map_bj[i]], x + offx, y);
				}
			}
			offx += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	private void drawSky(SpriteBatch batch, float x, float y) {
		// Keeps the sky's top edge at or above 480 when y is low; the region is then drawn twice
		// side by side.
		if (y < -tx_sky.getRegionHeight() + 480) {
			y = -tx_sky.getRegionHeight() + 480;
		}
		batch.draw(tx_sky, 0, y);
		batch.draw(tx_sky, 0 + tx_sky.getRegionWidth(), y);
	}

	float px = 0;

	/**
	 * The first player passed in stays the camera target until rest(), even if later calls pass a
	 * different player.
	 */
	public void upDataFocus(Player player) {/* 镜头跟踪 */
		if (player_j == null) {
			player_j = player;
		}
		px = player_j.getRun_Meters();
		if (px > player.getRunToMapMove()) {
			// Example: mapW 8000, run-to-move 10 and px 15 give 8000 * (15 - 10) / 100 = 400.
			offMapX = mapW * (px - player.getRunToMapMove()) / 100f;
			// Offsets under one pixel snap to 0.
			if (offMapX < 1) {
				offMapX = 0;
			}
			// The clamp to mapW only applies once px passes 100; until then offMapX is left
			// unclamped.
			if (px > 100) {
				if (offMapX > mapW) {
					offMapX = mapW;
				}
			}
		}
	}

	public static float getMapOffX() {
		return offMapX;
	}

	@Override
	public void dispose() {
		// Atlases are not disposed here; they stay with NowLoading.aManager.
		pManager.dispose();
		getChildren().clear();
		// Detaches this Group from its parent after its children are cleared.
		remove();
	}

	private SGD_GuanZhong SGD;
}
