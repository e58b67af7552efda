/*
 * A foot button for the jump variant, one instance per side (-1 for left, 1 for right), placed at
 * x 78 or at 722 minus its width. OpenFoot resets it, fades it in and slides it up 100 px over 0.2
 * s. A touch counts only while the focused runner's STATE_Type is 1 and the slide has ended. It is
 * judged against PlayerManage_200jump.playerManage.KeyLeftOrRight: a match calls setTouch_True,
 * which plays effects and calls TouchFoot, and a mismatch reports TouchWrongFoot and plays an
 * alarm. act hides the button once the runner leaves STATE_Type 1 and steps the fades.
 */
package com.fenmeno.cdzy.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;

/**
 * 脚步
 *
 */
public class Foot_200jump extends Actor implements Disposable, LoadState {
    private float alpha_foot;//图片的透明度
    public boolean isfootVisible = false;

    /**
     * Records whether the last judged touch was correct; only then does act fade sp_foot_true.
     */
    private boolean isTouchFootisTrue = false;//按下正确的脚

    /**
     * Stays true while time_true_false runs from 1 down to 0 after a touch is judged.
     */
    private boolean isDrawTrue_false = false;
    /**
     * Seconds left in the opening slide. Touches are ignored until it reaches 0.
     */
    private float time = 0;
    private float time_true_false = 0;
    private float alpha_spFoot_true = 1;

    private Sprite sp_foot;
    /**
     * Holds the position where the button ends after its slide, 100 px up, and anchors the
     * effects. draw never draws it.
     */
    private Sprite sp_foot_true;
    private final int LeftOrRight;//-1时左，1时右

    public Foot_200jump(int LeftOrRight) {
        super();
        this.LeftOrRight = LeftOrRight;

        if (LeftOrRight == -1) {
            sp_foot = new Sprite(PublicRes.tx_footL);
            sp_foot_true = new Sprite(PublicRes.tx_footL);
            this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
            // The y of 100 matches the end point of the moveBy in OpenFoot.
            sp_foot_true.setPosition(78, 100);
        } else {
            sp_foot = new Sprite(PublicRes.tx_footR);
            sp_foot_true = new Sprite(PublicRes.tx_footR);
            // The right button mirrors the left one: its right edge sits at x 722.
            this.setBounds(722 - sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
            sp_foot_true.setPosition(722 - sp_foot.getWidth(), 100);
        }
        listener();
        isfootVisible = false;
    }

    @Override
    public void load() {

    }

    @Override
    public void loadFinish() {

    }


    public void listener() {
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //判断角色者的状态是否为起跑
                if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == 1) {
                    //判断点击是否正确
                    if (time <= 0) {
                        if (LeftOrRight == PlayerManage_200jump.playerManage.KeyLeftOrRight) {
                            //判断是否为这个脚步
                            setTouch_True();
                        } else {
                            //错误按了
                            PlayerManage_200jump.playerManage.TouchWrongFoot(LeftOrRight == -1 ? 1 : -1);
                            Game200Racing_jump_screen.eff.addFlyTexture(0, sp_foot_true.getX() + (sp_foot_true.getWidth() / 2), sp_foot_true.getY() + 150);
                            MyMusic.getMusic().playSound(3);//报警声
                        }
                    }
                } else {
                    // A touch outside STATE_Type 1 only hides the button.
                    isfootVisible = false;
                }

                // Passes the event to ClickListener so its own press tracking still runs.
                return super.touchDown(event, x, y, pointer, button);
            }

        });
    }

    /***
     * 成功按下正确的脚步
     */
    public void setTouch_True() {
        // The visibility guard makes a repeat touch on a hidden button do nothing. The flag is
        // cleared before the manager is notified.
        if (isfootVisible) {
            Game200Racing_jump_screen.eff.addFlyTexture(1, sp_foot_true.getX() + (sp_foot_true.getWidth() / 2), sp_foot_true.getY() + 150);
            isfootVisible = false;
            isDrawTrue_false = true;
            time_true_false = 1;
            alpha_spFoot_true = 1;
            isTouchFootisTrue = true;

            //通知角色者
            PlayerManage_200jump.playerManage.TouchFoot();
            //粒子
            PublicRes.particle.add(sp_foot_true.getX() + (sp_foot_true.getWidth() / 2.0f), sp_foot_true.getY() + (sp_foot_true.getWidth() / 2.0f), 0);

            //播放脚步按下的声音
            MyMusic.getMusic().playSound(4);
        }
    }

    /***
     * 按错误的脚步
     */
    public void setTouch_False() {
        // Same reset as a correct touch, but the check sprite does not fade and the manager is not
        // called here.
        if (isfootVisible) {
            isfootVisible = false;
            isDrawTrue_false = true;
            time_true_false = 1;
            isTouchFootisTrue = false;
        }


    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (isfootVisible) sp_foot.draw(batch);

        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type != 1) {
            isfootVisible = false;
        }
        sp_foot.setPosition(this.getX(), this.getY());
        //***淡入
        alpha_foot += 0.05f;
        if (alpha_foot > 1.0f) alpha_foot = 1.0f;
        sp_foot.setColor(1, 1, 1, alpha_foot);

        //===========移动
        if (time > 0) {
            time -= delta;
            if (time < 0) time = 0;
        }

        if (isDrawTrue_false) {
            //成功按下后
            if (isTouchFootisTrue) {
                alpha_spFoot_true -= 0.05;
                if (alpha_spFoot_true < 0.0f) alpha_spFoot_true = 0.0f;
                sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
            }
            // Also per frame: falling from 1 below 0 takes about 20 frames.
            time_true_false -= 0.05f;

            if (time_true_false < 0) {
                time_true_false = 0;
                isDrawTrue_false = false;
            }

        }

        super.act(delta);
    }

    /***
     * 开启脚
     */
    public void OpenFoot(int LeftOrRight) {

        // Uses the parameter, not the field. Moving back to y 0 before moveBy makes each opening
        // start from the bottom, and clearing actions stops an unfinished slide so the moves don't
        // add up.
        if (LeftOrRight == -1) {
            this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
        } else {
            this.setBounds(722 - sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
        }
        alpha_foot = 0.1f;
        sp_foot.setColor(1, 1, 1, alpha_foot);
        getActions().clear();
        addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));
        time = 0.2f;
        isDrawTrue_false = false;
        time_true_false = 1;
        alpha_spFoot_true = 1;
        isfootVisible = true;
    }

    /***
     * 关闭脚
     */
    public void CloseFoot() {
        // Hides the button and marks the touch as correct so act fades the check sprite, with no
        // effects or manager call.
        isfootVisible = false;
        isDrawTrue_false = true;
        time_true_false = 1;
        alpha_spFoot_true = 1;
        isTouchFootisTrue = true;
    }


    @Override
    public void dispose() {

    }


}
