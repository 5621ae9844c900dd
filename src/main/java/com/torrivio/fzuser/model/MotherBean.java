package com.torrivio.fzuser.model;

/**
 * Description : 提醒
 */

public class MotherBean {

    /**
     * id : 21
     * start_week : 1
     * end_week : 3
     * check_explain : 血常规、尿常规、24小时尿蛋白定量、尿渗透压、幽门螺旋杆菌；心电图；B型尿钠肽等。
     * check_project : 1直立位72小时动态血压,2孕产妇血常规+尿常规+乙肝三对半+梅毒筛查（快速血清）,3胸部X线,4准妈妈课堂,5专职营养师激素水平检查：测定下列孕期后补血压、心电图、24小时尿蛋白定量、尿渗透压、B型尿钠肽、红外乳腺普查,6凝血四项（PT、APTT、TT、Fib）,7血型,8梅毒RPR（定量）
     * frequency : 6
     * be_careful : 1 预防流产。保持健康，增强免疫力，预防感冒。
     2 减少外界不良刺激。在生活细节方面，注意的事项有：房事、运动 、服药、衣着、睡眠、饮食、卫生、心理、精神、环境等等
     3 饮食营养。 最好在医生或营养师指导下进行平衡合理的配餐，满足孕妇生理需要，摄取最低限量的脂肪、蛋白质、矿物质、水和维生素。
     4 手足抽筋。ž建议通过调整饮食和钙剂补充的办法来贮备体内钙质，消除隐患。
     5 注意口腔卫生。子宫开始明显增长，逐渐接近肋缘和胸腔，孕妇的心脏和肺显得不适，特别是早上漱牙容易引起呕吐，易患牙龈病、牙龈瘤等。保持口腔卫生、适当配合锻炼以至指春天太阳谷提升精神是防止口腔疾病的关键。
     6 预防便秘。孕妇便秘通常发生在孕期后3个月，孕妇常因便秘而腹痛、腹泻，严重时便秘引起痔疮 医生提醒要轻视这个毛病，以免因便秘引起痔疮合并发症。预防便秘最有效最重要的几个方法便是有规律的排便，多吃含纤维素丰富的食物，四是多饮 .
     */

    public String id;
    public String start_week;
    public String end_week;
    public String check_explain;
    public String check_project;
    public String frequency;
    public String be_careful;
}
