/*
 * Holds a next-task record: a name, type and workType ints, and an id field that is a list of
 * IdBean.
 */
package com.zenlavex.startschool.entity.classbean;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * A reply bean of the older app, as its callers read it.
 */
public class NextTaskBean extends AppEntity implements java.io.Serializable {
    /**
     * Despite its name, id is a list, and its IdBean elements declare no fields of their own, so
     * they carry nothing beyond what AppEntity gives them.
     */
    private List<IdBean> id;
    private String name;
    private int type;
    private int workType;

    public List<IdBean> getId() {
        return id;
    }

    public void setId(List<IdBean> id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public static class IdBean extends AppEntity implements java.io.Serializable {
    }
}
