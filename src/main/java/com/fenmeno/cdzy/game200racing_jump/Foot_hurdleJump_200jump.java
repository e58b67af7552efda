/*
 * Shows two tap targets during a hurdle and makes the focused player jump when both are held down
 * at the same moment. Open shows them once per open cycle. The touch listeners record which side
 * is pressed. The press that completes the pair hides both buttons, triggers the jump, spawns
 * fly-out text, particles and a sound, and may advance the tutorial. isOpen blocks a second Open
 * until Over is called, while isVisible separately gates input, drawing and acting.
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
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.planegame.music.MyMusic;

/**
 * 纠正学生的脚步·跨栏跳
 */
public class Foot_hurdleJump_200jump extends Group implements Disposable,LoadState{

    /**
     * Both buttons share one texture, and their listeners are attached once in loadFinish.
     */
    private ImageButton  imb_left,imb_right;
    /**
     * Press flags for each side are set on touch down and cleared on touch up, so a jump needs the
     * two presses to overlap in time.
     */
    private boolean isLeftOK,isRightOK;
    /**
     * Gates touch handling, draw and act, and is true only between Open and Close.
     */
    private boolean isVisible=false;
    /**
     * Latch that stays true after Close until Over resets it, so Open does nothing until then.
     */
    public boolean isOpen=false;
    private float time;
    @Override
    public void load() {

    }
    @Override
    public void loadFinish() {

        // Resets all state so that every reload starts with hidden, unpressed buttons.
        isVisible=false;
        imb_left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
        imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
        isLeftOK=false;
        isRightOK=false;
        time=0;
        imb_left.setPosition(78, 100);
        // The right button's right edge sits at x=722, mirroring the left button's left edge at
        // x=78.
        imb_right.setPosition(722-imb_right.getWidth(), 100);
        listener();
        addActor(imb_left);
        addActor(imb_right);
        imb_left.setVisible(false);
        imb_right.setVisible(false);
        isOpen=false;
    }
    private void listener(){
        imb_left.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Touches while hidden are ignored, so a stray press cannot pre-arm a side.
                if(isVisible){
                    isLeftOK=true;
                    // setOK runs on every press, so whichever side goes down second fires the
                    // jump.
                    setOK();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if(isVisible){
                    // Releasing a side cancels it, so tapping left, releasing, and then tapping
                    // right does not jump.
                    isLeftOK=false;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        imb_right.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if(isVisible){
                    isRightOK=true;
                    setOK();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if(isVisible){
                    isRightOK=false;
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }
    public void Open(){
        // Only the first Open after Over takes effect.
        if(!isOpen){
            isOpen=true;
            isVisible=true;
            isLeftOK=false;
            isRightOK=false;

            imb_left.setVisible(true);
            imb_right.setVisible(true);

            // At tutorial step 0 this shows tutorial page 0 as soon as the buttons appear.
            if(JiaoXue_data.isJiaoXue_200_jump&&JiaoXue_data.JiaoXue_200Jump_Index==0)
                Game200Racing_jump_screen.game100race.sp.setCurrentIndex(getStage(),0);

        }
    }
    public void Over(){
        isOpen=false;
    }
    /**
     * Hides the buttons and clears both presses but leaves isOpen set.
     */
    public void Close(){
        isVisible=false;
        isLeftOK=false;
        isRightOK=false;
        imb_left.setVisible(false);
        imb_right.setVisible(false);

    }
    public void draw(SpriteBatch batch, float parentAlpha) {
        // While closed, the group skips drawing and its children do not act.
        if(isVisible)
            super.draw(batch, parentAlpha);
    }
    public void act(float delta) {
        if(isVisible)
            super.act(delta);
    }
    @Override
    public void dispose() {

    }

    private void setOK(){
        if(isLeftOK&&isRightOK){
            // Closing first clears both flags, so further touches cannot fire the same jump twice.
            removeButtom();
            setJump();
            // Each effect is placed at its button's horizontal centre, 150 above the button's
            // bottom edge.
            Game200Racing_jump_screen.eff.addFlyTexture(2,imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);		// 添加飞出效果
            Game200Racing_jump_screen.eff.addFlyTexture(2,imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);	// 添加飞出效果
            PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2,imb_left.getY()+imb_left.getWidth()/2,0);
            PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2,imb_right.getY()+imb_right.getWidth()/2,0);
            MyMusic.getMusic().playSound(21);
            // At tutorial step 1 a successful jump moves the tutorial to page 1.
            if(JiaoXue_data.isJiaoXue_200_jump&&JiaoXue_data.JiaoXue_200Jump_Index==1)
                Game200Racing_jump_screen.game100race.sp.setCurrentIndex(getStage(),1);
        }
    }

    private void removeButtom(){
        Close();
    }

    private void setJump(){
        PlayerManage_200jump.playerManage.getPlayerFoucs().setJump();
    }
}
