/*
 * Keeps two in-memory lists of video sections, finished downloads and downloads in progress, and
 * stores both together as one PolyvDownloadCacheEntity through PmCacheHelper. Most mutating calls
 * end by writing both lists back. On load, each record is checked against the Polyv download
 * directory. Entries that cannot be located are dropped, damaged finished ones are deleted, and
 * downloading ones whose files validate as complete move to the finished list. Callers add
 * sections, update progress, mark them finished with downloadCompletedUpdate or delete them, while
 * queries report a section's state, group finished sections into course and chapter trees, and
 * total their sizes. One shared instance comes from getInstance.
 */
package com.zenlavex.common.helper.polyvdownload;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.ChapterInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadCourseInfo;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.polyvdownload.bean.PolyvDownloadCacheEntity;
import com.zenlavex.common.helper.polyvdownload.constants.DownloadState;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 保利威视视频下载缓存，工具类
 */

public class PolyvDownloadCacheHelper {

	/**
	 * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
	 * instance rather than a partly constructed one.
	 */
	private static volatile PolyvDownloadCacheHelper sCacheHelper;

	/**
	 * Finished sections; updateToLocalCache always writes it together with the downloading list
	 * below, so in-place edits to either list reach storage only on the next such call.
	 */
	private List<DownloadSectionInfo> mDownloadedSectionList;
	private List<DownloadSectionInfo> mDownloadingSectionList;

	/**
	 * Loads and reconciles the stored lists at once, so an instance is usable as soon as it is
	 * built.
	 */
	public PolyvDownloadCacheHelper() {
		initLastCacheList();
	}

	/**
	 * Double-checked locking: the class lock is taken only while no instance exists, and the
	 * second null check stops two racing threads from each building one.
	 */
	public static PolyvDownloadCacheHelper getInstance() {
		if (sCacheHelper == null) {
			synchronized (PolyvDownloadCacheHelper.class) {
				if (sCacheHelper == null) {
					sCacheHelper = new PolyvDownloadCacheHelper();
				}
			}
		}

		return sCacheHelper;
	}

	/**
	 * 初始化缓存列表信息
	 */
	public void initLastCacheList() {

		// Reads the stored record, replaces null lists with empty ones, checks every entry against
		// local files and writes the result back; with no stored record both lists start empty and
		// nothing is written.
		PolyvDownloadCacheEntity lastCacheRecord = PmCacheHelper.getInstance().getUserPolyvDownloadCache();
		if (null != lastCacheRecord){
			mDownloadedSectionList = lastCacheRecord.getDownloadedSectionList();
			mDownloadingSectionList = lastCacheRecord.getDownloadingSectionList();

			if (null == mDownloadedSectionList){
				mDownloadedSectionList = new ArrayList<>();
			}else {
				// Walks backwards because checkLocalFileState may remove the entry at i, and
				// removing there leaves the indices still to visit unchanged.
				for (int i = mDownloadedSectionList.size() - 1; i >= 0; i--) {
					checkLocalFileState(mDownloadedSectionList.get(i), true);
				}
			}

			if (null == mDownloadingSectionList){
				mDownloadingSectionList = new ArrayList<>();
			}else {
				for (int i = mDownloadingSectionList.size() - 1; i >= 0; i--) {
					// A downloading entry that validates as complete is taken out of this list by
					// downloadCompletedUpdate, which also persists both lists at that moment.
					checkLocalFileState(mDownloadingSectionList.get(i), false);
				}
			}

			updateToLocalCache();
		}else {
			mDownloadedSectionList = new ArrayList<>();
			mDownloadingSectionList = new ArrayList<>();
		}
		LogUtils.logD("VideoCache:---->>本地下载缓存记录\n" + JsonParseUtil.parseToJson(lastCacheRecord));
	}

	/**
	 * 更新缓存到本地
	 */
	public void updateToLocalCache(){
		// Wraps the two current list fields in a new entity and hands it to PmCacheHelper as the
		// user's download record, so callers change the lists first and call this afterwards.
		PolyvDownloadCacheEntity lastCacheRecord = new PolyvDownloadCacheEntity();
		lastCacheRecord.setDownloadedSectionList(mDownloadedSectionList);
		lastCacheRecord.setDownloadingSectionList(mDownloadingSectionList);
		PmCacheHelper.getInstance().updateUserPolyvDownloadCache(lastCacheRecord);
	}

