/*
 * Keeps a log of app starts as restartTime and pageName rows through greenDAO, upserting by
 * restartTime. Pruning keeps the newest N rows or drops the rows before a given time. Queries
 * return the rows since a time or the rows with a given page name. restartTime is a String, so
 * every ordering and comparison here uses text order, which matches numeric order only while all
 * values have the same number of digits.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.StartPageHistory;
import com.zenlavex.common.greendao.gen.StartPageHistoryDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class StartPageHistoryDaoUtil {
    /**
     * Static and shared, and each construction replaces it with the DAO of the current session.
     */
    private static StartPageHistoryDao sStartPageHistoryDao;

    private DaoManager mManager;

    public StartPageHistoryDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sStartPageHistoryDao = mManager.getDaoSession().getStartPageHistoryDao();
    }

    /**
     * 删除数据,保留最新的Count条数据
     */
    public boolean deleteHistoryBySaveCount(int count) {
        QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        //按RestartTime降序排列
        builder.orderDesc(StartPageHistoryDao.Properties.RestartTime);
        // Each builder.list() call runs the query again. With count 5 and 8 rows, subList(5, 8)
        // picks the 3 oldest rows for deletion. A count of 0 deletes every row, and a negative
        // count makes subList throw.
        if (builder.list() != null && builder.list().size() > count) {
            //要删除的数据集合
            List<StartPageHistory> curList = builder.list().subList(count, builder.list().size());
            sStartPageHistoryDao.deleteInTx(curList);
            return true;
        }
        return false;
    }

    /**
     * 删除时间小于某个时间的数据
     */
    public boolean deleteHistoryByTimeMillis(String timeMillis) {
        QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        //筛选条件:RestartTime小于给定时间
        Property restartTime = StartPageHistoryDao.Properties.RestartTime;
        builder.orderDesc(restartTime);
        // The comparison is textual: "999" is not less than "1000" because '9' sorts after '1'.
        // The orderDesc above does not change which rows are deleted.
        builder.where(restartTime.lt(timeMillis));
        if (builder.list() != null && builder.list().size() > 0) {
            sStartPageHistoryDao.deleteInTx(builder.list());
            return true;
        }
        return false;
    }

    /**
     * 根据RestartTime  插入或更新
     */
    public void insertOrUpdateStartPage(StartPageHistory startPageHistory) {
        QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        builder.where(
                StartPageHistoryDao.Properties.RestartTime.eq(startPageHistory.getRestartTime())
        );

        // restartTime is unique, so at most one row matches.
        List<StartPageHistory> startPageHistoryList = builder.list();
        if (startPageHistoryList != null && startPageHistoryList.size() > 0) {
            StartPageHistory curHistory = startPageHistoryList.get(0);
            // The row was matched on restartTime, so only its pageName takes the new value.
            curHistory.setPageName(startPageHistory.getPageName());
            sStartPageHistoryDao.update(curHistory);
        } else {
            sStartPageHistoryDao.insert(startPageHistory);
        }
    }

    /**
     * 查询时间不小于某个时间的数据,并返回集合
     */
    public List<StartPageHistory> queryRecentHistoryByTimeMillis(String timeMillis) {
        QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        //筛选条件:RestartTime不小于给定时间
        builder.where(StartPageHistoryDao.Properties.RestartTime.ge(timeMillis));
        // Uses the same text comparison as the delete and gives an empty list when no row
        // qualifies.
        return builder.list();
    }

    /**
     * 查询并返回集合
     */
    public List<StartPageHistory> queryStartPageHistoryByName(String name) {
        QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        builder.where(StartPageHistoryDao.Properties.PageName.eq(name));
        // pageName is not unique, so every start recorded on this page comes back, and the list is
        // empty when there are none.
        return builder.list();
    }
}
