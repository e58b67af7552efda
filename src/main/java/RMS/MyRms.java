/*
 * Copies game state between the static fields of the game's data classes and the NewRms key-value
 * store. save() sets the "存档" flag, writes each section under string keys built by appending loop
 * indices to a fixed prefix, and calls NewRms.setFlush() once at the end. read() loads the flag
 * into is_Save and then refills the same fields from the same keys, each with its own default for
 * a missing key. Each save_X/read_X pair must keep the same key prefixes and loop shapes, or saved
 * values will not be found on load.
 */
package RMS;

import com.fenmeno.cdzy.MainActivity;
import com.fenmeno.cdzy.createplayer.CreatePlayer_Screen;
import com.fenmeno.cdzy.jiaoxue.JiaoXue_data;
import com.fenmeno.cdzy.sportdata.Bag_Data;
import com.fenmeno.cdzy.sportdata.ChengJiu_Data;
import com.fenmeno.cdzy.sportdata.DaySport;
import com.fenmeno.cdzy.sportdata.PaiZhenBiao;
import com.fenmeno.cdzy.sportdata.RenWu_Data;
import com.fenmeno.cdzy.sportdata.Shop_Data;
import com.fenmeno.cdzy.sportdata.Sport_Data;
import com.fenmeno.cdzy.sportdata.ZanZhuSHang_Data;
import com.fenmeno.cdzy.sportdata.player_Data;

import java.lang.reflect.Array;

/**
 * 存放本地存储的数据
 *
 */
public class MyRms {

    //判断是否存在存档，默认没有存档
    public static boolean is_Save = false;
    /**
     * Single shared instance; the class keeps no per-instance state, so every caller of rms works
     * on the same static fields.
     */
    public static MyRms rms = new MyRms();

    /**
     * The flag is written before the sections, and setFlush() is called only after every put, so
     * all sections are flushed together.
     */
    public void save() {
        NewRms.putBoolean("存档",true);
        save_CreatPlayer();//保存创建角色页面有关的数据
        save_Bag();//保存角色背包
        save_Shop();//保存商店数据
        save_playerData();//保存玩家数据
        save_ZanZhuShang();//保存玩家拥有的赞助商
        save_ChengJiu();//保存成就的数据
        save_SportData();//保存运动会的数据
        save_RenWu();//保存任务的数据
        save_jiaoXue();//保存教学模式的数据
        save_BuyData();
        NewRms.setFlush();//写到具体的存档上
    }

    /**
     * 存储内购的状态
     */
    private void save_BuyData() {
        // The purchase flag is stored as-is; read_BuyData uses true as the default when this key
        // is absent.
        NewRms.putBoolean("money100",MainActivity.money100);
    }

    /*创建角色界面的类-----------*/
    /**
     * 保存创建人物的角色使用到的数据
     */
    private void save_CreatPlayer() {
        // The four choices from the character-creation screen are saved as plain ints;
        // read_CreatPlayer restores each with 0 as the default.
        NewRms.putInt("性别", CreatePlayer_Screen.SEX_ID);
        NewRms.putInt("肤色", CreatePlayer_Screen.SKIN_ID);
        NewRms.putInt("国家", CreatePlayer_Screen.COUNTRY_ID);
        NewRms.putInt("头像", CreatePlayer_Screen.HEAD_ID);
    }
    /*创建角色界面的类-----------*/

    /*角色背包界面的类-----------*/
    //保存角色背包等装备
    private void save_Bag() {

        //保存装备栏的装备
        for (int i = 0; i < 4; i++) {
            // Exactly four equipment slots (0 to 3) are saved, as keys "装备栏0" to "装备栏3"; read_Bag
            // loops over the same four indices.
            NewRms.putInt("装备栏" + i, Bag_Data.getPlayerZB_ID(i));
        }

        //保存背包里面的装备
        for (int i = 0; i < Bag_Data.MyBag.length; i++) {
            for (int j = 0; j < Bag_Data.MyBag[i].length; j++) {
                // Keys join the prefix with both indices, e.g. row 1, column 2 gives "背包12";
                // read_Bag walks the same shape of MyBag and uses -1 for a missing cell.
                NewRms.putInt("背包" + i + j, Bag_Data.MyBag[i][j]);
            }
        }
        //保存角色的金钱
        NewRms.putInt("金钱", Bag_Data.getMoney());
    }
    /*角色背包界面的类-----------*/