	/**
	 * 比对当前文件状态
	 * @param sectionInfo		当前节描述
	 * @param isDownloaded		检索列表是否为下载完成列表
	 */
	private void checkLocalFileState(DownloadSectionInfo sectionInfo, boolean isDownloaded){
		// Decides from two facts: whether validateLocalVideo reports result 1 for the vid and
		// bitrate, and whether a non-empty folder named by the vid exists in the SDK download
		// directory.
		if (null != sectionInfo){
			// Without a course id or vid the entry cannot be found on disk, so it is dropped from
			// whichever list is being scanned.
			if (sectionInfo.getCourseId()<=0 || TextUtils.isEmpty(sectionInfo.getVid())) {
				//-- 课程id or vid 为空的情况，无法判断本地下载文件夹中是否存在目标文件夹，即文件信息可能丢失
				if (isDownloaded){
					//-- 本地无法定位到文件所在位置，删除缓存中此数据所有记录
					mDownloadedSectionList.remove(sectionInfo);
				}else {
					mDownloadingSectionList.remove(sectionInfo);
				}
			}else {
				// Result 1 is treated as a complete local copy; any other value counts as
				// incomplete.
				PolyvValidateLocalVideoVO validateLocalVideoVO = PolyvVideoUtil.validateLocalVideo(sectionInfo.getVid(), sectionInfo.getBitrate());
				File downloadedFile = new File(PolyvSDKClient.getInstance().getDownloadDir(), sectionInfo.getVid());
				// Incomplete with files present: a finished entry is taken as damaged, removed and
				// its files deleted through QdPolyvDownloaderManager, while a downloading entry is
				// left untouched.
				if (1!= validateLocalVideoVO.getResult()){
					// 验证失败  挂载点文件不是下载完成状态
					if (downloadedFile.exists() && (null != downloadedFile.list() && downloadedFile.list().length != 0)){
						// 为下载中 或 此文件为缺损文件
						if (isDownloaded){
							// 本地文件缺损，从下载完成名单中移除
							if (mDownloadedSectionList.contains(sectionInfo)){
								mDownloadedSectionList.remove(sectionInfo);

								if (!TextUtils.isEmpty(sectionInfo.getVid())){
									//-- 调用删除缺损文件操作
									QdPolyvDownloaderManager.deleteTask(sectionInfo.getVid(), sectionInfo.getBitrate(), sectionInfo.getFileType());
								}

								LogUtils.logD("VideoCache:---->>同步记录--移除【已下载】："+sectionInfo.getSectionTitle() + "   vid>> "+sectionInfo.getVid());
							}
						}
					}else {
						//挂载点文件不存在 或 为空文件夹（即文件不存在），记录保留，仅输出日志
						if (isDownloaded) {
							// A missing or empty folder keeps the entry in either list; the log
							// text reads as a removal, but nothing is removed here.
							if (mDownloadedSectionList.contains(sectionInfo)) {
								LogUtils.logD("VideoCache:---->>同步记录--移除【已下载】："+sectionInfo.getSectionTitle());
							}
						} else if (sectionInfo.getTotal() > 0L && mDownloadingSectionList.contains(sectionInfo)){
							//-- 已有下载进度并且记录在下载中名单中，但本地文件缺失
							LogUtils.logD("VideoCache:---->>同步记录--移除【下载中】："+sectionInfo.getSectionTitle());
						}
					}
				}else {
					// 验证通过 挂载点文件是下载完成状态
					if (!isDownloaded){
						// 验证合法，文件存在，可能是下载缓存记录还没来得及更新，重复记录在下载缓存名单中
						// 迁移到下载完成名单
						downloadCompletedUpdate(sectionInfo);
						// A finished entry that validates needs no change; only a downloading one
						// is promoted.
						LogUtils.logD("VideoCache:---->>同步记录--迁移到【已完成】："+sectionInfo.getSectionTitle());
					}
				}
			}
		}
	}

