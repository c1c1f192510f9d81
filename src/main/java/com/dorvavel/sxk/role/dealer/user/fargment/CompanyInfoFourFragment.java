/*
 * Lets the user build three photo sets for a company (company photos, honour certificates and
 * qualification certificates), each shown in a three-column grid with an "(n/9)" counter. Images
 * picked through PictureSelector are appended as File objects. URLs held in the host's
 * CompanyInfoBean are downloaded on a worker thread, and the files are handed back through
 * FourHandler. Every add, download or delete writes the category's list back into the bean through
 * EditCompanyInfoActivity, and onResume reads it back from there. initData must have run before
 * onResume or any picker, since both use the adapters and mHandler it creates.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.role.dealer.user.adapter.CompanyInfoFourAdapter;
import com.dorvavel.sxk.role.dealer.user.adapter.SpacesItemDecoration;
import com.dorvavel.sxk.until.GlideEngine;
import com.dorvavel.sxk.until.GlideUntils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoFourFragment extends BaseFragment {

	/**
	 * Host activity, set by the cast in onAttach; its CompanyInfoBean is the store that every list
	 * change is written to and that onResume reads from.
	 */
	private EditCompanyInfoActivity mEditCompanyInfoActivity;
	@BindView(R.id.CompanyList)
	RecyclerView companyList;//公司照片
	@BindView(R.id.CompanyRongyuList)
	RecyclerView companyRongyuList;//荣誉照片
	@BindView(R.id.CompanyZhiziList)
	RecyclerView companyZhiziList;//资质证照

	/**
	 * One adapter per category, each given delete and add listeners in initData and initEvent;
	 * getFileListSize on it sets the picker limit.
	 */
	private CompanyInfoFourAdapter mCompanyPicAdapter;
	private CompanyInfoFourAdapter mCompanyRongyuAdapter;
	private CompanyInfoFourAdapter mCompanyZhiziAdapter;

	/**
	 * Fragment-side file lists, null until the first pick, download or restore from the bean; the
	 * delete listeners index into these and the counters count them.
	 */
	private List<File> companyPicList;
	private List<File> companyRongyuPicList;
	private List<File> companyZhiziPicList;

	@BindView(R.id.companyPicCount)
	TextView companyPicCount;
	@BindView(R.id.companyRongYuCount)
	TextView companyRongYuCount;
	@BindView(R.id.companyZhiZiCount)
	TextView companyZhiZiCount;

	/**
	 * Receives the file lists posted by the three download threads and merges each into the
	 * category chosen by msg.what.
	 */
	private static class FourHandler extends WeakHandler<CompanyInfoFourFragment> {

		public FourHandler(CompanyInfoFourFragment owner) {
			super(owner);
		}

		@Override
		protected void handleMessage(CompanyInfoFourFragment fragment, Message msg) {
			// Downloaded files come first and the existing ones are appended after them: with 2
			// picked files and 3 downloads, the list holds the downloads at 0–2, the picks at 3–4,
			// and the counter shows (5/9).
			switch (msg.what) {
				case IMG_COMPANY:
					List<File> companyPicList = (List) msg.obj;
					if (fragment.companyPicList != null) {
						companyPicList.addAll(fragment.companyPicList);
					}
					fragment.companyPicList = companyPicList;
					fragment.mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyImgs(companyPicList);
					fragment.mCompanyPicAdapter.setImgFileList(companyPicList);
					fragment.mCompanyPicAdapter.notifyDataSetChanged();
					fragment.setCompanyImgSize();
					break;
				case IMG_RONGYU:
					List<File> companyRongyuPicList = (List) msg.obj;
					if (fragment.companyRongyuPicList != null) {
						companyRongyuPicList.addAll(fragment.companyRongyuPicList);
					}
					fragment.companyRongyuPicList = companyRongyuPicList;
					fragment.mEditCompanyInfoActivity.getCompanyInfoBean().setRongyuImgs(companyRongyuPicList);
					fragment.mCompanyRongyuAdapter.setImgFileList(companyRongyuPicList);
					fragment.mCompanyRongyuAdapter.notifyDataSetChanged();
					fragment.setRongyuImgSize();
					break;
				case IMG_ZIZHI:
					List<File> companyZhiziList = (List) msg.obj;
					if (fragment.companyZhiziPicList != null) {
						companyZhiziList.addAll(fragment.companyZhiziPicList);
					}
					fragment.companyZhiziPicList = companyZhiziList;
					fragment.mEditCompanyInfoActivity.getCompanyInfoBean().setZzzsImgs(companyZhiziList);
					fragment.mCompanyZhiziAdapter.setImgFileList(companyZhiziList);
					fragment.mCompanyZhiziAdapter.notifyDataSetChanged();
					fragment.setZizhiImgSize();
					break;
			}
		}
	}

	/**
	 * Created in initData; the download threads post their results to it.
	 */
	private Handler mHandler;

	/**
	 * Message codes that tell handleMessage which category a downloaded list belongs to; the
	 * switch needs only that they differ.
	 */
	private static final int IMG_COMPANY = 9;
	private static final int IMG_RONGYU = 2;
	private static final int IMG_ZIZHI = 8;

	/**
	 * 获得新的fragment实例
	 */
	public static CompanyInfoFourFragment getInstance() {
		return new CompanyInfoFourFragment();
	}


	@Override
	public View initView(Context context, ViewGroup container) {
		// attachToRoot is false, so container only supplies layout params and the caller adds the
		// view.
		View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_four, container,false);
		return view;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mContext must be an EditCompanyInfoActivity, or this cast throws ClassCastException.
		mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
	}

	@Override
	public View initView(Context context) {
		// This overload yields no view; the layout comes from the two-argument overload above.
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		/*
		公司照片，公司荣誉，公司资质
		三种图片的展示
		 */
		CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();

		//公司照片展示
		List<String> companyPicLinks = companyInfoBean.getCompanyImageUrl();
		// For each category, server URLs take priority over saved local files; once a download has
		// been merged, the bean's URL list is empty and its file list holds the results, so a
		// later resume takes the else branch.
		if (companyPicLinks != null && companyPicLinks.size() > 0) {
			handlerCompanyImg(companyInfoBean.getCompanyImageUrl());
		} else {
			// With no URLs, the bean's saved files become this fragment's list, so picks made
			// earlier show again.
			if (companyInfoBean.getCompanyImgs() != null) {
				companyPicList = companyInfoBean.getCompanyImgs();
				mCompanyPicAdapter.setImgFileList(companyPicList);
				mCompanyPicAdapter.notifyDataSetChanged();
			}
		}

		//工商荣誉证书展示
		List<String> rongyuPicLinks = companyInfoBean.getHonorCertificateUrl();
		if (rongyuPicLinks != null && rongyuPicLinks.size() > 0) {
			handlerRongyuImg(companyInfoBean.getHonorCertificateUrl());
		} else {
			if (companyInfoBean.getRongyuImgs() != null) {
				companyRongyuPicList = companyInfoBean.getRongyuImgs();
				mCompanyRongyuAdapter.setImgFileList(companyRongyuPicList);
				mCompanyRongyuAdapter.notifyDataSetChanged();
			}
		}

		//资质证书展示
		List<String> zizhiPicLinks = companyInfoBean.getQualificatyCertificateUrl();
		if (zizhiPicLinks != null && zizhiPicLinks.size() > 0) {
			handlerZizhiImg(companyInfoBean.getQualificatyCertificateUrl());
		} else {
			if (companyInfoBean.getZzzsImgs() != null) {
				companyZhiziPicList = companyInfoBean.getZzzsImgs();
				mCompanyZhiziAdapter.setImgFileList(companyZhiziPicList);
				mCompanyZhiziAdapter.notifyDataSetChanged();
			}
		}
	}

	//重写父类-初始化数据
	@Override
	protected void initData() {
		// mHandler is created before anything can start a download, because the worker threads
		// post to it.
		mHandler = new FourHandler(this);

		mCompanyPicAdapter = new CompanyInfoFourAdapter();
		// Three columns per grid; the same setup repeats for the other two categories.
		companyList.setLayoutManager(new GridLayoutManager(mContext, 3));
		companyList.addItemDecoration(new SpacesItemDecoration());
		companyList.setAdapter(mCompanyPicAdapter);
		// Removes by adapter position from the fragment list, then saves the shorter list to the
		// bean and refreshes the counter, so position must match the list the adapter is showing.
		mCompanyPicAdapter.setDeleteClickListener((v, position) -> {
			companyPicList.remove(position);
			mCompanyPicAdapter.notifyDataSetChanged();
			mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyImgs(companyPicList);
			setCompanyImgSize();
		});

		mCompanyRongyuAdapter = new CompanyInfoFourAdapter();
		companyRongyuList.setLayoutManager(new GridLayoutManager(mContext, 3));
		companyRongyuList.addItemDecoration(new SpacesItemDecoration());
		companyRongyuList.setAdapter(mCompanyRongyuAdapter);
		mCompanyRongyuAdapter.setDeleteClickListener((v, position) -> {
			companyRongyuPicList.remove(position);
			mCompanyRongyuAdapter.notifyDataSetChanged();
			mEditCompanyInfoActivity.getCompanyInfoBean().setRongyuImgs(companyRongyuPicList);
			setRongyuImgSize();
		});

		mCompanyZhiziAdapter = new CompanyInfoFourAdapter();
		companyZhiziList.setLayoutManager(new GridLayoutManager(mContext, 3));
		companyZhiziList.addItemDecoration(new SpacesItemDecoration());
		companyZhiziList.setAdapter(mCompanyZhiziAdapter);
		mCompanyZhiziAdapter.setDeleteClickListener((v, position) -> {
			companyZhiziPicList.remove(position);
			mCompanyZhiziAdapter.notifyDataSetChanged();
			mEditCompanyInfoActivity.getCompanyInfoBean().setZzzsImgs(companyZhiziPicList);
			setZizhiImgSize();
		});
		// Add-picture listeners are installed last, once all three adapters exist.
		initEvent();
	}

	//事件等操作
	private void initEvent() {
		/**
		 * 公司照片
		 */
		mCompanyPicAdapter.setPicAddClickListener((v, position) -> {
			// The picker limit is 9 minus the files already shown: with 4 files, up to 5 more can
			// be chosen.
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.isCamera(true)
					.maxSelectNum(9-mCompanyPicAdapter.getFileListSize())
					.isOriginalImageControl(true)
					.loadImageEngine(GlideEngine.createGlideEngine())
					.forResult(new OnResultCallbackListener<LocalMedia>() {
						@Override
						public void onResult(List<LocalMedia> result) {
							// Only the first result decides which path getter serves the whole
							// batch: the AndroidQ path gives mode 1, the original path mode 2, the
							// plain path mode 3, and if all three are empty nothing is added.
							if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
								handlerCompanyImgs(result, 1);
							} else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())){
								handlerCompanyImgs(result, 2);
							} else if (!TextUtils.isEmpty(result.get(0).getPath())){
								handlerCompanyImgs(result, 3);
							}
						}
						// Cancelling leaves the lists, grid and counter as they were.
						@Override
						public void onCancel() {
						}});
		});
		/**
		 * 工商荣誉证书照片
		 */
		mCompanyRongyuAdapter.setPicAddClickListener((v, position) -> {
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.isCamera(true)
					.maxSelectNum(9-mCompanyRongyuAdapter.getFileListSize())
					.isOriginalImageControl(true)
					.loadImageEngine(GlideEngine.createGlideEngine())
					.forResult(new OnResultCallbackListener<LocalMedia>() {
						@Override
						public void onResult(List<LocalMedia> result) {
							if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
								handlerCompanyRongyuImgs(result, 1);
							} else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())){
								handlerCompanyRongyuImgs(result, 2);
							} else if (!TextUtils.isEmpty(result.get(0).getPath())){
								handlerCompanyRongyuImgs(result, 3);
							}
						}
						@Override
						public void onCancel() {
						}});
		});
		/**
		 * 公司资质证照
		 */
		mCompanyZhiziAdapter.setPicAddClickListener((v, position) -> {
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.isCamera(true)
					.maxSelectNum(9-mCompanyZhiziAdapter.getFileListSize())
					.isOriginalImageControl(true)
					.loadImageEngine(GlideEngine.createGlideEngine())
					.forResult(new OnResultCallbackListener<LocalMedia>() {
						@Override
						public void onResult(List<LocalMedia> result) {
							if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
								handlerCompanyZhiziImgs(result, 1);
							} else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())){
								handlerCompanyZhiziImgs(result, 2);
							} else if (!TextUtils.isEmpty(result.get(0).getPath())){
								handlerCompanyZhiziImgs(result, 3);
							}
						}
						@Override
						public void onCancel() {
						}});
		});
	}

	//公司荣誉照片
	final void handlerCompanyRongyuImgs(List<LocalMedia> localMedias, int mode) {
		// Appends one File per picked image, built from the getter chosen by mode. The list is
		// created on first use and passed to the adapter only then; after that, only
		// notifyDataSetChanged refreshes the grid. A mode other than 1–3 adds nothing, but the
		// counter and bean are still updated.
		if (companyRongyuPicList == null) {
			companyRongyuPicList = new ArrayList<>();
			mCompanyRongyuAdapter.setImgFileList(companyRongyuPicList);
		}
		if (mode == 1) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getAndroidQToPath());
				companyRongyuPicList.add(file);
			}
			mCompanyRongyuAdapter.notifyDataSetChanged();
		} else if (mode == 2) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getOriginalPath());
				companyRongyuPicList.add(file);
			}
			mCompanyRongyuAdapter.notifyDataSetChanged();
		} else if (mode == 3) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getPath());
				companyRongyuPicList.add(file);
			}
			mCompanyRongyuAdapter.notifyDataSetChanged();
		}
		setRongyuImgSize();
		mEditCompanyInfoActivity.getCompanyInfoBean().setRongyuImgs(companyRongyuPicList);
	}

	//公司资质证照
	final void handlerCompanyZhiziImgs(List<LocalMedia> localMedias, int mode) {
		// Same steps as handlerCompanyRongyuImgs, for the qualification list and its adapter.
		if (companyZhiziPicList == null) {
			companyZhiziPicList = new ArrayList<>();
			mCompanyZhiziAdapter.setImgFileList(companyZhiziPicList);
		}
		if (mode == 1) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getAndroidQToPath());
				companyZhiziPicList.add(file);
			}
			mCompanyZhiziAdapter.notifyDataSetChanged();
		} else if (mode == 2) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getOriginalPath());
				companyZhiziPicList.add(file);
			}
			mCompanyZhiziAdapter.notifyDataSetChanged();
		} else if (mode == 3) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getPath());
				companyZhiziPicList.add(file);
			}
			mCompanyZhiziAdapter.notifyDataSetChanged();
		}
		setZizhiImgSize();
		mEditCompanyInfoActivity.getCompanyInfoBean().setZzzsImgs(companyZhiziPicList);
	}

	//公司照片
	final void handlerCompanyImgs(List<LocalMedia> localMedias, int mode) {
		// Same steps as handlerCompanyRongyuImgs, for the company photo list and its adapter.
		if (companyPicList == null) {
			companyPicList = new ArrayList<>();
			mCompanyPicAdapter.setImgFileList(companyPicList);
		}
		if (mode == 1) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getAndroidQToPath());
				companyPicList.add(file);
			}
			mCompanyPicAdapter.notifyDataSetChanged();
		} else if (mode == 2) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getOriginalPath());
				companyPicList.add(file);
			}
			mCompanyPicAdapter.notifyDataSetChanged();
		} else if (mode == 3) {
			for (LocalMedia localMedia : localMedias) {
				File file = new File(localMedia.getPath());
				companyPicList.add(file);
			}
			mCompanyPicAdapter.notifyDataSetChanged();
		}
		setCompanyImgSize();
		mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyImgs(companyPicList);
	}

	//加载照片- 公司照片
	private void handlerCompanyImg(List<String> imageLinks) {
		// loadImageAsFile runs on a new thread. The result is posted through mHandler, so fields
		// and views are only touched in handleMessage. Each URL yields one entry, in the same
		// order. The links are copied and cleared before the thread starts, so onResume will not
		// download them again.
		List<String> links = new ArrayList<>(imageLinks);
		imageLinks.clear();
		new Thread(() -> {
			List<File> fileList = new ArrayList<>();
			for (String url : links) {
				// Each URL is fetched in turn on this thread, and a single message goes out after
				// the last one returns.
				fileList.add(GlideUntils.loadImageAsFile(mContext, url));
			}
			// Message.obtain takes a pooled message; what selects the handler case and obj carries
			// the file list.
			Message msg = Message.obtain();
			msg.what = IMG_COMPANY;
			msg.obj = fileList;
			mHandler.sendMessage(msg);
		}).start();
	}

	//加载照片-荣誉证书
	private void handlerRongyuImg(List<String> imageLinks) {
		// Same copy, clear and download steps as handlerCompanyImg, posted as IMG_RONGYU.
		List<String> links = new ArrayList<>(imageLinks);
		imageLinks.clear();
		new Thread(() -> {
			List<File> fileList = new ArrayList<>();
			for (String url : links) {
				fileList.add(GlideUntils.loadImageAsFile(mContext, url));
			}
			Message msg = Message.obtain();
			msg.what = IMG_RONGYU;
			msg.obj = fileList;
			mHandler.sendMessage(msg);
		}).start();
	}

	//加载照片-资质证照
	private void handlerZizhiImg(List<String> imageLinks) {
		// Same copy, clear and download steps as handlerCompanyImg, posted as IMG_ZIZHI.
		List<String> links = new ArrayList<>(imageLinks);
		imageLinks.clear();
		new Thread(() -> {
			List<File> fileList = new ArrayList<>();
			for (String url : links) {
				fileList.add(GlideUntils.loadImageAsFile(mContext, url));
			}
			Message msg = Message.obtain();
			msg.what = IMG_ZIZHI;
			msg.obj = fileList;
			mHandler.sendMessage(msg);
		}).start();
	}

	//下一步
	@OnClick(R.id.next)
	public void next(View view) {
		// Only an EditCompanyInfoActivity host moves on, by being passed 4 in showFragment; any
		// other context ignores the click.
		if (mContext instanceof EditCompanyInfoActivity) {
			((EditCompanyInfoActivity) mContext).showFragment(4);
		}
	}

	//公司照片size
	private void setCompanyImgSize() {
		// A null list counts as 0, and the count replaces the "?" in the template, so 3 files show
		// (3/9).
		int count = (companyPicList == null) ? 0 : companyPicList.size();
		String size = "(?/9)".replace("?", count + "");
		companyPicCount.setText(size);
	}

	//荣誉照片size
	private void setRongyuImgSize() {
		// Same counter logic for the honour list.
		int count = (companyRongyuPicList == null) ? 0 : companyRongyuPicList.size();
		String size = "(?/9)".replace("?", count + "");
		companyRongYuCount.setText(size);
	}

	//资质照片size
	private void setZizhiImgSize() {
		// Same counter logic for the qualification list.
		int count = (companyZhiziPicList == null) ? 0 : companyZhiziPicList.size();
		String size = "(?/9)".replace("?", count + "");
		companyZhiZiCount.setText(size);
	}

}