    /*商店界面的类-----------*/

    /**
     * 保存商店界面是否售空的数据
     */
    private void save_Shop() {
        // Every cell of the shop table is saved as "商店"+i+j; read_Shop passes the current cell as
        // its default, so a missing key leaves that cell unchanged.
        for (int i = 0; i < Shop_Data.shop_HasNum.length; i++) {
            for (int j = 0; j < Shop_Data.shop_HasNum[i].length; j++) {
                NewRms.putInt("商店" + i + j, Shop_Data.shop_HasNum[i][j]);
            }
        }
    }
    /*商店界面的类-----------*/

    /*player_data里面的的数据，教练数据等-----------*/
    private void save_playerData() {
        //保存签约和准备的教练
        for (int i = 0; i < 6; i++) {
            // The count of 6 is fixed rather than taken from the arrays, so buy_JiaoLian and
            // ready_JiaoLian must each hold at least 6 entries; read_playerData uses -1 for any
            // missing coach.
            NewRms.putInt("签约教练" + i, player_Data.buy_JiaoLian[i]);
            NewRms.putInt("准备教练" + i, player_Data.ready_JiaoLian[i]);
        }

        //粉丝
        NewRms.putInt("fans", player_Data.Fans);

        //体力
        NewRms.putInt("体力", player_Data.Player_TiLi);

        //保存体力等级
        for (int i = 0; i < player_Data.Player_Lv.length; i++) {
            // Level cells are read back with their current value as the default; the experience
            // cells below fall back to 0 instead.
            for (int j = 0; j < player_Data.Player_Lv[i].length; j++) {
                NewRms.putInt("等级" + i + j, player_Data.Player_Lv[i][j]);
            }
        }

        //保存体力经验
        for (int i = 0; i < player_Data.Player_Exp.length; i++) {
            for (int j = 0; j < player_Data.Player_Exp[i].length; j++) {
                NewRms.putInt("经验" + i + j, player_Data.Player_Exp[i][j]);
            }
        }
    }
    /*player_data里面的的数据，教练数据等-----------*/

    /*赞助商界面的类-----------*/


    /**
     * 保存赞助商没有解约之前是否有的图标
     */
    private void save_ZanZhuShang() {
        // Each icon cell goes under "赞助商"+i+j, and each termination entry goes under "赞助商解约"+i; on
        // read, missing icon cells become -1 and missing termination entries become 0.
        for (int i = 0; i < ZanZhuSHang_Data.ZZS_HasIcon.length; i++) {
            for (int j = 0; j < ZanZhuSHang_Data.ZZS_HasIcon[i].length; j++) {
                NewRms.putInt("赞助商" + i + j, ZanZhuSHang_Data.ZZS_HasIcon[i][j]);
            }
        }
        //保存解约
        for (int i = 0; i < ZanZhuSHang_Data.ZZS_AutoClose.length; i++) {
            NewRms.putInt("赞助商解约"+i,ZanZhuSHang_Data.ZZS_AutoClose[i]);
        }
    }
    /*赞助商界面的类-----------*/

