/*
 * Places, scrolls and draws the hurdles of a six-lane hurdle race, and detects when the runner
 * clips one. load queues the hurdle atlas and empties one hurdle list per lane. loadFinish then
 * fills every lane with a hurdle at each map slot marked 1, so all six lists hold hurdleMax
 * entries in the same order. act gives every hurdle the current map scroll offset. draw renders
 * and collision-tests only the lane the player is in. load must come before loadFinish, since
 * loadFinish fills the lists that load creates and clears.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.tools.Def;

import java.util.Vector;

public class HurdleManage_200jump implements LoadState, Disposable {

	private TextureAtlas tatlas;
	private TextureRegion[] tx_hurdle_0, tx_hurdle_1;
	
	/**
	 * Serves as the jump height the player must reach to clear a hurdle, and also lifts the sprite
	 * by 1.5 × 40 = 60 pixels when drawing.
	 */
	private final int Hurdle_H = 40;//pixel

	private Vector<hurdle> hurdle_runWay0, hurdle_runWay1, hurdle_runWay2,
			hurdle_runWay3, hurdle_runWay4, hurdle_runWay5;
	/**
	 * Count of hurdles per lane; act and draw rely on all six lists having at least this many
	 * elements.
	 */
	private int hurdleMax = 0;

	private int[] hurdleOffy =  { -29, -29, -32, -32, -33, -40 };// 跳栏与跑道的完全重合位置偏移y
	private int[] hurdleOffx =  { -27, -27, -28, -29, -28, -29 };// 跳栏与跑道的完全重合位置偏移x

	@Override
	public void load() {
		NowLoading.aManager.load("hurdle/hurdle.pack", TextureAtlas.class);

		if (hurdle_runWay0 == null)
			hurdle_runWay0 = new Vector<HurdleManage_200jump.hurdle>();
		// Clearing here keeps a reload from stacking new hurdles on top of the previous race's
		// ones.
		hurdle_runWay0.removeAllElements();
		if (hurdle_runWay1 == null)
			hurdle_runWay1 = new Vector<HurdleManage_200jump.hurdle>();
		hurdle_runWay1.removeAllElements();
		if (hurdle_runWay2 == null)
			hurdle_runWay2 = new Vector<HurdleManage_200jump.hurdle>();
		hurdle_runWay2.removeAllElements();
		if (hurdle_runWay3 == null)
			hurdle_runWay3 = new Vector<HurdleManage_200jump.hurdle>();
		hurdle_runWay3.removeAllElements();
		if (hurdle_runWay4 == null)
			hurdle_runWay4 = new Vector<HurdleManage_200jump.hurdle>();
		hurdle_runWay4.removeAllElements();
		if (hurdle_runWay5 == null)
			hurdle_runWay5 = new Vector<HurdleManage_200jump.hurdle>();
		hurdle_runWay5.removeAllElements();
	}

	@Override
	public void loadFinish() {
		tatlas = NowLoading.aManager.get(
				"hurdle/hurdle.pack", TextureAtlas.class);

		// The arrays are allocated once, but their regions are re-fetched from the atlas on every
		// load, at indices 0 to 5, one per lane.
		if (tx_hurdle_0 == null) {
			tx_hurdle_0 = new TextureRegion[6];
			tx_hurdle_1 = new TextureRegion[6];
		}

		for (int i = 0; i < 6; i++) {
			tx_hurdle_0[i] = tatlas.findRegion("hurdle0", i);
			tx_hurdle_1[i] = tatlas.findRegion("hurdle1", i);
		}

		hurdleMax = 0;
		// Each map slot is 800 pixels (10 metres) long; for example, map_KL[3] == 1 puts a hurdle
		// at x = 2400 in every lane.
		for (int i = 0; i < Map_200jump.map_KL.length; i++) {
			if (Map_200jump.map_KL[i] == 1) {
				hurdle h0 = new hurdle();
				h0.set(0, i * 800, hurdleOffy[0]);
				hurdle_runWay0.addElement(h0);

				hurdle h1 = new hurdle();
				h1.set(1, i * 800, hurdleOffy[1]);
				hurdle_runWay1.addElement(h1);

				hurdle h2 = new hurdle();
				h2.set(2, i * 800, hurdleOffy[2]);
				hurdle_runWay2.addElement(h2);

				hurdle h3 = new hurdle();
				h3.set(3, i * 800, hurdleOffy[3]);
				hurdle_runWay3.addElement(h3);

				hurdle h4 = new hurdle();
				h4.set(4, i * 800, hurdleOffy[4]);
				hurdle_runWay4.addElement(h4);

				hurdle h5 = new hurdle();
				h5.set(5, i * 800, hurdleOffy[5]);
				hurdle_runWay5.addElement(h5);

				hurdleMax++;
			}
		}
	}

	public void draw(SpriteBatch sBatch, Player_200jump player) {
		for (int i = 0; i < hurdleMax; i++) {
			// Only the current lane's hurdles are drawn and tested, so hurdles in other lanes are
			// never shown.
			switch (player.runWay) {
			case 0:
				hurdle_runWay0.elementAt(i).draw(sBatch);
				hurdle_runWay0.elementAt(i).act_playerTouchHurdle(player);
				break;
			case 1:
				hurdle_runWay1.elementAt(i).draw(sBatch);
				hurdle_runWay1.elementAt(i).act_playerTouchHurdle(player);
				break;
			case 2:
				hurdle_runWay2.elementAt(i).draw(sBatch);
				hurdle_runWay2.elementAt(i).act_playerTouchHurdle(player);
				break;
			case 3:
				hurdle_runWay3.elementAt(i).draw(sBatch);
				hurdle_runWay3.elementAt(i).act_playerTouchHurdle(player);
				break;
			case 4:
				hurdle_runWay4.elementAt(i).draw(sBatch);
				hurdle_runWay4.elementAt(i).act_playerTouchHurdle(player);
				break;
			case 5:
				hurdle_runWay5.elementAt(i).draw(sBatch);
				hurdle_runWay5.elementAt(i).act_playerTouchHurdle(player);
				break;
			}

		}
	}

	/**
	 * Each hurdle stores the offset as given rather than adding to it, so the caller passes the
	 * total scroll, not a per-frame delta.
	 */
	public void act(float mapOffx) {
		for (int i = 0; i < hurdleMax; i++) {

			hurdle_runWay0.elementAt(i).act(mapOffx);
			hurdle_runWay1.elementAt(i).act(mapOffx);
			hurdle_runWay2.elementAt(i).act(mapOffx);
			hurdle_runWay3.elementAt(i).act(mapOffx);
			hurdle_runWay4.elementAt(i).act(mapOffx);
			hurdle_runWay5.elementAt(i).act(mapOffx);
		}
	}

	class hurdle {
		float x, y, offx;
		int state = 0;// 0:=normal; 1:=touched
		int runWay_Num = 0;

		void set(int runWay, float x, float y) {
			runWay_Num = runWay;
			this.x = x;
			this.y = y;
		}

		/**
		 * Returns the hurdle to the untouched look with no scroll offset.
		 */
		void rest() {
			state = 0;
			offx = 0;
		}

		void setTouch() {
			state = 1;
		}

		void draw(SpriteBatch batch) {
			// Skips drawing when the screen x falls outside -50 to 850 pixels.
			if (x + offx + Def.StartLine[runWay_Num][0] + hurdleOffx[runWay_Num] < -50
					|| x + offx + Def.StartLine[runWay_Num][0] + hurdleOffx[runWay_Num] > 850)
				return;
			switch (state) {
			case 0:
				
				// The vertical position is the lane's row offset plus the start-line y plus 60
				// pixels.
				batch.draw(tx_hurdle_0[runWay_Num], x + offx
						+ Def.StartLine[runWay_Num][0] + hurdleOffx[runWay_Num],
						y + Def.StartLine[runWay_Num][1] + Hurdle_H*1.5f);
				break;
			case 1:
				batch.draw(tx_hurdle_1[runWay_Num], x + offx
						+ Def.StartLine[runWay_Num][0] + hurdleOffx[runWay_Num],
						y + Def.StartLine[runWay_Num][1] + Hurdle_H*1.5f);
				break;
			}
		}

		void act(float offmapX) {
			offx = offmapX;
		}

		void act_playerTouchHurdle(Player_200jump player) {
			// The player's distance is turned into pixels and must land within ±5 pixels of the
			// hurdle. For example, 30 m gives 2400, which hits the slot-3 hurdle. The state == 0
			// test makes each hurdle report a fault only once.
			if (getMeterForPixel(player.getRun_Meters()) > x - 5
					&& getMeterForPixel(player.getRun_Meters()) < x + 5
					&& player.getJumpH() < Hurdle_H && state == 0) {
				setTouch();
				player.setHurdle_wrong();
				System.out.println("player.getJumpH()=="+player.getJumpH());
			}
		}
		
		// 800 pixels per 10 meters
		float getMeterForPixel(float meters) {
			// Converts metres to pixels; for example, 12.5 m becomes 1000 pixels.
			return 800.0F * meters / 10.0F;
		}
	}

	@Override
	public void dispose() {

	}

}
