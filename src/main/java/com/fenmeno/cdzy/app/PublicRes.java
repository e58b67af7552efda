/*
 * Loads the shared texture regions and the particle system in the constructor and publishes them
 * through public static fields that drawing code elsewhere reads directly, for example SDX_Group,
 * SGD_GuanZhong and Star_Eff. Regions come from several TextureAtlas packs. Most game-screen art
 * comes from foot/foot.pack, and the rest comes from the message, banner, teaching, status, star,
 * effect, smoke and sport-name packs. Numbered frames go into arrays, either by building names
 * from a loop index or through the atlas's name-plus-index lookup. The constructor has to run
 * before any reader draws, and constructing again replaces every static field with regions from
 * newly loaded atlases.
 */
package com.fenmeno.cdzy.app;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//公共资源
public class PublicRes{


	/**
	 * One shared instance, created and then loaded by the constructor.
	 */
	public static MyParticle particle;
	
	//通用背景 ----------------------------------------------------------------------------------------------------------------------------------------
	public static TextureRegion tx_back;
	

	//足球赛相关图片资源 ----------------------------------------------------------------------------------------------------------------------------
	public static TextureRegion tx_footL,tx_footR,tx_foot2;          //左脚，右脚,带风的脚
	/**
	 * The atlas region each rating field holds is decided by the lookup names in the constructor,
	 * so check there rather than trusting the field name.
	 */
	public static TextureRegion tx_miss,tx_good,tx_cool,tx_wrong;    //评分
	public static TextureRegion tx_handL,tx_handR;                   //左手，右手
	//足球赛 上下控制 触摸区域
	public static TextureRegion tx_touch_Key;      //显示器，可以touch区域，0透明，1不透明
	public static TextureRegion tx_touch_Key_TM;   //显示器的透明区域
	public static TextureRegion tx_touch_throw;    //投掷键，需要触碰
	public static TextureRegion tx_touch_MoveUP;         //上
	public static TextureRegion tx_touch_MoveUPK, tx_touch_MoveUP_D0, tx_touch_MoveUP_D1; //上 KeyBoard  ,不能移动，可以移动
	public static TextureRegion tx_touch_turnK,   tx_touch_turnD0 ,   tx_touch_turnD1;  //转度 KeyBoard  ,不能移动，可以移动
	public static TextureRegion tx_touch_turn;    //转度
	public static TextureRegion tx_touch_turn_bm, tx_touch_MoveUP_bm; //转度，上 Board  //边缘
	public static TextureRegion tx_javelin;        //标枪
	public static TextureRegion tx_javelin_player; //标枪选手
	public static TextureRegion tx_javelin_2;      //辅助
	public static TextureRegion tx_javelin_angle;  //角度控制
	/**
	 * SDX_Group indexes this with a stored image number of 0 or 1, so it needs at least two
	 * entries.
	 */
	public static TextureRegion[] tx_sdx;          //闪电线
	public static TextureRegion[] tx_sdx_XG;       //闪电线效果
	/**
	 * SGD_GuanZhong draws this at each lit slot, offset by the position its caller passes.
	 */
	public static TextureRegion tx_sgd_guanZhong;  //扫光灯，观众席
	public static TextureRegion tx_sgd_sheXiangJi_1;//扫光灯，设备
	public static TextureRegion tx_sgd_sheXiangJi_2;//扫光灯，设备
	/**
	 * Filled from regions cp1 to cp6, so index i holds frame i+1.
	 */
	public static TextureRegion[] tx_javelin_Cp;   //标枪出膛效果
	public static TextureRegion[] tx_javelin_XG;   //标枪效果
	public static TextureRegion[] tx_JumpShaKeng_XG;   //砂坑效果
	/**
	 * Seven entries fetched by the name sportName with atlas indices 0 to 6.
	 */
	public static TextureRegion[] tx_sportName;   //项目名
	public static TextureRegion tx_jinDu;        //进度图
	public static TextureRegion tx_jinDuK;       //进度框
	
	public static TextureRegion tx_tanhao;//提示结束
	
	public static TextureRegion[] tx_sportNameK;//项目名 框
	public static TextureRegion[] tx_sportNum; //号码
	
	
	public static TextureRegion tx_XuLiXiaoGuo; //蓄力效果
	public static TextureRegion tx_javelin_YingZi; //标枪影子
	/**
	 * Holds time1 to time5 at indices 0 to 4.
	 */
	public static TextureRegion[] tx_Time;//数数时间
	
