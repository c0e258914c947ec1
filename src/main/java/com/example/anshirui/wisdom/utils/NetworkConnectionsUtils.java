/*
 * Holds the server addresses the app sends its requests to, one static string per endpoint,
 * grouped by screen under the block comments. Every address repeats the same https host and port
 * 8082 in full and lies under either the app/ or the sail/ path. Nothing here builds, checks or
 * sends a request; callers read the fields by name. Several names share one address while several
 * similar names point at different ones, so compare the string itself before reusing a field.
 */
package com.example.anshirui.wisdom.utils;

/**
 * 网络请求链接
 */

public class NetworkConnectionsUtils {
    /**
     * The common prefix of every address below, yet none of them is built from it: changing HEADER
     * alone moves no endpoint, and each string must be edited by hand to target another server.
     */
    public static final String HEADER = "https://app.health.example:8082/anqin/";


    /*
    关于登入页面的链接
     */
    public static String denglu = "https://app.health.example:8082/anqin/app/login.do";//登入链接 参数  01
    /**
     * Unlike HEADER these fields are not final, so any code can reassign one at run time and later
     * reads then get the new address.
     */
    public static String geren = "https://app.health.example:8082/anqin/app/getCode.do";//获取用户通行码  参数 01
    public static String zhuce = "https://app.health.example:8082/anqin/app/register.do";//账户注册 参数
    /**
     * yanzhenm holds exactly the getCode.do address that geren holds above, so the two names reach
     * one endpoint; edit both together or they drift apart.
     */
    public static  String yanzhenm = "https://app.health.example:8082/anqin/app/getCode.do";//发送验证码  参数 01
    public static  String yanzhenmas = "https://app.health.example:8082/anqin/app/upCode.do";//验证验证码 参数 01
    public static  String wancheng = "https://app.health.example:8082/anqin/app/updatepw.do";//重置密码 参数

    /*
    关于首页的链接
     */
    public static  String homes = "https://app.health.example:8082/anqin/sail/main.do";//首页内容 参数 01
    public static  String titles = "https://app.health.example:8082/anqin/sail/it.do";//首页头部标题 参数 01
    /**
     * fenshu uses GetHealthFull.do, while fenshus below and qipao in the order group use
     * getHealthGrade.do; the names are close but the endpoints differ.
     */
    public static  String fenshu = "https://app.health.example:8082/anqin/app/GetHealthFull.do";//首页健康总分 参数 01
    /**
     * shebeiguan targets dataEqp.do, while shebeiwifi in the wristband group targets wifiEqp.do;
     * these are separate endpoints.
     */
    public static  String shebeiguan = "https://app.health.example:8082/anqin/sail/dataEqp.do";//设备关 参数 /
    public static  String lefttile ="https://app.health.example:8082/anqin/sail/inmel.do";//首页中间部分内容 参数 02
    public static  String xiangqingseeps ="https://app.health.example:8082/anqin/sail/dreamToDay.do";//首页亲情动态 详情 参数 02
    public static  String yjx = "https://app.health.example:8082/anqin/sail/warn.do";//首页预警详情;参数 02
    public static  String lsyj = "https://app.health.example:8082/anqin/sail/hiswarn.do";//历史预警 参数 02
    public static  String ribao = "https://app.health.example:8082/anqin/sail/ill.do";//日报 参数 02
    public static  String xiangqingcha = "https://app.health.example:8082/anqin/sail/illMsg.do";//昨日不适详情 参数 02
    public static  String yuebao = "https://app.health.example:8082/anqin/app/month.do";//月报 参数 01
    public static  String zhoubao = "https://app.health.example:8082/anqin/app/weekNew.do";//周报
    public static  String manyu = "https://app.health.example:8082/anqin/app/hypertension.do";//高血压
    public static  String fenshus = "https://app.health.example:8082/anqin/app/getHealthGrade.do";//健康总览
    public static  String liebiao ="https://app.health.example:8082/anqin/app/userList.do";//家人用户列表
    public static  String qqgl = "https://app.health.example:8082/anqin/sail/kdaily.do";//亲情关联 参数 02
    public static  String xyb = "https://app.health.example:8082/anqin/sail/monthhlt.do";//心跳,育报，月报 参数 02
    public static  String zbz = "https://app.health.example:8082/anqin/sail/weekhlt.do";//周报，育报，月报 参数 02
    public static  String rlhart = "https://app.health.example:8082/anqin/sail/minlt.do";//心跳历史 参数 02
    /**
     * tianjiadaa and yijianfankui in the personal-info group hold the same addmin.do address.
     */
    public static  String tianjiadaa = "https://app.health.example:8082/anqin/sail/addmin.do";//征求意见 参数 02
    /**
     * No other address here has the extra datashow/ segment; ers further down targets
     * app/breathe.do without it, which is a different endpoint.
     */
    public static  String tiaoxingtu = "https://app.health.example:8082/anqin/app/datashow/breathe.do";//条形图