    /*成就的数据，颁奖台的数据-----------*/
    private void save_ChengJiu() {

        // These three counters are read back with 0 as the default.
        NewRms.putInt("成就ID", ChengJiu_Data.MyChengJiuName);
        NewRms.putInt("运行比赛数",ChengJiu_Data.ChengJiu_RunSportNum);
        NewRms.putInt("mvp",ChengJiu_Data.MVP_NUM);

        //保存玩家增获得的成就 ， 保存的是成就的页数
        for (int i = 0; i < ChengJiu_Data.ChengJiu.length; i++) {
            // One int per entry of ChengJiu, keyed by index; read_ChengJiu keeps the current entry
            // when its key is missing.
            NewRms.putInt("成就" + i, ChengJiu_Data.ChengJiu[i]);
        }
        //保存成就的奖励
        for (int i = 0; i < ChengJiu_Data.CJ_JiangPai.length; i++) {
            for (int j = 0; j < ChengJiu_Data.CJ_JiangPai[i].length; j++) {
                // Medal cells are keyed "奖牌"+i+j and read back with 0 as the default.
                NewRms.putInt("奖牌" + i + j, ChengJiu_Data.CJ_JiangPai[i][j]);
            }
        }

        //保存玩家mvp信息
        for (int i = 0; i < ChengJiu_Data.ChengJiu_MVP.length; i++) {
            for (int j = 0; j < ChengJiu_Data.ChengJiu_MVP[i].length; j++) {
                // MVP cells are keyed "mvp数据"+i+j; read_ChengJiu keeps the current cell when its
                // key is missing.
                NewRms.putInt("mvp数据" + i + j, ChengJiu_Data.ChengJiu_MVP[i][j]);
            }
        }

        //保存里面的变量
        NewRms.putBoolean("成就变量6", ChengJiu_Data.CJ_6_CangQiongZhiYi);
        // The six achievement flags are keyed by achievement number 6 to 11; each read falls back
        // to the flag's current value.
        NewRms.putBoolean("成就变量7", ChengJiu_Data.CJ_7_ShiJieGuanJun);
        NewRms.putBoolean("成就变量8", ChengJiu_Data.CJ_8_YaZhouXianSheng);
        NewRms.putBoolean("成就变量9", ChengJiu_Data.CJ_9_YouShengZhe);
        NewRms.putBoolean("成就变量10", ChengJiu_Data.CJ_10_TaiYangZhiZi);
        NewRms.putBoolean("成就变量11", ChengJiu_Data.CJ_11_ChaoJiJuXin);
    }
    /*成就的数据，颁奖台的数据-----------*/

    /*当天运动的数据-----------*/
    private void save_DaySport() {

        // When DaySport_ID is null nothing is written, so the "DaySport_ID" key stays absent and
        // read_DaySport returns without loading anything.
        if (DaySport.DaySport_ID != null) {
            //保存当天随机到的比赛项目
            NewRms.putInt("当天所有项目", DaySport.DaySport_AllID);
            // Only the length is saved under "DaySport_ID"; read_DaySport checks this key just
            // against -1, to decide whether any daily data exists.
            NewRms.putInt("DaySport_ID", DaySport.DaySport_ID.length);
            for (int i = 0; i < DaySport.DaySport_ID.length; i++) {
                NewRms.putInt("比赛项目" + i, DaySport.DaySport_ID[i]);
            }
            NewRms.putInt("DaySport_RunIndex", DaySport.DaySport_RunIndex);
            NewRms.putInt("DaySport_TurnMax", DaySport.DaySport_TurnMax);

            //保存每一个运动员的数据
            for (int i = 0; i < DaySport.Day_PZB.length; i++) {
                for (int j = 0; j < DaySport.Day_PZB[i].length; j++) {
                    for (int j2 = 0; j2 < DaySport.Day_PZB[i][j].length; j2++) {
                        // Three indices are joined into the key, e.g. (0,1,2) gives "Day_PZB012";
                        // read_DaySport narrows each value back to short.
                        NewRms.putInt("Day_PZB" + i + j+j2, DaySport.Day_PZB[i][j][j2]);
                    }
                }
            }
            NewRms.putInt("Day_PZB_ID", DaySport.Day_PZB_ID);
            NewRms.putInt("Day_ThisTeamCount", DaySport.Day_ThisTeamCount);
            NewRms.putInt("Day_ThisDaySportID", DaySport.Day_ThisDaySportID);
        }
    }
    /*当天运动的数据-----------*/

