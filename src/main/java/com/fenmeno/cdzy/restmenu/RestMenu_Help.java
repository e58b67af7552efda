/*
 * Shows a popup with a vertically scrollable RestMenu_Help_List inside a clipped window and a
 * close button; setOpen and setClose toggle its visibility along with the static isOpen flag.
 * load() creates the list, and loadFinish() then adds it, builds the close button and places the
 * group, hidden, at (152,65). Drag gestures change an offset that act() applies to the list on
 * every frame, easing it back within range after release.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.planegame.music.MyMusic;

// 帮助
public class RestMenu_Help extends Group implements Disposable,LoadState{

	/**
	 * Static, so other code can check whether help is showing without holding a reference to this
	 * panel.
	 */
	public static boolean isOpen = false;
	//图
	private TextureRegion tx_bg;
	//列表
	private RestMenu_Help_List list;
	//触控的开始
	private float startY;
	/**
	 * endY is the offset of the drag in progress, and moveY is the offset accumulated from
	 * finished drags; act() adds the two together.
	 */
	private float endY;
	private float moveY;
	
	//关闭
	private TextureRegion tx_close;
	//关闭按钮
	private Image im_close;
	@Override
	public void load() {
		list = new RestMenu_Help_List();
	}

	@Override
	public void loadFinish() {
	 tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("rwK");
	 addActor(list);
	 tx_close = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion("qx");
	 im_close = new Image(tx_close);
	 im_close.setPosition(getX()+456, getX()+312);
	 addActor(im_close);
	 
	 addListener();
		setVisible(false);
		setPosition(152,  65);
	}
	
	//设置打开界面
	public void setOpen(){
		setVisible(true);
		isOpen = true;
	}
	//设置关闭界面
	public void setClose(){
		setVisible(false);
		isOpen = false;
		//归初始
		startY=0;
		endY=0;
		moveY=0;
	}
	
	private void addListener(){
		im_close.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				setClose();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The bounds come from the background region, so touches anywhere inside the frame reach
		// the drag listener.
		setBounds(0, 0, tx_bg.getRegionWidth(), tx_bg.getRegionHeight());
		addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				startY = y;
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				endY = y-startY;
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// On release the drag is folded into moveY and endY is zeroed, which lets act()
				// begin snapping back.
				endY = y - startY;
				moveY += endY;
				endY = 0;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	//显示
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());
		batch.draw(tx_close, getX()+456, getY()+312);
		// Flushing the batch before clipBegin keeps the background and close icon outside the
		// clip; the scroll window is 283 px tall, starting 20 px above the panel bottom.
		batch.end();
		batch.begin();
		clipBegin(getX(), getY()+20, 800, 283);
		super.draw(batch, parentAlpha);
		clipEnd();
		batch.end();
		batch.begin();
	}

	@Override
	public void act(float delta) {
		//归位,如果大于最大值归位最大值
		if(endY==0){
			if(moveY<0){
			moveY+=10;
			if(moveY>0){
				moveY=0;
			}
			}else{
			if(moveY>list.MaxH-282){
				moveY-=10;
				if(moveY<list.MaxH-282){
					moveY=list.MaxH-282;
				}
			}
			}
		}
		//设置位置
		list.setPosition(13, 282-list.MaxH+moveY+endY);
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		im_close.clearActions();
		im_close.remove();
		list.remove();
		list.dispose();
		getListeners().clear();
		getChildren().clear();
		clearActions();
		remove();
	}

}
