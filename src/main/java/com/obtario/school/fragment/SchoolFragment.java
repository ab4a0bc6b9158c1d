/*
 * Shows the school tab of the main screen: a list of class records, with a header that holds a
 * rotating banner and a grid of entry buttons, plus a bottom bar for comments that slides up with
 * the soft keyboard. The user, school and class are read from preferences and the local database,
 * then used to fetch the banner and pages of records through the module singletons. Their
 * callbacks hand list changes to postHandler, and the adapter redraws from two shared lists: the
 * records themselves and the side entries they point to. Posting, commenting, replying, liking and
 * deleting all go through activities started for a result, or through the same modules, and then
 * patch those lists in place. Some entry buttons open a web page on the find tab while online, and
 * a local activity while offline.
 */
package com.obtario.school.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtario.school.R;
import com.obtario.school.activity.ImagePickerActivity;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.VideoPickerActivity;
import com.obtario.school.activity.VideoPlayerActivity;
import com.obtario.school.activity.VideoRecorderActivity;
import com.obtario.school.activity.askforleave.ForLeaveActivity;
import com.obtario.school.activity.contacts.ContactsActivity;
import com.obtario.school.activity.notice.NoNetNoticeActivity;
import com.obtario.school.activity.school.MySchoolActivity;
import com.obtario.school.activity.school.PostMMQActivity;
import com.obtario.school.activity.schoolHead.AttendanceActivity;
import com.obtario.school.activity.schoolHead.HealthActivity;
import com.obtario.school.activity.schoolHead.MailboxActivity;
import com.obtario.school.activity.schoolHead.MengmengBoActivity;
import com.obtario.school.activity.schoolHead.PharmacyActivity;
import com.obtario.school.activity.schoolHead.RecipesActivity;
import com.obtario.school.activity.schoolHead.ScheduleActivity;
import com.obtario.school.activity.schoolHead.SchoolBusActivity;
import com.obtario.school.activity.schoolHead.SchoolOaActivity;
import com.obtario.school.common.BaseFragment;
import com.obtario.school.common.MyApplication;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.jbean.JBanner;
import com.obtario.school.jbean.JGrowthRecord;
import com.obtario.school.jbean.JGrowthRecordPost;
import com.obtario.school.jbean.JGrowthRecordPraise;
import com.obtario.school.jbean.JGrowthRecordReply;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.SchoolModule;
import com.obtario.school.module.ScoreModule;
import com.obtario.school.ui.ChooseKindDialog;
import com.obtario.school.ui.CommentTextView;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.MMQImageFragment;
import com.obtario.school.ui.MMQImageLayout;
import com.obtario.school.ui.PopupDialog;
import com.obtario.school.ui.ScoreToast;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.MyGlideRoundTrans;
import com.obtario.school.utils.PrefUtils;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its state in fields that several callbacks share. The user fields must be filled by
 * initUserData before anything compares them, and mGrowthAdapter's last-clicked fields must point
 * at a valid row before any comment, reply or like response comes back.
 */
public class SchoolFragment extends BaseFragment {

	MyApplication myApplication = MyApplication.getInstance();
	//目录操作
	private String photoFileRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
	/**
	 * Name of the subfolder under the public pictures directory. photoRoot is set only when
	 * createPhotoFilePath finds or creates that folder.
	 */
	private String photoFilePath = "obtario_photo";
	private String photoRoot;  //目录
	//日期格式
	private SimpleDateFormat mFormat;
	/**
	 * Absolute path of the photo the camera was last asked to write. takePhoto sets it and
	 * onCameraResult reads it back once the camera returns.
	 */
	private String photoPath;

	/**
	 * Passed to ActivityCompat.requestPermissions with the hosting activity, so the permission
	 * answer goes to that activity, not to this fragment.
	 */
	public static final int PERMISSIONS_REQUEST_CAMERA = 200;
	/**
	 * Request codes for startActivityForResult. Each must stay distinct, because onActivityResult
	 * picks its branch by code alone. REQUEST_SELECT_VIDEO gets the same handling as
	 * REQUEST_POST_VIDEO_GROWTH_RECORD.
	 */
	public static final int REQUEST_CAMERA = 100;
	public static final int REQUEST_SELECT_PHOTO = 101;
	public static final int REQUEST_POST_GROWTH_RECORD = 102;
	public static final int REQUEST_POST_VIDEO_GROWTH_RECORD = 103;
	public static final int REQUEST_PLAY_VIDEO = 104;
	public static final int REQUEST_SELECT_VIDEO = 109;
	/**
	 * Codes for the local activities opened while offline. When one of them returns RESULT_OK,
	 * onActivityResult opens the matching web page on the find tab instead.
	 */
	public static final int SCHOOL_JUMP_TO_NO_RECIPES = 105;
	public static final int SCHOOL_JUMP_TO_NO_MENGMENGBO = 106;
	public static final int SCHOOL_JUMP_TO_NO_HEALTH = 107;
	public static final int SCHOOL_JUMP_TO_NO_PHARMACY = 108;
	public static final int SCHOOL_JUMP_TO_NO_JIESONG = 110;
	public static final int SCHOOL_JUMP_TO_NO_NOTICE = 111;

	@BindView(R.id.ctb_toolbar)
	public CustomToolbar mToolbar;
	@BindView(R.id.swipe_target)
	public ListView lvContainer;
	@BindView(R.id.swipeToLoadLayout)
	public SwipeToLoadLayout slSwipeLayout;
	@BindView(R.id.iv_child_head)
	public ImageView ivChildHead;
	@BindView(R.id.et_school_comment)
	public EditText etComment;
	@BindView(R.id.ll_school_comment_group)
	public LinearLayout llCommentGroup;
	@BindView(R.id.fl_main)
	public FrameLayout flMainView;
	private PopupDialog mDialog;
	public MyOnGlobalLayoutListener mOnGlobalLayoutListener;

	/**
	 * Header row of the record list. Because it sits at list position 0, record index i is shown
	 * at list position i + 1.
	 */
	public View mHeadView;
	public RollPagerView mRollPager;
	private MyBannerAdapter mBannerAdapter;
	public View mFooterView;
	private InputMethodManager mIMManager;
	public RelativeLayout relativeLayout;
	private MMQImageFragment mImageFragment;
	public ImageView iv_school_more_or_bus;
	/**
	 * userType holds TYPE_PARENT or TYPE_STAFF, not the "parent"/"staff" strings kept in
	 * preferences. checkUserDataChange compares all of these values against preferences to spot a
	 * switch of account, school or class.
	 */
	public String userType,schoolId,classId, userId;
	public String userName;
	public OnDeleteMMQCallback mDeleteCallback;
	public TextView tv_school_more_or_bus,tv_school_payment_or_office;
	/**
	 * Static, so it is shared by every instance and set again on each onViewCreated. Every jump to
	 * the find tab goes through it.
	 */
	public static MainActivity mainActivity;
	public static final String	TYPE_PARENT	= "1";

	public String identityType;
	public static final String	TYPE_STAFF	= "2";

	/**
	 * These are final fields with constant initialisers, so they count as compile-time constants
	 * and can serve as case labels in addScore's switch.
	 */
	private final String SCORE_TYPE_ADD = "add";
	private final String SCORE_TYPE_COMMEND = "commend";
	private final String SCORE_TYPE_UPVOTE = "upvote";
	private final String SCORE_TYPE_READPOST = "readpost";
	private final String SCORE_TYPE_READ_AD = "read_ad";
	private final String SCORE_TYPE_DELETEPOST = "deletepost";
	private final String SCORE_TYPE_DELETE_COMMEND = "delete_commend";

	/**
	 * Module names sent with each score change; addScore passes them through unchanged.
	 */
	private String MODULE_TONGZHI = "tongzhi";
	private String MODULE_MENGMENG = "mengmeng";
	private String MODULE_BAMA = "bama";
	private String MODULE_HUATI = "huati";
	private String MODULE_HOMEPAGEAD = "homepagead";
	private String MODULE_KAOQINAD = "kaoqinad";
	private String MODULE_TONGZHIAD = "tongzhiad";




	private LinearLayout theThird;
	private LinearLayout theFourth;
	/**
	 * The included list holds side entries, such as likes and comments, that records refer to by
	 * id and type. getView joins the two lists; refreshes and page loads keep them filled in step.
	 */
	private List<JGrowthRecord.DataBean> mGrowthDataList;
	private List<JGrowthRecord.IncludedBean> mGrowthIncludedList;
	private MyGrowthAdapter mGrowthAdapter;
	/**
	 * One-based page number. loadMoreRecord raises it before each request, and a failed page load
	 * lowers it again.
	 */
	public int mCurrentPage = 1;
	public boolean isRefreshAction = false;
	/**
	 * Cleared only when a page request fails with "404", which stops further loading.
	 * refreshRecord sets it again.
	 */
	public boolean canGetMore = true;
	public MyMoveListener mMoveListener = new MyMoveListener();

	/**
	 * True while the extra rows of header buttons are expanded. It also decides whether the
	 * more/bus button expands the rows or opens the bus screen.
	 */
	private boolean more=false;
	public boolean showLoading = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without a parent, using the container's context, so container must not be null
		// here.
		View view = View.inflate(container.getContext(), R.layout.fragment_school, null);

		//view注入框架
		ButterKnife.bind(this,view);

		System.out.println("threadname=="+Thread.currentThread().getName());

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The cast assumes the hosting activity is a MainActivity. Many handlers later reach into
		// its find fragment through this field.
		mainActivity = (MainActivity) getActivity();

