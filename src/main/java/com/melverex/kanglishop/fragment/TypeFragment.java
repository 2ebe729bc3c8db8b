/*
 * Shows the product categories of the user's shop and opens a product list for a tapped category.
 * Each time the view is created it requests the type list with request tag 1. dataBack parses the
 * response, merges the child types of all top-level types into one list for TypeGroupAdapter, and
 * builds an auto-playing banner from the top-level images. An empty or missing list shows the
 * error panel instead. The search box opens SelectActivity.
 */
package com.melverex.kanglishop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.type.TypeGroupAdapter;
import com.melverex.kanglishop.adapter.type.TypeListAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeFragment extends BaseFragment {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    Unbinder unbinder;
    @BindView(R.id.im_type_banner)
    Banner banner;
    private View mRootView;
    private TypeListAdapter mListAdapter;
    /**
     * Holds the top-level types from the latest non-empty response; it is cleared when a response
     * comes back empty.
     */
    private ArrayList<ProductTypeBean.DataBean> mDatas = new ArrayList<>();
    private Context mContext;
    private TypeGroupAdapter mTypeGroupAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused; binding and the network request are repeated
        // on each creation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_type, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        // Because the request runs in onCreateView, the list is fetched again every time the view
        // is recreated.
        requestTypeList();
        return mRootView;
    }

    private void initView() {
        mContext = getActivity();

        // A new adapter is made on each view creation and stays empty until dataBack gives it the
        // merged list.
        mTypeGroupAdapter = new TypeGroupAdapter(this);
        lvType.setAdapter(mTypeGroupAdapter);
    }

    private void requestTypeList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The shop id comes from the logged-in user's customer record, and the tag 1 passed below
        // is the order that dataBack handles.
        paramsMap.put("shopId", UserInfoManger.getUserInfo(getContext()).getCustomer().getShop_id() + "");
        showLoading();
        HttpRequest.getInstance(getContext()).productTypeList(this, paramsMap, 1);
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        Intent intent = new Intent(getContext(), SelectActivity.class);
        startActivity(intent);
    }

    /**
     * The type's id is passed as a string under use_type_id, with its name under use_title.
     */
    public void onGridItemClick(ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("use_title", bean.getName());
        bundle.putString("use_type_id", bean.getId() + "");
        openActivity(ShopClassByTypeActivity.class, bundle);
    }

    @Override
    public void dataBack(String returnParams, int order) {
        super.dataBack(returnParams, order);
        // An empty response leaves the list, the banner and the error panel as they were.
        if (TextUtils.isEmpty(returnParams)) {
            return;
        }
        // The response may arrive after unbind has nulled the views; onCreateView requests again.
        if (linError == null) {
            return;
        }
        switch (order) {
            case 1:
                ProductTypeBean entity1 = JSONObject.parseObject(returnParams, ProductTypeBean.class);
                // A null entity, null data or an empty data list all lead to the error panel
                // below.
                if (entity1 != null && entity1.getData() != null && entity1.getData().size() > 0) {
                    mDatas.clear();
                    mDatas.addAll(entity1.getData());
                    List<ProductTypeBean.DataBean.ChidlrenTypeBeanX> list = new ArrayList<>();
                    List<String> bannerList = new ArrayList<>();
                    // Each top-level type adds one banner image and all of its children to one
                    // flat list. For example, two types with 3 and 2 children give 2 images and 5
                    // list entries. Each type's child list must be non-null for this loop.
                    for (ProductTypeBean.DataBean bean : entity1.getData()) {
                        bannerList.add(bean.getImg());
                        for (ProductTypeBean.DataBean.ChidlrenTypeBeanX bean1 : bean.getChidlrenType()) {
                            list.add(bean1);
                        }
                    }
                    mTypeGroupAdapter.setListData(list);
                    mTypeGroupAdapter.notifyDataSetChanged();
                    initBanner(bannerList);

                    linError.setVisibility(View.GONE);
                } else {
                    mDatas.clear();
                    linError.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    private void initBanner(List<String> data) {
        // Guards against a view that was unbound while the response was pending.
        if (banner == null) return;
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new BannerImageLoaderUtil());
        // 设置图片集合
        banner.setImages(data);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(2000);
        // 设置指示器位置
        banner.setIndicatorGravity(6);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void finishBack() {
        super.finishBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
