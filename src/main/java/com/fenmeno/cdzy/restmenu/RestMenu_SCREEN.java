/*
 * Builds and drives the game's first-level menu: load() queues every menu atlas on the shared
 * NowLoading.aManager and creates each sub-menu (kept across reloads) and calls its load, and
 * loadFinish(), which needs that loading complete, fetches the atlases, runs the new-game or
 * continue setup chosen earlier through setIsContinue, finishes each sub-menu, saves and opens the
 * training room. Each Open_ method swaps the single shared game stage to one sub-menu actor,
 * resets that menu and rebuilds the input multiplexer so the stage is its only processor. render
 * draws only once loading reports finished, and hide tears the menus down through dispose.
 */
package com.fenmeno.cdzy.restmenu;

import RMS.MyRms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MessageBottom;
import com.fenmeno.cdzy.createplayer.CreatePlayer_Screen;
import com.fenmeno.cdzy.jiaoxue.JiaoXue;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.nowload.NowLoading;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

/**
 * 整个游戏的一级菜单
 */
public class RestMenu_SCREEN implements Screen, LoadState {
	/**
	 * Points at the most recently constructed instance, assigned in the constructor, so other
	 * classes can reach the menu statically.
	 */
	public static RestMenu_SCREEN restmenu_screen;

	public RestMenu_SCREEN() {
		restmenu_screen = this;
	}

	/** 控制器 */
	public InputMultiplexer mulitiplexer;

	/** menu主界面 */
	public TextureAtlas tlas;
	/** 主背景 */
	public TextureAtlas tlas_bg;
	/** 玩家头像 */
	public TextureAtlas tlas_head;
	/** 玩家身体 */
	public TextureAtlas tlas_body;
	/** 玩家服装 */
	public TextureAtlas tlas_clothes;

	/** 棋盘背景 */
	public TextureAtlas tlas_GQ;
	/** 棋盘球员牌背景 */
	public TextureAtlas tlas_GQ_pzb;
	/** 菜单·个人UI */
	public TextureAtlas tlas_GeRen;
	/** 菜单·日程表UI */
	public TextureAtlas tlas_RiChengBiao;

	/** 菜单·日程表UI·详情界面 */
	public TextureAtlas tlas_Rcb_XinXi;
	/** 菜单·财务UI预算 */
	public TextureAtlas tlas_CW_YuSuan;
	/** 菜单·财务UI赞助商 */
	public TextureAtlas tlas_CW_ZanZhu;

	/** 菜单·商店UI */
	public TextureAtlas tlas_SD_UI;

	/** 菜单·装备UI》 */
	public TextureAtlas tlas_ZB_UI;

	/** 菜单·能力图》 */
	public TextureAtlas tlas_GeRen_nengLi;
	/** 菜单：SCREEN：成绩图 */
	public TextureAtlas tlas_CJ;
	/** 菜单：SCREEN：EXP图 */
	public TextureAtlas tlas_EXP;
	/** 菜单：SCREEN：ICON图 */
	public TextureAtlas tlas_ShopICON;
	/** 菜单：训练-下一天】 */
	public TextureAtlas tlas_xzxg;
	
	/** 菜单：球员牌-个人信息》 */
	public TextureAtlas tlas_pzb;
	/** 菜单：MVP界面》 */
	public TextureAtlas tlas_mvp;
	/** 菜单：任务》 */
	public TextureAtlas tlas_renwu;
	
	/** 菜单：记者》 */
	public TextureAtlas tlas_jfd;
	
	/** 成绩菜单 */
	public RestMenu_CJ rm_CJ;
	/** 个人能力菜单 */
	public RestMenu_GR_NengLi rm_GR_NengLi;
	/** 日程表界面 */
	public RestMenu_RCB_1 rm_RCB;
	/** 商店界面 */
	public RestMenu_SD rm_SD;
	/** 训练室界面 */
	public RestMenu_XLS rm_XLS;
	/** 装备界面 */
	public RestMenu_ZB rm_ZB;

	/** 被动技能 */
	public RestMenu_GR_GuYong rm_GR_gy;
	/** 日程表详细信息界面 */
	public RestMenu_RCB_XinXi rm_RCB_xx;
	/** 财务菜单 */
	public RestMenu_CW_YuSuan rm_CW_ys;
	/** 赞助菜单 */
	public RestMenu_CW_ZanZhuShang rm_CW_zzs;
	/** 球员牌·日程表主界面 */
	public RestMenu_BS_RiChengBiao rm_BS_rcb;

	// 滚动文字
	public MessageBottom messageB;

