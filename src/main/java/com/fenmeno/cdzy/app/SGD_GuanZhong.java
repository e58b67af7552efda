/*
 * Flashes brief spotlights at random spots over the audience area, using a fixed pool of 10 slots
 * that act expires and refills.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.fenmeno.cdzy.tools.Def;

//足球--闪光灯--照射观众
public class SGD_GuanZhong {
	private int[][] sgd;  //0 no | 1--go
	public SGD_GuanZhong(){
		sgd=new int[10][4]; //前10个 [0]是否有存在  [1]x [2]y [3]计时
	 	for(int i=0;i<10;i++){
	 		sgd[i][0]=0;
	 		sgd[i][1]=0;
	 		sgd[i][2]=0;
	 		sgd[i][3]=0;
	 	}
	}
	
	//添加闪光灯照射观众
	public void addSGD(){
		for(int i=0;i<10;i++){
			if(sgd[i][0]==0){
				sgd[i][0]=1;
				sgd[i][1]=MathUtils.random(800);
				sgd[i][2]=MathUtils.random(377, 397);
				sgd[i][3]=0;
				break;
			}
		}
	}
	
	//绘制
	public void draw(SpriteBatch batch,float parentAlpha,float x,float y){
		 for(int i=0;i<10;i++){
			 if(sgd[i][0]>0){
				 batch.draw(PublicRes.tx_sgd_guanZhong, sgd[i][1]+x, sgd[i][2]+y);
			 }
		 }
	}
	
	//计算
	public void act(float delta){
		for(int i=0;i<10;i++){
			if(sgd[i][0]>0){
				sgd[i][3]++;
				// The counter starts at 0, so a light stays on for three act calls.
				if(sgd[i][3]>2){
					sgd[i][0]=0;
				}
			}
		}
		
		//添加
		if(Def.time_count%7==0){
			addSGD();
		}
		if(Def.time_count%3==0){
			addSGD();
		}
	}
	
}
