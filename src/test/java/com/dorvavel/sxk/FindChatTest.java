/*
 * Robolectric tests that start the app for a saved phone session, or with no session, and drive
 * the 商学院 columns, article details, the chat list, the interact lists, conversations and the
 * message centre through the Host helper. Each test waits for a screen, finds its fragment by
 * searching the fragment tree, lays out RecyclerViews or builds ListView rows to read their texts,
 * and compares them with rows in host.backend. Some tests add rows to backend tables and remove
 * them again in a finally block, so later tests see the same data. Incoming chat messages are
 * produced by chatFrom, which connects as another user, sends, and then reconnects the session
 * user.
 */
package com.dorvavel.sxk;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.chat.ChatMainActivity;
import com.dorvavel.sxk.activity.chat.ChatSettingActivity;
import com.dorvavel.sxk.activity.distrbutor.ChoiceHouseActivity;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.find.FindDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MessageCenterActivity;
import com.dorvavel.sxk.activity.user.MyMessageActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.custom.dialog.ChatAnswerDialog;
import com.dorvavel.sxk.event.ChatQuestionEvent;
import com.dorvavel.sxk.fragment.ChatFragment;
import com.dorvavel.sxk.fragment.ChatViewPagerFragment;
import com.dorvavel.sxk.fragment.FindListFragment;
import com.dorvavel.sxk.fragment.InteractFragment;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.rong.message.DesMsg;
import com.dorvavel.sxk.rong.message.HelloMsg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

