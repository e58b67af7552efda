/*
 * Shows step-by-step tutorial prompts for one of seven sports games, chosen by the constructor's
 * type, and draws animated hand hints for the current step. A step's text is looked up in
 * JiaoXue_data by index and shown in a modal window that slides down from the top. Touching the
 * window removes it and passes the stored index to setCurrentIndex. That call advances the sport's
 * step counter in JiaoXue_data, starts or stops a step sound and toggles GameMenu.isOpen; draw and
 * act read the same counters to pick the hand animation. load must run before loadFinish, and both
 * before any prompt is shown, since they build the text actor and the window.
 */
package com.fenmeno.cdzy.jiaoxue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.tools.Def;

/**
* 教学 体育游戏
*/
public class JiaoXue_Sport extends Actor  implements LoadState,Disposable{
private Window dialogWindow;
private String st;
private exitTxt txt;
private Image im_close;

public JiaoXue_Sport(int type)
{
	SPORT_TYPE=type;
}	


@Override
public void load() {
	// The text actor is created here but only attached to the window in setJiaoXuanIndex, so that
	// method needs load to have run first.
	txt=new exitTxt();
}

@Override
public void loadFinish() {

////////////////Message///////////////////////////////////////
TextureRegionDrawable WindowDrable =new TextureRegionDrawable(PublicRes.tx_TalkK);
Window.WindowStyle style=new Window.WindowStyle(MyFont.getFont_Large(),Color.RED,WindowDrable);
dialogWindow =new Window("",style);
// The window takes the background texture's own size, so the dialog is exactly as large as the
// talk-box image.
dialogWindow.setWidth(WindowDrable.getMinWidth());
dialogWindow.setHeight(WindowDrable.getMinHeight());
dialogWindow.setPosition(400-dialogWindow.getWidth()/2,240-dialogWindow.getHeight()/2);
dialogWindow.setModal(true);
// The close image uses the same texture at the window's origin, so it covers the whole dialog and
// a touch anywhere on it closes the prompt.
im_close=new Image(PublicRes.tx_TalkK);
im_close.setPosition(0, 0);
im_close.addListener(new InputListener(){
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    	removeMessage();
		MyMusic.getMusic().playSound(7);
        // InputListener.touchDown returns false, so this listener handles only the press and gets
        // no later drag or release events.
        return super.touchDown(event, x, y, pointer, button);
    }  
});
//////////////end/Message/////////////////////////////

}


private Stage stage;
private void setJiaoXuanIndex(Stage stage,int stIndex)
{
	this.stage=stage;	
// Text is keyed by the index as a string; if none exists the method returns before the window is
// touched, though the stage has already been stored.
st=JiaoXue_data.getString_index(stIndex+"");
if(st==null){System.out.println("JiaoXue.setJiaoXuanIndex()  st==null");return;}

// The index is kept so removeMessage can pass it to setCurrentIndex when the prompt is closed.
JiaoXue_data.JiaoXue_RestMenu_Index=stIndex;
// The single window is reused for every prompt, so old actions, children and listeners are dropped
// first; otherwise close images and text actors would pile up.
dialogWindow.clearActions();
dialogWindow.clear();
dialogWindow.getListeners().clear();
// The close image is added before the text so the text draws on top of it.
dialogWindow.addActor(im_close);
dialogWindow.addActor(txt);
addAction();
stage.addActor(dialogWindow);
}
public void removeMessage()
{
	// The stage is read before remove(), because a removed actor no longer has a stage.
	Stage state=dialogWindow.getStage();
    dialogWindow.remove();
    // Closing the prompt is what moves the tutorial on: the stored index n makes the sport's step
    // counter n + 1.
    setCurrentIndex(state,JiaoXue_data.JiaoXue_RestMenu_Index);
}
private void addAction()
{
	// Starts just above the top edge, where the window keeps itself inside the stage at y = 480 - h,
	// then slides down by 240 - h/2 to end centred; a 200 high window goes from 280 to 140.
	dialogWindow.setPosition(400-dialogWindow.getWidth()/2,480);	
	// Clearing actions stops a half-finished slide, so moves from repeated calls cannot add up.
	dialogWindow.getActions().clear();
	dialogWindow.addAction(Actions.moveBy(0, -(240-dialogWindow.getHeight()/2), 1,Interpolation.exp5Out));	
}

