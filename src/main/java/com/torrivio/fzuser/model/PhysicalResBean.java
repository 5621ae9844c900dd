/*
 * Serializable holder for one conclusion item, its description and the advice that goes with it.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class PhysicalResBean implements Serializable{
    public String conclusion_item;  //结论项目

    public String describe;     //描述

    public String adviceItem;   //建议项目

}
