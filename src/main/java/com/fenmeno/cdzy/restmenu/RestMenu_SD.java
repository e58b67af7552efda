/*
 * Shop panel for the rest menu: a sliding 800x480 group with three tabs, a 6x3 grid of item slots,
 * a detail area and a buy button. loadFinish must run first; it fetches regions from the atlases
 * held by RestMenu_SCREEN.restmenu_screen, builds the buttons and hit rectangles, and then calls
 * rest(). Each tap sets TOP_PAG and TOP_Index, then getMoneyName refreshes the cached texts and
 * setIsBuy decides whether the buy button slides in. The draw methods read the same selection plus
 * Shop_Data, Ware_Data, Bag_Data and player_Data each frame.
 */
package com.fenmeno.cdzy.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Shop_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.Ware_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;

/**
 * Texture regions belong to the screen's atlases, so dispose releases none of them.
 */
public class RestMenu_SD extends Group implements Disposable, LoadState {

	private TextureRegion tx_bg;
	private TextureRegion tx_moneyK;
	private TextureRegion tx_shangdianK;
	private TextureRegion tx_shouGuang;

	private TextureRegion[] tx_top;
	private TextureRegion[] tx_top_K;

	
	/**
	 * Tab index, 0 to 2, chosen by a tap in rect_top.
	 */
	private int TOP_PAG = 0;// 頁
	/**
	 * Slot index, 0 to 17; it can point past the current page's item count, and every reader
	 * checks this against Shop_Data.ShopICON[TOP_PAG].length first.
	 */
	private int TOP_Index = 0;// 位
	private Image im_Buy;// 購買
	private Image im_back;// 戻る
	private Image im_addJinBi;// 加金幣
	private Image im_addTiLi;// 加體力
	/**
	 * Set by setIsBuy when the balance is below the price; drawShopK then draws the price in red.
	 */
	private boolean isNoMoney = false;// 沒錢
	/**
	 * Cleared by setIsBuy for a sold-out item so that no price is drawn.
	 */
	private boolean isShowMoney=false;//顯示金錢
	private Rectangle[] rectSHOP_box;// 商品框
	private Rectangle[] rect_top;// 頂部
	private TextureRegion[] tx_Icon_L;
	private TextureRegion[] tx_Icon_S;// ICON

	private TextureRegion[] tx_xzxg;

	/**
	 * Frame order for the selection highlight, so the three frames play forward and back.
	 */
	private final int XZ[] = { 0, 1, 2, 1 };
	private String money = "0";
	private String Name = "";
	/**
	 * money, Name and TXT are cached by getMoneyName so draw does no lookups; all three are empty
	 * when the slot is empty.
	 */
	private String TXT = "";

