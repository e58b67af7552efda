/*
 * Tables is a results board that slides in over one of seven sports screens, drawn as a scene2d
 * Group. The type passed to the constructor picks the screen. load queues two atlases and reads
 * the day's table id from the sport calendar. loadFinish must run after the asset manager has
 * finished; it fetches the regions and builds the next button. OpenTables slides the board in and
 * hides the host screen's menu key. The button's CloseTable slides it out and sets that sport's
 * static State to 1, and act hides the board and restores the key once it is off-screen.
 */
package com.fenmeno.cdzy.tables;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.game100racing.Game;
import com.fenmeno.cdzy.game100racing.Game100Racing_screen;
import com.fenmeno.cdzy.game200racing.Game200;
import com.fenmeno.cdzy.game200racing.Game200Racing_screen;
import com.fenmeno.cdzy.game200racing_jump.Game200Racing_jump_screen;
import com.fenmeno.cdzy.game200racing_jump.Game_200jump;
import com.fenmeno.cdzy.game_QianQiu.Game_qianqiu;
import com.fenmeno.cdzy.game_QianQiu.Game_qianqiu_screen;
import com.fenmeno.cdzy.game_javelin.Game_javelin;
import com.fenmeno.cdzy.game_javelin.Game_javelin_screen;
import com.fenmeno.cdzy.game_longjump.Game_longjump;
import com.fenmeno.cdzy.game_longjump.Game_longjump_screen;
import com.fenmeno.cdzy.game_triplejump.Game_triplejump;
import com.fenmeno.cdzy.game_triplejump.Game_triplejump_screen;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.restmenu.RestMenu_SCREEN;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.tools.Def;

public class Tables extends Group implements Disposable, LoadState{

	private TextureAtlas tatlas_k,tatlas_bg;
	private TextureRegion tx_bg,tx_table,tx_xzK;
	private TextureRegion[][][] tx_head;
	private TextureRegion[] tx_Country;
	private TextureRegion tx_lose;
	private Sprite sp_next;
	/**
	 * These alphas pulse between 0 and 1: next_alpha fades the glow over the next button, and
	 * xzK_alpha fades the frame around slots whose NPC id is 0. The booleans hold each pulse's
	 * direction.
	 */
	private float next_alpha=0,xzK_alpha=0.1f;
	private boolean is_next_alpha=false,is_xzK_alpha=false;
	private ImageButton imb_next;
	/*--------------------------------------------------
	下一个按钮主要控制去下一场比赛*/
	
	public boolean isOpen=false;
	
	/**
	 * Values 0 to 6 pick the game class and screen that CloseTable and setMenuKeyVisbile touch;
	 * any other value makes both do nothing.
	 */
	private int SPORT_TYPE=-1; //表明是哪项比赛
	
	public Tables(int type) {
		SPORT_TYPE=type;
	}
	
	public static final int Tables_0=0;
	public static final int Tables_1=1;
	public static final int Tables_2=2;
	public static final int Tables_3=3;
	public static final int Tables_4=4;
	public static final int Tables_5=5;
	public static final int Tables_6=6;
	