/**显示文字*/
class exitTxt extends Actor
{
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The text sits 13 right of and 110 above the actor's position, passed a width of 308, in
		// white.
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), st, getX()+13,getY()+110,308,Color.WHITE,1f);
		super.draw(batch, parentAlpha);
	}
}
 
//***********JiaoXue_Sport.SubclassInterfaces*********************************begin
private int SPORT_TYPE=-1;			//在构造时传进来
private float runTimeOver=0;
/**
 * Read only by the 100 m steps 3 and 5, which show a single hand.
 */
public int LeftOrRight=-1;  //为-1时提示左侧的手,否则提示右侧的手

/****绘制*/
@Override
public void draw(SpriteBatch batch, float parentAlpha) {
	// Only odd step values are drawn; those steps are set while a prompt's sound plays and before
	// the next prompt is closed.
	switch(SPORT_TYPE)
	{
	case 0:
		drawSport_100( batch);
		break;
	case 1:
		drawSport_200( batch);
		break;  
	case 2:
		drawSport_200Jump( batch);
		break; 
	case 3:
		drawSport_Jump( batch);
		break; 
	case 4:
		drawSport_Jump3( batch);
		break; 
	case 5:
		drawSport_BiaoQiang( batch);
		break; 
	case 6:
		drawSport_QianQiu( batch);
		break;
	default :
		break;
	}
	
}
//-----------100米绘制-----------
private void drawSport_100(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_100_Index)
		{	
			case 1: //两个手同时摇摆
				// Def.time_count/10%2 switches between hand frames 0 and 1 every 10 ticks, e.g.
				// ticks 0–9 show frame 0 and 10–19 show frame 1.
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
				// Drawn with origin 0,0, size 170 by 227 and x scale -1, the right-hand image is
				// mirrored and spans leftward from x 197 to 27 as a left hand.
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
								0, 170, 227, -1, 1, 0);
			break;
			case 3: //左或右一只手摇摆
				if(LeftOrRight==-1)
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
								0, 170, 227, -1, 1, 0);
				else
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
			break;
			case 5: //左或右一只手摇摆
				if(LeftOrRight==-1)
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
								0, 170, 227, -1, 1, 0);
				else
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
			break;
			case 7:  //右手快速摇摆
				// Dividing by 4 instead of 10 makes this hand swap frames every 4 ticks, a faster
				// swing.
				batch.draw(PublicRes.tx_JX_handR[Def.time_count/4%2],604,0);
			break;
  	}
}
//-----------200米绘制-----------
private float moveHand1=0;
/**
 * The sliding hand moves inside draw, not act, so its speed follows the drawn frame rate.
 */
private void drawSport_200(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_200_Index)
	{
		case 1:
			batch.draw(PublicRes.tx_JX_hand_HuaDong,195 + moveHand1,90);
		    moveHand1-=5;
		    // Starting at 0, the first frame draws at x 195, then the offset wraps to 317. It then
		    // steps down 317, 312, … 2, so each sweep goes from x 512 to 197 over 64 frames.
		    if(moveHand1<0)
		    	moveHand1=317;
		    break;
	default:
		break;
	}	
}
//---------200米绕T字形障碍绘制-----------
private void drawSport_200Jump(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_200Jump_Index)	
	{
	case 1://两个手同时摇摆
		batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
		batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
						0, 170, 227, -1, 1, 0);
	break;	
	}                                           		
}
//---------立定跳远绘制-----------
private float moveHand3=0;
private int moveHand3_step=0;
private int moveHand3_time=0;
private void drawSport_Jump(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_Jump_Index)
		{
		case 1:	//两个手同时摇摆
			batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
			batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
							0, 170, 227, -1, 1, 0);
		break;
		case 3://两个手同时向上移动
			// Both hands use frame 1 and rise by moveHand3, which act_Jump advances while step 3
			// is active.
			batch.draw(PublicRes.tx_JX_handR[1],604,0+moveHand3);
			batch.draw(PublicRes.tx_JX_handR[1],197, 0+moveHand3, 0,
							0, 170, 227, -1, 1, 0);
		break;
		}
}
//---------三级跳远绘制----------- 
private void drawSport_Jump3(SpriteBatch batch)
{ 
	switch(JiaoXue_data.JiaoXue_Jump3_Index)
	{
		case 1:
		case 3:
		case 5:
			batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],604,0);
			batch.draw(PublicRes.tx_JX_handR[Def.time_count/10%2],197, 0, 0,
				0, 170, 227, -1, 1, 0); 
			break;
				
	}
}
//---------标枪绘制--------------
int angle=0;
/**
 * The rotation angle is shared with drawSport_QianQiu and only ever decreases, by 8 per frame in
 * which an effect is drawn.
 */
