/*
 * Reads and writes Message rows through greenDAO, matching rows by uuid. The constructor stores
 * the DAO in a static field that all instances share, so at least one instance must be constructed
 * before either method runs. Both methods build a uuid equality query and use only the first row
 * it returns.
 */
package com.zenlavex.startschool.db.dao;

import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.db.DBHelper;
import com.zenlavex.startschool.db.Message;
import com.zenlavex.startschool.greendao.gen.MessageDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 消息
 */
public class MessageControlDB {
    private static MessageDao mMessageDao;

    public MessageControlDB() {
        // 获取数据库
        DBHelper.getInstance(StartSchoolApplication.getInstance());
        mMessageDao = DBHelper.getDaoSession(StartSchoolApplication.getInstance()).getMessageDao();
    }

    /**
     * 插入或更新消息
     */
    public void insertOrUpdateMessage(Message message) {
        QueryBuilder<Message> messageQueryBuilder = mMessageDao.queryBuilder();
        messageQueryBuilder.where(MessageDao.Properties.Uuid.eq(message.getUuid()));
        List<Message> messageList = messageQueryBuilder.list();
        if (messageList != null && messageList.size() > 0) {
            // When a row matches, only status and type are copied onto the stored row and saved;
            // every other field of the argument is dropped.
            Message mess = messageList.get(0);
            mess.setStatus(message.getStatus());
            mess.setType(message.getType());
            mMessageDao.update(mess);
        } else {
            mMessageDao.insert(message);
        }
    }


    /**
     * 按uuid查询消息
     */
    public Message queryMessageByUuid(String uuid) {
        QueryBuilder<Message> messageQueryBuilder = mMessageDao.queryBuilder();
        messageQueryBuilder.where(MessageDao.Properties.Uuid.eq(uuid));
        List<Message> messageList = messageQueryBuilder.list();
        if (messageList != null && messageList.size() > 0) {
            return messageList.get(0);
        } else {
            // Returns null when no row has this uuid.
            return null;
        }

    }

}