    /*运动会的数据-----------*/
    private void save_SportData() {

        //天数
        NewRms.putInt("Run_Day", Sport_Data.Run_Day);

        //保存所有的排针表
        int pzb_size = Sport_Data.vec_pzb.size();
        //保存排针表长度
        NewRms.putInt("pzb_size", pzb_size);

        //保存排针表
        for (int i = 0; i < pzb_size; i++) {
            // Each table is saved with its position in vec_pzb as the key suffix, and
            // read_SoprtData appends them in that same order, so the order survives a reload.
            save_Sport_PaiZhenBiao(Sport_Data.vec_pzb.elementAt(i), i);
        }

    }

    /**
     * 保存运动会的排针表
     */
    private void save_Sport_PaiZhenBiao(PaiZhenBiao pzb, int i) {

        //保存月份等数据
        NewRms.putInt("pzb_month" + i, pzb.month);
        // Month and day are saved per table index; read_Sport_PaiZhenBiao uses 0 for either one
        // when missing.
        NewRms.putInt("pzb_day" + i, pzb.day);
        //保存3维数组的第一维度
        NewRms.putInt("pzb_index0" + i, pzb.pzbData.length);
        //保存3维数组第二维度的每一个长度
        int[] pzb_length = new int[pzb.pzbData.length];
        for (int j = 0; j < pzb_length.length; j++) {
            pzb_length[j] = pzb.pzbData[j].length;
            // The length of each middle array is saved, e.g. "pzb_length"+i+j for table i, row
            // group j, because these lengths may differ.
            NewRms.putInt("pzb_length" + i + j, pzb_length[j]);
        }
        //保存3维数组第三维度的长度
        NewRms.putInt("pzb_index2" + i, pzb.pzbData[0][0].length);
        for (int j = 0; j < pzb.pzbData.length; j++) {
            for (int j2 = 0; j2 < pzb.pzbData[j].length; j2++) {
                for (int j3 = 0; j3 < pzb.pzbData[j][j2].length; j3++) {
                    // The prefix "pabData" must match the one used in read_Sport_PaiZhenBiao; each
                    // short value is widened to int for storage.
                    NewRms.putInt("pabData" + i + j + j2 + j3, pzb.pzbData[j][j2][j3]);
                }
            }
        }
    }
    /*运动会的数据-----------*/

    /*任务界面和数据-----------*/
    private void save_RenWu() {
        for (int i = 0; i < RenWu_Data.renWu_Index.length; i++) {
            for (int j = 0; j < RenWu_Data.renWu_Index[i].length; j++) {
                NewRms.putInt("任务" + i + j, RenWu_Data.renWu_Index[i][j]);
            }
        }
    }
    /*任务界面和数据-----------*/

    /*保存教学模式的数据-----------*/
    private void save_jiaoXue() {

        //保存内容
        NewRms.putBoolean("教学界面开启",JiaoXue_data.isJiaoXue_RestMenu);
        NewRms.putInt("教学界面",JiaoXue_data.JiaoXue_RestMenu_Index);

        NewRms.putBoolean("100米开启",JiaoXue_data.isJiaoXue_100);
        NewRms.putInt("100米",JiaoXue_data.JiaoXue_100_Index);

        NewRms.putBoolean("200米开启",JiaoXue_data.isJiaoXue_200);
        NewRms.putInt("200米",JiaoXue_data.JiaoXue_200_Index);

        NewRms.putBoolean("200米障碍开启",JiaoXue_data.isJiaoXue_200_jump);
        NewRms.putInt("200米障碍",JiaoXue_data.JiaoXue_200Jump_Index);

        NewRms.putBoolean("跳远开启",JiaoXue_data.isJiaoXue_Jump);
        NewRms.putInt("跳远",JiaoXue_data.JiaoXue_Jump_Index);

        NewRms.putBoolean("3跳远开启",JiaoXue_data.isJiaoXue_Jump3);
        NewRms.putInt("3跳远",JiaoXue_data.JiaoXue_Jump3_Index);

        NewRms.putBoolean("标枪开启",JiaoXue_data.isJiaoXue_BiaoQiang);
        NewRms.putInt("标枪",JiaoXue_data.JiaoXue_BiaoQiang_Index);

        NewRms.putBoolean("链球开启",JiaoXue_data.isJiaoXue_QianQiu);
        NewRms.putInt("链球",JiaoXue_data.JiaoXue_QianQiu_Index);
    }
    /*保存教学模式的数据-----------*/

