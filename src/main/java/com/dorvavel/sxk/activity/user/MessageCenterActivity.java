/*
 * Shows the message center: a title and two rows, each reporting how many messages of one type the
 * user has. initData fetches the per-type counts once through the shared API client and shows a
 * loading dialog until the request succeeds or fails. It then writes each count into the matching
 * row's text. Tapping a row opens MyMessageActivity with that row's index, and startactivity is
 * the entry point other screens use to open this one.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.MessageCountBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * @ClassName: MessageCenterActivity
 * @Description: 消息中心
 */
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_cout1)
    TextView tv_cout1;
    @BindView(R.id.tv_cont2)
    TextView tv_cont2;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_messagecenter);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("消息中心");
        getMessageCount();
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        this.finish();
    }

    @OnClick({R.id.lin_1, R.id.lin_2})
    public void gotomessagelist(View view) {
        // Click ids other than lin_1 and lin_2 fall through with no action.
        switch (view.getId()) {
            case R.id.lin_1:
                MyMessageActivity.startactivity(mContext, 0);
                break;
            case R.id.lin_2:
                MyMessageActivity.startactivity(mContext, 1);
                break;
        }
    }


    /**
     * 获取消息数目列表
     */
    private void getMessageCount() {
        // The dialog opened here is closed in both _onNext and _onError, so success and failure
        // each remove it.
        showLoadingDialog();
        Observable<StatusCode<List<MessageCountBean>>> observable = ApiUtils.getApi()
                .GetUserMessageCount()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                        })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MessageCountBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MessageCountBean>> listStatusCode) {
                dismissLoadingDialog();
                // A null or empty list leaves both rows showing their layout text. Each entry is
                // checked against both types, and entries of any other type are ignored. If two
                // entries share a type, the later one wins. For example, [{type 0, cou 3}, {type
                // 1, cou 5}] sets the first row to 您有3条消息 and the second to 您有5条消息.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    for (int i = 0; i < listStatusCode.getData().size(); i++) {
                        if (listStatusCode.getData().get(i).getType() == 0) {
                            tv_cout1.setText("您有" + listStatusCode.getData().get(i).getCou() + "条消息");
                        }
                        if (listStatusCode.getData().get(i).getType() == 1) {
                            tv_cont2.setText("您有" + listStatusCode.getData().get(i).getCou() + "条消息");
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failure only shows the message as a short toast, and the rows keep their
                // previous text.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Launches the screen with no extras.
     */
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MessageCenterActivity.class);
        mcontext.startActivity(intent);
    }

}
