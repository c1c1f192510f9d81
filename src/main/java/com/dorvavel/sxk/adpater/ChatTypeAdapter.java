/*
 * Fills a chat contact list in which every row uses one layout, and the pager type given to the
 * constructor chooses how rows are filled. ALL reads each item's own itemType to pick a publish,
 * chat, notice or "look" row; SAY_HELLO and COMMUNICATION fill every item as a chat row. Because
 * all row kinds share the same views, each fill method sets or hides the name, time and badge
 * views, so a recycled holder carries nothing over. Taps report the position to a
 * ListOnClickListener.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.ChatListItemBean;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.rong.message.DesMsg;
import com.dorvavel.sxk.rong.message.HelloMsg;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.UIUtils;

import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class ChatTypeAdapter extends RecyclerView.Adapter<RecycleViewHolder>  {

    private Context mContext;
    /**
     * Fixed at construction. A value other than the three constants below binds no data, and only
     * the click listener is set.
     */
    private int mPagerType;
    private ListOnClickListener mlister;
    private List<ChatListItemBean> mChatListItemList;

    /**
     * Pager types that onBindViewHolder switches on.
     */
    public static final int ALL = 0;
    public static final int SAY_HELLO = 1;
    public static final int COMMUNICATION = 2;


    private int mItemType;

    public ChatTypeAdapter(Context context, List<ChatListItemBean> list,int type){
        this.mContext=context;
        this.mChatListItemList =list;
        this.mPagerType = type;
    }

    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType is not overridden, so every row kind shares this one layout and one
        // recycling pool.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_chat_contact_all,parent,false);
        RecycleViewHolder holder=new RecycleViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(RecycleViewHolder holder, final int position) {

        switch (mPagerType){
            case ALL:
                all(holder, position);
                break;
            case SAY_HELLO:
                sayHello(holder,position);
                break;
            case COMMUNICATION:
                communication(holder,position);
                break;
        }

        // The click listener is attached for every pager type, including rows whose data switch
        // matched nothing.
        holder.getView().setOnClickListener(view->{
            if(mlister!=null){
                mlister.ItemOnclick(view,position);
            }
        });
    }

    /**
     * 全部数据
     */

    private void all(RecycleViewHolder holder,int position){
        ChatListItemBean itemBean= mChatListItemList.get(position);
        // Item types: 0 is a publish row, 1 a chat row, 2 a notice and 3 a "look" row. Any other
        // value leaves the views as they were last bound.
        int itemType=itemBean.getItemType();
        switch (itemType){
            case 0:
                setPublish(holder,itemBean);
                break;
            case 1:
                setChatItem(holder,itemBean);
                break;
            case 2:
                setNotice(holder,itemBean);
                break;
            case 3:
                setLookPerson(holder,itemBean);
                break;
        }
    }


    /**
     * 打招呼
     */

    private void sayHello(RecycleViewHolder holder,int position){

        // SAY_HELLO and COMMUNICATION bind identically; the adapter treats them alike apart from
        // the switch.
        ChatListItemBean itemBean=mChatListItemList.get(position);
        setChatItem(holder, itemBean);
    }

    /**
     * 已沟通
     */

    private void communication(RecycleViewHolder holder,int position){

        ChatListItemBean itemBean=mChatListItemList.get(position);
        setChatItem(holder, itemBean);

    }

    /**
     * 设置Chat数据
     * @param holder
     * @param itemBean
     */
    private void setChatItem(RecycleViewHolder holder,ChatListItemBean itemBean){

        // Fills every view in the row, so a holder reused from a publish, notice or look row is
        // fully overwritten.
        ImageView logo = holder.getItemView(R.id.itemChatLogo);
        TextView title = holder.getItemView(R.id.itemChatTitle);
        TextView content = holder.getItemView(R.id.itemChatContent);
        TextView name = holder.getItemView(R.id.itemChatName);
        TextView msgTime = holder.getItemView(R.id.itemChatTime);
        TextView unReadCount = holder.getItemView(R.id.itemChatMsgCount);

        // All chat fields come from the user bean; when it is null every view is cleared or
        // hidden. Empty names and heads clear those views.
        if(itemBean.getUser()!=null){
            ChatUserBean userBean=itemBean.getUser();
            if (!TextUtils.isEmpty(userBean.getUserName())) {
                title.setText(userBean.getUserName());
            } else title.setText("");

            if(!TextUtils.isEmpty(userBean.getUserHead())){
                GlideUntils.loadImage(mContext,userBean.getUserHead(),logo);
            } else logo.setImageDrawable(null);

            // Only TextMessage shows its real text. Every other listed type shows a bracketed
            // label, and unlisted types or no message leave the content empty.
            content.setText("");
            if(userBean.getLatestMessage()!=null){
                // The first matching instanceof wins, so a message type that extends a listed
                // class takes the earlier label.
                if (userBean.getLatestMessage() instanceof TextMessage) {
                    TextMessage mTxMsg =(TextMessage) userBean.getLatestMessage();
                    content.setText(mTxMsg.getContent());
                } else if (userBean.getLatestMessage() instanceof BuildingMsg) {
                    content.setText("[楼盘信息]");
                }else if (userBean.getLatestMessage() instanceof DesMsg) {
                    content.setText("[经销商]");
                }else if (userBean.getLatestMessage() instanceof HelloMsg) {
                    content.setText("[打招呼]");
                }else if (userBean.getLatestMessage() instanceof VoiceMessage) {
                    content.setText("[语音]");
                }else if (userBean.getLatestMessage() instanceof ImageMessage) {
                    content.setText("[图片]");
                }else if (userBean.getLatestMessage() instanceof LocationMessage) {
                    content.setText("[位置]");

                }else if (userBean.getLatestMessage() instanceof FileMessage) {
                    content.setText("[文件]");
                }else if (userBean.getLatestMessage() instanceof InformationNotificationMessage) {
                    content.setText("[位置共享]");

                }
            }

            // The badge appears only for a positive count: 3 shows "3", and 0 hides it. Appending
            // "" passes a String, so setText does not treat the count as a resource id.
            if(userBean.getUnreadMessageCount()>0){
                unReadCount.setVisibility(View.VISIBLE);
                unReadCount.setText(userBean.getUnreadMessageCount()+"");
            }else{
                unReadCount.setVisibility(View.GONE);
            }


            // The time is shown only for positive timestamps; 0 hides the field.
            if(itemBean.getMessagetime()>0){
                msgTime.setText(UIUtils.getTimeString(itemBean.getMessagetime()));
                msgTime.setVisibility(View.VISIBLE);
            } else msgTime.setVisibility(View.GONE);

            // The position name goes into the name view and is hidden when empty, so an old value
            // never shows through.
            if (!TextUtils.isEmpty(userBean.getPositionName())) {
                name.setText(userBean.getPositionName());
                name.setVisibility(View.VISIBLE);
            } else name.setVisibility(View.GONE);


        } else {
            title.setText("");
            logo.setImageDrawable(null);
            content.setText("");
            unReadCount.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            msgTime.setVisibility(View.GONE);
        }
    }




    /**
     * 设置Notice数据
     * @param holder
     * @param itemBean
     */

    private void setNotice(RecycleViewHolder holder, ChatListItemBean itemBean){

        ImageView logo = holder.getItemView(R.id.itemChatLogo);
        TextView title = holder.getItemView(R.id.itemChatTitle);
        TextView content = holder.getItemView(R.id.itemChatContent);
        TextView name = holder.getItemView(R.id.itemChatName);
        TextView msgTime = holder.getItemView(R.id.itemChatTime);


        TextView unReadCount = holder.getItemView(R.id.itemChatMsgCount);

        // Notice rows show fixed text and hide the time and badge; no item data is read.
        unReadCount.setVisibility(View.GONE);
        // Fixed icon and strings; itemBean is not used.
        logo.setImageResource(R.mipmap.chat_new_notice);
        title.setText("通知");
        content.setText("找楼盘就上舒小壳");
        name.setText("系统通知");
        name.setVisibility(View.VISIBLE);
        msgTime.setVisibility(View.GONE);

    }



    /**
     * 设置Publish数据
     * @param holder
     * @param itemBean
     */
    private void setPublish(RecycleViewHolder holder,ChatListItemBean itemBean){

        ImageView logo = holder.getItemView(R.id.itemChatLogo);
        TextView title = holder.getItemView(R.id.itemChatTitle);
        TextView content = holder.getItemView(R.id.itemChatContent);
        TextView msgTime = holder.getItemView(R.id.itemChatTime);


        TextView name = holder.getItemView(R.id.itemChatName);
        TextView unReadCount = holder.getItemView(R.id.itemChatMsgCount);
        // These views are hidden so a holder reused from a chat row does not keep its badge, time
        // or name.
        name.setVisibility(View.GONE);
        unReadCount.setVisibility(View.GONE);
        msgTime.setVisibility(View.GONE);

        logo.setImageResource(R.mipmap.chat_new_push);
        // getChatAllBean() is dereferenced without a check, so publish items must carry it. The
        // count is concatenated as text, for example 5 followed by the fixed suffix.
        title.setText(itemBean.getChatAllBean().getPublishPropertyName()+" 发布了新楼盘");
        content.setText(itemBean.getChatAllBean().getPublishPropertyNum()+"位物业公司新发布");

    }


    private void setLookPerson(RecycleViewHolder holder,ChatListItemBean itemBean){

        ImageView logo = holder.getItemView(R.id.itemChatLogo);
        TextView title = holder.getItemView(R.id.itemChatTitle);
        TextView content = holder.getItemView(R.id.itemChatContent);
        TextView msgTime = holder.getItemView(R.id.itemChatTime);
        TextView lookCount = holder.getItemView(R.id.itemChatMsgCount);

        // The badge view is shared with chat rows, where it shows unread counts, so it is hidden
        // here, as are the name and time.
        lookCount.setVisibility(View.GONE);
        holder.getItemView(R.id.itemChatName).setVisibility(View.GONE);
        msgTime.setVisibility(View.GONE);

        logo.setImageResource(R.mipmap.chat_new_see);
        // Like publish rows, "look" items must carry a non-null getChatAllBean().
        title.setText(itemBean.getChatAllBean().getLookCompanyName()+" 查看了您");
        content.setText(itemBean.getChatAllBean().getLookCompanyNum()+"位物业公司查看");



    }


    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor must receive a non-null list.
        return mChatListItemList.size();
    }


    /**
     * Passing null turns row taps into no-ops.
     */
    public void setListOnclickLister(ListOnClickListener mlister){
        this.mlister=mlister;
    }

}