	/**
	 * 本地缓文件信息 重置化
	 */
	public void reloadCacheList() {
		// Repeats initLastCacheList step for step, so list changes made since the last
		// updateToLocalCache are replaced by the stored state and then re-checked against disk.
		PolyvDownloadCacheEntity lastCacheRecord = PmCacheHelper.getInstance().getUserPolyvDownloadCache();
		if (null != lastCacheRecord){
			mDownloadedSectionList = lastCacheRecord.getDownloadedSectionList();
			mDownloadingSectionList = lastCacheRecord.getDownloadingSectionList();

			if (null == mDownloadedSectionList){
				mDownloadedSectionList = new ArrayList<>();
			}else {
				for (int i = mDownloadedSectionList.size() - 1; i >= 0; i--) {
					checkLocalFileState(mDownloadedSectionList.get(i), true);
				}
			}

			if (null == mDownloadingSectionList){
				mDownloadingSectionList = new ArrayList<>();
			}else {
				for (int i = mDownloadingSectionList.size() - 1; i >= 0; i--) {
					checkLocalFileState(mDownloadingSectionList.get(i), false);
				}
			}

			updateToLocalCache();
		}else {
			mDownloadedSectionList = new ArrayList<>();
			mDownloadingSectionList = new ArrayList<>();
		}
		LogUtils.logD("VideoCache:---->>本地下载缓存记录\n" + JsonParseUtil.parseToJson(lastCacheRecord));
	}

	/**
	 * Flattens courses into their sections in course, chapter, section order, skipping empty
	 * levels and returning a new list.
	 */
	public List<DownloadSectionInfo> getSectionListByCourseList(List<DownloadCourseInfo> courseInfoList){
		List<DownloadSectionInfo> sectionInfoList = new ArrayList<>();
		if (!ArrayUtils.isEmpty(courseInfoList)){
			for (int i = 0; i < courseInfoList.size(); i++) {
				List<ChapterInfo> chapterInfoList = courseInfoList.get(i).getChapterList();
				if (!ArrayUtils.isEmpty(chapterInfoList)){
					for (int j = 0; j < chapterInfoList.size(); j++) {
						List<DownloadSectionInfo> inChapterSectionList = chapterInfoList.get(j).getSectionInfoList();
						if (!ArrayUtils.isEmpty(inChapterSectionList)){
							sectionInfoList.addAll(inChapterSectionList);
						}
					}
				}
			}
		}

		return sectionInfoList;
	}

