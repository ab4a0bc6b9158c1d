/*
 * Shows a list of image URLs as a grid of square thumbnails, and opens a full-screen pager dialog
 * of the same images when one is tapped. setList fills the shared urlList and picks two columns
 * for exactly four images and three otherwise, while onMeasure pads the right edge in the
 * four-image case. A tap looks up the tapped position, calls showImage to hand the list, the
 * record info from setMMQInfo and the delete callback to one reused ImageFragment, then notifies
 * any item-click listener. Inside the dialog a long press opens a PopupDialog menu that saves the
 * visible image as a JPEG or, when deletion is allowed, deletes the record through
 * GrowthRecordModule.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用来显示 teacher_activity mmq 的图片
 */
public class MMQImageLayout extends RecyclerView {

    /**
     * Backing list read by the grid adapter and passed to the pager dialog; setList changes its
     * contents in place and never reassigns it, so the adapter always reads this same object.
     */
    private ArrayList<String> urlList;
    private MyAdapter myAdapter ;
    private ImageFragment imageFragment;
    private GridLayoutManager mGridLayoutManager ;

    private boolean canDelete;//是否可以删除
    private String mmqId;
    /**
     * -1 means no record position has been given; deleteMMQ in the dialog skips the server call
     * while the forwarded value is still -1.
     */
    private int mmqPosition=-1;
    private String userId;
    private String userType;
    public SchoolFragment.OnDeleteMMQCallback mCallback;

    /**
     * Width from the first measure pass, used as the base for the four-image right padding; 0
     * means no pass has run yet.
     */
    private int mFirstWidth = 0;