	public int Tables_state;
	@Override
	public void load() {
		// The day wraps at 360, so Run_Day 365 reads calendar row 5. Tables_state then names the
		// table region that loadFinish draws.
		short sportID=Sport_Data.sport_YearDate[Sport_Data.Run_Day%360][2]; //找到当天比赛项
		Tables_state=Sport_Data.sport_Data[sportID][0];// 找到项目类型
		NowLoading.aManager.load("bgs/tablebg.pack", TextureAtlas.class);
		NowLoading.aManager.load("tables/table.pack", TextureAtlas.class);
	}
	@Override
	public void loadFinish() {
		tatlas_bg=NowLoading.aManager.get("bgs/tablebg.pack", TextureAtlas.class);
		tatlas_k=NowLoading.aManager.get("tables/table.pack", TextureAtlas.class);
		TextureRegion tx_key=tatlas_k.findRegion("touchKey");
		tx_xzK=tatlas_k.findRegion("fg");
		
		tx_Country=new TextureRegion[16];
		// Flags are regions "0" to "15" in the rest menu's atlas, so that screen must already
		// exist, and CountryID must return an index in this range.
		for(int i=0;i<tx_Country.length;i++)tx_Country[i]=RestMenu_SCREEN.restmenu_screen.tlas_GQ_pzb.findRegion(i+"");
		tx_lose=tatlas_k.findRegion("tt");
		tx_bg=tatlas_bg.findRegion("bj");
		tx_table=tatlas_k.findRegion(Tables_state+"");
		tx_head=new TextureRegion[2][3][3];
		int i,j,k;
		// The indices are sex, skin and head, and the region name joins them, e.g. i=1, j=0, k=2
		// gives head102.
		for(i=0;i<2;i++)for(j=0;j<3;j++)for(k=0;k<3;k++)tx_head[i][j][k]=tatlas_k.findRegion("head"+i+j+k);
		imb_next=new ImageButton(new TextureRegionDrawable(tx_key));
		imb_next.setPosition(Def.SCREEN_W/2-imb_next.getWidth()/2, 50); //属于特效按钮
		sp_next=new Sprite(tatlas_k.findRegion("touchThis"));
		sp_next.setPosition(imb_next.getX(), imb_next.getY());
		imb_next.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				CloseTable();//去下一场比赛
				System.out.println("继续");
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		this.addActor(imb_next);
		// The board starts one screen-width to the right and hidden, so the first OpenTables
		// slides it in from the edge.
		this.setPosition(800,0);
		this.setVisible(false);
	}

	public void rest(){}

	public void CloseTable(){
		// The board slides to x=810 over one second, and act waits for exactly that x to hide it,
		// so the two values must stay in step.
		addAction(Actions.moveTo(Def.SCREEN_W+10, 0,1,Interpolation.exp5Out));
		switch (SPORT_TYPE) {
		case 0: Game.State=1; break;
		case 1: Game200.State=1; break;
		case 2: Game_200jump.State=1; break;
		case 3: Game_longjump.State=1; break;
		case 4: Game_triplejump.State=1; break;
		case 5: Game_javelin.State=1; break;
		case 6: Game_qianqiu.State=1; break;
		}
	}
	
	public void OpenTables(){
		this.setVisible(true);
		isOpen=true;
		addAction(Actions.moveTo(0, 0,1,Interpolation.exp5Out));
		// The menu key stays hidden while the board is up; act turns it back on after the close
		// slide.
		setMenuKeyVisbile(false);
	}
	