	/**
	 * 通过下载已完成缓存表 生成 下载已完成列表展示实体（下载完成缓存记录表有所欠缺）
	 *
	 * @return		下载完成缓存（聚合）记录
	 */
	public List<DownloadCourseInfo> getDownloadedAssembleCourseCache() {
		// Groups finished sections into course, chapter and section trees. A section joins the
		// chapter with an equal chapter id in its course or starts a new chapter, each course's
		// lastUpdateCacheTime becomes the largest addCacheTime among its sections, and courses are
		// returned newest first.
		List<DownloadCourseInfo> resultList = new ArrayList<>();
		if (!ArrayUtils.isEmpty(mDownloadedSectionList)) {
			for (int j = 0; j < mDownloadedSectionList.size(); j++) {
				// A probe course built from the section; contains and indexOf find the listed
				// course through DownloadCourseInfo equality, while the loop below matches on
				// course id.
				DownloadCourseInfo insertCourseInfo = new DownloadCourseInfo();
				insertCourseInfo.setCourseId(mDownloadedSectionList.get(j).getCourseId());
				insertCourseInfo.setCourseTitle(mDownloadedSectionList.get(j).getCourseTitle());
				insertCourseInfo.setCourseType(mDownloadedSectionList.get(j).getCourseType());
				if (ArrayUtils.isEmpty(resultList)){
					addNewChapter(insertCourseInfo, null, mDownloadedSectionList.get(j));
					if (insertCourseInfo.getLastUpdateCacheTime() < mDownloadedSectionList.get(j).getAddCacheTime()){
						insertCourseInfo.setLastUpdateCacheTime(mDownloadedSectionList.get(j).getAddCacheTime());
					}
					resultList.add(insertCourseInfo);
					continue;
				}

				if (resultList.contains(insertCourseInfo)){
					courseLoop:
					for (int i = 0; i < resultList.size(); i++) {
						if (resultList.get(i).getCourseId() == mDownloadedSectionList.get(j).getCourseId()){
							// 待插入item 存在于已经存在列表中
							if (!ArrayUtils.isEmpty(resultList.get(i).getChapterList())){
								List<ChapterInfo> chapterInfoList = resultList.get(i).getChapterList();
								for (int k = 0; k < chapterInfoList.size(); k++) {
									// The first chapter with an equal id takes the section, and
									// the labelled break skips creating a new chapter.
									if (chapterInfoList.get(k).getChapterId().equals(mDownloadedSectionList.get(j).getChapterId())){
										if (!ArrayUtils.isEmpty(chapterInfoList.get(k).getSectionInfoList())){
											chapterInfoList.get(k).getSectionInfoList().add(mDownloadedSectionList.get(j));
										}else {
											List<DownloadSectionInfo> sectionList = new ArrayList<>();
											sectionList.add(mDownloadedSectionList.get(j));
											chapterInfoList.get(k).setSectionInfoList(sectionList);
										}

										// 已归入现有章节，无需新增章节
										break courseLoop;
									}
								}

								// No chapter matched: passing the listed course's own chapter list
								// makes addNewChapter append the new chapter to it, so the listed
								// course shows it even though insertCourseInfo itself is never
								// added to resultList.
								addNewChapter(insertCourseInfo, chapterInfoList, mDownloadedSectionList.get(j));

								break;
							}else {
								// 存在于已有列表并且无缓存信息，直接插入，理论上应该不存在这种情况
								addNewChapter(insertCourseInfo, null, mDownloadedSectionList.get(j));
								break;
							}
						}
					}

					// Raises the listed course's time to this section's addCacheTime when newer,
					// whichever branch above placed the section.
					DownloadCourseInfo listedCourseInfo = resultList.get(resultList.indexOf(insertCourseInfo));
					if (listedCourseInfo.getLastUpdateCacheTime() < mDownloadedSectionList.get(j).getAddCacheTime()){
						listedCourseInfo.setLastUpdateCacheTime(mDownloadedSectionList.get(j).getAddCacheTime());
					}
				}else {
					// 已有列表中不存在此插入课程  新增一门课程
					addNewChapter(insertCourseInfo, null, mDownloadedSectionList.get(j));
					if (insertCourseInfo.getLastUpdateCacheTime() < mDownloadedSectionList.get(j).getAddCacheTime()){
						insertCourseInfo.setLastUpdateCacheTime(mDownloadedSectionList.get(j).getAddCacheTime());
					}
					resultList.add(insertCourseInfo);
				}
			}

			if (!ArrayUtils.isEmpty(resultList)){
				// The negated comparison sorts descending; courses with sections at 100 and 500
				// and at 300 get times 500 and 300, so the first course comes first.
				Collections.sort(resultList, (o1, o2) -> -Long.compare( o1.getLastUpdateCacheTime(), o2.getLastUpdateCacheTime()));
			}
		}
		return resultList;
	}

	/**
	 * Creates a chapter holding only this section, with id and title taken from it, appends it to
	 * the given list or to a new list when null, and sets that list on courseInfo.
	 */
	public void addNewChapter(DownloadCourseInfo courseInfo, List<ChapterInfo> chapterInfoList, DownloadSectionInfo sectionInfo){
		ChapterInfo chapterInfo = new ChapterInfo();
		chapterInfo.setChapterId(sectionInfo.getChapterId());
		chapterInfo.setChapterTitle(sectionInfo.getChapterTitle());

		List<DownloadSectionInfo> sectionInfoList = new ArrayList<>();
		sectionInfoList.add(sectionInfo);
		chapterInfo.setSectionInfoList(sectionInfoList);

		if (null == chapterInfoList){
			chapterInfoList = new ArrayList<>();
		}

		chapterInfoList.add(chapterInfo);
		courseInfo.setChapterList(chapterInfoList);
	}

