/*
 * Runs an 800x480 screen group where items move between a paged 15-cell bag and four equipment
 * slots, beside a character picture, a status animation, a power number and six stat rows.
 * loadFinish must run first: it fetches every region from the atlases on
 * RestMenu_SCREEN.restmenu_screen, builds the hit rectangles, installs the listeners and adds the
 * two buttons. Touches on the group are tested against those rectangles. Bag and slot contents
 * live in Bag_Data and are read back on every draw, while this class keeps only selection, drag
 * and double-tap state. rest reopens the view with a slide-in, and dispose detaches it.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.MyGdxGame;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.MyFont;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.npcdata.NpcData;
import com.fenmeno.cdzy.planegame.music.MyMusic;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.Buff_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Ware_Data;
import com.fenmeno.cdzy.sportdata.player_Data;
import com.fenmeno.cdzy.tools.Def;
import com.fenmeno.cdzy.tools.Num;

/**
 * load is empty, so all setup happens in loadFinish; draw, act and every touch handler assume it
 * has already run.
 */
public class RestMenu_ZB extends Group implements Disposable, LoadState {


    /**
     * Button that calls Bag_Data.setBagTrim; like im_back, it shrinks to 0.9 scale while pressed.
     */
    private Image im_zhengLi;
    /**
     * 当前物品的说明文字
     */
    private String st_iconText = "当前物品文字说明";
    private TextureRegion tx_body;
    private TextureRegion tx_clothes;
    private TextureRegion tx_head;
    private TextureRegion tx_bg;
    private TextureRegion[] tx_top_k;
    private TextureRegion[] tx_top_1;
    private TextureRegion[] tx_top_2;
    /**
     * 装备槽
     */
    private TextureRegion tx_zbK;
    private TextureRegion[] tx_zbL;
    private Image im_back;
    /**
     * 所有的物品图标
     */
    private TextureRegion[] tx_Icon_S;

    /**
     * Last drag point in this group's local coordinates, shared by bag and slot drags;
     * drawMoveIcon centres the dragged icon on it.
     */
    private float Move_x;
    private float Move_y;
    /**
     * Frame order for the selection highlight: indexed by (Def.time_count / 6) % 4, it plays
     * tx_xzxg frames 0,1,2,1, holding each frame for six counts.
     */
    private final int[] XZ = new int[]{0, 1, 2, 1};

    /**
     * 当前背包页，0-3
     */
    private int BAG_Pag = 0;
    /**
     * 背包格子索引，0-14
     */
    private int BAG_Index = 0;
    /**
     * 点击的位置
     */
    private Rectangle[] rect_top;
    /**
     * Hit areas of the four equipment slots. Touch up lets type 0 items into slot 0 only and type
     * 1 items into slots 1-3 only.
     */
    private Rectangle[] rect_zbl;
    private Rectangle rect_ZT;// 状态
    private Rectangle rect_ZH;// 综合
    /**
     * 背包ICON区域
     */
    private Rectangle[] rect_icon;
    /**
     * Three animated frames of the selection highlight, drawn over either the selected bag cell or
     * the selected slot.
     */
    private TextureRegion[] tx_xzxg;
    /**
     * True when the selection is a bag cell, false when it is a slot. It picks which highlight is
     * drawn and whether touch up shows text from setIconTxt or setZBIconTxt.
     */
    private boolean isBagXZK_ZBL = true;
    /**
     * 背包物品是否被按下
     */
    private boolean isTouch_Icon = false;

    /**
     * Set on touch down on a non-empty slot; touch up then checks for a drop onto a bag cell.
     */
    private boolean isTouch_ZB = false;
    /**
     * Slot last touched, 0-3; it stays selected until another slot is touched.
     */
    private int ZB_Index = 0;

    /**
     * 加成等级
     */
    private TextureRegion tx_lvBuff;
    private TextureRegion tx_lvHalf;
    private TextureRegion tx_lv;
    /**
     * 经验
     */
    private TextureRegion tx_exp;

    /**
     * Double-tap state for bag cells: the cell tapped last, the time of that tap, and a flag. Once
     * a double tap fires, the flag blocks dragging until the next touch up clears it.
     */
    private boolean Double_touchIcon = false;
    private long Double_TouchTime = 0;
    private int Double_Index = 0;

