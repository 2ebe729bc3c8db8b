/*
 * Shows the goods of one type for the user's shop in a grid, with sort tabs, a detail screen per
 * item and a cart action. onCreate binds the views, reads the type id and title from the intent
 * extras, then sends one unsorted request. requestData tags goods requests with order 1 and
 * onClickAddCar tags cart requests with order 2, and dataBack tells the replies apart by that
 * order. There is no paging: each sort click replaces the grid with one new result, and an empty
 * or missing list swaps the grid for the error layout.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsByTypeGridAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollGridView;

import java.util.HashMap;

public class ShopClassByTypeActivity extends BaseActivity {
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
    NotScrollGridView gridGoods;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    /**
     * Extra keys a caller puts on the intent: USE_TYPE_ID becomes the typeId parameter and
     * USE_TITLE replaces the default header text.
     */
    public static final String USE_TYPE_ID = "use_type_id";
    public static final String USE_TITLE = "use_title";
    /**
     * Type id sent as typeId; when the extra is absent it becomes null, and requestData then sends
     * nothing.
     */
    private String mTypeId = "";
    private GoodsByTypeGridAdapter mGoodsGridAdapter;//商品GridView

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_type);
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Runs after initView so that mTypeId has already been read; the first request carries no
        // sort flag.
        requestData("", "", "");
    }

    private void initView() {
        tvTitle.setText("商品类别");
        mGoodsGridAdapter = new GoodsByTypeGridAdapter(this);
        gridGoods.setAdapter(mGoodsGridAdapter);
        onGetBundleData();
    }

    /**
     * No listeners are attached here; the sort tabs and the grid get their handlers through the
     * binding annotations.
     */
    private void initEvent() {

    }

    private void onGetBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(USE_TITLE);
            mTypeId = bundle.getString(USE_TYPE_ID);
            // Both keys are removed only when the title is non-empty, while mTypeId is taken
            // either way.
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
        // Without a type id nothing is sent and no loading indicator is shown.
        if (!TextUtils.isEmpty(mTypeId)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // Goods are asked for by the customer's shop id and the type id; no page number or
            // page size is sent, so one reply fills the whole grid.
            paramsMap.put("shopId", UserInfoManger.getUserInfo(this).getCustomer().getShop_id() + "");
            paramsMap.put("typeId", mTypeId);
            // Each sort flag is added only when it is non-empty; callers pass either "true" or "".
            if (!TextUtils.isEmpty(ZH)) {
                paramsMap.put("ZH", ZH);
            }
            if (!TextUtils.isEmpty(FL)) {
                paramsMap.put("FL", FL);
            }
            if (!TextUtils.isEmpty(XL)) {
                paramsMap.put("XL", XL);
            }
            showLoading();
            // Order 1 tags the reply so that dataBack parses it as the goods list.
            HttpRequest.getInstance(getApplicationContext()).searchGoodsByType(this, paramsMap, 1);
        }
    }

    @OnClick({R.id.tv_total_sort, R.id.tv_classify, R.id.tv_sale_level})
    public void onClick(View view) {
        // Each tab marks itself as selected and moves the blue arrow; only the total and sales
        // tabs send a new request.
        switch (view.getId()) {
            case R.id.tv_total_sort:
                tvTotalSort.setSelected(true);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                requestData("true", "", "");
                break;
            // Classify only deselects every tab and turns its own arrow blue; it sends no request.
            case R.id.tv_classify:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_blue);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                break;
            case R.id.tv_sale_level:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(true);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                requestData("", "", "true");
                break;
        }
    }

    @OnItemClick(R.id.grid_goods)
    public void onItemClick(int position) {
        // The goods id is passed to ShopMsgActivity as text under the key shop_msg_datail_id.
        ShopClassByTypeBean.DataBean.GoodsListBean goodsListBean = mGoodsGridAdapter.getItem(position);
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra("shop_msg_datail_id", goodsListBean.getId() + "");
        openActivity(intent);
    }

    /**
     * 将商品加入购物车
     *
     * @param goodsListBean
     */
    public void onClickAddCar(ShopClassByTypeBean.DataBean.GoodsListBean goodsListBean) {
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
    public void dataBack(String contentString, int order) {
        super.dataBack(contentString, order);
        // An empty body is ignored for both orders, so the grid and the error view keep their
        // state.
        if (TextUtils.isEmpty(contentString)) {
            return;
        }
        switch (order) {
            case 1:// 获取数据
                // A body that is not JSON is dropped without notice, and the previous list stays
                // on screen.
                if (!StringUtil.isJson(contentString)) {
                    return;
                }
                ShopClassByTypeBean mShopClassByTypeBean = JSONObject.parseObject(contentString, ShopClassByTypeBean.class);
                // A missing data object or an empty goodsList hides the grid and shows the error
                // layout; a later reply with goods reverses both.
                if (mShopClassByTypeBean == null || mShopClassByTypeBean.getData() == null
                        || mShopClassByTypeBean.getData().getGoodsList() == null || mShopClassByTypeBean.getData().getGoodsList().size() <= 0) {
                    gridGoods.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                } else {
                    gridGoods.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mGoodsGridAdapter.setListData(mShopClassByTypeBean.getData().getGoodsList());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
