package com.example.anshirui.wisdom.utils;

/**
 * 网络请求链接
 */

public class NetworkConnectionsUtils {
    public static final String HEADER = "http://app.health.example:8082/anqin/";


    /*
    关于登入页面的链接
     */
    public static String denglu = "http://app.health.example:8082/anqin/app/login.do";//登入链接 参数  01
    public static String geren = "http://app.health.example:8082/anqin/app/getCode.do";//获取用户通行码  参数 01
    public static String zhuce = "http://app.health.example:8082/anqin/app/register.do";//账户注册 参数
    public static  String yanzhenm = "http://app.health.example:8082/anqin/app/getCode.do";//发送验证码  参数 01
    public static  String yanzhenmas = "http://app.health.example:8082/anqin/app/upCode.do";//验证验证码 参数 01
    public static  String wancheng = "http://app.health.example:8082/anqin/app/updatepw.do";//重置密码 参数

    /*
    关于首页的链接
     */
    public static  String homes = "http://app.health.example:8082/anqin/sail/main.do";//首页内容 参数 01
    public static  String titles = "http://app.health.example:8082/anqin/sail/it.do";//首页头部标题 参数 01
    public static  String fenshu = "http://app.health.example:8082/anqin/app/GetHealthFull.do";//首页健康总分 参数 01
    public static  String shebeiguan = "http://app.health.example:8082/anqin/sail/dataEqp.do";//设备关 参数 /
    public static  String lefttile ="http://app.health.example:8082/anqin/sail/inmel.do";//首页中间部分内容 参数 02
    public static  String xiangqingseeps ="http://app.health.example:8082/anqin/sail/dreamToDay.do";//首页亲情动态 详情 参数 02
    public static  String yjx = "http://app.health.example:8082/anqin/sail/warn.do";//首页预警详情;参数 02
    public static  String lsyj = "http://app.health.example:8082/anqin/sail/hiswarn.do";//历史预警 参数 02
    public static  String ribao = "http://app.health.example:8082/anqin/sail/ill.do";//日报 参数 02
    public static  String xiangqingcha = "http://app.health.example:8082/anqin/sail/illMsg.do";//昨日不适详情 参数 02
    public static  String yuebao = "http://app.health.example:8082/anqin/app/month.do";//月报 参数 01
    public static  String zhoubao = "http://app.health.example:8082/anqin/app/weekNew.do";//周报
    public static  String manyu = "http://app.health.example:8082/anqin/app/hypertension.do";//高血压
    public static  String fenshus = "http://app.health.example:8082/anqin/app/getHealthGrade.do";//健康总览
    public static  String liebiao ="http://app.health.example:8082/anqin/app/userList.do";//家人用户列表
    public static  String qqgl = "http://app.health.example:8082/anqin/sail/kdaily.do";//亲情关联 参数 02
    public static  String xyb = "http://app.health.example:8082/anqin/sail/monthhlt.do";//心跳,育报，月报 参数 02
    public static  String zbz = "http://app.health.example:8082/anqin/sail/weekhlt.do";//周报，育报，月报 参数 02
    public static  String rlhart = "http://app.health.example:8082/anqin/sail/minlt.do";//心跳历史 参数 02
    public static  String tianjiadaa = "http://app.health.example:8082/anqin/sail/addmin.do";//征求意见 参数 02
    public static  String tiaoxingtu = "http://app.health.example:8082/anqin/app/datashow/breathe.do";//条形图

    /*
    关于个人信息的链接
     */
    public static  String gerenmoren = "http://app.health.example:8082/anqin/sail/pmsg.do";//目前首页个人默认 参数 02
    public static  String xiugaidne = "http://app.health.example:8082/anqin/app/updateOStatus.do";//确认收货 参数 01
    public static  String ziliaoed = "http://app.health.example:8082/anqin/app/smain.do ";//关联用户主页 参数 01
    public static  String bingtu = "http://app.health.example:8082/anqin/sail/hisMsg.do";//历史消息 参数 02
    public static  String bingtued = "http://app.health.example:8082/anqin/sail/realMsg.do";//最新通知 参数 02
    public static  String chankanitem ="http://app.health.example:8082/anqin/sail/sltmin.do";//详情 参数 02
    public static  String xiangqingsp = "http://app.health.example:8082/anqin/app/toOrderMessage.do";//商品详情 参数 01
    public static  String xiangqing = "http://app.health.example:8082/anqin/app/productMsgAN.do";//商品详情 参数 01
    public static  String yijianfankui = "http://app.health.example:8082/anqin/sail/addmin.do";//意见反馈 参数 02
    public static  String gerened = "http://app.health.example:8082/anqin/app/updateAt.do";//修改密码 参数 01
    public static  String tuichu = "http://app.health.example:8082/anqin/app/loginout.do";//退出登入 参数 01
    public static  String tijiao = "http://app.health.example:8082/anqin/app/submitOrder.do";//提交订单 参数 01
    public static  String tuiding = "http://app.health.example:8082/anqin/app/noteUpdate.do";//获取更新信息
    public static  String genxin = "http://app.health.example:8082/anqin/app/getversion.do";//获取版本信息
    public static  String xiugai = "http://app.health.example:8082/anqin/app/updateName.do";//修改名字 参数
    public static  String ziliao = "http://app.health.example:8082/anqin/app/userMsg.do";//用户资料 参数

    /*
    关于商城的链接
     */
    public static  String shangcheng = "http://app.health.example:8082/anqin/app/productLists.do";//商城 参数 01