	/** 0-新对局 1-读取对局 2-返回菜单 */
	private int NewOrCon = -1;

	/**
	 * 加载本界面需要的图片和子菜单
	 */
	@Override
	public void load() {
		// 控制器
		mulitiplexer = new InputMultiplexer();
		//表情图
		NowLoading.aManager.load("player/showhead.pack", TextureAtlas.class);
		//身体图
		NowLoading.aManager.load("player/showbody.pack", TextureAtlas.class);
		//服装图
		NowLoading.aManager.load("player/showclothes.pack", TextureAtlas.class);
		// 棋盘
		NowLoading.aManager.load("gq/bannerL.pack", TextureAtlas.class);
		// 棋盘_球员牌
		NowLoading.aManager.load("gq/gq_s.pack", TextureAtlas.class);
		// UI·个人
		NowLoading.aManager.load("restmenu/geren/guyong.pack",
				TextureAtlas.class);
		// UI·日程表
		NowLoading.aManager.load("restmenu/richeng/richengbiao.pack",
				TextureAtlas.class);
		// UI·日程表·详情界面
		NowLoading.aManager.load("restmenu/richeng/xinxi.pack",
				TextureAtlas.class);
		// 背景图
		NowLoading.aManager.load("bgs/tablebg.pack", TextureAtlas.class);
		// restmenu
		NowLoading.aManager.load("restmenu/restmenu.pack", TextureAtlas.class);

		// 加载财务
		// 预算
		NowLoading.aManager.load("restmenu/caiwu/yusuan.pack",
				TextureAtlas.class);
		// 赞助
		NowLoading.aManager.load("restmenu/caiwu/zanzhu.pack",
				TextureAtlas.class);

		// UI·商店
		NowLoading.aManager.load("restmenu/shangdian/shop.pack",
				TextureAtlas.class);

		// UI·装备
		NowLoading.aManager.load("restmenu/zhuangbei/zhuangbei.pack",
				TextureAtlas.class);
		// UI·个人_ 能力图
		NowLoading.aManager.load("restmenu/geren/nengli.pack",
				TextureAtlas.class);

		// UI·CJ
		NowLoading.aManager.load("restmenu/chengji/chengji.pack",
				TextureAtlas.class);
		
		// UI·EXP
		NowLoading.aManager.load("restmenu/exp/exp.pack",
				TextureAtlas.class);
		
		// UI·ShopICON
		NowLoading.aManager.load("restmenu/shopicon/shopicon.pack",
				TextureAtlas.class);
		// UI·训练】
		NowLoading.aManager.load("restmenu/xzxg.pack",
				TextureAtlas.class);
		
		// tables
		NowLoading.aManager.load("tables/table.pack", TextureAtlas.class);
			
		// UI·MVP》
		NowLoading.aManager.load("restmenu/richeng/mvp.pack",
				TextureAtlas.class);
		
		// UI·任务》
		NowLoading.aManager.load("restmenu/renwu.pack",
				TextureAtlas.class);
		
		// UI・记者
		NowLoading.aManager.load("restmenu/jifeidian.pack",
				TextureAtlas.class);
		
		
		// 成绩单
		if (rm_CJ == null)
			rm_CJ = new RestMenu_CJ();
		// Sub-menus are created only when null but load() is called on every pass, so a menu
		// object survives repeated loads while its assets are queued again each time.
		rm_CJ.load();
		// 能力图
		if (rm_GR_NengLi == null)
			rm_GR_NengLi = new RestMenu_GR_NengLi();
		rm_GR_NengLi.load();
		// 被动技能
		if (rm_GR_gy == null)
			rm_GR_gy = new RestMenu_GR_GuYong();
		rm_GR_gy.load();
		// 日程表
		if (rm_RCB == null)
			rm_RCB = new RestMenu_RCB_1();
		rm_RCB.load();
		// 商店
		if (rm_SD == null)
			rm_SD = new RestMenu_SD();
		rm_SD.load();
		// 训练室
		if (rm_XLS == null)
			rm_XLS = new RestMenu_XLS();
		rm_XLS.load();
		// 装备
		if (rm_ZB == null)
			rm_ZB = new RestMenu_ZB();
		rm_ZB.load();
		// 日程表详细信息
		if (rm_RCB_xx == null)
			rm_RCB_xx = new RestMenu_RCB_XinXi();
		rm_RCB_xx.load();
		// 财务 预算
		if (rm_CW_ys == null)
			rm_CW_ys = new RestMenu_CW_YuSuan();
		rm_CW_ys.load();
		// 赞助
		if (rm_CW_zzs == null)
			rm_CW_zzs = new RestMenu_CW_ZanZhuShang();
		rm_CW_zzs.load();
		// 球员牌·日程表
		if (rm_BS_rcb == null)
			rm_BS_rcb = new RestMenu_BS_RiChengBiao();
		rm_BS_rcb.load();
		// 滚动文字
		if (messageB == null)
			messageB = new MessageBottom();
		messageB.load();
		// 教学
		if (jiaoxue == null)
			jiaoxue = new JiaoXue();
		jiaoxue.load();
	}

