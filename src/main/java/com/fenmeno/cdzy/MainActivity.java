/*
 * Hosts the game inside an Android activity and connects it to the payment SDK for stamina (TiLi)
 * and game-money purchases. onCreate builds the purchase dialogs and a Handler, then starts
 * MyGdxGame. The static methods buyTiLi, buyCoin, buyJinQian and ActivityExit post message codes
 * to that Handler, which shows a dialog or a toast, or exits the game. A confirmed choice becomes
 * a payCode sent through SdkPay.toPay. paySuccess maps the id it receives back to an amount,
 * updates player_Data or Bag_Data, and calls MyRms.rms.save(). Both dialogs share the select index
 * and the builderIsShowing flag.
 */
package com.fenmeno.cdzy;

import RMS.MyRms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.midedex.tall_sdk.activitylifecycle.ActivityLifeCycleSdk;
import com.midedex.tall_sdk.activitylifecycle.SdkInitCallBack;
import com.midedex.tall_sdk.game.SdkGame;
import com.midedex.tall_sdk.pay.PayCallBack;
import com.midedex.tall_sdk.pay.SdkPay;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

@SuppressLint("NewApi") public class MainActivity extends AndroidApplication {
	   /**
     * 这是Android游戏入口，如果想添加其他移动SDK等可以在这里
     */

	private SdkPay mSdkPay;
	private SdkGame sdkGame;
	private ActivityLifeCycleSdk mActivityLifeCycleSdk;

	/**
	 * Set in onCreate; the Handler's toast for message 2 uses it.
	 */
	private static Context context;

	/**
	 * Cleared when the 100-money package is paid for, after which the coin dialog refuses that
	 * package with a once-only toast.
	 */
	public static boolean money100 = true;

	/**
	 * Pay ids sent to SdkPay.toPay: 1 to 8 are the money packages in coin-dialog order, and 9 to
	 * 14 are the stamina packages in stamina-dialog order. paySuccess compares the id it receives
	 * with these same constants.
	 */
	static final String Paycode_buy100Money = "1";
	static final String Paycode_buy2040Money = "2";
	static final String Paycode_buy4160Money = "3";
	static final String Paycode_buy6360Money = "4";
	static final String Paycode_buy8640Money = "5";
	static final String Paycode_buy11000Money = "6";
	static final String Paycode_buy17250Money = "7";
	static final String Paycode_buy24000Money = "8";
	static final String Paycode_buy1TiLi = "9";
	static final String Paycode_buy2TiLi = "10";
	static final String Paycode_buy4TiLi = "11";
	static final String Paycode_buy5TiLi = "12";
	static final String Paycode_buy7TiLi = "13";
	static final String Paycode_buy10TiLi = "14";

	/**
	 * Posts code 100, so sdkGame.exitGame runs on the Handler's thread. Like the other static
	 * entry points, it needs onCreate to have assigned handler first.
	 */
	public static void ActivityExit() {
		handler.sendEmptyMessage(100);
	}
	/**
	 * Holds the code for the last confirmed purchase; the payment call reads it right after it is
	 * set.
	 */
	static String payCode = "";

	public static Activity mActivity;
	
	
	@Override
	public void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mActivityLifeCycleSdk=new ActivityLifeCycleSdk();
		mSdkPay=new SdkPay();
		sdkGame=new SdkGame();

		context=this;
		mActivity = this;

