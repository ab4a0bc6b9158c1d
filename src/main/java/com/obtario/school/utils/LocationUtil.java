/*
 * Maps place names written in Chinese characters to identifier strings through one lazily created
 * shared instance. The private constructor fills a single HashMap once, and getCityId only reads
 * it afterwards, so every caller of getInstance sees the same table. Lookups are exact key
 * matches, and an unknown name yields an empty string rather than null. Callers must go through
 * getInstance, because the constructor is private and the lookup method is an instance method.
 */
package com.obtario.school.utils;

import java.util.HashMap;
import java.util.Map;

public class LocationUtil {
    /**
     * Holds the one shared instance; it stays null until the first getInstance call creates it.
     */
    private static LocationUtil instance;
    
    /**
     * Returns the shared instance, building it and its whole lookup table only on the first call;
     * later calls reuse the same object, so the table is never rebuilt.
     */
    public static LocationUtil getInstance() {
        // The null check is what limits construction to one time; without it each call would
        // allocate a fresh map and repeat every put.
        if (null == instance) {
            instance = new LocationUtil();
        }
        
        // The same reference is returned on every call once the field is set.
        return instance;
    }
    
    /**
     * Keyed by place name and valued by the id as a decimal string; the shown code fills it only
     * in the constructor and never changes it afterwards.
     */
    private Map<String, String> maps;
    
