/*
 * Drifts up to 30 rotating stars across the screen, using one of two colour rows. act adds a star
 * whenever Def.time_count is a multiple of 10, moves and spins each live star, and frees it once
 * its y passes 480. draw renders each live star rotated about its centre. star_visible holds -1
 * for a free slot or the star's form 0 to 2, and the form picks both the texture column and the
 * speed and spin ranges.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.FUNC;

public class Star_Eff implements Disposable{
	private boolean isBlue=false;//颜色，蓝色
	/**
	 * Per star: [0] speed, [1] spin added each act, [2] x, [3] y, [4] current angle in degrees.
	 */
	private float[][] star_data;
	private int[] star_visible;
	
	public Star_Eff(){
		star_data=new float[30][5];//有30个星星
		star_visible=new int[30];
		for(int i=0;i<30;i++){
			star_visible[i]=-1;
		}
	}
	
	//设置星星色调
	public void setStar_Color(boolean isBlue){
		this.isBlue=isBlue;
	}
	
	//随机添加一个
	public void addStar(){
		for(int i=0;i<star_visible.length;i++){
			// Only the first free slot is filled, and with all 30 busy the call adds nothing.
			if(star_visible[i]==-1){
				star_visible[i]=MathUtils.random(2); //3种型态
				switch(star_visible[i]){
				//速度、旋转、x，y
				case 0:
					star_data[i][0]=MathUtils.random(1f,2f);
					star_data[i][1]=MathUtils.random(1f,2f);
					break;
				case 1:
					star_data[i][0]=MathUtils.random(3f,5f);
					star_data[i][1]=MathUtils.random(2f,3f);
					break;
				case 2:
					star_data[i][0]=MathUtils.random(4f,8f);
					star_data[i][1]=MathUtils.random(3f,5f);
					break;
				}
				star_data[i][2]=MathUtils.random(-480,800);
				// Every star starts at y -50 with a random x from -480 to 800.
				star_data[i][3]=-50;
				star_data[i][4]=0;
				break;
			}
		}
	}
	
	//绘制
	public void draw(SpriteBatch batch){
		for(int i=0;i<star_visible.length;i++){
			if(star_visible[i]!=-1){
				if(isBlue){
				   batch.draw(PublicRes.tx_star[0][star_visible[i]],star_data[i][2],star_data[i][3],
					        	PublicRes.tx_star[0][star_visible[i]].getRegionWidth()/2,
					        	PublicRes.tx_star[0][star_visible[i]].getRegionHeight()/2,
					        	PublicRes.tx_star[0][star_visible[i]].getRegionWidth(),
					        	PublicRes.tx_star[0][star_visible[i]].getRegionHeight(),
					        	1,1,star_data[i][4]);
				}else{
				   //如果不是蓝色
				   batch.draw(PublicRes.tx_star[1][star_visible[i]],star_data[i][2],star_data[i][3],
				        	PublicRes.tx_star[1][star_visible[i]].getRegionWidth()/2,
				        	PublicRes.tx_star[1][star_visible[i]].getRegionHeight()/2,
				        	PublicRes.tx_star[1][star_visible[i]].getRegionWidth(),
				        	PublicRes.tx_star[1][star_visible[i]].getRegionHeight(),
				        	1,1,star_data[i][4]);
				}
			}
		}
	}
	
	public void act(){
		for(int i=0;i<star_visible.length;i++){
			if(star_visible[i]!=-1){
				//旋转角度、x、y
				star_data[i][4]+=star_data[i][1];
				// Both position steps come from FUNC with the fixed angle 45 and the star's own
				// speed.
				star_data[i][2]+=FUNC.getX_(45, star_data[i][0]);
				star_data[i][3]+=FUNC.getY_(45, star_data[i][0]);
				if(star_data[i][3]>480){
					star_visible[i]=-1;
				}
			}
		}
		
		if(Def.time_count%10==0){
			addStar();
		}
	}

	@Override
	public void dispose() {
			
	}
}
