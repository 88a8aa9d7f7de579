/*
 * Records which reminders have already been created, one row per reminderId with its type and
 * creation time, through greenDAO. An upsert refreshes createTime, and lookups need both type and
 * reminderId to match. Rows can be removed one reminderId at a time or all at once.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.ReminderCreateHistory;
import com.zenlavex.common.greendao.gen.ReminderCreateHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReminderCreateHistoryUtil {
    /**
     * Static and shared, and each new instance replaces it with the DAO of its session.
     */
    private static ReminderCreateHistoryDao sReminderCreateHistoryDao;

    private DaoManager mManager;

    public ReminderCreateHistoryUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sReminderCreateHistoryDao = mManager.getDaoSession().getReminderCreateHistoryDao();
    }

    /**
     * 全部删除
     */
    public boolean deleteAll() {
        try {
            // Exceptions are caught, so false means the clear threw, not that the table was
            // already empty.
            mManager.getDaoSession().deleteAll(ReminderCreateHistory.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteByReminderId(String reminderId) {
        QueryBuilder<ReminderCreateHistory> builder = sReminderCreateHistoryDao.queryBuilder();
        //筛选条件:某一个ReminderId
        builder.where(ReminderCreateHistoryDao.Properties.ReminderId.eq(reminderId));
        // Every builder.list() call runs the query again. deleteInTx removes the matched rows in
        // one transaction.
        if (builder.list() != null && builder.list().size() > 0) {
            sReminderCreateHistoryDao.deleteInTx(builder.list());
            return true;
        }
        return false;
    }

    /**
     * 根据ReminderId  插入或更新
     */
    public void insertOrUpdateHistory(ReminderCreateHistory reminderCreateHistory) {
        QueryBuilder<ReminderCreateHistory> builder = sReminderCreateHistoryDao.queryBuilder();
        builder.where(
                ReminderCreateHistoryDao.Properties.ReminderId.eq(reminderCreateHistory.getReminderId())
        );

        List<ReminderCreateHistory> ReminderCreateHistoryList = builder.list();
        if (ReminderCreateHistoryList != null && ReminderCreateHistoryList.size() > 0) {
            // Only createTime is refreshed. The stored type stays as first inserted, even when the
            // new object carries a different type.
            ReminderCreateHistory curHistory = ReminderCreateHistoryList.get(0);
            curHistory.setCreateTime(reminderCreateHistory.getCreateTime());
            sReminderCreateHistoryDao.update(curHistory);
        } else {
            sReminderCreateHistoryDao.insert(reminderCreateHistory);
        }
    }

    /**
     * 根据type和id查询,并返回
     *
     * @param type       提醒类型
     * @param reminderId 提醒id
     */
    public List<ReminderCreateHistory> queryByReminderId(@ReminderCreateHistory.RemindType int type, String reminderId) {
        QueryBuilder<ReminderCreateHistory> builder = sReminderCreateHistoryDao.queryBuilder();
        builder.where(
                ReminderCreateHistoryDao.Properties.Type.eq(type),
                ReminderCreateHistoryDao.Properties.ReminderId.eq(reminderId));

        // Gives an empty list when nothing matches. reminderId is unique, so at most one row comes
        // back.
        return builder.list();
    }
}