    /**
     * The same double-tap state, kept separately for the four slots.
     */
    private boolean Double_touchIcon_ZB = false;
    private long Double_TouchTime_ZB = 0;
    private int Double_Index_ZB = 0;

    /**
     * True only while a drag is in progress; drawMoveIcon draws the floating icon only when one of
     * these is set.
     */
    private boolean isMoveIocn = false;
    private boolean isMoveZB = false;

    /**
     * Item id under the selected bag cell and under the touched slot, -1 when empty. They index
     * tx_Icon_S while dragging.
     */
    private int Move_Icon_ID = -1;
    private int Move_ZB_ID = -1;
    /**
     * Ping-pong frame order for the status animation: with (Def.time_count / 3) % 8 it plays
     * frames 0,1,2,3,4,3,2,1.
     */
    private int zt_Farme[] = new int[]{0, 1, 2, 3, 4, 3, 2, 1};

    /**
     * Builds an empty group; no region, rectangle or listener exists until loadFinish.
     */
    public RestMenu_ZB() {
        super();
    }

    @Override
    public void load() {
    }

    /**
     * The order matters: regions and rectangles must exist before setShowPlayer and addlistener
     * use them, and the buttons are added after their listeners are set.
     */
    @Override
    public void loadFinish() {
        tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion("bj");
        tx_zbK = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("zbk");
        tx_top_k = new TextureRegion[4];
        tx_top_1 = new TextureRegion[4];
        tx_top_2 = new TextureRegion[4];
        tx_zbL = new TextureRegion[4];

        // For each of the four indices it fetches a locked tab (bagK), an unlocked tab (bag), a
        // selected tab (bagXZ) and a slot frame (zbl).
        for (int i = 0; i < 4; i++) {
            tx_top_k[i] = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("bagK" + i);
            tx_top_1[i] = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("bag" + i);
            tx_top_2[i] = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("bagXZ" + i);
            tx_zbL[i] = RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("zbl" + i);
        }

        im_zhengLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_ZB_UI.findRegion("zhengli"));
        im_zhengLi.setPosition(338, 394);
        im_back = new Image(PublicRes.tx_back);
        // Pins the back button to the top-right corner of the 800x480 area.
        im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

        rect_top = new Rectangle[4];
        rect_icon = new Rectangle[15];
        rect_zbl = new Rectangle[4];
        int offx = 0;
        // Tabs are 62 px wide starting at x=36. The slot gap is 96 after slot 0 and 92 after the
        // others, which puts the slots at x 36, 132, 224 and 316.
        for (int i = 0; i < 4; i++) {
            rect_top[i] = new Rectangle();
            rect_top[i].set(36 + i * 62, 394, 62, 40);
            rect_zbl[i] = new Rectangle();
            rect_zbl[i].set(36 + offx, 20, 73, 71);
            if (i == 0) {
                offx += 96;
            } else {
                offx += 92;
            }
        }
        rect_ZT = new Rectangle();
        rect_ZT.set(516, 14, 80, 80);
        rect_ZH = new Rectangle();
        rect_ZH.set(429, 14, 80, 80);