	/** 教学 */
	public JiaoXue jiaoxue;

	/**
	 * Runs after the asset manager has loaded everything queued in load(); fetching an atlas that
	 * was not queued or not finished makes AssetManager.get throw.
	 */
	@Override
	public void loadFinish() {
		tlas = NowLoading.aManager
				.get("restmenu/restmenu.pack", TextureAtlas.class);

		tlas_bg = NowLoading.aManager
				.get("bgs/tablebg.pack", TextureAtlas.class);

		tlas_head = NowLoading.aManager.get("player/showhead.pack",
				TextureAtlas.class);
		tlas_body = NowLoading.aManager.get("player/showbody.pack",
				TextureAtlas.class);
		tlas_clothes = NowLoading.aManager.get("player/showclothes.pack",
				TextureAtlas.class);

		tlas_GQ = NowLoading.aManager.get("gq/bannerL.pack", TextureAtlas.class);

		tlas_GQ_pzb = NowLoading.aManager.get("gq/gq_s.pack",
				TextureAtlas.class);

		tlas_GeRen = NowLoading.aManager.get("restmenu/geren/guyong.pack",
				TextureAtlas.class);

		tlas_RiChengBiao = NowLoading.aManager.get(
				"restmenu/richeng/richengbiao.pack", TextureAtlas.class);

		tlas_Rcb_XinXi = NowLoading.aManager.get(
				"restmenu/richeng/xinxi.pack", TextureAtlas.class);

		tlas_CW_YuSuan = NowLoading.aManager.get(
				"restmenu/caiwu/yusuan.pack", TextureAtlas.class);

		tlas_CW_ZanZhu = NowLoading.aManager.get(
				"restmenu/caiwu/zanzhu.pack", TextureAtlas.class);

		// 商店
		tlas_SD_UI = NowLoading.aManager.get("restmenu/shangdian/shop.pack",
				TextureAtlas.class);

		// 装备
		tlas_ZB_UI = NowLoading.aManager.get(
				"restmenu/zhuangbei/zhuangbei.pack", TextureAtlas.class);

		// 能力图
		tlas_GeRen_nengLi = NowLoading.aManager.get(
				"restmenu/geren/nengli.pack", TextureAtlas.class);

		// 成绩单
		tlas_CJ = NowLoading.aManager.get("restmenu/chengji/chengji.pack",
				TextureAtlas.class);

		// EXP
		tlas_EXP = NowLoading.aManager.get("restmenu/exp/exp.pack",
				TextureAtlas.class);

		// ShopICON
		tlas_ShopICON = NowLoading.aManager.get(
				"restmenu/shopicon/shopicon.pack", TextureAtlas.class);

		// 训练】
		tlas_xzxg = NowLoading.aManager.get("restmenu/xzxg.pack",
				TextureAtlas.class);

		// 球员牌-个人信息】
		tlas_pzb = NowLoading.aManager.get("tables/table.pack",
				TextureAtlas.class);

		// MVP】
		tlas_mvp = NowLoading.aManager.get("restmenu/richeng/mvp.pack",
				TextureAtlas.class);
		
		// 任务】
		tlas_renwu = NowLoading.aManager.get("restmenu/renwu.pack",
				TextureAtlas.class);
		
		// 记者】
		tlas_jfd = NowLoading.aManager.get("restmenu/jifeidian.pack",
				TextureAtlas.class);


		// 新对局
		if (NewOrCon == 0)
			NewGame();
		// 继续游戏
		else if (NewOrCon == 1)
			Countinue();
		// 回到restmenu就不加载数据了
		else if (NewOrCon == 2)
			BackToRestMenu();

		// 初始化各个菜单
		rm_CJ.loadFinish();
		rm_GR_NengLi.loadFinish();
		rm_RCB.loadFinish();
		rm_SD.loadFinish();
		rm_XLS.loadFinish();
		rm_ZB.loadFinish();
		rm_GR_gy.loadFinish();
		rm_RCB_xx.loadFinish();
		rm_CW_ys.loadFinish();
		rm_CW_zzs.loadFinish();
		rm_BS_rcb.loadFinish();
		// 滚动文字
		messageB.loadFinish();
		// 教学
		jiaoxue.loadFinish();

		// The save follows the new-game or continue branch, so a freshly initialised game is
		// written to storage before the training room opens.
		MyGdxGame.star_eff.setStar_Color(true);
		//保存数据
		MyRms.rms.save();
		// 打开 训练室 Screen
		this.Open_XunLianShi(null);
		// 播放菜单音乐
		MyMusic.getMusic().PlayMusicForID(1);
	}

