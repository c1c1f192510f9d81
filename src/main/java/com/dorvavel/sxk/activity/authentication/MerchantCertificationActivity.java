/*
 * Collects a merchant certification form, checks its fields in a fixed order and posts them as a
 * JSON body. Three groups of check boxes act as single-choice pickers: choiccheckbox records the
 * chosen index for each group, and updateCeckBox redraws each group so that only that box is
 * checked. submitdata reads the text fields and stops at the first missing or malformed value with
 * a short toast. Otherwise it adds the group indices and hands the JSON string to senddata, which
 * shows a loading dialog and sends it; on success it closes this screen and
 * BrandAuthericationActiivty. initData must fill the group lists before any click reaches
 * updateCeckBox.
 */
package com.dorvavel.sxk.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.ShoppingCart_listBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MerchantCertificationActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.check_check1)
    CheckBox check_check1;
    @BindView(R.id.check_check2)
    CheckBox check_check2;
    @BindView(R.id.check_check3)
    CheckBox check_check3;
    @BindView(R.id.check_check4)
    CheckBox check_check4;
    @BindView(R.id.check_check5)
    CheckBox check_check5;
    @BindView(R.id.check_check6)
    CheckBox check_check6;
    @BindView(R.id.check_check7)
    CheckBox check_check7;
    @BindView(R.id.check_check8)
    CheckBox check_check8;
    @BindView(R.id.check_check9)
    CheckBox check_check9;
    @BindView(R.id.check_check10)
    CheckBox check_check10;
    @BindView(R.id.check_check11)
    CheckBox check_check11;
    @BindView(R.id.check_check12)
    CheckBox check_check12;


    @BindView(R.id.eid_wechart)
    EditText eid_wechart;
    @BindView(R.id.edi_worktime)
    EditText edi_worktime;
    @BindView(R.id.edi_username)
    EditText edi_username;
    @BindView(R.id.edi_phonenum)
    EditText edi_phonenum;
    @BindView(R.id.edi_idcard)
    EditText edi_idcard;
    @BindView(R.id.edi_jianjie)
    EditText edi_jianjie;
    @BindView(R.id.edi_email)
    EditText edi_email;
    @BindView(R.id.edi_adress)
    EditText edi_adress;
    @BindView(R.id.edi_service)
    EditText edi_service;
    @BindView(R.id.edi_compliename)
    EditText edi_compliename;
    @BindView(R.id.edi_compliecreatetime)
    EditText edi_compliecreatetime;
    @BindView(R.id.edi_complienum)
    EditText edi_complienum;
    @BindView(R.id.edi_projectsize)
    EditText edi_projectsize;
    @BindView(R.id.edi_projectallsize)
    EditText edi_projectallsize;
    @BindView(R.id.edi_jiangx)
    EditText edi_jiangx;

    /**
     * The position of a box in these lists is the value sent for that choice; updateCeckBox
     * indexes into them, so each stored index must stay below its list's size.
     */
    private List<CheckBox> choiceUseType = new ArrayList<>();
    private List<CheckBox> choiceSex = new ArrayList<>();
    private List<CheckBox> choiceComplieType = new ArrayList<>();
    /**
     * Selected positions for IdentityType, Gender and CompanyTimelimit; each starts at 0, so 0 is
     * sent for any group the user never taps.
     */
    private int choiceUserType_index = 0;
    private int ChoiceSec_Index = 0;
    private int choiceCommlistype = 0;


    @OnClick(R.id.btn_submit)
    public void submitdata() {

        // Filled only as fields pass; every failure returns early, so nothing is sent unless all
        // required fields pass.
        Map<String, Object> requestMap = new HashMap<>();

        String wx_num = eid_wechart.getText().toString().trim();
        // Work years, ID number and both project counts are not trimmed, so a value of only spaces
        // passes the empty check for work years and the two counts.
        String work_time = edi_worktime.getText().toString();
        String user_name = edi_username.getText().toString().trim();
        String phone_num = edi_phonenum.getText().toString().trim();
        String idcard = edi_idcard.getText().toString();
        String jiangjie = edi_jianjie.getText().toString().trim();
        String emil = edi_email.getText().toString().trim();
        String adress = edi_adress.getText().toString().trim();
        String fusu = edi_service.getText().toString().trim();
        String compile_name = edi_compliename.getText().toString().trim();
        String complie_time = edi_compliecreatetime.getText().toString().trim();
        String complie_num = edi_complienum.getText().toString().trim();
        String project_num = edi_projectsize.getText().toString();
        String project_num_all = edi_projectallsize.getText().toString();
        String older_job = edi_jiangx.getText().toString().trim();

        // Checks run in this order and the first failure wins: with an empty name and a bad phone
        // number, only the name message is shown.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtils.showShort("请输入你的姓名");
            return;
        } else {
            requestMap.put("RealName", user_name);
        }
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtils.showShort("请输入你的联系手机电话");
            return;
        } else if (!RegexUtils.isMobileExact(phone_num)) {
            ToastUtils.showShort("请输入正确手机电话");
            return;
        } else {
            requestMap.put("Mobile", phone_num);
        }
        if (TextUtils.isEmpty(wx_num)) {
            ToastUtils.showShort("请输入你的微信号");
            return;
        } else if (!checkWxAccount(wx_num)) {
            ToastUtils.showShort("请输入正确的微信号");
            return;
        } else {
            requestMap.put("WxAccount", wx_num);
        }

        if (TextUtils.isEmpty(emil)) {
            ToastUtils.showShort("请输入你的邮箱");
            return;
        } else if (!RegexUtils.isEmail(emil)) {
            ToastUtils.showShort("请输入正确的邮箱");
            return;
        } else {
            requestMap.put("Email", emil);
        }
        if (TextUtils.isEmpty(jiangjie)) {
            ToastUtils.showShort("请输入你的简介");
            return;
        } else {
            requestMap.put("Profile", jiangjie);
        }
        if (TextUtils.isEmpty(adress)) {
            ToastUtils.showShort("请输入你所在城市");
            return;
        } else {
            requestMap.put("City", adress);
        }
        if (TextUtils.isEmpty(fusu)) {
            ToastUtils.showShort("请输入服务区域");
            return;
        } else {
            requestMap.put("ServicesArea", fusu);
        }
        if (TextUtils.isEmpty(compile_name)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        } else {
            requestMap.put("CompanyName", compile_name);
        }

        if (TextUtils.isEmpty(complie_time)) {
            ToastUtils.showShort("请输入公司创建时间");
            return;
        } else {
            requestMap.put("CompanyDate", complie_time);
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        } else if (!RegexUtils.isIDCard18(idcard)) {
            ToastUtils.showShort("请输入正确的身份证号");
            return;
        } else {
            requestMap.put("IdentityNum", idcard);
        }
        if (TextUtils.isEmpty(work_time)) {
            ToastUtils.showShort("请输入工作年限");
            return;
        } else {
            requestMap.put("WorkYear", work_time);
        }
        if (TextUtils.isEmpty(project_num)) {
            ToastUtils.showShort("请输入每年大概做多少个项目");
            return;
        } else {
            requestMap.put("YearProNumber", project_num);
        }

        if (TextUtils.isEmpty(project_num_all)) {
            ToastUtils.showShort("请输入目前为止，一共做个多少个项目");
            return;
        } else {
            requestMap.put("ProTotalNumber", project_num_all);
        }
        if (TextUtils.isEmpty(older_job)) {
            ToastUtils.showShort("请输入以往作品链接和曾获奖项");
            return;
        } else {
            requestMap.put("WinProfile", older_job);
        }
        // Company account is the one optional text field: it is added only when non-empty, and
        // otherwise the key is absent from the JSON.
        if (!TextUtils.isEmpty(complie_num)) {
            requestMap.put("CompanyAccount", complie_num);
        }


        // The choice indices go in as Integers, so Gson writes them as JSON numbers, e.g.
        // "IdentityType":5 after tapping check_check12, while the text fields become JSON strings.
        requestMap.put("IdentityType", choiceUserType_index);
        requestMap.put("Gender", ChoiceSec_Index);//sex
        requestMap.put("CompanyTimelimit", choiceCommlistype);

        Gson gson = new Gson();
        // Key order in the JSON follows HashMap iteration, not the order of the put calls.
        String submitJson = gson.toJson(requestMap);

        senddata(submitJson);
    }

    /**
     * 验证微信号
     */
    private boolean checkWxAccount(String val) {
        // One letter, then 6 to 20 letters, digits, hyphens or underscores, so 7 to 21 characters
        // in all: "a123456" passes, "a12345" fails with only five trailing characters, and
        // "1abcdefg" fails at the first character.
        String pattern = "^[a-zA-Z]([-_a-zA-Z0-9]{6,20})$";
        return Pattern.matches(pattern, val);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("终端商家认证");
        // The add order sets the values sent: check_check12 sits at position 5 and check_check6 at
        // position 6, matching the indices choiccheckbox assigns to them.
        choiceUseType.add(check_check1);
        choiceUseType.add(check_check2);
        choiceUseType.add(check_check3);
        choiceUseType.add(check_check4);
        choiceUseType.add(check_check5);
        choiceUseType.add(check_check12);
        choiceUseType.add(check_check6);


        // Gender group: positions 0 to 2 hold check_check7 to check_check9.
        choiceSex.add(check_check7);
        choiceSex.add(check_check8);
        choiceSex.add(check_check9);

        // Company time group: check_check10 is 0 and check_check11 is 1.
        choiceComplieType.add(check_check10);
        choiceComplieType.add(check_check11);
    }

    @OnClick({R.id.lin_1, R.id.lin_2, R.id.lin_3, R.id.lin_4, R.id.lin_5, R.id.lin_6, R.id.lin_7, R.id.lin_8, R.id.lin_9
            , R.id.check_check1, R.id.check_check2, R.id.check_check3, R.id.check_check4, R.id.check_check5, R.id.check_check6, R.id.check_check7, R.id.check_check8, R.id.check_check9, R.id.check_check12, R.id.lin_10, R.id.lin_11, R.id.lin_12, R.id.check_check10, R.id.check_check11})
    public void choiccheckbox(View view) {
        // Each row and its check box share a case, so tapping either one picks the same option; an
        // id outside these cases leaves every index unchanged.
        switch (view.getId()) {
            case R.id.lin_1:
            case R.id.check_check1:
                choiceUserType_index = 0;
                break;
            case R.id.lin_2:
            case R.id.check_check2:
                choiceUserType_index = 1;
                break;
            case R.id.lin_3:
            case R.id.check_check3:
                choiceUserType_index = 2;
                break;
            case R.id.lin_4:
            case R.id.check_check4:
                choiceUserType_index = 3;
                break;
            case R.id.lin_5:
            case R.id.check_check5:
                choiceUserType_index = 4;
                break;
            case R.id.lin_6:
            case R.id.check_check6:
                // The values 6 here and 5 for lin_12 follow the list positions set in initData,
                // not the view numbering.
                choiceUserType_index = 6;
                break;
            case R.id.lin_7:
            case R.id.check_check7:
                ChoiceSec_Index = 0;
                break;
            case R.id.lin_8:
            case R.id.check_check8:
                ChoiceSec_Index = 1;
                break;
            case R.id.lin_9:
            case R.id.check_check9:
                ChoiceSec_Index = 2;
                break;
            case R.id.lin_12:
            case R.id.check_check12:
                choiceUserType_index = 5;
                break;
            case R.id.lin_10:
            case R.id.check_check10:
                choiceCommlistype = 0;
                break;
            case R.id.lin_11:
            case R.id.check_check11:
                choiceCommlistype = 1;
                break;
            default:

                break;
        }
        // All three groups are redrawn after every tap. A tapped check box has already toggled
        // itself, and this resets it, so tapping the selected box leaves it checked rather than
        // clearing the group.
        updateCeckBox(choiceUseType, choiceUserType_index);
        updateCeckBox(choiceSex, ChoiceSec_Index);
        updateCeckBox(choiceComplieType, choiceCommlistype);
    }


    private void senddata(String body) {
        // Only the body length is logged, not the form contents.
        Log.e("submitdata", "submitting certification, length " + body.length());
        showLoadingDialog();
        // The request goes through RxHelper's shared transformer; neither callback reads the reply
        // list, which only fixes the subscriber's type.
        Observable<StatusCode<List<ShoppingCart_listBean>>> observable1 = ApiUtils.getApi().SaveAttestation(body)
                .compose(RxHelper.getObservableTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable1, new ProgressSubscriber<List<ShoppingCart_listBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ShoppingCart_listBean>> statusCode) {
                // The dialog opened by showLoadingDialog is dismissed in both callbacks, so a
                // request that succeeds or fails clears it.
                dismissLoadingDialog();
                ToastUtils.showShort("已成功提交认证，请耐心等待。");
                // Closes the BrandAuthericationActiivty screen as well as this one, so a
                // successful submit leaves both.
                ActivityUtils.finishActivity(BrandAuthericationActiivty.class);
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // Shows the message passed in by ProgressSubscriber; the form keeps its input, so
                // the user can correct it and submit again.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Unchecks every box, then checks the one at index; an index at or past the list size,
     * including any index on an empty list, throws IndexOutOfBoundsException.
     */
    private void updateCeckBox(List<CheckBox> dataa, int index) {
        for (int i = 0; i < dataa.size(); i++) {
            dataa.get(i).setChecked(false);
        }
        dataa.get(index).setChecked(true);
    }

    @OnClick(R.id.btn_return_back)
    public void returnbackactivity() {
        finish();
    }

    @Override
    protected void initView() {
        // Supplies the layout whose ids the @BindView fields and click handlers refer to.
        setContentView(R.layout.activity_merchantcertification);
    }

    /**
     * Starts this screen from any Context; no extras are passed, so the form needs no input from
     * the caller.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MerchantCertificationActivity.class));
    }
}
