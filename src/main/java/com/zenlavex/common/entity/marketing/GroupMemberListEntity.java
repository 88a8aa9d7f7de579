/*
 * Holds one page of member results: a group summary in GroupBean and a page description in
 * PageBean, whose records list carries the per-member rows. Each member is a plain field with a
 * getter and setter, with no validation and no value computed from another. Fields such as
 * totalRecords, pageSize, the row bounds and GroupBean.size therefore agree only if whoever fills
 * the object makes them agree. A reader typically goes getPage(), then getRecords(), then each
 * row's getUser(), and any of these steps returns null if it was never set.
 */
package com.zenlavex.common.entity.marketing;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 邀请成员列表
 */
public class GroupMemberListEntity extends AppEntity {
    /**
     * Null until setGroup is called; getPage and getGroup are filled independently, so one can be
     * present without the other.
     */
    private GroupBean group;
    private PageBean page;

    public GroupBean getGroup() {
        return group;
    }

    public PageBean getPage() {
        return page;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Has the same fields as FxResultBean in GroupMemberLastOrderInfoEntity plus size, but is
     * declared separately, so instances cannot be assigned across the two types.
     */
    public static class GroupBean {

        /**
         * The X-suffixed config types are nested here and are distinct from the config beans of
         * the other entities.
         */
        private AdvancedMemberGroupConfigBeanX advancedMemberGroupConfig;
        private long endTime;
        private int isOpen;
        private MemberGroupConfigBeanX memberGroupConfig;
        /**
         * Stored as given; nothing ties it to PageBean.totalRecords or to the length of the
         * records list.
         */
        private int size;
        private int state;
        private int subjectId;
        private int type;

        public AdvancedMemberGroupConfigBeanX getAdvancedMemberGroupConfig() {
            return advancedMemberGroupConfig;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public MemberGroupConfigBeanX getMemberGroupConfig() {
            return memberGroupConfig;
        }

        public int getSize() {
            return size;
        }

        public int getState() {
            return state;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getType() {
            return type;
        }

        public void setAdvancedMemberGroupConfig(AdvancedMemberGroupConfigBeanX advancedMemberGroupConfig) {
            this.advancedMemberGroupConfig = advancedMemberGroupConfig;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setMemberGroupConfig(MemberGroupConfigBeanX memberGroupConfig) {
            this.memberGroupConfig = memberGroupConfig;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Unlike the config beans in GroupMemberLastOrderInfoEntity, count is an int here, so a
         * missing count reads 0 rather than null.
         */
        public static class AdvancedMemberGroupConfigBeanX {

            /**
             * Defaults to 0 when unset; negative values are accepted as well.
             */
            private int count;
            private String day;
            private String price;

            public int getCount() {
                return count;
            }

            public String getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Identical in fields to AdvancedMemberGroupConfigBeanX; GroupBean keeps one of each in
         * its own field.
         */
        public static class MemberGroupConfigBeanX {

            private int count;
            private String day;
            private String price;

            public int getCount() {
                return count;
            }

            public String getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * A paging description made of independent fields. Nothing derives nextPage or previousPage
     * from page, or lastRow from firstRow and pageSize, so no relation such as lastRow - firstRow
     * + 1 == records.size() is guaranteed.
     */
    public static class PageBean {

        private int block;
        private int blocks;
        private String containerId;
        private int firstRow;
        private int lastRow;
        private int nextPage;
        private int numbersPerBlock;
        /**
         * page and pageNumber are two separate fields, and this class does not keep them in step.
         */
        private int page;
        private int pageNumber;
        private int pageOfNextBlock;
        private int pageOfPrevBlock;
        private int pageSize;
        private int previousPage;
        /**
         * A boolean, so an unset value reads false.
         */
        private boolean showPageView;
        /**
         * An int, so totals above 2147483647 cannot be held; it defaults to 0 when unset.
         */
        private int totalRecords;
        /**
         * Declared with a wildcard, so elements read back as Object and must be cast, and nothing
         * but null can be added through this reference.
         */
        private List<?> indexPageRecords;
        /**
         * Null until set. getRecords returns the list itself, so adding to it changes what this
         * bean holds; an empty list and null are distinct cases for a reader.
         */
        private List<RecordsBean> records;

        public int getBlock() {
            return block;
        }

        public int getBlocks() {
            return blocks;
        }

        public String getContainerId() {
            return containerId;
        }

        public int getFirstRow() {
            return firstRow;
        }

        public int getLastRow() {
            return lastRow;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getNumbersPerBlock() {
            return numbersPerBlock;
        }

        public int getPage() {
            return page;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageOfNextBlock() {
            return pageOfNextBlock;
        }

        public int getPageOfPrevBlock() {
            return pageOfPrevBlock;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPreviousPage() {
            return previousPage;
        }

        public boolean isShowPageView() {
            return showPageView;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        /**
         * Returns the stored list unchanged, so its element type is still unknown to the caller.
         */
        public List<?> getIndexPageRecords() {
            return indexPageRecords;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setBlocks(int blocks) {
            this.blocks = blocks;
        }

        public void setContainerId(String containerId) {
            this.containerId = containerId;
        }

        public void setFirstRow(int firstRow) {
            this.firstRow = firstRow;
        }

        public void setLastRow(int lastRow) {
            this.lastRow = lastRow;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setNumbersPerBlock(int numbersPerBlock) {
            this.numbersPerBlock = numbersPerBlock;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageOfNextBlock(int pageOfNextBlock) {
            this.pageOfNextBlock = pageOfNextBlock;
        }

        public void setPageOfPrevBlock(int pageOfPrevBlock) {
            this.pageOfPrevBlock = pageOfPrevBlock;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPreviousPage(int previousPage) {
            this.previousPage = previousPage;
        }

        public void setShowPageView(boolean showPageView) {
            this.showPageView = showPageView;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public void setIndexPageRecords(List<?> indexPageRecords) {
            this.indexPageRecords = indexPageRecords;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One member row. Unlike the other nested beans, it extends AppEntity, so it can be passed
         * wherever an AppEntity is expected.
         */
        public static class RecordsBean extends AppEntity {

            /**
             * cou, id, sid and uid are plain ints defaulting to 0; nothing checks uid against the
             * nested user.
             */
            private int cou;
            private int id;
            private int sid;
            private int uid;
            /**
             * Resolves to RecordsBean.UserBean below, which holds only avartar and nickName, not
             * the nineteen-field UserBean of GroupMemberLastOrderInfoEntity.
             */
            private UserBean user;

            public int getCou() {
                return cou;
            }

            public int getId() {
                return id;
            }

            public int getSid() {
                return sid;
            }

            public int getUid() {
                return uid;
            }

            public UserBean getUser() {
                return user;
            }

            public void setCou(int cou) {
                this.cou = cou;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * A two-field profile; it is a distinct type from the other UserBean classes despite
             * the shared name, so instances cannot be swapped.
             */
            public static class UserBean {

                private String avartar;
                private String nickName;

                public String getAvartar() {
                    return avartar;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setAvartar(String avartar) {
                    this.avartar = avartar;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }
        }
    }
}