		//从sp拿出用户信息,初始化本地轮播图
		initUserData();
		//初始化fragment
		initFragment();
		//请求网络轮播图数据
		getBanner(String.valueOf(schoolId));
		//刷新记录
		refreshRecord();
	}

    /**
     * Runs on each return to this screen. A user switched elsewhere leads to a full reload, and a
     * parent's child picture is reloaded.
     */
    @Override
    public void onResume() {
		System.out.println("onResume");
        super.onResume();
        //检测userid是否有变化
        checkUserDataChange();
		LogUtils.d("onResume,重新显示");
		// Only a parent has a child head; getHeadImg must be non-null here. A single space means no image.
		if ("parent".equals(PrefUtils.getType()) && !DbUtil.getStudentInfo(PrefUtils.getCurStudentId()).getHeadImg().equals(" ")) {
			showChildPic();
		}

    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The pooled comment views belong to this Activity; a recreated one makes its own.
		TextViewPool.getInstance().pool.clear();
	}

	/**
	 * Tab switches hide and show this fragment rather than resuming it, so the user check must be
	 * repeated here.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			//检测userid是否有变化
			checkUserDataChange();
		}
	}


	/**
	 * Dispatches on requestCode. The branches for local screens act only on RESULT_OK; the posting
	 * branches check resultCode inside their own handlers.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA) {
			onCameraResult(resultCode, data);
		} else if (requestCode == REQUEST_SELECT_PHOTO) {
			onSelectPhotoResult(resultCode, data);
		} else if (requestCode == REQUEST_POST_GROWTH_RECORD) {
			onPostRecordResult(resultCode, data, false);
		} else if (requestCode == REQUEST_POST_VIDEO_GROWTH_RECORD || requestCode == REQUEST_SELECT_VIDEO) {
			onPostRecordResult(resultCode, data, true);
		}else if (requestCode == REQUEST_PLAY_VIDEO) {
			onPlayVideoResult(resultCode, data);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_RECIPES&&resultCode == Activity.RESULT_OK) {
			// Flags the main activity that the find tab was entered from this tab, and hides the
			// bottom bar before the web page loads.
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("address",mainActivity.h5Util.getRecipe());
			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			// Each branch waits 300 ms on a Timer thread before switching tabs. The tab and
			// toolbar changes touch views, so they are sent back through runOnUiThread.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ibShare.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("本周食谱");
						}
					});
				}
			};
			timer.schedule(task, 300);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_NOTICE&&resultCode == Activity.RESULT_OK) {
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("address",mainActivity.h5Util.getNotice());
			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("通知");
						}
					});
				}
			};
			timer.schedule(task, 300);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_MENGMENGBO&&resultCode == Activity.RESULT_OK) {
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("address",mainActivity.h5Util.getMengMengbo());
			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ibShare.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("萌萌播");
						}
					});
				}
			};
			timer.schedule(task, 300);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_HEALTH&&resultCode == Activity.RESULT_OK) {
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("address",mainActivity.h5Util.getHealthManager());
			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ibShare.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("健康信息");

						}
					});
				}
			};
			timer.schedule(task, 300);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_PHARMACY&&resultCode == Activity.RESULT_OK) {
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();

			intent.putExtra("address",mainActivity.h5Util.getPhamacy());

			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ibShare.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("用药提醒");
						}
					});
				}
			};
			timer.schedule(task, 300);
		}else if (requestCode == SCHOOL_JUMP_TO_NO_JIESONG&&resultCode == Activity.RESULT_OK) {
			mainActivity.isSchoolThenJumpInside=1;
			mainActivity.mainBottom.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.putExtra("address",mainActivity.h5Util.getAttendance());
			mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
						@Override
						public void run() {
							mainActivity.setSelect(MainActivity.TAB_FIND);
							mainActivity.findFragment.ibClose.setVisibility(View.GONE);
							mainActivity.findFragment.ibShare.setVisibility(View.GONE);
							mainActivity.findFragment.ctbToolbar.setCustomTitle("接送管理");
						}
					});
				}
			};
			timer.schedule(task, 300);
		}
	}

	/**
	 * 从sp中拿出userdata
	 */
	private void initUserData() {
		//用户类型
		if ("parent".equals(PrefUtils.getType())) {
			// The parent branch shows the child picture switcher; staff never see it.
			userType =TYPE_PARENT;
			userId = PrefUtils.getParentId();
			userName = DbUtil.getParentInfo().getName();
			ivChildHead.setVisibility(View.VISIBLE);
		} else {
			userType =TYPE_STAFF;
			userId = PrefUtils.getStaffId();
			userName = DbUtil.getStaffInfo().getName();
			ivChildHead.setVisibility(View.GONE);
		}
		// Read for both user types. A missing preference would make the later equals calls in
		// checkUserDataChange fail.
		schoolId = PrefUtils.getSchoolId();
		classId = PrefUtils.getCurClazzId();


		//显示本地缓存的轮播图
		String bannerJson =  PrefUtils.getBannerJson();
		//判断bannerJson是否为空
		if (!bannerJson.equals("")) {
			// Shows the last banner saved in preferences right away, before the network answer
			// from getBanner replaces it.
			HttpUtils.JsonResult<JBanner> jsonResult = HttpUtils.getInstance().fromJson(bannerJson, JBanner.class);
			if (jsonResult.isResultValid()) {

				List<JBanner.ResultBean.AdDataBean.IndexIndexBean> dataList = new ArrayList<>();
				// The response carries a single banner bean, so the list always holds exactly one
				// entry, possibly null. MyBannerAdapter skips a null bean when drawing.
				dataList.add(jsonResult.getResult().result.ad_data.index_index);
				//判断dataList是否为空
				if (dataList != null && dataList.size() > 0) {
					mBannerAdapter = new MyBannerAdapter(dataList);
					// Handler message 0 attaches mBannerAdapter to the pager found in mHeadView.
					handler.sendEmptyMessage(0);
				}
			}
		}
	}

	/**
	 * Must run after ButterKnife.bind, because it uses the bound views. It creates the lists,
	 * adapter, header and listeners that every later method relies on.
	 */
	private void initFragment() {
		//初始化camera
		initCameraAbout();
		mIMManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

		//初始化数据列表
		mGrowthDataList = new ArrayList<>();
		mGrowthIncludedList = new ArrayList<>();
		mGrowthAdapter = new MyGrowthAdapter();
		lvContainer.setAdapter(mGrowthAdapter);

		// Given to the image viewer and the multi-image layouts, which call it around a delete.
		// onDelete gets the adapter index of the deleted record.
		mDeleteCallback = new OnDeleteMMQCallback() {
			@Override
			public void onShowDialog() {
				showLoading("删除中");
			}

			@Override
			public void onHideDialog(String msg) {
				if (msg != null && !"".equals(msg)) {
					showFinish(msg);
				} else {
					hideLoading();
				}
			}

			@Override
			public void onDelete(final int position) {
				// The index may be out of date by the time the delete finishes, so it is checked
				// against the current list size.
				if (position != -1 && mGrowthDataList.size() > position) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							mGrowthDataList.remove(position);
							mGrowthAdapter.notifyDataSetChanged();
							// Once five or fewer records remain, the next page is loaded so the
							// list does not run short.
							if (mGrowthDataList.size() <= 5) {
								loadMoreRecord();
							}
						}
					});
				}
			}
		};


		// Only the more/bus and payment/office labels and the third and fourth rows are kept as
		// fields, because only those change at runtime.
		mHeadView = View.inflate(getActivity(),R.layout.item_school_head,null);
		//需要改变的view
		tv_school_more_or_bus = (TextView) mHeadView.findViewById(R.id.tv_school_more_or_bus);
		tv_school_payment_or_office = (TextView) mHeadView.findViewById(R.id.tv_school_payment_or_office);
		theThird = (LinearLayout) mHeadView.findViewById(R.id.the_third);
		theFourth = (LinearLayout) mHeadView.findViewById(R.id.the_fourth);
		lvContainer.addHeaderView(mHeadView);
		//给头部的view添加点击事件
		MyHeadOnclickListener myHeadOnclickListener = new MyHeadOnclickListener();
		mHeadView.findViewById(R.id.tv_school_head_xuexiao).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_jiesong).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_qingjia).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_gonggao).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_recipes).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_healthy).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_head_mengmengbo).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_more_or_bus).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_payment_or_office).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_schedule).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_mailbox).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_pharmacy).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_activities).setOnClickListener(myHeadOnclickListener);
		mHeadView.findViewById(R.id.tv_school_retract).setOnClickListener(myHeadOnclickListener);


		//获取键盘弹出高度
		mOnGlobalLayoutListener = new MyOnGlobalLayoutListener();
		// Runs on every layout pass of the main frame. That is how the keyboard's opening and
		// closing are detected.
		flMainView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

		//加载框架下拉刷新
		slSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshRecord();
			}
		});
		//加载数据列表的更多
		slSwipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMoreRecord();
			}
		});
		// Reaching the end and scrolling to a stop triggers load-more, besides the pull gesture of
		// the swipe layout.
		lvContainer.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastItemIndex;//当前一屏幕显示的最后一个item的position，

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				//当滚动事件结束,等待load更多listener
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&lastItemIndex == mGrowthAdapter.getCount() -1) {
					// Only when no load is already running and load-more is still enabled. After a
					// 404, load-more is disabled and this does nothing.
					if (!slSwipeLayout.isLoadingMore()) {
						if (slSwipeLayout.isLoadMoreEnabled()) {
							slSwipeLayout.setLoadingMore(true);
							loadMoreRecord();
						}
					}
				}
			}


			// lastItemIndex = first + count − 2 turns the last visible list position into an
			// adapter index, removing both the one-based count and the header. For first=3 and
			// count=5, list positions 3 to 7 show; 3+5−2 = 6 = 7−1.
			@Override
			public void onScroll(AbsListView view,
								 int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//记录当前屏幕最后一个可见item的position(扣除头部view)
				lastItemIndex = firstVisibleItem + visibleItemCount - 2;

			}

		});

	}
	/*************************************************  camera ****************************************************/
    /**
     * 初始化照相机目录和dateformat
     */
    private void initCameraAbout() {
		//初始化日期格式对象
        mFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        //创建目录
        createPhotoFilePath();
    }
	/**
	 * 创建目录
	 * <p>先判断包名目录是否存在,不存在就创建</p>
	 *
	 * @return true:创建成功
	 */
	private boolean createPhotoFilePath() {

		//实例化包名的file文件对象
		File photoFile = new File(photoFileRoot, photoFilePath);
		//不存在重新创建
        if (!photoFile.exists() && !photoFile.mkdirs()) {
            // Fails only when the folder is missing and mkdirs also fails. photoRoot then stays
            // null, and takePhoto tries again.
            return false;
        } else {
            // An existing folder also counts as success.
            photoRoot = photoFile.getAbsolutePath();
            return true;
        }
	}

	@OnClick(R.id.bn_school_post)
	public void onPostComment(View view) {
		// A blank box only shows a toast. Otherwise the adapter's last-clicked state decides
		// between a new comment and a reply.
		String comment = etComment.getText().toString();
		if (TextUtils.equals(comment, "")) {
			InterActionManager.shortT("未输入评论内容");
		} else {
			// isReply is false when the comment button of a record was tapped. The comment then
			// goes on the record at lastCheckPosition.
			if (!mGrowthAdapter.isReply) {
				JGrowthRecord.DataBean dataBean = mGrowthDataList.get(mGrowthAdapter.lastCheckPosition);
				postComment(comment, dataBean.id, String.valueOf(userId), String.valueOf(userType));
			} else {
				// For a tap on a reply, the reply goes to that reply's parent comment_id and
				// addresses the reply's author (slave_user). For a tap on a top-level comment, it
				// goes to include_id and addresses the comment's author.
				if (mGrowthAdapter.lastCheckCommentText.getComment().isReply) {
					CommentTextView.CommentBean replyTo = mGrowthAdapter.lastCheckCommentText.getComment();
					replyComment(replyTo.comment_id, comment,  replyTo.slave_user_id, replyTo.slave_user_type,String.valueOf(userId) ,String.valueOf(userType));
				} else {
					CommentTextView.CommentBean replyTo = mGrowthAdapter.lastCheckCommentText.getComment();
					replyComment(replyTo.include_id, comment, replyTo.comment_user_id, replyTo.comment_user_type,String.valueOf(userId) ,String.valueOf(userType));
				}
			}
			// Hiding the keyboard makes the layout listener drop the comment bar and clear the
			// text box.
			hideSoftInput(etComment);
		}
	}

	@OnClick(R.id.iv_school_post)
	public void post(View view) {
		showPostRecordDialog();
	}

	@OnClick(R.id.iv_child_head)
	public void changeChild(View view) {
		showChildChosenDialog();
	}

	/**
	 * 刷新
	 */
	private void refreshRecord() {
		// Turns loading back on after a 404, restarts at page 1, and sets isRefreshAction so the
		// response replaces the list instead of adding to it.
		canGetMore = true;
		slSwipeLayout.setLoadMoreEnabled(true);

		mCurrentPage = 1;
		isRefreshAction = true;
		getGrowthRecordByClass(String.valueOf(classId), String.valueOf(userId),
				String.valueOf(userType), String.valueOf(
						mCurrentPage), "10");
	}

	/**
	 * 加载更多
	 */
	private void loadMoreRecord() {
		// After the last page, stops the loading indicator and leaves load-more disabled.
		if (!canGetMore) {
			slSwipeLayout.setLoadMoreEnabled(true);
			slSwipeLayout.setLoadingMore(false);
			slSwipeLayout.setLoadMoreEnabled(false);
		} else {
			isRefreshAction = false;
			// Raises mCurrentPage before the request; getGrowthRecordByClass lowers it again if
			// the page does not arrive. Pages hold 10 records.
			getGrowthRecordByClass(String.valueOf(classId),String.valueOf(userId),
					String.valueOf(userType), String.valueOf(++mCurrentPage), "10");
		}
	}

    /**
     * 创建图片显示界面
     */
    public void showBigImage(String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // One viewer instance is reused for every image.
        if (mImageFragment == null) {
            mImageFragment = new MMQImageFragment();
        }
        // Skips the call while the viewer is already showing, so two quick taps do not add it
        // twice.
        if (!mImageFragment.isAdded()) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(url);
            mImageFragment.setData(strings, 0);
            mImageFragment.show(activity.getFragmentManager(), "");
        }
    }

	public void showBigImage(boolean canDelete, String url, String id, int position) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (mImageFragment == null) {
			mImageFragment = new MMQImageFragment();
		}
		if (!mImageFragment.isAdded()) {
			ArrayList<String> strings = new ArrayList<>();
			strings.add(url);
			mImageFragment.setData(strings, 0);
			// Passes what the viewer needs to delete a record: whether the user may delete it, its
			// id, the current user and its list index.
			mImageFragment.setMMQInfo(canDelete, id, userId,userType,position);
			mImageFragment.setOnDeleteCallback(mDeleteCallback);
			mImageFragment.show(activity.getFragmentManager(), "");
		}
	}
	/**
	 * 计算状态栏高度
	 *
	 * @return 状态栏高度
	 */
	public int getStatusBarHeight() {
		// Reads the internal status_bar_height dimension id through reflection. Any failure is
		// caught and the method returns 0.
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			field.setAccessible(true);
			int temp = Integer.parseInt(field.get(o).toString());
			result = getResources().getDimensionPixelSize(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/** 显示发布萌萌圈的dialog */
	public void showPostRecordDialog() {
		// The dialog is built on the first call and reused. Its item order must match the switch
		// below: short video, camera, gallery, local video.
		if (mDialog == null) {
			final String[] QUERY_ARRAY = new String[] {"小视频", "拍照", "从手机相册选取", "本地视频"};
			ArrayList<String> functionList = new ArrayList<>();
			Collections.addAll(functionList, QUERY_ARRAY);

			mDialog = new PopupDialog(getActivity());
			mDialog.setDataList(functionList);
			mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					Intent intent;
					switch (position) {
						case 0:
							gotoVideoPostActivity();
							break;
						case 1:
							takePhoto();
							break;
						case 2:
							intent = new Intent(getActivity(), ImagePickerActivity.class);
							startActivityForResult(intent, REQUEST_SELECT_PHOTO);
							break;
						case 3:
							intent = new Intent(getActivity(), VideoPickerActivity.class);
							startActivityForResult(intent, REQUEST_SELECT_VIDEO);
							break;
						default:
							break;
					}
					NBSEventTraceEngine.onItemClickExit();
				}
			});
		}
		mDialog.showDialog();
	}

	/** 显示选择孩子的dialog */
	public void showChildChosenDialog() {
		// Lists the children linked to this parent in the local database. The click listener is
		// attached only when the list is not empty.
		final List<KinShip> kinShip = DbUtil.getKinShip();
		final ChooseKindDialog chooseKindDialog = new ChooseKindDialog(getActivity(), R.style.NoTitleDialog, kinShip);
		chooseKindDialog.setCanceledOnTouchOutside(true);
		chooseKindDialog.show();
		if (kinShip!=null && kinShip.size() > 0) {
			HListView hlvDialog = (HListView) chooseKindDialog.findViewById(R.id.hlv_dialog);
			hlvDialog.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> adapterView, View view, int position, long id) {
					// Choosing the current child only closes the dialog; a different child
					// triggers the full switch.
					if (!PrefUtils.getCurStudentId().equals(kinShip.get(position).getStudentId())) {
						//孩子不一样的时候
						mainActivity.findFragment.schoolShowLoading = true;
						// Stops the find tab's web container so it reloads for the new child.
						mainActivity.findFragment.mEntryProxy.onStop(getActivity());
						mainActivity.findFragment.isProxyStopped = true;
						//隐藏
						chooseKindDialog.dismiss();
						//设置孩子的id
						PrefUtils.setCurStudentId(kinShip.get(position).getStudentId());
						//更新孩子信息
						showChildPic();
						// Switches away to tab 1 and back to tab 0, so the tabs pick up the new
						// child. Both switches run in one batch, which calls no onHiddenChanged, so
						// this tab checks the user data itself.
						mainActivity.setSelect(MainActivity.TAB_FIND);
						mainActivity.setSelect(MainActivity.TAB_SCHOOL);
						checkUserDataChange();
						//更新页面信息
						showLoading("正在切换小孩");
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
							    showFinish();

							}
						};
						// The loading dialog gives way to the finish state after 3 seconds,
						// however long the reload takes.
						timer.schedule(task, 3000);

                    } else {
					    //隐藏
						chooseKindDialog.dismiss();
					}

				}
			});
		}

	}
	/**
	 * 异步设置头像
	 */
	private void showChildPic() {
		// 设置头像,使用Glide构建图片
		Glide.with(MyApplication.context)
				.load(DbUtil.getStudentInfo(PrefUtils.getCurStudentId()).getHeadImg())
				.thumbnail(0.5f).dontAnimate()//缩放显示
				.error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
				.transform(new MyGlideCircleTrans(getActivity().getApplicationContext())).crossFade() //渐变属性
				.into(ivChildHead);   //显示在image上
	}
	/**
	 * 跳转到拍照页面
	 * <p>先判断权限,有权限才创建跳转Intent,无权限申请权限</p>
	 */
	private void takePhoto() {
		//首先创建根目录
        if (photoRoot == null) {
            // If the folder could not be created earlier, it is tried again here, and the method
            // stops with a toast if that fails too.
            if (!createPhotoFilePath()) {
                InterActionManager.shortT("无法创建图片文件夹");
                return;
            }
        }
		//检查CAMERA权限
		if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
			//判断是否要给用户解释为什么需要权限,已拒绝权限就返回true
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.CAMERA)) {
				//返回使用提示
				InterActionManager.shortT("无法启动摄像头,使用权限被拒绝");
			} else {
				//第一次申请权限
				ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},PERMISSIONS_REQUEST_CAMERA);
			}
		}else {
			//启动摄像头
			Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			//图片路径
			photoPath = photoRoot + "/" + mFormat.format(System.currentTimeMillis()) + ".jpg";
			// FileProvider hands the camera a content URI for photoPath. The authority string must
			// match a provider declared for this app.
			Uri photoUri = FileProvider.getUriForFile(MyApplication.context, "org.diql.fileproviderparent", new File(photoPath));
			takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(takePhoto, REQUEST_CAMERA);
		}

	}

	private void onCameraResult(int resultCode, Intent data) {
		// With EXTRA_OUTPUT set, the camera writes the photo to photoPath; the data Intent it
		// returns, if any, is not needed.
		if (resultCode == Activity.RESULT_OK) {
            //照片已写入指定路径,通知媒体库扫描后跳转发布页面
            MediaScannerConnection.scanFile(getActivity(), new String[]{photoPath}, null, null);
            // The media scan only lists the new file in the gallery; posting goes ahead right away
            // with the path.
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(photoPath);
            gotoPostActivity(imageList);
        }
	}

	private void onSelectPhotoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // ImagePickerActivity returns its chosen paths under "ImageList". They go straight on
            // to the post screen.
            ArrayList<String> imageList = data.getStringArrayListExtra("ImageList");
            gotoPostActivity(imageList);
        }
	}

	/**
	 * Handles returns from the photo post screen and from the video recorder or picker. The new
	 * record arrives as a parcel under "Result".
	 */
	private void onPostRecordResult(int resultCode, Intent data, boolean isVideo) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The posting score is requested before the result is checked; this method does not
            // look at the outcome.
            addScore(SCORE_TYPE_ADD,null,null,MODULE_MENGMENG);
            JGrowthRecord.DataBean dataBean;
            if (isVideo) {
                dataBean = data.getParcelableExtra("Result");
            } else {
                dataBean = data.getParcelableExtra("Result");
            }

            // After a video post, the recorder's temporary file is deleted.
            if (isVideo) {
                VideoRecorderActivity.deleteTempFile();
            }
            if (dataBean != null) {
                // The new record is put at index 0 and the list scrolls to the top, without a
                // fresh request.
                mGrowthDataList.add(0, dataBean);
                mGrowthAdapter.notifyDataSetChanged();
                lvContainer.setSelection(0);//显示在第一行
            } else {
                // Without a parcel, the only way to show the new record is a full refresh.
                refreshRecord();
            }
        }
	}

	private void onPlayVideoResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && data != null) {
            // VideoPlayerActivity returns RESULT_OK with the index and id of the record it
            // deleted.
            int position = data.getIntExtra("MMQPosition", -1);
			String mmqid = data.getStringExtra("INTENT_MMQ_ID");
			System.out.println("id======"+mmqid);
			// The delete-post score is requested even when the index is -1.
			addScore(SCORE_TYPE_DELETEPOST,null,mmqid,MODULE_MENGMENG);
			if (position != -1 && mGrowthDataList.size() > position) {
                // Goes through mDeleteCallback, so the removal and refill match those after an
                // image delete.
                mDeleteCallback.onDelete(position);
			}
        }

	}
	private void gotoPostActivity(ArrayList<String> stringList) {

		Intent pic = new Intent(getActivity(), PostMMQActivity.class);
		pic.putStringArrayListExtra("Image", stringList);
		startActivityForResult(pic, REQUEST_POST_GROWTH_RECORD);
	}

	private void gotoVideoPostActivity() {
		// Deletes any earlier temporary recording before the recorder starts.
		VideoRecorderActivity.deleteTempFile();
		Intent video = new Intent(getActivity(), VideoRecorderActivity.class);
		startActivityForResult(video, REQUEST_POST_VIDEO_GROWTH_RECORD);
	}

	/**
	 * 显示软键盘
	 *
	 * @param view 触发软键盘的控件
	 */
	private void showSoftInput(View view) {
		// Focus is requested before SHOW_FORCED so the keyboard attaches to the comment box. Its
		// appearance is caught by the layout listener.
		view.requestFocus();
		mIMManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏软键盘
	 *
	 * @param view 触发软键盘的控件
	 */
	private void hideSoftInput(View view) {
		// Clearing focus after hiding stops the box from calling up the keyboard again.
		mIMManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		view.clearFocus();
	}

	/**
	 * 检测本地用户信息有没有发生变化,和当前缓存数据进行比较
	 */
	private void checkUserDataChange() {
		// Turns the stored code back into the preference form so the two can be compared.
		String myUserType = userType.equals(TYPE_PARENT) ? "parent" : "staff";
		// Reloads when the type changed, or when any of user id, user name, school or class
		// differs from what initUserData stored for that type.
		if (!myUserType.equals(PrefUtils.getType()) || (TYPE_PARENT.equals(userType) ? !(userId.equals(PrefUtils.getParentId())
                && userName.equals(DbUtil.getParentInfo().getName())&&schoolId.equals(PrefUtils.getSchoolId())&&classId.equals(PrefUtils.getCurClazzId())) : !(userId.equals(PrefUtils.getStaffId())
                && userName.equals(DbUtil.getStaffInfo().getName())&&schoolId.equals(PrefUtils.getSchoolId())&&classId.equals(PrefUtils.getCurClazzId()))))  {
			// A full reload: user data, banner, scroll to the top, then page 1 of records.
			initUserData();
			getBanner(String.valueOf(schoolId));
			lvContainer.smoothScrollToPositionFromTop(0, 0);
			refreshRecord();
		}
	}


	/**
	 * Implemented in initFragment. The image viewer and image layouts call onShowDialog and
	 * onHideDialog around a delete, then onDelete with the list index.
	 */
	public interface OnDeleteMMQCallback {
		public void onShowDialog();

		public void onHideDialog(String message);

		public void onDelete(int position);
	}

	/********************************* **** 更新学校界面 ****************************************************/
	private class MyHeadOnclickListener implements View.OnClickListener {

		/**
		 * Dispatches on the id of the tapped header button. The network-dependent buttons pick a
		 * local screen or the web page on the find tab.
		 */
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			switch (v.getId()) {
				case R.id.tv_school_head_xuexiao:
					Intent intentXuexiao = new Intent(getActivity(), MySchoolActivity.class);
					startActivity(intentXuexiao);
					break;
				//接送校车
				case R.id.tv_school_head_jiesong:
					// Offline opens the local screen for a result; if that screen returns
					// RESULT_OK, onActivityResult does the web redirect.
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intentJiesong = new Intent(getActivity(), AttendanceActivity.class);
						startActivityForResult(intentJiesong, SCHOOL_JUMP_TO_NO_JIESONG);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent = new Intent();
						intent.putExtra("address",mainActivity.h5Util.getAttendance());
						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("接送管理");
									}
								});
							}
						};
						timer.schedule(task, 300);
					}
					break;
				//请假申请
				case R.id.tv_school_head_qingjia:
					Intent intent = new Intent(getActivity(), ForLeaveActivity.class);
					intent.putExtra("WhereToForLeave","SchoolFragment");
					startActivity(intent);
					break;
				//通知公告
				case R.id.tv_school_head_gonggao:
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intNofication = new Intent(getActivity(), NoNetNoticeActivity.class);
						startActivityForResult(intNofication, SCHOOL_JUMP_TO_NO_NOTICE);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent1 = new Intent();
						intent1.putExtra("address",mainActivity.h5Util.getNotice());
						System.out.println("address==="+mainActivity.h5Util.getNotice()	);
						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent1);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										System.out.println("select1");
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("通知");
									}
								});
							}
						};
						timer.schedule(task, 300);
					}
					break;
				//本周食谱
				case R.id.tv_school_head_recipes:
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intRecipes = new Intent(getActivity(), RecipesActivity.class);

						startActivityForResult(intRecipes, SCHOOL_JUMP_TO_NO_RECIPES);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent1 = new Intent();
						intent1.putExtra("address",mainActivity.h5Util.getRecipe());
						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent1);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("本周食谱");
									}
								});
							}
						};
						timer.schedule(task, 300);

					}
					break;
				//健康信息
				case R.id.tv_school_head_healthy:
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intentHealth = new Intent(getActivity(), HealthActivity.class);
						startActivityForResult(intentHealth, SCHOOL_JUMP_TO_NO_HEALTH);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent1 = new Intent();
						intent1.putExtra("address",mainActivity.h5Util.getHealthManager());
						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent1);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("健康信息");
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ibShare.setVisibility(View.GONE);
									}
								});
							}
						};
						timer.schedule(task, 300);
					}
					break;
				//萌萌播
				case R.id.tv_school_head_mengmengbo:
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intentMengmengbo = new Intent(getActivity(), MengmengBoActivity.class);
						startActivityForResult(intentMengmengbo, SCHOOL_JUMP_TO_NO_MENGMENGBO);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent1 = new Intent();
						intent1.putExtra("address",mainActivity.h5Util.getMengMengbo());
						LogUtils.d("mengmengboUrl="+mainActivity.h5Util.getMengMengbo());

						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent1);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ibShare.setVisibility(View.GONE);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("萌萌播");
									}
								});
							}
						};
						timer.schedule(task, 300);
					}
					break;
				//扩展||校车
				case R.id.tv_school_more_or_bus:
					// The first tap expands the third and fourth rows and turns this button into
					// the bus button; later taps open the bus screen until retract is tapped.
					if (!more) {
						more=true;
						tv_school_more_or_bus.setText("校车");
						Drawable dra = getResources().getDrawable(R.drawable.ic_bus);
						dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
						tv_school_more_or_bus.setCompoundDrawables(null, dra, null, null);
						theThird.setVisibility(View.VISIBLE);
						theFourth.setVisibility(View.VISIBLE);
						//获取类型
						String type = PrefUtils.getType();
						// Staff get the OA label and parents the contacts label. The click case
						// below branches on the same preference.
						if ("staff".equals(type)) {
							tv_school_payment_or_office.setText("校园OA");
						}else {
							tv_school_payment_or_office.setText("通讯录");
							tv_school_more_or_bus.setVisibility(View.VISIBLE);
						}

					} else {

						// Reached only while the rows are expanded.
						Intent intentBus = new Intent(getActivity(), SchoolBusActivity.class);
						startActivity(intentBus);
					}


					break;
				//通讯录||OA
				case R.id.tv_school_payment_or_office:

					// Reads the type again on each tap, so it follows a user switch without a
					// reload.
					String type = PrefUtils.getType();
					if ("parent".equals(type)) {
						Intent intentContacts = new Intent(getActivity(),ContactsActivity.class);
						startActivity(intentContacts);
					}else {
						Intent intentOa = new Intent(getActivity(),SchoolOaActivity.class);
						startActivity(intentOa);
					}


					break;
				//日程安排
				case R.id.tv_school_schedule:
					Intent intentSchedule = new Intent(getActivity(), ScheduleActivity.class);
					startActivity(intentSchedule);
					break;
				//信箱
				case R.id.tv_school_mailbox:
					Intent intentMailbox = new Intent(getActivity(), MailboxActivity.class);
					startActivity(intentMailbox);
					break;
				//用药提醒
				case R.id.tv_school_pharmacy:
					if (!MyApplication.isNetworkAvailable(getActivity())) {
						//本地
						Intent intentPharmacy = new Intent(getActivity(), PharmacyActivity.class);
						startActivityForResult(intentPharmacy, SCHOOL_JUMP_TO_NO_PHARMACY);

					} else {
						//联网
						mainActivity.isSchoolThenJumpInside=1;
						mainActivity.mainBottom.setVisibility(View.GONE);
						Intent intent1 = new Intent();

						intent1.putExtra("address",mainActivity.h5Util.getPhamacy());

						mainActivity.findFragment.mEntryProxy.onNewIntent(getActivity(), intent1);
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								mainActivity.runOnUiThread(new Runnable() {     //runOnUiThread（）方法返回在主线程
									@Override
									public void run() {
										mainActivity.setSelect(MainActivity.TAB_FIND);
										mainActivity.findFragment.ibClose.setVisibility(View.GONE);
										mainActivity.findFragment.ibShare.setVisibility(View.GONE);
										mainActivity.findFragment.ctbToolbar.setCustomTitle("用药提醒");
									}
								});
							}
						};
						timer.schedule(task, 300);
					}

					break;
				case R.id.tv_school_activities:
					startActivity(new Intent(getActivity(), com.obtario.school.activity.schoolHead.SchoolActivitiesActivity.class));
					break;
				// Undoes the expansion and puts back the more label and icon, so the next tap on
				// that button expands the rows again.
				case R.id.tv_school_retract:
					more=false;
					theThird.setVisibility(View.GONE);
					theFourth.setVisibility(View.GONE);
					tv_school_more_or_bus.setText("扩展");
					Drawable draMore = getResources().getDrawable(R.drawable.ic_more);
					draMore.setBounds(0, 0, draMore.getMinimumWidth(), draMore.getMinimumHeight());
					tv_school_more_or_bus.setCompoundDrawables(null,draMore,null,null);
					break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
	/**
	 * Measures the keyboard on each layout pass. It shows and places the comment bar, scrolls the
	 * clicked record into view, and removes the bar when the keyboard closes.
	 */
	private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		private Rect rect = new Rect();

		@Override
		public void onGlobalLayout() {
			// rect is reused across calls, so each layout pass does not allocate a new one.
			flMainView.getWindowVisibleDisplayFrame(rect);

			// With frame height 1920, rect.top 63, rect.bottom 1000 and a status bar of 63,
			// visible = 1000 and keyboard = 920. That is above 100, so the bar is shown. Exactly
			// 100 matches neither branch.
			final int visibleHeight = (rect.bottom - rect.top + getStatusBarHeight());
			final int keyboardHeight = flMainView.getHeight() - visibleHeight;

			if (keyboardHeight > 100) {
				// A blank footer is added once while the keyboard is open, so the last record can
				// scroll up above the bar.
				if (lvContainer.getFooterViewsCount() == 0) {
					if (mFooterView == null) {
						mFooterView = new View(getActivity());
					}
					lvContainer.addFooterView(mFooterView);
				}
				llCommentGroup.setVisibility(View.VISIBLE);
				// Moves the bar up by the keyboard height over 250 ms, so it sits on top of the
				// keyboard.
				ObjectAnimator.ofFloat(llCommentGroup, "translationY", -keyboardHeight).setDuration(250).start();
				// The hint follows the last tap: a plain comment, a reply to a reply (the name
				// before the first "回复" in its title), or a reply to a comment (its nickname).
				if (mGrowthAdapter.lastCheckCommentText == null) {
					etComment.setHint("评论:");
				} else {
					if (mGrowthAdapter.lastCheckCommentText.getComment().isReply) {
						CommentTextView.CommentBean comment = mGrowthAdapter.lastCheckCommentText.getComment();
						etComment.setHint("回复:" + comment.title.split("回复")[0]);
					} else {
						CommentTextView.CommentBean comment = mGrowthAdapter.lastCheckCommentText.getComment();
						etComment.setHint("回复:" + comment.nickname);
					}
				}
				// Waits 100 ms, so the bar and footer have been laid out before their heights are
				// read.
				postHandlerDelayed(new Runnable() {
					@Override
					public void run() {
						//把评论框移动到被评论项的上层
						int move = 0;
						//处理评论条所在itemview
						if (mGrowthAdapter.lastCheckItem != null) {
							// For visible 1000, list top 168, bar 130 and item 450, move = 252.
							// Placing the item's top 252 px into the list puts its bottom edge
							// just above the bar.
							move = (int) (visibleHeight - slSwipeLayout.getY() - llCommentGroup.getHeight() - mGrowthAdapter.lastCheckItem.getHeight());
						}
						//处理评论子项
						if (mGrowthAdapter.lastCheckCommentText != null) {
							// For a reply, adds the comment container's height and margins and
							// subtracts the clicked line's bottom. The clicked line, not the
							// record's bottom, then lines up with the bar.
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mGrowthAdapter.lastCheckCommentContainer.getLayoutParams();
							//当前childview移上去
							move += mGrowthAdapter.lastCheckCommentContainer.getHeight() + params.topMargin + params.bottomMargin - mGrowthAdapter.lastCheckCommentText.getBottom();
							//把其他子项也移上去
							final float scale = getResources().getDisplayMetrics().density;
							// Rounds one dp to pixels: density 2.75 gives (int)3.25 = 3, so the 12
							// dp extra is 36 px.
							int padding = (int) (1.0f * scale + 0.5f);
							move += 12 * padding;
						}
						// Adds 1 to the adapter index to skip the header. The move listener is
						// attached so the first drag closes the keyboard.
						lvContainer.smoothScrollToPositionFromTop(mGrowthAdapter.lastCheckPosition + 1, move);
						lvContainer.setOnTouchListener(mMoveListener);
					}
				}, 100);
			} else if (keyboardHeight < 100) {
				// Removes the footer only when one was added, so a closed keyboard leaves the list
				// as it was.
				if (lvContainer.getFooterViewsCount() > 0) {
					if (mFooterView != null) {
						lvContainer.removeFooterView(mFooterView);
					}
				}
				// Any unsent text is dropped when the keyboard closes.
				etComment.setText("");
				llCommentGroup.setVisibility(View.GONE);
				ObjectAnimator.ofFloat(llCommentGroup, "translationY", 0).setDuration(250).start();
			}
		}
	}
	private class MyMoveListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			//滑动列表吧键盘隐藏起来
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Detaches itself after the first drag, so later scrolls keep the keyboard as it
				// is.
				hideSoftInput(etComment);
				lvContainer.setOnTouchListener(null);
			}
			// Returning false lets the list go on to scroll with the same touch.
			return false;
		}
	}
	//加载轮播图
	private class MyBannerAdapter extends StaticPagerAdapter implements View.OnClickListener {

		/**
		 * The adapter keeps its own copy of the beans; setDataList clears it and copies the
		 * caller's list in.
		 */
		private List<JBanner.ResultBean.AdDataBean.IndexIndexBean> dataList = new ArrayList<>();
		/**
		 * One ImageView per page index, created on demand and reused for that index.
		 */
		private List<ImageView> viewList = new ArrayList<>();
		/**
		 * Number of getItemPosition calls still to answer with POSITION_NONE after a data change.
		 */
		private int mChildCount = 0;

		public MyBannerAdapter(List<JBanner.ResultBean.AdDataBean.IndexIndexBean> datas) {
			setDataList(datas);
		}

		@Override
		public void notifyDataSetChanged() {
			// Arms the countdown before the superclass notifies the pager. With three pages, the
			// next three getItemPosition calls return POSITION_NONE and every page is rebuilt.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		public void setNoneData() {
			this.dataList.clear();
			notifyDataSetChanged();
		}

		public void setDataList(List<JBanner.ResultBean.AdDataBean.IndexIndexBean> dataList) {
			this.dataList.clear();
			if (dataList != null) {
				this.dataList.addAll(dataList);
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// An empty list still reports one page, which getView fills with the no-banner
			// picture.
			return dataList.size() == 0 ? 1 : dataList.size();
		}

		@Override
		public View getView(ViewGroup container,  int position) {
			// Grows viewList until the position exists. For position 2 with an empty list, three
			// ImageViews are added.
			while (viewList.size() <= position) {
				viewList.add(new ImageView(getActivity()));
			}
			ImageView view = viewList.get(position);
			// The placeholder clears its click listener, so tapping it opens nothing.
			if (dataList.size() == 0 && position == 0) {   //没轮播图时
				Glide.with(getActivity()).load(R.drawable.ic_banner_none).into(view);
				view.setBackgroundResource(R.color.white_ffffff);
				final float scale = getResources().getDisplayMetrics().density;
				int padding = (int) (1.0f * scale + 0.5f);
				// 20 dp of top and bottom padding, using the same rounding as elsewhere: density 3
				// gives 60 px.
				view.setPadding(0, padding * 20, 0, padding * 20);
				view.setOnClickListener(null);
			} else {
				JBanner.ResultBean.AdDataBean.IndexIndexBean dataBean = dataList.get(position);
				if (dataBean != null && dataBean.var1_img!=null) {
					Glide.with(getActivity()).load(dataBean.var1_img).crossFade().into(view);
					// The target URL and the whole bean are kept under their own tag keys, as Glide
					// keeps its request under the default tag; onClick reads the bean.
					view.setTag(R.id.banner_image, dataBean.var2_url);
					view.setAdjustViewBounds(true);
					view.setScaleType(ImageView.ScaleType.FIT_XY);
					view.setTag(R.id.banner_bean, dataBean);
					view.setOnClickListener(this);
				}
				else {
					LogUtils.d("hbc:dataBean===没有图片");
				}
			}
			return view;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Intent intentWebView = new Intent(Intent.ACTION_VIEW);
			// Reads the bean from the tag set in getView. Only views that got a bean there also
			// got this listener.
			JBanner.ResultBean.AdDataBean.IndexIndexBean dataBean = (JBanner.ResultBean.AdDataBean.IndexIndexBean) v.getTag(R.id.banner_bean);
			intentWebView.setData(Uri.parse(dataBean.var2_url));
			startActivity(intentWebView);
			System.out.println("url===="+dataBean.var2_url+"========="+dataBean.adv_id);
			// Opening an ad requests the read-ad score, with the ad id as target.
			addScore(SCORE_TYPE_READ_AD,null,dataBean.adv_id,MODULE_HOMEPAGEAD);
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	/**
	 * Binds records to four row layouts. It also records which row, comment container and comment
	 * line were tapped last; the comment bar and the network callbacks read those values.
	 */
	public class MyGrowthAdapter extends BaseAdapter {
		public final int TYPE_NONE = 0;
		public final int TYPE_SINGLE = 1;
		public final int TYPE_MULTI = 2;
		public final int TYPE_VIDEO = 3;
		/**
		 * Set by mReplyListener and cleared by a tap on the comment button. null means the next
		 * text is a plain comment.
		 */
		public CommentTextView lastCheckCommentText;
		public View lastCheckCommentContainer;
		public View lastCheckItem;
		/**
		 * Adapter index, not list position, of the last record whose comment, like or reply was
		 * tapped. The response handlers look up the record by it.
		 */
		public int lastCheckPosition;
		public boolean isReply;

		@Override
		public int getCount() {
			return mGrowthDataList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// The record is fetched once. Every branch below binds from it.
			JGrowthRecord.DataBean dataBean = mGrowthDataList.get(position);
			/**判断当前itemview是用哪一种*/
			switch (getItemViewType(position)) {
				//无图
				case TYPE_NONE:
					// Only a new row creates a holder and listeners; a recycled row reuses the
					// holder saved in its tag.
					if (convertView == null) {
						view = View.inflate(getActivity(), R.layout.item_growth_record_none, null);
						holder = new ViewHolder(view);
						holder.ivIsComment.setOnClickListener(mFunctionListener);
						holder.ivIsPraise.setOnClickListener(mFunctionListener);

						holder.bnDelete.setVisibility(View.GONE);

						view.setTag(holder);
					} else {
						view = convertView;
						holder = (ViewHolder) view.getTag();
					}
					break;
				//单图
				case TYPE_SINGLE:
					// This layout is inflated again on every call, so convertView is ignored for
					// single-image rows.
					view = View.inflate(getActivity(), R.layout.item_growth_record_single, null);
					holder = new ViewHolder(view);
					holder.bnDelete.setVisibility(View.GONE);

					holder.ivIsComment.setOnClickListener(mFunctionListener);
					holder.ivIsPraise.setOnClickListener(mFunctionListener);
					view.setTag(holder);

					//图片显示的
					if (dataBean.attributes.pictures != null && dataBean.attributes.pictures.size() > 0) {
						// The ImageBean on the image tag tells mImageListener which record and URL
						// a tap belongs to.
						ImageBean imageBean = new ImageBean(position, dataBean.id, false, dataBean.attributes.pictures.get(0), null);
						holder.ivImage.setTag(R.id.image_data, imageBean);
						holder.ivImage.setOnClickListener(mImageListener);

					Glide.with(SchoolFragment.this)
					.load(imageBean.imageUrl)
					.thumbnail(0.5f)
					.dontAnimate()
					.fitCenter()
					.into(holder.ivImage);
					} else {
						holder.ivImage.setVisibility(View.GONE);
					}
					break;
				//多图
				case TYPE_MULTI:
					if (convertView == null) {
						view = View.inflate(getActivity(), R.layout.item_growth_record, null);
						holder = new ViewHolder(view);
						holder.ivIsComment.setOnClickListener(mFunctionListener);
						holder.ivIsPraise.setOnClickListener(mFunctionListener);
						holder.bnDelete.setVisibility(View.GONE);

						view.setTag(holder);
					} else {
						view = convertView;
						holder = (ViewHolder) view.getTag();
					}
					// The multi-image layout gets the pictures and the delete details, and reports
					// deletes through mDeleteCallback.
					holder.ilImages.setList(dataBean.attributes.pictures);
					holder.ilImages.setMMQInfo(dataBean.attributes.is_send,dataBean.id,userId,userType,position);
					holder.ilImages.setOnDeleteCallback(mDeleteCallback);
					break;
				//视频
				case TYPE_VIDEO:
					if (convertView == null) {
						view = View.inflate(getActivity(), R.layout.item_growth_record_video, null);
						holder = new ViewHolder(view);
						holder.ivIsComment.setOnClickListener(mFunctionListener);
						holder.ivIsPraise.setOnClickListener(mFunctionListener);
						holder.bnDelete.setVisibility(View.GONE);
						view.setTag(holder);
					} else {
						view = convertView;
						holder = (ViewHolder) view.getTag();
					}
					// getItemViewType has already checked that both video URLs are present. The
					// thumbnail is shown, and the video URL goes along for playback.
					ImageBean imageBean = new ImageBean(position, dataBean.id, true, dataBean.attributes.video.thumb_url, dataBean.attributes.video.video_url);
					holder.ivImage.setTag(R.id.image_data, imageBean);
					holder.ivImage.setOnClickListener(mImageListener);
					Glide.with(SchoolFragment.this)
							.load(imageBean.imageUrl)
							.thumbnail(0.5f)
							.dontAnimate()
							.fitCenter()
							.into(holder.ivImage);
					break;

				default:
					view = null;
					holder = null;
					break;
			}
			// Saved on the holder so the click listeners can find the record's index.
			holder.position = position;
			//绑定数据

			//1.头像
			Glide.with(SchoolFragment.this)
					.load(dataBean.attributes.head_img)
					.thumbnail(0.5f)
					.dontAnimate()
					.error(R.drawable.ic_default_head)
					.transform(new MyGlideRoundTrans(getActivity()))
					.into(holder.ivHead);
			//2.姓名
			if (dataBean.attributes.class_name == null || dataBean.attributes.class_name.equals("")) {
				// A blank class name shows just the relationship; otherwise the class is added in
				// brackets.
				holder.tvName.setText(dataBean.attributes.relationship);
			} else {
				holder.tvName.setText(dataBean.attributes.relationship + " ("+ dataBean.attributes.class_name + ")");
			}
			//3.时间
			holder.tvTime.setText(dataBean.attributes.create_time);
			//4.内容
			if (dataBean.attributes.content != null && !"".equals(dataBean.attributes.content)) {
				holder.tvContent.setVisibility(View.VISIBLE);
				holder.tvContent.setText(dataBean.attributes.content);
			} else {
				holder.tvContent.setVisibility(View.GONE);
			}

			//5.范围
			if (dataBean.attributes.is_send && dataBean.attributes.scope != null) {
				// Scope codes: 0 self, 1 everyone, 2 school, 3 class. Unknown codes, and records
				// without is_send, show nothing.
				switch (dataBean.attributes.scope) {
					case "0":
						holder.tvScope.setText("自己可见");
						break;
					case "2":
						holder.tvScope.setText("本校可见");
						break;
					case "3":
						holder.tvScope.setText("本班可见");
						break;
					case "1":
						holder.tvScope.setText("所有人可见");
						break;
					default:
						holder.tvScope.setText("");
						break;
				}
			} else {
				holder.tvScope.setText("");
			}
			//6.点赞
			if (dataBean.attributes.is_praise) {
				holder.ivIsPraise.setImageResource(R.drawable.ic_praise_true);
			} else {
				holder.ivIsPraise.setImageResource(R.drawable.ic_praise_false);
			}

			//评论
			if (Integer.valueOf(dataBean.attributes.comment_count) > 0) {
				holder.ivIsComment.setImageResource(R.drawable.ic_comment_true);
			} else {
				holder.ivIsComment.setImageResource(R.drawable.ic_comment_false);
			}
			// 点赞列表
			if (dataBean.attributes.mPraiseList == null) {
				// Built once per record by joining its praise references with the included list on
				// id and type, then cached on the record. Later binds, and praise/cancelPraise,
				// work on the cached list.
				dataBean.attributes.mPraiseList = new ArrayList<>();
				JGrowthRecord.RelationshipsBean relationships = dataBean.relationships;
				if (relationships != null&&relationships.praises!=null) {
					if (relationships.praises.data != null) {
						for (JGrowthRecord.PraisesBean.PraisesDataBean praisesBean : relationships.praises.data) {
							for (JGrowthRecord.IncludedBean includedBean : mGrowthIncludedList) {
								// Both id and type must match, because entries of different types
								// in the included list can share an id.
								if (praisesBean.id.equals(includedBean.id) && includedBean.type.equals(praisesBean.type)) {
									HttpUtils.JsonResult<JGrowthRecord.IncludePraise> jsonResult = HttpUtils.getInstance()
											.fromJson(includedBean.attributes, JGrowthRecord.IncludePraise.class);
									if (jsonResult.isResultValid()) {
										// The reference id is copied onto the parsed praise;
										// cancelPraise matches on that id.
										jsonResult.getResult().id = praisesBean.id;
										dataBean.attributes.mPraiseList.add(jsonResult.getResult());
									}
								}
							}
						}
					}
				}
			}
			// Joins nicknames with commas, then drops the trailing one: "A," + "B," gives "A,B".
			if (dataBean.attributes.mPraiseList.size() > 0) {
				holder.llPraiseContainer.setVisibility(View.VISIBLE);
				StringBuilder builder = new StringBuilder();
				for(JGrowthRecord.IncludePraise praiseBean:dataBean.attributes.mPraiseList) {
					builder.append(praiseBean.nickname).append(",");
				}
				builder.deleteCharAt(builder.length() - 1);
				holder.tvPraise.setText(builder.toString());
			} else {
				holder.llPraiseContainer.setVisibility(View.GONE);

			}


			// 评论列表
			// 绑定数据的list
			if (dataBean.attributes.mCommentList == null) {
				// Built once from the comment references, like the praise list. include_id later
				// lets replies find their parent comment.
				dataBean.attributes.mCommentList = new ArrayList<>();
				JGrowthRecord.RelationshipsBean relationships = dataBean.relationships;
				if (relationships != null) {

					JGrowthRecord.CommentsBean commentsBean = dataBean.relationships.comments;
				if (commentsBean != null&&dataBean.relationships.comments.data!=null) {
					for (JGrowthRecord.CommentsBean.CommentsDataBean commentsDataBean : dataBean.relationships.comments.data) {
						for (JGrowthRecord.IncludedBean includedBean : mGrowthIncludedList) {

							if (commentsDataBean.id.equals(includedBean.id) && includedBean.type.equals(commentsDataBean.type)) {
								HttpUtils.JsonResult<JGrowthRecord.IncludeComment> jsonResult = HttpUtils.getInstance().fromJson(includedBean.attributes, JGrowthRecord.IncludeComment.class);
								if (jsonResult.isResultValid()) {
									jsonResult.getResult().include_id = includedBean.id;
									dataBean.attributes.mCommentList.add(jsonResult.getResult());
								}

							}
						}
					}
				}
				}
			}
			//绑定view
			if (dataBean.attributes.mCommentList != null && dataBean.attributes.mCommentList.size() > 0) {
				// viewCount counts child views reused so far. Comments and their replies share the
				// container in order, each comment followed by its replies.
				int viewCount = 0;
				int childCount = holder.llComment.getChildCount();
				for (JGrowthRecord.IncludeComment includeCommentBean : dataBean.attributes.mCommentList) {
					CommentTextView textView = null;
					//自动从复用池中找回子项的textview
					if (childCount > viewCount) {
						// Existing children are reused by index. An index is used up even when the
						// child is not a CommentTextView.
						if (holder.llComment.getChildAt(viewCount) instanceof CommentTextView) {
							textView = (CommentTextView) holder.llComment.getChildAt(viewCount);
						}
						viewCount++;
					}
					//复用池中找回textview
					if (textView == null) {
						// Once existing children run out, the shared pool supplies a view before a
						// new one is created.
						textView = TextViewPool.getInstance().get();
						if (textView != null) {
							textView.setOnClickListener(mReplyListener);
							holder.llComment.addView(textView);
						}
					}
					//新建一个textview
					if (textView == null) {
						textView = new CommentTextView(getActivity());
						textView.setOnClickListener(mReplyListener);
						holder.llComment.addView(textView);
					}
					// The bean made from the comment alone marks a top-level comment. The
					// two-argument beans below mark replies.
					textView.setComment(new CommentTextView.CommentBean(includeCommentBean));
					//绑定子项的数据
					for (JGrowthRecord.IncludeComment.ReplyListBean replyListBean : includeCommentBean.reply_list) {
						// Each reply takes the next line in the same order: an existing child,
						// then the pool, then a new view.
						textView = null;
						if (childCount > viewCount) {
							if (holder.llComment.getChildAt(viewCount) instanceof CommentTextView) {
								textView = (CommentTextView) holder.llComment.getChildAt(viewCount);
							}
							viewCount++;
						}
						if (textView == null) {
							textView = TextViewPool.getInstance().get();
							if (textView != null) {
								textView.setOnClickListener(mReplyListener);
								holder.llComment.addView(textView);
							}
						}
						if (textView == null) {
							textView = new CommentTextView(getActivity());
							textView.setOnClickListener(mReplyListener);
							holder.llComment.addView(textView);
						}
						// Both the comment and the reply go into the bean, so a tap on the reply
						// knows its parent comment_id.
						textView.setComment(new CommentTextView.CommentBean(includeCommentBean, replyListBean));
					}
				}
				//删除多余的textview
				for (int i = 0; i < (childCount - viewCount); i++) {
					// Removes the children not reused, from the end. With 5 children and 3 lines,
					// 2 are removed and returned to the pool.
					int pos = holder.llComment.getChildCount() - 1;
					View textView = holder.llComment.getChildAt(pos);
					holder.llComment.removeViewAt(pos);
					if (textView instanceof CommentTextView) {
						TextViewPool.getInstance().put((CommentTextView) textView);
					}
				}
				holder.llComment.setVisibility(View.VISIBLE);
			} else {
				int childCount;
				// A record without comments returns every line to the pool, so other rows can use
				// them.
				while (holder.llComment.getChildCount() > 0) {
					childCount = holder.llComment.getChildCount();
					View textView = holder.llComment.getChildAt(childCount - 1);
					holder.llComment.removeViewAt(childCount - 1);
					if (textView instanceof CommentTextView) {
						TextViewPool.getInstance().put((CommentTextView) textView);
					}
				}
				holder.llComment.setVisibility(View.GONE);
			}
			// Both sections shown gives both dividers; one section gives only the lower divider;
			// none hides both.
			if (holder.llPraiseContainer.getVisibility() == View.VISIBLE && holder.llComment.getVisibility() == View.VISIBLE) {
				holder.divider1.setVisibility(View.VISIBLE);
				holder.divider2.setVisibility(View.VISIBLE);
			} else if (holder.llPraiseContainer.getVisibility() == View.VISIBLE || holder.llComment.getVisibility() == View.VISIBLE) {
				holder.divider1.setVisibility(View.GONE);
				holder.divider2.setVisibility(View.VISIBLE);
			} else {
				holder.divider1.setVisibility(View.GONE);
				holder.divider2.setVisibility(View.GONE);
			}
			return view;
		}

		@Override
		public int getItemViewType(int position) {
			int type;
			// Exactly one picture means single, more than one means multi. Otherwise the record is
			// a video only when it has a thumbnail and a video URL, and anything else has no
			// media.
			List<String> imageList = mGrowthDataList.get(position).attributes.pictures;
			if (imageList != null && imageList.size() == 1) {
				type = TYPE_SINGLE;
			} else if (imageList != null && imageList.size() > 1) {
				type = TYPE_MULTI;
			} else {
				JGrowthRecord.VideoBean video = mGrowthDataList.get(position).attributes.video;
				if (video != null && video.thumb_url != null && video.video_url != null) {
					type = TYPE_VIDEO;
				} else {
					type = TYPE_NONE;
				}
			}
			return type;
		}

		@Override
		public int getViewTypeCount() {
			// Must equal the four TYPE_ values, 0 to 3, so the list keeps a recycle bin for each.
			return 4;
		}

		private View.OnClickListener mImageListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Object tag = v.getTag(R.id.image_data);
				if (tag!= null && tag instanceof ImageBean) {
					ImageBean bean = (ImageBean) tag;
					if (!bean.isVideo) {
						// A position outside the current list, for example after deletes, shows
						// the image without delete options.
						if (mGrowthDataList.size() > bean.position) {
							showBigImage(mGrowthDataList.get(bean.position).attributes.is_send, bean.imageUrl, bean.dataId, bean.position);
						} else {
							//无法在本地列表中确定请求数据,说明这张数据可能是新上传的
							showBigImage(bean.imageUrl);
						}
					} else {
						Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
						intent.putExtra("VideoUrl", bean.videoUrl);
						// Delete details go to the player only for a position that is still valid.
						// Without them it returns no index, and onPlayVideoResult removes nothing.
						if (mGrowthDataList.size() > bean.position) {
							intent.putExtra("CanDelete", mGrowthDataList.get(bean.position).attributes.is_send);
							intent.putExtra("MMQId", bean.dataId);
							intent.putExtra("UserId", userId);
							intent.putExtra("UserType", userType);
							intent.putExtra("MMQPosition", bean.position);

						}
						startActivityForResult(intent, REQUEST_PLAY_VIDEO);
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		};
		private View.OnClickListener mFunctionListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The holder comes from the tag that ViewHolder's constructor set on the praise
				// and comment buttons.
				ViewHolder holder = (ViewHolder) v.getTag();
				lastCheckItem = holder.view;
				lastCheckPosition = holder.position;
				// The response handlers read lastCheckPosition again when the answer arrives.
				JGrowthRecord.DataBean dataBean = mGrowthDataList.get(lastCheckPosition);
				switch (v.getId()) {
					case R.id.tv_growth_record_is_praise:
						// Tapping toggles: a record not yet liked is liked, and a liked record has
						// its like withdrawn.
						if (!dataBean.attributes.is_praise) {
							praise(dataBean.id, String.valueOf(userId), String.valueOf(userType));
						} else if (dataBean.attributes.is_praise) {
							cancelPraise(dataBean.id, String.valueOf(userId), String.valueOf(userType));
						}
						break;
					case R.id.tv_growth_record_comment:
						// A plain comment clears the reply target, so the bar says "评论:" and lines
						// up with the record's bottom.
						isReply = false;
						lastCheckCommentContainer = null;
						lastCheckCommentText = null;
						showSoftInput(etComment);
						break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		};
		private View.OnClickListener mReplyListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The comment line's parent is llComment, whose tag holds the row's holder.
				ViewHolder holder = (ViewHolder) ((ViewGroup) v.getParent()).getTag();
				lastCheckItem = holder.view;
				lastCheckPosition = holder.position;
				isReply = true;
				lastCheckCommentContainer = holder.llComment;
				lastCheckCommentText = (CommentTextView) v;
				CommentTextView.CommentBean comment = lastCheckCommentText.getComment();
				//点击的是自己发表的评论
				if (!comment.isReply && comment.comment_user_id.equals(String.valueOf(userId))) {
					System.out.println("弹出删除评论弹框");
				}
				//点击的是自己发表的回复
				else if (comment.isReply && comment.slave_user_id.equals(String.valueOf(userId))) {
					System.out.println("弹出删除评论弹框");
				}
				//显示键盘
				else {
					// A tap on someone else's comment or reply opens the keyboard to reply. A tap
					// on the user's own only prints a message.
					showSoftInput(etComment);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		};
	}

	/**
	 * Caches the row's views. It tags itself on the delete, praise and comment buttons and on the
	 * comment container, so listeners can get back to it.
	 */
	private static class ViewHolder {
		public View view;
		public int position;
		public TextView tvName;
		public TextView tvTime;
		public TextView tvContent;
		public TextView tvScope;
		public ImageView ivImage;
		public ImageView ivHead;
		public MMQImageLayout ilImages;
		public ImageView ivIsPraise;
		public ImageView ivIsComment;
		public TextView tvPraise;
		public LinearLayout llComment;
		public LinearLayout llPraiseContainer;
		public View divider1;
		public View divider2;
		public Button bnDelete;

		public ViewHolder(View view) {
			this.view = view;
			tvName = (TextView) view.findViewById(R.id.tv_growth_record_name);
			tvTime = (TextView) view.findViewById(R.id.tv_growth_record_time);
			ivHead = (ImageView) view.findViewById(R.id.civ_growth_record_head);
			tvContent = (TextView) view.findViewById(R.id.tv_growth_record_content);
			tvScope = (TextView) view.findViewById(R.id.tv_growth_record_scope);
			bnDelete = (Button) view.findViewById(R.id.bn_growth_record_delete);
			ivIsComment = (ImageView) view.findViewById(R.id.tv_growth_record_comment);
			ivIsPraise = (ImageView) view.findViewById(R.id.tv_growth_record_is_praise);
			tvPraise = (TextView) view.findViewById(R.id.tv_growth_record_praise);
			llPraiseContainer = (LinearLayout) view.findViewById(R.id.ll_growth_record_praise_container);
			llComment = (LinearLayout) view.findViewById(R.id.ll_growth_record_comment);
			ivImage = (ImageView) view.findViewById(R.id.iv_growth_record_image);
			ilImages = (MMQImageLayout) view.findViewById(R.id.il_growth_record_image);
			divider1 = view.findViewById(R.id.v_divider_1);
			divider2 = view.findViewById(R.id.v_divider_2);

			// These tags are what mFunctionListener and mReplyListener cast back to ViewHolder.
			bnDelete.setTag(this);
			ivIsPraise.setTag(this);
			ivIsComment.setTag(this);
			llComment.setTag(this);
		}
	}

	/**
	 * Stored under R.id.image_data on a row's image. position is the adapter index when it was
	 * bound, and videoUrl is null for pictures.
	 */
	public class ImageBean {
		public int position;
		public boolean isVideo;
		public String dataId;
		public String imageUrl;
		public String videoUrl;

		public ImageBean(int position, String id, boolean isVideo, String imageUrl, String videoUrl) {
			this.position = position;
			this.isVideo = isVideo;
			this.dataId = id;
			this.imageUrl = imageUrl;
			this.videoUrl = videoUrl;
		}
	}

	/**
	 * 简单的textview复用池
	 * 在多线程访问的时候是无效的
	 */
	private static class TextViewPool {
		/**
		 * Views taken out of rows are kept here for later rows. onDestroy empties it, because the
		 * views belong to the old activity.
		 */
		private List<CommentTextView> pool;
		/**
		 * One shared pool for the whole process, created on first use.
		 */
		private static TextViewPool instance;
		public static TextViewPool getInstance() {
			if (instance == null) {
				instance = new TextViewPool();
			}
			return instance;
		}

		private TextViewPool() {
			pool = new ArrayList<>();
		}

		public void put(CommentTextView textView) {
			pool.add(textView);
		}

		/**
		 * Returns the most recently added view, or null when the pool is empty so the caller can
		 * create one.
		 */
		public CommentTextView get() {
			CommentTextView textView;
			if (pool.size() > 0) {
				// remove(Object) looks for the first equal element, so a view put in twice leaves
				// its other copy behind.
				textView = pool.get(pool.size() - 1);
				pool.remove(textView);
			} else {
				textView = null;
			}
			return textView;
		}
	}

	/*********************************************网络请求相关 重点 ********************************************/
	public static boolean isNetworkAvailable(Context context) {
		// Returns true as soon as any network reports CONNECTED, and false when there is no
		// service or no network info.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		}
		return false;
	}
	/**
	 * 积分加减公共接口
	 * @param type  获取积分方式
	 * @param plusminus 加减方式
	 * @param target_id 目标id
	 * @param module 模块
	 */
	private void addScore(final String type, String plusminus, String target_id, final String module) {

		// The score service expects "parent" or "staff", not the codes in userType.
		if (userType.equals(TYPE_PARENT)) {
			identityType = "parent";
		} else {
			identityType = "staff";
		}


		// The callback may run off the UI thread, so the toast is sent through postHandler.
		ScoreModule.getInstance().SetScoreChange(PrefUtils.getUid(), type,
				identityType, target_id, plusminus, module,
				new ICallBack() {
					@Override
					public void onSuccess(String message, @Nullable final Object result) {

						postHandler(new Runnable() {
							@Override
							public void run() {
								JSONObject jsonObject = null;

								try {
									// Parses the result's string form as JSON. "message" is
									// required, and a missing one lands in the JSONException catch
									// with no toast; "num" is optional.
									jsonObject = NBSJSONObjectInstrumentation.init(result.toString());
									String message = jsonObject.getString("message");
									String num = jsonObject.optString("num", "");


									System.out.println("wang=======message="+message+"num="+num);
									// A num of "0" shows no toast. Otherwise the action type picks
									// the toast text, and unlisted types use the server's message.
									if (!num.equals("0")) {
										switch (type) {
											case SCORE_TYPE_ADD:
												ScoreToast.show(MyApplication.context, "发布成功", num);
												break;
											case SCORE_TYPE_COMMEND:
												ScoreToast.show(MyApplication.context, "评论成功", num);
												break;
											case SCORE_TYPE_UPVOTE:
												ScoreToast.show(MyApplication.context, "点赞成功", num);
												break;
											case SCORE_TYPE_READ_AD:
												ScoreToast.show(MyApplication.context, "浏览广告", num);
												break;
											case SCORE_TYPE_DELETEPOST:
												ScoreToast.show(MyApplication.context, "删除成功", num);
												break;
											default:
												ScoreToast.show(MyApplication.context, message, num);
												break;
										}
									}
								}catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
						System.out.println("积分改变" + message.toString());

					}

					@Override
					public void onFailure(String error) {
						System.out.println(error);
					}
				});
	}


	/**
	 * Message 0 attaches mBannerAdapter to the header's pager with a 2000 ms interval. Nothing
	 * happens while no adapter exists yet.
	 */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// 由UI线程刷新UI
			if(mBannerAdapter!=null){
				// Looked up on each message, so it needs initFragment to have inflated mHeadView
				// first.
				mRollPager = (RollPagerView) mHeadView.findViewById(R.id.rpv_school_head);
				//设置播放时间间隔
				mRollPager.setPlayDelay(2000);
				//设置适配器
				mRollPager.setAdapter(mBannerAdapter);
			}

		}

	};

	/**
	 * 请求网络轮播图数据
	 * @param schoolId
	 */
	private void getBanner(String schoolId) {
		SchoolModule.getInstance().getBannerInfo(schoolId, new ICallBack() {
			@Override
			public void onSuccess(String message, @Nullable final Object result) {
				// Any answer that is not a JBanner is treated as no banner.
				if (result != null && result instanceof JBanner) {

					postHandler(new Runnable() {
						@Override
						public void run() {
							List<JBanner.ResultBean.AdDataBean.IndexIndexBean> dataList = new ArrayList<>();
							// Wraps the single banner bean in a one-item list, as the cached path
							// in initUserData does. A new adapter replaces the old one each time.
							dataList.add(((JBanner) result).result.ad_data.index_index);
							mBannerAdapter = new MyBannerAdapter(dataList);
							if (dataList != null && dataList.size() > 0) {
								handler.sendEmptyMessage(0);
							} else {
								// Reached only for an empty list. It switches the adapter to the
								// single placeholder page.
								mBannerAdapter.setNoneData();
								handler.sendEmptyMessage(0);

							}
						}
					});

				} else {
					// Without a banner, an existing adapter shows the placeholder, and the pager
					// is given the current adapter again.
					postHandler(new Runnable() {
						@Override
						public void run() {
							if (mBannerAdapter != null) {
								mBannerAdapter.setNoneData();
							}
							handler.sendEmptyMessage(0);

						}
					});
				}
			}


			@Override
			public void onFailure(String error) {
				System.out.println("error=="+error);
				// On failure, an existing adapter falls back to the placeholder. No message is
				// sent, so the pager keeps the adapter it already has.
				postHandler(new Runnable() {
					@Override
					public void run() {
						if (mBannerAdapter != null) {
							mBannerAdapter.setNoneData();
						}
					}
				});
			}
		});
	}

	/**
	 * 请求网络成长记录数据
	 * @param classId
	 * @param userId
	 * @param identityId
	 * @param pageNumber
	 * @param pageSize
	 */
	private void getGrowthRecordByClass(String classId, String userId, String identityId, String pageNumber, String pageSize) {
		// refreshRecord and loadMoreRecord set the field just before this call. The final copy is
		// what the callbacks test, so later calls cannot change it.
		final boolean isRefreshAction = this.isRefreshAction;
		GrowthRecordModule.getInstance().getGrowthRecordByClass(classId, userId, identityId, pageNumber, pageSize, new ICallBack() {
			@Override
			public void onSuccess(String message, @Nullable final Object result) {
				// Any result that is not a JGrowthRecord ends both spinners and changes neither
				// list.
				if (result != null && result instanceof JGrowthRecord) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							// The flag is the one this request was sent with, whatever a newer
							// request set since.
							if (isRefreshAction) {
								mGrowthDataList.clear();
								mGrowthIncludedList.clear();
							}
							// Records and included entries are appended together, so any record's
							// references can be found in the included list.
							mGrowthDataList.addAll(((JGrowthRecord) result).data);
							mGrowthIncludedList.addAll(((JGrowthRecord) result).included);
							slSwipeLayout.setRefreshing(false);
							slSwipeLayout.setLoadingMore(false);
							mGrowthAdapter.notifyDataSetChanged();
						}
					});
				} else {
					// Undoes the ++ of a failed load-more: page 3 failing sets the page back to 2,
					// so the next load asks for 3 again.
					if (!isRefreshAction) {
						mCurrentPage--;
					}
					postHandler(new Runnable() {
						@Override
						public void run() {
							slSwipeLayout.setRefreshing(false);
							slSwipeLayout.setLoadingMore(false);
						}
					});
				}
			}

			@Override
			public void onFailure(final String error) {
				if (!isRefreshAction) {
					mCurrentPage--;
				}
				postHandler(new Runnable() {
					@Override
					public void run() {
						// "404" is taken as the end of the records. A refresh then shows an empty
						// list, and loading stays off until the next refresh.
						if ("404".equals(error)) {
							if (isRefreshAction) {
								mGrowthDataList.clear();
								mGrowthIncludedList.clear();
								mGrowthAdapter.notifyDataSetChanged();
							}
							canGetMore = false;
							slSwipeLayout.setRefreshing(false);
							slSwipeLayout.setLoadingMore(false);
							slSwipeLayout.setLoadMoreEnabled(false);
							InterActionManager.shortT("已经获取所有萌萌圈");
						} else {
							slSwipeLayout.setRefreshing(false);
							slSwipeLayout.setLoadingMore(false);
							// Any other error is shown as a toast, and loading stays enabled so
							// the user can try again.
							InterActionManager.shortT(error);
						}
					}
				});
			}
		});
	}


	/**
	 * 发送评论
	 *
	 * @param content         评论内容
	 * @param growthRecordId  被评论的记录id
	 * @param commentUserId   评论用户id
	 * @param commentUserType 评论用户身份
	 */
	private void postComment(final String content, final String growthRecordId, String commentUserId, String commentUserType) {
		GrowthRecordModule.getInstance().postComment(content, growthRecordId, commentUserId, commentUserType, new ICallBack() {
			@Override
			public void onSuccess(String message, @Nullable final Object result) {
				if (result != null && result instanceof JGrowthRecordPost) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							// The server's attributes become the new comment, and its id becomes
							// include_id, so replies to it can find it.
							JGrowthRecord.IncludeComment includeComment = ((JGrowthRecordPost) result).data.attributes;
							includeComment.include_id = String.valueOf(((JGrowthRecordPost) result).data.id);
							// Uses the record at lastCheckPosition when the answer arrives. Its
							// mCommentList must already exist, which getView ensures by building
							// it on bind.
							JGrowthRecord.DataBean dataBean = mGrowthDataList.get(mGrowthAdapter.lastCheckPosition);
							dataBean.attributes.mCommentList.add(includeComment);
							// comment_count is a numeric string: "4" becomes "5". A non-numeric
							// value makes Integer.valueOf throw.
							dataBean.attributes.comment_count = String.valueOf(Integer.valueOf(dataBean.attributes.comment_count) + 1);
							addScore(SCORE_TYPE_COMMEND,"plus",growthRecordId,MODULE_MENGMENG);
							mGrowthAdapter.notifyDataSetChanged();
						}
					});
				} else {
					InterActionManager.shortT("评论发布失败");
				}
			}

			@Override
			public void onFailure(String error) {
				InterActionManager.shortT(error);
			}
		});
	}

	/**
	 * 回复评论
	 *
	 * @param commentId      回复哪条评论
	 * @param content        回复内容
	 * @param masterUserId   被回复人的id
	 * @param masterIdentity 被回复人的身份
	 * @param slaveUserId    回复人的id
	 * @param slaveIdentity  回复人的身份
	 */
	private void replyComment(String commentId, String content, String masterUserId, String masterIdentity, String slaveUserId, String slaveIdentity) {
		// Master is the person being replied to and slave is the current user. onPostComment
		// chooses the ids.
		GrowthRecordModule.getInstance().replyComment(commentId, content, masterUserId, masterIdentity, slaveUserId, slaveIdentity, new ICallBack() {

			@Override
			public void onSuccess(String message, @Nullable final Object result) {
				if (result != null && result instanceof JGrowthRecordReply) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							JGrowthRecord.DataBean dataBean = mGrowthDataList.get(mGrowthAdapter.lastCheckPosition);
							for (JGrowthRecord.IncludeComment comment : dataBean.attributes.mCommentList) {
								// Attaches the reply to every comment whose include_id equals the
								// comment_id in the response.
								if (comment.include_id.equals(String.valueOf(((JGrowthRecordReply) result).data.attributes.comment_id))) {
									comment.reply_list.add(((JGrowthRecordReply) result).data.attributes);
								}
							}
							mGrowthAdapter.notifyDataSetChanged();
						}
					});
				} else {
					InterActionManager.shortT("回复评论失败");
				}
			}

			@Override
			public void onFailure(String error) {
				InterActionManager.shortT(error);
			}
		});
	}

	/**
	 * 点赞
	 *
	 * @param recordId           记录id
	 * @param praiseUseId       点赞用户id
	 * @param praiseUserIdentity 点赞用户身份
	 */
	private void praise(final String recordId, final String praiseUseId, final String praiseUserIdentity) {
		GrowthRecordModule.getInstance().praise(recordId, praiseUseId, praiseUserIdentity, new ICallBack() {
			@Override
			public void onSuccess(String message, @Nullable final Object result) {
				if (result != null && result instanceof JGrowthRecordPraise) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							// Marks the record liked and raises praise_count by one, in the same
							// string form as comment_count.
							JGrowthRecord.DataBean dataBean = mGrowthDataList.get(mGrowthAdapter.lastCheckPosition);
							dataBean.attributes.is_praise = true;
							dataBean.attributes.praise_count = String.valueOf(Integer.valueOf(dataBean.attributes.praise_count) + 1);
							// The new like is added only to a list already built. An unbuilt list
							// is built from the server data on the next bind.
							if (dataBean.attributes.mPraiseList != null) {
								((JGrowthRecordPraise) result).data.attributes.id = ((JGrowthRecordPraise) result).data.id;
								dataBean.attributes.mPraiseList.add(((JGrowthRecordPraise) result).data.attributes);
							}
							// The like score is requested after the record has been updated.
							addScore(SCORE_TYPE_UPVOTE,"plus",recordId,MODULE_MENGMENG);
							mGrowthAdapter.notifyDataSetChanged();
						}
					});
				} else {
					InterActionManager.shortT("点赞失败");
				}
			}

			@Override
			public void onFailure(String error) {
				InterActionManager.shortT(error);
			}
		});
	}

	/**
	 * 取消点赞
	 *
	 * @param recordId           点赞主体id
	 * @param praiseUseId       点赞用户id
	 * @param praiseUserIdentity 点赞用户身份
	 */
	private void cancelPraise(String recordId, String praiseUseId, String praiseUserIdentity) {
		GrowthRecordModule.getInstance().cancelPraise(recordId, praiseUseId, praiseUserIdentity, new ICallBack() {
			@Override
			public void onSuccess(String s, @Nullable final Object result) {
				if (result != null && result instanceof JGrowthRecord.CancelPraise) {
					postHandler(new Runnable() {
						@Override
						public void run() {
							// Reverses praise: the flag is cleared and the count drops by one, so
							// "1" becomes "0".
							JGrowthRecord.DataBean dataBean = mGrowthDataList.get(mGrowthAdapter.lastCheckPosition);
							dataBean.attributes.is_praise = false;
							dataBean.attributes.praise_count = String.valueOf(Integer.valueOf(dataBean.attributes.praise_count) - 1);
							if (dataBean.attributes.mPraiseList != null) {
								JGrowthRecord.IncludePraise needDelete = null;
								for (JGrowthRecord.IncludePraise praiseBean : dataBean.attributes.mPraiseList) {
									if (praiseBean.id.equals(String.valueOf(
											((JGrowthRecord.CancelPraise) result).meta.id))) {
										// The like to remove is the one whose id equals the meta
										// id returned by the server. That id is the one copied
										// onto likes when they are built or added.
										needDelete = praiseBean;
										break;
									}
								}
								// If no like matches, the list stays as it is; only the flag and
								// count change.
								if (needDelete != null && dataBean.attributes.mPraiseList.contains(needDelete)) {
									dataBean.attributes.mPraiseList.remove(needDelete);
								}
							}
							mGrowthAdapter.notifyDataSetChanged();
						}
					});
				} else {
					InterActionManager.shortT("取消点赞失败");
				}
			}

			@Override
			public void onFailure(String error) {
				InterActionManager.shortT(error);
			}
		});
	}



}
