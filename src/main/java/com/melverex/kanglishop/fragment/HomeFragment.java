/*
 * Home tab that loads everything from one homeData request and draws it in dataBack: banner,
 * new-goods grid, up to three category images and the goods list. requestData runs on view
 * creation, on pull-to-refresh and when a sort header is tapped; the two headers' selected states
 * are the only record of the current sort, and refresh reads them back. finishBack clears both the
 * loading dialog and the refresh spinner. mHomeClass, kept from the last response, backs the
 * category image taps, and the two adapters back the item taps.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.MessageActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.adapter.home.GoodsByHomeGridAdapter;
import com.melverex.kanglishop.bean.home.HomeBean;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab: banner, new goods, three home categories and the goods list, all from one homeData
 * request, with the goods list sortable.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_discount_ticket)
    TextView tvDiscountTicket;
    @BindView(R.id.gridview_new)
    NotScrollGridView gridviewNew;
    @BindView(R.id.iv_home_center_img1)
    ImageView ivHomeCenterImg1;
    @BindView(R.id.iv_home_center_img2)
    ImageView ivHomeCenterImg2;
    @BindView(R.id.iv_home_center_img3)
    ImageView ivHomeCenterImg3;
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
    ListView gridGoods;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.im_sale_level)
    ImageView imSaleLevel;
    @BindView(R.id.lin_three)
    LinearLayout linThree;
    Unbinder unbinder;
    /**
     * Kept across view recreation so the layout is inflated only once.
     */
    private View mRootView;
    private GoodsByHomeGridAdapter mNewGoodsAdapter;
    private GoodsByHomeGridAdapter mGoodsAdapter;
    /**
     * Starts empty so taps on category images before the first response fail the bounds check in
     * openHomeClass.
     */
    private List<HomeBean.DataBean.HomeClassBean> mHomeClass = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // Binding, initView and the request all run on every onCreateView, so each recreation
        // installs new adapter instances and fetches again.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        // Empty strings mean neither sort key is sent, so the first load carries only customerId
        // and shopId.
        requestData("", "");
        return mRootView;
    }

    private void initView() {
        mNewGoodsAdapter = new GoodsByHomeGridAdapter(getContext());
        gridviewNew.setAdapter(mNewGoodsAdapter);
        mGoodsAdapter = new GoodsByHomeGridAdapter(getContext());
        gridGoods.setAdapter(mGoodsAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-sends whichever sort header is selected; with neither selected, as on first
                // load, both are empty and the plain request is repeated.
                requestData(tvTotalSort.isSelected() ? "true" : "", tvSaleLevel.isSelected() ? "true" : "");
            }
        });
    }

    /**
     * @param ZH 综合排序
     * @param XL 销量
     */
    private void requestData(String ZH, String XL) {
        UserBean.DataBean.CustomerBean customer = UserInfoManger.getUserInfo(getContext()).getCustomer();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customer.getId() + "");
        paramsMap.put("shopId", customer.getShop_id() + "");
        // Only non-empty values go into the map, so an unselected sort key is left out of the
        // request rather than sent empty.
        if (!TextUtils.isEmpty(ZH)) {
            paramsMap.put("ZH", ZH);
        }
        if (!TextUtils.isEmpty(XL)) {
            paramsMap.put("XL", XL);
        }
        // The loading dialog shown here is hidden by BaseFragment.finishBack.
        showLoading();
        // dataBack ignores the order value; homeData is the only request this fragment sends.
        HttpRequest.getInstance(getContext()).homeData(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // banner is null after onDestroyView has unbound the views, so a response arriving after
        // that is dropped instead of touching detached views.
        if (!StringUtil.isJson(result) || banner == null) {
            return;
        }
        HomeBean.DataBean data = JSONObject.parseObject(result, HomeBean.class).getData();
        if (data == null) {
            return;
        }
        // The loader, autoplay and a 3000 ms delay are set again on each response before start
        // restarts the banner with the new images.
        banner.setImageLoader(new BannerImageLoaderUtil());
        banner.setImages(data.getBanner());
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
        mNewGoodsAdapter.setListData(data.getNewGoods());
        mNewGoodsAdapter.notifyDataSetChanged();
        mHomeClass = data.getHomeClass();
        ImageView[] centerImages = {ivHomeCenterImg1, ivHomeCenterImg2, ivHomeCenterImg3};
        // Stops at whichever is smaller, three or the list size: two entries fill img1 and img2
        // and leave img3 as it was.
        for (int i = 0; i < centerImages.length && i < mHomeClass.size(); i++) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + mHomeClass.get(i).getImg(), centerImages[i]);
        }
        // The three-image row is hidden when the response has no categories.
        linThree.setVisibility(mHomeClass.isEmpty() ? View.GONE : View.VISIBLE);
        mGoodsAdapter.setListData(data.getGoods());
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Null once the views are unbound, and then there is no spinner to stop.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public void onClickSearch() {
        openActivity(SelectActivity.class);
    }

    public void onClickMessage() {
        openActivity(MessageActivity.class);
    }

    public void onClickDiscount() {
        openActivity(CouponActivity.class);
    }

    public void onClickMember() {
        // Opens an activity by an implicit action string rather than by class, so it relies on an
        // activity declaring that action.
        startActivity(new Intent("com.kangli.my.member"));
    }

    public void onClickImg1() {
        openHomeClass(0);
    }

    public void onClickImg2() {
        openHomeClass(1);
    }

    public void onClickImg3() {
        openHomeClass(2);
    }

    private void openHomeClass(int index) {
        // Indexes 0 to 2 map to the three images; an index past the list, for example 2 when only
        // two categories came back, opens nothing.
        if (index < mHomeClass.size()) {
            Bundle bundle = new Bundle();
            bundle.putString(ShopClassByHomeActivity.USE_TYPE_ID, mHomeClass.get(index).getCode());
            bundle.putString(ShopClassByHomeActivity.USE_TITLE, mHomeClass.get(index).getName());
            openActivity(ShopClassByHomeActivity.class, bundle);
        }
    }

    public void onItemClick(int position) {
        openGoods(mNewGoodsAdapter.getItem(position));
    }

    public void onItemClickGoods(int position) {
        openGoods(mGoodsAdapter.getItem(position));
    }

    private void openGoods(ShopClassByHomeBean.DataBean.ListBean bean) {
        Intent intent = new Intent(getContext(), ShopMsgActivity.class);
        // The id goes in as a String under this exact key, which ShopMsgActivity has to read under
        // the same name.
        intent.putExtra("shop_msg_datail_id", bean.getId() + "");
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_sort:
                // Selecting one header always deselects the other and swaps the blue and black
                // arrows, so at most one sort key is ever sent.
                tvTotalSort.setSelected(true);
                tvSaleLevel.setSelected(false);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                imSaleLevel.setImageResource(R.mipmap.arrows_down_black);
                requestData("true", "");
                break;
            case R.id.tv_classify:
                // Switches tabs through EventBus; no request is sent and the sort state is left as
                // it is.
                ToMainIndexEvent event = new ToMainIndexEvent();
                event.setIndex(1);
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_sale_level:
                tvTotalSort.setSelected(false);
                tvSaleLevel.setSelected(true);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                imSaleLevel.setImageResource(R.mipmap.arrows_down_blue);
                requestData("", "true");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound fields here, which is what the null checks in dataBack and
        // finishBack rely on.
        unbinder.unbind();
    }
}