	/**
	 * Each case reaches the running screen through a static field, so that screen must be live
	 * whenever the board opens or closes.
	 */
	private void setMenuKeyVisbile(boolean isVisible){
		switch (SPORT_TYPE) {
		case 0: Game100Racing_screen.game100race.gm.setMenuKeyVisible(isVisible); break;
		case 1: Game200Racing_screen.game200race.gm.setMenuKeyVisible(isVisible); break;
		case 2: Game200Racing_jump_screen.game100race.gm.setMenuKeyVisible(isVisible); break;
		case 3: Game_longjump_screen.gameLongJump.gm.setMenuKeyVisible(isVisible); break;
		case 4: Game_triplejump_screen.game100race.gm.setMenuKeyVisible(isVisible); break;
		case 5: Game_javelin_screen.game100race.gm.setMenuKeyVisible(isVisible); break;
		case 6: Game_qianqiu_screen.game100race.gm.setMenuKeyVisible(isVisible); break;
		}	
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());
		// The table is centred on the 800x480 screen and offset by the group's position so it
		// slides along; slot offsets are relative to this corner.
		drawTable_Head(batch,getX()+(Def.SCREEN_W-tx_table.getRegionWidth())/2, getY()+ (Def.SCREEN_H-tx_table.getRegionHeight())/2);
		super.draw(batch, parentAlpha);
		// The glow is drawn after the children so it sits above the button, faded by next_alpha
		// rather than by the parent alpha.
		sp_next.draw(batch, next_alpha);
	}

	private void drawTable_Head(SpriteBatch batch,float x,float y){
		batch.draw(tx_table, x, y);
		for(int i=0;i<DaySport.Day_PZB.length;i++){
			for(int j=0;j<DaySport.Day_PZB[i].length;j++){
				// Slot fields are: [0] status, where -1 skips the slot and 4 adds the tx_lose
				// overlay with no frame; [1] NPC id; [2] and [3] x and y from the table corner.
				if(DaySport.Day_PZB[i][j][0]!=-1){
					if(DaySport.Day_PZB[i][j][1]==0 && DaySport.Day_PZB[i][j][0]!=4){
						batch.setColor(1, 1, 1, xzK_alpha);
						batch.draw(tx_xzK, DaySport.Day_PZB[i][j][2]+x-5, DaySport.Day_PZB[i][j][3]+y-5);
						batch.setColor(1, 1, 1, 1);
					}
					
					batch.draw(getHeadTx(DaySport.Day_PZB[i][j][1]), DaySport.Day_PZB[i][j][2]+x+1, DaySport.Day_PZB[i][j][3]+y+1);
					// The whole test holds only when [0] is 4, so the overlay lands on that slot's
					// head.
					if(DaySport.Day_PZB[i][j][0]!=0 
							&& DaySport.Day_PZB[i][j][0]!=1
							&& DaySport.Day_PZB[i][j][0]!=2
							&& DaySport.Day_PZB[i][j][0]!=3 
							&& DaySport.Day_PZB[i][j][0]==4){
						batch.draw(tx_lose, DaySport.Day_PZB[i][j][2]+x+1, DaySport.Day_PZB[i][j][3]+y+1);
					}
					
					batch.draw(tx_Country[CountryID(DaySport.Day_PZB[i][j][1])], DaySport.Day_PZB[i][j][2]+x+1+22, DaySport.Day_PZB[i][j][3]+y+1+20);
				}
			}
		}

		// The frame pulse steps 0.05 per drawn frame, not per second, so a sweep from 0 to 1 takes
		// about 20 frames.
		if(is_xzK_alpha){
		xzK_alpha+=0.05;
		if(xzK_alpha>1) {xzK_alpha=1; is_xzK_alpha=false;}
		}else {
			xzK_alpha-=0.05;
			if(xzK_alpha<0){xzK_alpha=0; is_xzK_alpha=true;}
		}
	}
	
	private void setZongPaiHang(int turnNum){
		
	}
	
	/**
	 * Columns 0 to 2 of the NPC's row must lie in 0-1, 0-2 and 0-2 to fit tx_head.
	 */
	private TextureRegion getHeadTx(int nameID){
		int sex=NpcData.npcExternal[nameID][0];
		int skin=NpcData.npcExternal[nameID][1];
		int head=NpcData.npcExternal[nameID][2];
		return tx_head[sex][skin][head];
	}
	
	private int CountryID(int nameID){
		return NpcData.npcExternal[nameID][4];
	}
	
	@Override
	public void act(float delta) {
		// Nothing, queued actions included, advances while isOpen is false; the close slide runs
		// only because isOpen stays true until it ends.
		if(isOpen){
			if(getX()>=Def.SCREEN_W+10){
				this.setVisible(false);
				isOpen=false;
			setMenuKeyVisbile(true);
			}
			setColor();
		super.act(delta);
		}
	}
	private void setColor(){
		// The sprite is not a child, so it is placed at the button plus the group's x to follow
		// the slide. The glow steps 0.02 per act, about 50 frames each way.
		sp_next.setPosition(imb_next.getX()+getX(), imb_next.getY());
		if(is_next_alpha){
			next_alpha-=0.02;
			if(next_alpha<0){next_alpha=0; is_next_alpha=false;}
		}else {
			next_alpha+=0.02;
			if(next_alpha>1){next_alpha=1; is_next_alpha=true;}
		}
	}
	
	@Override
	public void dispose() {

	}

}
