// Stand-in for ImageWatcher (not served here): a full-screen black pager over the content that shows the
// images through the Loader (null drawable: the error image), with the index and loading views of the
// providers; a tap on an image closes it.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private static final int STATE_ENTER_DISPLAYING = 3, STATE_EXIT_HIDING = 4;
    Loader loader;
    int errorRes;
    OnStateChangedListener stateListener;
    IndexProvider indexProvider;
    LoadingUIProvider loadingProvider;
    private final ViewPager pager;
    private View indexView;
    private List<Uri> urls;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urls);
                }
            }
        });
    }

    void show(int position, List<Uri> urlList, ViewGroup parent) {
        urls = urlList;
        if (getParent() == null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (indexProvider != null && indexView == null) {
            indexView = indexProvider.initialView(getContext());
            addView(indexView);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                // A tap removes the viewer at once, with no exit animation, and there is no pinch
                // zoom or drag to close; ImageWatcher animates the image back into its thumbnail,
                // supports zoom and drag, and reports each animation step through
                // onStateChangeUpdate, which this stub never calls.
                image.setOnClickListener(v -> hide());
                page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                View loading = loadingProvider == null ? null : loadingProvider.initialView(getContext());
                if (loading != null) {
                    page.addView(loading);
                    loadingProvider.start(loading);
                }
                loader.load(getContext(), urls.get(position), drawable -> {
                    if (loading != null) {
                        loadingProvider.stop(loading);
                    }
                    if (drawable != null) {
                        image.setImageDrawable(drawable);
                    } else {
                        image.setImageResource(errorRes);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, pager.getCurrentItem(), urls);
        }
        stateChanged(STATE_ENTER_DISPLAYING);
    }

    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
        stateChanged(STATE_EXIT_HIDING);
    }

    private void stateChanged(int state) {
        if (stateListener != null) {
            int position = pager.getCurrentItem();
            stateListener.onStateChanged(this, position, urls.get(position), state);
        }
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);
    }
}
