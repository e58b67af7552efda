/*
 * Stage actor that plays short floating feedback effects: rising text labels, and judgement or
 * time icons that pop in, settle and fade. load must run before anything is added, and loadFinish
 * must run before addFlyTexture, which takes its images from PublicRes. Each act call advances
 * every effect one step and drops the ones that have turned invisible. draw then paints the
 * survivors with texts first, so icons appear on top of them.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.Vector;

public class Eff extends Actor implements Disposable,LoadState {
	public static final int TYPE_MISS=0;
	public static final int TYPE_PERFECT=1;
	public static final int TYPE_GOOD=2;
	public static final int TYPE_WRONG=3;
	public static final int TYPE_Time_1=4;
	public static final int TYPE_Time_2=5;
	public static final int TYPE_Time_3=6;
	public static final int TYPE_Time_4=7;
	public static final int TYPE_Time_5=8;
	private TextureRegion tx_miss;
	private TextureRegion tx_cool;
	private TextureRegion tx_good;
	private TextureRegion tx_wrong;
	private Array<flyTxt> flyTxtList;
	private Vector<flyTexture> flyTexture;
	@Override
	public void load() {
		flyTxtList=new Array<Eff.flyTxt>();
		flyTexture=new Vector<Eff.flyTexture>();
	}
	public void loadFinish() {
		tx_miss=PublicRes.tx_miss;
		tx_cool=PublicRes.tx_cool;
		tx_good=PublicRes.tx_good;
		tx_wrong=PublicRes.tx_wrong;
	}
	public void addFlyTxt(String txt,float x,float y) {
		flyTxtList.add(new flyTxt(txt,x,y));
	}
	public void addFlyTexture(int type,float x,float y) {
		switch (type) {
		case TYPE_MISS:
			flyTexture.add(new flyTexture(tx_miss,type, x, y));
		break;
		case TYPE_PERFECT:
			flyTexture.add(new flyTexture(tx_cool,type, x, y));
		break;
		case TYPE_GOOD:
			flyTexture.add(new flyTexture(tx_good,type, x, y));
		break;
		case TYPE_WRONG:
			flyTexture.add(new flyTexture(tx_wrong,type, x, y));
		break;
		case TYPE_Time_1:
		case TYPE_Time_2:
		case TYPE_Time_3:
		case TYPE_Time_4:
		case TYPE_Time_5:
			// Time types map onto PublicRes.tx_Time in order; TYPE_Time_3 (6) uses index 6-4 = 2.
			// Types outside 0 to 8 add nothing.
			flyTexture.add(new flyTexture(PublicRes.tx_Time[type-TYPE_Time_1],type, x, y));
		break;
		default:
		break;
		}
	}
	public void draw (SpriteBatch batch, float parentAlpha){
		int i=0;
		for (i=0;i<flyTxtList.size;i++) {
			flyTxtList.get(i).draw(batch, parentAlpha);
		}
		for (i=0;i<flyTexture.size();i++) {
			flyTexture.elementAt(i).draw(batch, parentAlpha);
		}
		super.draw(batch, parentAlpha);
	}
	public void act(float delta){
		int i=0;
		for (i=0;i<flyTxtList.size;i++) {
			flyTxtList.get(i).act();
			if (!flyTxtList.get(i).isVisible) {
				// Stepping i back keeps the element that slid into slot i from being skipped this
				// tick.
				flyTxtList.removeIndex(i);
				i--;
			}
		}
		for (i=0;i<flyTexture.size();i++) {
			flyTexture.elementAt(i).act();
			if (!flyTexture.elementAt(i).isVisible) {
				flyTexture.removeElementAt(i);
				i--;
			}
		}
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		flyTxtList.clear();
	}
	/**
	 * Popup icon animated per act call in three steps: grow, settle to normal size, then fade.
	 */
	class flyTexture {
		Sprite spr;
		boolean isVisible=false;
		int step=0;//当前的步数
		float x,y;
		float alpha;//透明度
		float size;//缩放
		int type;
		flyTexture(TextureRegion txt,int type,float x,float y) {
			this.spr=new Sprite(txt);
			// Origin and position are both centered on (x, y), so scaling grows the icon around
			// that point.
			spr.setOrigin(spr.getWidth()/2, spr.getHeight()/2);
			spr.setPosition(x-spr.getWidth()/2, y-spr.getHeight()/2);
			isVisible=true;
			alpha=1;
			size=0.1f;
			this.type=type;
		}
		void draw(SpriteBatch batch, float parentAlpha) {
			if (isVisible) {
				spr.draw(batch, alpha);
			}
		}
		void act() {
			if(isVisible){
				switch (step) {
				case 0:
					// Grows by 0.1 per tick starting from 0.1. Once past 1.4 the size is clamped,
					// and the next step shrinks it by 0.1 per tick back to exactly 1.
					if (size<1.4f) {
						size+=0.1f;
						if(size>1.4){
							size=1.4f;
							step++;
						}
						spr.setScale(size);
					}
				break;
				case 1:
					if(size>1){
						size-=0.1f;
						if (size<=1) {
							size=1;
							step++;
						}
						spr.setScale(size);
					}
				break;
				case 2:
					switch (type) {
					case TYPE_MISS:
					case TYPE_WRONG:
						// Miss and wrong icons sink 2 pixels per tick while fading by 0.02, which
						// takes about 50 ticks; other icons stay in place and fade twice as fast.
						spr.setY(spr.getY()-2);
						if (alpha>0) {
							alpha-=0.02f;
							// The icon is hidden only once alpha drops below zero, which is what
							// lets act remove it.
							if(alpha<0){
								alpha=0;
								this.isVisible=false;
							}
						}
					break;
					default:
						if (alpha>0) {
							alpha-=0.04f;
							if(alpha<0){
								alpha=0;
								this.isVisible=false;
							}
						}
					break;
					}
				break;
				}
			}
		}
	}
	/**
	 * Text label that rises 1 pixel per tick and hides after 101 ticks, when moveH passes 100. It
	 * is drawn in a 100-pixel-wide box around x.
	 */
	class flyTxt {
		String txt;
		boolean isVisible=false;
		float x,y;
		float moveH=0;
		flyTxt(String txt,float x,float y) {
			this.txt=txt;
			this.x=x;
			this.y=y;
			this.isVisible=true;
			this.moveH=0;
		}
		void draw(SpriteBatch batch, float parentAlpha) {
			if (isVisible) {
				MyFont.drawTextforLineMiddle(batch, MyFont.getFont(), txt, x-50, y+moveH, 100f ,Color.WHITE, 1);
			}
		}
		void act() {
			if(isVisible) {
				moveH+=1f;
				if (moveH>100) {
					moveH=100f;
					isVisible=false;
				}
			}
		}
	}
}
