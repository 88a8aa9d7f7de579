/*
 * Reports and clears the app's cache storage and offers a few file helpers. getCacheDir collects
 * up to three app directories into a fixed array that may hold nulls. getCacheSize sums their
 * recursive sizes through getFileSize and formats the total with getFormatSizeLong, while
 * clearCache deletes each directory recursively through deleteFiles. The remaining methods format
 * BigDecimal sizes, pick true-valued keys from a map, check whether a path exists and download a
 * URL into a local file.
 */
package com.zenlavex.startschool.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FileUtils {
	// 把long 的字节转换成KB/MB/GB...
	public static String getFormatSizeLong(Long l) {
		String size = null;

		long kb = 1024;
		long mb = (kb * 1024);
		long gb = (mb * 1024);

		long temp = l / kb;

		if (temp < 1) {
			size = l + "B";
		} else {
			temp = temp / kb;
			if (temp < 1) {
				size = l / kb + "K";
			} else {
				temp = temp / kb;
				if (temp < 1) {
					size = l / mb + "M";
				} else {
					size = l / gb + "G";

				}
			}
		}

		return size;
	}

	// 把BigDecimal 的字节转换成KB/MB/GB...
	public static String getFormatSizeBigDecimal(BigDecimal blFileSize) {
		String size = null;
		long kb = 1024;
		long mb = (kb * 1024);

		// The unit is chosen from the long value, and only the byte case prints the BigDecimal
		// itself. The K and M branches call setScale(2) on a whole number, so 2048 yields "2.00K".
		long lngFileSize = blFileSize.longValue();

		long temp = lngFileSize / kb;

		if (temp < 1) {
			size = blFileSize + "B";
		} else {
			temp = temp / kb;
			if (temp < 1) {

				BigDecimal bl = new BigDecimal(Long.toString(lngFileSize / kb));
				size = bl.setScale(2).toPlainString() + "K";
			} else {
				temp = temp / kb;
				if (temp < 1) {

					BigDecimal bl = new BigDecimal(Long.toString(lngFileSize / mb));
					size = bl.setScale(2).toPlainString() + "M";
				} else {
					BigDecimal bl = new BigDecimal(Long.toString(temp));
					size = bl.setScale(2).toPlainString() + "G";

				}
			}
		}

		return size;
	}

	// 递归 清除本内容
	public static void deleteFiles(String filePath) {

		File _file = new File(filePath);
		// A plain file is deleted directly. A directory has its children removed first, recursing
		// into subdirectories, and is deleted last because File.delete only removes empty
		// directories.
		if (!_file.isDirectory()) {
			_file.delete();
		} else if (_file.isDirectory()) {
			String[] filelist = _file.list();
			for (int j = 0; j < filelist.length; j++) {
				File filessFile = new File(filePath + File.separator + filelist[j]);
				if (!filessFile.isDirectory()) {
					filessFile.delete();
				} else if (filessFile.isDirectory()) {
					deleteFiles(filePath + File.separator + filelist[j]);
				}
			}

			_file.delete();
		}

	}

	// 获取文件或目录(递归)的大小
	public static long getFileSize(File dir) throws IOException {
		long dirSize = 0;
		// Sums the lengths of all files beneath dir, and a plain file contributes its own length.
		if (dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				dirSize += getFileSize(file); // 递归调用继续统计
			}
		} else {
			dirSize += dir.length();
		}
		return dirSize;
	}

	/**
	 * 批量获取文件大小总数
	 * 
	 * @param dirs
	 * @return
	 * @throws IOException
	 */

	public static long getFileSize(File[] dirs) throws IOException {
		long dirSize = 0;
		for (int i = 0; i < dirs.length; i++) {
			// Null slots are skipped, which matters because getCacheDir can leave entries empty.
			if (dirs[i] == null) {
				continue;
			}

			if (dirs[i].isDirectory()) {
				for (File file : dirs[i].listFiles()) {
					dirSize += getFileSize(file); // 递归调用继续统计
				}
			} else {
				dirSize += dirs[i].length();
			}

		}

		return dirSize;
	}

	public static File[] getCacheDir(Context context) {// 获取缓存路径

		File[] cacheDir = new File[3];

		File exCache = context.getExternalCacheDir(); // Sdcard/Android/data/包名/cache 路径下

		File exFiles = context.getExternalFilesDir(null); // Sdcard/Android/data/包名/

		File Files = context.getFilesDir();// data/data/包名/

		// With both external dirs the array is [external cache, external files, internal files],
		// and with only the external cache the last two slots stay null. Without the external
		// cache it holds external files (possibly null) and internal files.
		if (exCache != null) { // 有sdcard
			cacheDir[0] = exCache;
			if (exFiles != null) {
				cacheDir[1] = exFiles;
				cacheDir[2] = Files;
			}

		} else {
			cacheDir[0] = exFiles;
			cacheDir[1] = Files;
		}

		return cacheDir;
	}

	// 获取HashMap中所有值为true的KEY
	public static ArrayList<Integer> getPositons(HashMap<Integer, Boolean> map) {
		// Keys come out in HashMap iteration order, not sorted.
		ArrayList<Integer> positonsArrayList = new ArrayList<Integer>();
		Set<Map.Entry<Integer, Boolean>> set = map.entrySet();
		Iterator<Map.Entry<Integer, Boolean>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if (((Boolean) entry.getValue()).equals(true)) {
				Integer key = (Integer) entry.getKey();
				positonsArrayList.add(key);
			}
		}
		return positonsArrayList;
	}

	/**
	 * 获取本地缓存目录 缓存的大小
	 * 
	 * @return
	 */
	public static String getCacheSize(Context context) {
		long size = 0;
		try {
			// If summing throws, the error is logged and size stays 0, giving "0B".
			size = FileUtils.getFileSize(getCacheDir(context));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return FileUtils.getFormatSizeLong(size);
	}

	/**
	 * 清空本地缓存目录
	 * 
	 * @param context
	 */
	public static void clearCache(Context context) {
		File[] cacheFile = getCacheDir(context);
		if (cacheFile != null && cacheFile.length > 0) {
			for (int i = 0; i < cacheFile.length; i++) {
				if (cacheFile[i] != null) {
					// Each cache directory itself is removed along with its contents.
					deleteFiles(cacheFile[i].getAbsolutePath());
				}
			}
		}
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param filepath
	 * @return
	 */
	public static boolean fileIsExist(String filepath) {
		File file = new File(filepath);
		return file.exists();
	}

	// 下载数据并写入本地中,url是所下载的路径，fileName是本地文件名，dir_name是目录名
	public int downloadFile(String dir_name, String fileName, String url) {
		// 1 means failure, and it becomes 0 only after a 200 response has been fully copied.
		int result = 1;
		URL u = null;
		HttpURLConnection urlConnection = null;
		InputStream urlInputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			u = new URL(url);
			urlConnection = (HttpURLConnection) u.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setConnectTimeout(6000);
			urlConnection.connect();// 连接
			if (urlConnection.getResponseCode() == 200) {// 判断返回码
				urlInputStream = urlConnection.getInputStream();// 得到输入流
				// The path is joined with no separator, so dir_name must end with one.
				File file = createFile(dir_name + fileName);// 创建文件夹与文件
				fileOutputStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = urlInputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, count);
				}
				fileOutputStream.flush();
				urlInputStream.close();// 关闭流
				result = 0;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlInputStream != null) {
				try {
					urlInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			// A failed close here, including when no output stream was ever opened, resets result
			// to 1.
			try {
				fileOutputStream.close();
				System.out.println("success");
			} catch (Exception e) {
				System.out.println("fail");
				e.printStackTrace();
				result = 1;
			}
		}
		return result;
	}

	// 创建文件夹与文件
	public File createFile(String fileName) {
		File file = new File(fileName);
		try {
			// Creates only the file itself; an IOException is logged and the File is returned
			// anyway.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

}
