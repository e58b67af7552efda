/*
 * Shows one podium finisher: the character drops onto one of three spots, with a name banner above
 * it and a shadow fixed at the landing point. The constructor reads the name and sprite from
 * NpcData and parks the actor hidden, 480 above its spot. StartWin() starts the one-second drop.
 * act() then moves the sprite from action 18 to 17 after one second and to 16 a quarter second
 * later.
 */
package com.fenmeno.cdzy.rank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.frame.MySprite;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.tools.Def;

public class Winner extends Actor {
	
	private MySprite sp;

	/**
	 * Landing points by place: index 0 centre, 1 left, 2 right, so num must be 0..2.
	 */
	private int offxy[][] = {
			{ 400, 165 }, 
			{ 320, 146 }, 
			{ 478, 132 },
	};
	
	private int winNum = 0;
	
	private int PID = 0;
	private int BannerID = 0;
	private String st_name = "";
	
	public Winner(final int playerID,final int num) {
		PID = playerID;
		winNum = num;
		// Column 4 picks the banner; columns 0 to 3 build the sprite.
		BannerID = NpcData.npcExternal[playerID][4];
		if(PID == 0){
			st_name = ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName];
		}else{
			st_name = NpcData.npcName[PID];
		}
		sp = new MySprite(NpcData.npcExternal[playerID][0], NpcData.npcExternal[playerID][1],
				NpcData.npcExternal[playerID][2], NpcData.npcExternal[playerID][3]);
		// One screen height above the landing point, so the drop starts off screen.
		setPosition(offxy[winNum][0], offxy[winNum][1] + 480);
		setAction();
		setVisible(false);
	}

	private float nextTime = 0F;

	/**
	 * 0 is waiting out the drop, 1 a short pause, 2 final; state 2 changes nothing further.
	 */
	private int state = 0;

	public void StartWin() {
		addAction(Actions.moveTo(offxy[winNum][0], offxy[winNum][1], 1, Interpolation.exp5In));
		// Matches the one-second drop, so action 17 starts as the sprite lands.
		nextTime = 1F;
		state = 0;
		setVisible(true);
	}

	public void load() {

	}

	public void loadFinish() {

	}

	public void setAction() {
		sp.setAction(18);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The shadow uses the landing point, not getX/getY, so it waits on the ground while the
		// sprite falls.
		drawShadow(batch, offxy[winNum][0], offxy[winNum][1]);
		drawPlayer(batch, getX(), getY());
		super.draw(batch, parentAlpha);

	}

	private void drawPlayer(SpriteBatch ba, float x, float y) {

		sp.draw(ba, x, y);
		drawName(ba, x, y + 120);
	}

	private void drawName(SpriteBatch ba, float x, float y) {
		ba.draw(PublicRes.tx_Banner[BannerID], x - PublicRes.tx_Banner[BannerID].getRegionHeight() / 2, y);

		// The name is centred in a 120-wide box starting 60 left of x.
		MyFont.drawTextforMiddle(ba, MyFont.getFont_Large(), st_name, x - 60, y, 120F, Color.BLUE, 1);
	}

	public void drawShadow(SpriteBatch ba, float x, float y) {
		ba.draw(PublicRes.tx_playerShadow, x - 21, y - 6);
	}

	@Override
	public void act(float delta) {
		// While hidden, neither frames, states nor the drop action advance.
		if (isVisible()) {
			nextF();
			switch (state) {
			case 0:
				nextTime -= delta;
				if (nextTime < 0F) {
					state = 1;
					sp.setAction(17);
					nextTime = 0.25F;
				}
				break;
			case 1:
				nextTime -= delta;
				if (nextTime < 0F) {
					state = 2;
					sp.setAction(16);

				}
				break;
			}
			super.act(delta);
		}

	}

	public void nextF() {
		// Advances a frame on every second tick of Def.time_count.
		if (Def.time_count % 2 == 0) {
			sp.nextFrame();
		}
	}

	public void dispose() {

	}

}
