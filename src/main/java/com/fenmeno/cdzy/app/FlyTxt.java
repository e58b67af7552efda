/*
 * Keeps a list of floating numbers drawn with Num.drawNum_Exp. Each number holds still for one
 * second of accumulated delta. It then fades by 0.05 and rises 1 pixel per act call until it is
 * hidden and removed. load must run before any other call, since it creates the list.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.tools.Num;

public class FlyTxt implements Disposable,LoadState{
	
	private Array<txt> txts;
	public FlyTxt() {
	}
	public void load() {
		txts=new Array<FlyTxt.txt>();
	}
	public void loadFinish() {
		txts.clear();
	}
	public void addTxt(int st,float x,float y,float w) {
		txts.add(new txt(st,x,y,w));
	}
	public void draw(SpriteBatch batch) {
		for (int i=0;i<txts.size;i++) {
			txts.get(i).draw(batch);
		}
	}
	public void act(float delta) {
		for (int i=0;i<txts.size;i++) {
			txts.get(i).act(delta);
			if (txts.get(i).visible==false) {
				txts.removeIndex(i);
				// Stepping back keeps the next number from being skipped after a removal.
				i--;
			}
		}
	}
	@Override
	public void dispose() {
		txts.clear();
	}

	class txt {
		int st;
		float width;
		float x,y;
		float alpha=1;
		float time=0;
		boolean visible=false;
		txt(int st_,float x,float y,float w){
			st=st_;
			alpha=1;
			this.width=w;
			this.x=x;
			this.y=y;
			visible=true;
			time=0;
		}
		public void draw(SpriteBatch batch) {
			if(visible) {
				Num.drawNum_Exp(batch, st, x, y, alpha);
			}
		}
		public void act(float delta) {
			if(visible) {
				if (time<1f) {
					time+=delta;
				}else {
					if(alpha>0){
						alpha-=0.05;
						if(alpha<0){
							alpha=0;
							visible=false;
						}
						y+=1;
					}
				}
			}
		}
	}
}
