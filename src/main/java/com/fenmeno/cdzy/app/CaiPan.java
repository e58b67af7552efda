/*
 * Runs a referee figure as a small state machine. setState picks a row of frame and plays the shot
 * sound for STATE_KaiQiang. act advances one frame per call, and when a row ends it either loops
 * or moves on to the raised pose. draw shows the matching texture from the array given to setCP.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.planegame.music.MyMusic;

public class CaiPan implements Disposable,LoadState{
	public static final int STATE_ZhanLi=0;
	public static final int STATE_JuSHou=1;//举手
	public static final int STATE_TaiQi=2;//抬起
	public static final int STATE_KaiQiang=3;
	public static final int STATE_FangXia=4;
	//结构：[STATE][各个状态具体时间]
	private int[][] frame={{0,0,0},{0,1,2},{2,2,2},{2,2,2,3,3,3,4,4,4,5,5,5,6,6,6},{0,0,0}};
	private int FrameIndex=0;
	private int state=STATE_ZhanLi;
	private TextureRegion[] tx_cp;
	private float offx=-2,offy=-2;
	public CaiPan(){
		
	}
	public void load(){
	}
	public void loadFinish(){
		FrameIndex=0;
		state=STATE_ZhanLi;
	}
	public void setCP(TextureRegion[] tx){
		tx_cp=tx;
	}
	public void setState(int new_state){
		state=new_state;
		FrameIndex=0;
		switch (state) {
		case STATE_KaiQiang:
			MyMusic.getMusic().playSound(18);//播放开枪射击的音效
		break;
		default:
		break;
	    }
	}
	public void draw(SpriteBatch batch,float x,float y){
		batch.draw(tx_cp[frame[state][FrameIndex]],offx+x,offy+y);
	}
	public void act(float delta){
		FrameIndex++;
		offx=0;
		offy=0;
		switch (state) {
		case STATE_ZhanLi:
			if (FrameIndex>2) {
				FrameIndex=0;
			}
		break;
		case STATE_JuSHou:
			if (FrameIndex>2) {
				FrameIndex=0;
				setState(STATE_TaiQi);
			}
		break;
		case STATE_TaiQi:
			if (FrameIndex>2) {
				FrameIndex=0;
			}
		break;
		case STATE_FangXia:
			if (FrameIndex>2) {
				FrameIndex=0;
			}
		break;
		case STATE_KaiQiang:
			// For frames 3 to 6 of the shot, the figure is drawn 2 pixels down and left as a short
			// recoil; every other call resets the offset to zero above.
			if (FrameIndex>=3&&FrameIndex<=6) {
				offx=-2;
				offy=-2;
			}
			// Index 15 never reaches draw, because setState resets it to 0 and switches to the
			// raised pose.
			if (FrameIndex>14) {
				setState(STATE_TaiQi);
			}
		break;
	  }
	}
	public int getState(){
		return state;
	}
	@Override
	public void dispose() {
	}
}
