/*
 * Animates a fading field of 20 lightning lines that scroll across in one chosen direction. load
 * allocates the line table and loadFinish seeds it. setOpen regenerates every line for the
 * requested direction and restarts a fade-in. act then moves each line by its per-call speed,
 * respawns lines that have left the area and steps the alpha, while draw paints them with that
 * alpha. setClose switches to fade-out, and when alpha reaches zero the group turns itself off.
 * load must run before loadFinish or setOpen, since both index the table.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

//闪电线群
public class SDX_Group extends Actor implements LoadState,Disposable{

	private boolean isOpen=false;   //开启与关闭
	private boolean isDirLefToRight=false;  //给出的叫界面内容方向 true 从左到右
	private float alpha=0;    //透明值 
	
	/**
	 * One row per line, reused in place: when column 0 goes negative, act regenerates that row.
	 */
	private float[][] sdx;   
	// [0] 存活标记（<0 需重新生成）  [1] 图片序号 0-1  [2] 速度  [3] x  [4] y
	private boolean isOVer=false;
	
	//加载 -------------------------------------------------------------------------------------------
	@Override
	public void load(){
		if(sdx==null){
			sdx=new float[20][5];  //有几条闪电线，多少的项
		}
	}
	
	//加载结束 ----------------------------------------------------------------------------------------
	@Override
	public void loadFinish(){
		for(int i=0;i<sdx.length;i++){
			addSDX_RL(i);
		}
	}
	
	//设置开启 -----------------------------------------------------------------------------------------
	public void setOpen(boolean LeftToRight){
		if(!isOpen){
			isOpen=true;
			isOVer=false;
			isDirLefToRight=LeftToRight;
			for(int i=0;i<sdx.length;i++){
				if(isDirLefToRight){
					addSDX_LR(i);  //从左到右
				}else{
					addSDX_RL(i);  //从右到左
				}
			}
			alpha=0;
		}
	}
    
	//设置关闭 ------------------------------------------------------------------------------------------
	public void setClose(){
		if(!isOVer){
			isOVer=true;
			alpha=1;
		}
	}
	
	//创建 右到左移动 的闪电线 ---------------------------------------------------------------------
	private void addSDX_RL(int i){
		sdx[i][0]=1;
		// MathUtils.random(10) returns 0 to 10 inclusive, so image 1 takes 6 of the 11 values.
		// Image 0 moves 8 to 15 per act call and image 1 moves 10 to 17.
		sdx[i][1]=(MathUtils.random(10)>=5)?1:0; //约一半几率
		sdx[i][2]=(sdx[i][1]==0)?MathUtils.random(8f, 15f):MathUtils.random(10f, 17f);
		sdx[i][3]=MathUtils.random(800, 1200);
		sdx[i][4]=MathUtils.random(10, 480);
	}
	//创建  左向右移动的 闪电线
	private void addSDX_LR(int i){
		sdx[i][0]=1;
		sdx[i][1]=(MathUtils.random(10)<5)?0:1;   //约一半几率为0，其余为1
		sdx[i][2]=(sdx[i][1]==0)?MathUtils.random(8f, 15f):MathUtils.random(10f,17f);
		sdx[i][3]=MathUtils.random(-400,0);
		sdx[i][4]=MathUtils.random(10, 480);
	}
	
	//绘制 ---------------------------------------------------------------------------------------------------
	@Override
	public void draw(SpriteBatch batch,float parentAlpha){
		if(isOpen){
			batch.setColor(1, 1, 1, alpha); //批操作
			for(int i=0;i<sdx.length;i++){
				drawSDX(batch,sdx[i]);  //绘制闪电线
			}
			// Reset to opaque white so later draws in the same batch are not faded.
			batch.setColor(1, 1, 1, 1);
			super.draw(batch, parentAlpha);
		}
	}
	private void drawSDX(SpriteBatch batch,float[] sdx){
		batch.draw(PublicRes.tx_sdx[(int)sdx[1]], sdx[3], sdx[4]);
	}

	
	@Override
	public void dispose() {
		
	}
	
	//计算 --------------------------------------------------------------------------------------------------
	@Override
	public void act(float delta){
		if(isOpen){
		  for(int i=0;i<sdx.length;i++){
			 if(isDirLefToRight){
				 if(sdx[i][0]<0){
					 addSDX_LR(i);
				 }else{
					 sdx[i][3]+=sdx[i][2];
					 // Past x 800 the line is only flagged, and it is respawned on the next act
					 // call.
					 if(sdx[i][3]>800){
						 sdx[i][0]=-1;
					 }
				 }
			 }else{
				 if(sdx[i][0]<0){
					 addSDX_RL(i);
				 }else{
					 sdx[i][3]-=sdx[i][2];
					 if(sdx[i][3]<-280){
						 sdx[i][0]=-1;
					 }
				 }
			 }
		  }
		   
		  //两种状态 
		  if(!isOVer){
			  // Steps by 0.02 per act call, so a full fade takes 50 calls whatever delta is.
			  alpha+=0.02;
			  if(alpha>1){
				  alpha=1;
			  }
		  }else{
			  alpha-=0.02;
			  if(alpha<0){
				  alpha=0;
				  isOpen=false;
			  }
		  }
			
		super.act(delta);
		}
	}
}
