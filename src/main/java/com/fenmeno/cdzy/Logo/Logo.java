/*
 * Shows one full-screen logo image for a little over two seconds, then hands off to
 * NowLoading.NowLoadIng(1, 0). show builds an 800x480 stage holding the stretched image. render
 * draws it each frame and adds up frame time. hide releases the texture and the stage through
 * dispose.
 */
package com.fenmeno.cdzy.Logo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fenmeno.cdzy.nowload.NowLoading;

public class Logo implements Screen{
	/*
	 * 此画面用来显示公司的Logo
	 */
	private Texture tx_logo1;
	private Image im_logo1;
	private Stage stage;
	private float time=0;
	private int index=0;
	private boolean first=true;
	private boolean isSkip=false;
	@Override
	public void show() {
		stage = new Stage(800f, 480f, false);//舞台
		//logo1
		tx_logo1=new Texture(Gdx.files.internal("logo/mmlogo.png"));
		im_logo1=new Image(tx_logo1);
		// Stretches the image to fill the 800x480 stage, scaling each axis separately; a 400x240
		// picture gets scale 2 and 2.
		im_logo1.setScale(800f/im_logo1.getWidth(), 480f/im_logo1.getHeight());
		index=2;
		// Runs before the image is added, so its stage.clear() removes nothing shown here.
		nextImage(index);
		stage.addActor(im_logo1);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
		System.out.println("time:"+time);
		if (time>2f) {
			time=0;
			GoToMainMenu();
		}else {
			// The first frame's delta is dropped, so the two seconds start counting from the
			// second frame.
			if (!first) {
				time+=delta;
			}else {
				first=false;
			}
		}
		System.out.println("render("+delta+") end");
	}
	/*
	 * 显示下一个图片
	 */
	private void nextImage(int index){
		System.out.println("Next Image=="+index);
		stage.clear();
	}
	private void GoToMainMenu() {
		NowLoading.NowLoadIng(1, 0);
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		im_logo1.remove();
		tx_logo1.dispose();
		stage.clear();
		stage.dispose();
		System.out.println("logo 释放");
	}

}