    public void read() {
        // is_Save is false unless a save set the flag; the section reads still run with no save
        // present and then simply load their defaults.
        is_Save = NewRms.getBoolean("存档",false);
        read_CreatPlayer();//读取创建角色页面有关的数据
        read_Bag();//读取角色背包
        read_Shop();//读取商店数据
        read_playerData();//读取player_data数据
        read_ZanZhuShang();//读取赞助商数据
        read_ChengJiu();//读取成就和颁奖台数据
        read_SoprtData();//读取运动会数据数据
        read_RenWu();//读取任务的数据和界面
        read_JiaoXue();//读取教学模式的数据
        read_BuyData();//读取是否买了内购
    }

    /**
     * 读取内购的状态
     */
    private void read_BuyData() {
        // A missing key yields true here.
        MainActivity.money100 = NewRms.getBoolean("money100",true);
    }

    /**
     * A missing key gives 0 for each id.
     */
    private void read_CreatPlayer() {

        //获取玩家创建角色界面选择的人物
        CreatePlayer_Screen.SEX_ID = NewRms.getInt("性别", 0);
        CreatePlayer_Screen.SKIN_ID = NewRms.getInt("肤色", 0);
        CreatePlayer_Screen.COUNTRY_ID = NewRms.getInt("国家", 0);
        CreatePlayer_Screen.HEAD_ID = NewRms.getInt("头像", 0);
    }
    /*创建角色界面的数据-----------*/

    private void read_Bag() {
        //获取玩家的装备栏
        for (int i = 0; i < 4; i++) {
            // The slot's current equipment id is passed as the default, so a missing key goes back
            // through setZB unchanged.
            Bag_Data.setZB(i, NewRms.getInt("装备栏" + i, Bag_Data.getPlayerZB_ID(i)));
        }

        //读取背包
        for (int i = 0; i < Bag_Data.MyBag.length; i++) {
            for (int j = 0; j < Bag_Data.MyBag[i].length; j++) {
                // A missing bag cell becomes -1, which replaces whatever the cell held before.
                Bag_Data.MyBag[i][j] = NewRms.getInt("背包" + i + j, -1);
            }
        }

        //读取角色的金钱
        Bag_Data.setNewMoney(NewRms.getInt("金钱", Bag_Data.getMoney()));
    }
    /*角色背包界面的数据-----------*/

    /*商店里面的数据-----------*/
    private void read_Shop() {
        //读取商店界面是否是空的值
        for (int i = 0; i < Shop_Data.shop_HasNum.length; i++) {
            for (int j = 0; j < Shop_Data.shop_HasNum[i].length; j++) {
                // The current cell value is the default, so a missing key leaves that shop cell as
                // it is.
                Shop_Data.shop_HasNum[i][j] = NewRms.getInt("商店" + i + j, Shop_Data.shop_HasNum[i][j]);
            }
        }
    }
    /*商店里面的数据-----------*/

