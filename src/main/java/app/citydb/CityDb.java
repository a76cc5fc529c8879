/*
 * Loads the tab-separated city table into memory once per process and answers lookups by linear
 * scans over its rows: provinces, cities of a province, counties of a city, a county by code, and
 * a weather code from a geocoded name. getSearchIndex builds and caches parallel arrays for text
 * and pinyin search. Names are compared exactly after suffixes are stripped from the query, so the
 * table's names must be stems.
 */
package app.citydb;

import android.content.Context;
import android.text.TextUtils;

import com.obmerel.weathers.bean.County;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The city table (assets/citydb.tsv): every county with its city, province, pinyin (syllables
 * split by spaces) and 9-digit weather code, read once.
 */
public class CityDb {
    public static final String ASSET = "citydb.tsv";

    private static CityDb instance;

    private final List<String[]> rows = new ArrayList<>();
    private SearchIndex searchIndex;

    /**
     * Column order of each row: code, county, county pinyin, city, city pinyin, province, province
     * pinyin.
     */
    private static final int CODE = 0, COUNTY = 1, COUNTY_PY = 2, CITY = 3, CITY_PY = 4, PROVINCE = 5, PROVINCE_PY = 6;

    private CityDb(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped; every other line becomes one
                // row in file order, which is also the order of every list returned.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            // A missing asset stops construction outright, since no lookup can work without the
            // table.
            throw new IllegalStateException("city table missing: " + ASSET, e);
        }
    }

    public static synchronized CityDb getInstance(Context context) {
        if (instance == null) {
            // Built once under the class lock; the context only opens the asset and is not kept,
            // so contexts passed on later calls are ignored.
            instance = new CityDb(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A county row found by its weather code.
     */
    public static class CityRecord {
        public String cityName;
        public String cityCode;
        public String city;
        public String province;
    }

    /**
     * Search arrays, index-aligned: searchItems "county - city - province", pinyinFull and
     * pinyinInitials the same in pinyin joined by "-", pinyinNames the county's pinyin.
     */
    public static class SearchIndex {
        public String[] pinyinNames;
        public String[] searchItems;
        public String[] pinyinFull;
        public String[] pinyinInitials;
    }

    public List<String> getProvinces() {
        // The LinkedHashSet drops duplicates while keeping first-seen order.
        LinkedHashSet<String> provinces = new LinkedHashSet<>();
        for (String[] row : rows) {
            provinces.add(row[PROVINCE]);
        }
        return new ArrayList<>(provinces);
    }

    public List<String> getCitiesByProvince(String province) {
        LinkedHashSet<String> cities = new LinkedHashSet<>();
        for (String[] row : rows) {
            if (row[PROVINCE].equals(province)) {
                cities.add(row[CITY]);
            }
        }
        return new ArrayList<>(cities);
    }

    public List<County> getCountiesByCity(String city) {
        List<County> counties = new ArrayList<>();
        for (String[] row : rows) {
            if (row[CITY].equals(city)) {
                counties.add(new County(row[COUNTY], row[CODE]));
            }
        }
        return counties;
    }

    public CityRecord queryCityById(String code) {
        for (String[] row : rows) {
            if (row[CODE].equals(code)) {
                CityRecord record = new CityRecord();
                record.cityCode = row[CODE];
                record.cityName = row[COUNTY];
                record.city = row[CITY];
                record.province = row[PROVINCE];
                return record;
            }
        }
        return null;
    }

    /**
     * Synchronized so concurrent first calls build the index only once; entry i of each array
     * describes row i, so an index found in one array names the same county in the others.
     */
    public synchronized SearchIndex getSearchIndex() {
        if (searchIndex == null) {
            SearchIndex index = new SearchIndex();
            int n = rows.size();
            index.pinyinNames = new String[n];
            index.searchItems = new String[n];
            index.pinyinFull = new String[n];
            index.pinyinInitials = new String[n];
            for (int i = 0; i < n; i++) {
                String[] row = rows.get(i);
                index.pinyinNames[i] = full(row[COUNTY_PY]);
                index.searchItems[i] = row[COUNTY] + " - " + row[CITY] + " - " + row[PROVINCE];
                // Example: county pinyin "tai yuan", city "tai yuan" and province "shan xi" give
                // "taiyuan-taiyuan-shanxi" here and "ty-ty-sx" as initials.
                index.pinyinFull[i] = full(row[COUNTY_PY]) + "-" + full(row[CITY_PY]) + "-" + full(row[PROVINCE_PY]);
                index.pinyinInitials[i] = initials(row[COUNTY_PY]) + "-" + initials(row[CITY_PY]) + "-" + initials(row[PROVINCE_PY]);
            }
            searchIndex = index;
        }
        return searchIndex;
    }

    /**
     * The weather code of a place named by county, city and province, each of which may be
     * missing or carry a suffix such as 市 or 省. The county decides; city and province only pick
     * among counties of the same name. Null when nothing matches.
     */
    public String findCode(String county, String city, String province) {
        String countyKey = cityNameKey(county);
        String cityKey = cityNameKey(city);
        String provinceKey = provinceNameKey(province);
        String found = null;
        for (String[] row : rows) {
            // With a county, rows match on its stem; without one, only a row whose county name
            // equals its city name and matches cityKey counts.
            boolean countyMatches = !countyKey.isEmpty() ? row[COUNTY].equals(countyKey) : row[CITY].equals(cityKey) && row[COUNTY].equals(row[CITY]);
            if (!countyMatches || (!provinceKey.isEmpty() && !row[PROVINCE].equals(provinceKey))) {
                continue;
            }
            // A row that also matches the city returns at once; otherwise the first row matching
            // county and province is kept as fallback. Example: ("朝阳区", "北京市", null) gives keys
            // "朝阳" and "北京"; a 朝阳 row under 北京 wins even if another 朝阳 row comes first.
            if (cityKey.isEmpty() || row[CITY].equals(cityKey)) {
                return row[CODE];
            }
            if (found == null) {
                found = row[CODE];
            }
        }
        return found;
    }

    /**
     * The stem of a city or county name: "太原市" and "太原" both give "太原"; null gives "".
     */
    public static String cityNameKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (String suffix : new String[]{"特别行政区", "自治州", "地区", "市", "区", "县"}) {
            // The stem must keep at least two characters: "太原市" (3 > 1 + 1) gives "太原", while a
            // two-character name ending in 市 stays whole.
            if (name.length() > suffix.length() + 1 && name.endsWith(suffix)) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    /**
     * The stem of a province name: "山西省", "广西壮族自治区" and "北京市" give "山西", "广西", "北京";
     * null gives "".
     */
    public static String provinceNameKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (String suffix : new String[]{"壮族自治区", "回族自治区", "维吾尔自治区", "自治区", "特别行政区", "省", "市"}) {
            // Here a one-character stem is allowed; the longer region suffixes are tried before
            // 自治区, so "广西壮族自治区" gives "广西" rather than "广西壮族".
            if (name.length() > suffix.length() && name.endsWith(suffix)) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    private static String full(String syllables) {
        return syllables.replace(" ", "");
    }

    private static String initials(String syllables) {
        StringBuilder builder = new StringBuilder();
        for (String syllable : syllables.split(" ")) {
            // Takes the first letter of each space-separated syllable, so every syllable must be
            // non-empty.
            builder.append(syllable.charAt(0));
        }
        return builder.toString();
    }
}
