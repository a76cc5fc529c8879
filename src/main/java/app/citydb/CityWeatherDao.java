/*
 * Stores per-city weather records in the SQLite table city_weather and reads them back as CityInfo
 * objects. A single shared instance holds one writable database that is opened once in the
 * constructor. Every method that touches the database synchronizes on the static LOCK. fromCursor
 * and toContentValues convert between table rows and CityInfo in both directions. queryCities
 * pages through the table and keeps its offset and page counts in instance fields between calls.
 */
package app.citydb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmerel.weather.db.WeatherDBOpenHelper;

import java.util.ArrayList;

/**
 * 描述：数据访问层
 */
public class CityWeatherDao {
    public final Context  context;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile CityWeatherDao instance;
    public WeatherDBOpenHelper dbHelper;
    public SQLiteDatabase database;
    public CityWeatherDao(Context context){
        // Only the application context is kept, so a short-lived caller context is not held by the
        // singleton.
        this.context = context.getApplicationContext();
        dbHelper = new WeatherDBOpenHelper(this.context);
        database = dbHelper.getWritableDatabase();
    }
    /**
     * Only the first call creates the instance; the context passed to any later call is ignored.
     */
    public static CityWeatherDao getInstance(Context context){
        if(instance == null){
            synchronized (CityWeatherDao.class){
                if(instance == null){
                    instance = new CityWeatherDao(context);
                }
            }

        }
        return  instance;

    }
    /**
     * Every database method synchronizes on this one static monitor. Java monitors are reentrant,
     * so queryCities can call rowCount while already holding it.
     */
    public static final Object LOCK = new Object();

    /**
     * Column indices are cached in static fields on the first fromCursor call and reused for every
     * later cursor. This relies on each query returning all columns of city_weather in the same
     * layout.
     */
    public static int idxCityInfoId = -1;
    public static int idxLocationCity = -1;
    public static int idxCityName = -1;
    public static int idxStreetName = -1;
    public static  int idxCountryName = -1;
    public static int idxTempHigh = -1;
    public static  int idxTempLow = -1;
    public static int idxWeatherType = -1;
    public static int idxWeatherTypeDay = -1;
    public static int idxWeatherTypeNight = -1;
    public static int idxWeatherCode = -1;
    /**
     * These paging fields persist across queryCities calls, so each call starts from the state the
     * previous call left behind.
     */
    public int offset = 0;//记录每次分页时数据的开始位置索引
    public int totalCount = 0;//记录一次分页后数据的总条数
    public int pageCount = 0;//记录总页数
    public  int delete(CityInfo cityInfo){
        synchronized (LOCK){
            // Returns the number of rows removed, which is 0 when no row has that cityInfoID.
            return database.delete("city_weather","cityInfoID=?",new String[]{String.valueOf(cityInfo.getCityInfoId())});
        }

    }
    public long insert(CityInfo cityInfo){
        synchronized (LOCK){
            ContentValues values = toContentValues(cityInfo);
            // Per SQLiteDatabase.insert, this returns the new row id, or -1 when the insert fails.
            return database.insert("city_weather","",values);
        }

    }
    public  int   update(CityInfo cityInfo){
        synchronized (LOCK){
            ContentValues values = toContentValues(cityInfo);
            // The key column is dropped so that only the other columns are rewritten; the row is
            // still matched by cityInfoID in the where clause.
            values.remove("cityInfoID");
            return database.update("city_weather",values,"cityInfoID=?",new String[]{String.valueOf(cityInfo.getCityInfoId())});
        }

    }

