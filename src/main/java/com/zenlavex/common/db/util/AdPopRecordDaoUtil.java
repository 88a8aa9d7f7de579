/*
 * Stores and looks up ad pop-up display records through greenDAO's AdPopRecordDao, which is taken
 * from the DaoManager session. Writers upsert one record per adId, and readers fetch one record by
 * adId or all of them. A cleanup call removes every record whose endTime falls before a cutoff
 * measured from a given time.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.AdPopRecord;
import com.zenlavex.common.greendao.gen.AdPopRecordDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdPopRecordDaoUtil {
    /**
     * Static, so every instance shares one DAO, and each construction replaces it with the DAO of
     * the current session.
     */
    private static AdPopRecordDao sAdPopRecordDao;

    private DaoManager mManager;

    public AdPopRecordDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context);
        sAdPopRecordDao = mManager.getDaoSession().getAdPopRecordDao();
    }

    /**
     * 删除结束时间早于指定天数之后的数据
     * @param nowTime 当前时间的毫秒数
     * @param getDate 天数
     * @return 是否有数据被删除
     */
    public boolean deleteAdPopRecordByEndTime(long nowTime, int getDate) {
        QueryBuilder<AdPopRecord> adPopRecordQueryBuilder = sAdPopRecordDao.queryBuilder();
        // The cutoff is nowTime plus getDate whole days: for getDate 2 that adds 2*86,400,000 =
        // 172,800,000 ms. The 24L keeps the product in long arithmetic, so large day counts do not
        // wrap around as an int would.
        adPopRecordQueryBuilder.where(AdPopRecordDao.Properties.EndTime.lt(nowTime + getDate*24L*60*60*1000));
        List<AdPopRecord> adPopRecordList = adPopRecordQueryBuilder.list();
        if (adPopRecordList != null && adPopRecordList.size() > 0) {
            for (int i = 0; i < adPopRecordList.size(); i ++ ) {
                // Each matched row is deleted by its own call, and true means at least one row
                // fell before the cutoff.
                sAdPopRecordDao.delete(adPopRecordList.get(i));
            }
            return true;
        }
        return false;
    }

    /**
     * 根据AdId 单条插入或更新
     */
    public void insertOrUpdateAdPopRecord(AdPopRecord adPopRecord) {
        QueryBuilder<AdPopRecord> adPopRecordQueryBuilder = sAdPopRecordDao.queryBuilder();
        adPopRecordQueryBuilder.where(
                AdPopRecordDao.Properties.AdId.eq(adPopRecord.getAdId())
        );

        List<AdPopRecord> adPopRecordList = adPopRecordQueryBuilder.list();
        // adId is unique in the table, so this list holds at most one row.
        if (adPopRecordList != null && adPopRecordList.size() > 0) {
            // Only the first match is updated, and endTime is copied with the other fields.
            // The passed object's id is ignored on this path.
            AdPopRecord curAdPopRecord = adPopRecordList.get(0);
            curAdPopRecord.setAdId(adPopRecord.getAdId());
            curAdPopRecord.setEndTime(adPopRecord.getEndTime());
            curAdPopRecord.setFrequency(adPopRecord.getFrequency());
            curAdPopRecord.setLastShowTime(adPopRecord.getLastShowTime());
            curAdPopRecord.setPopPage(adPopRecord.getPopPage());
            sAdPopRecordDao.update(curAdPopRecord);
        } else {
            sAdPopRecordDao.insert(adPopRecord);
        }
    }

    /**
     * 根据id查询,并返回
     */
    public AdPopRecord queryAdPopRecordById(int adId) {
        QueryBuilder<AdPopRecord> searchHistoryQueryBuilder = sAdPopRecordDao.queryBuilder();
        // Matches on adId, not on the row id, and gives null when no record has that adId.
        searchHistoryQueryBuilder.where(AdPopRecordDao.Properties.AdId.eq(adId));
        List<AdPopRecord> adPopRecordList = searchHistoryQueryBuilder.list();
        if (adPopRecordList != null && adPopRecordList.size() > 0) {
            return adPopRecordList.get(0);
        }
        return null;
    }

    /**
     * 查询数据
     */
    public List<AdPopRecord> queryAllAdPopRecord(boolean orderDesc) {
        try {
            if (orderDesc) {
                return sAdPopRecordDao.queryBuilder()
                        .orderDesc(AdPopRecordDao.Properties.EndTime).list();
            } else {
                // loadAll applies no ordering, so rows come back in whatever order the database
                // returns them.
                return mManager.getDaoSession().loadAll(AdPopRecord.class);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers get null rather than an empty
            // list on failure.
            e.printStackTrace();
        }
        return null;
    }
}
