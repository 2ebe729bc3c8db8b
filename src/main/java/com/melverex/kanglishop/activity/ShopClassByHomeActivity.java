/*
 * Shows a paged grid of goods for one category code taken from the launching intent, and lets the
 * user sort it, open a goods detail screen or add an item to the cart. onCreate binds the views,
 * reads the extras into mTypeId, wires the pull-to-refresh and load-more listeners, then asks for
 * page 1. Every goods request goes through requestData tagged with order 1, and cart additions are
 * tagged with order 2. Replies arrive in dataBack, which keeps a page with goods in mEntity and
 * mShowIndex, while finishBack stops the active indicator and rolls mCurIndex back to the shown
 * page. The selected state of the sort tabs is shared state that the paging listeners read to
 * repeat the current sort.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.GoodsByHomeGridAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShopClassByHomeActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_total_sort)
    TextView tvTotalSort;
    @BindView(R.id.im_arrows_total)
    ImageView imArrowsTotal;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.im_arrows_type)
    ImageView imArrowsType;
    @BindView(R.id.tv_sale_level)
    TextView tvSaleLevel;
    @BindView(R.id.grid_goods)
    GridView gridGoods;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Extra keys a caller puts on the intent: USE_TYPE_ID becomes the code parameter and USE_TITLE
     * replaces the default header text.
     */
    public static final String USE_TYPE_ID = "use_type_id";
    public static final String USE_TITLE = "use_title";
    /**
     * Category code sent as code; when the extra is absent, getString leaves it null, and
     * requestData then sends nothing.
     */
    private String mTypeId = "";
    /**
     * 1-based page number sent as pageNumber. finishBack also reads it to choose which refresh
     * indicator to stop, then sets it back to the page shown.
     */
    private int mCurIndex = 1;
    private int mShowIndex = 1;// page number of mEntity
    /**
     * Number of goods asked for per page, sent as pageSize on every goods request.
     */
    private int mPageSize = 10;
    private GoodsByHomeGridAdapter mGoodsGridAdapter;//商品GridView

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_home);
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Runs after initView so that mTypeId has already been read; the first load sends page 1
        // with no sort flag.
        requestData("", "", "");
    }

    private void initView() {
        tvTitle.setText("商品类别");
        mGoodsGridAdapter = new GoodsByHomeGridAdapter(this);
        gridGoods.setAdapter(mGoodsGridAdapter);
        onGetBundleData();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // mEntity stays null until a page with goods has arrived, so without one the pull
                // only stops the indicator and shows the toast.
                if (mEntity == null || mEntity.isFirstPage()) {
                    refreshLayout.finishRefresh();
                    showToast("已是第一页");
                } else {
                    // Paging sends again the sort whose tab is selected.
                    mCurIndex = 1;
                    // A pull-down from any later page reloads page 1, not the page before it, and
                    // mCurIndex 1 makes finishBack stop the refresh indicator; FL is always empty
                    // because this class only ever deselects tvClassify.
                    requestData(tvTotalSort.isSelected() ? "true" : "", "", tvSaleLevel.isSelected() ? "true" : "");
                }

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Same guard as the pull-down: with no stored page, or with the stored page marked
                // last, the indicator stops and no request is made.
                if (mEntity == null || mEntity.isLastPage()) {
                    refreshLayout.finishLoadmore();
                    showToast("已经是最后一页了");
                } else {
                    // Example: with page 3 shown and not last, mCurIndex goes from 3 to 4 and
                    // pageNumber 4 is requested; finishBack then stops the load-more indicator
                    // because mCurIndex is not 1.
                    mCurIndex += 1;
                    requestData(tvTotalSort.isSelected() ? "true" : "", "", tvSaleLevel.isSelected() ? "true" : "");
                }
            }
        });
    }

    /**
     * Reads the category code and the optional title from the extras; both keys are removed only
     * when a non-empty title was found, but mTypeId is taken either way.
     */
    private void onGetBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(USE_TITLE);
            mTypeId = bundle.getString(USE_TYPE_ID);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                bundle.remove(USE_TITLE);
                bundle.remove(USE_TYPE_ID);
            }
        }
    }


    /**
     * @param ZH 综合排序
     * @param FL 分类
     * @param XL 销量
     */
    private void requestData(String ZH, String FL, String XL) {
        // Without a category code nothing is sent and no loading indicator is shown.
        if (!TextUtils.isEmpty(mTypeId)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // The chained calls need getUserInfo to return a customer, or a NullPointerException
            // is thrown; the id becomes text by string concatenation.
            paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
            paramsMap.put("code", mTypeId);
            paramsMap.put("pageSize", mPageSize + "");
            // pageNumber is read from mCurIndex at call time, so every caller sets mCurIndex
            // before calling.
            paramsMap.put("pageNumber", mCurIndex + "");
            // Each sort flag is added only when it is non-empty, so the request carries a key only
            // for the chosen sort; callers pass either "true" or "".
            if (!TextUtils.isEmpty(ZH)){
                paramsMap.put("ZH", ZH);
            }
            if (!TextUtils.isEmpty(FL)){
                paramsMap.put("FL", FL);
            }
            if (!TextUtils.isEmpty(XL)){
                paramsMap.put("XL", XL);
            }
            showLoading();
            // Order 1 tags the reply so that dataBack parses it as a goods page.
            HttpRequest.getInstance(getApplicationContext()).homeClassByType(this, paramsMap, 1);
        }
    }
    /**
     * Data of the last page that came back with goods; its isFirstPage and isLastPage answers gate
     * the two paging listeners.
     */
    private ShopClassByHomeBean.DataBean mEntity;


    @OnClick({R.id.tv_total_sort, R.id.tv_classify, R.id.tv_sale_level})
    public void onClick(View view) {
        // The selected state set here is what the paging listeners read when they resend a sort
        // flag.
        switch (view.getId()) {
            case R.id.tv_total_sort:
                tvTotalSort.setSelected(true);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                // A sort starts again at page 1.
                mCurIndex = 1;
                requestData("true", "", "");
                break;
            // Classify sends no request: it deselects every tab, posts a ToMainIndexEvent with
            // index 1 on the default EventBus, then calls backToHome on the application object.
            case R.id.tv_classify:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_blue);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                ToMainIndexEvent event = new ToMainIndexEvent();
                event.setIndex(1);
                EventBus.getDefault().post(event);
                MyAppLication.getInstance().backToHome();
                break;
            case R.id.tv_sale_level:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(true);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                mCurIndex = 1;
                // Like the total sort, a sales sort starts again at page 1 and sends only XL.
                requestData("", "", "true");
                break;
        }
    }

    @OnItemClick(R.id.grid_goods)
    public void onItemClick(int position) {
        // The goods id is passed to ShopMsgActivity as text under the key shop_msg_datail_id.
        ShopClassByHomeBean.DataBean.ListBean goodsListBean = mGoodsGridAdapter.getItem(position);
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra("shop_msg_datail_id", goodsListBean.getId() + "");
        openActivity(intent);
    }

    /**
     * 将商品加入购物车
     *
     * @param goodsListBean
     */
    public void onClickAddCar(ShopClassByHomeBean.DataBean.ListBean goodsListBean) {
        // Adds one unit of the given goods for the current customer; the reply comes back to
        // dataBack as order 2.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsListBean.getId() + "");
        paramsMap.put("count", "1");
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // mCurIndex 1 means a first load, a sort or a pull-down, so the refresh indicator is
        // stopped; any higher page came from load-more. Example: with mShowIndex 2, a load-more
        // sets mCurIndex to 3, and if page 3 never got stored, mCurIndex returns to 2.
        if (mCurIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        // A failed or empty page is not counted, so the next load-more asks for it again.
        mCurIndex = mShowIndex;
    }

    @Override
    public void dataBack(String contentString, int order) {
        super.dataBack(contentString, order);
        // An empty body is ignored for both orders, so the grid and the error view keep their
        // current state.
        if (TextUtils.isEmpty(contentString)) {
            return;
        }
        switch (order) {
            case 1:// 获取数据
                // A body that is not JSON is dropped without notice, and the previous page stays
                // on screen.
                if (!StringUtil.isJson(contentString)) {
                    return;
                }
                ShopClassByHomeBean mShopClassByHomeBean = JSONObject.parseObject(contentString, ShopClassByHomeBean.class);
                // A missing data object or an empty list counts as no goods: the whole refresh
                // layout is hidden in favour of the error layout, and mEntity and mShowIndex keep
                // the previous page.
                if (mShopClassByHomeBean == null || mShopClassByHomeBean.getData() == null
                        || mShopClassByHomeBean.getData().getList() == null || mShopClassByHomeBean.getData().getList().size() <= 0) {
                    refreshLayout.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                } else {
                    mEntity = mShopClassByHomeBean.getData();
                    // Records the requested page as the shown one, so finishBack leaves mCurIndex
                    // on it.
                    mShowIndex = mCurIndex;
                    refreshLayout.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mGoodsGridAdapter.setListData(mShopClassByHomeBean.getData().getList());
                    mGoodsGridAdapter.notifyDataSetChanged();
                }

                break;
            case 2://加入到购物车中
                // Any non-empty reply to order 2 shows the success toast; the body is not parsed.
                showToast("添加成功");
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

}
