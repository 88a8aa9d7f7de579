/*
 * Describes a conference ticket a member can exchange. It holds display fields for the event and a
 * state that tells whether it is already exchanged. Values are read through getters only.
 */
package com.zenlavex.common.entity.member;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 会员兑换大会门票实体类. state: -1 exchanged and open to study, 0 may be exchanged,
 * any other value: exchanged.
 */
public class ExchangeConferenceTicketEntity extends AppEntity {

    private String headImage;
    private String title;
    private String time;
    private String address;
    private int scale;
    private String sponsors;
    /**
     * An unset int reads 0, which the class comment treats as may be exchanged, so a missing state
     * looks exchangeable.
     */
    private int state;
    private String pageUrl;

    public String getHeadImage() {
        return headImage;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public int getScale() {
        return scale;
    }

    public String getSponsors() {
        return sponsors;
    }

    public int getState() {
        return state;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
