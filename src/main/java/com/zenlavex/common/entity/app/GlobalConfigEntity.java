/*
 * Holds a configuration payload as a tree of plain mutable objects: a top-level entity with link
 * strings, a city, upgrade texts, a version, an id and one double, plus a MemberPriceBean that
 * groups five membership plan families and a StudyDataBean with three strings. Nothing here
 * computes, validates or copies; each getter returns its field and each setter stores its argument
 * as given, so whatever fills the tree decides every value. Fields are public on the top level and
 * in most nested classes, so writing a field directly and calling its setter change the same
 * state. Unset numbers read as 0 or 0.0 and unset references as null, so readers must null-check
 * each level before descending.
 */
package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create this
 * object, and every field stays at its Java default until something assigns it. Because fields are
 * public as well as having accessors, a field or getter can be read without any setter having run,
 * and it then returns null or 0.0.
 */
public class GlobalConfigEntity extends AppEntity {

    /**
     * Root of the price tree and null until assigned, so a chain like
     * getMemberPrice().getOrdinaryMember() throws NullPointerException on an object whose prices
     * were never filled.
     */
    public MemberPriceBean memberPrice;
    public String helpCenterURL;
    /**
     * A primitive double, so an absent value and a real zero both read as 0.0; this field alone
     * cannot tell a caller which case it is.
     */
    public double huabeiPrice;
    /**
     * kfurlOffline and kfurlMember are two independent strings with no link between them in this
     * class; setting one never changes the other.
     */
    public String kfurlOffline;
    public String kfurlMember;
    /**
     * Kept as raw text; nothing here checks that it parses as a URL, so callers that open it must
     * handle a malformed or null value themselves.
     */
    public String mailListUrl;
    /**
     * Nested object, not a copy: the setter stores the caller's instance, so later edits through
     * that instance show up here too.
     */
    public StudyDataBean studyData;
    /**
     * Plain string with no format check, read back unchanged by getIpCity.
     */
    public String ipCity;
    /**
     * upgradeRule and upgradeText are independent strings; the class keeps no rule tying one to
     * the other.
     */
    public String upgradeRule;
    public String upgradeText;
    /**
     * y4b, y4c and y4d are three string fields with no behaviour of their own; each has only a
     * plain getter and setter further down.
     */
    public String y4b;
    public String y4c;
    public String y4d;
    public String memberDetailUrl;
    public String certificateUrl;
    public String invoiceUrl;
    /**
     * Its getter is near the top of the class and its setter is the last top-level method, but
     * both read and write this same field.
     */
    public String appVersion;
    /**
     * Plain string with a getter and setter placed right after certificateUrl's pair.
     */
    public String corpId;

    /**
     * Returns null when nothing has assigned appVersion.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    /**
     * Stores the reference as passed, null included, with no trimming or format check.
     */
    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getHelpCenterURL() {
        return helpCenterURL;
    }

