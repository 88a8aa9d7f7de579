/*
 * Keeps at most one answer draft per courseId in greenDAO's ExerciseDrafts table. A save upserts
 * by courseId, a load returns that course's draft or null, and a delete clears it.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.ExerciseDrafts;
import com.zenlavex.common.greendao.gen.ExerciseDraftsDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ExerciseDraftsDaoUtil {
    /**
     * Shared by all instances and replaced on every construction with the DAO of the current
     * session.
     */
    private static ExerciseDraftsDao sExerciseDraftsDao;

    private DaoManager mManager;

    public ExerciseDraftsDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context);
        sExerciseDraftsDao = mManager.getDaoSession().getExerciseDraftsDao();
    }

    /**
     * 根据courseId删除数据
     * @return 是否有数据被删除
     */
    public boolean deleteDraftsByCourseId(String courseId) {
        QueryBuilder<ExerciseDrafts> exerciseDraftsQueryBuilder = sExerciseDraftsDao.queryBuilder();
        // courseId is unique, so the loop below deletes at most one row, and true means a draft
        // existed.
        exerciseDraftsQueryBuilder.where(ExerciseDraftsDao.Properties.CourseId.eq(courseId));
        List<ExerciseDrafts> exerciseDraftsList = exerciseDraftsQueryBuilder.list();
        if (exerciseDraftsList != null && exerciseDraftsList.size() > 0) {
            for (int i = 0; i < exerciseDraftsList.size(); i ++ ) {
                sExerciseDraftsDao.delete(exerciseDraftsList.get(i));
            }
            return true;
        }
        return false;
    }

    /**
     * 根据CourseId 单条插入或更新
     */
    public void insertOrUpdateAdPopRecord(ExerciseDrafts exerciseDrafts) {
        QueryBuilder<ExerciseDrafts> exerciseDraftsQueryBuilder = sExerciseDraftsDao.queryBuilder();
        exerciseDraftsQueryBuilder.where(
                ExerciseDraftsDao.Properties.CourseId.eq(exerciseDrafts.getCourseId())
        );

        List<ExerciseDrafts> exerciseDraftsList = exerciseDraftsQueryBuilder.list();
        // An existing draft keeps its row id and takes the new answerContent and imageList.
        // Setting courseId again writes the same value the row was matched on.
        if (exerciseDraftsList != null && exerciseDraftsList.size() > 0) {
            ExerciseDrafts curExerciseDrafts = exerciseDraftsList.get(0);
            curExerciseDrafts.setCourseId(exerciseDrafts.getCourseId());
            curExerciseDrafts.setAnswerContent(exerciseDrafts.getAnswerContent());
            curExerciseDrafts.setImageList(exerciseDrafts.getImageList());
            sExerciseDraftsDao.update(curExerciseDrafts);
        } else {
            // No draft exists yet for this courseId, so the passed object becomes a new row.
            sExerciseDraftsDao.insert(exerciseDrafts);
        }
    }

    /**
     * 根据courseId查询,并返回
     */
    public ExerciseDrafts queryDraftsByCourseId(String courseId) {
        QueryBuilder<ExerciseDrafts> exerciseDraftsQueryBuilder = sExerciseDraftsDao.queryBuilder();
        exerciseDraftsQueryBuilder.where(ExerciseDraftsDao.Properties.CourseId.eq(courseId));
        List<ExerciseDrafts> exerciseDraftsList = exerciseDraftsQueryBuilder.list();
        // Gives null, not an empty draft, when the course has nothing saved.
        if (exerciseDraftsList != null && exerciseDraftsList.size() > 0) {
            return exerciseDraftsList.get(0);
        }
        return null;
    }
}
