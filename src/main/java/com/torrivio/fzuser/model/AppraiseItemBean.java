package com.torrivio.fzuser.model;

/**
 * One appraisal template item; every field is kept as a String exactly as sent.
 */
public class AppraiseItemBean {
    /*
*     {
            "appraise_id": "004",
                "appraise_name": "优质就诊模板",
                "item_id": "004",
                "item_name": "医生很负责，确保我生病症状基本缓解！",
                "item_type": "好评"
        },*/
    // 模板评价id
    public String appraise_id;
    // 模板评价名称
    public String appraise_name;
    // 就诊评价项id
    public String item_id;
    // 就诊评价项名称
    public String item_name;
    // 就诊项类型
    public String item_type;

}
