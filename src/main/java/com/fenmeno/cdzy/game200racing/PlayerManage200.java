/*
 * Runs the race for the 200 racing mode. loadFinish builds one Player200 per entry in the screen's
 * players array, and the entry equal to 0 is the runner the user controls. Each frame, act moves
 * every runner through the phases held in the static State_state: Enter, Ready, Ready_2, Run,
 * Stop. A phase advances only when every runner reports it finished, and ReadyTime adds a short
 * pause after Ready and Ready_2. During Run, updataFoot lights a random left or right foot button
 * whenever isMakeFoot is set, and the touch handlers pass input to the focused runner and set
 * isMakeFoot again. load must run before loadFinish, since loadFinish uses the objects load
 * creates.
 */
package com.fenmeno.cdzy.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.fenmeno.cdzy.app.LoadState;
import com.fenmeno.cdzy.app.PublicRes;
import com.fenmeno.cdzy.app.playerSmoke;
import com.fenmeno.cdzy.app.sporterName;
import com.fenmeno.cdzy.menu.GameMenu;
import com.fenmeno.cdzy.tools.Def;

import java.util.Vector;

public class PlayerManage200 extends Group implements Disposable, LoadState {


    /**
     * Set by updataFoot to the side of the foot button it opened most recently.
     */
    public int KeyLeftOrRight;//-1时左,1时右

    /**
     * 显示星光带余辉动画
     */
    private int[] sdx_Index = new int[]{0, 1, 2, 1};

    /**
     * Phases in the order act moves through them; act never leaves State_Stop, and rest sets
     * State_Enter again.
     */
    public static final int State_Enter = 0, State_Ready = 1, State_Ready_2 = 2, State_Run = 3, State_Stop = 4;//状态状态

    /**
     * 当前比赛的状态
     */
    public static int State_state = State_Enter;//状态状态

    public TextureAtlas tatlas;//选手画面

    public Vector<Player200> array_Player;//选手数组

    /**
     * Position in array_Player of the user's runner, set in loadFinish to the index of the players
     * entry equal to 0. If no entry is 0 it keeps its earlier value, initially 0.
     */
    int INDEX = 0;//游戏者的下标

    private Foot200 foot_L;//左脚按钮
    private Foot200 foot_R;//右脚按钮

    private Foot_Spring200 foot_spring;

    private sporterName sName;//角色名字

    private Foot_start200 foot_start;

    private FootSlide200 foot_slide;

    /**
     * Set in the constructor, so it always refers to the most recently created instance.
     */
    public static PlayerManage200 playerManage;

    /**
     * Seconds of pause counted down in Ready and Ready_2, starting only after every runner has
     * finished that phase's animation.
     */
    private float ReadyTime = 1.0f;//准备时间

    /**
     * While true, the next updataFoot during Run opens a new foot button and clears the flag, so
     * only one button opens per step.
     */
    public boolean isMakeFoot = true;//按钮随机出来

    /**
     * 烟云
     */
    public playerSmoke pSmoke;

    public PlayerManage200() {
        super();
        playerManage = this;
    }

    /**
     * Counts act calls after all runners have slowed down. The test timeStop++ > 200 first passes
     * when the old value is 201, which is the 202nd such frame.
     */
    private int timeStop = 0;

    @Override
    public void load() {
        foot_start = new Foot_start200();
        foot_start.load();
        foot_spring = new Foot_Spring200();
        foot_spring.load();

        foot_slide = new FootSlide200();
        foot_slide.load();

        array_Player = new Vector<Player200>();

        pSmoke = new playerSmoke();
        pSmoke.load();
        sName = new sporterName();
        sName.load();
    }

    @Override
    public void loadFinish() {
        // Cleared first so that calling this again rebuilds the list instead of appending to it.
        array_Player.removeAllElements();

        for (int i = 0; i < Game200Racing_screen.game200race.players.length; i++) {
            System.out.println("PlayerManage===载入角色" + Game200Racing_screen.game200race.players[i]);
            // The user's runner is built with id 0 and the flag isPlayer; any other entry passes
            // its own value as the id.
            if (Game200Racing_screen.game200race.players[i] == 0) {
                //如果是游戏者
                Player200 p = new Player200(0, i);
                INDEX = i;
                p.setIsPlayer(true);
                array_Player.addElement(p);

            } else {
                Player200 p = new Player200(Game200Racing_screen.game200race.players[i], i);
                //只增加数据
                array_Player.addElement(p);
            }
        }

/*******************************
 * 各个UI部分的加载！
 */
        foot_start.loadFinish();
        foot_spring.loadFinish();

        foot_slide.loadFinish();
        pSmoke.loadFinish();

        sName.loadFinish();
        // Given the same players array so that the names match the runners' order.
        sName.setSporter(Game200Racing_screen.game200race.players);

        // A Group draws children in the order they are added, so the foot buttons sit beneath the
        // start, spring, slide and name actors.
        addButtom();
        /*************************
         *********写入Actor****************/

        addActor(foot_start);
        addActor(foot_spring);

        addActor(foot_slide);
        addActor(sName);//角色名字

        rest();
    }

