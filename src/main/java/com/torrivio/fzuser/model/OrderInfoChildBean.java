/*
 * Serializable wrapper around a list of OrderInfoBeanChild records; the list stays null until it
 * is assigned.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfoChildBean implements Serializable{

    public List<OrderInfoBeanChild> list;
}
