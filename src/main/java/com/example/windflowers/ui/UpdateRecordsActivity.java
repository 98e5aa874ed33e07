/*
 * Shows and edits the user's stored health profile. initFields reads the "isUpdate" extra, finds
 * every view and calls showAccount, which fills the views from the account held by PrefsManager
 * and keeps several raw codes in fields. When isUpdate is false, the text fields and avatar are
 * locked and onClick ignores every tap except back and save, so the screen is read-only. Date,
 * value and yes/no pickers and the city chooser write their results back into the views. Save runs
 * checkInput and then submitInfo.
 */
package com.example.windflowers.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.example.windflowers.Model.AccountBeen;
import com.example.windflowers.R;
import com.example.windflowers.SystemApplication;
import com.example.windflowers.base.BasePhotoActivity;
import com.example.windflowers.helper.ApiConstants;
import com.example.windflowers.helper.Logger;
import com.example.windflowers.helper.StringUtils;
import com.example.windflowers.storage.PrefsManager;
import com.example.windflowers.view.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UpdateRecordsActivity extends BasePhotoActivity implements OnClickListener,ApiConstants{
    private TextView titleView;
    private TextView saveView;
    private ImageButton backButton;
    /**
     * This false is only the starting value; initFields replaces it with the intent extra, which
     * defaults to true when the extra is missing.
     */
    private boolean isUpdate = false;
    private Resources resources;
    DisplayImageOptions displayOptions;
    private AccountBeen accountBeen;
    /**
     * Set only from the city chooser's result, where it is the same text written into
     * hospitalView.
     */
    private String city = null;
    /**
     * Comes from the stored account when the user is shown as pregnant, or from the "mongoId"
     * extra of the city chooser's result.
     */
    String hospitalId = null;
    /**
     * Hold the raw stored values. The views may show a label in their place, such as "未生育" for an
     * empty birth count.
     */
    String reproductiveNum,pregnancyNum,isMarried;
    String billDate = null;
    String bodyWeight;
    String height;

    RoundedImageView avatarImage;
    EditText nameEdit;
    EditText heightEdit;
    EditText weightEdit;
    EditText personalHistoryEdit;
    EditText familyHistoryEdit;

    TextView birthdayView;
    TextView reproductiveNumberView;
    TextView pregnancyNumberView;
    TextView isInPregnantView;
    TextView maritalStatusView;
    TextView lastPeriodView;
    TextView menstrualCycleView;
    TextView periodTimeView;
    TextView hospitalView;
    TextView dueDateView;
    TextView babyBirthdayView;
    TextView babySexView;
    RelativeLayout hospitalLayoutView;
    RelativeLayout dueDateLayout;
    RelativeLayout babyBirthdayLayout;
    RelativeLayout babySexLayout;
    /**
     * Keeps the raw "1"/"2" code, while isInPregnantView shows the matching "否"/"是" label.
     */
    String isPregnanting;
    /**
     * Keeps the raw code "1" or "2", while babySexView shows "女" or "男".
     */
    String babyGender;
    /**
     * The avatar URL from the stored account, the same value passed to the image loader.
     */
    String imgUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initViews() {
        // Every view used here is found in initFields, so this method has to run after it; run
        // earlier, these fields would be null.
        backButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        reproductiveNumberView.setOnClickListener(this);
        pregnancyNumberView.setOnClickListener(this);
        isInPregnantView.setOnClickListener(this);
        maritalStatusView.setOnClickListener(this);
        lastPeriodView.setOnClickListener(this);
        menstrualCycleView.setOnClickListener(this);
        periodTimeView.setOnClickListener(this);
        hospitalView.setOnClickListener(this);
        dueDateView.setOnClickListener(this);
        babyBirthdayView.setOnClickListener(this);
        babySexView.setOnClickListener(this);
    }

    @Override
    protected void initFields() {
        // Cached so that checkInput can build its messages from string resources.
        resources =getResources();
        // A caller that passes no extra gets an editable screen, because the default is true.
        isUpdate = getIntent().getBooleanExtra("isUpdate",true);
        titleView = (TextView) findViewById(R.id.textView);
        saveView=(TextView) findViewById(R.id.tv_save);
        titleView.setText(getResources().getString(R.string.basic_information));
        // Only the visible case is set; when isUpdate is false the save view keeps whatever
        // visibility the layout gives it.
        if (isUpdate){
            saveView.setVisibility(View.VISIBLE);
        }
        saveView.setText(getResources().getString(R.string.submit));
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setVisibility(View.VISIBLE);
        avatarImage = (RoundedImageView) findViewById(R.id.imageUrl);
        nameEdit = (EditText) findViewById(R.id.name);
        heightEdit = (EditText) findViewById(R.id.height);
        weightEdit = (EditText) findViewById(R.id.weight);
        personalHistoryEdit = (EditText) findViewById(R.id.personal_history);
        familyHistoryEdit = (EditText) findViewById(R.id.Family_history);
        birthdayView = (TextView) findViewById(R.id.birthday);
        reproductiveNumberView = (TextView) findViewById(R.id.reproductive_number);
        pregnancyNumberView = (TextView) findViewById(R.id.pregnancy_number);
        isInPregnantView = (TextView) findViewById(R.id.is_in_pregnant);
        maritalStatusView = (TextView) findViewById(R.id.marital_status);
        lastPeriodView = (TextView) findViewById(R.id.Last_period_of_time);
        menstrualCycleView = (TextView) findViewById(R.id.The_average_menstrual_cycle);
        periodTimeView = (TextView) findViewById(R.id.The_average_period_time);
        hospitalView = (TextView) findViewById(R.id.hospital);
        dueDateView = (TextView) findViewById(R.id.Due_date);
        babyBirthdayView = (TextView) findViewById(R.id.baby_birthday);
        babySexView = (TextView) findViewById(R.id.baby_sex);

        hospitalLayoutView = (RelativeLayout)findViewById(R.id.hospital_layout);
        dueDateLayout = (RelativeLayout)findViewById(R.id.Due_date_layout);
        babyBirthdayLayout = (RelativeLayout) findViewById(R.id.baby_birthday_layout);
        babySexLayout = (RelativeLayout) findViewById(R.id.baby_sex_layout);


        // The same default drawable is shown while loading, on failure and for an empty URL, and
        // the images are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.doctor_default_img).showImageOnFail(R.drawable.doctor_default_img).showImageForEmptyUri(R.drawable.doctor_default_img).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        // showAccount uses every view found above and displayOptions, so this call has to stay
        // last.
        showAccount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_records;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logError("====requestCode====="+requestCode+"====resultCode====="+resultCode);
        // Only result code 3 is acted on, whatever the request code. Its "city" extra becomes both
        // the field and hospitalView's text, and its "mongoId" extra becomes hospitalId.
        if(resultCode == 3) {
            city = data.getStringExtra("city");
            hospitalId = data.getStringExtra("mongoId");
            Logger.logError("===city==="+city+"===mongoId==="+hospitalId);
            hospitalView.setText(city);
        }

    }

    @Override
    public void onClick(View v) {
        // Back and save work in either mode. Every other case does something only when isUpdate is
        // true.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_save:
                if (checkInput()){
                    submitInfo();
                }
                break;
            case R.id.imageUrl:
                if (isUpdate){
                    showPhotoPicker(new UpdateRecordsImageListener(this));
                }
                break;
            case R.id.birthday:
                if (isUpdate) {
                    // All four date fields (birthday, last period, due date and baby birthday)
                    // open a RecordDatePicker with the same arguments 60 and 0, and each picker
                    // writes into the TextView that was tapped.
                    new RecordDatePicker(this, activityContext, 60, 0, (TextView) v).show();
                }
                break;
            case R.id.reproductive_number:

                if (isUpdate) {
                    // Each value field passes its own pair of numbers to RecordValuePicker: 0 and
                    // 4 for births and pregnancies, 15 and 90 for the cycle, 1 and 15 for period
                    // time, and 1 and 2 for baby sex.
                    new RecordValuePicker(this, activityContext,0,4, (TextView) v).show();

                }
                break;
            case R.id.pregnancy_number:

                if (isUpdate) {
                    new RecordValuePicker(this, activityContext,0,4, (TextView) v).show();
                }
                break;
            case R.id.is_in_pregnant:
                if (isUpdate) {
                    // The field is passed directly instead of v; since the case matched on this
                    // view's id, both refer to the same TextView.
                    new YesNoPicker(this, activityContext, isInPregnantView).show();
                }
                break;
            case R.id.marital_status:
                if (isUpdate) {
                    new YesNoPicker(this, activityContext, maritalStatusView).show();
                }
                break;
            case R.id.Last_period_of_time:
                if (isUpdate) {
                    new RecordDatePicker(this, activityContext, 60, 0, (TextView) v).show();
                }
                break;
            case R.id.The_average_menstrual_cycle:
                if (isUpdate) {
                    new RecordValuePicker(this, activityContext, 15,90, (TextView) v).show();
                }
                break;
            case R.id.The_average_period_time:
                if (isUpdate) {
                    new RecordValuePicker(this, activityContext,1,15, (TextView) v).show();
                }
                break;
            case R.id.baby_sex:
                if (isUpdate) {
                    new RecordValuePicker(this, activityContext,1,2, (TextView) v).show();
                }
                break;
            case R.id.Due_date:
                if (isUpdate) {
                    new RecordDatePicker(this, activityContext, 60, 0, (TextView) v).show();
                }
                break;
            case R.id.baby_birthday:
                if (isUpdate) {
                    new RecordDatePicker(this, activityContext, 60, 0, (TextView) v).show();
                }
                break;
            case R.id.hospital:
                if (isUpdate) {
                    // The city chooser is started with request code 2, but onActivityResult checks
                    // only for result code 3.
                    startActivityForResult(new Intent(activityContext, SelectCityActivity.class), 2);
                }
                break;
        }
    }
    /**
     * 显示已保存的账户信息
     */
    void showAccount() {
        // Only the avatar and the EditTexts are locked here. The picker TextViews stay clickable,
        // but onClick ignores them when isUpdate is false.
        if (!isUpdate){
            avatarImage.setClickable(false);
            nameEdit.setFocusable(false);
            heightEdit.setFocusable(false);
            weightEdit.setFocusable(false);
            personalHistoryEdit.setFocusable(false);
            familyHistoryEdit.setFocusable(false);

        }
        // All the assignments below read from this one stored account.
        accountBeen = PrefsManager.getInstance(activityContext).getAccount();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(accountBeen.img_url, avatarImage,displayOptions);
        nameEdit.setText(accountBeen.true_name);
        birthdayView.setText(accountBeen.birthday);
        // An empty stored count shows "未生育" in place of a number, while reproductiveNum keeps the
        // empty string. Because of this label, the field passes checkInput's emptiness check.
        reproductiveNumberView.setText("".equals(accountBeen.gnant_num)?"未生育":accountBeen.gnant_num);
        reproductiveNum = accountBeen.gnant_num;
        // Works like the birth count: an empty value shows "未怀孕", and pregnancyNum keeps the raw
        // value.
        pregnancyNumberView.setText("".equals(accountBeen.pregnant_num)?"未怀孕":accountBeen.pregnant_num);
        pregnancyNum = accountBeen.pregnant_num;
        // A stored "1" shows "否", "2" shows "是" and a missing state shows nothing.
        isInPregnantView.setText("1".equals(accountBeen.isPregnanting)?"否":"2".equals(accountBeen.isPregnanting)?"是":"");
        isPregnanting = accountBeen.isPregnanting;
        // This compares the shown label, not the code, so the branch runs only when isPregnanting
        // is "2". The hospital and due-date rows are made visible here and are never hidden
        // anywhere in this code.
        if ("是".equals(isInPregnantView.getText())){
            hospitalView.setText(accountBeen.hospital);
            hospitalId = accountBeen.hospitalId;
            dueDateView.setText(accountBeen.pre_period);
            hospitalLayoutView.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.VISIBLE);
        }
        heightEdit.setText(accountBeen.height);
        weightEdit.setText(accountBeen.bodyWeight);
        // Only "1" shows "否". Any other value, including empty or null, shows "是"; for example, an
        // isMarriage of "" is shown as "是".
        maritalStatusView.setText("1".equals(accountBeen.isMarriage)?"否":"是");
        isMarried = accountBeen.isMarriage;
        lastPeriodView.setText(accountBeen.menses_day);
        menstrualCycleView.setText(accountBeen.menses_period);
        periodTimeView.setText(accountBeen.menses_num);
        personalHistoryEdit.setText(accountBeen.disease_class_single);
        familyHistoryEdit.setText(accountBeen.disease_class_fam);
        babyBirthdayView.setText(accountBeen.baby_date);
        // "1" shows "女", "2" shows "男", and any other value leaves the field blank.
        babySexView.setText("1".equals(accountBeen.bady_gender)?"女":"2".equals(accountBeen.bady_gender)?"男":"");
        babyGender = accountBeen.bady_gender;
        imgUrl = accountBeen.img_url;

    }
    /**
     * 非空检测
     *
     * @return true:数据合法 false：数据非法
     */
    boolean checkInput() {
        boolean isVerify = false;
        // The fields are checked in a fixed order (birthday, births, pregnancies, pregnancy state,
        // last period), and checking stops at the first empty one, so each tap shows at most one
        // toast. For example, if both the birthday and last period are empty, only the birthday
        // message appears. Name, height, weight and cycle are not checked.
        if (StringUtils.isEmpty(birthdayView.getText().toString().trim())) {
            Toast.makeText(activityContext, resources.getString(R.string.birthday)+resources.getString(R.string.not_be_null), Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(reproductiveNumberView.getText().toString().trim())) {
            Toast.makeText(activityContext, resources.getString(R.string.reproductive_number)+resources.getString(R.string.not_be_null), Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(pregnancyNumberView.getText().toString().trim())) {
            Toast.makeText(activityContext, resources.getString(R.string.pregnancy_number)+resources.getString(R.string.not_be_null), Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(isInPregnantView.getText().toString().trim())) {
            Toast.makeText(activityContext, resources.getString(R.string.is_in_pregnant)+resources.getString(R.string.not_be_null), Toast.LENGTH_SHORT).show();
        }else if (StringUtils.isEmpty(lastPeriodView.getText().toString().trim())) {
            Toast.makeText(activityContext, resources.getString(R.string.Last_period_of_time)+resources.getString(R.string.not_be_null), Toast.LENGTH_SHORT).show();
        }else {
            isVerify = true;
        }
        return isVerify;
    }
    String ignoreCaseSensitivity;
    /**
     * 提交
     */
    void submitInfo() {
        // The request is sent by POST and its response is read as AccountBeen. The request, its
        // account listener and its error listener all receive this activity.
        UpdateRecordsRequest updateRecordsRequest = new UpdateRecordsRequest(this,Request.Method.POST,"http://api.clinic.example/api/updateUserInfo",AccountBeen.class, new UpdateRecordsAccountListener(this),new UpdateRecordsErrorListener(this));
        // The loading dialog is shown before the request is queued, so it is already up when the
        // response arrives.
        showLoadingDialog(null);
        SystemApplication.getInstance().addToRequestQueue(updateRecordsRequest);
    }

}