	public RestMenu_SD() {

	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
		tx_shangdianK = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI
				.findRegion("sdK");
		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion("moneyK");
		tx_shouGuang = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI
				.findRegion("sg");

		tx_top = new TextureRegion[3];
		tx_top_K = new TextureRegion[3];
		for (int i = 0; i < tx_top.length; i++) {
			tx_top[i] = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI
					.findRegion("top" + i);
			tx_top_K[i] = RestMenu_SCREEN.restmenu_screen.tlas_SD_UI
					.findRegion("topK" + i);
		}

	
		im_Buy = new Image(RestMenu_SCREEN.restmenu_screen.tlas_SD_UI
				.findRegion("goumai"));
		// Right-aligned at the bottom edge; addAction and addAction_2 slide it between here and
		// x=800.
		im_Buy.setPosition(800 - im_Buy.getWidth(), 0);

		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

		im_addJinBi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd
				.findRegion("jiajinqian"));
		im_addJinBi.setPosition(280, 440);
		im_addTiLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd
				.findRegion("jiatili"));
		im_addTiLi.setPosition(410, 440);

		rectSHOP_box = new Rectangle[18];// 商品框
		// Offsets that center the shop frame on the 800x480 screen; draw uses the same values
		// minus 30 in y.
		int offx = (800 - tx_shangdianK.getRegionWidth()) / 2;
		int offy = (480 - tx_shangdianK.getRegionHeight()) / 2;
		for (int i = 0; i < rectSHOP_box.length; i++) {

			// Hit boxes match where drawIcon_S draws each slot in local coordinates: column i%6
			// steps 75 right, row i/6 steps 75 down and 3 left. For slot 7 (column 1, row 1) this
			// gives x = offx+89, y = offy+146.
			rectSHOP_box[i] = new Rectangle(offx+17 + ((i%6) * 75)-(i/6)*3, offy+251
					- ((i /6) * 75)-30,// y坐標
					76,// 寬
					73);// 高
		}

		rect_top = new Rectangle[3];// 頂部
		for (int i = 0; i < rect_top.length; i++) {
			// The 30 subtracted here matches the -30 y offset that draw passes to drawShopK, which
			// draws the tabs at y+338.
			rect_top[i] = new Rectangle(offx + 14 + (i * 90), offy+338-30, 87,
					41);
		}

		// Indexed by item id from Shop_Data.ShopICON, not by slot.
		tx_Icon_L = new TextureRegion[46];// ICON LARGE
		tx_Icon_S = new TextureRegion[46];// ICON SMALL
		for (int i = 0; i < tx_Icon_L.length; i++) {
			tx_Icon_L[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON
					.findRegion("" + i);

			tx_Icon_S[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON
					.findRegion("s" + i);
		}

		tx_xzxg = new TextureRegion[3];
		for (int i = 0; i < tx_xzxg.length; i++) {
			tx_xzxg[i] = RestMenu_SCREEN.restmenu_screen.tlas_xzxg
					.findRegion("icon" + (i + 1));
		}

		this.addActor(im_Buy);
		this.addActor(im_back);
		this.addActor(im_addJinBi);
		this.addActor(im_addTiLi);
		addListener();
		initSHuXing();

		// rest() needs the rectangles, regions and im_Buy created above, so it comes last.
		rest();
	}

	private void addListener() {
		// Each button shrinks on press and acts in touchUp; touchUp runs on the release after the
		// press even when the pointer has left the image.
		im_back.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				im_back.setOrigin(im_back.getWidth() / 2,
						im_back.getHeight() / 2);
				im_back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				im_back.setScale(1f);
				RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		im_Buy.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Origin at the right edge, so the button shrinks toward the screen edge it sits
				// on.
				im_Buy.setOrigin(im_Buy.getWidth(), im_Buy.getHeight() / 2);
				im_Buy.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_Buy.setScale(1f);
				Buy();

				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		im_addJinBi.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight() / 2);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				im_addJinBi.setScale(1f);
				buyJinQian();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			// Gold and stamina purchases are handled by MainActivity; this panel only triggers
			// them.
			private void buyJinQian() {

				MainActivity.buyJinQian();
				
			}

		});
		
		
		im_addTiLi.addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight() / 2);
				im_addTiLi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				im_addTiLi.setScale(1f);
				buyTiLi();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			private void buyTiLi() {
				MainActivity.buyTiLi();
			}

		});

		this.setBounds(0, 0, 800, 480);
		// Whole-panel listener; x and y arrive in local coordinates, so the rectangles stay valid
		// while the panel slides.
		this.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
		
				// Switching tabs resets the selection to the first slot of the new page.
				for (int i = 0; i < 3; i++) {
					if (rect_top[i].contains(x, y)) {
						TOP_PAG = i;
						TOP_Index = 0;
						getMoneyName();
						setIsBuy();
						MyMusic.getMusic().playSound(1);
					}
				}

				// A slot past the page's item count can still be selected; getMoneyName then
				// clears the texts and setIsBuy disables buying.
				for (int i = 0; i < rectSHOP_box.length; i++) {
					if (rectSHOP_box[i].contains(x, y)) {
						TOP_Index = i;
						getMoneyName();
						setIsBuy();
						MyMusic.getMusic().playSound(1);
					}
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	private void LinkSdk()
	{
		
		
		
	}
	
	/**
	 * Called whenever the panel opens: selects tab 0, slot 0, refreshes the buy state and replays
	 * the entry slide.
	 */
	public void rest() {

		TOP_PAG = 0;
		TOP_Index = 0;
		isNoMoney = false;
		getMoneyName();
		setIsBuy();
		MyaddAction();
	}

	/**
	 * clearActions first cancels a slide still running from an earlier open.
	 */
	private void MyaddAction() {
		clearActions();

		// MathUtils.random(2) returns 0, 1 or 2, so the panel enters from above, below or the
		// right.
		switch (MathUtils.random(2)) {
		case 0:
			setPosition(0, 480);
			break;

		case 1:
			setPosition(0, -480);
			break;

		case 2:
			setPosition(800, 0);
			break;

		}

		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));

	}

	/**
	 * Slides the buy button in from x=800; setIsBuy calls it only when the button changes to
	 * enabled.
	 */
	private void addAction() {
		im_Buy.clearActions();
		im_Buy.setPosition(800, 0);
		im_Buy.addAction(Actions.moveTo(800 - im_Buy.getWidth(), 0, 0.5f,
				Interpolation.pow5Out));
		im_Buy.setVisible(true);
	}

	/**
	 * Slides the button off to x=800; it stays visible but is untouchable.
	 */
	private void addAction_2() {
		im_Buy.clearActions();
		im_Buy.addAction(Actions.moveTo(800, 0, 0.5f, Interpolation.pow5Out));
		im_Buy.setVisible(true);
	}

	/**
	 * An out-of-range slot clears all three strings so the detail area is blank.
	 */
	private void getMoneyName() {
		if (TOP_Index > Shop_Data.ShopICON[TOP_PAG].length - 1) {
			money = "";
			Name = "";
			TXT = "";
		} else {
			money = ""
					+ Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
			Name = Ware_Data.getName_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
			TXT =Ware_Data.getTXT_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
		}
	}

	/**
	 * The price is not checked here; the button can be tapped only when setIsBuy found enough
	 * money.
	 */
	private void Buy() {
		if (TOP_Index <= Shop_Data.ShopICON[TOP_PAG].length - 1) {
			int useMoney = Ware_Data
					.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
			 // When getIsBagEmpty returns false the message is shown, and only item ids 27, 28 and
			 // 29 with a stock of 1 are still added.
			 if (!Bag_Data.getIsBagEmpty()) {
				 System.out.println("背包不足");
				 MyGdxGame.OpenMessage_AllUI("背包不足");
				 
				 if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 27) {
						if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
							Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
							Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
							Bag_Data.setMoney(-useMoney);
							MyGdxGame.OpenMessage_AllUI("购买成功");
						}
					}
					else if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 28) {
						if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
							Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
							Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
							Bag_Data.setMoney(-useMoney);
							MyGdxGame.OpenMessage_AllUI("购买成功");
						}
					}
					else if (Shop_Data.ShopICON[TOP_PAG][TOP_Index] == 29) {
						if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 1) {
							Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
							Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
							Bag_Data.setMoney(-useMoney);
							MyGdxGame.OpenMessage_AllUI("购买成功");
						}
					}
			 }else{
				 // A stock of 1 is decremented by setShopHasNum, and buying an item of type 0 also
				 // calls RenWu_Data.add_RenWu(4).
				 if(Shop_Data.shop_HasNum[TOP_PAG][TOP_Index]==1)
				 {
					Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
					Shop_Data.setShopHasNum(TOP_PAG, TOP_Index);
					Bag_Data.setMoney(-useMoney);
					MyGdxGame.OpenMessage_AllUI("购买成功");
					if (Ware_Data.getType_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]) == 0)
						RenWu_Data.add_RenWu(4);
				 }
				 else if(Shop_Data.shop_HasNum[TOP_PAG][TOP_Index]==-1)
				 {
					// A stock of -1 is never changed, so the item can be bought again and again.
					Bag_Data.AddBAG(Shop_Data.ShopICON[TOP_PAG][TOP_Index]);
					Bag_Data.setMoney(-useMoney);
					MyGdxGame.OpenMessage_AllUI("购买成功");
				 }else{
					// Any other stock value, such as 0 for sold out, only logs and buys nothing.
					System.out.println("商品位置" + "TOP_PAG="+TOP_PAG + " TOP_Index="+TOP_Index +"  ID="+
							Shop_Data.ShopICON[TOP_PAG][TOP_Index]+"  售空");
				 }
			 }

		}
		// Refreshes the button because the balance or stock may have changed.
		setIsBuy();
	}

	/**
	 * Buying is refused for an empty slot, too little money, or a stock of 0; the stock check runs
	 * only when the slot is in range. Since TOP_Index never exceeds 17, the TOP_Index<30 test
	 * always holds.
	 */
	private void setIsBuy() {
		boolean isBuy = true;
		isNoMoney = false;
		isShowMoney=true;
		if (TOP_Index > Shop_Data.ShopICON[TOP_PAG].length - 1) {
			isBuy = false;
		} else if (Bag_Data.getMoney() < Ware_Data
				.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index])&&TOP_Index<30) {
			isBuy = false;
			System.out.println("钱不足"
					+ "  Bag_Data.getMoney()=="
					+ Bag_Data.getMoney()
					+ "  Ware_Data.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]="
					+ Ware_Data
							.getMoney_ID(Shop_Data.ShopICON[TOP_PAG][TOP_Index]));
			isNoMoney = true;
		}

		if (isBuy == true) {
			if (Shop_Data.shop_HasNum[TOP_PAG][TOP_Index] == 0) {
				isBuy = false;
				System.out.println("售空");
				isShowMoney=false;
			}
		}

		// The touchable state tracks what is on screen, so the slide plays only when the state
		// flips and repeated taps do not restart it.
		if (isBuy == true) {
			System.out.println("可以买");
			if (im_Buy.getTouchable()!=Touchable.enabled) {
				im_Buy.setTouchable(Touchable.enabled);
				addAction();
			}
		} else {
			System.out.println("不能买");
			if (im_Buy.getTouchable()!=Touchable.disabled) {
				im_Buy.setTouchable(Touchable.disabled);
				addAction_2();
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		// The background ignores getX/getY and stays fixed while the rest of the panel slides.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		// Passing getX/getY makes the hand-drawn parts move with the entry slide, matching the
		// child images drawn by super.draw.
		drawShopK(batch, getX()+(800 - tx_shangdianK.getRegionWidth()) / 2,
				getY()+(480 - tx_shangdianK.getRegionHeight()) / 2-30f);
		
		drawShuXingAll(batch, getX()+470+(800 - tx_shangdianK.getRegionWidth()) / 2,
				getY()+87+(480 - tx_shangdianK.getRegionHeight()) / 2-30f);
		drawIconTxt(batch, getX()+(800 - tx_shangdianK.getRegionWidth()) / 2,
				getY()+(480 - tx_shangdianK.getRegionHeight()) / 2-30f);

		drawMoney(batch, getX()+0, 428+getY());

		super.draw(batch, parentAlpha);
	}

	/**
	 * Top bar: date, gold balance and stamina against its cap.
	 */
	private void drawMoney(SpriteBatch batch, float x, float y) {

		batch.draw(tx_moneyK, x, y);

		// Run_Day counts 360-day years of twelve 30-day months; Run_Day 400 gives month 2, day 11,
		// one year past the base year.
		int year = Sport_Data.Run_Day / 360 + 2014;
		int month = Sport_Data.Run_Day / 30 % 12 + 1;
		int day = Sport_Data.Run_Day % 30 + 1;
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), year + "/" + month+ "/" +day, x + 30, y

				+ 50 - 7, 110, Color.WHITE, 1f);

		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney()

				+ "", x +222 - 22, y + 50 - 7, 100, Color.WHITE, 1f);
		
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), player_Data.Player_TiLi+"/"+getTiLiMax()

		+ "", x +379 - 40, y + 50 - 7, 100, Color.WHITE, 1f);

	}

	/**
	 * Stamina cap is the type 0 power total plus 6, capped at 26: a total of 15 gives 21, a total
	 * of 25 gives 26.
	 */
	private int getTiLiMax()
	{
		
		int num=player_Data.getPlayer_AllPOWER_Type(0)+6;
		if(num>26)num=26;
		return num;
	}
	
	private void drawShopK(SpriteBatch batch, float x, float y) {
		batch.draw(tx_shangdianK, x, y);
		
		// The selected tab gets the tx_top region, the others tx_top_K.
		for (int i = 0; i < 3; i++) {
			if (i == TOP_PAG) {
				batch.draw(tx_top[i], x + 14 + (i * 90), y+338);
			} else {
				batch.draw(tx_top_K[i], x + 14 + (i * 90), y+338);
			}

		}

		drawIcon_S(batch, x, y);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),
				Bag_Data.getBagHasNum() + "/" + Bag_Data.getBagMaxNum(), x + 409,
				y + 360, 60, Color.WHITE, 1f);

		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), Name,
				x + 654, y + 347, 120, Color.WHITE, 1f);

		// The large icon and the power text are drawn only for a slot that holds an item.
		if (TOP_Index <= Shop_Data.ShopICON[TOP_PAG].length - 1) {
			batch.draw(tx_Icon_L[Shop_Data.ShopICON[TOP_PAG][TOP_Index]],
					x + 646, y + 131);
		}
		// Price shows white when affordable, red when setIsBuy set isNoMoney, and not at all when
		// sold out.
		if(isShowMoney)
		{
			if (isNoMoney == false) {
				MyFont.drawTextforMiddle(
						batch,
						MyFont.getNumFont(),
						money,
						x + 674 + 10,
						y + 117,
						70,
						Color.WHITE, 1f);
			} else {
				MyFont.drawTextforMiddle(
						batch,
						MyFont.getNumFont(),
						money,
						x + 674 + 10,
						y + 117,
						70,
						Color.RED, 1f);
			}
		}
		
		if (TOP_Index <= Shop_Data.ShopICON[TOP_PAG].length - 1) {
			MyFont.drawTextforLineLeft(
					batch,
					MyFont.getFont(),
					Ware_Data
							.getSt_POWER(Shop_Data.ShopICON[TOP_PAG][TOP_Index]),
							x+476+10, y+ 70, 133, Color.WHITE, 1f);
		}

	}
	
	
	
	// === 属性 ===
	private TextureRegion tx_lv;
	private TextureRegion tx_lvBuff;
	private TextureRegion tx_lvHalf;
	private TextureRegion tx_exp;
	private void initSHuXing()
	{
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvbuff");
		tx_lvHalf =RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvhalf");
		tx_exp =RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
		
	}
	private void drawShuXingAll(SpriteBatch batch,float x,float y)
	{
		drawShuXing(batch,x,y);
	}
	private void drawShuXing(SpriteBatch batch,float x,float y)
	{
		
	
		// Six power types, each row 45 px lower and 2 px further left than the one above.
		for (int i = 0; i < 6; i++) {
			 drawNengLi_LV(batch,i,x+56-i*2,y+229-i*45);
		}
	}

	/**
	 * Draws one power type as a row of 6 px marks, buff levels first and base levels after them,
	 * then an exp bar.
	 */
	private void drawNengLi_LV(SpriteBatch batch,int type,float x,float y)
	{
			int lv=player_Data.getPlayer_POWER_Type(type);
			int lvBuff=player_Data.getPlayer_POWER_Type_Buff(type);
			// Exp is scaled to a 0..1 bar width: 250 fills a quarter of the bar.
			float exp100=player_Data.Player_Exp[0][type]/1000.0f;
			for (int i = 0; i <lv+lvBuff; i++) {
				 // at most 20 level marks are drawn
				 if(i<=19)
				 {
				 if(i<lvBuff)
				 {
					 
					 batch.draw(tx_lvBuff, x+i*6,y+11);
				 }
				 else if(i<lvBuff+lv)
				 {
	
					 batch.draw(tx_lv, x+i*6,y+11);
					
				 }
				 }
			}
			
			// Origin 0,0 and x-scale exp100, so the bar grows from its left edge.
			batch.draw(tx_exp, x,y,0,0,tx_exp.getRegionWidth(),tx_exp.getRegionHeight(),exp100,1,0);
			
		
	}
	
	
	
	//=== 商品 ===
	private void drawIcon_S(SpriteBatch batch, float x, float y) {

		// Only as many slots as the page has items are drawn; the rest of the grid stays empty.
		for (int i = 0; i < Shop_Data.ShopICON[TOP_PAG].length; i++) {

			if (i == TOP_Index) {
				// Def.time_count/6 holds each highlight frame for 6 ticks; it is drawn before the
				// icon, so it sits under it.
				batch.draw(tx_xzxg[XZ[Def.time_count / 6 % XZ.length]], x + 17
						+ ((i % 6) * 75)- (i/6)*3, y + 251 - ((i / 6) * 75));
			}

			batch.draw(tx_Icon_S[Shop_Data.ShopICON[TOP_PAG][i]], x + 17
					+ ((i % 6) * 75) -(i/6)*3, y + 251 - ((i /6) * 75));
			// A stock of 0 gets the sold-out overlay on top of the icon.
			if (Shop_Data.shop_HasNum[TOP_PAG][i] == 0) {
				batch.draw(tx_shouGuang, x + 17 + ((i % 6) * 75)-(i/6)*3, y + 251
						- ((i / 6) * 75));
			}
		}

	}

	/**
	 * Description of the selected item, wrapped to a 434 px wide column.
	 */
	private void drawIconTxt(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), TXT, x + 21,
				y + 82, 434, Color.WHITE, 1f);
		
	}

	/**
	 * The star effect is advanced here because draw only renders it.
	 */
	@Override
	public void act(float delta) {

		MyGdxGame.star_eff.act();
		super.act(delta);
	}

	/**
	 * Removes the four buttons and this group from the stage and drops the panel's listeners and
	 * actions.
	 */
	@Override
	public void dispose() {
		im_Buy.clearActions();
		im_Buy.remove();
		im_back.clearActions();
		im_back.remove();
		im_addJinBi.clearActions();
		im_addJinBi.remove();
		im_addTiLi.clearActions();
		im_addTiLi.remove();
		this.getListeners().clear();
		this.clearActions();
		remove();
	}
}