private void drawSport_BiaoQiang(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_BiaoQiang_Index)
	{
		case 1:
			// In each 180-tick cycle the charge effect is hidden for remainders 0 to 20, while the
			// hand shows frame 0 for remainders 0 to 19.
			if(Def.time_count%180>20){ //旋转的蓄力效果
				// Offsetting by half the region and using that half as origin centres the effect
				// on (658,165) and spins it about its own centre at scale 1.
				batch.draw(PublicRes.tx_XuLiXiaoGuo,658-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
						     165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
						     PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
						     PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
						     PublicRes.tx_XuLiXiaoGuo.getRegionWidth(),
						     PublicRes.tx_XuLiXiaoGuo.getRegionHeight(),
						     1,1,angle);			
				angle-=8;
		}
			batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1],604,0);
			break;
		
	}	
}
/*-QianQiu绘制-*/
private void drawSport_QianQiu(SpriteBatch batch)
{
	switch(JiaoXue_data.JiaoXue_QianQiu_Index)
	{
	case 1:
		// Step 1 puts the charge effect on the left, centred at x 142, beside the mirrored left
		// hand; step 3 uses the right side at x 658.
		if(Def.time_count%180>20){
			batch.draw(PublicRes.tx_XuLiXiaoGuo,142-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
				     165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionWidth(),
				     PublicRes.tx_XuLiXiaoGuo.getRegionHeight(),
				     1,1,angle);			
		angle-=8;
	}
		batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1], 197, 0, 0,
				0, 170, 227, -1, 1, 0);
		break;
	case 3:
		if(Def.time_count%180>20){
			batch.draw(PublicRes.tx_XuLiXiaoGuo,658-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
				     165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2,
				     PublicRes.tx_XuLiXiaoGuo.getRegionWidth(),
				     PublicRes.tx_XuLiXiaoGuo.getRegionHeight(),
				     1,1,angle);			
		angle-=8;
	}
		batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1],604,0);
		break;
	}
}




/****动画*/
@Override
public void act(float delta) {
	// Only act_Jump changes any state; the other sports' act methods do nothing.
	switch(SPORT_TYPE)
	{
	case 0:
		act_100( delta);
		break;
	case 1:
		act_200( delta);
		break;  
	case 2:
		act_200Jump( delta);
		break; 
	case 3:
		act_Jump( delta);
		break; 
	case 4:
		act_Jump3( delta);
		break; 
	case 5:
		act_BiaoQiang( delta);
		break; 
	case 6:
		act_QianQiu( delta);
		break;
	default :
		break;
	}
}
//-----100米动画-------
private void act_100(float delta)
{
	switch(JiaoXue_data.JiaoXue_100_Index)
	{
		case 1:
			break;
		
	}
	
}
//------200米直道动画-----------
private void act_200(float delta)
{	
}
//------200米绕T字型障碍动画-----------
private void act_200Jump(float delta)
{
}
//------立定跳远动画-----------
private void act_Jump(float delta)
{
	switch(JiaoXue_data.JiaoXue_Jump_Index)
		{
		case 3:
			// The lift grows by 5 per act call: 0, 5, … 160, then 165 exceeds 160 and resets to 0,
			// a 33-step cycle.
			moveHand3+=5;
			if(moveHand3>160)
			{
				moveHand3=0;
				moveHand3_step=0;
			}
		break;
		}
}
private void act_Jump3(float delta)
{
}
private void act_BiaoQiang(float delta)
{	
}
private void act_QianQiu(float delta)
{
	
}

