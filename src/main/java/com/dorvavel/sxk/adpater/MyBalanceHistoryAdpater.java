/*
 * Fills rows of a balance list in one of two modes chosen by the constructor's index, which picks
 * both the layout inflated in onCreateViewHolder and the branch run in onBindViewHolder. Index 0
 * shows award rows: nickname, purchase text with amount, purchase time, award time and a "+" award
 * amount. Any other index shows cash-out rows: time, a "+" amount, and a destination label built
 * from the cash-in type code. The adapter reads the caller's list directly, so the caller must
 * call a notify method after changing it.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.ProfitHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceHistoryAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; the empty list set here is replaced in the
     * constructor.
     */
    private List<ProfitHistoryBean> choicedata=new ArrayList<>();
    private  Context mContext;
    /**
     * Mode switch: 0 means award rows, any other value means cash-out rows; it is fixed for the
     * adapter's lifetime.
     */
    private int  index=0;

    public MyBalanceHistoryAdpater(Context mContext, List<ProfitHistoryBean> choicedata,int  index) {
        this.mContext=mContext;
        this.choicedata=choicedata;
        this.index=index;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout must match the bind branch below, since that branch looks up view ids that
        // exist only in the layout chosen here.
        if (index==0){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_balance,parent,false);
        }else {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_balancehistory,parent,false);
        }
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        ProfitHistoryBean bean= choicedata.get(position);
         // Same test as in onCreateViewHolder, so the views looked up here come from the layout
         // inflated for this mode.
         if (index==0){
             TextView tv_name= holder.getItemView(R.id.tv_name);
             TextView tv_pricecontent= holder.getItemView(R.id.tv_pricecontent);
             TextView tv_creatime= holder.getItemView(R.id.tv_creatime);
             TextView tv_addprice= holder.getItemView(R.id.tv_addprice);
             TextView tv_addtime= holder.getItemView(R.id.tv_addtime);
             // Empty values clear the text so a recycled row does not keep the previous row's name
             // or times.
             if (!TextUtils.isEmpty(bean.getUserNickname())){
                 tv_name.setText(bean.getUserNickname());
             }else {
                 tv_name.setText("");
             }
             String biaoti="";
             if (!TextUtils.isEmpty(bean.getBuydesc())){
                biaoti=bean.getBuydesc();
             }
              // An empty description leaves only the amount, e.g. description "A" with amount 50
              // shows "A50元", and no description shows "50元".
              tv_pricecontent.setText(biaoti+bean.getBuyMoney()+"元");
             if (!TextUtils.isEmpty(bean.getBuyTime())){
                 tv_creatime.setText(bean.getBuyTime());
             }else {
                 tv_creatime.setText("");
             }
             if (!TextUtils.isEmpty(bean.getAwardTime())){
                 tv_addtime.setText(bean.getAwardTime());
             }else {
                 tv_addtime.setText("");
             }
             tv_addprice.setText("+"+bean.getMoneyAward()+"元");
         }else {
             TextView tv_tixiantyoe= holder.getItemView(R.id.tv_tixiantyoe);
             TextView tv_time= holder.getItemView(R.id.tv_time);
             TextView tv_money= holder.getItemView(R.id.tv_money);
             if (!TextUtils.isEmpty(bean.getCashInTime())){
                 tv_time.setText(bean.getCashInTime());
             }else {
                 tv_time.setText("");
             }
             // The string built by concatenation is never empty, so the amount is always written,
             // e.g. 20 gives "+20元".
             if (!TextUtils.isEmpty(bean.getCashInMoney()+"")){
                 tv_money.setText("+"+bean.getCashInMoney()+"元");
             }
             String taocan="提现至";
             // Codes 1, 2 and 3 each append a destination label to the prefix; any other code
             // leaves the prefix alone.
             switch (bean.getCashInType()){
                 case 1:
                     taocan+="微信";
                     break;
                 case 2:
                     taocan+="支付宝";
                     break;
                 case 3:
                     taocan+="银行卡";
                     break;
             }
             tv_tixiantyoe.setText(taocan);
         }
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }
}
