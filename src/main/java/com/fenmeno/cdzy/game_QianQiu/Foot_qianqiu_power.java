/*
 * Runs a two-button charge control: while the left button is held, each frame calls the focused
 * player's add-power step and turns that dial's needle to the player's power angle, and the right
 * button does the same for speed. Releasing a button plays a sound, a flying texture and
 * particles. Once both buttons have been pressed and released, one throw is made and the controls
 * hide two seconds later. loadFinish must run before Open, and the tutorial's current step decides
 * whether the right button responds and which tutorial step comes next.
 */
package com.fenmeno.cdzy.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.Def;

public class Foot_qianqiu_power extends Group implements Disposable,LoadState{
private ImageButton imb_right,imb_Left;
private TextureRegion tx_powerK,tx_powerJT,tx_angleK;
private TextureRegion [] tx_ZhiZhen;
/**
 * Needle angles from the last charge frame, kept so the marker drawn after release shows where
 * that side stopped.
 */
private float angle_L=0,angle_R=0;
/**
 * isTouchOver_* latches on the first press and stays set until Open, Close or rest.
 * isLeftOK/isRightOK is true only while that press is held, so touched-and-not-held means that
 * side is finished.
 */
private boolean isTouchOver_Left,isTouchOver_Right,isLeftOK,isRightOK;
private float Left_angle=0;
private float Right_PowerSpeed=0;
private boolean isVisible=false;
public boolean isOpen=false;
private boolean isOver=false;
private float overTime=0;
/**
 * Seconds left in the countdown, which starts at 5.
 */
private float powerTime=0;
/**
 * The last whole second already announced, so each second boundary fires exactly one flying
 * texture.
 */
private int saveTime=0;
/**
 * Set by Open when the tutorial is on; it stops the countdown.
 */
private boolean isJiaoXueRun=false;
@Override
public void load() {

}

@Override
public void loadFinish() {
	// Both buttons share one texture and are listened to, added and then hidden until Open shows
	// them.
	isVisible=false;
	imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
	imb_Left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
	tx_powerK=PublicRes.tx_QianQiu_powerK;
	tx_angleK=PublicRes.tx_QianQiu_angleK;
	tx_powerJT=PublicRes.tx_QianQiu_powerJT;
	tx_ZhiZhen=PublicRes.tx_javelin_angle_OK;
	isRightOK=false;
	isLeftOK=false;
	imb_Left.setPosition(78, 100);
	// Places the right button so its right edge sits at x=722, mirroring the left button at x=78.
	imb_right.setPosition(722-imb_right.getWidth(), 100);
	listener();
	addActor(imb_right);
	addActor(imb_Left);
	imb_Left.setVisible(false);
	imb_right.setVisible(false);
	isOpen=false;
	isOver=false;
	overTime=0;
	powerTime=0;
	saveTime=0;
}
private void listener(){
	
	imb_Left.addListener(new ClickListener(){
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// A second press in the same round is ignored, because isTouchOver_Left stays true
			// until reset.
			if(isVisible&&!isTouchOver_Left){
				isTouchOver_Left=true;
				isLeftOK=true;
				if(JiaoXue_data.isJiaoXue_QianQiu&&JiaoXue_data.JiaoXue_QianQiu_Index==1)
					Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(),1);
			}
				
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if(isVisible&&isTouchOver_Left){
				// isLeftOK is still true only on the release that ends the first press, so the
				// effects play once per round.
				if(isLeftOK){
					MyMusic.getMusic().playSound(17);
					Game_qianqiu_screen.eff.addFlyTexture(1, imb_Left.getX()+imb_Left.getWidth()/2, imb_Left.getY()+150);
					PublicRes.particle.add(imb_Left.getX()+imb_Left.getWidth()/2, imb_Left.getY()+imb_Left.getWidth()/2, 0);
					if(JiaoXue_data.isJiaoXue_QianQiu&&JiaoXue_data.JiaoXue_QianQiu_Index==2)
						Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(),2);
				}
				isLeftOK=false;
				// Whichever release comes second triggers the throw: the right side must already
				// have been pressed and let go.
				if(isTouchOver_Right&&!isRightOK){
					setThrow();
				}
			}
			super.touchUp(event, x, y, pointer, button);
		}
		
	});
	
	imb_right.addListener(new ClickListener(){

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// While the tutorial is before step 3, presses and releases on the right button do
			// nothing, so the left-hand steps come first.
			if(JiaoXue_data.isJiaoXue_QianQiu&&JiaoXue_data.JiaoXue_QianQiu_Index<3){
				
				
			}else{
				if(isVisible&&!isTouchOver_Right){
					isTouchOver_Right=true;
					isRightOK=true;
					if(JiaoXue_data.isJiaoXue_QianQiu&&JiaoXue_data.JiaoXue_QianQiu_Index==3)
						Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(),3);
				}
			}
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if(JiaoXue_data.isJiaoXue_QianQiu&&JiaoXue_data.JiaoXue_QianQiu_Index<3){
		
			}else{
				if(isVisible){
					if(isTouchOver_Right){
						if(isRightOK){
							MyMusic.getMusic().playSound(17);
							Game_qianqiu_screen.eff.addFlyTexture(1, imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
							PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+imb_right.getWidth()/2, 0);
						}
						isRightOK=false;
						if(isTouchOver_Left&&!isLeftOK){
							setThrow();
						}
					}
				}
			}
			
			super.touchUp(event, x, y, pointer, button);
		}
		
	});
}
/**
 * Clears every round flag and the open state, but leaves the buttons' own visibility unchanged.
 */
