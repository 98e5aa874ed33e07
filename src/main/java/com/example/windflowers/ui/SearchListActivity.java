/*
 * Lets the user search doctors by keyword, area and department and shows the results in a
 * pull-to-refresh list. When the fields are set up, the screen requests the area and department
 * options from the backend. initDropDownMenu puts the two option lists under a two-tab drop-down
 * menu and fetches the first page of doctors. searchDoctors builds its query from the search box
 * text and the currentPage, areaCode and departmentCode fields, so changing any of those fields
 * and calling it again reloads the list. Both requests go on the application's shared Volley
 * queue, and their results come back through listener objects that hold this activity.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.example.windflowers.Model.CityAddress;
import com.example.windflowers.Model.DoctorBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.adapter.CityDropDownAdapter;
import com.example.windflowers.adapter.DoctorAdapter;
import com.example.windflowers.base.BaseActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.DropDownMenu;
import com.example.windflowers.view.library.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import volley.toolbox.FastJsonRequest;

public class SearchListActivity extends BaseActivity implements View.OnClickListener, ApiConstants {

    private TextView titleView;
    private ImageButton backButton;
    PullToRefreshListView pullRefreshView;
    private ListView listView;
    DoctorAdapter searchAdapter;
    private Button askDoctorButton;
    EditText searchEdit;
    LinearLayout nullLayout;

    DropDownMenu dropDownMenu;
    /**
     * Backs the area tab's drop-down list. The same list object is handed to areaAdapter, so the
     * list and the adapter stay tied together.
     */
    List<CityAddress> areaList = new ArrayList<CityAddress>();
    List<CityAddress> departmentList = new ArrayList<CityAddress>();
    CityDropDownAdapter areaAdapter;
    CityDropDownAdapter departmentAdapter;
    private List<View> tabViews = new ArrayList<View>();
    /**
     * Tab labels, in the same order as the views added to tabViews (area list first, then
     * department list); the menu pairs them by position.
     */
    private String[] tabTitles = new String[] { "地区", "科室" };
    /**
     * Results page sent as page_cur; it starts at 1.
     */
    int currentPage = 1;
    /**
     * A null or empty areaCode or departmentCode leaves that filter out of the search URL. These
     * fields, like currentPage, are not private, so other classes in the package can reach them.
     */
    String areaCode = null;
    String departmentCode = null;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // The adapter is created here but only attached to the result list in initDropDownMenu.
        searchAdapter = new DoctorAdapter(activityContext);
        // Needs initFields to have run first, because backButton, askDoctorButton and searchEdit
        // are only assigned there.
        backButton.setOnClickListener(this);
        askDoctorButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(
                this));
    }

    @Override
    protected void initFields() {
        titleView = (TextView) findViewById(R.id.textView);
        titleView.setText(getResources().getString(R.string.search_doctor));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        searchEdit = (EditText) findViewById(R.id.search);
        nullLayout = (LinearLayout) findViewById(R.id.null_layout);
        askDoctorButton = (Button) findViewById(R.id.ask_doctor);
        // Starts the request for the region and department options once the views it uses are
        // found.
        loadDepartmentAndRegion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.back_btn:
            finish();
            break;

        case R.id.ask_doctor:
            startActivity(new Intent(activityContext, FirstAskActivity.class));
            break;

        default:
            break;
        }
    }

    void initDropDownMenu() {

        // Builds the menu: two option lists as tab views and the pull-to-refresh doctor list as
        // the main content.
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        ListView areaListView = new ListView(this);
        // A height of 450 is in pixels. This one params object is shared by both option lists, so
        // changing it changes both.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 450);
        areaListView.setLayoutParams(params);
        areaListView.setDividerHeight(0);
        areaAdapter = new CityDropDownAdapter(this, areaList);
        areaListView.setAdapter(areaAdapter);

        ListView departmentListView = new ListView(this);
        // 为 LayoutParams 指定高和宽
        departmentListView.setLayoutParams(params);
        departmentListView.setDividerHeight(0);
        departmentAdapter = new CityDropDownAdapter(this, departmentList);
        departmentListView.setAdapter(departmentAdapter);

        tabViews.add(areaListView);
        tabViews.add(departmentListView);

        // The pull-to-refresh layout is inflated with no parent, so it gets explicit MATCH_PARENT
        // params before the menu uses it as its content view.
        View pullLayout = LayoutInflater.from(activityContext).inflate(
                R.layout.list_layout, null);
        LinearLayout.LayoutParams pullLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        pullLayout.setLayoutParams(pullLayoutParams);
        pullRefreshView = (PullToRefreshListView) pullLayout
                .findViewById(R.id.pull_to_refresh);
        // The inner ListView of the pull-to-refresh widget is what actually holds searchAdapter.
        listView = pullRefreshView.getRefreshableView();

        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), tabViews, pullLayout);
        dropDownMenu.setTabClickable(true);

        pullRefreshView.setOnRefreshListener(new SearchListRefreshListener(
                this));

        areaListView.setOnItemClickListener(new RegionItemClickListener(this));
        departmentListView
                .setOnItemClickListener(new DepartmentItemClickListener(this));

        listView.setAdapter(searchAdapter);

        // Runs the first doctor search as soon as the list exists.
        searchDoctors();

    }

    void loadDepartmentAndRegion() {
        String url = "http://backend.example/api/doctorDepartmentAndRegion?appsecret=YOUR_APP_SECRET";
        Logger.logError("====url===="+url);
        // A GET whose response is parsed into CityAddress. A successful result goes to
        // CityListCallback and a failure to SearchListErrorListener.
        FastJsonRequest<CityAddress> requst = new FastJsonRequest<CityAddress>(
                Request.Method.GET, url, CityAddress.class,
                new CityListCallback(this),
                new SearchListErrorListener(this));
        // The loading dialog is shown before the request is queued, so it covers the whole wait.
        showLoadingDialog(pullRefreshView);
        SystemApplication.getInstance().addToRequestQueue(requst);
    }

    void searchDoctors() {
        // These stay null when their source is empty, and a null value makes the URL builder drop
        // that parameter.
        String keyCodeUtf = null;
        String areaCodeUtf = null;
        try {
            if (!StringUtils.isEmpty(searchEdit.getText().toString().trim())) {
                // The trimmed search text is URL-encoded as UTF-8. Because Java always supports
                // UTF-8, the catch below does not fire in practice.
                keyCodeUtf = URLEncoder.encode(searchEdit.getText().toString()
                        .trim(), "UTF-8");
            }
            if (!StringUtils.isEmpty(areaCode)) {
                areaCodeUtf = URLEncoder.encode(areaCode, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only searchContent comes first and brings its own trailing '&'; area and department are
        // appended after page_cur with a leading '&'. For example, text " heart " with no area and
        // departmentCode "12" gives ?searchContent=heart&appsecret=…&userId=<account
        // id>&page_cur=1&department=12.
        String url = new StringBuilder()
                .append("http://backend.example/api/ask/user/searchDoctors")
                .append("?")

                .append(StringUtils.isEmpty(keyCodeUtf) ? ""
                        : "searchContent=" + keyCodeUtf + "&")

                .append("appsecret").append("=")
                .append("YOUR_APP_SECRET").append("&")
                .append("userId").append("=")
                .append(PrefsManager.getInstance(activityContext).getAccount().id).append("&")
                .append("page_cur").append("=")
                .append(currentPage)
                .append(StringUtils.isEmpty(areaCodeUtf) ? ""
                        : "&area="  + areaCodeUtf)

                .append(StringUtils.isEmpty(departmentCode) ? ""
                        : "&department=" + departmentCode)
                .toString();

        Logger.logError("===url====" + url);
        // The response is parsed into DoctorBeen. SearchListCallback and SearchListErrorCallback
        // receive the result or the failure.
        FastJsonRequest<DoctorBeen> requst = new FastJsonRequest<DoctorBeen>(
                Request.Method.GET, url, DoctorBeen.class,
                new SearchListCallback(this), new SearchListErrorCallback(this));
        showLoadingDialog(pullRefreshView);
        SystemApplication.getInstance().addToRequestQueue(requst);
    }

}