    /*玩家数据-----------*/
    private void read_playerData() {

        //读取签约的和准备的教练
        for (int i = 0; i < 6; i++) {
            // Missing coach entries become -1.
            player_Data.buy_JiaoLian[i] = NewRms.getInt("签约教练" + i, -1);
            player_Data.ready_JiaoLian[i] = NewRms.getInt("准备教练" + i, -1);
        }

        //粉丝
        player_Data.Fans = NewRms.getInt("fans", 0);

        //读取体力
        player_Data.Player_TiLi = NewRms.getInt("体力", 2);

        //读取体力等级
        for (int i = 0; i < player_Data.Player_Lv.length; i++) {
            for (int j = 0; j < player_Data.Player_Lv[i].length; j++) {
                // The current level is kept when its key is missing.
                player_Data.Player_Lv[i][j] = NewRms.getInt("等级" + i + j, player_Data.Player_Lv[i][j]);
            }
        }

        //读取体力经验
        for (int i = 0; i < player_Data.Player_Exp.length; i++) {
            for (int j = 0; j < player_Data.Player_Exp[i].length; j++) {
                // Missing experience cells become 0.
                player_Data.Player_Exp[i][j] = NewRms.getInt("经验" + i + j, 0);
            }
        }
    }
    /*玩家数据-----------*/

    /*赞助商界面数据-----------*/
    /**
     * 读取赞助商没有解约之前是否有的图标
     */
    private void read_ZanZhuShang() {
        for (int i = 0; i < ZanZhuSHang_Data.ZZS_HasIcon.length; i++) {
            for (int j = 0; j < ZanZhuSHang_Data.ZZS_HasIcon[i].length; j++) {
                // Missing icon cells become -1.
                ZanZhuSHang_Data.ZZS_HasIcon[i][j] = NewRms.getInt("赞助商" + i + j, -1);
            }
        }
        //读取解约
        for (int i = 0; i < ZanZhuSHang_Data.ZZS_AutoClose.length; i++) {
            // Missing termination entries become 0.
            ZanZhuSHang_Data.ZZS_AutoClose[i] = NewRms.getInt("赞助商解约"+i,0);
        }
    }
    /*赞助商界面数据-----------*/

    /*成就的数据，颁奖台的数据-----------*/
    private void read_ChengJiu() {

        //读取成就使用到的变量
        ChengJiu_Data.MyChengJiuName = NewRms.getInt("成就ID", 0);
        // Both counters fall back to 0 when absent.
        ChengJiu_Data.ChengJiu_RunSportNum = NewRms.getInt("运行比赛数",0);
        ChengJiu_Data.MVP_NUM = NewRms.getInt("mvp",0);

        //读取奖杯数据
        for (int i = 0; i < ChengJiu_Data.ChengJiu.length; i++) {
            // The current entry is kept when its key is missing.
            ChengJiu_Data.ChengJiu[i] = NewRms.getInt("成就" + i, ChengJiu_Data.ChengJiu[i]);
        }

        //读取奖牌
        for (int i = 0; i < ChengJiu_Data.CJ_JiangPai.length; i++) {
            for (int j = 0; j < ChengJiu_Data.CJ_JiangPai[i].length; j++) {
                // Missing medal cells become 0.
                ChengJiu_Data.CJ_JiangPai[i][j] = NewRms.getInt("奖牌" + i + j, 0);
            }
        }

        //读取mvp
        for (int i = 0; i < ChengJiu_Data.ChengJiu_MVP.length; i++) {
            for (int j = 0; j < ChengJiu_Data.ChengJiu_MVP[i].length; j++) {
            // The current MVP cell is kept when its key is missing.
            ChengJiu_Data. ChengJiu_MVP[i][j] = NewRms.getInt("mvp数据" + i + j, ChengJiu_Data.ChengJiu_MVP[i][j]);
            }
        }

        //读取里面的变量
        ChengJiu_Data.CJ_6_CangQiongZhiYi = NewRms.getBoolean("成就变量6", ChengJiu_Data.CJ_6_CangQiongZhiYi);
        // Each flag keeps its current value when its key is missing.
        ChengJiu_Data.CJ_7_ShiJieGuanJun = NewRms.getBoolean("成就变量7", ChengJiu_Data.CJ_7_ShiJieGuanJun);
        ChengJiu_Data.CJ_8_YaZhouXianSheng = NewRms.getBoolean("成就变量8", ChengJiu_Data.CJ_8_YaZhouXianSheng);
        ChengJiu_Data.CJ_9_YouShengZhe = NewRms.getBoolean("成就变量9", ChengJiu_Data.CJ_9_YouShengZhe);
        ChengJiu_Data.CJ_10_TaiYangZhiZi = NewRms.getBoolean("成就变量10", ChengJiu_Data.CJ_10_TaiYangZhiZi);
        ChengJiu_Data.CJ_11_ChaoJiJuXin = NewRms.getBoolean("成就变量11", ChengJiu_Data.CJ_11_ChaoJiJuXin);

    }
    /*成就的数据，颁奖台的数据-----------*/

