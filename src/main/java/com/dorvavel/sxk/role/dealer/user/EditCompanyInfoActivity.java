/*
 * Hosts a five-step company-profile editor: five fragment instances are kept in one list and
 * swapped into the editCompanyContent container, while the activity holds the CompanyInfoBean it
 * exposes through getCompanyInfoBean. initData installs the first step, creates an empty bean and,
 * when a companyId extra is present, fetches the saved profile, replaces the bean and posts a
 * CompanyInfoEvent. Later steps are shown through showFragment, which pushes a back-stack entry.
 * Both the title-bar arrow and the system back button therefore pop one step before leaving the
 * activity.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.CompanyInfoEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.fargment.CompanyInfoFourFragment;
import com.dorvavel.sxk.role.dealer.user.fargment.CompanyInfoThreeFragment;
import com.dorvavel.sxk.role.dealer.user.fargment.newfargment.CompanyInfoFiveFragmentNew;
import com.dorvavel.sxk.role.dealer.user.fargment.newfargment.CompanyInfoOneFragmentNew;
import com.dorvavel.sxk.role.dealer.user.fargment.newfargment.CompanyInfoTwoFragmentNew;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCompanyInfoActivity extends BaseActivity {

    /**
     * Step numbers are indexes into mFragmentList and are the values to pass to showFragment.
     */
    public static final int STEP_ONE = 0;
    public static final int STEP_TWO = 1;
    public static final int STEP_THREE = 2;
    public static final int STEP_FOUR = 3;
    public static final int STEP_FIVE = 4;
    /**
     * List order defines the step order; index 0 is the step shown on start.
     */
    private List<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    /**
     * Starts as an empty bean and is replaced as a whole by a successful fetch; getCompanyInfoBean
     * returns whichever object is current at the call.
     */
    private CompanyInfoBean mCompanyInfoBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_company_info);
    }

    @Override
    protected void initData() {
        // Mirrors onBackPressed: with back-stack entries one step is popped; on the first step the
        // activity's default back behaviour runs.
        image_return_back.setOnClickListener(view -> {
            if (mFragmentManager.getBackStackEntryCount() > 0) {
                mFragmentManager.popBackStack();
            } else {
                super.onBackPressed();
            }
        });
        tv_titlename.setText("公司资料");
        initFragment();

        // Without a companyId, or until the fetch succeeds, the editor works on this empty bean.
        mCompanyInfoBean = new CompanyInfoBean();

        String companyId = getIntent().getStringExtra("companyId");
        if (!TextUtils.isEmpty(companyId)) {
            getCompanyInfo(companyId);
        }
    }

    private void getCompanyInfo(String companyId) {
        // GetCompanySubmit returns the saved profile wrapped in a StatusCode.
        Observable<StatusCode<CompanyInfoBean>> observable = ApiUtils
                .getApi()
                .GetCompanySubmit(companyId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance()
                .toSubscribe(observable, new ProgressSubscriber<CompanyInfoBean>() {
                    @Override
                    protected void _onNext(StatusCode<CompanyInfoBean> response) {
                        // A response with null data keeps the current bean and posts no event.
                        if (response.getData() != null) {
                            mCompanyInfoBean = response.getData();
                            // The event carries no payload; receivers get the new data through
                            // getCompanyInfoBean.
                            EventBus.getDefault().post(new CompanyInfoEvent());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(CompanyInfoOneFragmentNew.getInstance());
        mFragmentList.add(CompanyInfoTwoFragmentNew.getInstance());
        mFragmentList.add(CompanyInfoThreeFragment.getInstance());
        mFragmentList.add(CompanyInfoFourFragment.getInstance());
        mFragmentList.add(CompanyInfoFiveFragmentNew.getInstance());

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The first step is added without addToBackStack, so pressing back on it leaves the
        // activity rather than emptying the container.
        transaction.add(R.id.editCompanyContent, mFragmentList.get(0)).show(mFragmentList.get(0));
        transaction.commit();
    }

    public void showFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Only the index equal to position is replaced in; e.g. showFragment(STEP_THREE) swaps in
        // the third fragment with a fade and pushes one entry, while a position outside 0..4
        // commits an empty transaction.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (position == i) {
                transaction
                        .replace(R.id.editCompanyContent, mFragmentList.get(i))
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(null);
            }
        }
        transaction.commit();
    }

    public CompanyInfoBean getCompanyInfoBean() {
        return mCompanyInfoBean;
    }

    @Override
    public void onBackPressed() {
        // Each pop undoes one showFragment call, returning to the previous step.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

}