        int sX = 17;
        // First row top at y = 480 - 110 - 69 = 301.
        int sY = 480 - 110 - 69;
        for (int i = 0; i < 15; i++) {
            rect_icon[i] = new Rectangle();
            // Five columns of 75 px and three rows of 74 px, with each row 3 px further left. For
            // example, i=7 is column 2, row 1: x = 17 + 150 - 3 = 164, y = 301 - 74 = 227.
            rect_icon[i].set(sX + (i % 5) * 75 - (i / 5) * 3, sY - (i / 5) * 74, 75, 73);
        }
        // Item ids index this array directly, so any id shown in the bag or a slot must be in
        // 0-45.
        tx_Icon_S = new TextureRegion[46];
        for (int i = 0; i < 46; i++) {
            tx_Icon_S[i] = RestMenu_SCREEN.restmenu_screen.tlas_ShopICON.findRegion("s" + i);
        }
        tx_xzxg = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            tx_xzxg[i] = RestMenu_SCREEN.restmenu_screen.tlas_xzxg.findRegion("icon" + (i + 1));
        }
        isTouch_Icon = false;

        // Loads head, body and clothes from NpcData before the first draw, which draws tx_body and
        // tx_head unconditionally.
        setShowPlayer();
        addlistener();

        addActor(im_zhengLi);
        addActor(im_back);
        // Loads the stat-row regions; drawNengLi_LV needs them.
        initSHuXing();
    }

    private void addlistener() {
        im_zhengLi.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                im_zhengLi.setOrigin(im_zhengLi.getWidth() / 2, im_zhengLi.getHeight() / 2);
                im_zhengLi.setScale(0.9f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                im_zhengLi.setScale(1f);
                // After setBagTrim, zhengLi moves the selection back to page 0, cell 0, so the
                // selection and its text match the bag's new contents.
                Bag_Data.setBagTrim();
                zhengLi();
                MyMusic.getMusic().playSound(0);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        im_back.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
                im_back.setScale(0.9f);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                im_back.setScale(1f);
                // Leaves this view through the screen's Open_XunLianShi, passing null.
                RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
                MyMusic.getMusic().playSound(7);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Gives the group a full-screen size. A scene2d Group only hits itself inside its width
        // and height, so without this its listener would receive no touches.
        this.setBounds(0, 0, 800, 480);
        this.addListener(new ClickListener() {
            // Tests the touch against the status and power icons, then the 15 cells, the four
            // slots and the four tabs in turn. The super call returns true for the primary button,
            // so drag and up events come back to this listener.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 点击状态
                if (rect_ZT.contains(x, y)) {
                    openZT_Message();
                    MyMusic.getMusic().playSound(0);
                } else if (rect_ZH.contains(x, y)) {
                    openZH_Message();
                    MyMusic.getMusic().playSound(0);
                }
                // 点击背包ICON
                for (int i = 0; i < 15; i++) {
                    // Any touched cell becomes the bag selection, even an empty one; drag and
                    // double-tap handling only run when it holds an item.
                    if (rect_icon[i].contains(x, y)) {
                        MyMusic.getMusic().playSound(1);
                        isBagXZK_ZBL = true;
                        BAG_Index = i;
                        Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
                        if (Move_Icon_ID != -1) {
                            isTouch_Icon = true;

                            //双击
                            if (Double_Index == i) {

                                // A second tap on the same cell within 200 ms counts as a double
                                // tap, and each tap resets the timer. Double_Index starts at 0, so
                                // a first tap on cell 0 measures time from 0, gets an elapsed time
                                // far above 200 and only records the time. The != test skips a
                                // repeat in the same millisecond.
                                if (!Double_touchIcon && System.currentTimeMillis() != Double_TouchTime) {
                                    long time = System.currentTimeMillis() - Double_TouchTime;
                                    Double_TouchTime = System.currentTimeMillis();
                                    if (time < 200) {
                                        Double_touchIcon = true;
                                        System.out.println("time=" + time);
                                        //双击到装备栏
                                        if (Ware_Data.getType_ID(Move_Icon_ID) == 0) {
                                            // Clothing goes to slot 0. If the slot is empty, the
                                            // item leaves the bag. Otherwise the two swap, and the
                                            // old clothing takes the same bag cell.
                                            if (Bag_Data.getPlayerZB_ID(0) == -1) {
                                                Bag_Data.setZB(0, Move_Icon_ID);
                                                Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
                                                setShowPlayer_Clothes();
                                                // Each break leaves the 15-cell loop, so no later
                                                // cell is tested for this touch.
                                                break;
                                            } else {
                                                // 交换
                                                int zbID = Bag_Data.getPlayerZB_ID(0);
                                                Bag_Data.setZB(0, Move_Icon_ID);
                                                Bag_Data.setBag_index(BAG_Pag, BAG_Index, zbID);
                                                setShowPlayer_Clothes();
                                                break;
                                            }
                                        } else if (Ware_Data.getType_ID(Move_Icon_ID) == 1) {
                                            // Type 1 items go to the first empty slot Bag_Data
                                            // reports, and a message is shown when none is free.
                                            if (Bag_Data.getZB_PartEmpty_Index() != -1) {
                                                Bag_Data.setZB(Bag_Data.getZB_PartEmpty_Index(), Move_Icon_ID);
                                                Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
                                                break;
                                            } else {
                                                MyGdxGame.OpenMessage_AllUI("配件栏已满");
                                                break;
                                            }
                                        } else if (Ware_Data.getType_ID(Move_Icon_ID) == 2) {
                                            // Type 2 items with use id 1 are consumed: the status
                                            // changes, the cell is emptied, a message is shown and
                                            // RenWu_Data.add_RenWu(14) is called.
                                            if (Ware_Data.getUse_ID(Move_Icon_ID) == 1) {
                                                setUse_JiaoNang(Move_Icon_ID);
                                                Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
                                                MyGdxGame.OpenMessage_AllUI("使用成功！状态已更变！");
                                                RenWu_Data.add_RenWu(14);
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // A tap on a different cell starts a new tap pair there, with no
                                // double tap possible on this touch.
                                Double_Index = i;
                                Double_TouchTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
                // 点击装备栏
                for (int i = 0; i < 4; i++) {
                    if (rect_zbl[i].contains(x, y)) {
                        MyMusic.getMusic().playSound(1);
                        ZB_Index = i;
                        isBagXZK_ZBL = false;
                        // Unlike the bag, slot tap timing is tracked even when the slot is empty;
                        // only isTouch_ZB depends on the slot holding an item.
                        Move_ZB_ID = Bag_Data.getPlayerZB_ID(ZB_Index);
                        if (Move_ZB_ID != -1) {
                            isTouch_ZB = true;
                        }

                        //双击
                        if (Double_Index_ZB == i) {

                            if (!Double_touchIcon_ZB && System.currentTimeMillis() != Double_TouchTime_ZB) {
                                long time = System.currentTimeMillis() - Double_TouchTime_ZB;
                                Double_TouchTime_ZB = System.currentTimeMillis();
                                if (time < 200) {
                                    Double_touchIcon_ZB = true;
                                    System.out.println("time=" + time);
                                    //双击到背包栏
                                    if (Bag_Data.getIsBagEmpty()) {
                                        // The slot is only emptied if the bag reports free space.
                                        // Here Double_Index_ZB equals i, so the slot cleared is
                                        // the one tapped.
                                        Bag_Data.AddBAG(Move_ZB_ID);
                                        System.out.println("添加成功");
                                        Bag_Data.setZB(Double_Index_ZB, -1);
                                        setShowPlayer_Clothes();
                                        break;
                                    } else {
                                        System.out.println("背包已满,添加失败");
                                        MyGdxGame.OpenMessage_AllUI("背包已满");
                                        break;
                                    }
                                }
                            }
                        } else {
                            Double_Index_ZB = i;
                            Double_TouchTime_ZB = System.currentTimeMillis();
                        }

                    }
                }

                // 点击背包页签,切换背包
                for (int i = 0; i < 4; i++) {
                    if (rect_top[i].contains(x, y)) {
                        MyMusic.getMusic().playSound(1);
                        // Only tabs below Bag_Data.getBagNum() open. Switching clears every touch
                        // and drag flag and selects cell 0 of the new page.
                        if (i < Bag_Data.getBagNum()) {
                            BAG_Pag = i;
                            isTouch_ZB = false;
                            isTouch_Icon = false;
                            isMoveIocn = false;
                            isMoveZB = false;
                            BAG_Index = 0;
                            Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
                            setIconTxt();

                        } else {
                            MyGdxGame.OpenMessage_AllUI("背包未开启,请在商店购买更多背包!");
                        }

                    }
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // 只有当没有双击的情况才做移动
                if (!Double_touchIcon && !Double_touchIcon_ZB) {
                    // Both sources share Move_x and Move_y; the flags decide which icon
                    // drawMoveIcon shows.
                    if (isTouch_Icon) {
                        isMoveIocn = true;
                        Move_x = x;
                        Move_y = y;
                    }
                    if (isTouch_ZB) {
                        isMoveZB = true;
                        Move_x = x;
                        Move_y = y;
                    }
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // If a double tap fired during this press, the else branch only clears state and
                // no drop is processed.
                if (!Double_touchIcon && !Double_touchIcon_ZB) {

                    if (isMoveIocn) {
                        isMoveIocn = false;
                    }
                    if (isMoveZB) {
                        isMoveZB = false;
                    }
                    // 从背包移动到装备栏
                    if (isTouch_Icon) {

                        // Releasing over a bag cell passes the old and new cell to
                        // Bag_Data.ChangeBag, and the selection follows to the target cell.
                        // Releasing on the same cell passes equal indices.
                        for (int i = 0; i < 15; i++) {
                            if (rect_icon[i].contains(x, y)) {

                                Bag_Data.ChangeBag(BAG_Pag, BAG_Index, i);
                                BAG_Index = i;
                                Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
                                setIconTxt();
                            }
                        }

                        for (int i = 0; i < 4; i++) {
                            if (rect_zbl[i].contains(x, y)) {
                                // 背包物品是服装
                                if (Ware_Data.getType_ID(Move_Icon_ID) == 0) {
                                    // Clothing dropped on slots 1-3 changes nothing.
                                    if (i == 0) {
                                        if (Bag_Data.getPlayerZB_ID(0) == -1) {
                                            Bag_Data.setZB(0, Move_Icon_ID);
                                            Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
                                            setShowPlayer_Clothes();
                                        } else {
                                            // 交换
                                            int zbID = Bag_Data.getPlayerZB_ID(0);
                                            Bag_Data.setZB(0, Move_Icon_ID);
                                            Bag_Data.setBag_index(BAG_Pag, BAG_Index, zbID);
                                            setShowPlayer_Clothes();
                                        }
                                    }

                                } else if (Ware_Data.getType_ID(Move_Icon_ID) == 1 && i != 0) {
                                    // 配件类
                                    if (Bag_Data.getPlayerZB_ID(i) == -1) {
                                        // Type 1 items dropped on slots 1-3 fill an empty slot or
                                        // swap with its item, which goes back into the source
                                        // cell.
                                        Bag_Data.setZB(i, Move_Icon_ID);
                                        Bag_Data.RemoveBag(BAG_Pag, BAG_Index);
                                    } else {
                                        // 交换
                                        int zbID = Bag_Data.getPlayerZB_ID(i);
                                        Bag_Data.setZB(i, Move_Icon_ID);
                                        Bag_Data.setBag_index(BAG_Pag, BAG_Index, zbID);
                                    }
                                }

                                // The source cell now holds nothing or the swapped-out item, so
                                // the selection text is read again.
                                Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
                                setIconTxt();
                            }
                        }
                        isTouch_Icon = false;
                    }

                    // A slot item moves only onto an empty cell. An occupied target is just
                    // selected, and the item stays in its slot.
                    if (isTouch_ZB) {
                        for (int i = 0; i < 15; i++) {
                            if (rect_icon[i].contains(x, y)) {
                                if (Bag_Data.getBagID(BAG_Pag, i) == -1) {
                                    Bag_Data.setBag_index(BAG_Pag, i, Move_ZB_ID);
                                    Bag_Data.setZB(ZB_Index, -1);
                                    setShowPlayer_Clothes();
                                }
                                BAG_Index = i;
                                Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
                                setIconTxt();
                            }
                        }
                        isTouch_ZB = false;
                    }
                } else {
                    // Ends a double-tap press so the next touch starts clean.
                    Double_touchIcon = false;
                    Double_touchIcon_ZB = false;
                    isTouch_Icon = false;
                    isTouch_ZB = false;
                    isMoveIocn = false;
                    isMoveZB = false;
                }
                // Refreshes the description from whichever side was touched last.
                if (isBagXZK_ZBL) {
                    setIconTxt();
                } else {
                    setZBIconTxt();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Called when the view is shown again: selects page 0, cell 0, refreshes the text and starts
     * the slide-in.
     */
    public void rest() {
        BAG_Pag = 0;
        BAG_Index = 0;
        Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
        setIconTxt();
        addAction();
    }

    /**
     * Same reset as rest but without the slide-in; the trim button calls it after
     * Bag_Data.setBagTrim.
     */
    public void zhengLi() {
        BAG_Pag = 0;
        BAG_Index = 0;
        Move_Icon_ID = Bag_Data.getBagID(BAG_Pag, BAG_Index);
        setIconTxt();
    }

    private void addAction() {
        clearActions();
        // MathUtils.random(3) returns 0 to 3 inclusive, so each of the four off-screen starts
        // (above, below, right, left) can occur. The group then eases to 0,0 over one second.
        switch (MathUtils.random(3)) {
            case 0:
                setPosition(0, 480);
                break;
            case 1:
                setPosition(0, -480);
                break;
            case 2:
                setPosition(800, 0);
                break;
            case 3:
                setPosition(-800, 0);
                break;
        }

        addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
    }

    /**
     * Region names join the npcExternal values as text; for example, values 1, 0 and 2 give
     * "head102" and "body10".
     */
    private void setShowPlayer() {
        tx_head = RestMenu_SCREEN.restmenu_screen.tlas_head
                .findRegion("head" + NpcData.npcExternal[0][0] + NpcData.npcExternal[0][1] + NpcData.npcExternal[0][2]);
        tx_body = RestMenu_SCREEN.restmenu_screen.tlas_body
                .findRegion("body" + NpcData.npcExternal[0][0] + NpcData.npcExternal[0][1]);
        setShowPlayer_Clothes();
    }

    /**
     * Called after each change to slot 0. NpcData.npcExternal[0][3] picks the clothes region, with
     * -1 leaving none. rm_XLS.setShowPlayer then refreshes the other view's picture too.
     */
    private void setShowPlayer_Clothes() {
        // -1 表示未穿服装
        System.out.println("角色换装--" + NpcData.npcExternal[0][3]);
        if (NpcData.npcExternal[0][3] == -1) {
            tx_clothes = null;
        } else {
            tx_clothes = RestMenu_SCREEN.restmenu_screen.tlas_clothes
                    .findRegion("clothes" + NpcData.npcExternal[0][0] + NpcData.npcExternal[0][3]);
        }
        RestMenu_SCREEN.restmenu_screen.rm_XLS.setShowPlayer();
    }

    /**
     * Text for the selected bag item, or an empty string for an empty cell.
     */
    private void setIconTxt() {
        if (Move_Icon_ID != -1) {
            st_iconText = Ware_Data.getSt_POWER(Move_Icon_ID);
        } else {
            st_iconText = "";
        }
    }

    /**
     * Reads the slot again rather than Move_ZB_ID, so the text reflects the slot after any drop.
     */
    private void setZBIconTxt() {
        int id = Bag_Data.getPlayerZB_ID(ZB_Index);
        if (id != -1) {
            st_iconText = Ware_Data.getSt_POWER(id);
        } else {
            st_iconText = "";
        }
    }

    /**
     * 使用中的材料到角色状态上
     *
     * @param id
     */
    private void setUse_JiaoNang(int id) {
        // 根据材料ID更变状态
        switch (id) {
            // Ids 42, 43 and 44 set Player_ZT[0] to 2, 1 and 0. Player_ZT[1] gets a random 1 to 3
            // inclusive. Any other id leaves Buff_Data unchanged.
            case 42:
                Buff_Data.Player_ZT[0] = 2;
                Buff_Data.Player_ZT[1] = MathUtils.random(1, 3);
                break;
            case 43:
                Buff_Data.Player_ZT[0] = 1;
                Buff_Data.Player_ZT[1] = MathUtils.random(1, 3);
                break;
            case 44:
                Buff_Data.Player_ZT[0] = 0;
                Buff_Data.Player_ZT[1] = MathUtils.random(1, 3);
                break;
        }

    }

    /**
     * 状态信息
     */
    private void openZT_Message() {
        // Shows one message for each status value 0 to 4, the same index drawZhuangTai uses to
        // pick its frames.
        switch (Buff_Data.Player_ZT[0]) {
            case 0:
                MyGdxGame.OpenMessage_AllUI("当前状态为<超水平>");
                break;
            case 1:
                MyGdxGame.OpenMessage_AllUI("当前状态为<积极>");
                break;
            case 2:
                MyGdxGame.OpenMessage_AllUI("当前状态为<正常>");
                break;
            case 3:
                MyGdxGame.OpenMessage_AllUI("当前状态为<失落>");
                break;
            case 4:
                MyGdxGame.OpenMessage_AllUI("当前状态为<差到底>");
                break;
        }
    }

    /**
     * 综合实力详情
     */
    private void openZH_Message() {
        // Adds 18 to player_Data.getPlayer_POWER(), the same figure drawMaxPower displays; keep
        // the two in step.
        MyGdxGame.OpenMessage_AllUI("当前综合实力为:" + (player_Data.getPlayer_POWER() + 18));
    }

    /**
     * The background and star effect are drawn at fixed screen positions, while the panels add
     * getX() and getY(). During the slide-in, only the panels move.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // 绘制背景
        batch.draw(tx_bg, 0, 0);
        MyGdxGame.star_eff.draw(batch);
        drawUI(batch, 20 + getX(), getY() + 10);
        drawPlayer(batch, 620 + getX(), getY() + 10);
        drawShuXingAll(batch, 426 + getX(), 97 + getY());
        super.draw(batch, parentAlpha);
    }

    /**
     * Draw order sets layering: frame, tabs, bag icons, text, slots, then the dragged icon above
     * all of them, then power and status.
     */
    private void drawUI(SpriteBatch batch, float x, float y) {
        batch.draw(tx_zbK, x, y);
        // 绘制背包头像
        drawTop(batch, x, y);
        // 绘制背包所有ICON
        drawBagICON(batch, x, y);

        drawIconText(batch, x, y);
        // 绘制装备上面的
        drawZBlan(batch, x, y);
        drawMoveIcon(batch, x, y);
        // 绘制最大实力
        drawMaxPower(batch, 416 + x, 39 + y);
        // 绘制状态
        drawZhuangTai(batch, 500 + x, 12 + y);
    }

    /**
     * Left-aligned description wrapped to 360 px, placed above the bag grid.
     */
    private void drawIconText(SpriteBatch batch, float x, float y) {
        MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), st_iconText, x + 18, y + 138, 360,
                Color.WHITE, 1);
    }

    /**
     * Tabs are drawn 61 px apart. Pages at or beyond getBagNum() show the locked texture, the
     * current page the selected one and the rest the normal one.
     */
    private void drawTop(SpriteBatch batch, float x, float y) {
        for (int i = 0; i < 4; i++) {
            if (i < Bag_Data.getBagNum()) {
                if (i == BAG_Pag) {
                    batch.draw(tx_top_2[i], x + 17 + i * 61, y + 384);
                } else {
                    batch.draw(tx_top_1[i], x + 17 + i * 61, y + 384);
                }
            } else {
                batch.draw(tx_top_k[i], x + 17 + i * 61, y + 384);
            }
        }
    }

    /**
     * 绘制装备bar
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawZBlan(SpriteBatch batch, float x, float y) {
        // Uses getX() and getY() plus the hit rectangles rather than the x and y arguments. The
        // slot frame is drawn last, 5 px lower, over the icon.
        for (int i = 0; i < 4; i++) {
            // 绘制选中框
            if (!isBagXZK_ZBL) {
                if (i == ZB_Index) {
                    batch.draw(tx_xzxg[XZ[(Def.time_count / 6) % XZ.length]], getX() + rect_zbl[i].getX(), getY() + rect_zbl[i].getY());
                }
            }
            // 绘制ICON
            if (Bag_Data.getPlayerZB_ID(i) != -1) {
                if (i == 0) {
                    batch.draw(tx_Icon_S[Bag_Data.getPlayerZB_ID(i)], getX() + rect_zbl[i].getX(), getY() + rect_zbl[i].getY());
                } else {
                    batch.draw(tx_Icon_S[Bag_Data.getPlayerZB_ID(i)], getX() + rect_zbl[i].getX(), getY() + rect_zbl[i].getY());
                }
            }
            batch.draw(tx_zbL[i], getX() + rect_zbl[i].getX(), getY() + rect_zbl[i].getY() - 5);
        }
    }

    /**
     * Clothes are drawn over the body when set; the head sits 28 px left and 143 px up.
     */
    private void drawPlayer(SpriteBatch batch, float x, float y) {
        batch.draw(tx_body, x + 0, y + 0);
        if (tx_clothes != null) {
            batch.draw(tx_clothes, x + 0, y + 0);
        }
        batch.draw(tx_head, x - 28, 143 + y);
    }

    /**
     * 背包绘制区
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawBagICON(SpriteBatch batch, float x, float y) {
        // Reads Bag_Data.MyBag[page][cell] directly each frame, so bag changes show without any
        // refresh call here.
        for (int i = 0; i < 15; i++) {
            // 绘制框
            if (i == BAG_Index) {
                if (isBagXZK_ZBL) {
                    batch.draw(tx_xzxg[XZ[(Def.time_count / 6) % XZ.length]], rect_icon[i].getX() + x,
                            rect_icon[i].getY() + y);
                }
            }
            if (Bag_Data.MyBag[BAG_Pag][i] != -1) {
                batch.draw(tx_Icon_S[Bag_Data.MyBag[BAG_Pag][i]], rect_icon[i].getX() + x, rect_icon[i].getY() + y);
            }
        }
    }

    /**
     * Draws at the drag point in group-local coordinates, centred using integer half sizes of the
     * region.
     */
    private void drawMoveIcon(SpriteBatch batch, float x, float y) {
        if (isMoveIocn) {
            batch.draw(tx_Icon_S[Move_Icon_ID], Move_x - tx_Icon_S[Move_Icon_ID].getRegionWidth() / 2,
                    Move_y - tx_Icon_S[Move_Icon_ID].getRegionHeight() / 2);
        }
        if (isMoveZB) {
            batch.draw(tx_Icon_S[Move_ZB_ID], Move_x - tx_Icon_S[Move_ZB_ID].getRegionWidth() / 2,
                    Move_y - tx_Icon_S[Move_ZB_ID].getRegionHeight() / 2);
        }

    }

    /**
     * Player_ZT[0] picks the state row of PublicRes.tx_zhuangtai and zt_Farme the frame within it.
     */
    private void drawZhuangTai(SpriteBatch batch, float x, float y) {
        batch.draw(PublicRes.tx_zhuangtai[Buff_Data.Player_ZT[0]][zt_Farme[(Def.time_count / 3) % zt_Farme.length]],
                x, y);
    }

    /**
     * 最大实力
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawMaxPower(SpriteBatch batch, float x, float y) {
        // Draws the number 26 px below y (17 + 4 + 5), from the same total openZH_Message reports.
        Num.drawNum(batch, Num.getNum_5(), 18 + player_Data.getPlayer_POWER(), x,
                y - 17 - 4 - 5);
    }

    //==========================能力值=============================

    private void initSHuXing() {
        // tx_lv is the plain pip and tx_lvBuff the bonus pip; tx_exp is stretched as the bar.
        tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lv");
        tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvbuff");
        tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("lvhalf");
        tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion("exp");
    }

    /**
     * 绘制属性总绘制
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawShuXingAll(SpriteBatch batch, float x, float y) {
        drawShuXing(batch, x, y);
    }

    /**
     * 绘制属性
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawShuXing(SpriteBatch batch, float x, float y) {
        // Draws the chosen title centred in 135 px above the six rows.
        MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
                ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x + 17, y + 287, 135, Color.WHITE, 1);
        // Rows are 44 px apart from y+224 down, so row 5 lands at y+4.
        for (int i = 0; i < 6; i++) {
            drawNengLi_LV(batch, i, 45 + x, 224 + y - i * 44);
        }
    }

    /**
     * Bonus pips are drawn first, then plain ones, 6 px apart and capped at 20. For example, lv=3
     * and lvBuff=2 give bonus pips at x+0 and x+6 and plain pips at x+12, x+18 and x+24.
     */
    private void drawNengLi_LV(SpriteBatch batch, int type, float x, float y) {

        int lv = player_Data.getPlayer_POWER_Type(type);
        int lvBuff = player_Data.getPlayer_POWER_Type_Buff(type);
        // Experience out of 1000 becomes the bar's horizontal scale; for example, 250 draws the
        // bar at 0.25 of its width.
        float exp100 = (float) player_Data.Player_Exp[0][type] / 1000f;
        // 限制绘制
        for (int i = 0; i < lv + lvBuff; i++) {
            if (i <= 19) {

                if (i < lvBuff) {
                    batch.draw(tx_lvBuff, (i) * 6 + x, 10 + y);
                } else if (i < lvBuff + lv) {
                    batch.draw(tx_lv, (i) * 6 + x, 10 + y);
                }
            }
        }

        // 绘制经验条
        batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), exp100, 1, 0);
    }

    /**
     * Advances the shared star effect here, as draw is where it is drawn, then runs this group's
     * actions, such as the slide-in.
     */
    @Override
    public void act(float delta) {
        MyGdxGame.star_eff.act();
        super.act(delta);
    }

    /**
     * Detaches both buttons and this group and drops its listeners and actions. No texture is
     * disposed; every region comes from atlases held on RestMenu_SCREEN.restmenu_screen.
     */
    @Override
    public void dispose() {
        im_zhengLi.clearActions();
        im_zhengLi.remove();

        im_back.clearActions();
        im_back.remove();

        this.getListeners().clear();
        this.clearActions();
        this.remove();
    }

}
