/*
 * Reads and writes trail-camera records in a local SQLite database through one shared instance,
 * covering the Camera table, its paired CameraInfo settings rows and the HxgalleryImage table.
 * Each data method locks on the shared DBOpenHelper, reopens the cached database handle if an
 * earlier call closed it, runs its query or statements, and closes the handle again in a finally
 * block. Read methods copy cursor rows into new Camera or HxgalleryImage objects. Multi-statement
 * writes run inside one transaction that commits only once setTransactionSuccessful is reached.
 * Most failures are caught and printed, so callers see an empty or partial result, a false return
 * or no signal at all.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalvotec.systemtrailcamera.entity.Camera;
import com.jalvotec.systemtrailcamera.entity.CameraInfo;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton; build it only through getInstance so every caller shares the same
 * database handle and the same lock object.
 */
public class CameraService {
	

	/**
	 * Shared helper that also serves as the monitor for every synchronized block here, so database
	 * work in this class runs one call at a time.
	 */
	private final DBOpenHelper dbOpenHelper;
	/**
	 * Not final because each method closes this handle at its end and the next call replaces it
	 * with a fresh writable database.
	 */
	private SQLiteDatabase db;
	private static CameraService cameraService;
	private static String databaseName = "trailcamera.db";
	
	/**
	 * Opens the writable database at once, so the first getInstance call may create or upgrade the
	 * database on the calling thread.
	 */
	private CameraService(Context context){
	
		this.dbOpenHelper = DBOpenHelper.getInstance(context);
		this.db = dbOpenHelper.getWritableDatabase();
	}
	/**
	 * Creates the single instance lazily on the first call; the context passed on any later call
	 * is ignored.
	 */
	public static CameraService getInstance(Context context) {
		if (cameraService == null) {
			cameraService = new CameraService(context);
		}
		return cameraService;
	}
	/*
	 * 查找是否存在这个相同的serial的相机
	 */
	public Camera findCameraBySerial(String serial) {
		// Starts as an empty Camera, so a serial with no match returns this blank object rather
		// than null, and callers cannot detect absence with a null check.
		Camera camera = new Camera();
		Cursor cursor = null;
		synchronized (dbOpenHelper) {
			try {
				// The previous call closed the handle in its finally block, so it has to be
				// reopened here before querying.
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery("select * from Camera where serial=?",new String[]{serial});
				// If several rows share the serial, each one overwrites this same object and the
				// last row read wins.
				while( cursor.moveToNext()){
					camera.setId(cursor.getInt(cursor.getColumnIndex("id")));
					camera.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));//手机号码
					camera.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));// 昵称
					camera.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));// 纬度
					camera.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));// 经度
					camera.setSerial(cursor.getString(cursor.getColumnIndex("serial")));// 序列号
					// Only these seven columns are copied; uid, sysOrLocal and mid keep whatever
					// the new Camera starts with.
					camera.setUflag(cursor.getInt(cursor.getColumnIndex("uflag")));// login 0:unlogin，1:login
				}
			} catch (Exception e) {
				// Any query error is printed and the camera, possibly only partly filled, is still
				// returned.
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				// Closing here keeps the pattern every method follows; the next call reopens the
				// handle at its isOpen check.
				if(db!=null){
					db.close();
				}
			}
		}
		return camera;
	}
	/**
	 * Returns cameras not marked logged in, as a new list that is empty when none match or the
	 * query fails.
	 */
	public List<Camera> findAllUnLoginCamera(){
		List<Camera> cameraList = new ArrayList<Camera>();
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				// The IS NULL branch is needed because in SQL a NULL uflag makes uflag <> 1
				// unknown, so those rows would otherwise be left out.
				cursor = db.rawQuery("select * from Camera where uflag <> 1 or uflag IS NULL",null);
				while(cursor.moveToNext()){
					Camera camera = new Camera();
					camera.setId(cursor.getInt(cursor.getColumnIndex("id")));
					camera.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));//手机号码
					camera.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));// 昵称
					camera.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));// 纬度
					camera.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));// 经度
					camera.setSerial(cursor.getString(cursor.getColumnIndex("serial")));// 序列号
					camera.setUflag(cursor.getInt(cursor.getColumnIndex("uflag")));// login 0:unlogin，1:login
					cameraList.add(camera);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
			}
		}
		return cameraList;
	} 
	/**
	 * Matches only rows whose uflag is exactly 1, and also copies the uid, sysOrLocal and mid
	 * columns that the unlogin queries skip.
	 */
	public List<Camera> findAllLoginCamera(){
		List<Camera> cameraList = new ArrayList<Camera>();
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}

				cursor = db.rawQuery("select * from Camera where uflag =1",null);
				while(cursor.moveToNext()){
					Camera camera = new Camera();
					camera.setId(cursor.getInt(cursor.getColumnIndex("id")));
					camera.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));//手机号码
					camera.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));// 昵称
					camera.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));// 纬度
					camera.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));// 经度
					camera.setSerial(cursor.getString(cursor.getColumnIndex("serial")));// 序列号
					camera.setUid(cursor.getInt(cursor.getColumnIndex("uid")));// 用户ID
					camera.setSysOrLocal(cursor.getInt(cursor.getColumnIndex("sysOrLocal")));// 判断是否是系统相机
					camera.setUflag(cursor.getInt(cursor.getColumnIndex("uflag")));// login 0:unlogin，1:login
					camera.setMid(cursor.getInt(cursor.getColumnIndex("mid")));
					cameraList.add(camera);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
			}
		}
		return cameraList;
	} 
	/**
	 * 按uid获取已登录的系统相机
	 * @param uid
	 * @return
	 */
	public List<Camera> findAllSystemCamera(int uid){
		List<Camera> cameraList =new ArrayList<Camera>();
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				// rawQuery binds only string arguments, so the int is turned into text first; for
				// example, uid 42 is bound as "42".
				cursor = db.rawQuery("select * from Camera where uflag =1 and sysOrLocal=1 and uid=?",new String[]{uid+""});
				while(cursor.moveToNext()){
					Camera camera= new Camera();
					camera.setId(cursor.getInt(cursor.getColumnIndex("id")));
					camera.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));//手机号码
					camera.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));// 昵称
					camera.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));// 纬度
					camera.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));// 经度
					camera.setSerial(cursor.getString(cursor.getColumnIndex("serial")));// 序列号
					camera.setUid(cursor.getInt(cursor.getColumnIndex("uid")));// 用户ID
					camera.setSysOrLocal(cursor.getInt(cursor.getColumnIndex("sysOrLocal")));// 相机类型
					camera.setUflag(cursor.getInt(cursor.getColumnIndex("uflag")));// 用户标识
					camera.setMid(cursor.getInt(cursor.getColumnIndex("mid")));
					cameraList.add(camera);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
				
			}
		}
		return cameraList;
	}
	/**
	 * 按序列号获取相机的图片
	 * @param serial
	 * @return
	 */
	public List<HxgalleryImage> findCameraImage(String serial) {
		// Holds one image per distinct path for the serial, newest first; it stays empty when
		// nothing matches or the query fails.
		List<HxgalleryImage> result = new ArrayList<HxgalleryImage>();
		Cursor cursor = null;
		synchronized (dbOpenHelper) {
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				// Arguments are distinct, table, columns, where clause, its argument, group by
				// imagePath, no having, order by day then time both descending, no limit and no
				// cancellation signal; the grouping collapses rows that share an imagePath into
				// one.
				cursor = db.query(true, "HxgalleryImage", new String[]{"id", "imagePath","uid", "serial", "typeId","day","time"}, "serial=?",new String[] {serial}, 
						"imagePath", null, " day desc " + "," + "time desc" , null, null);
				while(cursor.moveToNext()){
					HxgalleryImage  hxgalleryImage = new HxgalleryImage();
					hxgalleryImage.setId(cursor.getInt(cursor.getColumnIndex("id")));
					hxgalleryImage.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
					hxgalleryImage.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
					hxgalleryImage.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
					hxgalleryImage.setTypeId(cursor.getInt(cursor.getColumnIndex("typeId")));
					hxgalleryImage.setTime(cursor.getString(cursor.getColumnIndex("time")));
					hxgalleryImage.setDay(cursor.getString(cursor.getColumnIndex("day")));
					result.add(hxgalleryImage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取所有已登录的系统相机
	 * @return
	 */
	public List<Camera> findAllLoginServerCamera(){
		// Same filter as findAllSystemCamera but without the uid condition, so it returns
		// logged-in cameras with sysOrLocal 1 for every user.
		List<Camera> cameraList =new ArrayList<Camera>();
		synchronized (dbOpenHelper) {
			Cursor cursor = null;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery("select * from Camera where uflag =1 and sysOrLocal=1",null);
				while(cursor.moveToNext()){
					Camera camera= new Camera();
					camera.setId(cursor.getInt(cursor.getColumnIndex("id")));
					camera.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));//手机号码
					camera.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));// 昵称
					camera.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));// 纬度
					camera.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));// 经度
					camera.setSerial(cursor.getString(cursor.getColumnIndex("serial")));// 序列号
					camera.setUid(cursor.getInt(cursor.getColumnIndex("uid")));// 用户ID
					camera.setSysOrLocal(cursor.getInt(cursor.getColumnIndex("sysOrLocal")));// 相机类型
					camera.setUflag(cursor.getInt(cursor.getColumnIndex("uflag")));// 用户标识
					camera.setMid(cursor.getInt(cursor.getColumnIndex("mid")));
					cameraList.add(camera);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
			}
		}
		return cameraList;
	}
	
	/**
	 * True when at least one Camera row already has this phone number; false when none does or
	 * when the query throws.
	 */
	public boolean isPhoneUse(String phoneNumber){
		Cursor cursor = null;
		synchronized (dbOpenHelper) {
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				cursor = db.rawQuery("select * from Camera where phoneNumber=?",new String[]{phoneNumber});
				int count = cursor.getCount();
				if(count>0){
					// Returning here still runs the finally block, so the cursor and the database
					// are closed before true reaches the caller.
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.close();
				}
			}
		}
		return false;
	}


	/*
	 * 插入unLogin的Camera
	 */
	public void insertUnLoginCamera(Camera camera) {
		// The lock is taken before the isOpen check, so no other method of this class can close
		// the handle between the reopen and the start of the transaction.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			// Both inserts share this transaction: if either one throws, setTransactionSuccessful
			// is skipped and endTransaction rolls both back, so neither row is kept alone.
			db.beginTransaction();
			try {
				// Seeds default settings keyed by the camera's serial and phone number; the 30
				// named columns, including pirSensitivity and pirSensitivityIsOn, are each matched
				// in order by one value in the array.
				db.execSQL("insert into CameraInfo (phoneNumber,phoneNumber1,phoneNumber2,email1,email2,cameraMode,nightMode,pictureSize,videoSize,videoLength,multiShot,workingTimerStart,workingTimerEnd,workingTimerIsOn,delay,delayIsOn,timeLapse,timeLapseIsOn,maxNum,maxNumIsOn,sdCycleIsOn,serial,mmsIsOn,smtpIsOn,smsRemoteControl,ftpOn,dailyReport,dailyReportIsOn,pirSensitivity,pirSensitivityIsOn) " +
						"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[]{camera.getPhoneNumber(),"","","","",0,1,2,1,5,1,"00:00","00:00",0,"00:00:00",0,"00:00:00",0,"No Limit",0,0,camera.getSerial(),1,1,0,1,"00:00",0,0,0});
				// uflag is written as a literal 0, so any login state held by the passed camera is
				// ignored; uid, sysOrLocal and mid are not written.
				db.execSQL("insert into Camera (phoneNumber,nickName,latitude,longitude,serial,uflag) " +
						"values(?,?,?,?,?,?)",
						new Object[]{camera.getPhoneNumber(), camera.getNickName(),camera.getLatitude(),camera.getLongitude(), camera.getSerial(),0});
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// endTransaction has to run before close; it commits when the transaction was
				// marked successful and rolls back otherwise. The exception is not rethrown, so
				// the caller cannot tell that the insert failed.
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
		}
	}
	/**
	 * 插入相机及其默认的cameraInfo
	 * @param camera
	 */
	public void inserCamera(Camera camera) {
		// Unlike insertUnLoginCamera, the caller's uflag, uid and sysOrLocal are stored, and the
		// CameraInfo insert leaves out pirSensitivity and pirSensitivityIsOn.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				// Uses the same default values as insertUnLoginCamera, with 28 placeholders
				// matched to 28 values; adding a column means adding a name and a value at the
				// same position.
				db.execSQL("insert into CameraInfo (phoneNumber,phoneNumber1,phoneNumber2,email1,email2,cameraMode,nightMode,pictureSize,videoSize,videoLength,multiShot,workingTimerStart,workingTimerEnd,workingTimerIsOn,delay,delayIsOn,timeLapse,timeLapseIsOn,maxNum,maxNumIsOn,sdCycleIsOn,serial,mmsIsOn,smtpIsOn,smsRemoteControl,ftpOn,dailyReport,dailyReportIsOn) " +
						"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[]{camera.getPhoneNumber(),"","","","",0,1,2,1,5,1,"00:00","00:00",0,"00:00:00",0,"00:00:00",0,"No Limit",0,0,camera.getSerial(),1,1,0,1,"00:00",0});
				db.execSQL("insert into Camera (phoneNumber,nickName,latitude,longitude,serial,uflag,uid,sysOrLocal) " +
						"values(?,?,?,?,?,?,?,?)",
						new Object[]{camera.getPhoneNumber(), camera.getNickName(),camera.getLatitude(),camera.getLongitude(), camera.getSerial(),camera.getUflag(),camera.getUid(),camera.getSysOrLocal()});
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
		}
		
	}
	/*
	 * 删除Camera以及相对应的cameraInfo
	 */
	public boolean delete(Integer id) {
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				// The CameraInfo row removed is the one whose own id equals the given camera id;
				// it is not looked up by serial.
				db.execSQL("delete from CameraInfo where id=?",new Object[]{id.toString()});
				db.execSQL("delete from Camera where id=?",new Object[]{id.toString()});
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				// Returning from the catch skips setTransactionSuccessful, so endTransaction in
				// finally rolls back both deletes before false is returned.
				return false;
			}finally{
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
			// Also true when no row matched the id, because deleting zero rows is not an error.
			return true;
		}
	}
	/**
	 * 
	 * 描述：按id更新camera的昵称
	 * @param camera
	 * @return
	 *boolean
	 */
	public boolean update(Camera camera){
		// Only nickName changes, on the row matching camera.getId(); true means the statement ran,
		// even if no row matched.
		synchronized (dbOpenHelper) {
			boolean result = false;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				db.execSQL("update Camera set nickName=? where id=?", new Object[]{camera.getNickName(),camera.getId()});
				result =true;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.close();
				}
			}
			return result;
		}
		

	}
	/**
	 * 
	 * 描述：更新camera的经纬度
	 * @param serial
	 * @param latitude
	 * @param longitude
	 * @return
	 *boolean
	 */
	public boolean update(String serial,String latitude,String longitude){
		// Updates every Camera row with this serial; it returns false only when the statement
		// throws.
		synchronized (dbOpenHelper) {
			boolean result =false;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				db.execSQL("update Camera set latitude=? ,longitude=? where serial=?",
						new Object[]{latitude,longitude,serial});
				result =true;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
			if(db!=null){
					db.close();
				}
			}
			return result;
		}
		
		
		}
	
	/*
	 * 通过 serial 删除Camera以及CameraInfo
	 */

	public  boolean deleteBySerial(String serial) {
		// Serial-keyed counterpart of delete(Integer), removing the CameraInfo and Camera rows
		// together in one transaction.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				db.execSQL("delete from CameraInfo where serial=?",new Object[]{serial});
				db.execSQL("delete from Camera where serial=?",new Object[]{serial});
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Logs the exception's cause, which prints as null when the exception carries
				// none; the stack trace printed next holds the detail.
				Log.e("CameraService","deleteBySerial "+"error:"+ e.getCause());
				e.printStackTrace();
				return false;
			}finally{
			if(db!=null){
				db.endTransaction();
				db.close();
			}
			}
			return true;
		}
	}

	/**
	 * Runs the same statement as update2 but reports whether it ran; it is true even when no
	 * camera has the serial.
	 */
	public boolean modifyNickNameBySerial(String nickName,String serial){
		synchronized (dbOpenHelper) {
			boolean result = false;
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				db.execSQL("update Camera set nickName=? where serial=?",new Object[]{nickName,serial});
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.close();
				}
			}
			return result;
		}
	}
	/*
	 * 数据库中的camere对象的nickName根据传入参数进行更新
	 */
	public void update2(Camera camera) {
		// Any error is swallowed, so the caller gets no sign that the nickname was not saved.
		synchronized (dbOpenHelper) {
			try {
				if(!db.isOpen()){
					db = dbOpenHelper.getWritableDatabase();
				}
				db.execSQL("update Camera set nickName=? where serial=?",new Object[]{camera.getNickName(),camera.getSerial()});
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.close();
				}
			}
		}
	}
	
	/**
	 * 按serial更新相机的手机号码及cameraInfo
	 * @param cameraInfo
	 * @return
	 */
	public boolean updateCameraInfoBySerial(CameraInfo cameraInfo){
		// The Camera phone number and the full CameraInfo settings row change together; a throw in
		// either statement rolls both back and returns false.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				db.execSQL("update Camera set phoneNumber=? where serial=?",new Object[]{cameraInfo.getPhoneNumber(),cameraInfo.getSerial()});
				// 29 set columns plus the serial in the where clause make 30 placeholders, matched
				// one by one by the array below; keep both lists in the same order when editing.
				db.execSQL("update CameraInfo set phoneNumber=? ,phoneNumber1=? ,phoneNumber2=? ,email1=? ,email2=? ,cameraMode=? ," +
						"nightMode=? ,pictureSize=? ,videoSize=? ,videoLength=? ,multiShot=? ,workingTimerStart=? ,workingTimerEnd=? ," +
						"workingTimerIsOn=? ,delay=? ,delayIsOn=? ,timeLapse=? ,timeLapseIsOn=? ,maxNum=? ,maxNumIsOn=? ," +
						"sdCycleIsOn=? ,mmsIsOn=? ,smtpIsOn=? ,smsRemoteControl=? ," +
						"ftpOn=? ,dailyReport=? ,dailyReportIsOn=? ,pirSensitivity=? ,pirSensitivityIsOn=? where serial=?", 
						new Object[]{cameraInfo.getPhoneNumber(),
						cameraInfo.getPhoneNumber1(),
						cameraInfo.getPhoneNumber2(),
						cameraInfo.getEmail1(),
						cameraInfo.getEmail2(),
						cameraInfo.getCameraMode(),
						cameraInfo.getNightMode(),
						cameraInfo.getPictureSize(),
						cameraInfo.getVideoSize(),
						cameraInfo.getVideoLength(),
						cameraInfo.getMultiShot(),
						cameraInfo.getWorkingTimerStart(),
						cameraInfo.getWorkingTimerEnd(),
						cameraInfo.getWorkingTimerIsOn(),
						cameraInfo.getDelay(),
						cameraInfo.getDelayIsOn(),
						cameraInfo.getTimeLapse(),
						cameraInfo.getTimeLapseIsOn(),
						cameraInfo.getMaxNum(),
						cameraInfo.getMaxNumIsOn(),
						cameraInfo.getSdCycleIsOn(),
						cameraInfo.getMmsIsOn(),
						cameraInfo.getSmtpIsOn(),
						cameraInfo.getSmsRemoteControl(),
						cameraInfo.getFtpOn(),
						cameraInfo.getDailyReport(),
						cameraInfo.getDailyReportIsOn(),
						cameraInfo.getPirSensitivity(),
						cameraInfo.getPirSensitivityIsOn(),
						cameraInfo.getSerial()
				});
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}finally{
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
			return true;
		}
	}
	/**
	 * 更新camera表，camera不存在时先插入
	 * @param camera
	 */
	public void updateCameraIsExists(Camera camera){
		// Works as an upsert by serial inside one transaction: when no Camera row exists, a Camera
		// row and a default CameraInfo row are inserted first, then both tables receive the
		// caller's values.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			Cursor cursor = null;
			try {
				// The existence check runs after beginTransaction, so the check, the inserts and
				// the updates commit or roll back as one unit.
				cursor = db.rawQuery("select * from Camera where serial=?",new String[]{camera.getSerial()});
				if(cursor.getCount()<=0){
					db.execSQL("insert into CameraInfo (phoneNumber,phoneNumber1,phoneNumber2,email1,email2,cameraMode,nightMode,pictureSize,videoSize,videoLength,multiShot,workingTimerStart,workingTimerEnd,workingTimerIsOn,delay,delayIsOn,timeLapse,timeLapseIsOn,maxNum,maxNumIsOn,sdCycleIsOn,serial,mmsIsOn,smtpIsOn,smsRemoteControl,ftpOn,dailyReport,dailyReportIsOn) " +
							"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[]{camera.getPhoneNumber(),"","","","",0,1,2,1,5,1,"00:00","00:00",0,"00:00:00",0,"00:00:00",0,"No Limit",0,0,camera.getSerial(),1,1,0,1,"00:00",0});
					db.execSQL("insert into Camera (phoneNumber,nickName,latitude,longitude,serial,uflag,uid,sysOrLocal) " +
							"values(?,?,?,?,?,?,?,?)",
							new Object[]{camera.getPhoneNumber(), camera.getNickName(),camera.getLatitude(),camera.getLongitude(), camera.getSerial(),camera.getUflag(),camera.getUid(),camera.getSysOrLocal()});
				}
				// Runs even right after an insert, where it writes the same values again; for an
				// existing row it refreshes nickname, phone and position but leaves the stored
				// uflag, uid and sysOrLocal unchanged.
				db.execSQL("update Camera set nickName=?,phoneNumber=?, latitude=?, longitude=?   where serial=?",new Object[]{camera.getNickName(),camera.getPhoneNumber(),camera.getLatitude(),camera.getLongitude(),camera.getSerial()});
				// Keeps the CameraInfo phone number equal to the Camera phone number for the same
				// serial.
				db.execSQL("update CameraInfo set phoneNumber=? where serial=?", new Object[]{camera.getPhoneNumber(),camera.getSerial()});
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
		}
	}
	/**
	 * 描述：清空不存在的相机对应图片的serial，并删除这些相机
	 * @param list
	 *void
	 */
	public void deleteNotExistsSystemCamera(List<String> list){
		// Each serial in the list is unlinked from its images and its Camera rows are deleted, all
		// in one transaction; an empty list commits a transaction that changes nothing.
		synchronized (dbOpenHelper) {
			if(!db.isOpen()){
				db = dbOpenHelper.getWritableDatabase();
			}
			db.beginTransaction();
			try {
				for(int i =0;i<list.size();i++){
					// Images are kept, but their serial is set to the empty string, so
					// findCameraImage no longer returns them for the removed serial.
					db.execSQL("update  HxgalleryImage set serial=?  where serial=?", new Object[]{"",list.get(i)});
					db.execSQL("delete from Camera where serial=?",new Object[]{list.get(i)});
				}
				// 设置一个事务成功 不设置自动回滚不提交事务
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// A failure on any serial also undoes the work done for earlier serials, because
				// the whole loop shares one transaction.
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.endTransaction();
					db.close();
				}
			}
		}
	}
}
