/*
 * Holds one training result from a search as a plain mutable record: the fields are public and
 * also have getter/setter pairs over the same storage, with no validation or derived values. An
 * unset String reads as null and an unset int reads as 0. Its fields mirror SearchSkillEntity
 * minus classTypeId, yet the two classes share only the AppEntity base, so shared handling needs
 * separate code or a field-by-field copy.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.lib_base.entity.AppEntity;

public class SearchTrainingEntity extends AppEntity {

    public String askUrl;
    public String buyUrl;
    public String desc;
    public String detailUrl;
    public int difficulty;
    /**
     * image holds a String only; this class neither loads nor checks it.
     */
    public String image;
    public int pcode1;
    public String pname;
    /**
     * price is an int, so no fractional amount can be held here.
     */
    public int price;
    public String shortName;
    public String spuUrl;
    public int spuUrlType;
    public String tags;
    /**
     * type is a bare int with no constants or checks in this class; it accepts any value, and it
     * reads as 0 when unset.
     */
    public int type;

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
}
