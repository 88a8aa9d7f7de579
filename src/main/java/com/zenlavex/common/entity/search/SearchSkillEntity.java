/*
 * Holds one skill result from a search as plain mutable data: the fields are public and also have
 * getter/setter pairs, so a direct write and a setter call change the same storage. No method
 * validates or derives anything; an unset String field stays null and an unset int field stays 0.
 * Apart from classTypeId, the field list matches SearchTrainingEntity, but the two classes share
 * only the AppEntity base, so one cannot be passed where the other is expected.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.lib_base.entity.AppEntity;

public class SearchSkillEntity extends AppEntity {

    public String askUrl;
    public String buyUrl;
    public String desc;
    public String detailUrl;
    public int difficulty;
    public String image;
    public int pcode1;
    public String pname;
    /**
     * price is an int, so it carries no fractional part; code that needs decimal amounts has to
     * convert them elsewhere.
     */
    public int price;
    public String shortName;
    public String spuUrl;
    public int spuUrlType;
    /**
     * tags is one String rather than a list; any splitting into separate tags happens outside this
     * class.
     */
    public String tags;
    public int type;
    /**
     * classTypeId is the only field with no counterpart in SearchTrainingEntity; its getter and
     * setter sit at the end of the class.
     */
    public int classTypeId;

    public String getAskUrl() {
        return askUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getImage() {
        return image;
    }

    public int getPcode1() {
        return pcode1;
    }

    public String getPname() {
        return pname;
    }

    public int getPrice() {
        return price;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSpuUrl() {
        return spuUrl;
    }

    public int getSpuUrlType() {
        return spuUrlType;
    }

    public String getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPcode1(int pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSpuUrl(String spuUrl) {
        this.spuUrl = spuUrl;
    }

    public void setSpuUrlType(int spuUrlType) {
        this.spuUrlType = spuUrlType;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }
}
