/*
 * Embeds an HTML5 page in the find tab through an EntryProxy started in WEBVIEW integrated mode,
 * and updates the native toolbar, close and share buttons and the main bottom bar to match
 * whichever URL has just finished loading. onCreateView binds the views, wires toolbar navigation
 * and starts the proxy once. Its WebappModeListener creates the webview after core init, attaches
 * it hidden and reveals it when a page finishes. Lifecycle callbacks are forwarded to the proxy.
 * The static methods read the static mainActivity and static share or payment fields; share and
 * copy-link read the share fields later.
 */
package com.obtario.school.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.schoolHead.PlayVideoActivity;
import com.obtario.school.activity.schoolHead.ShiNiuShop;
import com.obtario.school.common.BaseFragment;
import com.obtario.school.common.MyApplication;
import com.obtario.school.jbean.JPayMengmengboBean;
import com.obtario.school.jbean.JWechatShareBean;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.MMQImageFragment;
import com.obtario.school.ui.PopupDialog;
import com.obtario.school.ui.ShareWechatDialog;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.ThreadUtil;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ReflectUtils;
import io.dcloud.feature.internal.sdk.SDK;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class FindFragment extends BaseFragment {
    /**
     * Assigned on every onCreateView and static so the static methods below can start activities;
     * it is null until a view has been created, so those methods depend on that having happened.
     */
    public static MainActivity mainActivity;
    /**
     * Created at most once per fragment instance because of the null guard in onCreateView; the
     * lifecycle forwarders and back handling all dereference it.
     */
    public EntryProxy mEntryProxy = null;
    /**
     * Set in onDestroy after the proxy is stopped and checked in onStart to re-run tab selection
     * once.
     */
    public boolean isProxyStopped = false;
    @BindView(R.id.ctb_toolbar)
    public CustomToolbar ctbToolbar;
    @BindView(R.id.progressBar1)
    public ProgressBar pg1;
    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    @BindView(R.id.ib_share)
    public ImageButton ibShare;
    @BindView(R.id.js_contaner_find)
    FrameLayout jsContainerFind;
    /**
     * False on the find home page and true on every other finished page; when the page was not
     * entered from the school side, it decides whether back steps through history.
     */
    boolean canGoback = false;
    public boolean schoolShowLoading = false;
    private OnLoadedListener onLoadedListener;
    public WebView webviewInstance;
    private Dialog dialog;
    boolean onCreate = false;
    public IWXAPI api;
    private static MMQImageFragment mImageFragment;
    private PopupDialog mDialog;
    /**
     * Share text shared by getInfo, the page-finish handler and the share dialog; later writes
     * overwrite earlier ones, and an empty img means the share goes out without a thumbnail.
     */
    static String title = "";
    static String desc = "";
    static String img = "";
    static String link = "";
    static String appid = "";
    /**
     * Payment values written by getOrder and then copied into the PayReq it sends.
     */
    static String noncestr = "";
    static String partnerid = "";
    static String prepayid = "";
    static String timestamp = "";
    static String sign = "";
    static String order_sn = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is dereferenced for its context, so it must be non-null here.
        View view = View.inflate(container.getContext(), R.layout.fragment_find, null);
        // Binding has to come before initFragment, which sets listeners on ibClose and ctbToolbar;
        // before binding those fields are null.
        ButterKnife.bind(this, view);
        initFragment();
        dialog = new ShareWechatDialog(getActivity(), R.style.NoTitleDialog);
        dialog.setCanceledOnTouchOutside(true);
        mainActivity = (MainActivity) getActivity();
        // Publishes this instance through a static field on MyApplication.
        MyApplication.findFragment = this;
        // The guard means a second onCreateView on the same instance reuses the existing proxy and
        // listener instead of creating another webview.
        if (mEntryProxy == null) {
            WebappModeListener wm = new WebappModeListener(getActivity(), jsContainerFind);
            mEntryProxy = EntryProxy.init(getActivity(), wm);
            mEntryProxy.onCreate(getActivity(), savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
            isProxyStopped = false;
            LogUtils.d("dbg,FindFragmentOnCreate");
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded as an Object array in the order requestCode, resultCode, data.
        mEntryProxy.onActivityExecute(getActivity(), ISysEventListener.SysEventType.onActivityResult,
                new Object[]{requestCode, resultCode, data});
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onDestroy has stopped the proxy, the school tab is selected and then the find tab,
        // and the flag is cleared so this happens only once per stop.
        if (isProxyStopped) {
            mainActivity.setSelect(MainActivity.TAB_SCHOOL);
            mainActivity.setSelect(MainActivity.TAB_FIND);
            isProxyStopped = false;
        }
        // The API object is created and registered again on every onStart; shareWebPage uses this
        // field, so a share before the first onStart would have no api.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The proxy is stopped rather than discarded; the flag records this for onStart.
        mEntryProxy.onStop(getActivity());
        isProxyStopped = true;
        LogUtils.d("dbg,FindFragmentOnDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        mEntryProxy.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(getActivity());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }


    /**
     * Receives the core status callbacks and keeps the activity and the container the webview is
     * attached to; the webview field is set in onCoreInitEnd.
     */
    class WebappModeListener implements ICore.ICoreStatusListener {

        Activity activity;
        ViewGroup mRootView = null;
        IWebview webview = null;
        String url = "";

        public WebappModeListener(Activity activity, ViewGroup rootView) {
            this.activity = activity;
            mRootView = rootView;
        }

        @Override
        public void onCoreReady(ICore pCore) {
            // The SDK must be initialized with the core before onCoreInitEnd calls createWebview.
            SDK.initSDK(pCore);
            SDK.requestAllFeature();
        }

        @Override
        public boolean onCoreStop() {
            return false;
        }

        @Override
        public void onCoreInitEnd(ICore pCore) {
            // This local appid hides the static payment appid, so that field is left unchanged;
            // the value is only the app id passed to createWebview.
            String appid = "test";
            // The start URL is the same find address that close and the back handling reload.
            url = mainActivity.h5Util.getFind();
            webview = SDK.createWebview(activity, url, appid, new IWebviewStateListener() {

                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    // Only types 0, 3, -1 and 1 are handled; any other type is ignored, and the
                    // callback returns null for all of them.
                    switch (pType) {
                        case 0: // page started
                            pg1.setVisibility(View.VISIBLE);
                            break;
                        case 3: // loading progress
                            pg1.setVisibility(View.VISIBLE);
                            // When pArgs is a boxed Integer, hashCode() equals its int value, so a
                            // progress of 60 sets the bar to 60.
                            pg1.setProgress(pArgs.hashCode());
                            int progress = pArgs.hashCode();
                            LogUtils.d("hhh" + String.valueOf(progress));
                            // The bar is hidden from 95 upward, so 96 hides it and 94 keeps it
                            // visible; the finish case hides it as well.
                            if (progress >= 95) {
                                pg1.setVisibility(View.GONE);
                            }
                            break;
                        case -1: // webview ready, attach it hidden
                            ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);
                            // The view stays invisible until the finish case makes it visible, so
                            // a half-loaded page is never shown.
                            SDK.attach(mRootView, (IWebview) pArgs);
                            break;
                        case 1: // page finished
                            // onLoadedListener is only set through setOnLoadedListener; if nothing
                            // set it, this line throws.
                            onLoadedListener.finish();

                            // webviewInstance is assigned just after createWebview returns, and
                            // the finish case relies on it being set by then.
                            LogUtils.d("dbg:title=" + webviewInstance.getTitle() + webviewInstance.getUrl());

                            // These URL checks are separate ifs, not else-ifs, so several can
                            // match one URL, and the last match wins for the title and button
                            // visibility; the home and non-home branch below then sets the buttons
                            // again.
                            if (webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/find/ParentsSchool")) {
                                ctbToolbar.setCustomTitle("爸妈学堂");
                            }

                            if (webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/find/parentChildTopic")) {
                                ctbToolbar.setCustomTitle("话题社区");
                                ibShare.setVisibility(View.VISIBLE);
                            }

                            if (webviewInstance.getUrl().contains("http://www.school-app.example/v3/dist/index.html#/find/details")) {
                                ctbToolbar.setCustomTitle("详情");
                                ibShare.setVisibility(View.VISIBLE);
                            }

                            // This case also fills the share fields, using the current URL as the
                            // link that the copy option puts on the clipboard.
                            if (webviewInstance.getUrl().contains("FamilyAudioVisual")) {
                                ctbToolbar.setCustomTitle("亲子视听");
                                title = "乐学家——亲子视听";
                                desc = "亲子视听,儿童动画，妈妈电台，各类儿歌";
                                img = "http://images.example/GrowthRecord/59f85c52734939.49618378.jpg";
                                link = webviewInstance.getUrl();
                                ibShare.setVisibility(View.VISIBLE);
                            }

                            if (webviewInstance.getUrl().contains("FamilyActivity")) {
                                ctbToolbar.setCustomTitle("亲子活动");
                                ibShare.setVisibility(View.VISIBLE);
                            }

                            if (webviewInstance.getUrl().contains("youzan")) {
                                ctbToolbar.setCustomTitle("乐学家旗舰店");
                                ibShare.setVisibility(View.VISIBLE);
                            }

                            if (webviewInstance.getUrl().contains("HealthManager")) {
                                ibClose.setVisibility(View.GONE);
                                ibShare.setVisibility(View.GONE);
                                LogUtils.d("dbg:tvclose Gone");
                            }

                            // Only the find home URL brings back the bottom bar, removes the back
                            // arrow and turns off back navigation.
                            if (webviewInstance.getUrl().contains("http://www.school-app.example/v3/dist/index.html#/find?phoid=")) {
                                ibShare.setVisibility(View.VISIBLE);
                                ctbToolbar.setCustomTitle("发现");
                                desc = "精品推荐，劲爆福利，为您孩子的成长保驾护航";
                                title = "乐学家 — 发现";
                                img = "http://images.example/GrowthRecord/59f85c52734939.49618378.jpg";
                                link = webviewInstance.getUrl();
                                canGoback = false;
                                ibClose.setVisibility(View.GONE);
                                ctbToolbar.setNavigationIcon(null);
                                mainActivity.mainBottom.setVisibility(View.VISIBLE);

                            } else {
                                // When isSchoolThenJumpInside is 1, the page was opened from the
                                // school side, so the close and share buttons stay hidden, as on
                                // a HealthManager page.
                                if (mainActivity.isSchoolThenJumpInside == 1 || webviewInstance.getUrl().contains("HealthManager")) {
                                    ibClose.setVisibility(View.GONE);
                                    LogUtils.d("dbg:tvclose GONE");
                                    ibShare.setVisibility(View.GONE);
                                } else {
                                    ibClose.setVisibility(View.VISIBLE);
                                    LogUtils.d("dbg:tvclose VISIBLE");
                                    ibShare.setVisibility(View.VISIBLE);
                                }

                                // Every page other than the find home turns on back navigation,
                                // hides the bottom bar and shows the left arrow.
                                canGoback = true;
                                mainActivity.mainBottom.setVisibility(View.GONE);
                                ctbToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
                            }

                            LogUtils.d("webviewInstance.getUrl()==" + webviewInstance.getUrl());


                            pg1.setVisibility(View.GONE);
                            // Reveals the main view that was set invisible when the webview was
                            // attached.
                            webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            });
            // The Android WebView is used for the URL checks, navigation and key handling in the
            // rest of the fragment.
            webviewInstance = webview.obtainWebview();
            webviewInstance.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key's ACTION_DOWN is consumed; every other key or action
                    // returns false, so default handling still runs.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) { //表示按返回键时的操作
                        // When the page was entered from the school side, back steps through
                        // history on notice-detail, school-order and non-v3 pages; otherwise it
                        // sends the proxy back to the find page and returns to the school tab.
                        if (mainActivity.isSchoolThenJumpInside == 1) {

                            if (webviewInstance.getUrl().contains("NoticeDetail") || webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/school/order")) {
                                webviewInstance.goBack();
                            } else {
                                if (!webviewInstance.getUrl().contains("www.school-app.example/v3")) {
                                    webviewInstance.goBack();
                                } else {
                                    if (webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/findhttp://www.school-app.example/v3/dist/index.html#/find")) {
                                        webviewInstance.goBack();
                                    } else {
                                        LogUtils.d("geturl11=" + webviewInstance.getUrl());

                                        Intent intent = new Intent();
                                        intent.putExtra("address", mainActivity.h5Util.getFind());
                                        ibShare.setVisibility(View.VISIBLE);

                                        // The proxy receives an intent whose "address" extra holds
                                        // the find URL; the bottom bar is shown, the school tab
                                        // selected and the flag cleared, so later back presses
                                        // take the canGoback path.
                                        mEntryProxy.onNewIntent(getActivity(), intent);
                                        mainActivity.mainBottom.setVisibility(View.VISIBLE);
                                        mainActivity.setSelect(MainActivity.TAB_SCHOOL);
                                        mainActivity.isSchoolThenJumpInside = 0;
                                    }
                                }
                            }
                        } else {
                            // The back key is consumed even when canGoback is false, so on the
                            // find home page it does nothing here.
                            if (canGoback) {
                                webviewInstance.goBack();
                            }
                        }
                        return true;
                    }

                    return false;
                }
            });

        }
    }


    /**
     * The dialog is shown before the list is looked up, and each call sets a new item listener in
     * place of the old one.
     */
    public void showShareWechatDialog() {
        dialog.show();
        HListView hlvDialog = (HListView) dialog.findViewById(R.id.hlv_dialog);
        hlvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dialog.dismiss();
                // Positions 0 and 1 differ only in scene, which the WeChat SDK treats as chat (0)
                // and moments (1); position 2 copies the link, and any other position only
                // dismisses the dialog.
                if (position == 0) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.scene = 0;
                    shareWebPage(req);
                } else if (position == 1) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.scene = 1;
                    shareWebPage(req);
                } else if (position == 2) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);//获取剪切板管理
                    // Copies the static link, which can differ from the URL that positions 0 and 1
                    // share, because shareWebPage reads the webview's current URL.
                    cm.setText(link);//粘贴到剪切板
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Takes the URL from the current page and the title and description from the static fields.
     * Without an image the request is sent at once; with one, a background thread loads a 100x100
     * center-cropped thumbnail and then sends. If the load throws, the trace is printed and
     * nothing is sent.
     */
    public void shareWebPage(SendMessageToWX.Req req) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webviewInstance.getUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        // A null or empty img skips the thumbnail.
        if (img == null || img.equals("")) {
            req.message = msg;
            api.sendReq(req);
        } else {
            ThreadUtil.getInstance().executeNewThread(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // get() blocks until the bitmap is ready, which is why this runs on a
                        // separate thread; it loads through the application context.
                        Bitmap myBitmap = Glide.with(ReflectUtils.getApplicationContext())
                                .load(img)
                                .asBitmap()
                                .centerCrop()
                                .into(100, 100)
                                .get();
                        msg.thumbData = bmpToByteArray(myBitmap);
                        req.message = msg;
                        api.sendReq(req);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Encodes as PNG, which Android compresses losslessly and for which it ignores the quality
     * argument, so the 100 has no effect.
     */
    private byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Must run after ButterKnife.bind, because it sets listeners on the bound ibClose and
     * ctbToolbar.
     */
    private void initFragment() {

        ibClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows a pressed color on down and white on up; returning false lets the event go
                // on to the click handler bound to close.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.color.alertview_bgColor_overlay);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.color.white_ffffff);
                }
                return false;
            }
        });


        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same decision tree as the back key in WebappModeListener, so a change to one
                // should be copied to the other to keep the arrow and the back key matching.
                if (mainActivity.isSchoolThenJumpInside == 1) {

                    if (webviewInstance.getUrl().contains("NoticeDetail") || webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/school/order")) {
                        webviewInstance.goBack();
                    } else {
                        if (!webviewInstance.getUrl().contains("www.school-app.example/v3")) {
                            webviewInstance.goBack();
                        } else {
                            if (webviewInstance.getUrl().contains("www.school-app.example/v3/dist/index.html#/findhttp://www.school-app.example/v3/dist/index.html#/find")) {
                                webviewInstance.goBack();
                            } else {
                                LogUtils.d("geturl11=" + webviewInstance.getUrl());

                                Intent intent = new Intent();
                                intent.putExtra("address", mainActivity.h5Util.getFind());
                                ibShare.setVisibility(View.VISIBLE);

                                mEntryProxy.onNewIntent(getActivity(), intent);
                                mainActivity.mainBottom.setVisibility(View.VISIBLE);
                                mainActivity.setSelect(MainActivity.TAB_SCHOOL);
                                mainActivity.isSchoolThenJumpInside = 0;
                            }
                        }
                    }
                } else {
                    // When canGoback is false, tapping the navigation icon does nothing.
                    if (canGoback) {
                        webviewInstance.goBack();
                    }
                }
            }
        });


    }

    @OnClick(R.id.ib_close)
    public void close(View view) {
        // Reloads the find page; when it finishes, the finish case resets the toolbar, buttons and
        // bottom bar.
        webviewInstance.loadUrl(mainActivity.h5Util.getFind());
    }

    @OnClick(R.id.ib_share)
    public void share(View view) {
        showShareWechatDialog();
    }


    /**
     * The back arrow is shown only while the WebView has history to go back to.
     */
    public void setView() {
        if (!webviewInstance.canGoBack()) {
            ctbToolbar.setNavigationIcon(null);
        } else {
            ctbToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
        }

    }

    /**
     * Keeps a single listener, and a later call replaces it.
     */
    public void setOnLoadedListener(OnLoadedListener onLoadedListener) {
        this.onLoadedListener = onLoadedListener;
    }

    public interface OnLoadedListener {
        void finish();
    }

    /**
     * Reads "url" from the JSON; if parsing fails or the key is missing, getString throws
     * JSONException, shop_url stays null and no activity starts.
     */
    public static void OpenShop(String jsonobject) {
        System.out.println("dbg=" + jsonobject);
        String shop_url = null;
        try {
            JSONObject json = new JSONObject(jsonobject);
            shop_url = json.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (shop_url != null) {
            // The URL is passed unchanged in the SHOP_URL extra.
            Intent intent = new Intent(mainActivity, ShiNiuShop.class);
            intent.putExtra("SHOP_URL", shop_url);
            mainActivity.startActivity(intent);
        }
    }

    /**
     * Parses the JSON into a JWechatShareBean and overwrites all four share fields, so the next
     * share or copy uses these values rather than those set by the finish case.
     */
    public static void getInfo(String jsoninfo) {
        LogUtils.d("dbg getInfo2:" + jsoninfo);
        System.out.println("dbg getInfo2=" + jsoninfo);
        HttpUtils.JsonResult<JWechatShareBean> jsonResult = HttpUtils.getInstance().fromJson(jsoninfo, JWechatShareBean.class);
        desc = jsonResult.getResult().desc;
        title = jsonResult.getResult().title;
        img = jsonResult.getResult().img;
        link = jsonResult.getResult().link;
        LogUtils.d("dbg desc=" + desc + ";title=" + title + ";img=" + img);
    }

    public static void OpenMengmengbo(String mengmengboUrl) {
        LogUtils.d("dbg:mengmengboUrl:" + mengmengboUrl);
        // The given URL is passed unchanged in the "URL" extra.
        Intent intent = new Intent(mainActivity, PlayVideoActivity.class);
        intent.putExtra("URL", mengmengboUrl);
        mainActivity.startActivity(intent);
    }

    /**
     * A single static image fragment is created lazily and reused.
     */
    public static void previewImg(String url) {
        LogUtils.d("dbg:previewImg:" + url);
        if (mImageFragment == null) {
            mImageFragment = new MMQImageFragment();
        }
        // While the fragment is already added, later calls are ignored; otherwise it shows a
        // one-item list starting at index 0, with an empty tag.
        if (!mImageFragment.isAdded()) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(url);
            mImageFragment.setData(strings, 0);
            mImageFragment.show(mainActivity.getFragmentManager(), "");
        }
    }


    /**
     * Parses the JSON into a JPayMengmengboBean, stores its values in the static fields and copies
     * them into a PayReq with the fixed package value "Sign=WXPay".
     */
    public static void getOrder(String info_pay) {
        LogUtils.d("dbg:getOrder:" + info_pay);
        HttpUtils.JsonResult<JPayMengmengboBean> jsonResult = HttpUtils.getInstance().fromJson(info_pay, JPayMengmengboBean.class);
        appid = jsonResult.getResult().appid;
        noncestr = jsonResult.getResult().noncestr;
        partnerid = jsonResult.getResult().partnerid;
        prepayid = jsonResult.getResult().prepayid;
        timestamp = jsonResult.getResult().timestamp;
        sign = jsonResult.getResult().sign;
        order_sn = jsonResult.getResult().order_sn;

        // Builds its own API object from the application context, since this static method cannot
        // use the instance api field.
        IWXAPI api = WXAPIFactory.createWXAPI(ReflectUtils.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);

    }

}