	/** 0-新对局 1-读取对局 2-返回菜单 */
	public void setIsContinue(int is) {
		// Must be set before loadFinish runs; with the default -1 none of the three branches runs
		// and only the atlases and sub-menus are initialised.
		this.NewOrCon = is;
	}

	/** 开始新游戏做些事情 */
	private void NewGame() {
		// Resets every data table for a new game, then sets the month's best players from the day
		// count: Run_Day 45 gives (45+1)/30 = 1, and 1 % 12 = 1; Run_Day 359 gives 360/30 = 12,
		// which wraps to 0.
		System.out
				.println("新的游戏---------------------------");
		// 初始化全部数据
		Sport_Data.initSportData();
		player_Data.initPlayerData();
		ZanZhuSHang_Data.initZZS_Data();
		Bag_Data.initBagData();
		ChengJiu_Data.initChengJiu();
		RenWu_Data.initRenWuData();
		
		// 初始化教学数据
		JiaoXue_data.initJiaoXueData();
		
		
		// 初始化本月的最佳球员
		Sport_Data.setMonthSport_PZB((Sport_Data.Run_Day+1) / 30 % 12);
	}

	/** 开始读档做些事情 */
	private void Countinue() {
		// Copies the appearance chosen on the create-player screen into row 0 of
		// NpcData.npcExternal, since that is the row this branch fills before any match is set up.
		System.out
				.println("存档游戏----------------------------");
		// 初始化玩家的外表数据
		NpcData.npcExternal[0][0] = CreatePlayer_Screen.SEX_ID;
		NpcData.npcExternal[0][1] = CreatePlayer_Screen.SKIN_ID;
		NpcData.npcExternal[0][2] = CreatePlayer_Screen.HEAD_ID;
		// 女性
		if (NpcData.npcExternal[0][0] == 1) {
			// When column 0 is 1 the clothes ID is the equipped item ID minus 6, so an equipped ID
			// of 8 gives clothes 2; otherwise the ID is used unchanged.
			NpcData.setPlayerClothes(Bag_Data.getPlayerZB_ID(0) - 6);
			System.out.println("女性===服装ID="
					+ NpcData.npcExternal[0][3]);
		} else {
			NpcData.setPlayerClothes(Bag_Data.getPlayerZB_ID(0));
			System.out.println("男性===服装ID="
					+ NpcData.npcExternal[0][3]);
		}
		NpcData.npcExternal[0][4] = CreatePlayer_Screen.COUNTRY_ID;

		 // The schedule table covers 360 days, so the running day wraps by year: Run_Day 725 gives
		 // index 725 % 360 = 5.
		 int Day = Sport_Data.Run_Day % 360;
		 int itemID = Sport_Data.sport_YearDate[Day][2];
		 //判断是不是有比赛
		 if (itemID >= 0) {
			 DaySport.setDaySport(Sport_Data.Run_Day);
		 }
	}

	/** 返回 restmenu 时不需要重新加载数据 */
	private void BackToRestMenu() {
	}

