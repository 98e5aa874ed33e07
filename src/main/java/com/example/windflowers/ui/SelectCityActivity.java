/*
 * Lets the user drill down through province, city and county levels, read from a bundled SQLite
 * table, with a back stack kept in memory. loadCities queries the table at the current position
 * (top level by level, lower levels by parentCode) and stores the rows under the current depth in
 * cityListCache. goBack drops the current depth's list and shows the previous one, and it closes
 * the screen once it steps back past the top. loadHospitals asks the backend for the hospitals of
 * cityCode. The item and back-button listeners, built with this activity, drive these methods.
 */
package com.example.windflowers.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.lidroid.xutils.DbUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import volley.toolbox.FastJsonRequest;

/**
 * 城市选择，智能（省，市，县）
 */
public class SelectCityActivity extends BaseActivity implements ApiConstants {

    private TextView titleView;
    private ImageButton backButton;
    private ListView cityListView;
    CityListAdapter cityAdapter;
    private DbUtils dbUtils;
    /**
     * Index of the level currently shown; 0 is the top list. Together with cityListCache it acts
     * as the back stack.
     */
    int depth = 0;
    String cityCode = null;
    /**
     * Level value used for the top-level query when parentCode is empty.
     */
    private String level = "1";
    /**
     * Once set, the next loadCities lists the children of this code instead of the top level.
     */
    String parentCode = null;

    /**
     * Maps each depth to the rows shown there, so going back can show the previous list again
     * without querying.
     */
    private Map<Integer, List<CityAddress>> cityListCache = new HashMap<Integer, List<CityAddress>>();
    Map<Integer, Integer> positionMap = new HashMap<Integer, Integer>();

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        cityListView.setOnItemClickListener(new CitySelectItemClickListener(
                this));
        backButton.setOnClickListener(new CitySelectClickListener(this));
    }


    @Override
    protected void initFields() {
        // Creates the DbUtils helper. The list adapter is attached before loadCities so the first
        // query's rows have somewhere to go.
        dbUtils = DbUtils.create(this);
        titleView = (TextView) findViewById(R.id.textView);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        cityListView = (ListView) findViewById(R.id.listView);
        cityAdapter = new CityListAdapter(this);
        cityListView.setAdapter(cityAdapter);
        loadCities();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is taken over. Returning true stops the default handling,
        // which would otherwise close the screen at any depth.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void goBack() {
        // Example: at depth 2, this removes the depth-2 list and shows the cached depth-1 list. At
        // depth 0, depth becomes -1 and the activity finishes.
        cityListCache.remove(depth);
        depth--;
        Logger.logError("--------2-----click---" + depth);
        if (depth >= 0) {
            cityAdapter.setCities(cityListCache.get(depth));
        } else {
            finish();
        }
    }

    void loadCities() {

        List<CityAddress> cityAddresses = new ArrayList<CityAddress>();
        String path = SystemApplication.databasePath;
        // On first use the database file may not exist yet, so it is copied into place before
        // being opened; the toast tells the user why there is a delay.
        if (!new File(path).exists()) {// 判断文件是否存在
            Toast.makeText(activityContext, "正在加载数据库", Toast.LENGTH_LONG).show();
            SystemApplication.getInstance().copyDatabase();
        }

            SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.OPEN_READWRITE);
            StringBuffer stringBuffer = new StringBuffer();
            Cursor cursor;
            // With no parent, the query selects rows by level. Otherwise it selects the children
            // of parentCode, passed as a bound argument.
            if (StringUtils.isEmpty(parentCode)) {
                stringBuffer.append("SELECT * FROM info_province_city_area where level="
                        + level);
                String sql = stringBuffer.toString();
                cursor = database.rawQuery(sql, null);
            } else {
                stringBuffer.append("SELECT * FROM info_province_city_area where parent_code=?");
                String sql = stringBuffer.toString();
                cursor = database.rawQuery(sql, new String[] { parentCode });
            }

            // Each row becomes a CityAddress. Columns are looked up by name, so the column order
            // in the table does not matter.
            while (cursor.moveToNext()) {
                CityAddress address = new CityAddress();
                String cityName = cursor.getString(cursor
                        .getColumnIndex("city"));// CITY字段
                // These locals share their names with the cityCode and level fields and shadow
                // them, so reading rows never changes the fields.
                String cityCode = cursor.getString(cursor
                        .getColumnIndex("city_code"));
                String parent_code = cursor.getString(cursor
                        .getColumnIndex("parent_code"));
                String abbreviation = cursor.getString(cursor
                        .getColumnIndex("abbreviation"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                String area_code_tel = cursor.getString(cursor
                        .getColumnIndex("area_code_tel"));
                String zip_code = cursor.getString(cursor
                        .getColumnIndex("zip_code"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));

                address.city = cityName;
                address.city_code = cityCode;
                address.parent_code = parent_code;
                address.abbreviation = abbreviation;
                address.level = level;
                address.area_code_tel = area_code_tel;
                address.zip_code = zip_code;
                address.id = id;
                address.status = status;

                cityAddresses.add(address);
            }
            Logger.logError("===cityAddresses===" + cityAddresses.size());
            // The new list is both shown and cached under the current depth, which is the entry
            // goBack removes later.
            cityAdapter.setCities(cityAddresses);
            cityListCache.put(depth, cityAddresses);
            cursor.close();
            database.close();

    }

    void loadHospitals() {
        // Uses whatever cityCode holds at call time; it is added to the URL as it is.
        String url = "http://backend.example/api/hospitalList?appsecret=YOUR_APP_SECRET&code=" + cityCode;
        Logger.logError("=====url=====" + url);
        // The response is parsed into CityAddress. CityAddressListener and
        // CityAddressErrorListener handle success and failure.
        FastJsonRequest<CityAddress> requst = new FastJsonRequest<CityAddress>(
                Request.Method.GET, url, CityAddress.class,
                new CityAddressListener(this), new CityAddressErrorListener(
                        this));
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(requst);
    }

}