public void setCurrentIndex(Stage stage,int CurrentIndex)
{
	// Set true before the sport step runs; each odd-index step sets it false again.
	GameMenu.isOpen=true;
	switch(SPORT_TYPE)
		{
		case 0:
			currentIndex_100(stage, CurrentIndex);
			break;
		case 1:
			currentIndex_200(stage, CurrentIndex);
			break;  
		case 2:
			currentIndex_200Jump(stage, CurrentIndex);
			break; 
		case 3:
			currentIndex_Jump(stage, CurrentIndex);
			break; 
		case 4:
			currentIndex_Jump3(stage, CurrentIndex);
			break; 
		case 5:
			currentIndex_BiaoQiang(stage, CurrentIndex);
			break; 
		case 6:
			currentIndex_QianQiu(stage, CurrentIndex);
			break;
		default :
			break;
		}
	
}

//------100米动作-----------
private void currentIndex_100(Stage stage,int CurrentIndex)
{
	// Even indices start step n + 1 and play its sound; odd ones stop that sound and clear
	// GameMenu.isOpen. For example index 2 sets step 3 and plays sound 28, and index 3 sets step 4
	// and stops it.
	switch(CurrentIndex)
	{
	case 0:
		JiaoXue_data.JiaoXue_100_Index=1;		
		MyMusic.getMusic().playSound(27);
		break;
	case 1:
		JiaoXue_data.JiaoXue_100_Index=2;		
		GameMenu.isOpen=false;
		MyMusic.getMusic().stopSound(27);
		break;
	case 2:
		JiaoXue_data.JiaoXue_100_Index=3;
		MyMusic.getMusic().playSound(28);
		break;
	case 3:
		JiaoXue_data.JiaoXue_100_Index=4;
		MyMusic.getMusic().stopSound(28);
		GameMenu.isOpen=false;
		break;
	case 4:
		JiaoXue_data.JiaoXue_100_Index=5;
		MyMusic.getMusic().playSound(28);
		break;
	case 5:
		JiaoXue_data.JiaoXue_100_Index=6;
		MyMusic.getMusic().stopSound(28);
		GameMenu.isOpen=false;
		break;
	case 6:
		JiaoXue_data.JiaoXue_100_Index=7;
		MyMusic.getMusic().playSound(29);
		break;
	case 7:
		JiaoXue_data.JiaoXue_100_Index=8;
		MyMusic.getMusic().stopSound(29);
		GameMenu.isOpen=false;
		// Only the last step clears this sport's tutorial flag; unknown indices change nothing.
		JiaoXue_data.isJiaoXue_100=false;
		break;
	}
}
//------200米直道动作定义-----------
private void currentIndex_200(Stage stage, int CurrentIndex) {
	// Two-step tutorial: index 0 starts the sliding hand with sound 30, and index 1 ends it and
	// clears the 200 m flag.
	switch(CurrentIndex)
	{
	case 0:
		   JiaoXue_data.JiaoXue_200_Index=1;	
		   MyMusic.getMusic().playSound(30);
		break;
	case 1:
		   MyMusic.getMusic().stopSound(30);
		   JiaoXue_data.JiaoXue_200_Index=2;
		   GameMenu.isOpen=false;
		   JiaoXue_data.isJiaoXue_200=false;
		    break;
	}
	
}
//------200米绕T字型障碍动作定义-----------
private void currentIndex_200Jump(Stage stage, int CurrentIndex) {
	// Two steps: index 0 swings both hands with sound 31, and index 1 ends it and clears the flag.
	switch(CurrentIndex)
	{
	case 0:
	   JiaoXue_data.JiaoXue_200Jump_Index=1;
	   MyMusic.getMusic().playSound(31);
		break;
	case 1:
	   MyMusic.getMusic().stopSound(31);
	   JiaoXue_data.JiaoXue_200Jump_Index=2;
	   GameMenu.isOpen=false;
	   JiaoXue_data.isJiaoXue_200_jump=false;
		break;
	
	}	
}
//------立定跳远动作定义-----------
private void currentIndex_Jump(Stage stage,int CurrentIndex)
{
	// Index 0 swings both hands, and index 2 starts the rising hands that act_Jump moves. Index 3
	// ends the tutorial.
	switch(CurrentIndex)
	{
	
	case 0:
		JiaoXue_data.JiaoXue_Jump_Index=1;
		MyMusic.getMusic().playSound(32);
		break;
	case 1:
		MyMusic.getMusic().stopSound(32);
		JiaoXue_data.JiaoXue_Jump_Index=2;
		GameMenu.isOpen=false;
		break;
	case 2:
		    MyMusic.getMusic().playSound(33);
			JiaoXue_data.JiaoXue_Jump_Index=3;
			break;
	case 3:
		MyMusic.getMusic().stopSound(33);
		JiaoXue_data.JiaoXue_Jump_Index=4;
		GameMenu.isOpen=false;
		JiaoXue_data.isJiaoXue_Jump=false;
		break;
	}
}
private void currentIndex_Jump3(Stage stage,int CurrentIndex)
{
	// Three paired steps, using sounds 34, 35 and 36; the flag is cleared only at index 5.
	switch(CurrentIndex)
	{
	case 0:
		JiaoXue_data.JiaoXue_Jump3_Index=1;
		MyMusic.getMusic().playSound(34);
		break;
	case 1:
		MyMusic.getMusic().stopSound(34);
		JiaoXue_data.JiaoXue_Jump3_Index=2;
		GameMenu.isOpen=false;
		break;
	case 2:
    	JiaoXue_data.JiaoXue_Jump3_Index=3;
    	MyMusic.getMusic().playSound(35);
		break;
	case 3:
		MyMusic.getMusic().stopSound(35);
		JiaoXue_data.JiaoXue_Jump3_Index=4;
		GameMenu.isOpen=false;
		break;
	case 4:
    	JiaoXue_data.JiaoXue_Jump3_Index=5;
    	MyMusic.getMusic().playSound(36);
		break;
	case 5:
		MyMusic.getMusic().stopSound(36);
		JiaoXue_data.JiaoXue_Jump3_Index=6;
		GameMenu.isOpen=false;
		JiaoXue_data.isJiaoXue_Jump3=false;
		break;
	}
	
}
private void currentIndex_BiaoQiang(Stage stage,int CurrentIndex)
{
  // Index 0 starts the right-side charge effect with sound 37, and index 1 stops it and clears the
  // flag.
  switch(CurrentIndex)
  {
  case 0:
	  JiaoXue_data.JiaoXue_BiaoQiang_Index=1;
	  MyMusic.getMusic().playSound(37);
	  break;
  case 1:
	  MyMusic.getMusic().stopSound(37);
	  JiaoXue_data.JiaoXue_BiaoQiang_Index=2;
	  GameMenu.isOpen=false;
	  JiaoXue_data.isJiaoXue_BiaoQiang=false;
	  break;
  }
}
private void currentIndex_QianQiu(Stage stage,int CurrentIndex)
{
	// Index 0 shows the left-side charge and index 2 the right-side one. Index 3 stops sound 39
	// and clears the flag.
	switch(CurrentIndex)
  {
  case 0:
	  JiaoXue_data.JiaoXue_QianQiu_Index=1;
	  MyMusic.getMusic().playSound(38);
      break;
  case 1:
	  MyMusic.getMusic().stopSound(38);
	  JiaoXue_data.JiaoXue_QianQiu_Index=2;
	  GameMenu.isOpen=false;
	  break;
  case 2:
	    MyMusic.getMusic().playSound(39);
		JiaoXue_data.JiaoXue_QianQiu_Index=3;
		break;
  case 3:
	  MyMusic.getMusic().stopSound(39);
	  JiaoXue_data.JiaoXue_QianQiu_Index=4;
	  GameMenu.isOpen=false;
	  JiaoXue_data.isJiaoXue_QianQiu=false;
	  break;
  }
}

//***********JiaoXue_Sport.SubclassInterfaces*********************************end

@Override
public void dispose() {

}

}
