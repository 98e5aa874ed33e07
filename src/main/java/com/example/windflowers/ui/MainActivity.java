/*
 * Hosts the app's three bottom tabs: advice, consultation and health records, each running its own
 * activity inside a TabActivity. Custom tab views highlight the chosen label and icon and show
 * notice dots. onCreate restores the tab number; setupTabs then builds the tabs, picks the start
 * tab, and registers with the event bus and the ASK_ACTION receiver. onDestroy undoes those
 * registrations and removes the activity from ActivityStack. Tab tags 1 to 3 match the currentTab
 * numbering, while TabHost indexes are 0-based.
 */
package com.example.windflowers.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.example.windflowers.Model.AnimCommon;
import com.example.windflowers.Model.EvetntModel.RedDocEvent;
import com.example.windflowers.R;
import com.example.windflowers.helper.ActivityStack;
import com.example.windflowers.helper.AnalyticsHelper;
import com.example.windflowers.helper.LoginHelper;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;

public class MainActivity extends TabActivity implements View.OnClickListener  {
    /**
     * Broadcast action names. ASK_ACTION is the one this class listens for, and
     * HealthRecordsActivity sends it.
     */
    public static final String MY_QUESTION_FRAGMENT_ACTION = "com.example.windflower_doctor.activity_MyQueationFragment";
    public static final String MY_QUESTION_FRAGMENT_Q_ACTION = "com.example.windflower_doctor.activity_MyQueationFragment_q";
    public static final String USER_FRAGMENT_ACTION = "com.example.windflower_doctor.activity_UserFragment";
    public static final String DOCTOR_ACTIVITY_ACTION = "com.example.windflower_doctor.activity";
    public static final String QUESTION_ONLINE_GO_ACTION = "com.example.windflower_doctor.activity.QuestionOnLineActivity_go";
    public static final String ASK_ACTION = "com.example.windflower_doctor.activity.ASK";
    public static final String MAIN_ACTIVITY_ACTION = "com.example.windflower_doctor.activity.MainActivity";

    public static final String SYSTEM_NOTIFICATION_ACTION = "com.example.windflower_doctor.activity.MainActivity_system_notyfication";
    public static final String OPEN_APP_ACTION = "com.example.windflower_doctor.activity.MainActivity_open_app";

    /**
     * Static and mutable, so it is shared by all instances; it starts empty.
     */
    public static String currentPushAction = "";

    private TabHost tabHost;
    private FrameLayout myDoctorsAdviceTab,healthRecordsTab;
    FrameLayout consultDoctorTab;
    private ImageView tabMyDoctorsAdviceIcon,tabHealthRecordsIcon,tabConsultDoctorIcon;
    /**
     * Notice dots on the advice tab and the health-records tab.
     */
    private ImageView docAdvRedDot,healthDocRedDot;
    private TextView tabMyDoctorsAdviceText,tabHealthRecordsText,tabConsultDoctorText;

    private long lastBackPressTime;

    /**
     * Tab number 1 to 3, matching the tab tags; 0 means a fresh start with nothing restored.
     */
    private int currentTab = 0;

    private DoctorAskReceiver doctorAskReceiver = new DoctorAskReceiver(MainActivity.this);