    /*
    关于个人信息的链接
     */
    public static  String gerenmoren = "https://app.health.example:8082/anqin/sail/pmsg.do";//目前首页个人默认 参数 02
    public static  String xiugaidne = "https://app.health.example:8082/anqin/app/updateOStatus.do";//确认收货 参数 01
    public static  String ziliaoed = "https://app.health.example:8082/anqin/app/smain.do ";//关联用户主页 参数 01
    public static  String bingtu = "https://app.health.example:8082/anqin/sail/hisMsg.do";//历史消息 参数 02
    public static  String bingtued = "https://app.health.example:8082/anqin/sail/realMsg.do";//最新通知 参数 02
    public static  String chankanitem ="https://app.health.example:8082/anqin/sail/sltmin.do";//详情 参数 02
    /**
     * xiangqingsp and xiangqing share a description but point at different endpoints,
     * toOrderMessage.do and productMsgAN.do.
     */
    public static  String xiangqingsp = "https://app.health.example:8082/anqin/app/toOrderMessage.do";//商品详情 参数 01
    public static  String xiangqing = "https://app.health.example:8082/anqin/app/productMsgAN.do";//商品详情 参数 01
    public static  String yijianfankui = "https://app.health.example:8082/anqin/sail/addmin.do";//意见反馈 参数 02
    public static  String gerened = "https://app.health.example:8082/anqin/app/updateAt.do";//修改密码 参数 01
    public static  String tuichu = "https://app.health.example:8082/anqin/app/loginout.do";//退出登入 参数 01
    public static  String tijiao = "https://app.health.example:8082/anqin/app/submitOrder.do";//提交订单 参数 01
    /**
     * tuiding and genxin are distinct endpoints: noteUpdate.do versus getversion.do.
     */
    public static  String tuiding = "https://app.health.example:8082/anqin/app/noteUpdate.do";//获取更新信息
    public static  String genxin = "https://app.health.example:8082/anqin/app/getversion.do";//获取版本信息
    public static  String xiugai = "https://app.health.example:8082/anqin/app/updateName.do";//修改名字 参数
    public static  String ziliao = "https://app.health.example:8082/anqin/app/userMsg.do";//用户资料 参数

    /*
    关于商城的链接
     */
    public static  String shangcheng = "https://app.health.example:8082/anqin/app/productLists.do";//商城 参数 01

    /*
    关于睡眠的链接
     */
    public static  String shuimian = "https://app.health.example:8082/anqin/sail/dayDream.do";//日睡眠 参数 02
    /**
     * zhoushui, yue and manzhou use app/ paths, whereas shuimian, shuimianribao and smzlz use
     * sail/ ones; manzhou's androidDreamWeekNew.do is a separate endpoint from zhoushui's
     * dreamWeekNew.do.
     */
    public static  String zhoushui = "https://app.health.example:8082/anqin/app/dreamWeekNew.do";//最新日睡眠 参数 01
    public static  String  yue = "https://app.health.example:8082/anqin/app/dreamMonth.do";//月睡眠 参数 01
    public static  String shuimianribao = "https://app.health.example:8082/anqin/sail/dreamGrade.do";//睡眠日报（文本部位）
    public static  String manzhou = "https://app.health.example:8082/anqin/app/androidDreamWeekNew.do";//睡眠日周睡眠；
    public static  String smzlz = "https://app.health.example:8082/anqin/sail/weekDream.do"; //周睡眠日线

    /*
    关于下单页的链接
     */
    public static  String xiangbian = "https://app.health.example:8082/anqin/app/addressOnly.do";//修改默认地址页的详情地址 参数 01
    public static  String zaicijinru = "https://app.health.example:8082/anqin/app/orderFormAddress.do";//重新进入下单页面 参数 01
    public static  String goumai = "https://app.health.example:8082/anqin/app/toForm.do";//立即购买 参数 01
    /**
     * qipao repeats the getHealthGrade.do address of fenshus exactly.
     */
    public static  String qipao = "https://app.health.example:8082/anqin/app/getHealthGrade.do";//健康数据气泡 参数 01

    /*
    关于地址管理页的链接
     */
    public static  String guanlishou = "https://app.health.example:8082/anqin/app/addressLists.do";//地址管理首页 参数 01
    public static  String moren = "https://app.health.example:8082/anqin/app/toIsAddress.do";//设为默认地址 参数 01
    public static  String delterster = "https://app.health.example:8082/anqin/app/deleteAddress.do";//删除地址 参数 01
    public static String bianji = "https://app.health.example:8082/anqin/app/updateAddress.do";//地址编辑 参数 01
    public static  String tianjiadi = "https://app.health.example:8082/anqin/app/androidAddressInsert.do";//添加新地址 参数 01

