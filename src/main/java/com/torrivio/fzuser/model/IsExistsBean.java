/*
 * Existence answer held as a string, not a boolean.
 */
package com.torrivio.fzuser.model;

public class IsExistsBean {

    /**
     * isExists : false
     */

    public String isExists;
}
