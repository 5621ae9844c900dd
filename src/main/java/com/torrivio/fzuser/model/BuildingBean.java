/*
 * Describes one building: its identifier, name, floor list and an area rectangle given as X, Y,
 * width and height strings, all reached through getters and setters.
 */
package com.torrivio.fzuser.model;

import java.util.List;

/**
 * Description : 建筑
 */

public class BuildingBean {
    /**
     * Every String field starts as an empty string, so getters return "" rather than null until a
     * setter passes null.
     */
    String building_id = "";
    String building_name = "";
    /**
     * Unlike the strings, floors starts as null, so callers must check it before iterating.
     */
    List<FloorBean> floors = null;
    /**
     * The four area values are kept as text; any numeric parsing, and its failure on bad input, is
     * left to the caller.
     */
    String building_position_X = ""; //建筑区域坐标
    String building_position_Y = ""; //建筑区域坐标
    String building_position_width = ""; //建筑区域坐标
    String building_position_height = ""; //建筑区域坐标

    public BuildingBean() {

    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    /**
     * Returns the held list itself, so changes made through it alter this bean.
     */
    public List<FloorBean> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorBean> floors) {
        this.floors = floors;
    }

    public String getBuilding_position_X() {
        return building_position_X;
    }

    public void setBuilding_position_X(String building_position_X) {
        this.building_position_X = building_position_X;
    }

    public String getBuilding_position_Y() {
        return building_position_Y;
    }

    public void setBuilding_position_Y(String building_position_Y) {
        this.building_position_Y = building_position_Y;
    }

    public String getBuilding_position_width() {
        return building_position_width;
    }

    public void setBuilding_position_width(String building_position_width) {
        this.building_position_width = building_position_width;
    }

    public String getBuilding_position_height() {
        return building_position_height;
    }

    public void setBuilding_position_height(String building_position_height) {
        this.building_position_height = building_position_height;
    }
}