    private void addButtom() {
        foot_L = new Foot200(-1);
        foot_R = new Foot200(1);
        //**添加按钮到舞台
        addActor(foot_L);
        addActor(foot_R);
    }

    /**
     * 恢复游戏的状态!
     */
    public void rest() {
        // State_state is static, so this resets the phase for every reader of it.
        State_state = State_Enter;
        ReadyTime = 1;
        timeStop = 0;
    }

    /***
     * 开启左脚
     */
    private void OpenLeftFoot() {
        foot_L.OpenFoot(-1);
    }

    /***
     * 关闭左脚
     */
    private void CloseLeftFoot() {

    }

    /***
     * 开启右脚
     */
    private void OpenRightFoot() {
        foot_R.OpenFoot(1);
    }

    /***
     * 关闭右脚
     */
    private void CloseRightFoot() {

    }

    /***
     * 设置游戏脚步之类的事
     */
    public void TouchFoot_Start_FastSpeed(boolean isFastSpeed) {
        //脚步按钮或者起跑后的判断
        getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);

    }

    public void TouchFoot_Spring() {
        getPlayerFoucs().playerSpring();
    }

    /***
     * 设置游戏脚步之类的事（跑步）
     */
    public void TouchFoot() {
        //脚步按钮或者起跑后的判断
        getPlayerFoucs().setRunKey();
        // After a correct step, updataFoot opens the next foot on the following frame.
        isMakeFoot = true;
    }

    public void RestFoot() {
        isMakeFoot = true;
        foot_L.rest();
        foot_R.rest();
    }

    /***
     * 转向开始
     */
    public void OpenTurn() {
        //打开转向按钮
        foot_slide.OpenTurn();
    }

    /***
     * 身体摆向，转向失败了
     */
    public void CloseTurnFailed() {
        //关闭转向按钮（失败了
        foot_slide.CloseFailed();
    }

    /**
     * 设置让角色转向
     */
    public void setTurn() {
        getPlayerFoucs().setTurn(true);

    }

    /***
     * 设置错误脚步
     */
    public void TouchWrongFoot(int leftRight) {
        //脚步按钮或者起跑后的判断
        if (leftRight == -1) {
            foot_L.setTouch_False();
        } else {
            foot_R.setTouch_False();
        }
        getPlayerFoucs().setRunKey_Wrong();
        // A wrong step also sets the flag, so a new foot is still chosen.
        isMakeFoot = true;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Drawing order: smoke, then each runner's shadow followed by its body, then the glow and
        // progress bar, and the child buttons last on top.
        pSmoke.draw(batch, parentAlpha);
        for (int i = 0; i < array_Player.size(); i++) {
            array_Player.elementAt(i).drawShadow(batch);
            array_Player.elementAt(i).draw(batch, parentAlpha);
        }
        //画星光带
        drawSDX_XG(batch);
        drawJinDu(batch, 400, 420);

        super.draw(batch, parentAlpha);
    }

    /**
     * 进度条
     *
     * @param batch
     * @param x
     * @param y
     */
    private void drawJinDu(SpriteBatch batch, float x, float y) {
        // Meters are clamped to 0..100 and mapped onto 210 px of bar. For example, 50 m gives
        // moveX = 210*50/100 = 105.
        float pRun = getPlayerFoucs().getRun_Meters();

        float Max = 100;

        if (pRun < 0) {
            pRun = 0;
        } else if (pRun > Max) {
            pRun = Max;
        }
        float moveX = 210 * pRun / Max;
        //进度条
        batch.draw(PublicRes.tx_jinDuK, x - (PublicRes.tx_jinDuK.getRegionWidth() >> 1), y);
        // The bar is centred on x. The marker starts 13 px into the bar, minus half its own width,
        // so its centre travels from there.
        batch.draw(PublicRes.tx_jinDu, x - (PublicRes.tx_jinDuK.getRegionWidth() >> 1) - (PublicRes.tx_jinDu.getRegionWidth() >> 1) + 13 + moveX, y + 14);
    }

    /**
     * 画星光带
     */
    private void drawSDX_XG(SpriteBatch batch) {
        // When the focused runner's STATE_Type is 4, one 400x240 frame is drawn four times at y
        // 240. A negative scale flips it about its origin, so the four copies fill the quadrants
        // of an 800x480 area as mirror images.
        if (getPlayerFoucs().STATE_Type == 4) {//状态==加速
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count >> 1) % sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, 1, 0);//左下
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count >> 1) % sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, -1, 0);
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count >> 1) % sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, 1, 0);
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[(Def.time_count >> 1) % sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, -1, 0);
        }

    }


    @Override
    public void act(float delta) {
        // While the game menu is open nothing advances, including the child actors.
        if (GameMenu.isOpen) return;

        if (Game200.State == 1) {
            pSmoke.act(delta);
            switch (State_state) {
                case State_Enter:
                    //判断是否所有选手都达到指定位置
                    boolean isStart = true;
                    // act_Enter runs on every runner each frame, even after it has finished. Any
                    // runner that is not done clears isStart, so the phase waits for the slowest
                    // one.
                    for (int i = 0; i < array_Player.size(); i++) {
                        //进入
                        array_Player.elementAt(i).act_Enter();

                        if (!array_Player.elementAt(i).getIsEnterOver()) {
                            isStart = false;
                        }
                    }
                    if (isStart) {
                        //起跑
                        System.out.println("执行跳转到ready");
                        Game200Racing_screen.game200race.game.map.cp.setState(1);
                        State_state = State_Ready;
                        //所有选手进入ready状态。
                        for (int i = 0; i < array_Player.size(); i++) {
                            // Every runner gets action 1 together. ReadyTime is set to 2 as the
                            // pause after all of them finish act_ready1.
                            array_Player.elementAt(i).setAction(1);
                        }
                        ReadyTime = 2;
                        sName.joinAction();
                    }

                    break;
                case State_Ready: {
                    boolean isReady = true;
                    for (int i = 0; i < array_Player.size(); i++) {
                        //ready1
                        array_Player.elementAt(i).act_ready1();
                        if (!array_Player.elementAt(i).getIsReady1Over()) {
                            isReady = false;
                        }
                    }
                    if (isReady) {
                        // The countdown starts only once every runner is done. At 60 fps, with
                        // delta near 0.0167, the 2 s takes about 120 frames.
                        ReadyTime -= delta;
                        if (ReadyTime < 0) {
                            //ready完毕，跳转到ready2
                            State_state = State_Ready_2;
                            for (int i = 0; i < array_Player.size(); i++) {
                                // Runners switch to action 3 and ReadyTime is reset to 2 for the
                                // Ready_2 pause.
                                array_Player.elementAt(i).setAction(3);
                            }
                            ReadyTime = 2;
                            //移除名字
                            sName.removeAction();
                        }
                    }

                }

                break;
                case State_Ready_2: {
                    //ready2
                    boolean isReady2 = true;
                    for (int i = 0; i < array_Player.size(); i++) {
                        array_Player.elementAt(i).act_ready2();
                        if (!array_Player.elementAt(i).getIsReady2Over()) {
                            isReady2 = false;
                        }
                    }
                    if (isReady2) {
                        ReadyTime -= delta;
                        if (ReadyTime < 0) {
                            //准备开始跑步
                            State_state = State_Run;
                            ReadyTime = 1;
                            Game200Racing_screen.game200race.game.map.cp.setState(3);
                        }
                    }
                }
                break;
                case State_Run: {
                    boolean isStop = true;
                    //跑步
                    for (int i = 0; i < array_Player.size(); i++) {
                        // Each runner acts on its own. The stop count starts only when every
                        // runner's getIsSlowOver is true.
                        array_Player.elementAt(i).act(delta);
                        if (!array_Player.elementAt(i).getIsSlowOver()) {
                            isStop = false;
                        }
                    }
                    if (isStop) {

                        if (timeStop++ > 200) {
                            //游戏状态进入结算画面
                            State_state = State_Stop;

                            Game200Racing_screen.game200race.game.OpenDrawRank();
                            Game200Racing_screen.game200race.gm.setMenuKeyVisible(false);
                        }
                    }
                }

                break;
                case State_Stop:

                    break;

            }
            // Runs in every phase while Game200.State is 1, including Stop. updataFoot itself acts
            // only in Run.
            updataFoot();
            super.act(delta);
        }


    }

    /***
     * 修改地图位置
     */
    public void upDataForMap(float mapX) {
        // Gives the map's x to every runner and to the smoke so they stay in step with the
        // scrolling map.
        for (int i = 0; i < array_Player.size(); i++) {
            array_Player.elementAt(i).updataForMap(mapX);
        }
        pSmoke.act_upDataMapX(mapX);
    }


    /***
     * 更新脚步
     */
    private void updataFoot() {
        switch (State_state) {
            case State_Run:
                // Only STATE_Type 1 or 3 opens feet. MathUtils.random(100) returns 0..100
                // inclusive, so left wins for 50 of the 101 values.
                switch (getPlayerFoucs().STATE_Type) {
                    case 1:
                    case 3:
                        //随机开启一个脚
                        if (isMakeFoot) {
                            if (MathUtils.random(100) < 50) {
                                KeyLeftOrRight = -1;
                                CloseLeftFoot();
                                OpenLeftFoot();
                            } else {
                                KeyLeftOrRight = 1;
                                CloseRightFoot();
                                OpenRightFoot();
                            }
                            isMakeFoot = false;
                        }
                        break;
                }

                break;
        }
    }

    /***
     * 获得游戏角色
     * @return
     */
    public Player200 getPlayerFoucs() {
        // Vector.elementAt throws if the list is empty, so callers rely on loadFinish having added
        // runners.
        return array_Player.elementAt(INDEX);
    }

    /**
     * 销毁
     */
    @Override
    public void dispose() {
        // Empties the runner list, detaches all children and removes this group from its parent.
        array_Player.removeAllElements();
        getChildren().clear();
        remove();

    }


}