	public static TextureRegion tx_score_L,tx_score_M,tx_score_R; //分数
	//额外功力
	public static TextureRegion tx_QianQiu_powerK;   //力量标签
	public static TextureRegion tx_QianQiu_powerJT;  //力量进度条
	public static TextureRegion tx_QianQiu_angleK;   //角度标签
	/**
	 * Holds JTOK1 to JTOK6 at indices 0 to 5.
	 */
	public static TextureRegion[] tx_javelin_angle_OK;//角度选择角度OK
	public static TextureRegion tx_QianQiu_KengL;    //力量的坑
	public static TextureRegion tx_QianQiu_KengS;    //角度的坑
	public static TextureRegion tx_playerShadow;     //玩家的阴影
	
	//跳远
	public static TextureRegion[] tx_JT_player;      //跳远玩家
	public static TextureRegion tx_JT_RankL,tx_JT_RankR; //跳远，分数框
	
	//对话提示框 --------------------------------------------------------------------------------------------------------
	public static TextureRegion tx_TiShiKuang;  //弹出信息对话框
	public static TextureRegion tx_TiShi_Yes,tx_TiShi_No;
	public static TextureRegion tx_JoinK,tx_Close;  //加入，关闭
	public static TextureRegion tx_TalkK;           //聊天板子
	public static TextureRegion tx_JiaoXue_JianTou0,tx_JiaoXue_JianTou1; //教学箭头
	
	//横幅 横幅 banner 满分16  --------------------------------------------------------------------------------------------
	public static TextureRegion[] tx_Banner;
	
	//教学界面 -----------------------------------------------------------------------------------------------------------------
	public static TextureRegion[] tx_JX_handR; //手动画
	public static TextureRegion tx_JX_hand_HuaDong;//手滑动画
	
	//状态图标控件
	public static TextureRegion[][] tx_zhuangtai;
	
	//星星 2种颜色，每种颜色3个状态  2*3
	public static TextureRegion[][] tx_star;
	
	//教学动画特效 ----------------------------------------------------------------------------------------------------------
	public static TextureRegion[] tx_jiaoxueEff;
	