	/** 成绩单菜单 */
	public void Open_ChengJi() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示成绩单菜单
		MyGdxGame.getGameStage().addActor(rm_CJ);
		// The menu is reset after it is added to the cleared stage, so it reopens in its initial
		// state each time.
		rm_CJ.rest();
		// 重置控制器
		mulitiplexer.clear();
		// Clearing first keeps the multiplexer from piling up processors as menus switch; the
		// stage ends up as the only input target.
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** 个人菜单 */
	public void Open_GeRen() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示个人能力图菜单
		MyGdxGame.getGameStage().addActor(rm_GR_NengLi);
		rm_GR_NengLi.setRest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/**
	 * 日程表菜单
	 * 
	 * @param is
	 *            是否返回训练室
	 */
	public void Open_RiChengBiao(boolean is) {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示日程表菜单
		MyGdxGame.getGameStage().addActor(rm_RCB);
		// The reset runs before the return flag is stored, so the flag passed in is the one left
		// in place.
		rm_RCB.setRest();
		rm_RCB.setXLS_Back(is);
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** 商店菜单 */
	public void Open_ShangDian() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示商店菜单
		MyGdxGame.getGameStage().addActor(rm_SD);
		rm_SD.rest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** 训练室菜单 */
	public void Open_XunLianShi(String st) {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示训练室菜单
		rm_XLS.restXLS();
		// Unlike the other Open_ methods, the training room is reset before it is added to the
		// stage.
		MyGdxGame.getGameStage().addActor(rm_XLS);
		// A message is shown only when one is passed; loadFinish passes null, so the first entry
		// shows none.
		if (st != null) {
			messageB.setMessage(MyGdxGame.getGameStage(), st);
		}
		// 初始化新手教学
		rm_XLS.setJiaoXue();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** 装备菜单 */
	public void Open_ZhuangBei() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示装备菜单
		MyGdxGame.getGameStage().addActor(rm_ZB);
		rm_ZB.rest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** 被动技能界面 */
	public void Open_GuYong() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示被动技能界面
		MyGdxGame.getGameStage().addActor(rm_GR_gy);
		rm_GR_gy.rest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/**
	 * 进入日程表详细信息
	 * 
	 * @param goTostate
	 * @param sportID
	 * @param day
	 */
	public void Open_RCB_XiangXi(int goTostate, int sportID, int day) {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示日程表详细信息
		MyGdxGame.getGameStage().addActor(rm_RCB_xx);
		// Stores which screen to return to, then fills the details for the given match ID and day.
		rm_RCB_xx.setBackTo(goTostate);
		rm_RCB_xx.setData(sportID, day);

		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** CW菜单 */
	public void Open_CW_YuSuan() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示财务预算菜单
		MyGdxGame.getGameStage().addActor(rm_CW_ys);
		rm_CW_ys.rest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	/** CW 界面 赞助商 */
	public void Open_CW_ZanZhuShang() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示赞助商菜单
		MyGdxGame.getGameStage().addActor(rm_CW_zzs);
		rm_CW_zzs.rest();
		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	
	
	/** 球员牌界面 每月最佳球员 */
	public void Open_BS_RiChengBiao() {
		// 清空Stage
		MyGdxGame.getGameStage().clear();
		// 加载显示球员牌界面
		MyGdxGame.getGameStage().addActor(rm_BS_rcb);
		rm_BS_rcb.rest();

		// 重置控制器
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	

	/** 这是开始运行游戏 */
	public void Open_StartSport() {
		// 当天比赛的ID
		int sportID = DaySport.getDaySport_ID();
		// Saving comes before the switch to loading mode 2 with today's match ID, so progress up
		// to the match is stored.
		MyRms.rms.save();
		NowLoading.NowLoadIng(2, sportID);
	}

	/**
	 * 存档游戏返回主菜单
	 */
	public void BackMenu() {
		// Starts loading mode 1, then saves and shows the saved-game notice through the all-UI
		// message.
		NowLoading.NowLoadIng(1, 1);
		
		//保存游戏存档
		MyRms.rms.save();
		
		MyGdxGame.OpenMessage_AllUI("游戏已保存");
	}

	@Override
	public void render(float delta) {
		// Skips acting and drawing until loading reports done, because the stage and jiaoxue are
		// only ready after loadFinish.
		if (NowLoading.getIsLoadFinish()) {
			MyGdxGame.getGameStage().act();
			MyGdxGame.getGameStage().draw();
			// 教学
			jiaoxue.act(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		// Leaving this screen disposes its menus, so coming back needs load() and loadFinish()
		// again.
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
		System.out.println("释放restMenu");
		// The sub-menus are disposed first, then the input and stage are cleared, so none of them
		// is left receiving input.
		rm_CJ.dispose();
		rm_GR_NengLi.dispose();
		rm_GR_gy.dispose();
		rm_RCB.dispose();
		rm_RCB_xx.dispose();
		rm_SD.dispose();
		rm_XLS.dispose();
		rm_ZB.dispose();
		rm_CW_ys.dispose();
		rm_CW_zzs.dispose();
		rm_BS_rcb.dispose();

		// 清空控制器
		mulitiplexer.clear();
		// 清空Stage
		MyGdxGame.getGameStage().clear();

		// Only the main menu atlas is unloaded here; the other atlases queued in load() stay in
		// the shared manager.
		NowLoading.aManager.unload("restmenu/restmenu.pack");
	}

}