    /*
    关于订单信息的链接
     */
    public static  String  dizhi = "https://app.health.example:8082/anqin/app/addressLists.do";//订单信息地址 参数01
    /**
     * dizhi just above repeats the addressLists.do address of guanlishou exactly.
     */
    public static  String quanbu = "https://app.health.example:8082/anqin/app/toOrderList.do";//全部订单 参数 01
    /**
     * dingdangua targets orderForm.do, not the orderFormAddress.do of zaicijinru or the toForm.do
     * of goumai.
     */
    public static  String dingdangua = "https://app.health.example:8082/anqin/app/orderForm.do";//修改订单状态 参数 01

    /*
    关于亲情关联页的链接
     */
    public static  String qinqing = "https://app.health.example:8082/anqin/app/insertRelation.do";//亲情关联添加用户 参数 01
    public static  String beizhu = "https://app.health.example:8082/anqin/app/updateRelation.do";// 修该关联用户备注 参数 01
    /**
     * jiebang (unbind.do) and delter (deleteRelation.do) are separate endpoints.
     */
    public static  String jiebang = "https://app.health.example:8082/anqin/app/unbind.do";//亲情解绑 参数 01
    public static  String delter = "https://app.health.example:8082/anqin/app/deleteRelation.do";//删除关联用户 参数 01

    /*
    关于圆的动画
     */
    public static  String ers = "https://app.health.example:8082/anqin/app/breathe.do";//圆圈动画 参数

    /*
    关于二次关联的链接
     */
    public static  String ernv = "https://app.health.example:8082/anqin/app/toRelationUser.do";//关联用户 参数 01

   /*
   关于手环的页面
    */
    public static  String ptersb = "https://app.health.example:8082/anqin/sail/updatepmsg.do";//修改本人信息；参数 02
    /**
     * xiugaibeizhus (upmin.do) and xiugaibeizhu (uimm.do) differ by one letter in name but target
     * different endpoints.
     */
    public static  String xiugaibeizhus = "https://app.health.example:8082/anqin/sail/upmin.do";//修改家人备注 参数 02
    public static  String xiugaibeizhu = "https://app.health.example:8082/anqin/sail/uimm.do";//修改手环备注 参数 02
    public static  String shuizhen = "https://app.health.example:8082/anqin/sail/anwifiBind.do";//手环绑定 参数 02
    public static  String shebeiwifi = "https://app.health.example:8082/anqin/sail/wifiEqp.do";//关手环 参数 02
    /**
     * Shares the description of shuizhen but targets andataBind.do, not anwifiBind.do.
     */
    public static  String shuizhenGG = "https://app.health.example:8082/anqin/sail/andataBind.do";//手环绑定 参数/
    public static  String yangsheng = "https://app.health.example:8082/anqin/app/healthList.do";//教你养生
    /**
     * yangshenges holds exactly the healthList.do address of yangsheng.
     */
    public static  String yangshenges = "https://app.health.example:8082/anqin/app/healthList.do";//教你养生
    public static  String phopt = "https://app.health.example:8082/anqin/sail/upi.do";//上传图片
    public static  String zhongzhis = "https://app.health.example:8082/anqin/sail/uppass.do";//重置手环密码；
    /**
     * me carries no description; it targets sail/my.do.
     */
    public static  String me = "https://app.health.example:8082/anqin/sail/my.do";
    /**
     * addyao, shanchu and itemxiangqin are three separate sail/ endpoints: addinm.do, dimm.do and
     * inmm.do.
     */
    public static  String addyao = "https://app.health.example:8082/anqin/sail/addinm.do";//添加药
    public static  String shanchu = "https://app.health.example:8082/anqin/sail/dimm.do";//删除药
    public static  String itemxiangqin = "https://app.health.example:8082/anqin/sail/inmm.do";//药详情
    public static  String laifangs = "https://app.health.example:8082/anqin/sail/vstin.do";//来访详情
    public static  String shanchuper = "https://app.health.example:8082/anqin/sail/dmein.do";//删除本人信息
    /**
     * This and the next three warning addresses all differ: warnlist.do, newWarn.do and
     * newWarnAndroid.do under app/, and nwarn.do under sail/.
     */
    public static String yujing = "https://app.health.example:8082/anqin/app/warnlist.do";//预警 参数 01
    public static  String yujinged = "https://app.health.example:8082/anqin/app/newWarn.do";//预警 参数 01
    public static  String yujingeep = "https://app.health.example:8082/anqin/app/newWarnAndroid.do";//预警 参数 01
    public static String yujingper = "https://app.health.example:8082/anqin/sail/nwarn.do";//个人预警。 参数 02
    public static String yujingshanchu = "https://app.health.example:8082/anqin/app/deleteWarnAnd.do";//删除预警 参数  01
    /**
     * chakanxiangqing targets newWarnDetail.do under app/, separate from each warning-list address
     * above.
     */
    public static String chakanxiangqing = "https://app.health.example:8082/anqin/app/newWarnDetail.do";//查看详情详情。
}
