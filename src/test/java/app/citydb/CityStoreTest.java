/*
 * Robolectric tests of two city stores: CityWeatherDao, which keeps the user's saved cities, and
 * CityDb, the table of provinces, cities, county weather codes and pinyin search data. The second
 * test also goes through WeatherUtil's code lookups, which pass names with or without
 * administrative suffixes to CityDb.findCode.
 */
package app.citydb;

import com.obmerel.weathers.bean.County;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import weatherutil.WeatherUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {

    @Test
    public void savedCityComesBackWithItsCodeIdAndName() {
        CityWeatherDao dao = CityWeatherDao.getInstance(RuntimeEnvironment.getApplication());
        CityInfo city = new CityInfo();
        city.setUuid("id-1");
        city.setCityCode("101280101");
        city.setCityName("广州");
        city.setLocationName("广州");
        dao.insert(city);

        // containsCity matches on the city code.
        assertTrue(dao.containsCity("101280101"));
        CityInfo loaded = dao.queryAll().get(0);
        assertEquals("101280101", loaded.getCityCode());
        // The uuid set above comes back from getCityKey, and the city name from getName.
        assertEquals("id-1", loaded.getCityKey());
        assertEquals("广州", loaded.getName());
        assertEquals("广州", loaded.getLocationName());

        loaded.setTempHigh("20");
        dao.update(loaded);
        // The raised high must be read back from the store, not from the object in hand.
        assertEquals("20", dao.queryCities(1, 8).get(0).getTempHigh());
        dao.delete(loaded);
        // exists takes a SQL where clause on the cityInfoID column, and after the delete it finds
        // no row.
        assertFalse(dao.exists("cityInfoID = 'id-1'"));
    }

    @Test
    public void cityTableListsFindsAndSearches() {
        CityDb db = CityDb.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(db.getProvinces().containsAll(Arrays.asList("北京", "广东", "海南", "台湾")));
        assertEquals(Arrays.asList("广州", "深圳", "珠海"), db.getCitiesByProvince("广东"));
        List<County> counties = db.getCountiesByCity("青岛");
        // The first county listed under 青岛 carries the city's own weather code.
        assertEquals("101120201", counties.get(0).getWeatherCode());
        assertEquals("北京", db.queryCityById("101010100").cityName);
        assertEquals("101310303", db.queryCityById("101310303").cityCode);
        // An unknown id gives null, not an exception.
        assertNull(db.queryCityById("999999999"));

        // Names with and without suffixes, as a geocoder or a search result gives them.
        assertEquals("101100101", WeatherUtil.findCityCode(RuntimeEnvironment.getApplication(), "太原市", "太原市", "山西省"));
        // Suffixed names such as 海淀区 and 北京市 still resolve to a code.
        assertEquals("101010200", WeatherUtil.getCityCodeByArea(RuntimeEnvironment.getApplication(), "海淀区", "北京市"));
        // County, city and province all share one name here, and the lookup must still give this
        // code.
        assertEquals("101060201", WeatherUtil.findCityCode(RuntimeEnvironment.getApplication(), "吉林", "吉林", "吉林"));
        // A null province name gives an empty key, not null.
        assertEquals("", CityDb.provinceNameKey(null));
        // The long form 广西壮族自治区 is cut down to the short name 广西.
        assertEquals("广西", CityDb.provinceNameKey("广西壮族自治区"));

        CityDb.SearchIndex index = db.getSearchIndex();
        // searchItems, pinyinFull and pinyinInitials are parallel arrays, so one index picks the
        // same city in all three.
        int i = Arrays.asList(index.searchItems).indexOf("哈尔滨 - 哈尔滨 - 黑龙江");
        assertEquals("haerbin-haerbin-heilongjiang", index.pinyinFull[i]);
        // Initials keep one letter per syllable: ha-er-bin gives heb and hei-long-jiang gives hlj.
        assertEquals("heb-heb-hlj", index.pinyinInitials[i]);
    }
}