    /*当天运动的数据-----------*/
    private void read_DaySport() {
        // The stored length of DaySport_ID is used only as a presence marker: -1 means nothing was
        // saved and every daily field is left unchanged.
        int Daysport_Size = NewRms.getInt("DaySport_ID", -1);
        if (Daysport_Size != -1) {
            //读取当天所有的项目
            DaySport.DaySport_AllID = NewRms.getInt("当天所有项目", DaySport.DaySport_AllID);

            //DaySport_ID
            for (int i = 0; i < DaySport.DaySport_ID.length; i++) {
                // The loop runs over the array already in memory and does not resize it, so its
                // current length decides which "比赛项目" keys are read.
                DaySport.DaySport_ID[i] = NewRms.getInt("比赛项目" + i, DaySport.DaySport_ID[i]);
            }
            DaySport.DaySport_RunIndex = NewRms.getInt("DaySport_RunIndex", DaySport.DaySport_RunIndex);
            DaySport.DaySport_TurnMax = NewRms.getInt("DaySport_TurnMax", DaySport.DaySport_TurnMax);

            for (int i = 0; i < DaySport.Day_PZB.length; i++) {
                for (int j = 0; j < DaySport.Day_PZB[i].length; j++) {
                    for (int j2 = 0; j2 < DaySport.Day_PZB[i][j].length; j2++) {
                        // Values were saved as widened shorts, so casting back to short gives the
                        // same value; a missing cell keeps its current value.
                        DaySport.Day_PZB[i][j][j2] = (short)NewRms.getInt("Day_PZB" + i + j+j2, DaySport.Day_PZB[i][j][j2]);

                    }
                }

            }

            // These three fields keep their current values when their keys are missing.
            DaySport.Day_PZB_ID = NewRms.getInt("Day_PZB_ID", DaySport.Day_PZB_ID);
            DaySport.Day_ThisTeamCount = NewRms.getInt("Day_ThisTeamCount", DaySport.Day_ThisTeamCount);
            DaySport.Day_ThisDaySportID = NewRms.getInt("Day_ThisDaySportID", DaySport.Day_ThisDaySportID);

        }
    }
    /*当天运动的数据-----------*/

    /*运动会总的数据-----------*/
    private void read_SoprtData() {
        //天数
        Sport_Data.Run_Day = NewRms.getInt("Run_Day", Sport_Data.Run_Day);
        //读取排针表的数量
        int pzb_size = NewRms.getInt("pzb_size", 0);
        //读取排针表
        Sport_Data.vec_pzb.removeAllElements();
        // vec_pzb is cleared just above, so with no save (pzb_size defaults to 0) it ends up empty
        // instead of keeping old tables.
        for (int i = 0; i < pzb_size; i++) {
            Sport_Data.vec_pzb.addElement(read_Sport_PaiZhenBiao(i));
        }

    }