    public ArrayList<CityInfo>  queryAll() {
        synchronized (LOCK){
            ArrayList<CityInfo> cityInfos = new ArrayList<>();
            Cursor cursor = database.query("city_weather",null,null,null,null,null,null);
            if(cursor==null){
                return  cityInfos;
            }
            while (cursor.moveToNext()){
                CityInfo cityInfo = fromCursor(cursor);
                cityInfos.add(cityInfo);
            }
            cursor.close();
            return cityInfos;
        }

    }
    public boolean existsByCityId(String cityInfoId){
        synchronized (LOCK){
            String sql = "select * from city_weather where cityInfoID = ?";
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(cityInfoId)});
            boolean isExists = false;
            // A row is reported as present when the query returns at least one row.
            if(cursor!=null && cursor.getCount()>0){
                isExists = true;
            }
            if(cursor!=null){
                cursor.close();
            }
            return isExists;
        }

    }
    public boolean exists(String where){
        synchronized (LOCK){
            // The caller's text is appended unchanged as the whole WHERE condition.
            String sql = "select * from city_weather where "+where;
            Cursor cursor = database.rawQuery(sql, null);
            boolean isExists = false;
            if(cursor!=null && cursor.getCount()>0){
                isExists = true;
            }
            if(cursor!=null){
                cursor.close();
            }
            return isExists;
        }

    }

    public boolean containsCity(String weatherCode){
        synchronized (LOCK){
            String sql = "select * from city_weather where weatherCode = ?";
            Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(weatherCode)});
            boolean isExists = false;
            if(cursor!=null && cursor.getCount()>0){
                isExists = true;
            }
            if(cursor!=null){
                cursor.close();
            }
            return isExists;
        }

    }
    public CityInfo fromCursor(Cursor cursor){
        // -1 means the indices have not been looked up yet; after the first call they are never
        // looked up again.
        if(idxCityInfoId==-1){
            idxCityInfoId = cursor.getColumnIndex("cityInfoID");
            idxLocationCity = cursor.getColumnIndex("locationCity");
            idxCityName = cursor.getColumnIndex("cityName");
            idxStreetName = cursor.getColumnIndex("streetName");
            idxCountryName = cursor.getColumnIndex("countryName");
            idxTempHigh = cursor.getColumnIndex("tempHigh");
            idxTempLow = cursor.getColumnIndex("tempLow");
            idxWeatherType = cursor.getColumnIndex("weatherType");
            idxWeatherTypeDay = cursor.getColumnIndex("weatherTypeDay");
            idxWeatherTypeNight = cursor.getColumnIndex("weatherTypeNight");
            idxWeatherCode = cursor.getColumnIndex("weatherCode");

        }
        // streetName and countryName are not read into the result.
        CityInfo info = new CityInfo();
        info.setCityInfoId(cursor.getString(idxCityInfoId));
        info.setCityName(cursor.getString(idxCityInfoId));
        info.setLocationCity(cursor.getString(idxLocationCity));
        info.setCityName(cursor.getString(idxCityName));
        info.setTempHigh(cursor.getString(idxTempHigh));
        info.setTempLow(cursor.getString(idxTempLow));
        info.setWeatherType(cursor.getString(idxWeatherType));
        info.setWeatherTypeDay(cursor.getString(idxWeatherTypeDay));
        info.setWeatherTypeNight(cursor.getString(idxWeatherTypeNight));
        info.setWeatherCode(cursor.getString(idxWeatherCode));
        return info;

    }
    public ContentValues toContentValues(CityInfo info){
        ContentValues values = new ContentValues();
        values.put("cityInfoID",info.getCityInfoId());
        values.put("locationCity",info.getLocationCity());
        values.put("cityName",info.getCityName());
        // streetName and countryName are always written as empty strings, whatever the CityInfo
        // holds.
        values.put("streetName","");
        values.put("countryName","");
        values.put("tempHigh",info.getTempHigh());
        values.put("tempLow",info.getTempLow());
        values.put("weatherType",info.getWeatherType());
        values.put("weatherTypeDay",info.getWeatherTypeDay());
        values.put("weatherTypeNight",info.getWeatherTypeNight());
        values.put("weatherCode",info.getWeatherCode());
        return values;
    }

    public final int rowCount(){
        synchronized (LOCK){
            Cursor cursor = database.query("city_weather",null,null,null,null,null,null);
            int count = 0;
            if(cursor != null){
                 count = cursor.getCount();
                cursor.close();
            }
            return count;
        }

    }
    /**
     * Acts as an upsert: update when a row with this cityInfoID exists, insert otherwise. The
     * existence check and the write each take the lock separately.
     */
    public void save(CityInfo cityInfo) {

        if (existsByCityId(cityInfo.getCityInfoId())) {
            update(cityInfo);
        } else {
            insert(cityInfo);
        }
    }
    /**
     * 功能：分页获取本地数据库数据（其中pageSize表示页的大小pageNum表示页的编号（1，2，3，...））
     */
    public ArrayList<CityInfo> queryCities(int pageNum,int pageSize){
        synchronized (LOCK){
            ArrayList<CityInfo> list = new ArrayList<>();//向外部屏幕返回（即当前页的内容）
            //计算出查询的语句：limit X,Y的X和Y的值
            int rowCount = rowCount();
            // An empty table returns an empty list at once and leaves the paging fields unchanged.
            if(rowCount == 0){
                return list;
            }else if(rowCount < pageSize){
                totalCount = rowCount;
                pageCount = 1;
            }else if(rowCount == pageSize){
                totalCount = rowCount;
                pageCount = 1;
            }else if(rowCount > pageSize){
                // Rounds up. For example, 25 rows with pageSize 10 gives 25/10 = 2, and the
                // remainder 5 raises it to 3 pages. pageNum 2 then gets offset 10.
                pageCount = rowCount / pageSize;
                if(rowCount % pageSize != 0){
                    pageCount = pageCount + 1;
                }
                offset = (pageNum-1) * pageSize;
            }
            //采用limit语句查询数据
            Cursor cursor = database.query("city_weather",null,null,null,null,null,null
                    ,offset+","+pageSize);
            // Android's LIMIT string "offset,count" skips offset rows and returns up to pageSize
            // rows, so offset 10 yields rows 11 to 20.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CityInfo cityInfo = fromCursor(cursor);
                    list.add(cityInfo);
                }
                cursor.close();
                // Here offset takes totalCount, which only the single-page branches set.
                offset=totalCount;
                //最后一页时，让offset归零
                if(pageNum == pageCount){
                    offset = 0;
                    totalCount = 0;
                }else if(pageCount < pageNum){
                    offset=0;
                    totalCount=0;
                    list.clear();
                }

            }
            return list;
        }

    }
}