	/**
	 * 检查最近一次缓存中是否存在此缓存
	 * @param courseId								课程id
	 * @param chapterId								章id
	 * @param sectionId								节id
	 * @return										当前视频下载状态//-1未下载 1已下载 0下载中
	 */
	public @DownloadState
	int checkDownloadState(int courseId, String chapterId, String sectionId){
		// The probe carries only course, chapter and section ids, so it matches stored entries
		// only as far as DownloadSectionInfo equality rests on these fields.
		DownloadSectionInfo sectionInfo = new DownloadSectionInfo();
		sectionInfo.setCourseId(courseId);
		sectionInfo.setChapterId(chapterId);
		sectionInfo.setSectionId(sectionId);

		return checkDownloadState(sectionInfo);
	}

	public @DownloadState
	int checkDownloadState(DownloadSectionInfo sectionItem){
		// Searches the finished list first, so an item present in both lists reports 1; the passed
		// item's state is set to the answer, and a miss also resets its percent to 0.
		if (null == sectionItem){
			return -1;
		}

		if (!ArrayUtils.isEmpty(getDownloadedSectionCache()) &&  !ArrayUtils.isEmpty(mDownloadedSectionList)) {
			for (int i = 0; i < mDownloadedSectionList.size(); i++) {
				if (sectionItem.equals(mDownloadedSectionList.get(i))) {
					sectionItem.setDownloadState(1);
					return 1;
				}
			}
		}

		if (!ArrayUtils.isEmpty(getDownloadingSectionCache())){
			for (int i = 0; i < mDownloadingSectionList.size(); i++) {
				if (sectionItem.equals(mDownloadingSectionList.get(i))) {
					sectionItem.setDownloadState(0);
					return 0;
				}
			}
		}

		sectionItem.setPercent(0L);
		sectionItem.setDownloadState(-1);
		return -1;
	}

	/**
	 * 添加缓存列表（多）	仅未下载状态的条目会重置进度并标记为下载中
	 *
	 * @param sectionInfos  			待存储缓存表	缓存片段
	 */
	public void addSectionListToCache(List<DownloadSectionInfo> sectionInfos){
		// Every item is appended to the downloading list whatever its state; only items still at
		// -1 are reset and stamped with the current time first.
		if (ArrayUtils.isEmpty(sectionInfos)){
			return;
		}

		for (DownloadSectionInfo sectionItem : sectionInfos){
			if (-1 == sectionItem.getDownloadState()) {
				sectionItem.setPercent(0L);
				sectionItem.setAddCacheTime(System.currentTimeMillis());
				sectionItem.setDownloadState(0);
			}
		}

		// Shares the class lock with addSectionToCache and downloadCompletedUpdate, so these three
		// do not interleave their list changes and writes.
		synchronized (PolyvDownloadCacheHelper.class){
			getDownloadingSectionCache().addAll(sectionInfos);
			LogUtils.logD("VideoCache:---->>批量添加下载 size:" + sectionInfos.size() +"\n" + JsonParseUtil.parseToJson(sectionInfos));
			updateToLocalCache();
		}
	}

	public void addSectionToCache(DownloadSectionInfo sectionItem){
		if (sectionItem == null){
			return;
		}

		// Only an item at -1 is added, and this call moves it to 0, so calling again with the same
		// object adds nothing.
		if (-1 == sectionItem.getDownloadState()){
			synchronized (PolyvDownloadCacheHelper.class) {
				sectionItem.setSchedule(-1);
				sectionItem.setAddCacheTime(System.currentTimeMillis());
				sectionItem.setDownloadState(0);
				getDownloadingSectionCache().add(sectionItem);
				LogUtils.logD("VideoCache:---->>添加下载\n" + JsonParseUtil.parseToJson(sectionItem));
				updateToLocalCache();
			}
		}
	}

	/**
	 * 下载缓存进度
	 *
	 * @param sectionItem		最新数据
	 */
	public void updateDownloadProgress(DownloadSectionInfo sectionItem){
		// Replaces the first equal entry with sectionItem itself, so the stored entry takes all
		// its fields; with no match the lists are still written.
		if (null == sectionItem || ArrayUtils.isEmpty(getDownloadingSectionCache())){
			return;
		}

		// 替换下载队列中需要更新内容的下载任务
		for (int i = 0; i < mDownloadingSectionList.size(); i++) {
			if (sectionItem.equals(mDownloadingSectionList.get(i))) {
				mDownloadingSectionList.set(i, sectionItem);
				break;
			}
		}

		updateToLocalCache();
	}

