/*
 * Shows a full-screen dialog that pages through a list of image URLs, loading each into a zoomable
 * PhotoView with Glide. The caller supplies the URLs and a start index through setData, the
 * record's delete rights and ids through setMMQInfo, and a delete callback. A long press on any
 * page opens a popup menu that can delete the record through GrowthRecordModule or save the
 * visible page as a JPEG under the public Downloads folder. A tap on a photo dismisses the dialog.
 * The pager adapter reuses removed views and tracks the page on screen, so saveImage knows which
 * view to write.
 */
package com.obtario.school.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.R;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MMQImageFragment extends DialogFragment {
	/**
	 * Resolved once when the class loads; createPhotoFilePath joins it with IMAGE_SAVE_PATH to
	 * form the target folder.
	 */
	public static final String IMAGE_SAVE_ROOT = Environment.getExternalStoragePublicDirectory(Environment
	                                                                                           .DIRECTORY_DOWNLOADS).getAbsolutePath();
	public static final String IMAGE_SAVE_PATH = "obtario_download";
	/**
	 * Page shown first. setData sets it, and it is applied in onViewCreated, or at once if the
	 * pager already exists.
	 */
	private int index = 0;
	private ArrayList<String> urlList = new ArrayList<>();
	/**
	 * Stays null until createPhotoFilePath succeeds, so after one successful save the folder check
	 * is skipped.
	 */
	public String imageRoot;
	private CustomToolbar mToolbar;
	private MyViewPager viewPager;
	private MyPagerAdapter myPagerAdapter = new MyPagerAdapter();

	private PopupDialog mDialog;
	private Context context;

	private String mmqId;
	private boolean canDelete;

	public SchoolFragment.OnDeleteMMQCallback mCallback;
	private String userId;

	private String userType;
	/**
	 * deleteMMQ treats -1 as "no position" and sends no request; the field defaults to 0, so only
	 * an explicit -1 blocks it.
	 */
	private int mmqPosition;

	/**
	 * The context from either attach overload is kept for Glide and for creating new PhotoViews;
	 * older platforms call only the Activity overload.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public void onDetach() {
		this.context = null;
		super.onDetach();
		// Drop the child fragment manager reference once detached
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The black no-title theme makes the dialog fill the window.
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {

		View root = inflater.inflate(R.layout.dialog_mmq_img_picker, container);
		mToolbar = (CustomToolbar) root.findViewById(R.id.ctb_toolbar);
		viewPager = (MyViewPager) root.findViewById(R.id.vp_img_picker);
		viewPager.setBackgroundColor(getResources().getColor(R.color
				                                                     .black_100_2a));
		// The layout's toolbar is hidden, so only the pager is visible.
		mToolbar.setVisibility(View.GONE);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter is attached only once the view exists, and the index stored earlier by
		// setData is applied here.
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setCurrentItem(index);
		initFragment();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Frees the bitmaps Glide holds in memory for the viewed images before the context is
		// dropped.
		Glide.get(context).clearMemory();
		context = null;
	}

	private void initFragment() {

	}

	/**
	 * The list is kept by reference. If the view already exists, the adapter refreshes and the
	 * pager jumps to index; otherwise onViewCreated applies both.
	 */
	public void setData(ArrayList<String> urlList, int index) {
		this.urlList = urlList;
		this.index = index;
		if (viewPager != null) {
			myPagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(index);
		}
	}

	public void setMMQInfo(boolean canDelete, String mmqId, String userId, String userType, int mmqPosition) {
		this.mmqId = mmqId;
		this.canDelete = canDelete;
		this.userId = userId;
		this.userType = userType;
		this.mmqPosition = mmqPosition;
		mDialog = null;
	}

	public void setOnDeleteCallback(SchoolFragment.OnDeleteMMQCallback callback) {
		mCallback = callback;
	}

	public void showOpenDialog() {
		// The popup is built once per record; setMMQInfo drops it so the menu follows the record.
		if (mDialog == null) {
			ArrayList<String> functionList = new ArrayList<>();
			// With delete rights the menu has delete at position 0 and save at 1. Otherwise save
			// is alone at 0, which is why the two listeners switch on different indexes.
			if (canDelete) {
				Collections.addAll(functionList, "删除该条萌萌圈", "保存图片到本地");
				mDialog = new PopupDialog(getActivity());
				mDialog.setDataList(functionList);
				mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The enter and exit trace calls wrap the handler so the click is recorded
						// by the tracing library.
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						switch (position) {
							case 0:
								deleteMMQ();
								break;
							case 1:
								saveImage();
								break;
						}
						NBSEventTraceEngine.onItemClickExit();
					}
				});
			} else {
				Collections.addAll(functionList, "保存图片到本地");
				mDialog = new PopupDialog(getActivity());
				mDialog.setDataList(functionList);
				mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						switch (position) {
							case 0:
								saveImage();
								break;
						}
						NBSEventTraceEngine.onItemClickExit();
					}
				});
			}
		}
		mDialog.showDialog();
	}

	private void deleteMMQ() {
		if (mCallback!=null){
			// The host shows its progress dialog before the request; both outcomes below hide it
			// with a result message.
			mCallback.onShowDialog();
		}
		// Every id must be set and the position must not be -1 before a request is sent.
		if (mmqId != null && userId != null && userType != null && mmqPosition != -1) {
			GrowthRecordModule.getInstance().deleteGrowthRecord(mmqId, userId, userType, new ICallBack() {
				@Override
				public void onSuccess(String successMsg, @Nullable Object data) {
					if (mCallback!=null) {
						mCallback.onHideDialog("删除成功");
						// On success, the host removes the entry at mmqPosition and this viewer
						// closes.
						mCallback.onDelete(mmqPosition);
					}
					dismiss();
				}

				@Override
				public void onFailure(String errorMsg) {
					if (mCallback != null) {
						mCallback.onHideDialog("删除失败");
					}
				}
			});
		}
	}



	private void saveImage() {
		// Only the page the pager last reported as primary is saved; a null item or one that is
		// not a PhotoView gets the failure toast.
		View primaryItem = myPagerAdapter.getPrimaryItem();
		if (primaryItem != null && primaryItem instanceof PhotoView) {
			FileOutputStream fos = null;
			try {
				// The short-circuit order matters: the folder is created only while imageRoot is
				// still null.
				if (imageRoot != null || createPhotoFilePath()) {
					// Each file is named after the current time in milliseconds, with a .jpg
					// suffix.
					File file = new File(imageRoot, System.currentTimeMillis() + ".jpg");
					fos = new FileOutputStream(file);
					// The drawing cache is on only while the rendered bitmap is written as JPEG at
					// quality 100, so the file holds what the view shows, not the source image.
					primaryItem.setDrawingCacheEnabled(true);
					primaryItem.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fos);
					primaryItem.setDrawingCacheEnabled(false);
					InterActionManager.shortT("图片保存到: " + file.toString());
				} else {
					InterActionManager.shortT("保存失败");

				}
			} catch (Exception e) {
				e.printStackTrace();
				InterActionManager.shortT("保存失败");
			} finally {
				// The stream is closed whether the write succeeded or threw.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			InterActionManager.shortT("保存失败");

		}
	}

	/**
	 * * 创建图片存储路径
	 */
	private boolean createPhotoFilePath() {
		// Returns true if the folder already exists or mkdirs creates it, and records its absolute
		// path in imageRoot.
		File file = new File(IMAGE_SAVE_ROOT, IMAGE_SAVE_PATH);
		if (file.exists() || file.mkdirs()) {
			imageRoot = file.getAbsolutePath();
			return true;
		}
		return false;
	}

	/**
	 * Views removed from the pager are pushed onto cacheList and popped for the next page, so a
	 * new PhotoView is made only when that list is empty.
	 */
	private class MyPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
		private ArrayList<View> cacheList = new ArrayList<>();

		private View mCurrentView;

		@Override
		public int getCount() {
			return urlList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its view, so identity decides the match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView;
			if (cacheList.size() == 0) {
				photoView = new PhotoView(context);
				// The tap listener is set only on new views; reused views keep the one set when
				// they were made.
				photoView.setOnPhotoTapListener(this);
			} else {
				photoView = (PhotoView) cacheList.get(cacheList.size() - 1);
				cacheList.remove(cacheList.size() - 1);
			}
			// A half-size thumbnail shows first. Skipping the memory cache keeps large images out
			// of it, and ic_photo is shown if loading fails.
			Glide.with(MMQImageFragment.this).load(urlList.get(position)).thumbnail(0.5f).skipMemoryCache(true)
			     .error
					     (R.drawable.ic_photo).crossFade().into(photoView);
			container.addView(photoView);
			photoView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					LogUtils.d("hbcOnLongClick");
					showOpenDialog();
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View contentView = (View) object;
			container.removeView(contentView);
			// The removed view is kept for reuse by instantiateItem instead of being discarded.
			cacheList.add(contentView);
		}

		@Override
		public void onPhotoTap(View view, float x, float y) {
			dismiss();
		}

		public void onOutsidePhotoTap() {
			dismiss();
		}

		/**
		 * Both overloads record the current page, since the pager may call either one.
		 */
		@Override
		public void setPrimaryItem(View container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			mCurrentView = (View) object;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			mCurrentView = (View) object;
		}

		/**
		 * Null until the pager first reports a primary item.
		 */
		public View getPrimaryItem() {
			return mCurrentView;
		}
	}


}