    private void setupTabs(){
        this.tabHost = getTabHost();
        if (currentTab == 0) {
            try {
                // Before any tab is added, TabHost's private mCurrentTab field is set to -2 by
                // reflection. TabHost auto-selects tab 0 on addTab only when that field is -1, so
                // adding the advice tab does not launch its activity. Any reflection failure is
                // only printed.
                Field currentTabField = tabHost.getClass().getDeclaredField("mCurrentTab");
                currentTabField.setAccessible(true);
                currentTabField.setInt(tabHost, -2);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent adviceIntent = new Intent();

        adviceIntent.setClass(this, MyDoctorsAdviceActivity.class);
        // Tags "1", "2" and "3" sit at indexes 0, 1 and 2; onClick switches by tag, and
        // updateRedDots compares against tag "1".
        this.tabHost.addTab(this.tabHost.newTabSpec("1")
                .setIndicator("1")
                .setContent(adviceIntent));
        Intent consultIntent = new Intent();

        consultIntent.setClass(this, ConsultDoctorActivity.class);
        this.tabHost.addTab(this.tabHost.newTabSpec("2")
                .setIndicator("2")
                .setContent(consultIntent));

        Intent recordsIntent = new Intent();
        recordsIntent.setClass(this, HealthRecordsActivity.class);
        this.tabHost.addTab(this.tabHost.newTabSpec("3")
                .setIndicator("3")
                .setContent(recordsIntent));

        myDoctorsAdviceTab = (FrameLayout) findViewById(R.id.my_doctors_advice);
        consultDoctorTab =  (FrameLayout) findViewById(R.id.consult_doctor);
        healthRecordsTab =  (FrameLayout) findViewById(R.id.health_records);

        tabMyDoctorsAdviceIcon = (ImageView)findViewById(R.id.tab_my_doctors_advice);
        tabHealthRecordsIcon = (ImageView)findViewById(R.id.tab_health_records);
        tabConsultDoctorIcon = (ImageView)findViewById(R.id.tab_consult_doctor);

        tabMyDoctorsAdviceText =  (TextView) findViewById(R.id.tab_my_doctors_advice_text);
        tabHealthRecordsText =  (TextView) findViewById(R.id.tab_health_records_text);
        tabConsultDoctorText =  (TextView) findViewById(R.id.tab_consult_doctor_text);

        docAdvRedDot = (ImageView) findViewById(R.id.doc_adv_red);
        healthDocRedDot = (ImageView) findViewById(R.id.helth_doc_red);

        this.myDoctorsAdviceTab.setOnClickListener(this);
        this.consultDoctorTab.setOnClickListener(this);
        this.healthRecordsTab.setOnClickListener(this);

        try {
            // After all tabs exist, the field is reset to 0, a valid index, so the setCurrentTab
            // call below has a real tab to leave.
            Field currentTabField = tabHost.getClass().getDeclaredField("mCurrentTab");
            currentTabField.setAccessible(true);
            currentTabField.setInt(tabHost, 0);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // On a fresh start, checks for updates even off Wi-Fi and shows index 1 (tag "2",
        // consultation). It records currentTab 2 so the highlight below picks the consultation
        // label and icon.
        if (currentTab == 0) {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
            tabHost.setCurrentTab(1);
            currentTab = 2;
        }
        // subscribe this activity to the event bus
        EventBus.getDefault().register(this);
        // The dots are computed only after the tabs exist, because updateRedDots reads the current
        // tab tag.
        updateRedDots();

        IntentFilter askIntentFilter = new IntentFilter();
        askIntentFilter.addAction(ASK_ACTION);
        // doctorAskReceiver handles ASK_ACTION broadcasts, such as the one from
        // HealthRecordsActivity's bind-doctor row; it is unregistered in onDestroy.
        this.registerReceiver(doctorAskReceiver, askIntentFilter);

        AnimCommon.set(R.anim.tran_start_act_in,R.anim.tran_start_act_out);

        // The highlight follows currentTab: 1 is advice, 2 is consultation, 3 is records; any
        // other value leaves all three unhighlighted.
        if(currentTab==1){
            selectTabText(tabMyDoctorsAdviceText);
            selectTabIcon(tabMyDoctorsAdviceIcon);
        }
        else if(currentTab==2){
            selectTabText(tabConsultDoctorText);
            selectTabIcon(tabConsultDoctorIcon);
        }
        else if(currentTab==3){
            selectTabText(tabHealthRecordsText);
            selectTabIcon(tabHealthRecordsIcon);
        }
    }

    private void updateRedDots(){
        Boolean hasDocAdvNotice = LoginHelper.hasDocAdvNotice(MainActivity.this);
        Boolean hasOtherNotice = LoginHelper.hasOtherNotice(MainActivity.this);

        // The advice dot shows only when there is an advice notice and the advice tab (tag "1") is
        // not the one open. The records dot follows hasOtherNotice alone.
        if(hasDocAdvNotice && !tabHost.getCurrentTabTag().equals("1"))
            docAdvRedDot.setVisibility(View.VISIBLE);
        else
            docAdvRedDot.setVisibility(View.GONE);

        if(hasOtherNotice)
            healthDocRedDot.setVisibility(View.VISIBLE);
        else
            healthDocRedDot.setVisibility(View.GONE);
    }

    /**
     * Clears all three tab icons before selecting the target, so only the target stays selected;
     * selectTabText does the same for labels.
     */
    void  selectTabIcon(ImageView target){
        tabMyDoctorsAdviceIcon.setSelected(false);
        tabHealthRecordsIcon.setSelected(false);
        tabConsultDoctorIcon.setSelected(false);

        target.setSelected(true);
    }

    void  selectTabText(TextView target){
        tabMyDoctorsAdviceText.setSelected(false);
        tabHealthRecordsText.setSelected(false);
        tabConsultDoctorText.setSelected(false);

        target.setSelected(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        // Same double-press rule as the sign-in screen: the first BACK down shows the hint, and a
        // second within 2,500 ms finishes all ActivityStack activities and calls System.exit.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN))
            if (System.currentTimeMillis() - this.lastBackPressTime > 2500L) {
                Toast.makeText(getApplicationContext(), "再按一次退出风信子", Toast.LENGTH_SHORT).show();
                this.lastBackPressTime = System.currentTimeMillis();
            }
            else {
                finish();
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            }
        else
            handled = super.dispatchKeyEvent(event);
        return handled;
    }

    @Override
    public void onClick(View v) {
        if (v == this.myDoctorsAdviceTab){
            AnalyticsHelper.trackEvent(MainActivity.this, "my_doctors_advice");
            // Advice notices are cleared before switching and the dots are recomputed, so the
            // advice dot disappears; the other tabs leave the dots unchanged.
            LoginHelper.clearDocAdvNotices(MainActivity.this);
            this.tabHost.setCurrentTabByTag("1");
            updateRedDots();
            selectTabText(tabMyDoctorsAdviceText);
            selectTabIcon(tabMyDoctorsAdviceIcon);
        }
        else if (v == this.consultDoctorTab) {
            AnalyticsHelper.trackEvent(MainActivity.this, "consult_doctor");
            this.tabHost.setCurrentTabByTag("2");
            selectTabText(tabConsultDoctorText);
            selectTabIcon(tabConsultDoctorIcon);
        }
        else if (v == this.healthRecordsTab) {
            AnalyticsHelper.trackEvent(MainActivity.this, "health_records");
            this.tabHost.setCurrentTabByTag("3");
            selectTabText(tabHealthRecordsText);
            selectTabIcon(tabHealthRecordsIcon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityStack.getInstance().addActivity(this);

        if (savedInstanceState != null) {
            // A saved value replaces the default 0, which skips the fresh-start tab selection and
            // update check in setupTabs.
            this.currentTab = Integer.parseInt(savedInstanceState.getString("currentTab"));
        }

        setupTabs();
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate and setupTabs before the superclass teardown.
        ActivityStack.getInstance().removeActivity(this);
        // remove this activity from the event bus
        EventBus.getDefault().unregister(this);
        this.unregisterReceiver(doctorAskReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Applies the transition pair stored by AnimCommon.set when both ids are non-zero, so
        // leaving this activity uses those animations.
        if((AnimCommon.in!=0) && (AnimCommon.out!=0))
        super.overridePendingTransition(AnimCommon.in, AnimCommon.out);
        super.onPause();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(RedDocEvent event) {
        updateRedDots();
    }
}
