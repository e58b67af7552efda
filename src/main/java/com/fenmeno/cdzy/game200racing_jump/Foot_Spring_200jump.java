/*
 * A spring button for the jump variant: an image button at (600,100) that starts hidden. It
 * appears when the focused runner's STATE_Type becomes 2 and is removed once it becomes 3. The
 * field state tracks this: 0 means not yet shown, 1 means shown and tappable, and 2 means removed.
 * Each touch in state 1 shrinks the image to 0.8 around its centre until release, then calls
 * setPlayerAddSpring. That calls TouchFoot_Spring on PlayerManage_200jump.playerManage and plays a
 * fly effect, particles and a sound.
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
 * 弹簧
 *
 */
public class Foot_Spring_200jump extends Group implements Disposable, LoadState {

    private ImageButton imb_spring;//弹簧的图标

    /**
     * Only moves 0 to 1 to 2 inside act, so each change happens once; load sets it back to 0.
     */
    private int state;

    @Override
    public void load() {
        state = 0;

    }

    @Override
    public void loadFinish() {
        imb_spring = new ImageButton(new TextureRegionDrawable(PublicRes.tx_foot2));
        imb_spring.setPosition(600, 100);
        //增加监听
        listener();
        addActor(imb_spring);

        setVisible(false);

    }

    /**
     * 添加监听
     */
    private void listener() {
        imb_spring.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //当弹簧是可以被点击的时候
                if (state == 1) {
                    // The origin is set to the centre so the scale shrinks the image in place.
                    imb_spring.getImage().setOrigin(imb_spring.getWidth() / 2, imb_spring.getHeight() / 2);
                    imb_spring.getImage().setScale(0.8f);
                    setPlayerAddSpring();
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (state == 1)
                    imb_spring.getImage().setScale(1.0f);
                super.touchUp(event, x, y, pointer, button);
            }


        });
    }

    /**
     * 移除按钮
     */
    private void removeButtom() {
        // Both detached and stripped of listeners, so it takes no more taps even if the group is
        // shown again.
        imb_spring.remove();
        imb_spring.getListeners().clear();

    }

    /**
     * 角色者加速！！！
     */
    private void setPlayerAddSpring() {
        PlayerManage_200jump.playerManage.TouchFoot_Spring();
        //弹簧
        Game200Racing_jump_screen.eff.addFlyTexture(2, imb_spring.getX() + (imb_spring.getWidth() / 2), imb_spring.getY() + 150);
        PublicRes.particle.add(imb_spring.getX() + (imb_spring.getWidth() / 2.0f), imb_spring.getY() + (imb_spring.getWidth() / 2.0f), 0);
        //播放音效
        MyMusic.getMusic().playSound(16);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == 2) {
            // Shown only from state 0, so it does not reappear after removal.
            if (state == 0) {//如果弹簧是不可显示的状态下

                setVisible(true);
                state = 1;
            }
        } else if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == 3) {
            if (state == 1) {//如果弹簧正在显示
                //移除按钮
                removeButtom();
                setVisible(false);
                state = 2;
            }
        }

        super.act(delta);
    }


    @Override
    public void dispose() {

    }
}