import backend.Backend;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import static backend.Backend.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 商学院 tab, articles and comments, the chat list, interact, conversations, messages. */
@RunWith(RobolectricTestRunner.class)
public class FindChatTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the next test does not
     * start on the screens of the last Host.
     */
    @After
    public void closeScreens() {
        Host.closeLast();
    }

    /** The app as the launcher opens it for a saved session, on its home screen. */
    private static Host home(String phone) {
        // granted() and session(phone) are chained before start(), so the session exists when the
        // launcher activity first runs.
        Host host = new Host().granted().session(phone).start();
        // The home screen depends on the account. For example, 13800000002 ends on
        // DealerMainActivity (see chatSettingsShowItsSwitches), so both home classes are accepted
        // here.
        host.await(() -> host.current() instanceof MainActivity || host.current() instanceof DealerMainActivity);
        return host;
    }

    private static Host discover(String phone) {
        return home(phone).tab("商学院");
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(Host host, Class<F> type, Predicate<F> test) {
        // The current activity must be a FragmentActivity, or the cast fails. The assertion
        // message includes host.describe(), so a failing search shows what was on screen.
        F f = find(((FragmentActivity) host.current()).getSupportFragmentManager().getFragments(), type, test);
        assertNotNull("no " + type.getSimpleName() + " on " + host.describe(), f);
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(List<Fragment> list, Class<F> type, Predicate<F> test) {
        // Depth-first search: each fragment is tested before its children, and the first match in
        // manager order wins. If nothing matches, the method returns null.
        for (Fragment f : list) {
            if (type.isInstance(f) && test.test((F) f)) {
                return (F) f;
            }
            // Child managers are read only for added fragments, because AndroidX throws when
            // getChildFragmentManager is called on a fragment that is not attached.
            F inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, test) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static <V extends View> V in(Fragment f, int id) {
        // getView() is null until the fragment has created its view, so callers must locate
        // fragments only after their screen is shown.
        return f.getView().findViewById(id);
    }

    /** The list of a 商学院 column (0 行业资讯 … 3 线下活动). */
    private static FindListFragment column(Host host, int n) {
        // Columns are matched by the "intent_type" argument, not by position. Column 3 lists
        // articles whose backend columnType is 4, as the paging test shows.
        return fragment(host, FindListFragment.class, f -> f.getArguments().getInt("intent_type") == n);
    }

    private static RecyclerView interact(Host host, int type) {
        // Interact lists are told apart by their "type" argument. Type 1 is the viewed-me list for
        // the property user. Type 2 is new companies for that user and new buildings for a dealer.
        return in(fragment(host, InteractFragment.class, f -> f.getArguments().getInt("type") == type), R.id.chatConcat);
    }

    private static int rows(Host host, RecyclerView rv, int atLeast) {
        // This waits until the adapter exists and has at least atLeast rows, then returns the real
        // count. An equality assert on the result therefore also catches extra rows.
        host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
        return rv.getAdapter().getItemCount();
    }

    private static String row(RecyclerView rv, int n) {
        // The view is laid out at 1080 px wide and up to four screens tall, so rows further down
        // get bound view holders. findViewHolderForAdapterPosition returns null for rows that were
        // never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        // Host.texts writes one line per text view, such as "tv_commentsize: 2". The asserts match
        // against these lines.
        Host.texts(rv.findViewHolderForAdapterPosition(n).itemView, out, "");
        return out.toString();
    }

    private static void tapRow(Host host, RecyclerView rv, int n) {
        // It waits for n + 1 rows and lays out through row() before clicking, because the holder
        // for position n only exists after a layout.
        rows(host, rv, n + 1);
        row(rv, n);
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        host.settle();
    }

    private static int pages(View banner) {
        // The banner's first child must be its ViewPager. If no adapter is set yet, the page count
        // is 0.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static String text(Host host, int id) {
        return host.<TextView>view(id).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonArray relations(Host host, String article, String type, String user) {
        // The type values are "2" for a like and "1" for a comment, as the detail tests show. u2
        // is the session user of 13800000002.
        return host.backend.filter("articleRelations", r -> s(r, "articleId").equals(article)
                && s(r, "type").equals(type) && s(r, "UserId").equals(user));
    }

    /** The chat list row (position in rc_list) of the conversation with a user, or -1. */
    private static int conversation(Host host, String userId) {
        ListView list = host.view(R.id.rc_list);
        // Only UIConversation items are compared. The method returns -1 when no row belongs to
        // userId, so callers wait for an index before using it.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof UIConversation && ((UIConversation) item).getConversationTargetId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    private static String conversationRow(Host host, String userId) {
        ListView list = host.view(R.id.rc_list);
        StringBuilder out = new StringBuilder();
        // A new row view is built with a null convertView, so the text reflects the current
        // adapter data. The target must already be in the list, or the index passed in is -1.
        Host.texts(list.getAdapter().getView(conversation(host, userId), null, list), out, "");
        return out.toString();
    }

    /** Another phone, logged in as phone, sends to the session user; it comes in as the user's chat reconnects. */
    private static void chatFrom(Host host, String phone, MessageContent content) {
        // The token of the session user is kept so the session can be restored after sending as
        // someone else.
        String me = BaseApplication.getmUser().getRongYunToken();
        // The callbacks ignore results, so a failed connect or send shows only as an assert on the
        // chat list that never becomes true.
        RongIMClient.ConnectCallback none = new RongIMClient.ConnectCallback() {
            public void onSuccess(String s) {
            }

            public void onError(RongIMClient.ErrorCode e) {
            }

            public void onTokenIncorrect() {
            }
        };
        // The sender's token is looked up in the backend users table by the Mobile column.
        RongIMClient.connect(s(host.backend.find("users", "Mobile", phone), "RongYunToken"), none);
        // The receiver id is the session token with its first five characters dropped. The message
        // is a private one with an empty push text.
        RongIMClient.getInstance().sendMessage(Message.obtain(me.substring(5), Conversation.ConversationType.PRIVATE,
                content), "", null, new IRongCallback.ISendMessageCallback() {
            public void onAttached(Message m) {
            }

            public void onSuccess(Message m) {
            }

            public void onError(Message m, RongIMClient.ErrorCode e) {
            }
        });
        // Reconnecting the session user must come after the send. Otherwise the session user would
        // not be the one connected when the message arrives.
        RongIM.connect(me, none);
        host.settle();
    }

    /** The four columns, the banner of the first, paging and refresh; a course opens after the checks. */
    @Test
    public void discoverColumnsBannerPagingAndCourse() {
        Host host = discover("13800000002");
        FindListFragment news = column(host, 0);
        RecyclerView list = in(news, R.id.recyclerview_findlist);
        // The 行业资讯 column starts with two seeded rows. The first row is the article with two
        // comments.
        assertEquals(2, rows(host, list, 2));
        assertTrue(row(list, 0).contains("2024年精装楼盘配套市场观察") && row(list, 0).contains("tv_commentsize: 2"));
        // Only the first column shows the rl_cb banner. It has two pages, and column 1 hides it.
        assertEquals(View.VISIBLE, in(news, R.id.rl_cb).getVisibility());
        assertTrue(host.await(() -> pages(in(news, R.id.id_cb)) == 2));
        assertEquals(View.GONE, in(column(host, 1), R.id.rl_cb).getVisibility());

        // 线下活动 with 21 rows of this test's own: pages of 20, refresh starts again from page 1
        host.tap("线下活动");
        FindListFragment events = column(host, 3);
        RecyclerView eventList = in(events, R.id.recyclerview_findlist);
        // Column 3 holds one seeded event before the 21 test rows are added.
        assertEquals(1, rows(host, eventList, 1));
        JsonArray articles = host.backend.table("articles");
        for (int i = 0; i < 21; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", "paging" + i);
            a.addProperty("columnType", 4);
            a.addProperty("title", "交流会" + i);
            a.add("imageUrl", new JsonArray());
            a.addProperty("browseCount", 0);
            // The seconds run from 10 to 30 (i = 0 gives "10:00:10", i = 20 gives "10:00:30"), so
            // every time keeps two digits.
            a.addProperty("createDateTime", "2025-01-01 10:00:" + (10 + i));
            articles.add(a);
        }
        SmartRefreshLayout refresh = in(events, R.id.refreshLayout);
        // The finally block removes the paging rows even when an assert fails, so other tests see
        // the seeded table.
        try {
            refresh.autoRefresh();
            // The first page holds 20 rows. Loading more brings the 21st test row plus the seeded
            // event, for 22. Position 21 is the seeded event, which carries its own time text.
            assertTrue(host.await(() -> eventList.getAdapter().getItemCount() == 20));
            refresh.autoLoadMore();
            assertTrue(host.await(() -> eventList.getAdapter().getItemCount() == 22));
            assertTrue(row(eventList, 21).contains("时间：2024-12-20 14:00"));
        } finally {
            // The loop walks backwards because removing an element shifts the indices of the ones
            // after it.
            for (int i = articles.size() - 1; i >= 0; i--) {
                if (s(articles.get(i).getAsJsonObject(), "id").startsWith("paging")) {
                    articles.remove(i);
                }
            }
        }
        refresh.autoRefresh();
        // After the rows are removed, a refresh must show one row again. This proves refresh
        // reloads page 1 instead of appending to the list.
        assertTrue(host.await(() -> eventList.getAdapter().getItemCount() == 1));

        host.tap("在线课堂");
        tapRow(host, in(column(host, 2), R.id.recyclerview_findlist), 0);
        FindDetailActivity detail = host.awaitScreen(FindDetailActivity.class);
        // The first course row opens the detail with article id f5.
        assertEquals("f5", detail.getIntent().getStringExtra("intent_data"));
    }

    /** An article with its pictures and like, a video with the player, sharing through Umeng. */
    @Test
    public void articleAndVideoDetailLikeAndShare() {
        Host host = discover("13800000002");
        tapRow(host, in(column(host, 0), R.id.recyclerview_findlist), 0);
        FindDetailActivity detail = host.awaitScreen(FindDetailActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_title).equals("2024年精装楼盘配套市场观察")));
        // The article body is checked through the WebView shadow's last loadDataWithBaseURL call,
        // because Robolectric does not render HTML.
        assertTrue(shadowOf(detail.<WebView>findViewById(R.id.mwebview)).getLastLoadDataWithBaseURL().data.contains("精装交付比例"));
        // This article's picture banner has three pages, and it starts with one like and two
        // comments.
        assertEquals(3, pages(host.view(R.id.id_cb)));
        assertEquals("1", text(host, R.id.tv_zansize));
        assertEquals("2", text(host, R.id.tv_commentcount));

        // Liking adds one type "2" relation for f1 and u2 and raises the count from 1 to 2. A
        // second tap removes the relation and lowers the count back to 1.
        host.tap(R.id.lin_zan);
        assertTrue(host.await(() -> text(host, R.id.tv_zansize).equals("2")));
        assertEquals(1, relations(host, "f1", "2", "u2").size());
        host.tap(R.id.lin_zan);
        assertTrue(host.await(() -> text(host, R.id.tv_zansize).equals("1")));
        assertEquals(0, relations(host, "f1", "2", "u2").size());

        // The share board must list 微信, 朋友圈 and QQ空间. Choosing 微信 must close it without leaving
        // any dialog.
        host.tap(R.id.tv_rightdata);
        String board = host.describe();
        assertTrue(board.contains("微信") && board.contains("朋友圈") && board.contains("QQ空间"));
        host.choose("微信");
        assertNull(Host.dialog());

        host.back().tap("名人堂");
        // Row 1 of 名人堂 is a video. Its detail shows the player and a ▶ control, and hides the
        // picture banner.
        tapRow(host, in(column(host, 1), R.id.recyclerview_findlist), 1);
        host.awaitScreen(FindDetailActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_title).startsWith("名人堂｜")));
        assertEquals(View.VISIBLE, host.view(R.id.detail_player).getVisibility());
        assertEquals(View.GONE, host.view(R.id.id_cb).getVisibility());
        assertTrue(host.describe().contains("▶"));
    }

    /** The comments of an article; a new one shows at once, a like in the dialog reaches the detail. */
    @Test
    public void commentsAddAndLikeSyncToDetail() {
        Host host = discover("13800000002");
        // The finally block removes every f2 relation, both comment and like, so the article's
        // counts start at zero in every run.
        try {
            tapRow(host, in(column(host, 0), R.id.recyclerview_findlist), 1);
            host.awaitScreen(FindDetailActivity.class);
            host.await(() -> text(host, R.id.tv_title).equals("物业招商合作的五个常见问题"));
            host.tap(R.id.tv_comment);
            assertEquals("0条评论", text(host, R.id.tv_commentsize));
            // The input has spaces on both sides. The row, the count and the stored content all
            // expect the trimmed text "保证金一般多少？".
            host.type(R.id.edi_inputdata, "  保证金一般多少？ ");
            host.tap(R.id.tv_addcomment);
            RecyclerView comments = host.view(R.id.recyclerview_comment);
            assertEquals(1, rows(host, comments, 1));
            // The comment row shows the author's name as 经销商.
            assertTrue(row(comments, 0).contains("tv_name: 经销商") && row(comments, 0).contains("保证金一般多少？"));
            assertEquals("1条评论", text(host, R.id.tv_commentsize));
            assertEquals("保证金一般多少？", s(relations(host, "f2", "1", "u2").get(0).getAsJsonObject(), "content"));

            // The like is tapped inside the comment dialog. It must store a type "2" relation and
            // show 1 in the dialog.
            host.tap(R.id.lin_zan);
            assertTrue(host.await(() -> text(host, R.id.tv_zansize).equals("1")));
            assertEquals(1, relations(host, "f2", "2", "u2").size());
            host.back();
            // After going back, the detail's own counts must show one like and one comment without
            // being reopened.
            assertEquals("1", text(host, R.id.tv_zansize));
            assertEquals("1", text(host, R.id.tv_commentcount));
        } finally {
            JsonArray all = host.backend.table("articleRelations");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (s(all.get(i).getAsJsonObject(), "articleId").equals("f2")) {
                    all.remove(i);
                }
            }
        }
    }

    /** The property user's chat list: header counts, a conversation named by the server, unread, notices. */
    @Test
    public void chatListHeaderConversationsAndNotice() {
        // 13800000099 is the property user, whose chat list has the header rows.
        Host host = home("13800000099");
        // New companies are those of type 2 created on or after the backend's newCompaniesSince
        // value. The dates are compared as strings, which keeps time order only while they share
        // one format.
        JsonArray news = host.backend.filter("companies", c -> c.get("type").getAsInt() == 2
                && s(c, "createDateTime").compareTo(s(host.backend.db, "newCompaniesSince")) >= 0);
        // news.get(0) needs at least one new company in the seed data. The loop's strict ">" keeps
        // the earlier company when two share a time.
        JsonObject newest = news.get(0).getAsJsonObject();
        for (JsonElement c : news) {
            newest = s(c.getAsJsonObject(), "createDateTime").compareTo(s(newest, "createDateTime")) > 0 ? c.getAsJsonObject() : newest;
        }
        String name = s(newest, "companyName");
        View header = host.view(R.id.newHouse);
        assertTrue(host.await(() -> text(header, R.id.itemChatTitle).equals(name + " 新入驻")));
        // The header content is the count followed by 位新商家. For example, 3 new companies give
        // "3位新商家".
        assertEquals(news.size() + "位新商家", text(header, R.id.itemChatContent));
        View see = host.view(R.id.seeYou);
        assertEquals(View.VISIBLE, see.getVisibility());
        assertEquals("绿洲装饰工程有限公司 查看了您", text(see, R.id.itemChatTitle));
        assertEquals("2位商家查看", text(see, R.id.itemChatContent));

        // 13800000006 is u6. The row must show the name 周岚, which comes from the server.
        chatFrom(host, "13800000006", TextMessage.obtain("想了解徐汇滨江府的软装需求"));
        assertTrue(host.await(() -> conversation(host, "u6") > 0 && conversationRow(host, "u6").contains("周岚")));
        String row = conversationRow(host, "u6");
        // The row text must end with the unread count line ": 1", and the portrait URI must be
        // built from the backend url plus img/u6.png.
        assertTrue(row, row.contains("想了解徐汇滨江府的软装需求") && row.endsWith(": 1\n"));
        assertEquals(host.backend.url + "img/u6.png", RongUserInfoManager.getInstance().getUserInfo("u6").getPortraitUri().toString());
        host.item(R.id.rc_list, conversation(host, "u6"));
        // The conversation target is read from the intent's data URI query parameter, not from an
        // extra.
        assertEquals("u6", host.awaitScreen(ChatMainActivity.class).getIntent().getData().getQueryParameter("targetId"));
        host.back();
        // After the conversation is read and closed, the unread line of 1 must be gone.
        assertTrue(host.await(() -> !conversationRow(host, "u6").endsWith(": 1\n")));

        // seeYou switches the outer chat pager to page 1 and the inner type-1 pager to page 0.
        // newHouse moves the inner pager to page 1 only.
        host.tap(R.id.seeYou);
        ViewPager inner = in(fragment(host, ChatViewPagerFragment.class, f -> f.getArguments().getInt("type") == 1), R.id.chatViewPager);
        ViewPager outer = in(fragment(host, ChatFragment.class, f -> true), R.id.chatViewPager);
        assertEquals(1, outer.getCurrentItem());
        assertEquals(0, inner.getCurrentItem());
        host.tap(R.id.newHouse);
        assertEquals(1, inner.getCurrentItem());
        host.tap(R.id.notice);
        assertNotNull(host.awaitScreen(MessageCenterActivity.class));
    }

    /** Viewed-me and new companies for the property user, new buildings for a dealer, each opening its detail. */
    @Test
    public void interactListsOpenTheirDetails() {
        Host host = home("13800000099");
        RecyclerView looked = interact(host, 1);
        // The viewed-me list holds two companies. Its first row is c1, whose contact line reads
        // 经销商·销售经理.
        assertEquals(2, rows(host, looked, 2));
        assertTrue(row(looked, 0).contains("interactContact: 经销商·销售经理"));
        tapRow(host, looked, 0);
        DisrButorDetailActivity company = host.awaitScreen(DisrButorDetailActivity.class);
        assertEquals("c1", ((DistributorlistBean) company.getIntent().getSerializableExtra("intent_data")).getId());
        host.back();
        RecyclerView fresh = interact(host, 2);
        rows(host, fresh, 1);
        tapRow(host, fresh, 0);
        // For the new-companies list, the test does not fix which company comes first. It reads
        // the opened id and checks the row's name against the backend.
        String id = ((DistributorlistBean) host.awaitScreen(DisrButorDetailActivity.class).getIntent().getSerializableExtra("intent_data")).getId();
        assertTrue(row(fresh, 0).contains("tv_titlename: " + s(host.backend.find("companies", "id", id), "companyName")));

        // The property host is closed before a dealer host starts, because each Host runs its own
        // session.
        host.close();
        Host dealer = home("13800000002");
        RecyclerView houses = interact(dealer, 2);
        rows(dealer, houses, 1);
        String first = row(houses, 0);
        tapRow(dealer, houses, 0);
        HouseDetailActivity house = dealer.awaitScreen(HouseDetailActivity.class);
        String houseId = house.getIntent().getStringExtra("intent_data");
        // For a dealer, type 2 lists buildings. The first row's title must match the backend
        // houseName of the house that was opened.
        assertTrue(first.contains("interactTitle: " + s(dealer.backend.find("houses", "houseId", houseId), "houseName")));
    }

    /** A property user chats with a dealer: the partner from the server, text, an invitation, dial, WeChat. */
    @Test
    public void conversationSendsTextInvitationAndContacts() {
        Host host = home("13800000099");
        // The first viewed-me row is company c1. Its detail must finish loading its name before
        // btn_tailknow is tapped.
        tapRow(host, interact(host, 1), 0);
        host.awaitScreen(DisrButorDetailActivity.class);
        host.await(() -> text(host, R.id.tv_name).length() > 0);
        host.tap(R.id.btn_tailknow);
        host.awaitScreen(ChatMainActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_titlename).equals("绿洲装饰工程有限公司")));
        assertEquals("经销商·销售经理", text(host, R.id.tv_titlejob));
        // The property user's action is 发邀请, while a dealer sees 发简介 (see whoSeesWhichAction).
        assertEquals("发邀请", text(host, R.id.chatDetailDescribeTitle));

        // Messages are counted before and after sending, so the assert holds whatever history this
        // conversation already has from earlier tests.
        int texts = count(messages(host), "您好，欢迎来看云间星苑\n");
        host.type(R.id.rc_edit_text, "您好，欢迎来看云间星苑");
        host.tap(R.id.rc_send_toggle);
        assertTrue(host.await(() -> count(messages(host), "您好，欢迎来看云间星苑\n") == texts + 1));

        // Invitation cards end in the sending company's name, so their rows are counted by that
        // suffix.
        int cards = count(messages(host), " | 滨江物业服务有限公司\n");
        host.tap(R.id.chatDetailDescribe);
        host.awaitScreen(ChoiceHouseActivity.class);
        RecyclerView houses = host.view(R.id.recyclerview_houslist);
        rows(host, houses, 1);
        // The first house's name is read before it is chosen, so the new card can be matched to
        // it.
        String name = text(houses.findViewHolderForAdapterPosition(0).itemView, R.id.tv_housename);
        host.item(R.id.recyclerview_houslist, 0).tap(R.id.btn_submitdata);
        host.awaitScreen(ChatMainActivity.class);
        assertTrue(host.await(() -> count(messages(host), " | 滨江物业服务有限公司\n") == cards + 1));
        assertTrue(messages(host).contains(name + " | "));

        host.tap(R.id.chatDetailPhone).tap("立即拨打");
        // Dialing must emit an intent to tel:13800000002, the dealer's phone. It is the last
        // intent recorded in host.outside.
        assertEquals("tel:13800000002", host.outside.get(host.outside.size() - 1).getData().toString());
        host.tap(R.id.chatDetailWx).tap("复制并打开微信");
        // The WeChat action copies lvzhou_wang to the clipboard before trying to open WeChat. The
        // failure toast is expected here.
        assertEquals("lvzhou_wang", ((ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("打开微信失败！请检查是否安装微信。", Host.toast());
        host.tap(R.id.image_return_back);
        assertTrue(host.await(() -> host.current() instanceof DisrButorDetailActivity));
    }

    /** The question and answer dialogs, as ChatMain shows them (nothing in the app triggers them). */
    @Test
    public void questionAndAnswerDialogsSendTheChosenText() {
        Host host = home("13800000002");
        // The dealer needs a conversation with u5 (13800000005) before ChatMainActivity can be
        // opened from the list.
        chatFrom(host, "13800000005", TextMessage.obtain("你好"));
        host.await(() -> conversation(host, "u5") > 0);
        host.item(R.id.rc_list, conversation(host, "u5"));
        ChatMainActivity chat = host.awaitScreen(ChatMainActivity.class);
        // Posting ChatQuestionEvent(1) on the default EventBus makes the open chat show the
        // question dialog.
        EventBus.getDefault().post(new ChatQuestionEvent(1));
        host.settle();
        RecyclerView questions = host.view(R.id.chatDialogContent);
        assertEquals(2, rows(host, questions, 2));
        // Confirming with no choice made keeps the dialog open with a toast. Choosing row 0 sends
        // that question as a text message and closes the dialog.
        host.tap(R.id.chatDialogOk);
        assertEquals("请选择您需要提问的问题!", Host.toast());
        host.item(R.id.chatDialogContent, 0).tap(R.id.chatDialogOk);
        assertTrue(host.await(() -> Host.dialog() == null && latest(host).equals("贵公司主营哪些品类？")));

        // A type 1 answer offers three choices. Choosing row 1 sends the question, a blank line,
        // and the choice.
        answer(host, chat, "q1", 1, "贵公司主营哪些品类？");
        assertEquals(3, rows(host, host.view(R.id.chatDialogContent), 3));
        host.tap(R.id.chatDialogOk);
        assertEquals("请选择您需要回答的答案!", Host.toast());
        host.item(R.id.chatDialogContent, 1).tap(R.id.chatDialogOk);
        assertTrue(host.await(() -> latest(host).equals("贵公司主营哪些品类？\n\n软装配饰")));

        // A type 2 answer asks for an amount in 万元. An empty amount is refused, and "50" is sent
        // as "50万元" after the question.
        answer(host, chat, "q2", 2, "贵公司单个楼盘的承接预算是多少？");
        assertTrue(host.await(() -> text(host, R.id.chatDialogUnit).equals("万元")));
        host.tap(R.id.chatDialogOk);
        assertEquals("请输入金额!", Host.toast());
        host.type(R.id.chatDialogAnswerMoney, "50").tap(R.id.chatDialogOk);
        assertTrue(host.await(() -> latest(host).equals("贵公司单个楼盘的承接预算是多少？\n\n50万元")));
    }

    private static void answer(Host host, ChatMainActivity chat, String id, int type, String question) {
        // Every setter runs before show(), and the target is fixed to u5, the conversation that
        // the question test opens.
        ChatAnswerDialog dialog = new ChatAnswerDialog();
        dialog.setTargetId("u5");
        dialog.setQuestion(id);
        dialog.setQuestionType(type);
        dialog.setQuestionContent(question);
        dialog.show(chat.getSupportFragmentManager(), "answer");
        host.settle();
    }

    /** The rows of the open conversation, one line each. */
    private static String messages(Host host) {
        ListView list = host.view(R.id.rc_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            Host.texts(list.getAdapter().getView(i, null, list), row, "");
            // Each row's lines are joined with " | " and the "-: " labels of unnamed views are
            // removed. For example, a building card becomes "云间星苑 | 浦东新区 | 滨江物业服务有限公司".
            out.append(row.toString().trim().replace("\n", " | ").replace("-: ", "")).append('\n');
        }
        return out.toString();
    }

    private static int count(String all, String part) {
        // Pattern.quote is needed because parts such as " | 滨江物业服务有限公司" contain a regex "|". The
        // -1 limit keeps trailing empty strings, so a match at the very end is counted: "a\nb\n"
        // split on "\n" gives 3 parts, so 2 matches.
        return all.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Taps the message card (or text) of the open conversation that shows this text. */
    private static void tapMessage(Host host, String text) {
        ListView list = host.view(R.id.rc_list);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built new from the adapter, and the first row that has a view containing
            // the text is used.
            View row = list.getAdapter().getView(i, null, list);
            List<View> found = new java.util.ArrayList<>();
            row.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                View v = found.get(0);
                // The walk goes up from the matching text view to the nearest ancestor with a
                // click listener, because the card container, not the text, handles the tap.
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                host.settle();
                return;
            }
        }
        // If no row contains the text, the test fails here instead of tapping nothing.
        throw new AssertionError("no message " + text);
    }

    /** The text of the latest message of the open conversation. */
    private static String latest(Host host) {
        ListView list = host.view(R.id.rc_list);
        // The last adapter item must be a UIMessage, or the cast fails. Content that is not text
        // gives "".
        Object m = list.getAdapter().getItem(list.getCount() - 1);
        MessageContent c = ((io.rong.imkit.model.UIMessage) m).getContent();
        return c instanceof TextMessage ? ((TextMessage) c).getContent() : "";
    }

    /** The chat settings screen, which reads no extras. */
    @Test
    public void chatSettingsShowItsSwitches() {
        // The settings screen is opened directly by class name with no extras, and going back must
        // land on the dealer home.
        Host host = home("13800000002").open(".activity.chat.ChatSettingActivity", null);
        assertNotNull(host.current(ChatSettingActivity.class));
        assertEquals("聊天设置", text(host, R.id.tv_titlename));
        assertNotNull(host.view(R.id.chatSettingBlackListSwitchView));
        host.tap(R.id.image_return_back);
        assertTrue(host.current() instanceof DealerMainActivity);
    }

    /** The message centre's counts and its two lists; a building message opens its house. */
    @Test
    public void messageCentreCountsListsAndOpensHouse() {
        Host host = home("13800000002");
        host.tap(R.id.notice);
        host.awaitScreen(MessageCenterActivity.class);
        // For the dealer, the centre shows two system messages and one building message.
        assertTrue(host.await(() -> text(host, R.id.tv_cout1).equals("您有2条消息")));
        assertEquals("您有1条消息", text(host, R.id.tv_cont2));
        host.tap(R.id.lin_1);
        host.awaitScreen(MyMessageActivity.class);
        assertEquals("系统消息", text(host, R.id.tv_titlename));
        RecyclerView list = host.view(R.id.recyclerview_comment);
        assertEquals(2, rows(host, list, 2));
        assertTrue(row(list, 0).contains("您的公司资料已审核通过。"));
        // Tapping a system message must leave the user on MyMessageActivity. Tapping the building
        // message opens house h3.
        host.item(R.id.recyclerview_comment, 0);
        assertTrue(host.current() instanceof MyMessageActivity);
        host.back().tap(R.id.lin_2);
        assertEquals("楼盘消息", text(host, R.id.tv_titlename));
        RecyclerView houses = host.view(R.id.recyclerview_comment);
        rows(host, houses, 1);
        host.item(R.id.recyclerview_comment, 0);
        assertEquals("h3", host.awaitScreen(HouseDetailActivity.class).getIntent().getStringExtra("intent_data"));
    }

    /** Rule: each message type shows in the chat list by its summary and in the conversation by its card. */
    @Test
    public void messageTypesShownInTheLists() {
        Host host = home("13800000099");
        BuildingMsg house = new BuildingMsg();
        // The custom messages carry their fields as a JSON string in their content. The cards are
        // later read back from these fields.
        house.setContent("{\"houseId\":\"h3\",\"houseName\":\"云间星苑\",\"areaname\":\"浦东新区\",\"companyName\":\"滨江物业服务有限公司\"}");
        DesMsg company = new DesMsg();
        company.setContent("{\"id\":\"c1\",\"companyName\":\"绿洲装饰工程有限公司\",\"companyDesc\":\"全屋定制\",\"chatUserId\":\"u2\"}");
        // shown[i][0] is the chat-list summary expected after sent[i] is received. Custom types
        // show a bracketed label, and plain text shows itself.
        String[][] shown = {{"[楼盘信息]"}, {"[经销商]"}, {"[打招呼]"}, {"一起看看样板间"}};
        MessageContent[] sent = {house, company, HelloMsg.obtain("您好，我是设计师林晓"), TextMessage.obtain("一起看看样板间")};
        for (int i = 0; i < sent.length; i++) {
            chatFrom(host, "13800000005", sent[i]);
            String summary = shown[i][0];
            // Each message is sent and checked before the next, so every summary is the latest one
            // when it is checked.
            assertTrue(summary, host.await(() -> conversation(host, "u5") > 0 && conversationRow(host, "u5").contains(summary)));
        }
        host.item(R.id.rc_list, conversation(host, "u5"));
        host.awaitScreen(ChatMainActivity.class);
        // The last text message is awaited, so every earlier card is already in the conversation
        // when it is read.
        host.await(() -> messages(host).contains("一起看看样板间"));
        String shownRows = messages(host);
        assertTrue(shownRows, shownRows.contains("云间星苑 | 浦东新区 | 滨江物业服务有限公司") && shownRows.contains("绿洲装饰工程有限公司 | 全屋定制")
                && shownRows.contains("您好，我是设计师林晓"));
        tapMessage(host, "云间星苑");
        // The building card opens house h3, and the company card opens company c1.
        assertEquals("h3", host.awaitScreen(HouseDetailActivity.class).getIntent().getStringExtra("intent_data"));
        host.await(() -> text(host, R.id.tv_titlename).equals("云间星苑"));
        host.back();
        tapMessage(host, "绿洲装饰工程有限公司");
        DisrButorDetailActivity detail = host.awaitScreen(DisrButorDetailActivity.class);
        assertEquals("c1", ((DistributorlistBean) detail.getIntent().getSerializableExtra("intent_data")).getId());
    }

    /** Rule: the greeting tab keeps only the conversations whose latest message is a greeting, then rests. */
    @Test
    public void greetingTabKeepsOnlyGreetings() {
        Host host = home("13800000099");
        // u5's latest message is a greeting, and u2's is a plain text. Only u5 may stay on the
        // greeting tab.
        chatFrom(host, "13800000005", HelloMsg.obtain("您好，我是设计师林晓"));
        chatFrom(host, "13800000002", TextMessage.obtain("欢迎了解全屋定制"));
        Bundle extras = new Bundle();
        // FragmentHost is given the fragment class name and type 1 as extras to show the greeting
        // tab by itself.
        extras.putString("fragment", "activity.chat.ChatTypeProFragment");
        extras.putInt("type", 1);
        host.open(".FragmentHost", extras);
        assertTrue(host.await(() -> conversation(host, "u2") < 0 && conversation(host, "u5") >= 0));
        // After 200 ms the main looper must be idle and the list must have no pending layout, so
        // the tab does not keep posting work or asking for layout.
        host.pass(200);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(host.view(R.id.rc_list).isLayoutRequested());
    }

    /** Rule: who sees which action: the dealer's introduction and chat tabs, none for a normal user. */
    @Test
    public void whoSeesWhichAction() {
        Host host = home("13800000002");
        // The dealer has no seeYou row, and its list shows a 新楼盘 header instead.
        assertEquals(View.GONE, host.view(R.id.seeYou).getVisibility());
        assertTrue(host.describe().contains("-: 新楼盘"));
        RecyclerView houses = interact(host, 2);
        tapRow(host, houses, 0);
        host.awaitScreen(HouseDetailActivity.class);
        host.await(() -> host.describe().contains("tv_housename"));
        // lin_callphone on the house detail opens a chat with the house's property company.
        host.tap(R.id.lin_callphone);
        host.awaitScreen(ChatMainActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_titlename).equals("滨江物业服务有限公司")));
        assertEquals("发简介", text(host, R.id.chatDetailDescribeTitle));
        // Introduction cards start with the dealer's company name. Sending one needs the 确定 step
        // of the confirm dialog.
        int intros = count(messages(host), "绿洲装饰工程有限公司 | ");
        host.tap(R.id.chatDetailDescribe);
        assertTrue(host.describe().contains("确定给对方发送简介！"));
        host.tap("确定");
        assertTrue(host.await(() -> count(messages(host), "绿洲装饰工程有限公司 | ") == intros + 1));

        host.close();
        // 13800000000 is a normal user. Chatting with u2 shows the company name in the title but
        // hides the describe action.
        Host normal = home("13800000000");
        chatFrom(normal, "13800000002", TextMessage.obtain("欢迎了解全屋定制"));
        normal.await(() -> conversation(normal, "u2") > 0);
        normal.item(R.id.rc_list, conversation(normal, "u2"));
        normal.awaitScreen(ChatMainActivity.class);
        assertTrue(normal.await(() -> text(normal, R.id.tv_titlename).equals("绿洲装饰工程有限公司")));
        assertEquals(View.GONE, normal.view(R.id.chatDetailDescribe).getVisibility());
    }

    /** Rule: a course row asks a guest to log in, a normal user to become a dealer, a dealer without company to complete it, and needs VIP equity. */
    @Test
    public void courseRowsPassLoginRoleCompanyAndVipChecks() {
        // Each case pairs a phone with the message expected on tapping a course. An empty phone
        // means no session at all.
        String[][] cases = {{"", "该功能需要登录后才能使用!"}, {"13800000000", "该功能需要经销商认证后才能使用"},
                {"13800000021", "缺少公司信息"}, {"13800000022", "需要认证身份才能继续"}};
        for (String[] c : cases) {
            Host host;
            if (c[0].isEmpty()) {
                // The guest path starts with no session and uses tc_tiaog on the login screen to
                // reach MainActivity.
                host = new Host().granted().noSession().start();
                host.awaitScreen(LoginActivity.class);
                host.tap(R.id.tc_tiaog);
                host.awaitScreen(MainActivity.class);
                host.tab("商学院");
            } else {
                host = discover(c[0]);
            }
            host.tap("在线课堂");
            tapRow(host, in(column(host, 2), R.id.recyclerview_findlist), 0);
            // host is assigned in two branches, so it is not effectively final. The lambda needs
            // this final copy.
            Host h = host;
            assertTrue(c[1], host.await(() -> h.describe().contains(c[1])));
            // None of the refused cases may open the course detail. Each host is closed so the
            // next case starts from launch.
            assertFalse(host.current() instanceof FindDetailActivity);
            host.back().close();
        }
    }

    /** Rule: an empty or blank comment is refused before anything is sent. */
    @Test
    public void emptyOrBlankCommentIsRefused() {
        // 13800000005 comments on f1, which already has two comments.
        Host host = discover("13800000005");
        tapRow(host, in(column(host, 0), R.id.recyclerview_findlist), 0);
        host.awaitScreen(FindDetailActivity.class);
        host.await(() -> text(host, R.id.tv_commentcount).equals("2"));
        host.tap(R.id.tv_comment);
        // The relations table size is kept so the test can prove that no request stored a comment.
        int before = host.backend.table("articleRelations").size();
        host.tap(R.id.tv_addcomment);
        assertEquals("请输入评论内容", Host.toast());
        // Whitespace alone counts as empty and gets the same toast as no input.
        host.type(R.id.edi_inputdata, "   ").tap(R.id.tv_addcomment);
        assertEquals("请输入评论内容", Host.toast());
        // 300 ms pass so that any request started by the taps would have reached the backend
        // before the size is compared.
        host.pass(300);
        assertEquals(before, host.backend.table("articleRelations").size());
        assertEquals("2条评论", text(host, R.id.tv_commentsize));
    }
}
