/*
 * Manages rows of greenDAO's SearchHistory table. An upsert keyed by name refreshes the time, a
 * batch insert runs in one transaction, and rows can be deleted by entity, by id or all at once.
 * Several lookups are also provided. Some calls go through the static SearchHistoryDao and others
 * go through the DaoManager session directly; both reach the same table.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.greendao.gen.SearchHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryDaoUtil {
    /**
     * Static and shared, and each new instance replaces it with the DAO of its session.
     */
    private static SearchHistoryDao sSearchHistoryDao;

    private DaoManager mManager;

    public SearchHistoryDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sSearchHistoryDao = mManager.getDaoSession().getSearchHistoryDao();
    }

    /**
     * 全部删除
     */
    public boolean deleteAll() {
        try {
            // Exceptions are printed, not rethrown, so false means the clear failed.
            mManager.getDaoSession().deleteAll(SearchHistory.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteSearchHistory(SearchHistory searchHistory) {
        try {
            // The session deletes by the entity's key, so the passed object must carry the id of a
            // stored row.
            mManager.getDaoSession().delete(searchHistory);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteSearchHistoryById(long id) {
        QueryBuilder<SearchHistory> searchHistoryQueryBuilder = sSearchHistoryDao.queryBuilder();
        //筛选条件:某一个Id
        searchHistoryQueryBuilder.where(SearchHistoryDao.Properties.Id.eq(id));
        // Gives true only when some row with this id existed.
        List<SearchHistory> records = searchHistoryQueryBuilder.list();
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                //呃 正常只有一个的
                sSearchHistoryDao.delete(records.get(i));
            }
            return true;
        }
        return false;
    }

    public void insertOrUpdateSearch(SearchHistory searchHistory) {
        QueryBuilder<SearchHistory> searchHistoryQueryBuilder = sSearchHistoryDao.queryBuilder();
        searchHistoryQueryBuilder.where(
                SearchHistoryDao.Properties.Name.eq(searchHistory.getName())
        );

        List<SearchHistory> searchHistoryList = searchHistoryQueryBuilder.list();
        // The loop returns after its first pass, so only one row with this name gets the new time,
        // even if several rows share the name.
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            for (SearchHistory curSearchHistory : searchHistoryList) {
                curSearchHistory.setTime(searchHistory.getTime());
                sSearchHistoryDao.update(curSearchHistory);
                return;
            }
        } else {
            // A name not seen before is inserted as a new row carrying the passed object's time.
            sSearchHistoryDao.insert(searchHistory);
        }
    }

    public boolean insertSearchHistoryList(final List<SearchHistory> searchHistoryList) {
        try {
            // runInTx makes the batch all or nothing: if any insert throws, the transaction rolls
            // back and the method returns false. insertOrReplace overwrites a row with the same
            // key instead of failing on it.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchHistory history : searchHistoryList) {
                        mManager.getDaoSession().insertOrReplace(history);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询数据
     */
    public List<SearchHistory> queryAllSearchHistory(boolean orderDesc) {
        try {
            if (orderDesc) {
                // Sorted by Time with the largest value first.
                return sSearchHistoryDao.queryBuilder()
                        .orderDesc(SearchHistoryDao.Properties.Time).list();
            } else {
                // No ordering is applied here, so rows come back in database order.
                return mManager.getDaoSession().loadAll(SearchHistory.class);
            }
        } catch (Exception e) {
            // Failures are printed and give null, so callers must handle null as well as an empty
            // list.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据searchId查询,并返回
     */
    public SearchHistory querySearchHistoryById(String id) {
        QueryBuilder<SearchHistory> searchHistoryQueryBuilder = sSearchHistoryDao.queryBuilder();
        // This overload binds the String id as a query argument. The long overload below loads by
        // primary key instead.
        searchHistoryQueryBuilder.where(SearchHistoryDao.Properties.Id.eq(id));
        List<SearchHistory> searchHistoryList = searchHistoryQueryBuilder.list();
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            return searchHistoryList.get(0);
        }
        return null;
    }

    /**
     * 根据searchName查询,并返回
     */
    public SearchHistory querySearchHistoryByName(String name) {
        QueryBuilder<SearchHistory> searchHistoryQueryBuilder = sSearchHistoryDao.queryBuilder();
        // Returns the first row with exactly this name, or null when none exists.
        searchHistoryQueryBuilder.where(SearchHistoryDao.Properties.Name.eq(name));
        List<SearchHistory> searchHistoryList = searchHistoryQueryBuilder.list();
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            return searchHistoryList.get(0);
        }
        return null;
    }

    /*一些其他查询方式*/
    public List<SearchHistory> querySearchHistoryByNativeSql(String sql, String[] selectionArg) {
        // greenDAO places sql after its own SELECT from this table, so sql should be a clause such
        // as a WHERE with ? placeholders. Each ? is filled from selectionArg in order.
        return mManager.getDaoSession().queryRaw(SearchHistory.class, sql, selectionArg);
    }

    public List<SearchHistory> querySearchHistoryByQueryBuilder(long id) {
        QueryBuilder<SearchHistory> queryBuilder = mManager.getDaoSession().queryBuilder(SearchHistory.class);
        return queryBuilder.where(SearchHistoryDao.Properties.Id.eq(id)).list();
    }

    public SearchHistory querySearchHistoryById(long id) {
        // load looks the row up by primary key and returns null when no row exists.
        return mManager.getDaoSession().load(SearchHistory.class, id);
    }

}