		// Stamina dialog: the row in select maps to the points bought (row 0 gives 1, 1 gives 2, 2
		// gives 4, 3 gives 5, 4 gives 7, 5 gives 10). checkTiLi then decides whether to pay at
		// once or to confirm a loss of points first.
		tiliBuilder = new AlertDialog.Builder(this);
		tiliBuilder.setTitle("请您选择购买的体力套餐");
		final String[] coinSet = {"2元   恢复1点体力", "4元   恢复2点体力", "6元   恢复4点体力",
				"8元   恢复5点体力", "10元   恢复7点体力", "15元   恢复10点体力"};
		tiliBuilder.setSingleChoiceItems(coinSet, 0,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Only records the highlighted row; nothing is bought until the positive
						// button is pressed.
						select = which;
					}
				});
		tiliBuilder.setPositiveButton("购  买",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// select holds the last highlighted row, or 0, the value the Handler set
						// when it showed the dialog.
						String msg=coinSet[select];
						if(select==0){
							checkTiLi(1,msg);
						}else if(select==1){
							checkTiLi(2,msg);
						}else if(select==2){
							checkTiLi(4,msg);
						}else if(select==3){
							checkTiLi(5,msg);
						}else if(select==4){
							checkTiLi(7,msg);
						}else if(select==5){
							checkTiLi(10,msg);
						}

					}
				});
		tiliBuilder.setNegativeButton("取  消", null);
		// Clearing the flag on any dismissal, by buying or by cancelling, lets the Handler open a
		// purchase dialog again.
		tiliBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface arg0) {
				builderIsShowing = false;
			}
		});

		coinBuilder = new AlertDialog.Builder(this);
		coinBuilder.setTitle("请您选择购买的游戏金钱套餐");
		final String[] coinSet2 = {"0.01元  100游戏金钱",
				"2元     2040游戏金钱", "4元     4160游戏金钱",
				"6元     6360游戏金钱", "8元     8640游戏金钱",
				"10元    11000游戏金钱", "15元    17250游戏金钱",
				"20元    24000游戏金钱"};
		coinBuilder.setSingleChoiceItems(coinSet2, 0,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						select = which;
					}
				});
		coinBuilder.setPositiveButton("购  买",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Each package is refused if it would push the balance past 999999. For
						// example, a balance of 990000 plus 11000 gives 1001000, so row 5 shows
						// the toast and no payment starts.
						int money = Bag_Data.getMoney();
						if (select == 0) {
							if (money + 100 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币已满，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
							// The 100-money package can be bought once: money100 turns false in
							// paySuccess.
							if (!money100) {
								Toast.makeText(MainActivity.this,
										"该商品只能购买一次",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy100Money;
						} else if (select == 1) {
							if (money + 2040 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy2040Money;
						} else if (select == 2) {
							if (money + 4160 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy4160Money;
						} else if (select == 3) {
							if (money + 6360 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy6360Money;
						} else if (select == 4) {
							if (money + 8640 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy8640Money;
						} else if (select == 5) {
							if (money + 11000 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy11000Money;
						} else if (select == 6) {
							if (money + 17250 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy17250Money;
						} else if (select == 7) {
							if (money + 24000 > 999999) {
								Toast.makeText(MainActivity.this,
										"金币将超过最大值999999，无法购买。",
										Toast.LENGTH_SHORT).show();
								return;
							}
								payCode = Paycode_buy24000Money;
						}
						
						// Starts payment with the payCode just chosen; the result arrives through
						// the callback, not as a return value.
						mSdkPay.toPay(MainActivity.this, new PayCallBack() {
							
							public void paySuccess(String payId) {
								// The received id picks the amount passed to Bag_Data.setMoney. An
								// id that matches none of the money codes changes nothing, but the
								// save below still runs.
								if (payId.equals(Paycode_buy100Money)) {
									money100 = false;
									Bag_Data.setMoney(100);

								} else if (payId.equals(Paycode_buy2040Money)) {
									Bag_Data.setMoney(2040);

								} else if (payId.equals(Paycode_buy4160Money)) {
									Bag_Data.setMoney(4160);

								} else if (payId.equals(Paycode_buy6360Money)) {
									Bag_Data.setMoney(6360);

								} else if (payId.equals(Paycode_buy8640Money)) {
									Bag_Data.setMoney(8640);

								} else if (payId.equals(Paycode_buy11000Money)) {
									Bag_Data.setMoney(11000);

								} else if (payId.equals(Paycode_buy17250Money)) {
									Bag_Data.setMoney(17250);

								} else if (payId.equals(Paycode_buy24000Money)) {
									Bag_Data.setMoney(24000);

								}
								MyRms.rms.save();
							}
							
							// Failure does nothing here: no balance changes and no save.
							public void payFail(String payId) {
								
							}
						}, payCode);
						
					}
				});
		coinBuilder.setNegativeButton("取  消", null);
		coinBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface arg0) {
				builderIsShowing = false;
			}
		});

		// Reused for the overflow confirmation; checkTiLi sets its message and buttons again
		// before each show.
		bloodBuilder = new AlertDialog.Builder(this);

		// Created inside onCreate on the activity's thread, so every message it handles, and every
		// dialog or toast it opens, runs on that thread whichever thread calls the static senders.
		handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // builderIsShowing stops a second purchase dialog from opening over one
                        // already shown. select is reset to 0 to match each dialog's preselected
                        // row 0.
                        if (!builderIsShowing) {
                            builderIsShowing = true;
                            select = 0;
                            tiliBuilder.show();
                        }
                        break;
                    case 1:
                        if (!builderIsShowing) {
                            builderIsShowing = true;
                            select = 0;
                            coinBuilder.show();
                        }
                        break;
                    case 2:
                        // Code 2 comes from buyTiLi when stamina is already at its maximum.
                        Toast.makeText(context, "体力已满，无需购买。",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 100:
                    	sdkGame.exitGame(MainActivity.this);
                        break;
                }

            }
        };
        
        // Both callbacks are empty, so the result of initialisation has no effect on the activity.
        mActivityLifeCycleSdk.activityLifeCycle_onCreate(this, new SdkInitCallBack() {
			@Override
			public void initSuccess() {
			}
			@Override
			public void initFail() {
			}
		});
        
		// handler and the dialogs are all set before initialize starts the game, so static buy
		// calls made once the game runs find them assigned. useGL20 false leaves OpenGL ES 2.0
		// off.
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		initialize(new MyGdxGame(), cfg);

	}

	/**
	 * Sends code 0, which opens the stamina dialog, as buyTiLi does when stamina is below its
	 * maximum; buyJinQian sends 1 for the money dialog.
	 */
	public static void buyCoin() {
		Message message = Message.obtain();
		message.what = 0;
		handler.sendMessage(message);
	}

	public static void buyJinQian() {
		Message message = Message.obtain();
		message.what = 1;
		handler.sendMessage(message);
	}

	public static void buyCoinFaild() {
	}

	AlertDialog.Builder coinBuilder;
	AlertDialog.Builder bloodBuilder;
	AlertDialog.Builder tiliBuilder;

	/**
	 * Index of the highlighted row, shared by both purchase dialogs. Only one dialog is open at a
	 * time because of builderIsShowing.
	 */
	int select = 0;
	private static Handler handler;

	public boolean builderIsShowing = false;

	/**
	 * The maximum is power type 0 plus 6, capped at 26: a value of 15 gives 21, and a value of 25
	 * gives 31, so 26. At the maximum, code 2 shows a toast; otherwise code 0 opens the stamina
	 * dialog.
	 */
	public static void buyTiLi() {
		final int MAXTILI = Math.min(26, player_Data.getPlayer_AllPOWER_Type(0) + 6);
		if (player_Data.Player_TiLi == MAXTILI) {
			Message message = Message.obtain();
			message.what = 2;
			handler.sendMessage(message);
			return;
		}

		Message message = Message.obtain();
		message.what = 0;
		handler.sendMessage(message);

	}
	
	/**
	 * Adds purchased points but never past the same cap. At 20 of a 26 maximum, adding 10 leaves
	 * 26 and the other 4 are dropped.
	 */
	public static void addTiLi(int num){
		int MAXTILI = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		if (MAXTILI>26) {
			MAXTILI = 26;
		}
		if (player_Data.Player_TiLi + num <= MAXTILI) {
			player_Data.Player_TiLi += num;
		} else {
			player_Data.Player_TiLi = MAXTILI;
		}
		
	}
	
	/**
	 * Pays at once when the points fit under the cap. Otherwise a confirmation tells the player
	 * how many points will be lost and pays only if they accept; for example, 20 held plus 10
	 * bought against a cap of 26 loses 4.
	 */
	public void checkTiLi(int num,final String msg){
		int MAXTILI = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		if (MAXTILI>26) {
			MAXTILI = 26;
		}
		if (player_Data.Player_TiLi + num <= MAXTILI) {
			
			setBuyPayCode();
			
		} else {
			bloodBuilder
					.setMessage("购买"
							+ num
							+ "点体力"
							+ "加上角色当前"
							+ player_Data.Player_TiLi
							+ "点体力将超过角色当前最大"
							+ MAXTILI
							+ "点体力，超出的"
							+ (player_Data.Player_TiLi + num - MAXTILI)
							+ "点体力将不会返还。\n是否继续确认购买商品：“" + msg + "”？");
			DialogInterface.OnClickListener bloodOnClickListener = new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					setBuyPayCode();
				}
			};
			bloodBuilder.setPositiveButton("购买", bloodOnClickListener);
			bloodBuilder.setNegativeButton("取消", null);
			bloodBuilder.show();
		}
	}
	
	/**
	 * Reads select rather than a parameter, so it must run while select still holds the stamina
	 * dialog's row. Both callers reach it from that dialog's buy path.
	 */
	public void setBuyPayCode(){
		if (select == 0) {
			payCode = Paycode_buy1TiLi;
		} else if (select == 1) {
			payCode = Paycode_buy2TiLi;
		} else if (select == 2) {
			payCode = Paycode_buy4TiLi;
		} else if (select == 3) {
			payCode = Paycode_buy5TiLi;
		} else if (select == 4) {
			payCode = Paycode_buy7TiLi;
		} else if (select == 5) {
			payCode = Paycode_buy10TiLi;
		}
		mSdkPay.toPay(MainActivity.this, new PayCallBack() {
			
			public void paySuccess(String payId) {
				// Matches the paid id to its points. addTiLi applies the cap again at payment
				// time, because checkTiLi checked it before paying.
				if (payId.equals(Paycode_buy1TiLi)) {
					addTiLi(1);
				} else if (payId.equals(Paycode_buy2TiLi)) {
					addTiLi(2);
				} else if (payId.equals(Paycode_buy4TiLi)) {
					addTiLi(4);
				} else if (payId.equals(Paycode_buy5TiLi)) {
					addTiLi(5);
				} else if (payId.equals(Paycode_buy7TiLi)) {
					addTiLi(7);
				} else if (payId.equals(Paycode_buy10TiLi)) {
					addTiLi(10);
				}
				MyRms.rms.save();
			}
			
			public void payFail(String payId) {
				
			}
		}, payCode);
	}

}