    /**
     * Private so that instances come only from getInstance; it runs one put per place before the
     * instance is handed out, so the map is complete by the time any lookup happens.
     */
    private LocationUtil() {
        maps = new HashMap<String, String>();
        
        // Ids are strings, not numbers, and rise by one per entry in listing order, from 36 here
        // up to 397; a later put with an equal key would replace the earlier value.
        maps.put("安庆","36");
        maps.put("蚌埠","37");
        maps.put("巢湖","38");
        maps.put("池州","39");
        maps.put("滁州","40");
        maps.put("阜阳","41");
        maps.put("淮北","42");
        maps.put("淮南","43");
        maps.put("黄山","44");
        maps.put("六安","45");
        maps.put("马鞍山","46");
        maps.put("宿州","47");
        maps.put("铜陵","48");
        maps.put("芜湖","49");
        maps.put("宣城","50");
        maps.put("亳州","51");
        // The key has no trailing character after the name, so getCityId of 北京 gives 52, while 北京市
        // is not a key and gives the empty string.
        maps.put("北京","52");
        maps.put("福州","53");
        maps.put("龙岩","54");
        maps.put("南平","55");
        maps.put("宁德","56");
        maps.put("莆田","57");
        maps.put("泉州","58");
        maps.put("三明","59");
        maps.put("厦门","60");
        maps.put("漳州","61");
        maps.put("兰州","62");
        maps.put("白银","63");
        maps.put("定西","64");
        maps.put("甘南","65");
        maps.put("嘉峪关","66");
        maps.put("金昌","67");
        maps.put("酒泉","68");
        maps.put("临夏","69");
        maps.put("陇南","70");
        maps.put("平凉","71");
        maps.put("庆阳","72");
        maps.put("天水","73");
        maps.put("武威","74");
        maps.put("张掖","75");
        maps.put("广州","76");
        maps.put("深圳","77");
        maps.put("潮州","78");
        maps.put("东莞","79");
        maps.put("佛山","80");
        maps.put("河源","81");
        maps.put("惠州","82");
        maps.put("江门","83");
        maps.put("揭阳","84");
        maps.put("茂名","85");
        maps.put("梅州","86");
        maps.put("清远","87");
        maps.put("汕头","88");
        maps.put("汕尾","89");
        maps.put("韶关","90");
        maps.put("阳江","91");
        maps.put("云浮","92");
        maps.put("湛江","93");
        maps.put("肇庆","94");
        maps.put("中山","95");
        maps.put("珠海","96");
        maps.put("南宁","97");
        maps.put("桂林","98");
        maps.put("百色","99");
        maps.put("北海","100");
        maps.put("崇左","101");
        maps.put("防城港","102");
        maps.put("贵港","103");
        maps.put("河池","104");
        maps.put("贺州","105");
        maps.put("来宾","106");
        maps.put("柳州","107");
        maps.put("钦州","108");
        maps.put("梧州","109");
        maps.put("玉林","110");
        maps.put("贵阳","111");
        maps.put("安顺","112");
        maps.put("毕节","113");
        maps.put("六盘水","114");
        maps.put("黔东南","115");
        maps.put("黔南","116");
        maps.put("黔西南","117");
        maps.put("铜仁","118");
        maps.put("遵义","119");
        maps.put("海口","120");
        maps.put("三亚","121");
        maps.put("白沙","122");
        maps.put("保亭","123");
        maps.put("昌江","124");
        // Some keys carry a suffix character, so lookups must use exactly this form: getCityId of
        // 澄迈县 gives 125, while 澄迈 alone is not a key and gives the empty string.
        maps.put("澄迈县","125");
        maps.put("定安县","126");
        maps.put("东方","127");
        maps.put("乐东","128");
        maps.put("临高县","129");
        maps.put("陵水","130");
        maps.put("琼海","131");
        maps.put("琼中","132");
        maps.put("屯昌县","133");
        maps.put("万宁","134");
        maps.put("文昌","135");
        maps.put("五指山","136");
        maps.put("儋州","137");
        maps.put("石家庄","138");
        maps.put("保定","139");
        maps.put("沧州","140");
        maps.put("承德","141");
        maps.put("邯郸","142");
        maps.put("衡水","143");
        maps.put("廊坊","144");
        maps.put("秦皇岛","145");
        maps.put("唐山","146");
        maps.put("邢台","147");
        maps.put("张家口","148");
        maps.put("郑州","149");
        maps.put("洛阳","150");
        maps.put("开封","151");
        maps.put("安阳","152");
        maps.put("鹤壁","153");
        maps.put("济源","154");
        maps.put("焦作","155");
        maps.put("南阳","156");
        maps.put("平顶山","157");
        maps.put("三门峡","158");
        maps.put("商丘","159");
        maps.put("新乡","160");
        maps.put("信阳","161");
        maps.put("许昌","162");
        maps.put("周口","163");
        maps.put("驻马店","164");
        maps.put("漯河","165");
        maps.put("濮阳","166");
        maps.put("哈尔滨","167");
        maps.put("大庆","168");
        maps.put("大兴安岭","169");
        maps.put("鹤岗","170");
        maps.put("黑河","171");
        maps.put("鸡西","172");
        maps.put("佳木斯","173");
        maps.put("牡丹江","174");
        maps.put("七台河","175");
        maps.put("齐齐哈尔","176");
        maps.put("双鸭山","177");
        maps.put("绥化","178");
        maps.put("伊春","179");
        maps.put("武汉","180");
        maps.put("仙桃","181");
        maps.put("鄂州","182");
        maps.put("黄冈","183");
        maps.put("黄石","184");
        maps.put("荆门","185");
        maps.put("荆州","186");
        maps.put("潜江","187");
        // Stored in full as five characters; only this exact string yields 188, and any shorter
        // form falls through to the empty string.
        maps.put("神农架林区","188");
        maps.put("十堰","189");
        maps.put("随州","190");
        maps.put("天门","191");
        maps.put("咸宁","192");
        maps.put("襄樊","193");
        maps.put("孝感","194");
        maps.put("宜昌","195");
        maps.put("恩施","196");
        maps.put("长沙","197");
        maps.put("张家界","198");
        maps.put("常德","199");
        maps.put("郴州","200");
        maps.put("衡阳","201");
        maps.put("怀化","202");
        maps.put("娄底","203");
        maps.put("邵阳","204");
        maps.put("湘潭","205");
        maps.put("湘西","206");
        maps.put("益阳","207");
        maps.put("永州","208");
        maps.put("岳阳","209");
        maps.put("株洲","210");
        maps.put("长春","211");
        maps.put("吉林","212");
        maps.put("白城","213");
        maps.put("白山","214");
        maps.put("辽源","215");
        maps.put("四平","216");
        maps.put("松原","217");
        maps.put("通化","218");
        maps.put("延边","219");
        maps.put("南京","220");
        maps.put("苏州","221");
        maps.put("无锡","222");
        maps.put("常州","223");
        maps.put("淮安","224");
        maps.put("连云港","225");
        maps.put("南通","226");
        maps.put("宿迁","227");
        maps.put("泰州","228");
        maps.put("徐州","229");
        maps.put("盐城","230");
        maps.put("扬州","231");
        maps.put("镇江","232");
        maps.put("南昌","233");
        maps.put("抚州","234");
        maps.put("赣州","235");
        maps.put("吉安","236");
        maps.put("景德镇","237");
        maps.put("九江","238");
        maps.put("萍乡","239");
        maps.put("上饶","240");
        maps.put("新余","241");
        maps.put("宜春","242");
        maps.put("鹰潭","243");
        maps.put("沈阳","244");
        maps.put("大连","245");
        maps.put("鞍山","246");
        maps.put("本溪","247");
        maps.put("朝阳","248");
        maps.put("丹东","249");
        maps.put("抚顺","250");
        maps.put("阜新","251");
        maps.put("葫芦岛","252");
        maps.put("锦州","253");
        maps.put("辽阳","254");
        maps.put("盘锦","255");
        maps.put("铁岭","256");
        maps.put("营口","257");
        maps.put("呼和浩特","258");
        // Keys such as this one keep their final character, so the name must be passed with it to
        // get 259; 阿拉善 on its own returns the empty string.
        maps.put("阿拉善盟","259");
        maps.put("巴彦淖尔盟","260");
        maps.put("包头","261");
        maps.put("赤峰","262");
        maps.put("鄂尔多斯","263");
        maps.put("呼伦贝尔","264");
        maps.put("通辽","265");
        maps.put("乌海","266");
        // Same rule as the other suffixed keys: 乌兰察布市 yields 267, but 乌兰察布 without the trailing
        // character yields the empty string.
        maps.put("乌兰察布市","267");
        maps.put("锡林郭勒盟","268");
        maps.put("兴安盟","269");
        maps.put("银川","270");
        maps.put("固原","271");
        maps.put("石嘴山","272");
        maps.put("吴忠","273");
        maps.put("中卫","274");
        maps.put("西宁","275");
        maps.put("果洛","276");
        maps.put("海北","277");
        maps.put("海东","278");
        maps.put("海南","279");
        maps.put("海西","280");
        maps.put("黄南","281");
        maps.put("玉树","282");
        maps.put("济南","283");
        maps.put("青岛","284");
        maps.put("滨州","285");
        maps.put("德州","286");
        maps.put("东营","287");
        maps.put("菏泽","288");
        maps.put("济宁","289");
        maps.put("莱芜","290");
        maps.put("聊城","291");
        maps.put("临沂","292");
        maps.put("日照","293");
        maps.put("泰安","294");
        maps.put("威海","295");
        maps.put("潍坊","296");
        maps.put("烟台","297");
        maps.put("枣庄","298");
        maps.put("淄博","299");
        maps.put("太原","300");
        maps.put("长治","301");
        maps.put("大同","302");
        maps.put("晋城","303");
        maps.put("晋中","304");
        maps.put("临汾","305");
        maps.put("吕梁","306");
        maps.put("朔州","307");
        maps.put("忻州","308");
        maps.put("阳泉","309");
        maps.put("运城","310");
        maps.put("西安","311");
        maps.put("安康","312");
        maps.put("宝鸡","313");
        maps.put("汉中","314");
        maps.put("商洛","315");
        maps.put("铜川","316");
        maps.put("渭南","317");
        maps.put("咸阳","318");
        maps.put("延安","319");
        maps.put("榆林","320");
        maps.put("上海","321");
        maps.put("成都","322");
        maps.put("绵阳","323");
        maps.put("阿坝","324");
        maps.put("巴中","325");
        maps.put("达州","326");
        maps.put("德阳","327");
        maps.put("甘孜","328");
        maps.put("广安","329");
        maps.put("广元","330");
        maps.put("乐山","331");
        maps.put("凉山","332");
        maps.put("眉山","333");
        maps.put("南充","334");
        maps.put("内江","335");
        maps.put("攀枝花","336");
        maps.put("遂宁","337");
        maps.put("雅安","338");
        maps.put("宜宾","339");
        maps.put("资阳","340");
        maps.put("自贡","341");
        maps.put("泸州","342");
        maps.put("天津","343");
        maps.put("拉萨","344");
        maps.put("阿里","345");
        maps.put("昌都","346");
        maps.put("林芝","347");
        maps.put("那曲","348");
        maps.put("日喀则","349");
        maps.put("山南","350");
        maps.put("乌鲁木齐","351");
        maps.put("阿克苏","352");
        maps.put("阿拉尔","353");
        maps.put("巴音郭楞","354");
        maps.put("博尔塔拉","355");
        maps.put("昌吉","356");
        maps.put("哈密","357");
        maps.put("和田","358");
        maps.put("喀什","359");
        maps.put("克拉玛依","360");
        maps.put("克孜勒苏","361");
        maps.put("石河子","362");
        maps.put("图木舒克","363");
        maps.put("吐鲁番","364");
        maps.put("五家渠","365");
        maps.put("伊犁","366");
        maps.put("昆明","367");
        maps.put("怒江","368");
        maps.put("普洱","369");
        maps.put("丽江","370");
        maps.put("保山","371");
        maps.put("楚雄","372");
        maps.put("大理","373");
        maps.put("德宏","374");
        maps.put("迪庆","375");
        maps.put("红河","376");
        maps.put("临沧","377");
        maps.put("曲靖","378");
        maps.put("文山","379");
        maps.put("西双版纳","380");
        maps.put("玉溪","381");
        maps.put("昭通","382");
        maps.put("杭州","383");
        maps.put("湖州","384");
        maps.put("嘉兴","385");
        maps.put("金华","386");
        maps.put("丽水","387");
        maps.put("宁波","388");
        maps.put("绍兴","389");
        maps.put("台州","390");
        maps.put("温州","391");
        maps.put("舟山","392");
        maps.put("衢州","393");
        maps.put("重庆","394");
        maps.put("香港","395");
        maps.put("澳门","396");
        maps.put("台湾","397");
        // This entry falls outside the one-step sequence: its id 3401 has four digits, so callers
        // cannot assume every id lies between 36 and 397.
        maps.put("合肥","3401");
    }
    
    /**
     * Returns the id string for an exact name match, or the empty string when the name is absent,
     * so callers test for empty rather than null.
     */
    public String getCityId(String name) {
        // containsKey guards get so an unknown name never produces null; a null argument is simply
        // not a key in this HashMap and also gives the empty string, while getCityId of 芜湖 returns
        // 49.
        return maps.containsKey(name) ? maps.get(name) : "";
    }
}
