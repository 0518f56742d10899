/*
 * Keeps a single shared service that stores gallery categories (HxgalleryType rows) per user id
 * and, for a category, counts its HxgalleryImage rows or finds the newest image path. Each
 * database method locks on the shared DBOpenHelper, reopens the writable database if an earlier
 * call closed it, runs its SQL, and then closes the database in finally. So every call leaves the
 * database closed, and the next call must reopen it. The seeding methods add the built-in
 * categories, each guarded by a row-count or name check, and display reads swap the stored
 * "Unclassified" name for a localized string.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
相册图片类别数据库操作
 * 
 */
public class HxgalleryTypeService {
	private final static String databaseName = "trailcamera.db";
	private final DBOpenHelper dbOpenHelper;
	/**
	 * Shared handle that every method reassigns whenever it finds it closed, because each method
	 * closes it before returning.
	 */
	private SQLiteDatabase db;
	/**
	 * Created on the first getInstance call and returned after that, so only the first Context
	 * passed is ever used.
	 */
	private static HxgalleryTypeService cameraService;

	private HxgalleryTypeService(Context context) {
		dbOpenHelper = DBOpenHelper.getInstance(context);
		db = dbOpenHelper.getWritableDatabase();

	}

	public static HxgalleryTypeService getInstance(Context context) {
		if (cameraService == null) {
			cameraService = new HxgalleryTypeService(context);
		}
		return cameraService;
	}

	public static HxgalleryTypeService getInstance() {
		// Falls back to the application instance as the Context.
		return getInstance(MyApplication.getInstance());
	}