	/**
	 * 同步单个小节的性能追踪截止时间与学习详情（优先检索下载中列表，为空时检索下载完成列表）
	 */
	public void checkUpdateCacheCourse(long performanceEndTime, String learnDetailJson, DownloadSectionInfo sectionInfo){
		LogUtils.logD("VideoCache:---->>更新课程缓存信息："+performanceEndTime);

		// Only one list is searched: the finished list when no download is pending, otherwise the
		// downloading list alone, and the passed object replaces the matched entry after receiving
		// both values.
		if (ArrayUtils.isEmpty(getDownloadingSectionCache())){
			// 检查下载完成列表，校验现有课程性能列表
			if (!ArrayUtils.isEmpty(getDownloadedSectionCache())){
				for (int i = 0; i < mDownloadedSectionList.size(); i++) {
					if (sectionInfo.equals(mDownloadedSectionList.get(i))) {
						sectionInfo.setPerformanceEndTime(performanceEndTime);
						sectionInfo.setLearnDetailJson(learnDetailJson);
						mDownloadedSectionList.set(i, sectionInfo);
						break;
					}
				}
			}
		}else {
			for (int i = 0; i < mDownloadingSectionList.size(); i++) {
				if (sectionInfo.equals(mDownloadingSectionList.get(i))) {
					sectionInfo.setPerformanceEndTime(performanceEndTime);
					sectionInfo.setLearnDetailJson(learnDetailJson);
					mDownloadingSectionList.set(i, sectionInfo);
					break;
				}
			}
		}

		updateToLocalCache();
	}

	/**
	 * 移除下载缓存表中数据（删除）
	 * @param sectionItem				缓存table中保存对象		缓存片段
	 * @param isDeleteDownloadingTable	是否是在删除下载中的礼表记录
	 */
	public void deleteSectionFromCache(DownloadSectionInfo sectionItem, boolean isDeleteDownloadingTable){
		if (sectionItem == null){
			return;
		}

		// The removal runs later on the main thread, so the lists may still hold the item when this
		// method returns. The batch overload removes synchronously.
		AndroidSchedulers.mainThread().scheduleDirect(() -> {
			if (isDeleteDownloadingTable){
				if (ArrayUtils.isEmpty(getDownloadingSectionCache())){
					return;
				}

				// remove drops only the first equal entry.
				mDownloadingSectionList.remove(sectionItem);
			}else {
				if (!ArrayUtils.isEmpty(getDownloadedSectionCache()) && mDownloadedSectionList.contains(sectionItem)){
					mDownloadedSectionList.remove(sectionItem);
				}
			}

			updateToLocalCache();
		});
	}

	/**
	 * 移除下载缓存表中数据（批量删除）
	 * @param sectionInfoList			待移除列表
	 * @param isDeleteDownloadingTable	是否是在删除下载中的礼表记录
	 */
	public void deleteSectionFromCache(List<DownloadSectionInfo> sectionInfoList, boolean isDeleteDownloadingTable){
		if (ArrayUtils.isEmpty(sectionInfoList)){
			return;
		}

		if (isDeleteDownloadingTable){
			if (ArrayUtils.isEmpty(getDownloadingSectionCache())){
				return;
			}

			LogUtils.logD("VideoCache:---->>批量清除目标\n" + JsonParseUtil.parseToJson(sectionInfoList));

			// listRemove edits mDownloadingSectionList in place and returns that same list, so the
			// next log shows the result.
			sectionInfoList = listRemove(mDownloadingSectionList, sectionInfoList);

			LogUtils.logD("VideoCache:---->>批量清除后\n" + JsonParseUtil.parseToJson(mDownloadingSectionList));
		}else {

			LogUtils.logD("VideoCache:---->>批量清除目标\n" + JsonParseUtil.parseToJson(sectionInfoList));

			if (!ArrayUtils.isEmpty(getDownloadedSectionCache())){
				sectionInfoList = listRemove(mDownloadedSectionList, sectionInfoList);
			}

			LogUtils.logD("VideoCache:---->>批量清除后\n" + JsonParseUtil.parseToJson(mDownloadedSectionList));
		}

		updateToLocalCache();
	}