    /**
     * 读取数据
     */
    private PaiZhenBiao read_Sport_PaiZhenBiao(int i) {
        //读取月份等数据
        int month = NewRms.getInt("pzb_month" + i, 0);
        // A missing month or day gives 0.
        int day = NewRms.getInt("pzb_day" + i, 0);
        //读取3维数组的第一维度
        int index_0 = NewRms.getInt("pzb_index0" + i, 0);
        //读取第二个维度的长度
        int[] pzb_length = new int[index_0];
        // This array holds each middle dimension's saved length; with index_0 at 0 it is empty and
        // the table gets no rows.
        for (int j = 0; j < pzb_length.length; j++) {
            pzb_length[j] = NewRms.getInt("pzb_length" + i + j, 0);
        }

        //读取第三维度的长度
        int index_2 = NewRms.getInt("pzb_index2" + i, 0);


        //读取排针表
        short[][][] pzb_data = new short[index_0][][];
        // Each row group is sized from its own saved length, while every inner array gets the
        // single saved index_2.
        for (int j = 0; j < pzb_data.length; j++) {
            int[] index = new int[2];
            index[0] = pzb_length[j];
            index[1] = index_2;
            // Array.newInstance with dimensions {pzb_length[j], index_2} creates a
            // short[pzb_length[j]][index_2]; e.g. lengths {3,2} with index_2 4 give row groups of
            // 3x4 and 2x4.
            pzb_data[j] = (short [][])Array.newInstance(short.class , index) ;
            for (int j2 = 0; j2 < pzb_data[j].length; j2++) {
                for (int j3 = 0; j3 < pzb_data[j][j2].length; j3++) {
                    // Missing cells become -1.
                    pzb_data[j][j2][j3] = (short) NewRms.getInt("pabData" + i + j + j2 + j3, -1);
                }
            }
        }

        // The table is rebuilt from the restored month, day and array, and read_SoprtData appends
        // it to vec_pzb.
        PaiZhenBiao pzb = new PaiZhenBiao(month, day, pzb_data);
        return pzb;

    }
    /*运动会总的数据-----------*/

    /*任务的数据-----------*/
    private void read_RenWu() {
        // Missing task entries become 0.
        for (int i = 0; i < RenWu_Data.renWu_Index.length; i++) {
            for (int j = 0; j < RenWu_Data.renWu_Index[i].length; j++) {
                RenWu_Data.renWu_Index[i][j] = NewRms.getInt("任务" + i + j, 0);
            }
        }
    }
    /*任务的数据-----------*/

    /*读取教学模式的数据-----------*/
    private void read_JiaoXue() {
        //读取内容
        JiaoXue_data.isJiaoXue_RestMenu = NewRms.getBoolean("教学界面开启",true);
        // Missing tutorial flags default to true and missing step indices default to 0.
        JiaoXue_data.JiaoXue_RestMenu_Index = NewRms.getInt("教学界面",0);

        JiaoXue_data.isJiaoXue_100 = NewRms.getBoolean("100米开启",true);
        JiaoXue_data.JiaoXue_100_Index = NewRms.getInt("100米",0);

        JiaoXue_data.isJiaoXue_200 = NewRms.getBoolean("200米开启",true);
        JiaoXue_data.JiaoXue_200_Index = NewRms.getInt("200米",0);

        JiaoXue_data.isJiaoXue_200_jump = NewRms.getBoolean("200米障碍开启",true);
        JiaoXue_data.JiaoXue_200Jump_Index = NewRms.getInt("200米障碍",0);

        JiaoXue_data.isJiaoXue_Jump = NewRms.getBoolean("跳远开启",true);
        JiaoXue_data.JiaoXue_Jump_Index = NewRms.getInt("跳远",0);

        JiaoXue_data.isJiaoXue_Jump3 = NewRms.getBoolean("3跳远开启",true);
        JiaoXue_data.JiaoXue_Jump3_Index = NewRms.getInt("3跳远",0);

        JiaoXue_data.isJiaoXue_BiaoQiang = NewRms.getBoolean("标枪开启",true);
        JiaoXue_data.JiaoXue_BiaoQiang_Index = NewRms.getInt("标枪",0);

        JiaoXue_data.isJiaoXue_QianQiu = NewRms.getBoolean("链球开启",true);
        JiaoXue_data.JiaoXue_QianQiu_Index = NewRms.getInt("链球",0);
    }
    /*读取教学模式的数据-----------*/

    public void del(){
        // Only NewRms.del() is called; is_Save and the static fields already loaded keep their
        // values in memory.
        NewRms.del();
    }

}