    public MMQImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public MMQImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MMQImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The first pass only records the width, and padding is applied from later passes on, so
        // the first layout is never padded.
        if (mFirstWidth == 0) {
            mFirstWidth = getMeasuredWidth();
        } else {
            // With four images the right padding is a third of the width, so each of the two
            // columns is also a third wide, the same as a cell in the three-column layout; e.g. a
            // 900px first width gives 300px of padding and two 300px columns.
            if (urlList != null && urlList.size() == 4) {
                setPadding(0, 0, mFirstWidth / 3, 0);
            } else {
                setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Null clears the grid. The span count is set before the adapter is notified: four items give
     * 2 columns, and any other count, zero included, gives 3.
     */
    public void setList(@Nullable List<String> list) {
        urlList.clear();
        if (list != null) {
            urlList.addAll(list);
        }
        if (urlList.size() == 4) {
            mGridLayoutManager.setSpanCount(2);
        }else {
            mGridLayoutManager.setSpanCount(3);
        }
        myAdapter.notifyDataSetChanged();
    }
    /**
     * Only stores the values; they reach the dialog the next time showImage opens it, not while it
     * is already showing.
     */
    public void setMMQInfo(boolean canDelete ,String mmqId ,String userId ,String userType ,int position){
        this.mmqId=mmqId;
        this.canDelete=canDelete;
        this.userId=userId;
        this.userType=userType;
        this.mmqPosition=position;
    }
    public void setOnDeleteCallback(SchoolFragment.OnDeleteMMQCallback callback){
        this.mCallback=callback;
    }

    /**
     * Nested scrolling and overscroll are turned off, and the grid starts with 3 columns until
     * setList chooses.
     */
    private void initView(Context context) {
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        urlList = new ArrayList<>();
        myAdapter = new MyAdapter();
        setAdapter(myAdapter);

        mGridLayoutManager = new GridLayoutManager(context,3);
        setLayoutManager(mGridLayoutManager);
    }

    /**
     * Acts only when the view's context is an Activity, because the dialog needs that Activity's
     * FragmentManager; otherwise the tap opens nothing. One ImageFragment is created lazily and
     * reused, and while it is already added no new data is pushed to it.
     */
    public void showImage(int position){
        Context context = getContext();
        if (context instanceof Activity) {
            if(imageFragment==null){
                imageFragment = new ImageFragment();
            }
            if(!imageFragment.isAdded()){
                imageFragment.setData(urlList, position);
                imageFragment.setMMQInfo(canDelete,mmqId,userId,userType ,mmqPosition);
                imageFragment.setOnDeleteCallback(mCallback);
                imageFragment.show(((Activity) context).getFragmentManager(),"");
                // Runs the show now, so a quick second tap already finds it added.
                ((Activity) context).getFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * A single click listener serves every thumbnail, so each view is mapped to the position it
     * was last bound to, and onClick reads that map to learn which image was tapped.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>implements OnClickListener {
        private Map<View, Integer> map = new HashMap<>();

        class ViewHolder extends RecyclerView.ViewHolder{
            ImageView imageView;
            public ViewHolder(View v){
                super(v);
                imageView=(ImageView)v;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a new SquareImage with the adapter as its listener; recycled cells keep
            // that listener and only get rebound.
            ViewHolder viewHolder = new ViewHolder(new SquareImage(getContext()));
            viewHolder.imageView.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Loads at half size, with a half-size thumbnail first and without the memory cache,
            // showing ic_photo until loaded. put overwrites the view's earlier entry, so the map
            // holds the latest position for each recycled view.
            Glide.with(getContext()).load(urlList.get(position)).centerCrop().thumbnail(0.5f).sizeMultiplier(0.5f).skipMemoryCache(true).placeholder(R.drawable.ic_photo).crossFade().into(holder.imageView);
            map.put(holder.imageView,position);
        }

        @Override
        public int getItemCount() {
            return urlList.size();
        }

        @Override
        public void onClick(View v) {
            // Trace enter and exit calls bracket the whole handler.
            NBSEventTraceEngine.onClickEventEnter(v,this);
            Integer position = map.get(v);
            // The dialog is opened before the listener is told, and the listener receives the
            // grid's own list, not a copy.
            showImage(position);
            if(mListener!=null){
                mListener.onItemClick(urlList,position);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Full-screen dialog that pages through the images with zoomable PhotoViews; a tap on a photo
     * closes it and a long press opens the action menu.
     */
    public static class ImageFragment extends DialogFragment {
        //download path
        public static final String IMAGE_SAVE_PATH = "obtario_download";
        //image root
        public static final String IMAGE_SAVE_ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        //directory images are saved into
        public String imageRoot;

        /**
         * Set in both onAttach overloads and cleared on detach and dismiss; pager pages and Glide
         * cache clearing read it, so they need the fragment attached.
         */
        private Context context;
        private CustomToolbar mToolbar;
        private MyViewPager viewPager;

        /**
         * Page to show: set by setData, saved in onPause, and applied in onViewCreated and again
         * in onResume.
         */
        private int index = 0;
        private ArrayList<String> urlList = new ArrayList<>();//data list
        private MyPagerAdapter myPagerAdapter;
        /**
         * Action menu built on first long press; null makes showOpenDialog build it again from the
         * current record info.
         */
        private PopupDialog mDialog;
        private String mmqId;
        private boolean canDelete;
        private String userId;
        private String userType;
        private int mmqPosition=-1;
        public SchoolFragment.OnDeleteMMQCallback mCallback;

        /**
         * Both overloads store the context, because older platform versions call only the Activity
         * overload.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.context=context;
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            this.context=activity;
        }

        /**
         * After the normal detach, reflection sets Fragment's private mChildFragmentManager field
         * to null; any failure to find or write it is rethrown as a RuntimeException out of
         * onDetach.
         */
        @Override
        public void onDetach() {
            context=null;
            super.onDetach();
            try {
                Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
                childFragmentManager.setAccessible(true);
                childFragmentManager.set(this, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * The adapter exists from construction and reads urlList through the fragment, so it sees
         * whichever list setData last assigned.
         */
        public ImageFragment() {
            myPagerAdapter = new MyPagerAdapter();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Normal style with a black no-title-bar theme, so the dialog has no title bar and
            // fills the window.
            setStyle(STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.dialog_mmq_img_picker,container);
            mToolbar = (CustomToolbar) root.findViewById(R.id.ctb_toolbar);
            viewPager = (MyViewPager) root.findViewById(R.id.vp_img_picker);
            viewPager.setBackgroundColor(getResources().getColor(R.color.black_100_2a));
            // The toolbar in the layout is hidden; only the pager shows.
            mToolbar.setVisibility(View.GONE);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The adapter is attached only once the view exists, and then the pager jumps to the
            // index chosen in setData.
            viewPager.setAdapter(myPagerAdapter);
            viewPager.setCurrentItem(index);
            initFragment();
        }

        @Override
        public void onResume() {
            super.onResume();
            viewPager.setCurrentItem(index);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Keeps the page swiped to, so onResume returns to it.
            index = viewPager.getCurrentItem();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Glide's memory cache is cleared before context is set to null, because clearMemory
            // is given that context.
            Glide.get(context).clearMemory();
            context = null;
            super.onDismiss(dialog);
        }

        private void initFragment() {

        }

        /**
         * Copies the caller's list, so a later setList on the grid leaves the open pager's data as
         * its adapter last saw it. The adapter is refreshed only once the view exists.
         */
        public void setData(ArrayList<String> urlList,int index) {
            this.urlList = new ArrayList<>(urlList);
            this.index = index;
            if(viewPager!=null) {
                myPagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(index);
            }
        }

        public void setMMQInfo(boolean canDelete ,String mmqId ,String userId ,String userType ,int position){
            this.mmqId=mmqId;
            this.canDelete=canDelete;
            this.userId=userId;
            this.userType=userType;
            this.mmqPosition=position;
            mDialog=null;
        }
        public void setOnDeleteCallback(SchoolFragment.OnDeleteMMQCallback callback){
            this.mCallback=callback;
        }

        /**
         * Recycles PhotoViews: destroyItem puts removed pages into cacheList and instantiateItem
         * takes the last one back before making a new view, so views are reused as the user
         * swipes.
         */
        private class MyPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

            public View mCurrentView;
            public ArrayList<View> cacheList = new ArrayList<>();//Cache list

            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //Judging from whether there is any cache, there is no cache list, add up a new View(avoid out Memory), otherwise, take out the caches
                 PhotoView imageView;
                if (cacheList.size() == 0) {
                    imageView = new PhotoView(context);
                    // Only new views get the tap listener; reused ones already carry it from when
                    // they were created.
                    imageView.setOnPhotoTapListener(this);
                } else {
                    imageView = (PhotoView) cacheList.get(cacheList.size() - 1);
                    cacheList.remove(cacheList.size() - 1);
                }
                     // Loads the full image without the memory cache, with a half-size thumbnail
                     // first and ic_photo if loading fails.
                     Glide.with(ImageFragment.this).load(urlList.get(position)).thumbnail(0.5f).skipMemoryCache(true).error(R.drawable.ic_photo).crossFade().into(imageView);
                container.addView(imageView);

                //Set long click
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        LogUtils.d("hbcOnLongClick");
                        showOpenDialog();
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
                // The removed view is kept for the next instantiateItem instead of being
                // discarded.
                cacheList.add(view);
            }

            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

            public void onOutsidePhotoTap() {
                dismiss();
            }

            @Override
            public void setPrimaryItem(View container, int position, Object object) {
                // Both overloads record the page now shown, which saveImage reads to know what to
                // save.
                super.setPrimaryItem(container, position, object);
                mCurrentView = (View) object;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                mCurrentView = (View) object;
            }
        }

        public void showOpenDialog() {
            // The menu is built once per record; setMMQInfo drops it so the menu follows the record.
            if (mDialog == null) {
                // With canDelete the menu has delete at position 0 and save at 1; without it, save
                // alone sits at 0. The cancel row that PopupDialog appends never reaches these
                // listeners.
                ArrayList<String> functionList = new ArrayList<>();
                if(canDelete){
                    Collections.addAll(functionList , "删除该条萌萌圈","保存图片到本地");
                    mDialog = new PopupDialog(getActivity());
                    mDialog.setDataList(functionList);

                    mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView parent, View view, int position, long id) {
                            NBSEventTraceEngine.onItemClickEnter(view,position,this);
                            switch (position) {
                                case 0:  //delete mmq
                                    deleteMMQ();
                                    break;
                                case 1:  //save img
                                    saveImage();
                                    break;
                                default:
                                    break;
                            }
                            NBSEventTraceEngine.onItemClickExit();
                        }
                    });
                }else{
                    Collections.addAll(functionList , "保存图片到本地");
                    mDialog = new PopupDialog(getActivity());
                    mDialog.setDataList(functionList);
                    mDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView parent, View view, int position, long id) {
                            NBSEventTraceEngine.onItemClickEnter(view,position,this);
                            switch (position) {
                                case 0:  //save img
                                    saveImage();
                                    break;
                                default:
                                    break;
                            }
                            NBSEventTraceEngine.onItemClickExit();
                        }
                    });
                }
            }
            // Shown whether it was just built or reused from an earlier long press.
            mDialog.showDialog();
        }

        /**
         * Saves what is on screen, not the source file: the current PhotoView's drawing cache is
         * compressed to JPEG at quality 100 into imageRoot, named by the current time in
         * milliseconds, and a toast reports the path or the failure.
         */
        private void saveImage() {
            //check the current image view
            View imgView = myPagerAdapter.mCurrentView;
            // Fails with a toast when no page has been made primary yet.
            if (imgView == null || !(imgView instanceof PhotoView)) {
                InterActionManager.shortT("保存失败");
                return;
            }

            //open io
            FileOutputStream fos = null;
            try {
                //make sure the save directory exists
                if (imageRoot == null) {
                    // The directory is resolved once and kept in imageRoot, so later saves skip
                    // this check.
                    if (!createPhotoFilePath()) {
                        InterActionManager.shortT("保存失败");
                        return;
                    }
                }
                File jpgFile=new File(imageRoot, System.currentTimeMillis() + ".jpg");
                fos = new FileOutputStream(jpgFile);
                //draw the current view into its drawing cache
                imgView.setDrawingCacheEnabled(true);
                //write the bitmap to disk as JPEG
                imgView.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // clear cache
                imgView.setDrawingCacheEnabled(false);
                InterActionManager.shortT("图片保存到: " + jpgFile.toString());
            } catch (Exception e) {
                e.printStackTrace();
                InterActionManager.shortT("保存失败");
            } finally {
                // fos is null when an early return or exception came before the stream opened, so
                // nothing is closed then.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Uses the obtario_download folder under the public Downloads directory, creating it with
         * any parents; returns false only when it neither exists nor can be made.
         */
        private boolean createPhotoFilePath() {
            File file = new File(IMAGE_SAVE_ROOT, IMAGE_SAVE_PATH);
            if(file.exists()||file.mkdirs()){
                imageRoot = file.getAbsolutePath();
                return true;
            }else{
                return false;
            }
        }
        /**
         * The caller's progress dialog is shown first, then the server call runs only when id,
         * user id, user type and position are all set. On success the caller hides its dialog with
         * a success text and removes the item at mmqPosition, and this dialog closes; on failure
         * only a failure text is shown.
         */
        private void deleteMMQ() {
            if(mCallback!=null){
                mCallback.onShowDialog();
            }
            if (mmqId!=null&&userId!=null && userType!=null&&mmqPosition!=-1) {
                GrowthRecordModule.getInstance().deleteGrowthRecord(mmqId,userId, userType, new ICallBack() {
                    @Override
                    public void onSuccess(String msg, @Nullable Object data) {
                        if(mCallback!=null){
                            mCallback.onHideDialog("删除成功");
                            mCallback.onDelete(mmqPosition);
                        }
                        dismiss();
                    }
                    @Override
                    public void onFailure(String msg) {
                        if(mCallback!=null){
                            mCallback.onHideDialog("删除失败");
                        }
                    }
                });
            }
        }
    }
    /**
     * Told after each thumbnail tap, with the grid's list and the tapped index.
     */
    public interface OnItemClickListener{
        void onItemClick(ArrayList<String> urlList,int position);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener l){
        this.mListener=l;
    }
}
