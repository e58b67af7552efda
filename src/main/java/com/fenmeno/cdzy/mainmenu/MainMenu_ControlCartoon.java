/*
 * Animates five figure images for the main menu intro and signals MainMenu_Control when the intro
 * ends. loadFinish places the figures and starts a 5-second slide toward their resting positions;
 * act counts waitTime down, and once it drops below zero it snaps them to those positions and sets
 * MainMenu_Control.step to STEP_1. action_move later slides them left into their final layout, and
 * action_finish jumps there at once and stops the countdown from changing the step.
 */
package com.fenmeno.cdzy.mainmenu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;

/*主菜单的人物动画*/
public class MainMenu_ControlCartoon extends Group implements LoadState,Disposable{
	
	private Image im_people[];
	
	/**
	 * Once true, act stops counting down, so the step is set to STEP_1 at most once per
	 * loadFinish.
	 */
	private boolean isPlayOver = false;//动画是否播放完毕
	
	/**
	 * Counted down in seconds by act; at 3.5 it ends the intro before the 5-second slide finishes,
	 * and clearImageAction then snaps the figures to their targets.
	 */
	float waitTime = 3.5f;//动画播放完之前的等待时间
	@Override
	public void load() {
	
	}

	@Override
	public void loadFinish() {
       im_people = new Image[5];
       for(int i=0;i<5;i++){
    	   // Takes the regions named p with indices 0 to 4 from the control atlas.
    	   im_people[i] = new Image(MainMenu_Screen.menu_screen.talas_control.findRegion("p",i));
       }
       im_people[0].setPosition(287, -30);
       im_people[1].setPosition(353, 14);
       im_people[2].setPosition(307, 14);
       im_people[3].setPosition(430, 14);
       im_people[4].setPosition(447, 14);
       addimageAction();
       
       // Added in reverse so that im_people[0] is drawn last and overlaps the others.
       addActor(im_people[4]);
       addActor(im_people[3]);
       addActor(im_people[2]);
       addActor(im_people[1]);
       addActor(im_people[0]);
       
       isPlayOver = false;
	}
	private void addimageAction(){
		im_people[0].addAction(Actions.moveTo(287, 0, 5f,Interpolation.pow5Out));
		im_people[1].addAction(Actions.moveTo(479, 51, 5f,Interpolation.pow5Out));
		im_people[2].addAction(Actions.moveTo(220, 63, 5f,Interpolation.pow5Out));
		im_people[3].addAction(Actions.moveTo(240, 79, 5f,Interpolation.pow5Out));
		im_people[4].addAction(Actions.moveTo(190, 24, 5f,Interpolation.pow5Out));
	}
	/**
	 * Cancels the intro slide and sets each figure to the exact target used in addimageAction.
	 */
	private void clearImageAction(){
		im_people[0].clearActions();
		im_people[1].clearActions();
		im_people[2].clearActions();
		im_people[3].clearActions();
		im_people[4].clearActions();
		im_people[0].setPosition(287, 0);
		im_people[1].setPosition(479, 51);
		im_people[2].setPosition(220, 63);
		im_people[3].setPosition(240, 79);
		im_people[4].setPosition(190, 24);
	}
	public void action_move(){
		// Staggered 0.1 s apart, from index 4 down to index 0; e.g. index 4 moves from x=190 to
		// x=-247, off the left edge, over 2 s.
		im_people[4].addAction(Actions.delay(0.1f,Actions.moveTo(-247, 24,2f,Interpolation.pow5)));
		im_people[3].addAction(Actions.delay(0.2f,Actions.moveTo(-197, 79,2f,Interpolation.pow5)));
		im_people[2].addAction(Actions.delay(0.3f,Actions.moveTo(-67, 63,2f,Interpolation.pow5)));
		im_people[1].addAction(Actions.delay(0.4f,Actions.moveTo(192, 51,2f,Interpolation.pow5)));
		im_people[0].addAction(Actions.delay(0.5f,Actions.moveTo(0, 0,2f,Interpolation.pow5)));
	}
	public void action_finish(){
		im_people[0].clearActions();
		im_people[1].clearActions();
		im_people[2].clearActions();
		im_people[3].clearActions();
		im_people[4].clearActions();
		im_people[4].setPosition(-247, 24);
		im_people[3].setPosition(-197, 79);
		im_people[2].setPosition(-67, 63);
		im_people[1].setPosition(192, 51);
		im_people[0].setPosition(0, 0);
		// Marks the intro as done, so the countdown in act can no longer reset step back to STEP_1
		// after this jump to STEP_2.
		isPlayOver = true;
	}
    public void act(float delta){
   	 if(!isPlayOver){
   		 if(waitTime < 0){
   			 isPlayOver = true;
   			 clearImageAction();
   			 MainMenu_Control.step = MainMenu_Control.STEP_1;
   		 }else{
   			 waitTime -= delta;
   		 }
   	 }
   	super.act(delta);
    }
	@Override
	public void dispose() {
		clear();
		getActions().clear();
		remove();
		for(int i=0;i<5;i++){
			 im_people[i].remove();
		}
		im_people = null;
	}

}