    /**
     * Returns 0.0 for an object in which the field was never set, the same as for an explicit
     * zero.
     */
    public double getHuabeiPrice() {
        return huabeiPrice;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getMailListUrl() {
        return mailListUrl;
    }

    public String getMemberDetailUrl() {
        return memberDetailUrl;
    }

    public void setMemberDetailUrl(String memberDetailUrl) {
        this.memberDetailUrl = memberDetailUrl;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned object alter this
     * entity's price tree.
     */
    public MemberPriceBean getMemberPrice() {
        return memberPrice;
    }

    /**
     * Returns the stored instance, or null when none was assigned.
     */
    public StudyDataBean getStudyData() {
        return studyData;
    }

    public String getIpCity() {
        return ipCity;
    }

    public String getUpgradeRule() {
        return upgradeRule;
    }

    public String getUpgradeText() {
        return upgradeText;
    }

    public String getY4b() {
        return y4b;
    }

    public String getY4c() {
        return y4c;
    }

    public String getY4d() {
        return y4d;
    }

    public String getKfurlMember() {
        return kfurlMember;
    }

    public String getKfurlOffline() {
        return kfurlOffline;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities; nothing clamps or rounds
     * it, and a decimal such as 19.9 keeps the usual binary floating-point error because 19.9 has
     * no exact double form.
     */
    public void setHuabeiPrice(double huabeiPrice) {
        this.huabeiPrice = huabeiPrice;
    }

    public void setHelpCenterURL(String helpCenterURL) {
        this.helpCenterURL = helpCenterURL;
    }

    public void setKfurlOffline(String kfurlOffline) {
        this.kfurlOffline = kfurlOffline;
    }

    public void setKfurlMember(String kfurlMember) {
        this.kfurlMember = kfurlMember;
    }

    public void setMailListUrl(String mailListUrl) {
        this.mailListUrl = mailListUrl;
    }

    /**
     * Keeps the caller's instance as is; no defensive copy is made, so the caller and this entity
     * share one StudyDataBean.
     */
    public void setStudyData(StudyDataBean studyData) {
        this.studyData = studyData;
    }

    /**
     * Replaces the whole price tree in one assignment; the previous MemberPriceBean is no longer
     * reachable from this entity.
     */
    public void setMemberPrice(MemberPriceBean memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public void setUpgradeRule(String upgradeRule) {
        this.upgradeRule = upgradeRule;
    }

    public void setUpgradeText(String upgradeText) {
        this.upgradeText = upgradeText;
    }

    /**
     * y4b, y4c and y4d each have their own setter; none writes any other field.
     */
    public void setY4b(String y4b) {
        this.y4b = y4b;
    }

    public void setY4c(String y4c) {
        this.y4c = y4c;
    }

    public void setY4d(String y4d) {
        this.y4d = y4d;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    /**
     * Last top-level setter; nothing in this class reads appVersion except getAppVersion.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing GlobalConfigEntity and can be
     * created and filled on its own. Its five fields each point to a different plan family type,
     * and any of them can be null independently of the others.
     */
    public static class MemberPriceBean {

        /**
         * ordinaryMember is the only family with three terms; advancedMember, membersUpgrade,
         * allSiteMemberUpgrade and allSiteMember each offer one-year and two-year entries only.
         */
        public OrdinaryMemberBean ordinaryMember;
        public AdvancedMemberBean advancedMember;
        public MembersUpgradeBean membersUpgrade;
        public AllSiteMemberUpgradeBean allSiteMemberUpgrade;
        public AllSiteMemberBean allSiteMember;

        public OrdinaryMemberBean getOrdinaryMember() {
            return ordinaryMember;
        }

        public AdvancedMemberBean getAdvancedMember() {
            return advancedMember;
        }

        public MembersUpgradeBean getMembersUpgrade() {
            return membersUpgrade;
        }

        public AllSiteMemberUpgradeBean getAllSiteMemberUpgrade() {
            return allSiteMemberUpgrade;
        }

        public AllSiteMemberBean getAllSiteMember() {
            return allSiteMember;
        }

        /**
         * Stores the reference without copying; the same OrdinaryMemberBean could end up shared by
         * two price trees if a caller reuses it.
         */
        public void setOrdinaryMember(OrdinaryMemberBean ordinaryMember) {
            this.ordinaryMember = ordinaryMember;
        }

        public void setAdvancedMember(AdvancedMemberBean advancedMember) {
            this.advancedMember = advancedMember;
        }

        public void setMembersUpgrade(MembersUpgradeBean membersUpgrade) {
            this.membersUpgrade = membersUpgrade;
        }

        public void setAllSiteMemberUpgrade(AllSiteMemberUpgradeBean allSiteMemberUpgrade) {
            this.allSiteMemberUpgrade = allSiteMemberUpgrade;
        }

        public void setAllSiteMember(AllSiteMemberBean allSiteMember) {
            this.allSiteMember = allSiteMember;
        }

        /**
         * Holds one-year, two-year and half-year entries, each a separate class with the same ten
         * fields, so code that reads all three must repeat itself per type.
         */
        public static class OrdinaryMemberBean {

            /**
             * Each of the three term fields may be null on its own; a caller must check the one it
             * reads, not just the parent.
             */
            public OneYearBean oneYear;
            public TwoYearBean twoYear;
            public HalfYearBean halfYear;

            public OneYearBean getOneYear() {
                return oneYear;
            }

            public TwoYearBean getTwoYear() {
                return twoYear;
            }

            public HalfYearBean getHalfYear() {
                return halfYear;
            }

            public void setOneYear(OneYearBean oneYear) {
                this.oneYear = oneYear;
            }

            public void setTwoYear(TwoYearBean twoYear) {
                this.twoYear = twoYear;
            }

            public void setHalfYear(HalfYearBean halfYear) {
                this.halfYear = halfYear;
            }

            /**
             * Ten fields: renewDate and three card strings, five doubles holding prices, and
             * giftTime as an int. The class never picks among the prices; the caller decides which
             * one applies.
             */
            public static class OneYearBean {

                /**
                 * Kept as a raw String; parsing it into a date is left to the reader, and a null
                 * here simply means it was never set.
                 */
                public String renewDate;
                /**
                 * Three renewal price variants are stored side by side with no rule linking them,
                 * so setting one leaves the other two at whatever they held, 0.0 by default.
                 */
                public double overdueRenewalPrice;
                public double down30dayRenewalPrice;
                public double on30dayRenewalPrice;
                public double discountPrice;
                /**
                 * An int here, while AllSiteMemberBean's OneYear and TwoYear keep giftTime as a
                 * String; moving values between them needs conversion, for example
                 * Integer.parseInt("30") gives 30.
                 */
                public int giftTime;
                public double price;
                public String cardName;
                /**
                 * A count kept as text, so arithmetic needs parsing first; Integer.parseInt throws
                 * NumberFormatException on null or on text that is not a whole number.
                 */
                public String cardCount;
                public String cardId;

                /**
                 * Getters from here down return the stored field unchanged: null or 0 / 0.0 when
                 * unset.
                 */
                public String getRenewDate() {
                    return renewDate;
                }

                public double getOverdueRenewalPrice() {
                    return overdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                /**
                 * Setters from here down assign the argument directly with no checks; a negative
                 * price or a null card id is stored as given.
                 */
                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setOverdueRenewalPrice(double overdueRenewalPrice) {
                    this.overdueRenewalPrice = overdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Same ten fields and types as OneYearBean, but a separate class with no shared
             * supertype, so a method that takes OneYearBean will not accept this one and shared
             * handling needs its own overload.
             */
            public static class TwoYearBean {

                /**
                 * Field names and types match OneYearBean one for one, so a change to one class's
                 * fields has to be repeated here to keep them aligned.
                 */
                public String renewDate;
                public double overdueRenewalPrice;
                public double down30dayRenewalPrice;
                public double on30dayRenewalPrice;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                /**
                 * Returns null when renewDate was never assigned.
                 */
                public String getRenewDate() {
                    return renewDate;
                }

                public double getOverdueRenewalPrice() {
                    return overdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setOverdueRenewalPrice(double overdueRenewalPrice) {
                    this.overdueRenewalPrice = overdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Third copy of the same ten-field layout, reachable only through OrdinaryMemberBean's
             * halfYear; no other family in MemberPriceBean has a half-year entry.
             */
            public static class HalfYearBean {

                public String renewDate;
                public double overdueRenewalPrice;
                public double down30dayRenewalPrice;
                public double on30dayRenewalPrice;
                public double discountPrice;
                /**
                 * int, so 0 means either never set or set to zero.
                 */
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                public String getRenewDate() {
                    return renewDate;
                }

                public double getOverdueRenewalPrice() {
                    return overdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setOverdueRenewalPrice(double overdueRenewalPrice) {
                    this.overdueRenewalPrice = overdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }
        }

        /**
         * Offers only one-year and two-year entries, each using the X-suffixed classes below
         * rather than OrdinaryMemberBean's types.
         */
        public static class AdvancedMemberBean {

            public OneYearBeanX oneYear;
            public TwoYearBeanX twoYear;

            public OneYearBeanX getOneYear() {
                return oneYear;
            }

            public TwoYearBeanX getTwoYear() {
                return twoYear;
            }

            public void setOneYear(OneYearBeanX oneYear) {
                this.oneYear = oneYear;
            }

            public void setTwoYear(TwoYearBeanX twoYear) {
                this.twoYear = twoYear;
            }

            /**
             * Like OneYearBean, but the single overdue renewal price is split into two doubles,
             * advancedMemberOverdueRenewalPrice and memberOverdueRenewalPrice, giving eleven
             * fields; the remaining nine match by name and type.
             */
            public static class OneYearBeanX {

                public String renewDate;
                /**
                 * The two overdue prices are independent fields; the class keeps no rule about
                 * which one is larger or which applies.
                 */
                public double advancedMemberOverdueRenewalPrice;
                public double memberOverdueRenewalPrice;
                public double down30dayRenewalPrice;
                public double on30dayRenewalPrice;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                public String getRenewDate() {
                    return renewDate;
                }

                /**
                 * Getters below return stored values only; no price is derived from another.
                 */
                public double getAdvancedMemberOverdueRenewalPrice() {
                    return advancedMemberOverdueRenewalPrice;
                }

                public double getMemberOverdueRenewalPrice() {
                    return memberOverdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setAdvancedMemberOverdueRenewalPrice(double advancedMemberOverdueRenewalPrice) {
                    this.advancedMemberOverdueRenewalPrice = advancedMemberOverdueRenewalPrice;
                }

                public void setMemberOverdueRenewalPrice(double memberOverdueRenewalPrice) {
                    this.memberOverdueRenewalPrice = memberOverdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Eleven fields, the same names and types as OneYearBeanX, in a separate class with no
             * common supertype.
             */
            public static class TwoYearBeanX {

                public String renewDate;
                /**
                 * Defaults to 0.0 like every double here, so an unset price and a zero price look
                 * the same to readers.
                 */
                public double advancedMemberOverdueRenewalPrice;
                public double memberOverdueRenewalPrice;
                public double down30dayRenewalPrice;
                public double on30dayRenewalPrice;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                /**
                 * Returns null until renewDate is assigned.
                 */
                public String getRenewDate() {
                    return renewDate;
                }

                public double getAdvancedMemberOverdueRenewalPrice() {
                    return advancedMemberOverdueRenewalPrice;
                }

                public double getMemberOverdueRenewalPrice() {
                    return memberOverdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setAdvancedMemberOverdueRenewalPrice(double advancedMemberOverdueRenewalPrice) {
                    this.advancedMemberOverdueRenewalPrice = advancedMemberOverdueRenewalPrice;
                }

                public void setMemberOverdueRenewalPrice(double memberOverdueRenewalPrice) {
                    this.memberOverdueRenewalPrice = memberOverdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }
        }

        /**
         * Two terms again, each typed with the XX-suffixed classes declared inside this class.
         */
        public static class MembersUpgradeBean {

            public OneYearBeanXX oneYear;
            public TwoYearBeanXX twoYear;

            public OneYearBeanXX getOneYear() {
                return oneYear;
            }

            public TwoYearBeanXX getTwoYear() {
                return twoYear;
            }

            public void setOneYear(OneYearBeanXX oneYear) {
                this.oneYear = oneYear;
            }

            public void setTwoYear(TwoYearBeanXX twoYear) {
                this.twoYear = twoYear;
            }

            /**
             * Seven fields only: renewDate, discountPrice, giftTime, price and the three card
             * strings, with no renewal price variants at all, so a reader written for OneYearBean
             * cannot be pointed at this class unchanged.
             */
            public static class OneYearBeanXX {

                public String renewDate;
                public double discountPrice;
                /**
                 * int with the same default-zero reading as the other int giftTime fields.
                 */
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                public String getRenewDate() {
                    return renewDate;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Same seven fields as OneYearBeanXX above, as a separate class.
             */
            public static class TwoYearBeanXX {

                public String renewDate;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                /**
                 * Returns null until assigned, the same as the other renewDate getters.
                 */
                public String getRenewDate() {
                    return renewDate;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }
        }

        /**
         * Declares its own OneYearBeanXX and TwoYearBeanXX; they share simple names and fields
         * with those in MembersUpgradeBean but are distinct types,
         * MembersUpgradeBean.OneYearBeanXX versus AllSiteMemberUpgradeBean.OneYearBeanXX, so an
         * instance of one cannot be assigned to a field of the other. Inside this class the simple
         * name resolves to the nested class declared here.
         */
        public static class AllSiteMemberUpgradeBean {

            /**
             * These fields use this class's own nested types, not the ones from
             * MembersUpgradeBean.
             */
            public OneYearBeanXX oneYear;
            public TwoYearBeanXX twoYear;

            public OneYearBeanXX getOneYear() {
                return oneYear;
            }

            public TwoYearBeanXX getTwoYear() {
                return twoYear;
            }

            public void setOneYear(OneYearBeanXX oneYear) {
                this.oneYear = oneYear;
            }

            public void setTwoYear(TwoYearBeanXX twoYear) {
                this.twoYear = twoYear;
            }

            /**
             * Identical layout to MembersUpgradeBean.OneYearBeanXX, but a separate type, so any
             * change to the seven fields must be repeated in both places to keep them aligned.
             */
            public static class OneYearBeanXX {

                public String renewDate;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                public String getRenewDate() {
                    return renewDate;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Seven-field layout matching the other XX classes, again a distinct type.
             */
            public static class TwoYearBeanXX {

                public String renewDate;
                public double discountPrice;
                public int giftTime;
                public double price;
                public String cardName;
                public String cardCount;
                public String cardId;

                /**
                 * Returns the stored renewDate or null.
                 */
                public String getRenewDate() {
                    return renewDate;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public int getGiftTime() {
                    return giftTime;
                }

                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setRenewDate(String renewDate) {
                    this.renewDate = renewDate;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(int giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }
        }

        /**
         * Unlike the other four families, its fields are private, so they can be read or changed
         * only through the accessors, and its term classes are named OneYear and TwoYear without a
         * Bean suffix.
         */
        public static class AllSiteMemberBean {

            private OneYear oneYear;
            private TwoYear twoYear;

            public OneYear getOneYear() {
                return oneYear;
            }

            public TwoYear getTwoYear() {
                return twoYear;
            }

            /**
             * Stores the reference directly; the caller keeps sharing the OneYear instance it
             * passed in.
             */
            public void setOneYear(OneYear oneYear) {
                this.oneYear = oneYear;
            }

            public void setTwoYear(TwoYear twoYear) {
                this.twoYear = twoYear;
            }

            /**
             * Eleven private fields with three overdue renewal prices, one more than the X
             * classes, and no renewDate field. Prices are doubles but giftTime is a String here,
             * unlike the int used in every other term class.
             */
            public static class OneYear {

                private double advancedMemberOverdueRenewalPrice;
                /**
                 * Third overdue price variant, found only in AllSiteMemberBean's OneYear and
                 * TwoYear.
                 */
                private double allSiteMemberOverdueRenewalPrice;
                private double memberOverdueRenewalPrice;
                private double down30dayRenewalPrice;
                private double on30dayRenewalPrice;
                private double discountPrice;
                /**
                 * Held as text, so it cannot be compared numerically with an int giftTime from
                 * another class without parsing first.
                 */
                private String giftTime;
                private double price;
                private String cardName;
                private String cardCount;
                private String cardId;

                public double getAdvancedMemberOverdueRenewalPrice() {
                    return advancedMemberOverdueRenewalPrice;
                }

                public double getAllSiteMemberOverdueRenewalPrice() {
                    return allSiteMemberOverdueRenewalPrice;
                }

                public double getMemberOverdueRenewalPrice() {
                    return memberOverdueRenewalPrice;
                }

                public double getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public double getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                /**
                 * Returns the raw String, which may be null.
                 */
                public String getGiftTime() {
                    return giftTime;
                }

                /**
                 * Returns a double, while TwoYear's getPrice returns a String; code comparing the
                 * two terms must convert one side.
                 */
                public double getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setAdvancedMemberOverdueRenewalPrice(double advancedMemberOverdueRenewalPrice) {
                    this.advancedMemberOverdueRenewalPrice = advancedMemberOverdueRenewalPrice;
                }

                public void setAllSiteMemberOverdueRenewalPrice(double allSiteMemberOverdueRenewalPrice) {
                    this.allSiteMemberOverdueRenewalPrice = allSiteMemberOverdueRenewalPrice;
                }

                public void setMemberOverdueRenewalPrice(double memberOverdueRenewalPrice) {
                    this.memberOverdueRenewalPrice = memberOverdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(double down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(double on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }

            /**
             * Every field, prices included, is a String. Comparing with OneYear needs parsing, for
             * example Double.parseDouble("199.00") gives 199.0; Double.parseDouble throws
             * NumberFormatException on text that is not a number and NullPointerException on null.
             */
            public static class TwoYear {

                /**
                 * All eleven names match OneYear's, yet the types differ, so values cannot be
                 * copied field to field without conversion.
                 */
                private String advancedMemberOverdueRenewalPrice;
                private String allSiteMemberOverdueRenewalPrice;
                private String memberOverdueRenewalPrice;
                private String down30dayRenewalPrice;
                private String on30dayRenewalPrice;
                private String discountPrice;
                private String giftTime;
                /**
                 * Text, not a number; parse it before any arithmetic or ordering.
                 */
                private String price;
                private String cardName;
                private String cardCount;
                private String cardId;

                public String getAdvancedMemberOverdueRenewalPrice() {
                    return advancedMemberOverdueRenewalPrice;
                }

                public String getAllSiteMemberOverdueRenewalPrice() {
                    return allSiteMemberOverdueRenewalPrice;
                }

                public String getMemberOverdueRenewalPrice() {
                    return memberOverdueRenewalPrice;
                }

                public String getDown30dayRenewalPrice() {
                    return down30dayRenewalPrice;
                }

                public String getOn30dayRenewalPrice() {
                    return on30dayRenewalPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getGiftTime() {
                    return giftTime;
                }

                /**
                 * Returns the stored text unchanged, with no parsing or formatting.
                 */
                public String getPrice() {
                    return price;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardCount() {
                    return cardCount;
                }

                public String getCardId() {
                    return cardId;
                }

                /**
                 * Setters here take Strings; passing a number needs String.valueOf or similar at
                 * the call site.
                 */
                public void setAdvancedMemberOverdueRenewalPrice(String advancedMemberOverdueRenewalPrice) {
                    this.advancedMemberOverdueRenewalPrice = advancedMemberOverdueRenewalPrice;
                }

                public void setAllSiteMemberOverdueRenewalPrice(String allSiteMemberOverdueRenewalPrice) {
                    this.allSiteMemberOverdueRenewalPrice = allSiteMemberOverdueRenewalPrice;
                }

                public void setMemberOverdueRenewalPrice(String memberOverdueRenewalPrice) {
                    this.memberOverdueRenewalPrice = memberOverdueRenewalPrice;
                }

                public void setDown30dayRenewalPrice(String down30dayRenewalPrice) {
                    this.down30dayRenewalPrice = down30dayRenewalPrice;
                }

                public void setOn30dayRenewalPrice(String on30dayRenewalPrice) {
                    this.on30dayRenewalPrice = on30dayRenewalPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setGiftTime(String giftTime) {
                    this.giftTime = giftTime;
                }

                /**
                 * Accepts any text, numeric or not, since nothing checks it.
                 */
                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardCount(String cardCount) {
                    this.cardCount = cardCount;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }
            }
        }
    }

    /**
     * Static nested class with three public strings and plain accessors; it is reached from the
     * top level through the studyData field.
     */
    public static class StudyDataBean {

        public String password;
        /**
         * Plain text read back as given by getShowText.
         */
        public String showText;
        public String url;

        /**
         * Getters here return the field unchanged, or null when it was never set.
         */
        public String getPassword() {
            return password;
        }

        public String getShowText() {
            return showText;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Setters here store the argument directly with no checks; null is accepted.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        /**
         * Last setter in the class; it assigns url and touches nothing else.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