public void rest(){
	Left_angle=0;
	Right_PowerSpeed=0;
	isTouchOver_Right=false; isTouchOver_Left=false;isRightOK=false;isLeftOK=false;
	isVisible=false;
	isOpen=false;
	isOver=false;
	overTime=0;
	saveTime=0;
}
public void Open(){
	// Does nothing while already open. Over clears isOpen so that the next Open can run.
	if(!isOpen){
		overTime=0;
		isOver=false;
		isOpen=true;
		isVisible=true;
		isRightOK=false;
	isLeftOK=false;
	isTouchOver_Right=false; isTouchOver_Left=false;
	
	imb_right.setVisible(true);
	imb_Left.setVisible(true);
	// With both at 5, the first countdown texture appears once powerTime drops below 4.
	powerTime=5;
	saveTime=5;
	if(JiaoXue_data.isJiaoXue_QianQiu){
		if(JiaoXue_data.JiaoXue_QianQiu_Index==0){
			Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(),0);
		}
		isJiaoXueRun=true;
	}else{
		Game_qianqiu_screen.eff.addFlyTexture(8, 400, 330);
		isJiaoXueRun=false;
	}
	}
}
public void Over(){
	isOpen=false;
}
public void Close(){
	isVisible=false;
	isRightOK=false;
	isLeftOK=false;
	isTouchOver_Right=false; isTouchOver_Left=false;
	isOver=false;
	overTime=0;
	imb_right.setVisible(false);
}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	if(isVisible){
		// Each dial frame is centred horizontally on its button, with its bottom edge at the
		// button's vertical middle.
		batch.draw(tx_angleK, imb_Left.getX()+imb_Left.getWidth()/2-tx_angleK.getRegionWidth()/2, imb_Left.getY()+imb_Left.getHeight()/2);
		batch.draw(tx_powerK,imb_right.getX()+imb_right.getWidth()/2-tx_powerK.getRegionWidth()/2, imb_right.getY()+imb_right.getHeight()/2);
		//绘制指针
		batch.draw(tx_powerJT, 
				imb_Left.getX()+imb_Left.getWidth()/2-tx_powerJT.getRegionWidth()/2, 
				imb_Left.getY()+imb_Left.getHeight()/2-tx_powerJT.getRegionHeight()/2, 
				tx_powerJT.getRegionWidth()/2, 
				tx_powerJT.getRegionHeight()/2, 
				tx_powerJT.getRegionWidth(), 
				tx_powerJT.getRegionHeight(), 
				1, 
				1, 
				Left_angle+45-90);
		// Both needles use the same arrow, rotated about its centre by value minus 45 degrees, so
		// a value of 0 points at -45.
		batch.draw(tx_powerJT, 
				imb_right.getX()+imb_right.getWidth()/2-tx_powerJT.getRegionWidth()/2, 
				imb_right.getY()+imb_right.getHeight()/2-tx_powerJT.getRegionHeight()/2, 
				tx_powerJT.getRegionWidth()/2, 
				tx_powerJT.getRegionHeight()/2, 
				tx_powerJT.getRegionWidth(), 
				tx_powerJT.getRegionHeight(), 
				1, 
				1, 
				Right_PowerSpeed+45-90);
		//绘制准星
		if(isTouchOver_Left&&!isLeftOK){
			// The marker frame advances every 5 ticks of Def.time_count and wraps at the array
			// length. Its placement is sized from frame 0.
			batch.draw(tx_ZhiZhen[(Def.time_count/5)%tx_ZhiZhen.length], 
					imb_Left.getX()+imb_Left.getWidth()/2-tx_ZhiZhen[0].getRegionWidth()/2, 
					imb_Left.getY()+imb_Left.getHeight()/2-tx_ZhiZhen[0].getRegionHeight()/2, 
					tx_ZhiZhen[0].getRegionWidth()/2, 
					tx_ZhiZhen[0].getRegionHeight()/2, 
					tx_ZhiZhen[0].getRegionWidth(), 
					tx_ZhiZhen[0].getRegionHeight(), 
					1, 
					1, 
					angle_L+45-90);
		}
		if(isTouchOver_Right&&!isRightOK){
			batch.draw(tx_ZhiZhen[(Def.time_count/5)%tx_ZhiZhen.length], 
					imb_right.getX()+imb_right.getWidth()/2-tx_ZhiZhen[0].getRegionWidth()/2, 
					imb_right.getY()+imb_right.getHeight()/2-tx_ZhiZhen[0].getRegionHeight()/2, 
					tx_ZhiZhen[0].getRegionWidth()/2, 
					tx_ZhiZhen[0].getRegionHeight()/2, 
					tx_ZhiZhen[0].getRegionWidth(), 
					tx_ZhiZhen[0].getRegionHeight(), 
					1, 
					1, 
					angle_R+45-90);
		}
		
		super.draw(batch, parentAlpha);
	}
	}

	@Override
	public void act(float delta) {
		if(isVisible){
			if(!isJiaoXueRun&&powerTime>0){
				powerTime-=delta;
				if(powerTime<0){
					powerTime=0;
				}
				// Example: at powerTime 3.99, (int)3.99+1 = 4 < 5, so saveTime becomes 4 and
				// texture 4+4-1 = 7 is shown. At 0 the last one shown is texture 4.
				if(((int)powerTime+1)<saveTime){
					saveTime=(int)powerTime+1;
					Game_qianqiu_screen.eff.addFlyTexture(saveTime+4-1, 400, 330);
				}
			}
			// Each frame a button is held pushes one more charge step into the player.
			if(isRightOK){
				setAddSpeed();
			}
			if(isLeftOK){
				setAddPower();
			}
			// After the throw, overTime accumulates. Past 2 seconds, Close clears isVisible, which
			// also stops this method from running.
			if(isOver){
				overTime+=delta;
				if(overTime>2){
					removeButtom();
				}
			}
		// Children act only while visible, so the buttons' own actions pause when the control is
		// hidden.
		super.act(delta);
		}
	}

	private void removeButtom(){
		Close();
	}
	@Override
	public void dispose() {

	}
	private void setAddPower(){
			PlayerManage_qianqiu.playerManage.getPlayerFoucs().setAddPower();
			// Maps the player's power angle to needle degrees: subtract 20, then scale by 180/80 =
			// 2.25. For example, 60 becomes 40 and then 90.
			Left_angle=PlayerManage_qianqiu.playerManage.getPlayerFoucs().getPower_angle();
			Left_angle-=20;
			final double pi=180;
			Left_angle=(float)(Left_angle*(pi/80));
			angle_L=Left_angle;
	}
	private void setThrow(){
			// The isOver guard makes the throw fire at most once per round. Open, Close and rest
			// clear it.
			if (!isOver) {
				isOver = true;
				PlayerManage_qianqiu.playerManage.getPlayerFoucs().setThrow();
				MyMusic.getMusic().playSound(8);
			}
	}
	private void setAddSpeed(){
			PlayerManage_qianqiu.playerManage.getPlayerFoucs().setAddSpeed();
			Right_PowerSpeed=PlayerManage_qianqiu.playerManage.getPlayerFoucs().getPower_Speed();
			// Speed is halved to give needle degrees: a speed of 120 draws at 60.
			Right_PowerSpeed/=2;
			angle_R=Right_PowerSpeed;
	}
}