	/**
	 * 新建一个“未分类”相册类别
	 * 
	 * @param uid
	 * @return
	 */
	public boolean insertDefaultType(int uid) {
		HxgalleryType type=new HxgalleryType();
		type.setUid(uid);
		type.setName("Unclassified");
		type.setIsDefaultType(0);
		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				
				// The check counts all of this user's rows with isDefaultType 0, and every seeded
				// category is stored with 0, so any seeded row blocks this insert.
				Cursor cursor = db
						.rawQuery(
								"select * from HxgalleryType where isDefaultType=? and uid=?",
								new String[] {"0",uid + ""});
				
				// Inserts only when the count is 0, so calling this again does not add a second
				// Unclassified row.
				if (cursor.getCount() <= 0) {
					// 若不存在
					db.execSQL(
							"insert into HxgalleryType (uid,name,describe,isDefaultType) values(?,?,?,?)",
							new Object[] { type.getUid(), type.getName(), type.getDescribe(),type.getIsDefaultType()});
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On any SQL failure it reports false, and finally still closes the database.
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}



	public boolean insertAIPhotosGallery(int uid) {
		HxgalleryType type=new HxgalleryType();
		type.setUid(uid);
		type.setName("SR-HD Photos");
		type.setIsDefaultType(0);
		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

				Cursor cursor = db
						.rawQuery(
								"select * from HxgalleryType where isDefaultType=? and uid=?",
								new String[] {"0",uid + ""});

				// The count threshold depends on seeding order: with 0 or 1 matching rows (only
				// Unclassified present) it inserts, and with 2 or more it skips. Calling it first
				// on an empty table also inserts.
				if (cursor.getCount() <=1) {
					db.execSQL(
							"insert into HxgalleryType (uid,name,describe,isDefaultType) values(?,?,?,?)",
							new Object[] {type.getUid(), type.getName(), type.getDescribe(),
									type.getIsDefaultType()});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}

	public boolean insertAIVideosGallery(int uid) {
		HxgalleryType type=new HxgalleryType();
		type.setUid(uid);
		type.setName("SR-HD Videos");
		type.setIsDefaultType(0);
		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

				Cursor cursor = db
						.rawQuery(
								"select * from HxgalleryType where isDefaultType=? and uid=?",
								new String[] {"0",uid + ""});

				// Same count-based guard one step later: it inserts while 2 or fewer
				// isDefaultType-0 rows exist and skips at 3.
				if (cursor.getCount() <=2) {
					db.execSQL(
							"insert into HxgalleryType (uid,name,describe,isDefaultType) values(?,?,?,?)",
							new Object[] { type.getUid(), type.getName(), type.getDescribe(),
									type.getIsDefaultType()});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}

	public boolean insertAINightPhotosGallery(int uid) {
		HxgalleryType type=new HxgalleryType();
		type.setUid(uid);
		type.setName("Full-Color Night Photos");
		type.setIsDefaultType(0);
		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

				// Unlike the other seeders, this one matches on uid and exact name, so repeat
				// calls are skipped whatever other categories exist.
				Cursor cursor = db
						.rawQuery(
								"select * from HxgalleryType where uid=? and name=?",
								new String[] {uid + "",type.getName()});

				if (cursor.getCount() <=0) {
					// 若不存在
					db.execSQL(
							"insert into HxgalleryType (uid,name,describe,isDefaultType) values(?,?,?,?)",
							new Object[] { type.getUid(), type.getName(), type.getDescribe(),
									type.getIsDefaultType()});
				}
				// Reached only when no exception occurs; the finally block closes the database but
				// not this cursor.
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}



	/**
	 * 返回所有的相册图片类别
	 * 
	 * @param uid
	 * @return
	 */
	public List<HxgalleryType> findAllHxgalleryType(int uid) {
		List<HxgalleryType> typeLists = new ArrayList<>();
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery("select * from HxgalleryType where uid=?",
						new String[] { uid + "" });
				HxgalleryType type = null;
				// Maps each row's columns into a new HxgalleryType, in query order.
				while (cursor.moveToNext()) {
					type=new HxgalleryType();
					type.setId(cursor.getInt(cursor.getColumnIndex("id")));
					type.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
					String name = cursor.getString(cursor
							.getColumnIndex("name"));
					// Only the stored literal "Unclassified" is replaced by the localized resource
					// string; user-named categories pass through unchanged.
					if ("Unclassified".equals(name)) {
						name = MyApplication.getInstance().getString(
								R.string.gallery_unclassified);
					}
					type.setName(name);
					type.setDescribe(cursor.getString(cursor
							.getColumnIndex("describe")));
					type.setIsDefaultType(cursor.getInt(cursor
							.getColumnIndex("isDefaultType")));
					typeLists.add(type);
				}

			} catch (Exception e) {
				e.printStackTrace();
				// On an error the caller gets null rather than an empty list, so callers must
				// check for null.
				typeLists = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}

			return typeLists;
		}
	}

	/**
	 * 
	 * @param type
	 * @return
	 */
	public boolean insert(HxgalleryType type) {

		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				// No duplicate check is made here, so callers use isHxgalleryTypeExist first to
				// avoid two rows with the same name.
				db.execSQL(
						"insert into HxgalleryType (uid,name,describe,isDefaultType) values(?,?,?,?)",
						new Object[] { type.getUid(), type.getName(), type.getDescribe(),
								type.getIsDefaultType()});

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}

	/**
	 * 检测某一项相册类别在数据库是否存在
	 * 
	 * @param uid
	 * @param name
	 * @return
	 */
	public boolean isHxgalleryTypeExist(int uid, String name) {
		// The localized Unclassified name always counts as existing, without a query. A null name
		// throws NullPointerException here, before the try.
		if (name.equals(MyApplication.getInstance().getString(
				R.string.gallery_unclassified))) {
			return true;
		}
		synchronized (dbOpenHelper) {
			boolean isExist = false;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				Cursor cursor = db.rawQuery(
						"select * from HxgalleryType where uid=? and name=?",
						new String[] { uid + "", name });
				if (cursor.getCount() > 0) {
					// 若存在
					isExist = true;
				}
			} catch (Exception e) {
				// Errors are swallowed, and the method reports false.
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return isExist;
		}
	}

	/**
	 * 通过相册类别名称搜相册类别id
	 * 
	 * @param uid
	 * @param name
	 * @return
	 */
	public int findTypeIdByName(int uid, String name) {
		synchronized (dbOpenHelper) {
			// Stays -1 when no row matches or the query fails; with duplicate names, the first
			// returned row's id wins.
			int id = -1;
			Cursor cursor = null;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery(
						"select id from HxgalleryType where uid=? and name=?",
						new String[] { uid + "", name });
				if (cursor.moveToFirst()) {
					id = cursor.getInt(cursor.getColumnIndex("id"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null)
					db.close();
			}
			return id;
		}
	}

	/**
	 * 通过id删除相册类别记录
	 * 
	 * @param id
	 * 
	 */
	public boolean delete(Integer id) {
		synchronized (dbOpenHelper) {
			if (!db.isOpen()) {
				db = dbOpenHelper.getWritableDatabase();
			}
			// Exceptions are not caught here: if execSQL throws, setTransactionSuccessful is
			// skipped, endTransaction rolls back, and the exception propagates. So true means the
			// delete ran.
			db.beginTransaction(); // 开始事务

			try {
				// The id is bound as a string, and a null Integer throws NullPointerException.
				db.execSQL("delete from HxgalleryType where id=?",
						new Object[] { id.toString() });

				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交

			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
			return true;
		}
	}

	/**
	 * 通过用户id删除相册类别记录
	 * 
	 * @param uid
	 * 
	 */
	public boolean deleteByUid(Integer uid) {
		synchronized (dbOpenHelper) {
			if (!db.isOpen()) {
				db = dbOpenHelper.getWritableDatabase();
			}
			// Removes every category row for the user inside one transaction, with the same
			// rollback-and-propagate behaviour as delete.
			db.beginTransaction(); // 开始事务

			try {
				db.execSQL("delete from HxgalleryType where uid=?",
						new Object[] { uid.toString() });

				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交

			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
			return true;
		}
	}

	/**
	 * 修改相册类别记录
	 * 
	 * @param name
	 * @param id
	 */
	public boolean update(String name, int id) {
		synchronized (dbOpenHelper) {
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

				// Renames by id only; a missing id updates nothing and still returns true.
				db.execSQL("update HxgalleryType set name=? where id=?",
						new Object[] { name, id });

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return true;
		}
	}

	/**
	 * 返回系统该相册类别里面的所有图片的总数
	 * 
	 * @param uid
	 * @param typeId
	 * @return
	 */
	public int getSystemPictureNumber(int uid, int typeId) {
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			int number = 0;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				// Counts this category's images, leaving out serials of Camera rows with uflag=1
				// and sysOrLocal=0 and of rows with uflag=0.
				cursor = db.rawQuery(
						"select count(1) from HxgalleryImage where uid=? and typeId=? and serial not in"
								+ "(select serial from Camera where uflag=1 and sysOrLocal=0)and "
								+ " serial not in(select serial from Camera where uflag=0)",
						new String[] { uid + "", typeId + "" });
				if (cursor.moveToNext()) {
					int tempNumber = cursor.getInt(0);
					// Keeps the result at 0 unless the count is positive, and the result is also 0
					// when the query fails.
					if (tempNumber > 0) {
						number = tempNumber;
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return number;
		}
	}

	/**
	 * 返回该相册类别的所有图片的总数
	 * 
	 * @param uid
	 *            用户id
	 * @param typeId
	 *            类别id
	 * @return
	 */
	public int getPictureNumber(int uid, int typeId) {
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			int number = 0;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery(
						"select count(1) from HxgalleryImage where uid=? and typeId=?",
						new String[] { uid + "", typeId + "" });
				if (cursor.moveToNext()) {
					int tempNumber = cursor.getInt(0);
					if (tempNumber > 0) {
						number = tempNumber;
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return number;
		}
	}

	/**
	 * 获取该相册类别最新的一张图片地址
	 * 
	 * @param uid
	 * @param typeId
	 * @return
	 */
	public String getPictureLastUrl(int uid, int typeId) {
		synchronized (dbOpenHelper) {
			String imagePath = null;
			Cursor cursor = null;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}
				// Sorts by day, then time, newest first, and takes only the first row's path. It
				// returns null when the category has no images or the query fails.
				cursor = db.rawQuery(
						"select imagePath from HxgalleryImage where uid=? and typeId=?  order by day desc ,time desc ",
						new String[] { uid + "", typeId + "" });
				if (cursor.moveToNext()) {

					imagePath = cursor.getString(cursor
							.getColumnIndex("imagePath"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return imagePath;
		}
	}

	/**
	 * 系统获取该相册类别最新的一张图片地址
	 * 
	 * @param uid
	 * @param typeId
	 * @return
	 */
	public String getSystemPictureLastUrl(int uid, int typeId) {
		synchronized (dbOpenHelper) {
			// Starts as "" rather than null, so with no qualifying image this returns an empty
			// string, unlike getPictureLastUrl.
			String imagePath = "";
			Cursor cursor = null;
			try {
				if (!db.isOpen()) {
					db = dbOpenHelper.getWritableDatabase();
				}

				// Uses the same serial exclusions as getSystemPictureNumber, so the cover image
				// comes from the same set that is counted.
				cursor = db.rawQuery(
						"select imagePath from HxgalleryImage where uid=? and typeId=? and serial not in"
								+ "(select serial from Camera where uflag=1 and sysOrLocal=0) and " +
								" serial not in(select serial from Camera where uflag=0)" +
								"  order by day desc ,time desc",
						new String[] { uid + "", typeId + "" });
				if (cursor.moveToNext()) {

					imagePath = cursor.getString(cursor
							.getColumnIndex("imagePath"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return imagePath;
		}
	}

}
