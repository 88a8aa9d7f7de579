/*
 * A greenDAO entity: each row of the search-history table holds a generated id, the keyword and
 * its time as text. The no-argument constructor and the setters let rows be filled field by field.
 * The full constructor builds a row in one step.
 */
package com.zenlavex.common.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史表: id, name (the search key), time (when it was last searched, as Date.toString())
 */
@Entity(nameInDb = "T_SEARCH_HISTORY")
public class SearchHistory {
    /**
     * A null id lets the database assign the next one on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;//搜索关键词
    /**
     * Kept as text, so sorting by this column orders characters, not moments.
     */
    private String time;//搜索时间

    public SearchHistory(Long id, String name, String time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
