/*
 * Holds a list of BaseDataEntity events on an AppEntity subclass; the list is null until setEvents
 * stores one.
 */
package com.zenlavex.common.entity.collection;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

public class EventsCacheEntity extends AppEntity {

    private List<BaseDataEntity> events;

    public List<BaseDataEntity> getEvents() {
        return events;
    }

    public void setEvents(List<BaseDataEntity> events) {
        this.events = events;
    }
}
