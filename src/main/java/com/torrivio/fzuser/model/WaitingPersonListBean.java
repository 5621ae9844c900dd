/*
 * Serializable wrapper around a list of WaitingPersonBean departments; the list stays null until
 * it is assigned.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

public class WaitingPersonListBean implements Serializable{

     public List<WaitingPersonBean> list;

}
