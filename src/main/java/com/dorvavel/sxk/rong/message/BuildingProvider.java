/*
 * Renders a BuildingMsg in a chat by parsing its JSON content into a NewHousesBean each time the
 * message is bound or tapped. bindView fills a MsgCardView with the image, the name, the apartment
 * types or area name, and the company name. onItemClick posts the house id on the default EventBus
 * for a subscriber to handle. Empty content is skipped in both places, and the conversation
 * summary is always the fixed text [楼盘信息].
 */
package com.dorvavel.sxk.rong.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.event.RongMessageEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws a BuildingMsg as a house card; a tap opens the house (RongMessageEvent type 2).
 */
@ProviderTag(messageContent = BuildingMsg.class)
public class BuildingProvider extends IContainerItemProvider.MessageProvider<BuildingMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new MsgCardView(context);
    }

    @Override
    public void bindView(View v, int position, BuildingMsg content, UIMessage message) {
        NewHousesBean house = parse(content);
        if (house == null) return;
        // Example: apartments "一室Σ两室" show as "一室、两室". When the apartments are empty, the area
        // name is shown in their place.
        String apartments = house.getHouseApartmentContent();
        ((MsgCardView) v).show(house.getHouseImage(), house.getHouseName(),
                TextUtils.isEmpty(apartments) ? house.getAreaname() : apartments.replace("Σ", "、"),
                house.getCompanyName());
    }

    @Override
    public Spannable getContentSummary(BuildingMsg data) {
        return new SpannableString("[楼盘信息]");
    }

    @Override
    public void onItemClick(View view, int position, BuildingMsg content, UIMessage message) {
        NewHousesBean house = parse(content);
        // A tap is reported only when the parsed house has a non-empty id.
        if (house != null && !TextUtils.isEmpty(house.getHouseId())) {
            EventBus.getDefault().post(new RongMessageEvent(2, house.getHouseId()));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return null without calling GsonUtils.
     */
    private static NewHousesBean parse(BuildingMsg content) {
        return TextUtils.isEmpty(content.getContent()) ? null
                : GsonUtils.fromJson(content.getContent(), NewHousesBean.class);
    }
}
