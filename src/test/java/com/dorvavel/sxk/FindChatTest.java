package com.dorvavel.sxk;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.activity.find.FindDetailActivity;
import com.dorvavel.sxk.fragment.FindListFragment;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FindChatTest {

    static <F extends Fragment> F fragment(Host host, Class<F> type, Predicate<F> test) {
        return find(((FragmentActivity) host.current()).getSupportFragmentManager().getFragments(), type, test);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(List<Fragment> list, Class<F> type, Predicate<F> test) {
        for (Fragment f : list) {
            if (type.isInstance(f) && test.test((F) f)) {
                return (F) f;
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type, test) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView column(Host host, int n) {
        return fragment(host, FindListFragment.class, f -> f.getArguments().getInt("intent_type") == n)
                .getView().findViewById(R.id.recyclerview_findlist);
    }

    static void tapRow(Host host, RecyclerView rv, int n) {
        host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        host.settle();
    }

    @Test
    public void explore() {
        Host host = new Host().granted().session("13800000099").start();
        host.awaitScreen(com.dorvavel.sxk.activity.MainActivity.class);
        host.pass(500);
        host.tap(R.id.seeYou);
        RecyclerView look = fragment(host, com.dorvavel.sxk.fragment.InteractFragment.class, f -> f.getArguments().getInt("type") == 1).getView().findViewById(R.id.chatConcat);
        tapRow(host, look, 0);
        host.awaitScreen(com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity.class);
        host.pass(500);
        host.tap(R.id.btn_tailknow);
        host.awaitScreen(com.dorvavel.sxk.activity.chat.ChatMainActivity.class);
        host.pass(500);
        System.out.println("XX1 " + host.describe());
        host.type(R.id.rc_edit_text, "您好，欢迎来看云间星苑");
        host.tap(R.id.rc_send_toggle);
        host.pass(300);
        System.out.println("XX2 " + host.describe());
        host.tap(R.id.chatDetailDescribe);
        host.awaitScreen(com.dorvavel.sxk.activity.distrbutor.ChoiceHouseActivity.class);
        host.pass(500);
        System.out.println("XX3 " + host.describe());
        host.item(R.id.recyclerview_houslist, 1);
        host.tap(R.id.btn_submitdata);
        host.pass(500);
        System.out.println("XX4 " + host.describe());
        host.tap(R.id.chatDetailPhone);
        System.out.println("XX5 " + host.describe());
        host.tap("立即拨打");
        System.out.println("XX6 " + host.describe());
        host.tap(R.id.chatDetailWx);
        host.tap("复制并打开微信");
        System.out.println("XX7 " + host.describe());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) host.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        System.out.println("XX8 " + cm.getPrimaryClip());
    }
}
