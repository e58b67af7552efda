/*
 * Runs the start-of-race dash prompt. While the player manager's State_state is 3, two foot
 * buttons are drawn, and the player has just over one second to hold both at once. The listeners
 * only record presses, and act decides the outcome each frame. A timeout shows one fly-out effect
 * and a sound. A double press removes the buttons, gives the focused player a fast start, and
 * shows another effect, particles and a different sound. Either way the group hides and detaches
 * from its parent, so the prompt resolves once per load.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;

/**
 * 纠正学生的脚步·开局冲刺
 */
public class Foot_start_200jump extends Group implements Disposable,LoadState{


    /**
     * Left and right foot images, placed at the same spots as the hurdle buttons.
     */
    private ImageButton  imb_left,imb_right;
    private boolean isLeftOK,isRightOK;
    /**
     * Seconds spent in state 3, starting at 0 in loadFinish.
     */
    private float time;

    @Override
    public void load() {
    }
    @Override
    public void loadFinish() {
        imb_left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_footL));
        imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_footR));
        isLeftOK=false;
        isRightOK=false;
        time=0;
        imb_left.setPosition(78, 100);
        imb_right.setPosition(722-imb_right.getWidth(), 100);
        addActor(imb_left);
        addActor(imb_right);
        listener();
    }
    private void listener(){
        imb_left.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Presses outside state 3 are not recorded.
                if(PlayerManage_200jump.State_state==3){
                    isLeftOK=true;
                }
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Release clears the side in any state, so both feet must be held together.
                isLeftOK=false;
                super.touchUp(event, x, y, pointer, button);
            }
        });
        imb_right.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if(PlayerManage_200jump.State_state==3){
                    isRightOK=true;
                }
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                isRightOK=false;
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The group is invisible outside state 3.
        if(PlayerManage_200jump.State_state==3)
            super.draw(batch, parentAlpha);
    }
    public void act(float delta) {
        if(PlayerManage_200jump.State_state==3){
            time+=delta;
            // The timeout is tested before the presses, so a double press no longer counts once
            // time passes 1; for example, with 0.4 s frames the third frame brings time to 1.2 and
            // ends the window.
            if(time>1){
                Game200Racing_jump_screen.eff.addFlyTexture(0,imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);		// 添加飞出效果
                Game200Racing_jump_screen.eff.addFlyTexture(0,imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);	// 添加飞出效果
                setVisible(false);
                // Detaching stops further act calls, so neither branch can fire again.
                remove();
                MyMusic.getMusic().playSound(3);
            }else if(isLeftOK&&isRightOK){
                // Removes the buttons and clears their listeners so that no later touch reaches
                // them.
                removeButtom();
                isLeftOK=false;
                isRightOK=false;
                // Grants the fast start to the player.
                PlayerManage_200jump.playerManage.TouchFoot_Start_FastSpeed(true);
                Game200Racing_jump_screen.eff.addFlyTexture(1,imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);		// 添加飞出效果
                Game200Racing_jump_screen.eff.addFlyTexture(1,imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);	// 添加飞出效果
                setVisible(false);
                remove();
                PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2,imb_left.getY()+imb_left.getWidth()/2,0);
                PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2,imb_right.getY()+imb_right.getWidth()/2,0);
                MyMusic.getMusic().playSound(20);
            }
            // Children act only during state 3.
            super.act(delta);
        }
    }
    private void removeButtom(){
        imb_left.remove();
        imb_right.remove();
        imb_left.getListeners().clear();
        imb_right.getListeners().clear();

    }


    @Override
    public void dispose() {

    }
}