	//烟雾效果 --------------------------------------------------------------------------------------------------------------
	public static TextureRegion[] tx_smokes;

	
	//构造函数 ------------------------------------------------------------------------------------------------------------
    private TextureAtlas tatlas_foot;
	/**
	 * findRegion returns null for a name the pack lacks, so a misspelled name does not fail here.
	 * It shows up later as a null when the field is drawn.
	 */
	public PublicRes(){
		
		
		//-----------------------------------------------------------------------------------------------------------
		//粒子
		particle=new MyParticle();
		// load is called right after creation, so users of the static field reach a particle that
		// has already been loaded.
		particle.load();
		
		//返回键
		tx_back=new TextureAtlas("app/res.pack").findRegion("back");
		
		//-------------------------------------------------------------------------------------------------------
		//足球赛、标枪赛相关资源
		tatlas_foot=new TextureAtlas("foot/foot.pack");
		// The atlas is held in a field, and it is read again at the end of the constructor after
		// the other packs load.
		tx_footL=tatlas_foot.findRegion("leftfoot");
		tx_footR=tatlas_foot.findRegion("rightfoot");
		tx_foot2=tatlas_foot.findRegion("foot2");
		//手
		tx_handL=tatlas_foot.findRegion("lefthand");
		tx_handR=tatlas_foot.findRegion("righthand");
		//评分
		tx_miss =tatlas_foot.findRegion("bad");
		tx_cool =tatlas_foot.findRegion("perfect");
		tx_good =tatlas_foot.findRegion("cool");
		tx_wrong=tatlas_foot.findRegion("fangui");

		tx_touch_Key_TM=tatlas_foot.findRegion("touchKey");
		tx_touch_Key=tatlas_foot.findRegion("touchThis");
		
		tx_touch_turn=tatlas_foot.findRegion("txturn");
		tx_touch_turn_bm=tatlas_foot.findRegion("bmturn");
		tx_touch_MoveUP=tatlas_foot.findRegion("txup");
		
		tx_touch_turnK=tatlas_foot.findRegion("turnK");
		tx_touch_turnD0=tatlas_foot.findRegion("turnD0");
		tx_touch_turnD1=tatlas_foot.findRegion("turnD1");
		
		tx_touch_MoveUP_bm=tatlas_foot.findRegion("bmup");
		
		tx_touch_MoveUPK=tatlas_foot.findRegion("upK");
		tx_touch_MoveUP_D0=tatlas_foot.findRegion("upD0");
		tx_touch_MoveUP_D1=tatlas_foot.findRegion("upD1");
		
		tx_touch_throw=tatlas_foot.findRegion("throw");

		tx_javelin=tatlas_foot.findRegion("biaoqiang");
		tx_javelin_player=tatlas_foot.findRegion("biaoqiangPlayer");
		tx_javelin_2=tatlas_foot.findRegion("biaoqiang2");
		tx_javelin_angle=tatlas_foot.findRegion("angle");
		
		
		// Names are built by concatenation, giving sdx0 and sdx1.
		tx_sdx=new TextureRegion[2];
		for(int i=0;i<tx_sdx.length;i++){
			tx_sdx[i]=tatlas_foot.findRegion("sdx"+i);
		}
		tx_sdx_XG=new TextureRegion[3];
		for(int i=0;i<tx_sdx_XG.length;i++){
			tx_sdx_XG[i]=tatlas_foot.findRegion("sdxg"+i);
		}
		tx_sgd_guanZhong=tatlas_foot.findRegion("gzx1");
		tx_sgd_sheXiangJi_1=tatlas_foot.findRegion("sgd1");
		tx_sgd_sheXiangJi_2=tatlas_foot.findRegion("sgd2");
		
		// The name is offset by one: slot 0 is cp1 and slot 5 is cp6.
		tx_javelin_Cp=new TextureRegion[6];
		for(int i=0;i<tx_javelin_Cp.length;i++){
			tx_javelin_Cp[i]=tatlas_foot.findRegion("cp"+(i+1));
		}
		// findRegion(name, index) matches regions packed under the same name with an index, here
		// biaoqiangXG indices 0 to 3. Unlike the cp loop above, the index is not part of the name
		// string.
		tx_javelin_XG=new TextureRegion[4];
		for(int i=0;i<tx_javelin_XG.length;i++){
			tx_javelin_XG[i]=tatlas_foot.findRegion("biaoqiangXG",i);
		}
		//跳起来 ,跳远用的沙坑
		tx_JumpShaKeng_XG=new TextureRegion[5];
		// Sand-pit frames are the indexed region sk, indices 0 to 4.
		for(int i=0;i<tx_JumpShaKeng_XG.length;i++){
			tx_JumpShaKeng_XG[i]=tatlas_foot.findRegion("sk",i);
		}
		//项目名
		tx_sportName=new TextureRegion[7];
		for(int i=0;i<tx_sportName.length;i++){
			tx_sportName[i]=tatlas_foot.findRegion("sportName",i);
		}
		// The loop bound is a literal 5 rather than the array length, so both must change
		// together.
		tx_Time=new TextureRegion[5];
		for(int j=0;j<5;j++){
			tx_Time[j]=tatlas_foot.findRegion("time"+(j+1));
		}
		tx_jinDuK=tatlas_foot.findRegion("jinduK");  //进度框
		tx_jinDu=tatlas_foot.findRegion("jindu");    //进度图
		
		tx_XuLiXiaoGuo=tatlas_foot.findRegion("xuli");//蓄力效果
		tx_javelin_YingZi=tatlas_foot.findRegion("yingzi"); //影子
		
		tx_score_L=tatlas_foot.findRegion("scL");
		tx_score_M=tatlas_foot.findRegion("scM");
		tx_score_R=tatlas_foot.findRegion("scR");
		
		tx_QianQiu_powerK=tatlas_foot.findRegion("powerK");   //力量标签
		tx_QianQiu_angleK=tatlas_foot.findRegion("angleK");   //角度标签
		tx_QianQiu_powerJT=tatlas_foot.findRegion("powerJT"); //力量进度条
		
		tx_javelin_angle_OK=new TextureRegion[6];
		for(int i=0;i<tx_javelin_angle_OK.length;i++){
			tx_javelin_angle_OK[i]=tatlas_foot.findRegion("JTOK"+(i+1));
		}
		
		tx_QianQiu_KengL=tatlas_foot.findRegion("kengL");
		tx_QianQiu_KengS=tatlas_foot.findRegion("kengS");
	    
		tx_playerShadow=tatlas_foot.findRegion("pShadow");
		
		//-----------------------------------------------------------------------------------------------------------
		//对话弹出提示框资源书写
		TextureAtlas tatlas_message=new TextureAtlas("app/message.pack");
		tx_TiShiKuang=tatlas_message.findRegion("tsk");
		tx_TiShi_Yes=tatlas_message.findRegion("yes");
		tx_TiShi_No=tatlas_message.findRegion("no");
		tx_JoinK=tatlas_message.findRegion("jion");
		tx_Close=tatlas_message.findRegion("close");
		tx_TalkK=tatlas_message.findRegion("talkK");
		
		tx_JiaoXue_JianTou0=tatlas_message.findRegion("jt");
		tx_JiaoXue_JianTou1=tatlas_message.findRegion("jt2");
		
		
		//-------------------------------------------------------------------------------------------------------
		//banner 横幅
		TextureAtlas tatlas_banner=new TextureAtlas("rank/banner.pack");
		// Region names are the bare numbers 0 to 15, built with i+"", so slot i holds the region
		// named i.
		tx_Banner=new TextureRegion[16];//满分16
		for(int i=0;i<tx_Banner.length;i++){
			tx_Banner[i]=tatlas_banner.findRegion(i+"");
		}
		
		//-------------------------------------------------------------------------------------------------------
		//教学界面资源 jiaoxue
		TextureAtlas tatlas_jx=new TextureAtlas("jiaoxue/jiaoxue.pack");
		tx_JX_handR=new TextureRegion[2];
		tx_JX_handR[0]=tatlas_jx.findRegion("hand0"); //手
		tx_JX_handR[1]=tatlas_jx.findRegion("hand1"); //手
		tx_JX_hand_HuaDong=tatlas_jx.findRegion("hand2"); //手指图片
		
		
		//--------------------------------------------------------------------------------------------------------
		//状态图标
		TextureAtlas tatlas_zt=new TextureAtlas("restmenu/zhuangtai.pack");
		// Five rows by five states. The switch picks a name prefix from the row and appends the
		// column, so tx_zhuangtai[2][3] is region g3.
		tx_zhuangtai=new TextureRegion[5][5];
		for(int i=0;i<5;i++){
			String st="";
			for(int j=0;j<5;j++){
				switch(i){
				case 0:
					st="r"+j;
					break;
				case 1:
					st="y"+j;
					break;
				case 2:
					st="g"+j;
					break;
				case 3:
					st="p"+j;
					break;
				case 4:
					st="h"+j;
					break;
				}
				tx_zhuangtai[i][j]=tatlas_zt.findRegion(st);
			}
		}
		
		//-------------------------------------------------------------------------------------------------------
		//星星   2种颜色，每种颜色3个状态
		TextureAtlas tatlas_star=new TextureAtlas("eff/star.pack");
		// The row is the colour, which Star_Eff reads as 0 when blue and 1 otherwise. The column
		// is the atlas index, so tx_star[1][2] is region star1 at index 2.
		tx_star=new TextureRegion[2][3];//2种颜色，3种状态
		for(int i=0;i<2;i++){
			for(int j=0;j<3;j++){
				tx_star[i][j]=tatlas_star.findRegion("star"+i,j);
			}
		}
		
		//-------------------------------------------------------------------------------------------------------
		//教学特效 JXeff
		TextureAtlas tatlas_JXeff=new TextureAtlas("eff/JXeff.pack");
		tx_jiaoxueEff=new TextureRegion[11];//1-11
		for(int j=0;j<11;j++){
			// j+1+"" adds before it concatenates, so slot 0 gets region 1 and slot 10 gets region
			// 11.
			tx_jiaoxueEff[j]=tatlas_JXeff.findRegion(j+1+"");
		}
		
		//-------------------------------------------------------------------------------------------------------
	    //烟雾效果
		TextureAtlas tatlas_smokes=new TextureAtlas("eff/smoke.pack");
		tx_smokes=new TextureRegion[3];//1-3
		for(int j=0;j<3;j++){
			// Same naming as the effect loop: slots 0 to 2 hold regions 1 to 3.
			tx_smokes[j]=tatlas_smokes.findRegion(j+1+"");
		}
		
		//-------------------------------------------------------------------------------------------------------
		//比赛项目名称
		TextureAtlas tatlas_sportName=new TextureAtlas("map/sportername.pack");
		tx_sportNameK=new TextureRegion[2];
		tx_sportNum=new TextureRegion[6];
		// One loop fills both arrays. It loads all six numbers n1 to n6, and only for i of 0 and 1
		// it also loads the two frames name1 and name2.
		for(int i=0;i<6;i++){
			if(i<2){
				tx_sportNameK[i]=tatlas_sportName.findRegion("name"+(i+1));
			}
			tx_sportNum[i]=tatlas_sportName.findRegion("n"+(i+1));
		}
		// Read from foot.pack, which is still reachable through the field at this point.
		tx_tanhao=tatlas_foot.findRegion("tanhao");//提示结束
		
		tx_JT_player=new TextureRegion[5];
		for(int i=0;i<5;i++){
			// Long-jump player frames pJT1 to pJT5 at indices 0 to 4.
			tx_JT_player[i]=tatlas_foot.findRegion("pJT"+(i+1));
		}
		tx_JT_RankL=tatlas_foot.findRegion("lJT");
		tx_JT_RankR=tatlas_foot.findRegion("rJT");
	}
	
}
