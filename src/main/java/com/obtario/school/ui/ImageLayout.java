/*
 * Displays a list of image URLs in a non-scrolling grid and opens a paged viewer at the tapped
 * image. setList refills the grid's own list in place. The adapter records which position each
 * cell view last showed, so a click maps back to its index. showImage hands a copy of the list and
 * the index to a single reused ImageFragment and shows it when the host context is an Activity.
 * The fragment's pager keeps destroyed PhotoViews in its own cache for reuse, and a tap on a photo
 * closes the dialog.
 */
package com.obtario.school.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Three-column image grid; tapping an image opens it in a full-screen pager.
 */
public class ImageLayout extends RecyclerView {

    /**
     * Owned by the grid and changed in place by setList, so the adapter always reads the same list
     * object.
     */
    private ArrayList<String> urlList;
    private MyAdapter myAdapter;
    private OnItemClickListener mListener;
    /**
     * Created on the first tap and kept, so later taps reuse the same fragment instance.
     */
    private ImageFragment imageFragment;


    public ImageLayout(Context context) {
        super(context);
        initView(context);
    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public void setList(@Nullable List<String> list) {
        // A null list leaves the grid empty instead of failing; the whole grid is then redrawn.
        urlList.clear();
        if (list != null)
            urlList.addAll(list);
        myAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void initView(Context context) {
        // With nested scrolling off and no overscroll, a scrolling parent handles all scrolling
        // for the grid.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        urlList = new ArrayList<>();
        myAdapter = new MyAdapter();
        setAdapter(myAdapter);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void showImage(int pos) {
        Context context = getContext();
        // Only an Activity supplies the fragment manager. With any other context the tap opens
        // nothing, although the outside listener still runs.
        if (context instanceof Activity) {
            if (imageFragment == null) {
                imageFragment = new ImageFragment();
            }
            // Skipped while the fragment is already added, so a repeated tap does not show it
            // twice.
            if (!imageFragment.isAdded()) {
                imageFragment.setData(urlList, pos);
                imageFragment.show(((Activity) context).getFragmentManager(), "");
                // Runs the show now, so a quick second tap already finds it added.
                ((Activity) context).getFragmentManager().executePendingTransactions();
            }

        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements OnClickListener {
        /**
         * Maps each cell ImageView to the position it last bound. Recycled views overwrite their
         * own entry, so there is at most one entry per created cell.
         */
        private Map<View, Integer> map;

        public MyAdapter() {
            map = new HashMap<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a SquareImage used directly as the item view, and this adapter is the
            // click listener for all of them.
            ViewHolder viewHolder = new ViewHolder(new SquareImage(getContext()));
            viewHolder.imageView.setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Loads at half size with the memory cache skipped, so grid cells trade sharpness for
            // memory.
            Glide.with(getContext()).load(urlList.get(position))
                    .centerCrop()
                    .thumbnail(0.5f)
                    .sizeMultiplier(0.5f)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_photo)
                    .crossFade()
                    .into(holder.imageView);
            map.put(holder.imageView, position);
        }

        @Override
        public int getItemCount() {
            return urlList.size();
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The position comes from the map filled in onBindViewHolder. showImage runs before
            // the outside listener is told.
            Integer pos = map.get(v);
            showImage(pos);
            if (mListener != null) {//代表有外部监听
                mListener.onItemClick(urlList, pos);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view;

            }
        }
    }


    public static class ImageFragment extends DialogFragment {
        private Context context;
        private ViewPager viewPager;
        private MyPagerAdapter myPagerAdapter;
        private int index = 0;
        private ArrayList<String> urlList;

        /**
         * A fragment needs a public no-argument constructor; the data arrives later through
         * setData.
         */
        public ImageFragment() {
            super();
            urlList = new ArrayList<>();
            myPagerAdapter = new MyPagerAdapter();
        }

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
            context = null;
            super.onDetach();
            try {
                // After detaching, sets the framework Fragment's private mChildFragmentManager
                // field to null by reflection. Any reflection error is rethrown wrapped in a
                // RuntimeException.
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
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Uses the context stored in onAttach, which runs before this.
            viewPager = new MyViewPager(context);
            viewPager.setBackgroundColor(getResources().getColor(R.color.black_100_2a));
            return viewPager;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewPager.setAdapter(myPagerAdapter);
            // index comes from setData, so the pager opens on the tapped image.
            viewPager.setCurrentItem(index);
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
            super.onDismiss(dialog);
            // Dropping Glide's memory cache on close frees the images the pager loaded. context is
            // cleared only afterward because Glide.get needs it.
            Glide.get(context).clearMemory();
            context = null;
        }

        public void setData(ArrayList<String> list, int index) {
            // A copy of the grid's urlList, so a later setList on the grid leaves the open pager's
            // data as its adapter last saw it.
            urlList = new ArrayList<>(list);
            this.index = index;
            // If a pager view from an earlier show exists, the adapter is told about the new data
            // here; otherwise onViewCreated picks up the list and index.
            if (viewPager != null) {
                myPagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(index);
            }

        }

        /**
         * Each page is a PhotoView. destroyItem puts pages into cacheList, and instantiateItem
         * takes the last one back before creating a new one, so only a few views exist no matter
         * how many images there are.
         */
        private class MyPagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {
            private ArrayList<View> cacheList;

            public MyPagerAdapter() {
                cacheList = new ArrayList<>();
            }

            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the view itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView;
                if (cacheList.size() == 0) {
                    photoView = new PhotoView(context);
                    photoView.setOnPhotoTapListener(this);
                } else {
                    // Reuses the most recently destroyed page. The new into() call replaces
                    // whatever Glide load that view had before.
                    photoView = (PhotoView) cacheList.get(cacheList.size() - 1);
                    cacheList.remove(cacheList.size() - 1);
                }
                Glide.with(ImageFragment.this)
                        .load(urlList.get(position))
                        .thumbnail(0.5f)
                        .skipMemoryCache(true)
                        .error(R.drawable.ic_photo)
                        .crossFade()
                        .into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
                cacheList.add(view);
            }

            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Any tap on a photo closes the viewer.
                dismiss();
            }

            /**
             * Also closes when the tap lands outside the photo.
             */
            public void onOutsidePhotoTap() {
                dismiss();
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<String> urlList, int pos);
    }
}