	/**
	 * Marks, then sweeps: each source element maps to its index, every clear item found in the map
	 * nulls its slot, and nulls are removed from the back. Source [A, B, C] with clear [B, X]
	 * nulls index 1, ignores X and leaves [A, C]. Lookup uses DownloadSectionInfo hashCode and
	 * equals; among equal source entries the map keeps the last index, so only that one is
	 * removed.
	 */
	public List<DownloadSectionInfo> listRemove(List<DownloadSectionInfo> sourceList, List<DownloadSectionInfo> clearList){
		if (!ArrayUtils.isEmpty(sourceList) && !ArrayUtils.isEmpty(clearList)){
			// 创建一个目标集合，将原集合的数据添加
			// key为具体元素，value为其对应角标，只要拿到角标，就知道了放置的位置
			Map<DownloadSectionInfo, Integer> results = new HashMap<>();
			// 放入需要遍历比较的数据
			for (int i = 0; i < sourceList.size(); i++) {
				results.put(sourceList.get(i), i);
			}

			for (int i = 0; i < clearList.size(); i++) {
				Integer index = results.get(clearList.get(i));
				if (null != index) {
					// Setting null instead of removing keeps the mapped indices valid for the
					// clear items still to come.
					sourceList.set(index, null);
				}
			}

			// Any null already held in the source is swept out as well.
			for (int i = sourceList.size() - 1; i >= 0; i--) {
				if (sourceList.get(i) == null){
					sourceList.remove(i);
				}
			}
		}

		return sourceList;
	}

	/**
	 * 下载缓存完成
	 *
	 * @param sectionItem 			当前下载缓存表	缓存片段
	 */
	public void downloadCompletedUpdate(DownloadSectionInfo sectionItem){
		// Marks the item finished, removes an equal entry from the downloading list, adds the item
		// to the finished list unless an equal one is there, then persists.
		if (sectionItem == null){
			return;
		}

		synchronized (PolyvDownloadCacheHelper.class){
			sectionItem.setDownloadState(1);

			if (!ArrayUtils.isEmpty(getDownloadingSectionCache())){
				mDownloadingSectionList.remove(sectionItem);
			}

			if (!ArrayUtils.isEmpty(getDownloadedSectionCache())){
				if (!mDownloadedSectionList.contains(sectionItem)){
					mDownloadedSectionList.add(sectionItem);
				}
			}else {
				mDownloadedSectionList.add(sectionItem);
			}

			updateToLocalCache();
		}
	}

	/**
	 * 获取本地缓存中数据累积量级
	 *
	 * @return		缓存记录中资源文件总大小(byte)
	 */
	public long getDownloadCacheRecordTotalSize(){
		// Adds each entry's full file size, downloading ones included regardless of progress.
		long total = 0;
		if (!ArrayUtils.isEmpty(mDownloadedSectionList)){
			for (int i = 0; i < mDownloadedSectionList.size(); i++) {
				total += mDownloadedSectionList.get(i).getFileSize();
			}
		}

		if (!ArrayUtils.isEmpty(mDownloadingSectionList)){
			for (int i = 0; i < mDownloadingSectionList.size(); i++) {
				total += mDownloadingSectionList.get(i).getFileSize();
			}
		}

		return total;
	}

	/**
	 * 获取本地缓存中数据累积量级
	 *
	 * @return		已缓存资源文件（折算成物理）大小(byte)
	 */
	public long getDownloadCacheRecordRealTotalSize(){
		// A downloading entry counts fileSize times percent over total, and one with total 0 or
		// less counts nothing: fileSize 1000, percent 30, total 100 adds 300, and multiplying
		// first keeps integer division from turning 30/100 into 0.
		long total = 0;
		if (!ArrayUtils.isEmpty(mDownloadedSectionList)){
			for (int i = 0; i < mDownloadedSectionList.size(); i++) {
				total += mDownloadedSectionList.get(i).getFileSize();
			}
		}

		if (!ArrayUtils.isEmpty(mDownloadingSectionList)){
			for (int i = 0; i < mDownloadingSectionList.size(); i++) {
				if (mDownloadingSectionList.get(i).getTotal()>0) {
					total += ((mDownloadingSectionList.get(i).getFileSize() * mDownloadingSectionList.get(i).getPercent()) / mDownloadingSectionList.get(i).getTotal());
				}
			}
		}

		return total;
	}

