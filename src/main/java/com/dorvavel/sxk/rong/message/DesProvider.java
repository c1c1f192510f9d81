/*
 * Renders a DesMsg in a chat by parsing its JSON content into a DisrButorDetaiBean on each bind
 * and each tap. bindView fills a MsgCardView with the logo, company name, description and chat
 * user name. onItemClick copies the company id and chat user id into a new DistributorlistBean and
 * posts it on the default EventBus. Empty content, or a company without an id on tap, is ignored,
 * and the conversation summary is always [经销商].
 */
package com.dorvavel.sxk.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.event.RongMessageEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws a DesMsg as the dealer's company card; a tap opens the company (RongMessageEvent type 1).
 */
@ProviderTag(messageContent = DesMsg.class)
public class DesProvider extends IContainerItemProvider.MessageProvider<DesMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new MsgCardView(context);
    }

    @Override
    public void bindView(View v, int position, DesMsg content, UIMessage message) {
        DisrButorDetaiBean company = parse(content);
        if (company == null) return;
        ((MsgCardView) v).show(company.getCompanyLogo(), company.getCompanyName(),
                company.getCompanyDesc(), company.getChatUserName());
    }

    @Override
    public Spannable getContentSummary(DesMsg data) {
        return new SpannableString("[经销商]");
    }

    @Override
    public void onItemClick(View view, int position, DesMsg content, UIMessage message) {
        DisrButorDetaiBean company = parse(content);
        if (company == null || TextUtils.isEmpty(company.getId())) return;
        // Only the id and chat id are set on this new bean before it is posted.
        DistributorlistBean bean = new DistributorlistBean();
        bean.setId(company.getId());
        bean.setChatId(company.getChatUserId());
        EventBus.getDefault().post(new RongMessageEvent(1, bean));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return null without calling GsonUtils.
     */
    private static DisrButorDetaiBean parse(DesMsg content) {
        return TextUtils.isEmpty(content.getContent()) ? null
                : GsonUtils.fromJson(content.getContent(), DisrButorDetaiBean.class);
    }
}