    /*
    关于睡眠的链接
     */
    public static  String shuimian = "http://app.health.example:8082/anqin/sail/dayDream.do";//日睡眠 参数 02
    public static  String zhoushui = "http://app.health.example:8082/anqin/app/dreamWeekNew.do";//最新日睡眠 参数 01
    public static  String  yue = "http://app.health.example:8082/anqin/app/dreamMonth.do";//月睡眠 参数 01
    public static  String shuimianribao = "http://app.health.example:8082/anqin/sail/dreamGrade.do";//睡眠日报（文本部位）
    public static  String manzhou = "http://app.health.example:8082/anqin/app/androidDreamWeekNew.do";//睡眠日周睡眠；
    public static  String smzlz = "http://app.health.example:8082/anqin/sail/weekDream.do"; //周睡眠日线

    /*
    关于下单页的链接
     */
    public static  String xiangbian = "http://app.health.example:8082/anqin/app/addressOnly.do";//修改默认地址页的详情地址 参数 01
    public static  String zaicijinru = "http://app.health.example:8082/anqin/app/orderFormAddress.do";//重新进入下单页面 参数 01
    public static  String goumai = "http://app.health.example:8082/anqin/app/toForm.do";//立即购买 参数 01
    public static  String qipao = "http://app.health.example:8082/anqin/app/getHealthGrade.do";//健康数据气泡 参数 01

    /*
    关于地址管理页的链接
     */
    public static  String guanlishou = "http://app.health.example:8082/anqin/app/addressLists.do";//地址管理首页 参数 01
    public static  String moren = "http://app.health.example:8082/anqin/app/toIsAddress.do";//设为默认地址 参数 01
    public static  String delterster = "http://app.health.example:8082/anqin/app/deleteAddress.do";//删除地址 参数 01
    public static String bianji = "http://app.health.example:8082/anqin/app/updateAddress.do";//地址编辑 参数 01
    public static  String tianjiadi = "http://app.health.example:8082/anqin/app/androidAddressInsert.do";//添加新地址 参数 01

    /*
    关于订单信息的链接
     */
    public static  String  dizhi = "http://app.health.example:8082/anqin/app/addressLists.do";//订单信息地址 参数01
    public static  String quanbu = "http://app.health.example:8082/anqin/app/toOrderList.do";//全部订单 参数 01
    public static  String dingdangua = "http://app.health.example:8082/anqin/app/orderForm.do";//修改订单状态 参数 01

    /*
    关于亲情关联页的链接
     */
    public static  String qinqing = "http://app.health.example:8082/anqin/app/insertRelation.do";//亲情关联添加用户 参数 01
    public static  String beizhu = "http://app.health.example:8082/anqin/app/updateRelation.do";// 修该关联用户备注 参数 01
    public static  String jiebang = "http://app.health.example:8082/anqin/app/unbind.do";//亲情解绑 参数 01
    public static  String delter = "http://app.health.example:8082/anqin/app/deleteRelation.do";//删除关联用户 参数 01

    /*
    关于圆的动画
     */
    public static  String ers = "http://app.health.example:8082/anqin/app/breathe.do";//圆圈动画 参数

    /*
    关于二次关联的链接
     */
    public static  String ernv = "http://app.health.example:8082/anqin/app/toRelationUser.do";//关联用户 参数 01

   /*
   关于手环的页面
    */
    public static  String ptersb = "http://app.health.example:8082/anqin/sail/updatepmsg.do";//修改本人信息；参数 02
    public static  String xiugaibeizhus = "http://app.health.example:8082/anqin/sail/upmin.do";//修改家人备注 参数 02
    public static  String xiugaibeizhu = "http://app.health.example:8082/anqin/sail/uimm.do";//修改手环备注 参数 02
    public static  String shuizhen = "http://app.health.example:8082/anqin/sail/anwifiBind.do";//手环绑定 参数 02
    public static  String shebeiwifi = "http://app.health.example:8082/anqin/sail/wifiEqp.do";//关手环 参数 02
    public static  String shuizhenGG = "http://app.health.example:8082/anqin/sail/andataBind.do";//手环绑定 参数/
    public static  String yangsheng = "http://app.health.example:8082/anqin/app/healthList.do";//教你养生
    public static  String yangshenges = "http://app.health.example:8082/anqin/app/healthList.do";//教你养生
    public static  String phopt = "http://app.health.example:8082/anqin/sail/upi.do";//上传图片
    public static  String zhongzhis = "http://app.health.example:8082/anqin/sail/uppass.do";//重置手环密码；
    public static  String me = "http://app.health.example:8082/anqin/sail/my.do";
    public static  String addyao = "http://app.health.example:8082/anqin/sail/addinm.do";//添加药
    public static  String shanchu = "http://app.health.example:8082/anqin/sail/dimm.do";//删除药
    public static  String itemxiangqin = "http://app.health.example:8082/anqin/sail/inmm.do";//药详情
    public static  String laifangs = "http://app.health.example:8082/anqin/sail/vstin.do";//来访详情
    public static  String shanchuper = "http://app.health.example:8082/anqin/sail/dmein.do";//删除本人信息
    public static String yujing = "http://app.health.example:8082/anqin/app/warnlist.do";//预警 参数 01
    public static  String yujinged = "http://app.health.example:8082/anqin/app/newWarn.do";//预警 参数 01
    public static  String yujingeep = "http://app.health.example:8082/anqin/app/newWarnAndroid.do";//预警 参数 01
    public static String yujingper = "http://app.health.example:8082/anqin/sail/nwarn.do";//个人预警。 参数 02
    public static String yujingshanchu = "http://app.health.example:8082/anqin/app/deleteWarnAnd.do";//删除预警 参数  01
    public static String chakanxiangqing = "http://app.health.example:8082/anqin/app/newWarnDetail.do";//查看详情详情。
}