	/**
	 * 保持现有课程学习详情数据（所有课程学习信息更新）
	 * @param courseId 			课程id
	 * @param lastTimeStamp 	性能截止时间
	 * @param detailJson 		学习详情
	 */
	public void updateCacheCourseInfo(int courseId, long lastTimeStamp, String detailJson) {
		// Unlike checkUpdateCacheCourse, sets both values on every section of the course in both
		// lists, editing the stored objects in place.
		if (!ArrayUtils.isEmpty(getDownloadingSectionCache())){
			for (int i = 0; i < mDownloadingSectionList.size(); i++) {
				if (courseId == mDownloadingSectionList.get(i).getCourseId()){
					mDownloadingSectionList.get(i).setPerformanceEndTime(lastTimeStamp);
					mDownloadingSectionList.get(i).setLearnDetailJson(detailJson);
				}
			}
		}

		if (!ArrayUtils.isEmpty(getDownloadedSectionCache())){

			for (int i = 0; i < mDownloadedSectionList.size(); i++) {
				if (courseId == mDownloadedSectionList.get(i).getCourseId()){
					mDownloadedSectionList.get(i).setPerformanceEndTime(lastTimeStamp);
					mDownloadedSectionList.get(i).setLearnDetailJson(detailJson);
				}
			}
		}

		updateToLocalCache();
	}

	/**
	 * Replaces a null field with an empty list and returns the live list, so items added through
	 * it are persisted only by a later updateToLocalCache.
	 */
	public List<DownloadSectionInfo> getDownloadingSectionCache() {

		if (null == mDownloadingSectionList){
			mDownloadingSectionList = new ArrayList<>();
		}

		return mDownloadingSectionList;
	}

	public List<DownloadSectionInfo> getDownloadedSectionCache() {

		if (null == mDownloadedSectionList){
			mDownloadedSectionList = new ArrayList<>();
		}

		return mDownloadedSectionList;
	}

	/**
	 * Matches course id and section id only and returns the stored object itself, so edits to it
	 * reach storage with the next updateToLocalCache.
	 */
	public DownloadSectionInfo getDownloadedSectionInfo(int courseId, String sectionId) {

		if (ArrayUtils.isEmpty(getDownloadedSectionCache()) || ArrayUtils.isEmpty(mDownloadedSectionList)){
			return null;
		}

		for (int i = 0; i < mDownloadedSectionList.size(); i++) {
			if (courseId == mDownloadedSectionList.get(i).getCourseId() && sectionId.equals(mDownloadedSectionList.get(i).getSectionId())) {
				return mDownloadedSectionList.get(i);
			}
		}

		return null;
	}

	/**
	 * 获取已下载的课程性能结束时间（批量同步性能结束时间）
	 */
	public void updateDownloadedCacheCourseEndTime() {
		// Sends one checkAuthority request per finished section on the io scheduler and handles
		// replies on the main thread; each reply writes its performance end time onto the section
		// captured for that request.
		if (ArrayUtils.isEmpty(getDownloadedSectionCache())){
			return;
		}

		// The one-element array gives the anonymous observers a counter they can change; it is
		// only incremented on the main thread.
		final int[] completeNum = {0};
		for (int i = 0; i < mDownloadedSectionList.size(); i++) {
			final int index = i;
			final DownloadSectionInfo sectionInfo = mDownloadedSectionList.get(i);
			CourseApiManager.getInstance().getApis()
					.checkAuthority(EncryptDecryptUtils.encodeId(mDownloadedSectionList.get(index).getCourseId()), -1)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.unsubscribeOn(Schedulers.io())
					.subscribe(new Observer<HttpResult<CourseAuthorityResultEntity>>() {

						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(HttpResult<CourseAuthorityResultEntity> httpResult) {
							if (httpResult.getResult() != null) {
								sectionInfo.setPerformanceEndTime(httpResult.getResult().getPerformanceEndTime());
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {
							// Writes once the number of completed requests equals the list's
							// current size; a request ending in onError never reaches onComplete,
							// so after any failure these end times stay in memory only.
							completeNum[0]++;
							if (completeNum[0] == mDownloadedSectionList.size())
								updateToLocalCache();
						}
					});
		}
	}
}
